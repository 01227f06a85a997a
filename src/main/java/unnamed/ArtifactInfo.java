/*
 * One downloadable file as Gson reads it: the relative path it is stored under, its expected hex
 * SHA-1 and its URL. Gson leaves absent keys null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ArtifactInfo {
    @SerializedName("path")
    private String path;

    @SerializedName("sha1")
    private String sha1;

    @SerializedName("url")
    private String url;

    public String getPath(){
        return path;
    }
    public String getSha1(){
        return sha1;
    }
    public String getUrl(){
        return url;
    }
}

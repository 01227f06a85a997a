/*
 * Gson fills this from the project JSON fetched at start-up. ClientMain passes it to MainPanel and
 * to the settings panel, and any key missing from the JSON leaves its field null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The project the launcher shows, as its server describes it.
 */
public class ProjectInfo {
    /**
     * Also used in downloads: project P gives the manifest path versions/P/<version>/P.json.
     */
    @SerializedName("name")
    private String name;

    /**
     * Each entry becomes one item of the version combo box, in this order, and the chosen one is
     * sent back as the version part of the download URL.
     */
    @SerializedName("clientVersions")
    private String[] clientVersions;

    @SerializedName("cracker")
    private String cracker;

    @SerializedName("developer")
    private String developer;

    @SerializedName("minecraftVersion")
    private String minecraftVersion;

    @SerializedName("banner")
    private String banner;

    public String getName(){
        return name;
    }
    public String[] getClientVersions(){
        return clientVersions;
    }
    public String getCracker(){
        return cracker;
    }
    public String getDeveloper(){
        return developer;
    }
    public String getMinecraftVersion(){
        return minecraftVersion;
    }
    public String getBanner(){
        return banner;
    }
}

/*
 * Gson fills this from the version manifest that VersionSelectPanel.install fetches, and the whole
 * object then goes to AssetInstaller.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A client version's manifest: its asset index, the client jar's SHA-1 and its libraries.
 */
public class AssetManifest {
    @SerializedName("assetIndex")
    private AssetIndex assetIndex;

    @SerializedName("checksum")
    private String checksum;

    /**
     * Null when the manifest JSON has no libraries key, since Gson leaves missing fields unset.
     */
    @SerializedName("libraries")
    private LibraryEntry[] libraries;

    public AssetIndex getAssetIndex(){
        return assetIndex;
    }
    public String getChecksum(){
        return checksum;
    }
    public LibraryEntry[] getLibraries(){
        return libraries;
    }

    /**
     * Adds an id to the path, SHA-1 and URL inherited from ArtifactInfo; Gson fills the inherited
     * fields as well.
     */
    public static class AssetIndex extends ArtifactInfo {
        @SerializedName("id")
        private String id;

        public String getId(){
            return id;
        }
    }
}

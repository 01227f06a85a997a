/*
 * A Gson-bound library description with a name, a main download artifact and per-OS native
 * classifier names. To find the native artifact, the code picks the name for the current OS
 * family, passes it through a shared ReplacementMap, and uses the result as a key in the
 * downloads' classifiers object. The map is filled once at class load, with one decoded key mapped
 * to the JVM data model value as text.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class LibraryEntry {
    private static final ReplacementMap registry;

    static {
        ReplacementMap tmp = null;
        try {
            tmp = new ReplacementMap();
            int check = StringDecoder.checkValue();
            // The value stored under the decoded key is the data model number from PlatformInfo,
            // turned into a string.
            tmp.put(StringDecoder.decode((check*5%check == 0 ? "" : XorDecryptor.decrypt(34, "")), (11+(11+(11+11))+(4+4))/(11<<2)), String.valueOf(PlatformInfo.jvmDataModel()));
        }
        catch (RouteFault e) { }
        registry = tmp;
    }

    @SerializedName("name")
    private String libraryName;

    /**
     * Holds the main artifact and the raw classifiers JSON; it may be absent, in which case
     * getArtifact returns null.
     */
    @SerializedName("downloads")
    private Downloads downloads;

    @SerializedName("natives")
    private Natives natives;

    public String getName(){
        return libraryName;
    }
    public ArtifactInfo getArtifact(){
        try {
            return downloads == null ? null : downloads.getArtifact();
        }
        catch (RouteFault e) {
            return null;
        }
    }
    public ArtifactInfo getNativeArtifact(){
        // Returns null when the entry has no natives section or has no name for this OS.
        final String nativeClassifier = natives == null ? null : natives.getNativeClassifier();
        if (nativeClassifier == null){
            return null;
        }
        switch (0) {
            // Requires a downloads section whose classifiers is a JSON object; a key that is not
            // present gives a null element, and fromJsonElement turns that into null.
            case 0: return JsonUtil.fromJsonElement(downloads.getClassifiers().getAsJsonObject().get(nativeClassifier), ArtifactInfo.class);
        }
        return JsonUtil.fromJsonElement(downloads.getClassifiers().getAsJsonObject().get(nativeClassifier), ArtifactInfo.class);
    }

    public static ReplacementMap getRegistry() {
        return registry;
    }

    private static class Downloads {
        @SerializedName("artifact")
        private ArtifactInfo artifact;

        @SerializedName("classifiers")
        private JsonElement classifiers;

        public ArtifactInfo getArtifact(){
            return artifact;
        }
        public JsonElement getClassifiers(){
            return classifiers;
        }
    }
    private static class Natives {
        @SerializedName("linux")
        private String linuxName;

        @SerializedName("osx")
        private String osxName;

        @SerializedName("windows")
        private String windowsName;

        /**
         * Maps the OS family code to the matching field. The name goes through the registry's
         * replacements twice: once when it is chosen and once more at the return.
         */
        public String getNativeClassifier(){
            try {
                final String classifier;
                // 0 = linux, 1 = osx, 2 = windows
                switch (PlatformInfo.osFamily()){
                    case 0: classifier = getRegistry().applyReplacements(linuxName); break;
                    case 1: classifier = getRegistry().applyReplacements(osxName); break;
                    case 2: classifier = getRegistry().applyReplacements(windowsName); break;
                    // An OS family other than 0, 1 or 2 has no classifier, so the result is null.
                    default: return null;
                }

                return classifier == null ? null : getRegistry().applyReplacements(classifier);
            }
            catch (RouteFault e){
                return null;
            }
        }
    }
}

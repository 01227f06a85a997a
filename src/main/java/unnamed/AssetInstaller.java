/*
 * Downloads and checks the files a project needs: an asset index and every object it lists, a
 * versioned project file, and library archives, while reporting status text and percentage on a
 * Swing progress bar. Each public method builds target paths with DataDirectory.resolveFile and
 * then runs the same sequence for each file. It skips the network when the file on disk already
 * matches its expected value, copies the body of an HTTP GET into the file, and verifies the
 * result, deleting the file on mismatch. A match means IoUtils.toHex of the whole file content
 * equals the expected string. Every stream or reader is closed in a finally block; if the body
 * already failed, a close error is added as suppressed so the first exception is the one that
 * propagates.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.swing.JProgressBar;

public class AssetInstaller {

    /**
     * The index file is fetched first and parsed from disk. Each entry under one member of its
     * root object names a hash, and each hash is stored as its own file under the same base
     * directory. Progress runs from 0 to 100 across those entries.
     */
    public static void unpackJsonAssets(AssetManifest manifest, JProgressBar progress) throws IOException {
        int seed = XorStringMasker.seed();
        String dirName = seed * 4 % seed != 0 ? XorDecryptor.decrypt(123, "") : "";
        File baseDir = DataDirectory.resolveFile(XorStringMasker.mask(dirName, 2));
        AssetManifest.AssetIndex assetIndex = manifest.getAssetIndex();
        seed = XorStringMasker.seed();
        String indexPrefix = seed * 3 % seed != 0 ? XorStringMasker.mask("", 123) : "";
        seed = XorStringMasker.seed();
        String indexSuffix = seed * 5 % seed == 0 ? "" : TextScrambler.scramble("", 92);
        File indexFile = new File(baseDir, XorStringMasker.mask(indexPrefix, 4) + assetIndex.getId() + XorStringMasker.mask(indexSuffix, 2));
        // Uses the index's own SHA-1, so an index already on disk with a matching value is reused
        // without a request.
        downloadResourceTo(assetIndex, indexFile);
        FileReader reader = new FileReader(indexFile);
        Throwable failure = null;

        try {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            seed = XorStringMasker.seed();
            // Gson returns null for a missing member, so an index without this member fails here
            // with a NullPointerException before any object is written.
            JsonObject objects = root.get(XorStringMasker.mask(seed * 2 % seed == 0 ? "" : TextScrambler.scramble("", 2), 4)).getAsJsonObject();
            // An empty object list gets a step of 100 instead of dividing by zero; the loop then
            // never runs and the bar stays at 0.
            float step = objects.size() == 0 ? 100.0F : 100.0F / objects.size();
            progress.setValue(0);
            seed = XorStringMasker.seed();
            progress.setString(String.format(XorStringMasker.mask(seed * 5 % seed == 0 ? "" : TextScrambler.scramble("", 92), 2),
                    assetIndex.getId(), progress.getValue()));
            int done = 0;

            for (Map.Entry<String, JsonElement> entry : objects.entrySet()) {
                seed = XorStringMasker.seed();
                progress.setString(String.format(XorStringMasker.mask(seed * 5 % seed != 0 ? XorStringMasker.mask("", 2) : "", 2),
                        entry.getKey(), progress.getValue()));
                JsonObject object = entry.getValue().getAsJsonObject();
                seed = XorStringMasker.seed();
                String hashKey = XorStringMasker.mask(seed * 3 % seed != 0 ? TextScrambler.scramble("", 8) : "", 1);
                // Throws if an entry lacks the member or holds a non-string; substring below also
                // needs at least two characters.
                String hash = object.get(hashKey).getAsString();
                // objects are grouped by the first two characters of their hash
                String prefix = hash.substring(0, 2);
                seed = XorStringMasker.seed();
                // The target path comes from a format taking the prefix and then the full hash.
                // The same two values address the download, so the local layout mirrors the remote
                // one.
                writeResourceIfAbsent(prefix, hash, new File(baseDir, String.format(
                        XorStringMasker.mask(seed * 4 % seed == 0 ? "" : XorDecryptor.decrypt(4, ""), 3), prefix, hash)));
                done++;
                // Computed from the count, not accumulated, so rounding does not build up. For
                // example, 8 objects give a step of 12.5, and after 3 entries the bar shows (int)
                // 37.5 = 37.
                progress.setValue((int) (step * done));
            }
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            // The close order and suppression here keep a parse failure as the thrown exception
            // even when closing the reader also fails.
            if (reader != null) {
                if (failure != null) {
                    try {
                        reader.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    reader.close();
                }
            }

        }

    }

    /**
     * Returns the local project file for a version, downloading it only when the existing file
     * does not match the manifest checksum. The file is always verified after download, so a
     * returned file either matched before or was just checked.
     */
    public static File downloadIfMissing(AssetManifest manifest, ProjectInfo project, String version, JProgressBar progress) throws IOException {
        int seed = XorStringMasker.seed();
        String status = seed * 5 % seed == 0 ? "" : TextScrambler.scramble("", 51);
        progress.setString(String.format(XorStringMasker.mask(status, 3), project.getName(), version, progress.getValue()));
        seed = XorStringMasker.seed();
        String pathFormat = seed * 2 % seed != 0 ? XorDecryptor.decrypt(77, "") : "";
        pathFormat = XorStringMasker.mask(pathFormat, 1);
        // The project name is passed twice because the path format takes it at two positions ahead
        // of the version.
        File file = DataDirectory.resolveFile(String.format(pathFormat, project.getName(), project.getName(), version));
        // A null manifest checksum never matches, since equals(null) is false, so in that case the
        // file is fetched on every call and verifyChecksum then accepts it unchecked.
        if (hasMatchingChecksum(file, manifest.getChecksum())) {
            return file;
        }
        seed = XorStringMasker.seed();
        progress.setString(String.format(XorStringMasker.mask(seed * 2 % seed != 0 ? TextScrambler.scramble("", 51) : "", 1),
                project.getName(), version));
        seed = XorStringMasker.seed();
        String logFormat = seed * 5 % seed == 0 ? "" : TextScrambler.scramble("", 33);
        logFormat = XorStringMasker.mask(logFormat, 5);
        System.out.printf(logFormat, project.getName(), version);
        seed = XorStringMasker.seed();
        String fileSuffix = seed * 4 % seed == 0 ? "" : XorStringMasker.mask("", 90);
        // Arguments are applied to the shared endpoint constant first, and send then receives that
        // same constant, so these two calls must stay in this order.
        NetworkClient.VERSION_DOWNLOAD.withArgs(project.getName(), version, project.getName() + XorStringMasker.mask(fileSuffix, 5));
        InputStream stream = NetworkClient.send(HttpMethod.GET, NetworkClient.VERSION_DOWNLOAD, null).getInputStream();
        Throwable failure = null;

        try {
            // ensureFile is applied before opening, and the output is closed in the inner finally
            // before the network stream is closed in the outer one.
            FileOutputStream output = new FileOutputStream(IoUtils.ensureFile(file));
            Throwable writeFailure = null;

            try {
                IoUtils.copyStream(stream, output);
            } catch (Throwable e) {
                writeFailure = e;
                throw e;
            } finally {
                if (output != null) {
                    if (writeFailure != null) {
                        try {
                            output.close();
                        } catch (Throwable closeError) {
                            writeFailure.addSuppressed(closeError);
                        }
                    } else {
                        output.close();
                    }
                }

            }
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            if (stream != null) {
                if (failure != null) {
                    try {
                        stream.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    stream.close();
                }
            }

        }

        // Runs only after both streams are closed, so the check reads the complete written file.
        verifyChecksum(file, manifest.getChecksum());
        return file;
    }

    /**
     * Each library's artifact, if present, is downloaded and put on the class path through
     * ReflectionHelper. Its native archive, if present, is downloaded and unpacked into targetDir.
     */
    public static void installLibraries(File targetDir, LibraryEntry[] libraries, JProgressBar progress) throws IOException {
        // With no libraries this divides by zero and yields Infinity, which is harmless because
        // the loop body never runs.
        float step = 100.0F / libraries.length;

        for (int i = 0; i < libraries.length; ++i) {
            LibraryEntry library = libraries[i];
            int key = XorDecryptor.key();
            progress.setString(String.format(XorDecryptor.decrypt(2, key * 3 % key != 0 ? XorDecryptor.decrypt(83, "") : ""),
                    library.getName(), progress.getValue()));
            ArtifactInfo artifact = library.getArtifact();
            if (artifact != null) {
                key = XorDecryptor.key();
                File file = DataDirectory.resolveFile(XorDecryptor.decrypt(4, key * 4 % key == 0 ? "" : XorDecryptor.decrypt(24, ""))
                        + artifact.getPath());
                downloadResourceTo(artifact, file);
                // The jar is added only after downloadResourceTo has verified it, or has found a
                // matching copy on disk.
                ReflectionHelper.addFileToClassLoader(file);
            }

            ArtifactInfo nativeArtifact = library.getNativeArtifact();
            if (nativeArtifact != null) {
                key = XorDecryptor.key();
                File file = DataDirectory.resolveFile(XorDecryptor.decrypt(5, key * 3 % key == 0 ? "" : XorStringMasker.mask("", 73))
                        + nativeArtifact.getPath());
                downloadResourceTo(nativeArtifact, file);
                // The archive itself stays in the data directory; only its unpacked entries go to
                // targetDir, on every call even when no download was needed.
                IoUtils.unzip(file, targetDir);
            }

            // For example, with 4 libraries the bar reads 25, 50, 75 and then 100 as each one
            // completes.
            progress.setValue((int) (step * (i + 1)));
        }

    }

    /**
     * The hash serves both as the expected check value and, with its two-character prefix, as the
     * address on the resource endpoint.
     */
    private static void writeResourceIfAbsent(String prefix, String hash, File file) throws IOException {
        if (hasMatchingChecksum(file, hash)) {
            return;
        }
        int key = TextScrambler.key();
        String label = key * 2 % key != 0 ? XorStringMasker.mask("", 95) : "";
        System.out.println(TextScrambler.scramble(label, 2) + hash);
        // As with the version download, the arguments are applied to the shared constant before
        // send uses it.
        NetworkClient.RESOURCE_DOWNLOAD.withArgs(prefix, hash);
        InputStream stream = NetworkClient.send(HttpMethod.GET, NetworkClient.RESOURCE_DOWNLOAD, null).getInputStream();
        Throwable failure = null;

        try {
            FileOutputStream output = new FileOutputStream(IoUtils.ensureFile(file));
            Throwable writeFailure = null;

            try {
                IoUtils.copyStream(stream, output);
            } catch (Throwable e) {
                writeFailure = e;
                throw e;
            } finally {
                if (output != null) {
                    if (writeFailure != null) {
                        try {
                            output.close();
                        } catch (Throwable closeError) {
                            writeFailure.addSuppressed(closeError);
                        }
                    } else {
                        output.close();
                    }
                }

            }
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            if (stream != null) {
                if (failure != null) {
                    try {
                        stream.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    stream.close();
                }
            }

        }
        // A failed check deletes the partial or wrong file, so a later call starts from scratch
        // instead of reusing it.
        verifyChecksum(file, hash);
    }

    /**
     * Downloads from the artifact's own URL instead of a shared endpoint.
     */
    private static void downloadResourceTo(ArtifactInfo info, File out) throws IOException {
        // When getSha1 returns null, this check is false and the download always happens, while
        // verifyChecksum then skips the check.
        if (hasMatchingChecksum(out, info.getSha1())) {
            return;
        }
        int key = XorDecryptor.key();
        String logFormat = XorDecryptor.decrypt(4, key * 5 % key == 0 ? "" : XorDecryptor.decrypt(23, ""));
        System.out.printf(logFormat, info.getUrl());
        InputStream stream = NetworkClient.send(HttpMethod.GET, new Endpoint(info.getUrl()), null).getInputStream();
        Throwable failure = null;

        try {
            FileOutputStream output = new FileOutputStream(IoUtils.ensureFile(out));
            Throwable writeFailure = null;

            try {
                IoUtils.copyStream(stream, output);
            } catch (Throwable e) {
                writeFailure = e;
                throw e;
            } finally {
                if (output != null) {
                    if (writeFailure != null) {
                        try {
                            output.close();
                        } catch (Throwable closeError) {
                            writeFailure.addSuppressed(closeError);
                        }
                    } else {
                        output.close();
                    }
                }

            }
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            if (stream != null) {
                if (failure != null) {
                    try {
                        stream.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                } else {
                    stream.close();
                }
            }

        }
        verifyChecksum(out, info.getSha1());
    }

    // Removes the downloaded file and fails if its content does not match the expected value
    private static void verifyChecksum(File file, String expected) throws IOException {
        // A null expected value disables the check entirely. The result of delete is ignored, so
        // the exception is thrown even if the file could not be removed.
        if (expected != null && !hasMatchingChecksum(file, expected)) {
            file.delete();
            throw new IOException("Checksum mismatch for " + file);
        }
    }

    // True only if the file exists and the encoded form of its content equals the expected value
    private static boolean hasMatchingChecksum(File file, String expected) throws IOException {
        // A missing file counts as a mismatch rather than an error, which is what sends callers
        // down the download path.
        if (!file.exists()) {
            return false;
        } else {
            byte[] content;
            // Reads the entire file into memory before comparing, so memory use grows with file
            // size.
            FileInputStream input = new FileInputStream(file);
            Throwable failure = null;

            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                Throwable readFailure = null;

                try {
                    IoUtils.copyAll(input, buffer);
                    content = buffer.toByteArray();
                } catch (Throwable e) {
                    readFailure = e;
                    throw e;
                } finally {
                    if (buffer != null) {
                        if (readFailure != null) {
                            try {
                                buffer.close();
                            } catch (Throwable closeError) {
                                readFailure.addSuppressed(closeError);
                            }
                        } else {
                            buffer.close();
                        }
                    }

                }
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                if (input != null) {
                    if (failure != null) {
                        try {
                            input.close();
                        } catch (Throwable closeError) {
                            failure.addSuppressed(closeError);
                        }
                    } else {
                        input.close();
                    }
                }

            }

            // String equality is exact and case-sensitive, so the expected value must use the same
            // letter case that toHex produces.
            return IoUtils.toHex(content).equals(expected);
        }
    }
}

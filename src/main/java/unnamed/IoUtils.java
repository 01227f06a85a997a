/*
 * File helpers used by the installer. They create a file together with its folders, copy streams,
 * unpack a zip into a folder, and turn bytes into a hex SHA-1 that can be compared with the
 * manifests' checksums.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class IoUtils {
    /**
     * Creates the missing parent folders and the file itself.
     */
    public static File ensureFile(File file) throws IOException {
        File parent = file.getParentFile();
        // A bare relative name has no parent, so only the file itself is created.
        if (parent != null) {
            // The result of mkdirs is ignored. If the folders can't be made, createNewFile then
            // fails with an IOException.
            parent.mkdirs();
        }
        // Returns false and leaves an existing file alone; it is emptied only when unzip then
        // opens it with a FileOutputStream.
        file.createNewFile();
        return file;
    }

    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        // Reads until input reaches end of stream and closes neither stream.
        input.transferTo(output);
    }

    public static void copyAll(InputStream input, OutputStream output) throws IOException {
        copyStream(input, output);
    }

    public static void unzip(File zip, File folder) throws IOException {
        try (ZipInputStream input = new ZipInputStream(new FileInputStream(zip))) {
            // Entries are handled in archive order; a file entry whose folders come later is still
            // written, because ensureFile creates them.
            for (ZipEntry entry = input.getNextEntry(); entry != null; entry = input.getNextEntry()) {
                File file = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                try (OutputStream output = new FileOutputStream(ensureFile(file))) {
                    // ZipInputStream reports end of stream at the end of the current entry, so
                    // only that entry is copied. Closing just the FileOutputStream keeps the zip
                    // open for the next entry.
                    copyStream(input, output);
                }
            }
        }
    }

    /**
     * The lowercase hex SHA-1 of the bytes, the form the manifests give their checksums in.
     */
    public static String toHex(byte[] data) {
        try {
            // Gets a fresh MessageDigest on each call, so no digest state is shared between
            // callers. An empty array still yields the 40-character digest of no bytes.
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

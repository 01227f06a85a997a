/*
 * Tests the HTTP client and library installation against an in-process loopback server. The server
 * serves the byte arrays put into a shared static map, so the checksums and URLs that the tests
 * build match exactly what is served.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JProgressBar;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InstallTest {
    /**
     * Keys are request paths. It is shared by every test, never cleared, and read by the server's
     * handler.
     */
    private static final Map<String, byte[]> files = new HashMap<>();
    private static HttpServer server;
    private static String base;

    @BeforeAll
    static void start() throws IOException {
        // Port 0 lets the system pick a free port; the address it was given supplies base.
        server = LoopbackServer.serve(0, files::get);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    @Test
    void sendGivesCodeMessageAndBody() throws IOException {
        files.put("/hello", "hello".getBytes(StandardCharsets.UTF_8));
        // An Endpoint without arguments gives back its URL as it is.
        HttpResponse response = NetworkClient.send(HttpMethod.GET, new Endpoint(base + "/hello"), null);
        assertEquals(200, response.getResponseCode());
        assertEquals("OK", response.getResponseMessage());
        try (InputStream body = response.getInputStream()) {
            assertEquals("hello", new String(body.readAllBytes(), StandardCharsets.UTF_8));
        }

        HttpResponse missing = NetworkClient.send(HttpMethod.GET, new Endpoint(base + "/missing"), null);
        assertEquals(404, missing.getResponseCode());
        // A 404 still yields a response code, but reading its body throws IOException.
        assertThrows(IOException.class, missing::getInputStream);
    }

    @Test
    void installLibrariesLoadsJarsAndUnpacksNatives(@TempDir Path work) throws Exception {
        // Compiles a one-class source at test time, so the jar holds a real class that can be
        // loaded afterwards.
        Path source = Files.writeString(work.resolve("Probe.java"), "package probe; public class Probe {}");
        ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", work.toString(), source.toString());
        files.put("/probe.jar", zip("probe/Probe.class", Files.readAllBytes(work.resolve("probe/Probe.class"))));
        files.put("/natives.zip", zip("libprobe.so", new byte[]{1, 2, 3}));
        File natives = work.resolve("natives").toFile();

        // The first library has a plain artifact. The second maps every OS to classifier n, so
        // whichever system runs the test, its zip is unpacked into natives.
        AssetInstaller.installLibraries(natives, libraries("["
                + "{'name': 'probe', 'downloads': {'artifact': " + artifact("libs/probe.jar", "/probe.jar") + "}},"
                + "{'name': 'natives', 'natives': {'linux': 'n', 'osx': 'n', 'windows': 'n'},"
                + " 'downloads': {'classifiers': {'n': " + artifact("libs/natives.zip", "/natives.zip") + "}}}]"),
                new JProgressBar());
        // Loading the class by name succeeds only because installLibraries put the jar on the
        // class path.
        assertNotNull(Class.forName("probe.Probe"));
        assertTrue(new File(natives, "libprobe.so").isFile());

        LibraryEntry[] broken = libraries("[{'name': 'bad', 'downloads': {'artifact':"
                + " {'path': 'libs/bad.jar', 'sha1': '0000', 'url': '" + base + "/probe.jar'}}}]");
        // The checksum 0000 can't match the served jar's SHA-1, so installLibraries must throw.
        assertThrows(IOException.class, () -> AssetInstaller.installLibraries(natives, broken, new JProgressBar()));
        // After the mismatch, the file is not left under the data directory.
        assertFalse(DataDirectory.resolveFile("libs/bad.jar").exists());
    }

    @Test
    void libraryEntryPicksThisSystemsNatives() {
        LibraryEntry[] entries = libraries("[{'natives': {'linux': 'l', 'osx': 'o', 'windows': 'w'},"
                + " 'downloads': {'classifiers': {'l': {'path': 'linux'}, 'o': {'path': 'osx'}, 'w': {'path': 'windows'}}}},"
                + " {'downloads': {'artifact': {'path': 'plain'}}}]");
        String[] paths = {"linux", "osx", "windows"};
        // paths is indexed by osFamily, so on a system other than Linux, macOS or Windows the -1
        // makes this throw.
        assertEquals(paths[PlatformInfo.osFamily()], entries[0].getNativeArtifact().getPath());
        // A library without a natives map yields null.
        assertNull(entries[1].getNativeArtifact());
    }

    private static LibraryEntry[] libraries(String json) {
        // JsonParser accepts the single-quoted JSON written in these tests.
        return JsonUtil.fromJsonElement(JsonParser.parseString(json), LibraryEntry[].class);
    }

    private static String artifact(String path, String file) throws NoSuchAlgorithmException {
        // Hashes the bytes already put under file, so that entry must be in the map before this is
        // called.
        String sha1 = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(files.get(file)));
        return "{'path': '" + path + "', 'sha1': '" + sha1 + "', 'url': '" + base + file + "'}";
    }

    /**
     * Builds an in-memory zip with one entry; closing the stream finishes the archive before the
     * bytes are taken.
     */
    private static byte[] zip(String name, byte[] content) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(content);
        }
        return bytes.toByteArray();
    }
}

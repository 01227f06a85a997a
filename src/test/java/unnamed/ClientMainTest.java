/*
 * End-to-end start-up test. It serves files from stubs/server on a fixed loopback port, runs
 * ClientMain.main, and then walks the component tree to check the labels, the banner and the
 * version list. It ends by clicking Install and waiting on the progress bar's text, which the
 * install thread sets.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JProgressBar;

import me.paolo.app.run.ClientMain;

import org.junit.jupiter.api.Test;

class ClientMainTest {
    @Test
    void startShowsProjectAndInstallReachesTheClientJar() throws Exception {
        // The font under the file name AssetLoader asks for, as stubs/start lays it out.
        Path font = DataDirectory.resolveFile("a&9: :1rztskr%2=").toPath();
        // The data directory may not exist yet; REPLACE_EXISTING lets the copy overwrite a font
        // left by an earlier run.
        Files.createDirectories(font.getParent());
        // Needs the DejaVu font at this system path, so the test runs only where that font is
        // installed.
        Files.copy(Path.of("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"), font, StandardCopyOption.REPLACE_EXISTING);
        // Port 8765 is fixed, so the server.url property must point at it before NetworkClient is
        // loaded. Paths with no regular file under stubs/server get a 404.
        HttpServer server = LoopbackServer.serve(8765, path -> {
            try {
                Path file = Path.of("stubs/server" + path);
                return Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        try {
            // main returns once the frame is shown; the project request has already finished by
            // then.
            ClientMain.main(new String[0]);
            assertTrue(AppWindow.frame.isVisible());

            MainPanel main = find(AppWindow.frame.getContentPane(), MainPanel.class).get(0);
            List<String> texts = new ArrayList<>();
            find(main, AntialiasedLabel.class).forEach(label -> texts.add(label.getText()));
            assertTrue(texts.containsAll(List.of("Stub Cracker", "Stub Developer", "1.20.1")), texts.toString());
            // Takes the banner container to be MainPanel's first child.
            Container banner = (Container) main.getComponent(0);
            // The banner image arrives later, so the test polls until the container has exactly
            // one child.
            waitFor(() -> banner.getComponentCount() == 1);
            assertInstanceOf(RoundedImagePanel.class, banner.getComponent(0));

            JComboBox<?> versions = find(AppWindow.settings, JComboBox.class).get(0);
            // The project served here lists two client versions, and the second is 1.1.
            assertEquals(2, versions.getItemCount());
            assertEquals("1.1", versions.getItemAt(1));

            // The client jar's hidden path is empty, so the install stops at the data directory.
            JProgressBar progress = find(AppWindow.settings, JProgressBar.class).get(0);
            // doClick starts install on its own thread, so the outcome can only be seen by
            // polling.
            find(AppWindow.settings, JButton.class).get(0).doClick();
            waitFor(() -> String.valueOf(progress.getString()).endsWith("(Is a directory)"));
        } finally {
            // Stops at once, even when an assertion failed, so the fixed port is free for the next
            // run.
            server.stop(0);
        }
    }

    /**
     * Tries up to 100 times with 100 ms between tries, about ten seconds, then asserts once more
     * so that a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Depth-first with the root before its children, so get(0) is the first match in component
     * order, and the root itself counts.
     */
    private static <T> List<T> find(Component root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                found.addAll(find(child, type));
            }
        }
        return found;
    }
}

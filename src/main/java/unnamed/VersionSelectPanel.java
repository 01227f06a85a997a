/*
 * The window's settings strip: a version chooser, an Install button and a progress bar on a grid
 * of two rows and three columns. install fetches the chosen version's manifest and then hands it
 * to AssetInstaller to fetch the client, then the libraries and natives, then the assets. All
 * three steps report through this one progress bar.
 */
package unnamed;

import java.awt.Rectangle;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Chooses one of the project's client versions and installs it.
 */
public class VersionSelectPanel extends JPanel {
    private final JButton install = new JButton("Install");
    private final JProgressBar progress = new JProgressBar();

    private ProjectInfo project;
    private StyledComboBox<String> versions;

    public VersionSelectPanel() {
        // Two rows by three columns with 8-pixel gaps; each constraint rectangle gives a column, a
        // row, a column span and a row span.
        setLayout(new RectangleGridLayout(2, 3, 8, 8));
        setBackground(ConfigStore.getBackgroundColor());
        progress.setStringPainted(true);

        // Column 2 of row 0; the combo box added by setProject takes columns 0 and 1.
        add(install, new Rectangle(2, 0, 1, 1));
        // The progress bar spans all three columns of the second row.
        add(progress, new Rectangle(0, 1, 3, 1));

        // Runs on a new thread so the downloads don't block the event thread; the progress bar is
        // then updated from that thread.
        install.addActionListener(e -> new Thread(this::install).start());
    }

    public void setProject(ProjectInfo project) {
        this.project = project;
        // Made here, since the combo's editor can't show an empty list.
        versions = new StyledComboBox<>(project.getClientVersions());
        // Each call adds another combo box to the same cells, and install reads only the newest
        // one.
        add(versions, new Rectangle(0, 0, 2, 1));
    }

    private void install() {
        // Disables the content pane so the button can't start a second install at the same time.
        // The finally block turns it back on after success, an IOException or a runtime exception.
        AppWindow.setContentPaneEnabled(false);
        try {
            String version = (String) versions.getSelectedItem();
            // Sets the shared endpoint's arguments: project P and version 1.1 give
            // <server.url>/versions/P/1.1/P.json.
            NetworkClient.VERSION_DOWNLOAD.withArgs(project.getName(), version, project.getName() + ".json");
            AssetManifest manifest = JsonUtil.fromStream(
                    NetworkClient.send(HttpMethod.GET, NetworkClient.VERSION_DOWNLOAD, null).getInputStream(), AssetManifest.class);
            AssetInstaller.downloadIfMissing(manifest, project, version, progress);
            AssetInstaller.installLibraries(DataDirectory.resolveFile("natives"), manifest.getLibraries(), progress);
            AssetInstaller.unpackJsonAssets(manifest, progress);
        } catch (IOException e) {
            // Only an IOException is caught; its message replaces the bar's text. Other exceptions
            // end the thread after the finally block has run.
            progress.setString(e.getMessage());
        } finally {
            AppWindow.setContentPaneEnabled(true);
        }
    }
}

/*
 * Runs start-up in a fixed order: load assets, fetch the project description with one GET, hand
 * the parsed ProjectInfo to both the settings panel and a new MainPanel, then lay them out and
 * show the frame. If the request fails, getInputStream throws, and main ends with that IOException
 * before any window appears.
 */
package me.paolo.app.run;

import java.awt.geom.Rectangle2D;
import java.io.IOException;

import unnamed.AppWindow;
import unnamed.AssetLoader;
import unnamed.ComponentPanel;
import unnamed.HttpMethod;
import unnamed.JsonUtil;
import unnamed.MainPanel;
import unnamed.NetworkClient;
import unnamed.ProjectInfo;
import unnamed.RectangleLayout;

/**
 * Starts the launcher: loads its fonts and logo, reads the project from its server and shows the window.
 */
public class ClientMain {
    /**
     * Volatile, so other threads see the value main sets. Nothing shown here ever sets it back to
     * false.
     */
    private static volatile boolean running;

    public static boolean isRunning() {
        return running;
    }

    public static void main(String[] args) throws IOException {
        running = true;
        // The renderers read the fonts when AppWindow builds its panels.
        AssetLoader.loadResources();
        ProjectInfo project = JsonUtil.fromStream(
                NetworkClient.send(HttpMethod.GET, NetworkClient.PROJECT_INFO, null).getInputStream(), ProjectInfo.class);
        // setProject builds the version combo box from the project's client versions. Until it
        // runs, the settings panel has no selection for install to read.
        AppWindow.settings.setProject(project);

        ComponentPanel content = new ComponentPanel();
        content.setLayout(new RectangleLayout());
        // RectangleLayout takes fractions of the pane's size: the main panel fills the top 80% and
        // the settings the bottom 20%.
        content.add(new MainPanel(project), new Rectangle2D.Float(0f, 0f, 1f, 0.8f));
        content.add(AppWindow.settings, new Rectangle2D.Float(0f, 0.8f, 1f, 0.2f));
        AppWindow.setContentPane(content);
        AppWindow.setFrameVisible(true);
    }
}

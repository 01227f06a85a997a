/*
 * A window whose close button exits the whole JVM and whose icon is the loaded logo.
 */
package unnamed;

import javax.swing.JFrame;

/**
 * The launcher's window: half the screen, centred.
 */
public class MainFrame extends JFrame {
    public MainFrame(String title) {
        super(title);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setIconImage(AssetLoader.getLogo());
        // Uses integer division: a 1920x1080 screen gives a 960x540 frame.
        setSize(AppWindow.screenSize.width / 2, AppWindow.screenSize.height / 2);
        // Centres the frame using its current size, so this must come after setSize.
        setLocationRelativeTo(null);
    }
}

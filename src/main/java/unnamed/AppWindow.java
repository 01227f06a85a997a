/*
 * Holds the application's single main frame and a shared settings panel as static state, and swaps
 * which component fills that frame. The window title is computed once in the static block before
 * the frame is built, because static initializers run in textual order and the frame's initializer
 * reads the title. Switching panes hides the outgoing pane, shows the incoming one, installs it,
 * and then re-applies the frame's visibility.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Objects;

import javax.swing.JComponent;

/**
 * Singleton datovy kontejner okna a podokna aplikace
 */
public class AppWindow {
    public final static Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

    public final static String title;

    static {
        int formatCheck = StringDecoder.checkValue();
        // The title is built by running String.format on a decoded format string, with a decoded
        // name and the float 2.5 as arguments.
        String format = StringDecoder.decode((formatCheck*4%formatCheck != 0 ? XorDecryptor.decrypt(22, "") : ""), (13*10+(4+(4+4)))/(10+(10+10)));
        int nameCheck = StringDecoder.checkValue();
        title = String.format(format, StringDecoder.decode((nameCheck*2%nameCheck != 0 ? XorStringMasker.mask("", 71) : ""), (19+(19<<2)+(4<<2))/(5<<2)), 2.5f);
    }

    /**
     * Must stay after the static block that assigns title, since its initializer passes title to
     * the frame.
     */
    public final static MainFrame frame = new MainFrame(title);

    public final static VersionSelectPanel settings = new VersionSelectPanel();

    public static void setContentPane(JComponent contentPane){
        try {
            Objects.requireNonNull(contentPane);
            // If this pane is already installed, it is only made visible again, with no swap and
            // no refresh.
            if (frame.getContentPane() == contentPane) {
                if (!contentPane.isVisible()) {
                    contentPane.setVisible(true);
                }
                return;
            }
            // The outgoing pane is hidden first, so that it does not stay visible once it is
            // detached from the frame.
            if (frame.getContentPane() != null) {
                frame.getContentPane().setVisible(false);
            }
            contentPane.setVisible(true);
            frame.setContentPane(contentPane);

            refreshFrame();
        }
        catch (NodeFault ignored) {}
    }

    public static void refreshFrame(){
        try {
            // Passes the frame's current visibility back to setVisible, so a hidden frame stays
            // hidden.
            frame.setVisible(frame.isVisible());
        }
        catch (NodeFault ignored) {}
    }

    public static void setContentPaneEnabled(boolean enabled) {
        try {
            // Acts on whichever pane is current; in Swing, enabling a container does not change
            // its children.
            frame.getContentPane().setEnabled(enabled);
        }
        catch (NodeFault ignored) {}
    }
    public static void setFrameVisible(boolean visible) {
        try {
            frame.setVisible(visible);
        }
        catch (NodeFault ignored) {}
    }
}

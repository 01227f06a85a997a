/*
 * Builds the launcher's main view: a banner area on top and an info area below, both placed by
 * RectangleLayout using float rectangles, over a background filled in the configured color. The
 * banner image is downloaded on its own thread and added to its panel on the Swing event thread
 * once it has been read. The info area stacks four labels in 25-pixel rows showing the project
 * name, the client versions, the cracker, the developer and the Minecraft version.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import me.paolo.app.run.ClientMain;

/**
 * Layout pro minecraft launcher
 */
public class MainPanel extends ComponentPanel {
    private final static Color backgroundColor;

    static {
        Color tmp;
        try {
            tmp = ConfigStore.getBackgroundColor();
        }
        catch (PortFault e) {
            tmp = null;
        }
        backgroundColor = tmp;
    }

    public MainPanel(ProjectInfo projectInfo){
        this.setLayout(new RectangleLayout());

        // The heights 0.325 and 0.675 add up to 1, so the banner and info rectangles meet without
        // a gap or an overlap.
        this.add(createImagePanel(projectInfo), new Rectangle2D.Float(0f, 0f, 1f, 0.325f));
        this.add(buildInfoPanel(projectInfo), new Rectangle2D.Float(0f, 0.325f, 1f, 0.675f));
    }
    @Override
    public void paint(Graphics g) {
        // The fill comes before super.paint so that child components draw on top of the
        // background.
        g.setColor(backgroundColor);
        switch (1) {
            case 1: g.fillRect(0, 0, getWidth(), getHeight()); break;
        }
        super.paint(g);
    }

    private static JComponent buildInfoPanel(ProjectInfo projectInfo) {
        final JComponent infoPanel = new JComponent() {
        };
        infoPanel.setLayout(new RectangleLayout());

        JComponent linePanel = new JComponent() {
        };
        linePanel.setLayout(new RowLayout(25));

        int nameCheck = XorDecryptor.checkValue();
        // Formats a decoded template with the project name and the client version array, which
        // Arrays.toString renders as, for example, "[a, b]".
        linePanel.add(new AntialiasedLabel(String.format(XorDecryptor.decrypt((11*11+(3+3))/(11+11), (nameCheck*5%nameCheck != 0 ? StringDecoder.decode("", 74) : "")), projectInfo.getName(), Arrays.toString(projectInfo.getClientVersions()))));
        int crackerCheck = XorDecryptor.checkValue();
        // Each of the remaining labels puts a decoded prefix in front of the project value it
        // shows.
        linePanel.add(new AntialiasedLabel(XorDecryptor.decrypt(((13<<3)+(3+(3+3)))/(13+(13+13)), (crackerCheck*4%crackerCheck != 0 ? StringDecoder.decode("", 89) : "")) + projectInfo.getCracker()));
        int developerCheck = XorDecryptor.checkValue();
        linePanel.add(new AntialiasedLabel(XorDecryptor.decrypt(((4<<2)+(3+(3+3)))/(4+(4+4)), (developerCheck*3%developerCheck == 0 ? "" : XorDecryptor.decrypt(125, ""))) + projectInfo.getDeveloper()));
        int versionCheck = XorDecryptor.checkValue();
        linePanel.add(new AntialiasedLabel(XorDecryptor.decrypt(((10<<3)+(4+(4+4)))/(8+(8+8)), (versionCheck*3%versionCheck != 0 ? XorDecryptor.decrypt(91, "") : "")) + projectInfo.getMinecraftVersion()));

        // An inset of 0.025 on each side plus a size of 0.95 comes to 1, which leaves an even
        // margin.
        infoPanel.add(linePanel, new Rectangle2D.Float(0.025f, 0.025f, 0.95f, 0.95f));

        return infoPanel;
    }

    private static ComponentPanel createImagePanel(ProjectInfo projectInfo){
        try {
            final ComponentPanel imagePanel = new ComponentPanel();
            imagePanel.setLayout(new GridLayout());

            // The download only happens if ClientMain reports that it is running when the thread
            // starts; otherwise the banner panel stays empty.
            Runnable bannerLoader = () -> {
                if (ClientMain.isRunning()) {
                    try {
                        // A malformed banner URL throws MalformedURLException, which is an
                        // IOException and so is handled by the catch below.
                        URL url = new URL(projectInfo.getBanner());
                        BufferedImage bannerImage = ImageIO.read(url);

                        // Swing components are changed only on the event thread; revalidate lays
                        // out the new child and repaint shows it.
                        SwingUtilities.invokeLater(() -> {
                            imagePanel.add(new RoundedImagePanel(bannerImage));
                            imagePanel.revalidate();
                            imagePanel.repaint();
                        });
                    } catch (IOException e) {
                        int decodeCheck = StringDecoder.checkValue();
                        // On failure, a decoded message and the stack trace are printed and the
                        // panel is left empty.
                        System.out.println(StringDecoder.decode((decodeCheck*5%decodeCheck != 0 ? StringDecoder.decode("", 105) : ""), (9+(9+9)+(2+2))/(9+9)));
                        e.printStackTrace();
                    }
                }
            };

            int maskCheck = XorStringMasker.checkValue();
            // The thread gets a decoded name and starts at once, so the panel is returned before
            // the image arrives.
            Thread imageThread = new Thread(bannerLoader, XorStringMasker.mask((maskCheck*2%maskCheck != 0 ? StringDecoder.decode("", 98) : ""), (10+(10+10)+(4+4))/(4+(4+4))));
            imageThread.start();

            return imagePanel;
        } catch (PortFault e) {
            return null;
        }
    }
}

/*
 * Holds one image for its whole life and redraws it on every paint, at whatever bounds the layout
 * gives the component.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * Paints an image scaled to its bounds, clipped to a rounded rectangle.
 */
public class RoundedImagePanel extends JComponent {
    private final BufferedImage image;

    public RoundedImagePanel(BufferedImage image) {
        this.image = image;
    }

    @Override
    protected void paintComponent(Graphics g) {
        // Works on a copy of the Graphics, so the clip and hint don't affect later painting; the
        // copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // An arc width and height of 20 pixels round the corners; everything outside the rounded
        // shape stays unpainted.
        g2.clip(new RoundRectangle2D.Float(0, 0, getWidth(), getHeight(), 20, 20));
        // Stretched to the full bounds without keeping its aspect ratio.
        g2.drawImage(image, 0, 0, getWidth(), getHeight(), null);
        g2.dispose();
    }
}

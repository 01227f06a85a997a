/*
 * A JLabel fixed at construction to the loaded large font and the theme's accent colour, with
 * antialiasing forced on when it paints.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

/**
 * Accent-coloured text in the large font, drawn with antialiasing.
 */
public class AntialiasedLabel extends JLabel {
    public AntialiasedLabel() {
        this("");
    }

    public AntialiasedLabel(String text) {
        super(text);
        // The font is read once, here; a label made before the fonts are loaded keeps whatever
        // font it got then.
        setFont(AssetLoader.getLargeFont());
        setForeground(ConfigStore.getAccentColor());
    }

    @Override
    public void paint(Graphics graphics) {
        Graphics2D graphics2 = (Graphics2D) graphics;
        // The hints are set on the Graphics that was passed in, not on a copy, so they stay set on
        // it after this label has painted.
        graphics2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        super.paint(graphics);
    }
}

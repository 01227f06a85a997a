/*
 * Paints a scroll bar as a flat track with a rounded, outlined thumb, no arrow buttons, and a
 * thickness of 10 pixels. The colors and stroke are read once from ConfigStore when the class
 * initializes, and every instance shares them. The orientation given to the constructor sets the
 * thumb's rounding and which side of the preferred size is fixed.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class RoundedScrollBarUI extends BasicScrollBarUI
{
    private static final Color thumbColor;
    private static final Color trackColor;
    private static final Color thumbBorderColor;
    private static final BasicStroke thumbStroke;
    private final int orientation;

    /**
     * If ConfigStore throws ReadFailure, throw null raises a NullPointerException, so class
     * initialization fails.
     */
    static
    {
        try
        {
            thumbColor = ConfigStore.getBackgroundColor();
            trackColor = ConfigStore.getBorderColor();
            thumbBorderColor = ConfigStore.getAccentColor();

            thumbStroke = new BasicStroke(1f);
        }
        catch (ReadFailure ex) { throw null; }
    }

    public RoundedScrollBarUI(int orientation)
    {
        // Only HORIZONTAL (0) and VERTICAL (1) pass; any other value throws.
        if(orientation < SwingConstants.HORIZONTAL || orientation > SwingConstants.VERTICAL)
            throw new IllegalArgumentException();
        this.orientation = orientation;
    }

    @Override
    public void paintTrack(Graphics g, JComponent c, Rectangle trackBounds)
    {
        try
        {
            g.setColor(trackColor);
            g.fillRect(trackBounds.x, trackBounds.y, trackBounds.width, trackBounds.height);
        }
        catch(ReadFailure ex) {}
    }

    @Override
    public void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds)
    {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // The arc equals the thumb's thickness, so the ends become half circles: a vertical thumb
        // 10 wide by 40 tall gets arc 10.
        int arc = orientation == SwingConstants.HORIZONTAL ? thumbBounds.height : thumbBounds.width;

        g2.setColor(thumbColor);
        g2.fillRoundRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height, arc, arc);

        g2.setStroke(thumbStroke);
        g2.setColor(thumbBorderColor);
        // Each size is one pixel smaller because drawRoundRect covers width+1 by height+1 pixels,
        // which keeps the outline inside thumbBounds.
        g2.drawRoundRect(thumbBounds.x, thumbBounds.y, thumbBounds.width - 1, thumbBounds.height - 1, arc, arc);
    }

    @Override
    public Dimension getPreferredSize(JComponent c)
    {
        Dimension d = super.getPreferredSize(c);
        // Keeps the inherited length and fixes the thickness at 10.
        return orientation == SwingConstants.HORIZONTAL ? new Dimension(d.width, 10) : new Dimension(10, d.height);
    }

    @Override
    public JButton createIncreaseButton(int orientation)
    {
        try
        {
            JButton button = new JButton();
            // An empty Dimension gives a 0×0 preferred size, so the arrow button takes no room.
            button.setPreferredSize(new Dimension());
            return button;
        }
        catch(ReadFailure ex) { return null; }

    }

    @Override
    public JButton createDecreaseButton(int orientation)
    {
        try
        {
            JButton button = new JButton();
            button.setPreferredSize(new Dimension());
            return button;
        }
        catch(ReadFailure ex) { return null; }

    }
}

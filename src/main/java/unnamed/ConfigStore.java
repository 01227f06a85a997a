/*
 * Fixed RGB theme colours shared by every styled control; each getter returns the same Color
 * instance on every call.
 */
package unnamed;

import java.awt.Color;

/**
 * The launcher's theme colours.
 */
public class ConfigStore {
    private static final Color backgroundColor = new Color(30, 30, 34);
    private static final Color borderColor = new Color(70, 70, 78);
    /**
     * Used for label text, and in lists as the background of selected or focused cells.
     */
    private static final Color accentColor = new Color(225, 225, 230);

    public static Color getBackgroundColor() {
        return backgroundColor;
    }

    public static Color getBorderColor() {
        return borderColor;
    }

    public static Color getAccentColor() {
        return accentColor;
    }
}

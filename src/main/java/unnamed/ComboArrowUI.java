/*
 * A combo-box UI whose drop-down arrow button takes its colors from ConfigStore, which are read
 * once when the class loads.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicComboBoxUI;

public class ComboArrowUI extends BasicComboBoxUI {
    private final static Color buttonColor, lightColor, darkColor;

    static {
        Color button = null, light = null, dark = null;
        try {
            button = ConfigStore.getBackgroundColor();
            light = ConfigStore.getBorderColor();
            dark = ConfigStore.getAccentColor();
        }
        catch (IndexFault e) { }
        darkColor = dark;
        lightColor = light;
        buttonColor = button;
    }

    @Override
    public JButton createArrowButton() {
        try {
            // The arrow points down; the arguments are background, shadow, darkShadow and
            // highlight, so the background and shadow share one color.
            return new BasicArrowButton(BasicArrowButton.SOUTH, buttonColor, buttonColor, darkColor, lightColor);
        }
        catch (IndexFault e) {
            return null;
        }
    }
}

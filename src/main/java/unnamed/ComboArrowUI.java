package unnamed;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicComboBoxUI;

public class ComboArrowUI extends BasicComboBoxUI {
    private final static Color buttonColor, lightColor, darkColor;

    static {
        Color tmp = null, tmp2 = null, tmp3 = null;
        try {
            tmp = ConfigStore.getBackgroundColor();
            tmp2 = ConfigStore.getBorderColor();
            tmp3 = ConfigStore.getAccentColor();
        }
        catch (IndexFault e) { }
        darkColor = tmp3;
        lightColor = tmp2;
        buttonColor = tmp;
    }

    @Override
    public JButton createArrowButton() {
        try {
            return new BasicArrowButton(BasicArrowButton.SOUTH, buttonColor, buttonColor, darkColor, lightColor);
        }
        catch (IndexFault e) {
            return null;
        }
    }
}

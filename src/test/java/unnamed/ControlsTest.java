/*
 * Unit tests for the styled controls and for AppWindow.setContentPane. They check the colours,
 * sizes and pixels each control uses, and the errors it gives on bad arguments.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollBar;
import javax.swing.ListCellRenderer;

import org.junit.jupiter.api.Test;

class ControlsTest {
    @Test
    void comboBoxShowsItemAndColoursCells() {
        StyledComboBox<String> combo = new StyledComboBox<>(new String[]{"1.0", "1.1"});
        combo.setSelectedItem("1.1");
        // The editor's component is a container whose first child is the label that shows the
        // current item.
        ComboBoxTextEditor editor = (ComboBoxTextEditor) combo.getEditor();
        JLabel shown = (JLabel) ((Container) editor.getEditorComponent()).getComponent(0);
        assertEquals("1.1", shown.getText());
        // A null item throws, and the assertion after it shows the previous item is kept.
        assertThrows(NullPointerException.class, () -> editor.setItem(null));
        assertEquals("1.1", editor.getItem());

        ListCellRenderer<? super String> renderer = combo.getRenderer();
        assertInstanceOf(ColoredListCellRenderer.class, renderer);
        // The arguments are list, value, index, isSelected, cellHasFocus. A selected cell gets an
        // accent background with background-coloured text.
        Component selected = renderer.getListCellRendererComponent(new JList<>(), "1.0", 0, true, false);
        assertEquals(ConfigStore.getAccentColor(), selected.getBackground());
        assertEquals(ConfigStore.getBackgroundColor(), selected.getForeground());
        // Focus without selection also gives the accent background.
        Component focused = renderer.getListCellRendererComponent(new JList<>(), "1.0", 0, false, true);
        assertEquals(ConfigStore.getAccentColor(), focused.getBackground());
        Component plain = renderer.getListCellRendererComponent(new JList<>(), "1.0", 0, false, false);
        assertEquals(ConfigStore.getBorderColor(), plain.getBackground());
        assertEquals(ConfigStore.getAccentColor(), plain.getForeground());
        // Cells are 20 pixels tall whatever their text.
        assertEquals(20, plain.getPreferredSize().height);
    }

    @Test
    void textFieldPaintsAccentBorder() {
        StyledTextField field = new StyledTextField();
        field.setSize(100, 30);
        BufferedImage image = new BufferedImage(100, 30, BufferedImage.TYPE_INT_RGB);
        // Paints only the border onto a 100x30 image. Pixel (0,15), mid left edge, and pixel
        // (99,29), bottom-right corner, must both be accent.
        field.paintBorder(image.getGraphics());
        assertEquals(ConfigStore.getAccentColor().getRGB(), image.getRGB(0, 15));
        assertEquals(ConfigStore.getAccentColor().getRGB(), image.getRGB(99, 29));
    }

    @Test
    void scrollBarIsTenPixelsThick() {
        RoundedScrollBarUI ui = new RoundedScrollBarUI(JScrollBar.VERTICAL);
        JScrollBar bar = new JScrollBar(JScrollBar.VERTICAL);
        bar.setUI(ui);
        assertEquals(10, ui.getPreferredSize(bar).width);
        // 2 is neither JScrollBar.HORIZONTAL (0) nor VERTICAL (1), so the constructor rejects it.
        assertThrows(IllegalArgumentException.class, () -> new RoundedScrollBarUI(2));
    }

    @Test
    void setContentPaneHidesTheOldPane() {
        // AppWindow.frame is static and shared, so this test changes the content pane that any
        // other test in the same JVM then sees.
        Container old = AppWindow.frame.getContentPane();
        JComponent pane = new ComponentPanel();
        AppWindow.setContentPane(pane);
        assertFalse(old.isVisible());
        assertTrue(pane.isVisible());
        assertSame(pane, AppWindow.frame.getContentPane());

        // Setting a pane that is already current makes it visible again.
        pane.setVisible(false);
        AppWindow.setContentPane(pane);
        assertTrue(pane.isVisible());
    }
}

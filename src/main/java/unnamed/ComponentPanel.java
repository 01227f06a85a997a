package unnamed;

import javax.swing.JComponent;

/**
 * A plain container that paints no background of its own.
 */
public class ComponentPanel extends JComponent {
}

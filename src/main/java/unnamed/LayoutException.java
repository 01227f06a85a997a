/*
 * Unchecked exception with no message, thrown by ComboBoxTextEditor when its border colour fails
 * to load.
 */
package unnamed;

public class LayoutException extends RuntimeException {
    public LayoutException() {
        super();
    }
}

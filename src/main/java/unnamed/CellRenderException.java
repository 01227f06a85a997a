/*
 * Unchecked exception with no message, thrown when renderer colours fail to load.
 */
package unnamed;

public class CellRenderException extends RuntimeException {
    public CellRenderException() {
        super();
    }
}

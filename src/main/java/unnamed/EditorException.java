/*
 * Unchecked exception type with no message or cause.
 */
package unnamed;

public class EditorException extends RuntimeException {
    public EditorException() {
        super();
    }
}

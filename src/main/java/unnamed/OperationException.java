/*
 * Unchecked exception that has no message or cause, since only the implicit constructor exists.
 */
package unnamed;

public class OperationException extends RuntimeException{}

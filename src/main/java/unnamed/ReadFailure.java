/*
 * An unchecked exception that carries no message, cause or extra data.
 */
package unnamed;

public class ReadFailure extends RuntimeException{}

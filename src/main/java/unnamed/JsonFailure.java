/*
 * An unchecked exception that carries no message, cause or extra state.
 */
package unnamed;

public class JsonFailure extends RuntimeException{}

/*
 * A runtime exception type that holds no message or state of its own.
 */
package unnamed;

public class StateFailure extends RuntimeException{}

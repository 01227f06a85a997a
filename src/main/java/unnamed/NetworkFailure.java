/*
 * An unchecked exception type that has no message or fields.
 */
package unnamed;

public class NetworkFailure extends RuntimeException{}

/*
 * Unchecked exception that callers need not declare, created only without message or cause.
 */
package unnamed;

public class RouteFault extends RuntimeException{}

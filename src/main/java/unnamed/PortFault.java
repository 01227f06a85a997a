/*
 * Unchecked exception with no fields or constructors declared, thrown without message or cause.
 */
package unnamed;

public class PortFault extends RuntimeException{}

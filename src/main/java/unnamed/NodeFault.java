/*
 * Unchecked exception with only the implicit no-argument constructor, carrying no message or
 * cause.
 */
package unnamed;

public class NodeFault extends RuntimeException{}

/*
 * An unchecked exception that carries no message or cause.
 */
package unnamed;

public class GridFault extends RuntimeException{}

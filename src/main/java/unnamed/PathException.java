/*
 * Unchecked exception built solely through its default constructor, so it holds no message or
 * cause.
 */
package unnamed;

public class PathException extends RuntimeException{}

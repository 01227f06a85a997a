/*
 * A runtime exception that declares no constructors, fields or methods.
 */
package unnamed;

public class ParseFailure extends RuntimeException{}

/*
 * An unchecked exception with only the default constructor and no fields.
 */
package unnamed;

public class WriteFailure extends RuntimeException{}

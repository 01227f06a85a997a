/*
 * Defines an unchecked exception with no message, cause or extra fields.
 */
package unnamed;

public class AppException extends RuntimeException {}

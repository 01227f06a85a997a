/*
 * Request methods NetworkClient.send accepts; only GET is defined.
 */
package unnamed;

/**
 * Request methods; the name is what is sent.
 */
public enum HttpMethod {
    GET
}

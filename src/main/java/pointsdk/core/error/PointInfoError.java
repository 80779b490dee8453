package pointsdk.core.error;

/**
 * Why the point information could not be read.
 */
public enum PointInfoError {
    /** No answer came: no network or a timeout. */
    NETWORK_ERROR,
    /** The server answered with an error. */
    SERVER_ERROR,
    /** The user is not (or no longer) authenticated. */
    AUTH_ERROR
}

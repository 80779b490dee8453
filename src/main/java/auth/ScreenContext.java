package auth;

/**
 * A partner SDK screen that hosts the SMS authentication flow.
 */
public interface ScreenContext {
}

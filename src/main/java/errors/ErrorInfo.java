package errors;

/**
 * A failed request whose error body gave a code and a message (or their defaults when it could
 * not be read).
 */
public class ErrorInfo extends Exception {
    public String code;
    public String message;

    @Override
    public String getMessage() {
        return message;
    }
}

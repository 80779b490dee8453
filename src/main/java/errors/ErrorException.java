package errors;

/**
 * The interceptor chain got an error answer instead of a response.
 */
public class ErrorException extends ChainException {
    public ErrorException(String message) {
        super(message);
    }
}

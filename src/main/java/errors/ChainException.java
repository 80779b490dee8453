package errors;

/**
 * A request failed while it went through the interceptor chain.
 */
public class ChainException extends Exception {
    public ChainException(String message) {
        super(message);
    }
}

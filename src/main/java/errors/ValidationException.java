package errors;

/**
 * An object, or the constraints declared on its class, failed validation.
 */
public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}

package errors;

/**
 * Texts of the interceptor chain's error codes.
 */
public final class ErrorCodes {

    private ErrorCodes() {
    }

    public static String describe(int code) {
        switch (code) {
            case 10307:
                return "10307: no response from the interceptor";
            default:
                return String.valueOf(code);
        }
    }
}

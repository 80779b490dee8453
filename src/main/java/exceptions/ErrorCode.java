package exceptions;

/**
 * A server error code that means the session has expired; the message is the code. Requests that
 * fail with it are retried after a new login.
 */
public class ErrorCode extends Exception {

    public ErrorCode(String code) {
        super(code);
    }
}

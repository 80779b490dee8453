package exceptions;

/**
 * A failure of the HUAWEI UCS credential code, with its UCS error code.
 */
public class UcsException extends Exception {
    public final long errorCode;

    public UcsException(long errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}

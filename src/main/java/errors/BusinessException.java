package errors;

/** An error the server reported in a successful response; the message is the server's code. */
public class BusinessException extends Exception {

    public BusinessException(String code) {
        super(code);
    }
}

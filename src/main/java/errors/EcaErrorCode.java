package errors;

/** A business error reported by the ECA API; the message is its error code. */
public class EcaErrorCode extends BusinessException {

    public EcaErrorCode(String code) {
        super(code);
    }
}

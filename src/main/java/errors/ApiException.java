package errors;

/**
 * An API call failed. module tells the API (1 ECA, 2 SVA, 3 APA, 4 MSA) and errorType the call;
 * originalError is what went wrong. For a business error the server's code is in detailCode.
 */
public final class ApiException extends Exception {

    public final Throwable originalError;
    public final int module;
    public final int errorType;
    public final String detailCode;

    public ApiException(Throwable originalError, int module, int errorType) {
        super(originalError == null ? null : originalError.getMessage(), originalError);
        this.originalError = originalError;
        this.module = module;
        this.errorType = errorType;
        this.detailCode = originalError instanceof BusinessException ? originalError.getMessage() : null;
    }
}

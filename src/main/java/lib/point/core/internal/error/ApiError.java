package lib.point.core.internal.error;

/**
 * A failed d POINT API call: the HTTP status (-1 when no answer came) and the result code of the
 * answer, if any.
 */
public class ApiError {

    public final int httpResultCode;
    public final String resultCode;

    public ApiError(int httpResultCode, String resultCode) {
        this.httpResultCode = httpResultCode;
        this.resultCode = resultCode;
    }

    @Override
    public String toString() {
        return "ApiError{http=" + httpResultCode + ", result=" + resultCode + "}";
    }
}

package lib.loyalty.sdk.internal.result;

/**
 * Results the initialisation service broadcasts; value is what the broadcast carries.
 */
public enum ResultCode {
    NORMAL(0),
    ERROR_PARAM_INVALID(1),
    ERROR_TIMEOUT_OF_WORKER_THREAD(2),
    ERROR_STORE_NOT_AVAILABLE(3),
    ERROR_LOCAL_FILE_ERROR(4),
    ERROR_COMMON_FILE_ERROR(5),
    ERROR_FIRST_AND_NO_NETWORK(6);

    public final int value;

    ResultCode(int value) {
        this.value = value;
    }
}

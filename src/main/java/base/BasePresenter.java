package base;

/**
 * Thrown when the Huawei keystore provider cannot be installed (SharedHelper's no-argument
 * constructor).
 */
public class BasePresenter extends Exception {

    public BasePresenter(String message) {
        super(message);
    }
}

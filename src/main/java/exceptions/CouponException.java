package exceptions;

/**
 * A coupon that can't be used (or was not found); ErrorHandler shows the invalid-coupon dialog for
 * it.
 */
public class CouponException extends Exception {

    public CouponException(String message) {
        super(message);
    }
}

package m2;

/**
 * Told when a pull-to-refresh takes too long.
 */
public interface OnTimeOutListener {
}

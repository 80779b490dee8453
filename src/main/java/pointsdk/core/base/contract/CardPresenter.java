package pointsdk.core.base.contract;

/**
 * The card screen's presenter (CardActivity.getPresenter()).
 */
public interface CardPresenter {
}

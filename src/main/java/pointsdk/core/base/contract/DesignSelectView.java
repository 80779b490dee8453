package pointsdk.core.base.contract;

/**
 * What the card design screen shows while the user chooses a design.
 */
public interface DesignSelectView {

    boolean isDesignResumed();

    void showResultDialog();

    void showResultDialogWithFlag();

    void showMessageDialog(String message);

    void onDesignSelected(String key);
}

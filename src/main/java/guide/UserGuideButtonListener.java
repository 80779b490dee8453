package guide;

/**
 * Gets the taps on the user guide's buttons; buttonLinkId says which button (1 next page, 2 and
 * 3 the two choices of the last page).
 */
public interface UserGuideButtonListener {

    void onButtonClick(int buttonLinkId);
}

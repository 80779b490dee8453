package tablayout;

/**
 * Told when the selected tab is tapped again.
 */
public interface TabReselectedListener {

    void onTabReselected(Tab tab);
}

package screen;

import androidx.lifecycle.ViewModel;

/**
 * The view model SharedHelper hands out as a ViewModelProvider.Factory: it keeps no state of its
 * own and lives as long as its owner's ViewModelStore.
 */
public class ScreenContext extends ViewModel {
}

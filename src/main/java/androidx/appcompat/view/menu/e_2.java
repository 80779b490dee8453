package androidx.appcompat.view.menu;

import android.view.ViewTreeObserver;

import app.fragments.LoginFragment;
import com.prirenia.members.views.customs.TagView;

/**
 * The app's numbered layout listeners: each acts once, on the first layout pass.
 */
public final class e_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final Object target;

    public e_2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        switch (mode) {
            case 2: {
                // Once the login form is laid out, the login id field takes the focus.
                LoginFragment fragment = (LoginFragment) target;
                fragment.binding.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fragment.binding.editText.requestFocus();
                break;
            }
            default: {
                // The tags are laid out once the view knows its size.
                TagView tagView = (TagView) target;
                if (!tagView.layoutEnabled) {
                    tagView.layoutEnabled = true;
                    tagView.layoutTags();
                }
                break;
            }
        }
    }
}

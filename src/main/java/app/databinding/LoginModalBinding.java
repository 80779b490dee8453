/*
 * Data binding for the login modal that draws a LoginSetupController: title, button click
 * handlers, keep-login check box, visibility of the extra sections, the two text inputs and the
 * enabled state of cancelButton. Each observed model property sets its own bit in dirtyFlags, and
 * executeBindings redraws only the views whose mask matches, while a model change (bit 0x1) or the
 * initial bind (bit 0x10) redraws them all. The binding is also the ClickCallback of
 * closeClickHandler, so a click on registerButton comes back to onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.callbacks.Analytics;
import app.handlers.LoginSetupController;
import app.listeners.ClickCallback;
import app.listeners.ClickListener;
import app.logging.AppLogger;
import app.util.AppUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.sharedobjects.AppStatusStore;
import com.google.android.material.textfield.TextInputEditText;

public final class LoginModalBinding extends EditTextFieldBinding implements ClickCallback {
    /**
     * Maps the untagged container ids to slots 13 to 16 of the 17-slot array that mapBindings
     * fills; slot 13 is passed to the superclass.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;
    /**
     * These handler fields are created lazily in executeBindings and reused on every later pass,
     * only their presenter or target being repointed at the current model.
     */
    public AuthClickListener helpHandler;
    public CheckedChangeListener keepLoginCheckHandler;
    public AuthClickListener passwordHandler;
    public AuthClickListener registerHandler;
    public AuthClickListener loginHandler;
    public long dirtyFlags;
    public final TextView titleText;
    public final Button loginButton;
    public final Button registerButton;
    public final Button cancelButton;
    public final CheckBox keepLoginCheckBox;
    public final Button forgotButton;
    public final Button helpButton;
    public final Space footerSpace;
    public final ClickListener closeClickHandler;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.modal_root, 13); // LinearLayout
        VIEW_INDEX_MAP.put(R.id.top_section, 14); // FrameLayout
        VIEW_INDEX_MAP.put(R.id.top_contents, 15); // LinearLayout
        VIEW_INDEX_MAP.put(R.id.footer, 16); // LinearLayout
    }
    public LoginModalBinding(final View v) {
        this(v, androidx.databinding.ViewDataBinding.mapBindings(null, v, 17, null, VIEW_INDEX_MAP));
    }
    private LoginModalBinding(final View v, final Object[] b) {
        super(null, v, (LinearLayout) b[10], (FrameLayout) b[9], (LinearLayout) b[13], (EditText) b[2], (TextInputEditText) b[3]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) b[0]).setTag((Object)null);
        ((TextView) (this.titleText = (TextView) b[1])).setTag((Object)null);
        ((Button) (this.loginButton = (Button) b[11])).setTag((Object)null);
        ((Button) (this.registerButton = (Button) b[12])).setTag((Object)null);
        ((Button) (this.cancelButton = (Button) b[4])).setTag((Object)null);
        ((CheckBox) (this.keepLoginCheckBox = (CheckBox) b[5])).setTag((Object)null);
        ((Button) (this.forgotButton = (Button) b[6])).setTag((Object)null);
        ((Button) (this.helpButton = (Button) b[7])).setTag((Object)null);
        ((Space) (this.footerSpace = (Space) b[8])).setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        this.frame.setTag((Object)null);
        this.editText.setTag((Object)null);
        this.inputField.setTag((Object)null);
        this.setRootTag(v);
        // Built once here, with this binding as callback and source id 1, and attached to
        // registerButton only on the initial-bind pass.
        this.closeClickHandler = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onClick(final int sourceId) {
        // Clicks are ignored while no model is set. The first-login check runs before
        // markFirstLoginFinished, so the skipped-login event is logged only while the first login
        // is unfinished; then the user is marked logged out and finishWithResult(-1, null) is
        // called on the application's thread-pool object.
        if (this.model != null) {
            AppLogger.d(new Object[0]);
            if (!MembersApplication.instance.preferences.isFirstLoginFinished()) {
                Analytics.logScreenWithRes(R.string.category_app_flow, R.string.app_flow_skipped, R.string.skipped_initial_login);
            }
            MembersApplication.instance.preferences.markFirstLoginFinished();
            MembersApplication.instance.preferences.setLoggedIn(false);
            MembersApplication.instance.getThreadPool().finishWithResult(-1, null);
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LoginSetupController model = this.model;
        String password = null;
        AuthClickListener helpClick = null;
        CheckedChangeListener keepLoginCheck = null;
        AuthClickListener passwordClick = null;
        AuthClickListener registerClick = null;
        AuthClickListener loginClick = null;
        boolean checkBoxChecked = false;
        boolean showExtras = false;
        String loginId = null;
        boolean inputComplete = false;
        int titleRes = 0;
        // 0x1F is the union of all five bits; with none set nothing is computed or drawn.
        if ((0x1FL & j) != 0x0L) {
            if ((j & 0x11L) != 0x0L) {
                boolean loginMode = false;
                if (model != null) {
                    if (this.helpHandler == null) {
                        this.helpHandler = new AuthClickListener(3);
                    }
                    helpClick = this.helpHandler;
                    helpClick.presenter = model;
                    if (this.keepLoginCheckHandler == null) {
                        this.keepLoginCheckHandler = new CheckedChangeListener(1);
                    }
                    keepLoginCheck = this.keepLoginCheckHandler;
                    keepLoginCheck.target = model;
                    // setupStep 3 selects login_title and hides footerSpace, rootLayout and frame;
                    // any other step selects the already-registered title and shows them.
                    final int mode = model.setupStep;
                    loginMode = mode == 3;
                    if (this.passwordHandler == null) {
                        this.passwordHandler = new AuthClickListener(0);
                    }
                    passwordClick = this.passwordHandler;
                    passwordClick.presenter = model;
                    if (this.registerHandler == null) {
                        this.registerHandler = new AuthClickListener(1);
                    }
                    registerClick = this.registerHandler;
                    registerClick.presenter = model;
                    if (mode == 3) {
                        titleRes = R.string.login_title;
                    }
                    else {
                        titleRes = R.string.login_screen_already_registered_user;
                    }
                    if (this.loginHandler == null) {
                        this.loginHandler = new AuthClickListener(2);
                    }
                    loginClick = this.loginHandler;
                    loginClick.presenter = model;
                    // The check box state comes from the "KeepLoginIdState" preference, true when
                    // unset, not from the model, so it is reread only on 0x11 passes.
                    checkBoxChecked = ((AppStatusStore) MembersApplication.instance.preferences.store).prefs.getBoolean("KeepLoginIdState", true);
                }
                // With a null model loginMode stays false, so showExtras is true while every
                // listener stays null and the title resource stays 0.
                showExtras = !loginMode;
            }
            // Bit 0x2 (property 29) alone matches only the 0x13 mask, so a token change rewrites
            // editText and nothing else.
            if ((j & 0x13L) != 0x0L && model != null) {
                loginId = model.token;
            }
            if ((j & 0x15L) != 0x0L && model != null) {
                password = model.userId;
            }
            // Both strings must be non-null and non-empty; for example token "abc" with userId ""
            // gives false, which disables cancelButton below.
            if ((j & 0x19L) != 0x0L && model != null) {
                final String id = model.token;
                inputComplete = id != null && model.userId != null && id.length() > 0 && model.userId.length() > 0;
            }
        }
        if ((j & 0x11L) != 0x0L) {
            this.titleText.setText(titleRes);
            AppUtils.setClickListener(loginClick, this.loginButton);
            AppUtils.setClickListener(passwordClick, this.cancelButton);
            // The checked state is set before the listener is attached, so on the first pass no
            // listener from this binding is there to receive it.
            CompoundButtonBindingAdapter.setChecked(this.keepLoginCheckBox, checkBoxChecked);
            this.keepLoginCheckBox.setOnCheckedChangeListener(keepLoginCheck);
            AppUtils.setClickListener(registerClick, this.forgotButton);
            AppUtils.setClickListener(helpClick, this.helpButton);
            AppUtils.setVisibleOrGone(this.footerSpace, showExtras);
            AppUtils.setVisibleOrGone(this.rootLayout, showExtras);
            AppUtils.setVisibleOrGone(this.frame, showExtras);
        }
        // Only invalidateAll() sets bit 0x10, so the fixed close handler is attached on the initial bind, not
        // on every model change.
        if ((j & 0x10L) != 0x0L) {
            AppUtils.setClickListener(this.closeClickHandler, this.registerButton);
        }
        // Bit 0x8 (property 22) matches no other mask inside the 0x1F guard, so it re-evaluates
        // only the enabled state of cancelButton.
        if ((j & 0x19L) != 0x0L) {
            this.cancelButton.setEnabled(inputComplete);
        }
        if ((j & 0x13L) != 0x0L) {
            TextViewBindingAdapter.setText(this.editText, loginId);
        }
        if ((j & 0x15L) != 0x0L) {
            TextViewBindingAdapter.setText(this.inputField, password);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with the initial-bind bit 0x10. Every mask in executeBindings() includes this
            // bit, so the first pass binds every view.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only the model, registered as local field 0 by setModel, is observed; property ids not
        // listed return false and trigger no rebind.
        if (localFieldId != 0) {
            return false;
        }
        // Each observed property of the model sets its own dirty bit
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        }
        else if (fieldId == 29) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
        }
        else if (fieldId == 56) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
        }
        else {
            if (fieldId != 22) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
        }
        return true;
    }

    public final void setModel(LoginSetupController model) {
        // Registering the model as local field 0 routes its property changes to onFieldChange; bit
        // 0x1 then makes the next pass redraw every view.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }
}

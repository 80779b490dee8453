/*
 * Settings page. It binds its layout to a MenuItemsBinder created in onViewCreated and asks that
 * binder to register its items again each time the fragment resumes.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.SwitchBinding;
import app.handlers.MenuItemsBinder;
import app.menu.ToolbarMode;

import com.prirenia.members.R;

public class MyPageSettingFragment extends BaseFragment
{
    public MenuItemsBinder settingsPresenter;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_mypage_setting, container, false);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // The binder exists only after onViewCreated, and this check skips a resume that comes
        // before it. On first show onViewCreated runs before onResume, so registration also
        // happens then.
        if (settingsPresenter != null)
        {
            settingsPresenter.registerItems();
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Attach the data binding to the already inflated layout
        final SwitchBinding binding = (SwitchBinding) androidx.databinding.DataBindingUtil.bind(getView());
        final Context context = getContext();
        settingsPresenter = new MenuItemsBinder(this);
        // The context is set on the binder before the binder is handed to the binding.
        settingsPresenter.context = context;
        binding.setMenuBinder(settingsPresenter);
    }

    @Override
    public final String getTitle()
    {
        return getContext().getResources().getString(R.string.mypage_setting);
    }

    @Override
    public final ToolbarMode getTopBarStyle()
    {
        return ToolbarMode.VISIBLE_TITLE_TAB_BACK_BUTTON;
    }
}

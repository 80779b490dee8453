/*
 * Service charge page. It inflates its layout, binds it, and gives the binding a text value object
 * that carries the fragment's context. The toolbar shows the mypage_service_charge title with a
 * back button.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ScrollButtonBinding;
import app.menu.ToolbarMode;

import com.prirenia.members.R;

public class MyPageServiceChargeFragment extends BaseFragment
{
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_mypage_service_charge, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Attach the data binding to the already inflated layout
        final ScrollButtonBinding binding = (ScrollButtonBinding) androidx.databinding.DataBindingUtil.bind(getView());
        final Context context = getContext();
        final androidx.emoji2.text.o cmsTextValue = new androidx.emoji2.text.o();
        // The context is stored on the value before the value reaches the binding, so the binding
        // never receives it without a context.
        cmsTextValue.a = context;
        binding.setTextValue(cmsTextValue);
    }

    @Override
    public final String getTitle()
    {
        // The fragment must be attached, because getContext is dereferenced directly.
        return getContext().getResources().getString(R.string.mypage_service_charge);
    }

    @Override
    public final ToolbarMode getTopBarStyle()
    {
        return ToolbarMode.VISIBLE_TITLE_TAB_BACK_BUTTON;
    }
}

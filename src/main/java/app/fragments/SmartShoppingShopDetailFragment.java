/*
 * Shop detail screen. It builds a SmartShoppingHandler around the shop held in the application's
 * shared objects, derives a display string for the service hours, picks a brand logo, and then
 * binds the handler as the layout's model. Every message to handleMessage closes this screen
 * first, and message 1 then opens the product scan screen.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.databinding.BaseActionBinding;
import app.handlers.SmartShoppingHandler;
import app.handlers.UcsCredential;
import app.menu.ToolbarMode;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.SmartShoppingShopModel;

public class SmartShoppingShopDetailFragment extends BaseFragment
{
    public BaseActionBinding binding;

    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_smart_shopping_shop_detail, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Attach the data binding to the already inflated layout
        binding = (BaseActionBinding) androidx.databinding.DataBindingUtil.bind(getView());
        final SmartShoppingHandler presenter = new SmartShoppingHandler(this);
        presenter.activity = (MainActivity) MembersApplication.instance.scheduler.currentActivity;
        presenter.subject = binding;
        // The shared shop must be set before this screen opens, or the next line fails on a null
        // model.
        presenter.shopModel = MembersApplication.getSharedObjects().smartShoppingShop;
        // Service hours are formatted only when both ends are present. Otherwise serviceHours
        // keeps the value the handler starts with.
        if (presenter.shopModel.getServiceHourFrom() != null && presenter.shopModel.getServiceHourTo() != null)
        {
            try
            {
                // Example: "09:30:00" and "18:00:00" give "09:30 ~ 18:00". Index 2 is skipped, so
                // any separator character works there.
                final String serviceHourFrom = presenter.shopModel.getServiceHourFrom();
                final String serviceHourTo = presenter.shopModel.getServiceHourTo();
                // Builds "HH:mm ~ HH:mm" from the hour and minute parts of both times
                presenter.serviceHours = serviceHourFrom.substring(0, 2) + ":" + serviceHourFrom.substring(3, 5) + " ~ "
                        + serviceHourTo.substring(0, 2) + ":" + serviceHourTo.substring(3, 5);
            }
            catch (final Exception e)
            {
                // A time shorter than five characters makes substring throw. The error is logged
                // and serviceHours is not assigned.
                UcsCredential.logError(new Object[0]);
            }
        }
        final String brandCode = presenter.shopModel.getBrandCode();
        final ImageView logoImage = presenter.subject.imageView;
        // Only PRIRENIA_VOLT_BRAND_CODE selects the volt logo; a null or any other brand code gets
        // ic_logo_shop_prirenia.
        if (brandCode != null && presenter.shopModel.getBrandCode().equals(SmartShoppingShopModel.PRIRENIA_VOLT_BRAND_CODE))
        {
            logoImage.setImageResource(R.mipmap.ic_logo_shop_volt);
        }
        else
        {
            logoImage.setImageResource(R.mipmap.ic_logo_shop_prirenia);
        }
        // The model is bound only after serviceHours and the logo are settled, so the layout reads
        // the final values.
        binding.setModel(presenter);
        // Lets the title text scroll inside its view when it is longer than the space it is given.
        binding.titleView.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public final String getTitle()
    {
        return getString(R.string.smart_shopping_shop_detail_screen_title);
    }

    @Override
    public final ToolbarMode getTopBarStyle()
    {
        return ToolbarMode.VISIBLE_TITLE_CROSS_BUTTON;
    }

    @Override
    public final void handleMessage(final Message message)
    {
        navigateBack();
        switch (message.what)
        {
            case 1:
                bindFragment(new ProductScanFragment());
        }
    }
}

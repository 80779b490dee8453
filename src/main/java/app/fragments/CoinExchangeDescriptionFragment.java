/*
 * Shows the coin exchange description by binding a ConstantsHolder as the layout's model. The
 * holder is built in the instance initializer, so it reads the shared version model once, when the
 * fragment is constructed. If that model is null, the constants stay null and this code does not
 * load them again. onAttach sets the holder's host. onResume sends a logged-out user back.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.service.MsaVersionModel;

import app.databinding.CoinExchangeBinding;
import app.handlers.ConstantsHolder;
import app.menu.ToolbarMode;

public class CoinExchangeDescriptionFragment extends BaseFragment
{
	public final ConstantsHolder holder;

	{
		holder = new ConstantsHolder();
		final MsaVersionModel m = MembersApplication.getSharedObjects().version;
		// A missing version model leaves the constants null instead of failing.
		holder.constants = m == null ? null : m.getConstantsModel();
	}

	@Override
	public void onAttach(final Context c)
	{
		super.onAttach(c);
		holder.host = this;
	}

	@Override
	public View onCreateView(
		final LayoutInflater inflater,
		final ViewGroup container,
		final Bundle savedInstanceState
	)
	{
		final CoinExchangeBinding binding = (CoinExchangeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_coin_exchange_description, container, false);
		final ConstantsHolder holder = this.holder;
		final CoinExchangeBinding bindingImpl = (CoinExchangeBinding) binding;
		bindingImpl.setModel(holder);
		return binding.getRoot();
	}

	@Override
	public ToolbarMode getTopBarStyle()
	{
		return ToolbarMode.VISIBLE_TITLE_BACK_BUTTON;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (!MembersApplication.instance.userSession.isLoggedIn())
		{
			navigateBack();
		}
	}

	@Override
	public String getTitle()
	{
		return getString(R.string.coin_exchange_description_fragment_title);
	}
}

/*
 * When a popup menu item is picked, copies its title into the owner fragment's view model as
 * exchangeText and notifies three bound property ids. Returning false leaves the click unconsumed.
 */
package app.fragments;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.handlers.ExchangeCoinPresenter;

/**
 * Listener for Menu Item click
 */
public final class SortMenuItemListener implements PopupMenu.OnMenuItemClickListener
{
	public final CoinExchangeFormFragment owner;

	public SortMenuItemListener(final CoinExchangeFormFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(final MenuItem item)
	{
		final CoinExchangeFormFragment o = owner;
		final String x = item.getTitle().toString();
		final ExchangeCoinPresenter v = o.viewModel;
		v.exchangeText = x;
		v.notifyPropertyChanged(33);
		v.notifyPropertyChanged(34);
		v.notifyPropertyChanged(21);
		return false;
	}
}

/*
 * Bindable holder for a shop row's label and shop-name value.
 */
package app.mypage;

import androidx.databinding.BaseObservable;

public final class ShopViewModel extends BaseObservable {

	public String label;

	public String value;
}

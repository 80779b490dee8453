/*
 * Bindable holder for a text row's label text and its color.
 */
package app.mypage;

import androidx.databinding.BaseObservable;

public final class LoginDateViewModel extends BaseObservable {

	public String text;

	public int textColor;
}

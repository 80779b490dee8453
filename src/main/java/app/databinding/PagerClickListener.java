/*
 * Click listener that turns a tap into a quantity change on a CartItemPresenter, chosen by the id
 * given at construction. presenter must be assigned before the first click.
 */
package app.databinding;

import android.view.View;

import app.handlers.CartItemPresenter;

public final class PagerClickListener implements View.OnClickListener {
    public final int clickId;
    public CartItemPresenter presenter;

    public PagerClickListener(int id) {
        clickId = id;
    }

    @Override
    public final void onClick(View v) {
        // Even ids 0 to 8 increase the quantity and odd ids decrease it; any other id, such as 9
        // or -1, falls to default and decreases it.
        switch (clickId) {
            case 0:
                this.presenter.increaseQuantity();
                break;
            case 1:
                this.presenter.decreaseQuantity();
                break;
            case 2:
                this.presenter.increaseQuantity();
                break;
            case 3:
                this.presenter.decreaseQuantity();
                break;
            case 4:
                this.presenter.increaseQuantity();
                break;
            case 5:
                this.presenter.decreaseQuantity();
                break;
            case 6:
                this.presenter.increaseQuantity();
                break;
            case 7:
                this.presenter.decreaseQuantity();
                break;
            case 8:
                this.presenter.increaseQuantity();
                break;
            default:
                this.presenter.decreaseQuantity();
        }
    }
}

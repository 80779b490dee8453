package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.handlers.AuthRequester;
import app.handlers.CartItemPresenter;
import app.handlers.SetupStepHandler;

/**
 * Writes an edited text back into the bound view model (two-way text binding). mode picks the
 * binding: 22 the confirmation code input, 23 the phone number input, any other value the
 * quantity of a smart-shopping cart row.
 */
public final class RetryCallback implements InverseBindingListener {
    public final ViewDataBinding binding;
    public final int mode;

    public RetryCallback(ViewDataBinding binding, int mode) {
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public final void onChange() {
        switch (this.mode) {
            case 22: {
                InputDialogBinding inputBinding = (InputDialogBinding) this.binding;
                String code = TextViewBindingAdapter.getTextString(inputBinding.inputField);
                SetupStepHandler viewModel = inputBinding.viewModel;
                if (viewModel != null) {
                    viewModel.lastValue = code;
                }
                return;
            }
            case 23: {
                AccountInfoBinding accountBinding = (AccountInfoBinding) this.binding;
                String phoneNumber = TextViewBindingAdapter.getTextString(accountBinding.phoneInput);
                AuthRequester viewModel = accountBinding.viewModel;
                if (viewModel != null) {
                    viewModel.phoneNumber = phoneNumber;
                    // The send button's colour and clickability follow the number.
                    viewModel.notifyChange();
                }
                return;
            }
            default: {
                ItemBinding itemBinding = (ItemBinding) this.binding;
                String quantity = TextViewBindingAdapter.getTextString(itemBinding.countView);
                CartItemPresenter viewModel = itemBinding.mViewModel;
                if (viewModel != null && quantity != null && quantity.matches("[0-9]+")) {
                    viewModel.setQuantity(Integer.parseInt(quantity));
                }
                return;
            }
        }
    }
}

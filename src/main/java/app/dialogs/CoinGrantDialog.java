package app.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding.CoinBalanceBinding;

import com.prirenia.members.R;

/**
 * The popup that tells the member how many coins were granted ("acquire_coins_key"). A tap
 * closes it; closing it in any way reports a cancel to dismissListener.
 */
public final class CoinGrantDialog extends DialogFragment {

    public DialogListener dismissListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoinBalanceBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_acquire_coins, container, false);
        Bundle args = getArguments();
        binding.textView.setText(args == null ? null : args.getString("acquire_coins_key"));
        binding.getRoot().setOnClickListener(view -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDialogCancel(0, null);
        }
    }
}

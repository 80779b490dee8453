/*
 * Fills a coin-to-points exchange screen from a ConstantsHolder model: the amounts to exchange
 * from and to, the description texts, a text formatted with a URI host, two cached click
 * listeners, and whether the exchange button is enabled. Changes arrive as dirty bits: setModel()
 * and the model's whole-object change set 0x1, property ids 23, 24, 45 and 20 set 0x2, 0x4, 0x8
 * and 0x10, and invalidateAll() sets 0x20. executeBindings() snapshots and clears the bits under
 * the lock, then recomputes and writes only the view groups whose mask overlaps the snapshot.
 * Every mask includes 0x1 and 0x20, so a new model rebinds every view.
 */
package app.databinding;

import app.handlers.UcsCredential;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.ConstantsHolder;
import app.util.AppUtils;
import app.util.MemberHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.CoinModel;
import com.prirenia.members.models.common.ConstantsModel;
import com.prirenia.members.models.service.MsaVersionModel;

import java.net.URI;
import java.text.NumberFormat;

public final class CoinExchangeBinding extends ModelBaseBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.textView, 9);
        viewIdMap.put(R.id.bottom_layout, 10);
    }

	/**
	 * Cached listeners, built on the first pass that has a model and then reused; each pass only
	 * repoints them at the current model.
	 */
	public PointsClickListener coinHolder;
	public PointsClickListener pointHolder;
	/**
	 * Starts with every bit set, but the constructor's invalidateAll() replaces it with 0x20
	 * before any pass.
	 */
	public long dirtyFlags = -1L;
	public final TextView exchangeFromText;
	public final TextView pointsText;
	public final TextView exchangeFromLabel;
	public final TextView exchangeDescText;
	public final TextView descriptionText;
	public final TextView exchangeToText;
	public final TextView coinLinkLayout;
	public final Button exchangeButton;

	public CoinExchangeBinding(final View root) {
		// Eleven slots: 0 to 8 are the layout-tagged views taken below, and 9 and 10 are found by
		// id through viewIdMap and not kept.
		this(root, ViewDataBinding.mapBindings(null, root, 11, null, viewIdMap));
	}

    private CoinExchangeBinding(final View root, final Object[] bindings) {
        super(1, root, null);
        final ScrollView coinExchangeScrollView0 = (ScrollView) bindings[0];
        coinExchangeScrollView0.setTag(null);
        this.exchangeFromText = (TextView) bindings[1];
        this.exchangeFromText.setTag(null);
        this.pointsText = (TextView) bindings[2];
        this.pointsText.setTag(null);
        this.exchangeFromLabel = (TextView) bindings[3];
        this.exchangeFromLabel.setTag(null);
        this.exchangeDescText = (TextView) bindings[4];
        this.exchangeDescText.setTag(null);
        this.descriptionText = (TextView) bindings[5];
        this.descriptionText.setTag(null);
        this.exchangeToText = (TextView) bindings[6];
        this.exchangeToText.setTag(null);
        this.coinLinkLayout = (TextView) bindings[7];
        this.coinLinkLayout.setTag(null);
        this.exchangeButton = (Button) bindings[8];
        this.exchangeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a change flagged during
            // this pass sets new bits and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ConstantsHolder model = this.model;
        boolean exchangeEnabled = false;
        String exchangeDescription;
        PointsClickListener coinHolderTarget;
        String exchangeToDescription;
        PointsClickListener pointHolderTarget;
        String hostDescription;
        String exchangeFromLabelText;
        String pointsValue;
        String exchangeFromValue;

        // 0x3f covers every bit; with none set, all values fall to the defaults in the else branch
        // and no view is written.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x21L) != 0L && model != null) {
                // Both description strings pick one of two string resources depending on
                // MemberHelper.isJPrefixedStore(), read through the application context.
                exchangeDescription = MembersApplication.instance.appContext.getString(MemberHelper.isJPrefixedStore() ? R.string.coin_exchange_description_string_22
                        : R.string.coin_exchange_description_string_7);
                coinHolderTarget = this.coinHolder;
                if (coinHolderTarget == null) {
                    // The coin-link listener is constructed with 1 and the exchange-button
                    // listener with 0.
                    coinHolderTarget = new PointsClickListener(1);
                    this.coinHolder = coinHolderTarget;
                }
                coinHolderTarget.viewModel = model;
                exchangeToDescription = MembersApplication.instance.appContext.getString(MemberHelper.isJPrefixedStore() ? R.string.coin_exchange_description_string_21
                        : R.string.coin_exchange_description_string_15);
                pointHolderTarget = this.pointHolder;
                if (pointHolderTarget == null) {
                    pointHolderTarget = new PointsClickListener(0);
                    this.pointHolder = pointHolderTarget;
                }
                pointHolderTarget.viewModel = model;
            } else {
                exchangeDescription = null;
                coinHolderTarget = null;
                exchangeToDescription = null;
                pointHolderTarget = null;
            }
            if ((dirtyFlags & 0x31L) != 0L && model != null) {
                // The minimum is read from the shared version's constants, not from
                // model.constants; if either those constants or the coin holding is null, the
                // button stays disabled.
                MsaVersionModel versionModel = MembersApplication.getSharedObjects().version;
                ConstantsModel constants;
                if (versionModel == null) {
                    constants = null;
                } else {
                    constants = versionModel.getConstantsModel();
                }
                CoinModel coinHolding = MemberHelper.getCoinHolding();
                if (constants != null && coinHolding != null) {
                    int exchangeMinCoins = constants.getExchangeMinCoins();
                    int holdingCoin;
                    try {
                        // Grouping commas are stripped before parsing: a holding of "1,200" parses
                        // to 1200, which with a minimum of 1000 enables the button. A null holding
                        // string or unparsable text counts as 0.
                        holdingCoin = Integer.parseInt(coinHolding.getHoldingCoin().replaceAll(",", ""));
                    } catch (NullPointerException | NumberFormatException e) {
                        UcsCredential.logDebug(new Object[0]);
                        holdingCoin = 0;
                    }
                    // the exchange is only possible once the minimum number of coins is held
                    if (holdingCoin >= exchangeMinCoins) {
                        exchangeEnabled = true;
                    }
                }
            }
            if ((dirtyFlags & 0x29L) != 0L) {
                // The host comes from a fixed URI and does not depend on model values; with no
                // model it is null, and that null is passed to String.format.
                String host = model != null ? URI.create("https://members.shop.example/").getHost() : null;
                hostDescription = String.format(descriptionText.getResources().getString(R.string.coin_exchange_description_string_13), host);
            } else {
                hostDescription = null;
            }
            if ((dirtyFlags & 0x23L) != 0L) {
                if (model != null) {
                    ConstantsModel constants = model.constants;
                    // With no constants the amount shows "0"; otherwise it is formatted for the
                    // default locale, so 1500 becomes "1,500" in a US locale.
                    if (constants == null) {
                        exchangeFromValue = "0";
                    } else {
                        exchangeFromValue = NumberFormat.getNumberInstance().format(constants.getExchangeFromCoins());
                    }
                } else {
                    exchangeFromValue = null;
                }
                // The label is formatted even when the model is null, in which case its argument
                // is null.
                exchangeFromLabelText = String.format(exchangeFromLabel.getResources().getString(R.string.coin_exchange_description_string_5), exchangeFromValue);
            } else {
                exchangeFromValue = null;
                exchangeFromLabelText = null;
            }
            if ((dirtyFlags & 0x25L) != 0L && model != null) {
                ConstantsModel constants = model.constants;
                pointsValue = constants == null ? "0" : NumberFormat.getNumberInstance().format(constants.getExchangeToPoints());
            } else {
                pointsValue = null;
            }
        } else {
            exchangeEnabled = false;
            pointsValue = null;
            hostDescription = null;
            exchangeDescription = null;
            exchangeFromValue = null;
            coinHolderTarget = null;
            exchangeToDescription = null;
            pointHolderTarget = null;
            exchangeFromLabelText = null;
        }
        // Each write block reuses the mask of the block that computed its values, so a view is
        // written only when its inputs may have changed.
        if ((dirtyFlags & 0x23L) != 0L) {
            TextViewBindingAdapter.setText(this.exchangeFromText, exchangeFromValue);
            TextViewBindingAdapter.setText(this.exchangeFromLabel, exchangeFromLabelText);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            TextViewBindingAdapter.setText(this.pointsText, pointsValue);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            TextViewBindingAdapter.setText(this.exchangeDescText, exchangeDescription);
            TextViewBindingAdapter.setText(this.exchangeToText, exchangeToDescription);
            // With a null model the listeners here are null and are passed to
            // AppUtils.setClickListener as such.
            AppUtils.setClickListener(coinHolderTarget, this.coinLinkLayout);
            AppUtils.setClickListener(pointHolderTarget, this.exchangeButton);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, hostDescription);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.exchangeButton.setEnabled(exchangeEnabled);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true while any dirty bit is set, that is, until executeBindings() clears
            // them.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the model registered by setModel(); other local ids are ignored.
            return onChangeModel((ConstantsHolder) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(final ConstantsHolder Model, final int fieldId) {
        // Returns true for the five handled ids so the framework schedules a rebind; any other
        // property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

	public final void setModel(ConstantsHolder model) {
		// Registering at local field 0 moves change listening to the new model and routes its
		// notifications to onFieldChange(); the field is then assigned before bit 0x1 is set, so
		// the requested pass reads the new model.
		updateRegistration(0, model);
		this.model = model;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(80);
		requestRebind();
	}
}

/*
 * Keeps the coin exchange screen's views in step with an ExchangeCoinPresenter. setViewModel
 * registers the presenter, its property notifications set bits in mDirtyFlags, and executeBindings
 * reads the presenter and updates only the views whose bits are set. Each tracked property id owns
 * one bit: 1 for the whole presenter, then 2 through 0x80, while 0x100 means rebind everything.
 * Every view test therefore masks its own bit together with 0x100 and 0x1. The three click
 * listeners are cached in fields and repointed at the current presenter on each pass.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.ExchangeCoinPresenter;
import app.util.AppUtils;

import com.prirenia.members.R;
import com.prirenia.members.models.common.CoinModel;
import com.prirenia.members.models.common.ConstantsModel;
import com.prirenia.members.views.customs.PullToRefreshLayout;

import java.text.NumberFormat;

public final class ExchangeCoinBinding extends SearchBinding {
    public final AppCompatTextView mRateTitleView;
    public final TextView mAmountView;
    public final Button mSubmitButton;
    public final TextView mHoldingCoinView;
    public final TextView mSummaryView;
    public final TextView mInputCoinView;
    public final TextView mExchangeToView;
    public final TextView mExchangeFromView;
    public final FrameLayout mPopupLayout;
    public static final SparseIntArray sViewIds;
    public ActionClickListener mRateTitleAction;
    public ActionClickListener mSubmitAction;
    public ActionClickListener mPopupAction;


    static {
        // Views found by resource id rather than by binding tag go into these slots of the 14-slot
        // array built in the constructor.
        SparseIntArray include1 = new SparseIntArray();
        sViewIds = include1;
        include1.put(R.id.pull_to_refresh_layout, 12);
        include1.put(R.id.exchange_coin_popup, 13);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x100, so the
     * first pass still binds every view.
     */
    public long mDirtyFlags = -1;

    public ExchangeCoinBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 14, null, sViewIds));
    }

    private ExchangeCoinBinding(View view, Object[] bindings) {
        // Slots 13, 9 and 12 go to the superclass: slot 12 is the pull-to-refresh layout and slot
        // 13 the popup id from sViewIds.
        super(null, view, (ImageView) bindings[13], (EditText) bindings[9], (PullToRefreshLayout) bindings[12]);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        // Tagged views have their binding tag cleared once they are held in fields.
        rootLayout.setTag(null);
        LinearLayout contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);
        mSubmitButton = (Button) bindings[10];
        mSubmitButton.setTag(null);
        mRateTitleView = (AppCompatTextView) bindings[11];
        mRateTitleView.setTag(null);
        mHoldingCoinView = (TextView) bindings[2];
        mHoldingCoinView.setTag(null);
        mExchangeFromView = (TextView) bindings[3];
        mExchangeFromView.setTag(null);
        mExchangeToView = (TextView) bindings[4];
        mExchangeToView.setTag(null);
        mSummaryView = (TextView) bindings[5];
        mSummaryView.setTag(null);
        mAmountView = (TextView) bindings[6];
        mAmountView.setTag(null);
        mPopupLayout = (FrameLayout) bindings[7];
        mPopupLayout.setTag(null);
        mInputCoinView = (TextView) bindings[8];
        mInputCoinView.setTag(null);
        searchInput.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets new bits for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ExchangeCoinPresenter exchangeCoinPresenter = this.viewModel;
        ActionClickListener buttonAction1;
        ActionClickListener buttonAction;
        ActionClickListener timelineAction;
        String holdingCoin;
        String exchangePoint;
        String amount;
        String exchangeInput;
        String coinText;
        String exchangeCoin;
        String summary;
        boolean submitEnabled;

        // 0x1ff is the union of all nine bits. With none set, every value stays null and no view
        // is touched, since each later test also fails.
        if ((0x1ffL & j) != 0L) {
            // Submit is enabled only when both exchangeText and holdingCoinText are non-empty, and
            // a null presenter leaves it disabled. Bit 0x80 is the change bit for property id 21.
            if ((j & 0x181L) != 0L && exchangeCoinPresenter != null
                    && !TextUtils.isEmpty(exchangeCoinPresenter.exchangeText)
                    && !TextUtils.isEmpty(exchangeCoinPresenter.holdingCoinText)) {
                submitEnabled = true;
            } else {
                submitEnabled = false;
            }
            if ((j & 0x101L) != 0L && exchangeCoinPresenter != null) {
                // Listeners are created once, with kinds 2, 0 and 1, and kept in fields; each pass
                // only points them at the current presenter. With no presenter, all three are null
                // when they are handed to AppUtils.setClickListener.
                timelineAction = mRateTitleAction;
                if (timelineAction == null) {
                    timelineAction = new ActionClickListener(2);
                    mRateTitleAction = timelineAction;
                }
                timelineAction.viewModel = exchangeCoinPresenter;
                buttonAction1 = mSubmitAction;
                if (buttonAction1 == null) {
                    buttonAction1 = new ActionClickListener(0);
                    mSubmitAction = buttonAction1;
                }
                buttonAction1.viewModel = exchangeCoinPresenter;
                buttonAction = mPopupAction;
                if (buttonAction == null) {
                    buttonAction = new ActionClickListener(1);
                    mPopupAction = buttonAction;
                }
                buttonAction.viewModel = exchangeCoinPresenter;
            } else {
                timelineAction = null;
                buttonAction1 = null;
                buttonAction = null;
            }
            if ((j & 0x121L) != 0L && exchangeCoinPresenter != null) {
                // A null exchangeText is shown as an empty string in mInputCoinView.
                coinText = exchangeCoinPresenter.exchangeText;
                if (coinText == null) {
                    coinText = "";
                }
            } else {
                coinText = null;
            }
            if ((j & 0x103L) != 0L && exchangeCoinPresenter != null) {
                // The holding count falls back to "0" when coinInfo is missing or its holding coin
                // text is empty.
                CoinModel coinInfo = exchangeCoinPresenter.coinInfo;
                if (coinInfo != null) {
                    holdingCoin = coinInfo.getHoldingCoin();
                    if (TextUtils.isEmpty(holdingCoin)) {
                        holdingCoin = "0";
                    }
                } else {
                    holdingCoin = "0";
                }
            } else {
                holdingCoin = null;
            }
            if ((j & 0x105L) != 0L) {
                if (exchangeCoinPresenter != null) {
                    // NumberFormat.getNumberInstance uses the default locale, so 10000 shows as
                    // 10,000 in an English locale. A missing constants object shows 0.
                    NumberFormat numberInstance = NumberFormat.getNumberInstance();
                    ConstantsModel constants = exchangeCoinPresenter.constants;
                    exchangeCoin = numberInstance.format(constants != null ? constants.getExchangeFromCoins() : 0);
                } else {
                    exchangeCoin = null;
                }
                // The summary is built even when the presenter is null; in that case the
                // exchangeCoin passed to the resource format is null.
                summary = String.format(mSummaryView.getResources().getString(R.string.coin_exchange_form_string_3), exchangeCoin);
            } else {
                exchangeCoin = null;
                summary = null;
            }
            if ((j & 0x109L) != 0L && exchangeCoinPresenter != null) {
                NumberFormat numberInstance = NumberFormat.getNumberInstance();
                ConstantsModel constants = exchangeCoinPresenter.constants;
                exchangePoint = numberInstance.format(constants != null ? constants.getExchangeToPoints() : 0);
            } else {
                exchangePoint = null;
            }
            if ((j & 0x111L) != 0L && exchangeCoinPresenter != null) {
                // A null exchangeText shows "0" points. Otherwise the text is parsed by parseCoins
                // and scaled by the constants' rate.
                String coin = exchangeCoinPresenter.exchangeText;
                if (coin == null) {
                    amount = "0";
                } else {
                    double coins = ExchangeCoinPresenter.parseCoins(coin == null ? "" : coin);
                    ConstantsModel constants = exchangeCoinPresenter.constants;
                    int exchangeFromCoins;
                    if (constants != null) {
                        exchangeFromCoins = constants.getExchangeFromCoins();
                    } else {
                        exchangeFromCoins = 0;
                    }
                    double fromCoins = exchangeFromCoins;
                    int exchangeToPoints;
                    if (constants != null) {
                        exchangeToPoints = constants.getExchangeToPoints();
                    } else {
                        exchangeToPoints = 0;
                    }
                    // Points are coins divided by exchangeFromCoins, times exchangeToPoints,
                    // truncated toward zero. For example, 250 coins at a rate of 100 coins to 30
                    // points gives 2.5 × 30 = 75, and 150 coins gives 45. Without constants both
                    // factors are 0, so the double result is NaN and the cast yields 0.
                    int points = (int) (coins / fromCoins * exchangeToPoints);
                    amount = NumberFormat.getNumberInstance().format(points);
                }
            } else {
                amount = null;
            }
            if ((j & 0x141L) != 0L && exchangeCoinPresenter != null) {
                // holdingCoinText goes to the inherited searchInput field, not to
                // mHoldingCoinView, which shows coinInfo's count.
                exchangeInput = exchangeCoinPresenter.holdingCoinText;
            } else {
                exchangeInput = null;
            }
        } else {
            timelineAction = null;
            exchangeCoin = null;
            buttonAction1 = null;
            buttonAction = null;
            summary = null;
            holdingCoin = null;
            exchangePoint = null;
            amount = null;
            coinText = null;
            exchangeInput = null;
            submitEnabled = false;
        }

        // Views are written only after every value is computed. Each write repeats its value's
        // mask, so a view changes only when its own property, the presenter (bit 1) or
        // invalidateAll (0x100) is marked.
        if ((j & 0x181L) != 0L) {
            this.mSubmitButton.setEnabled(submitEnabled);
        }
        if ((j & 0x101L) != 0L) {
            AppUtils.setClickListener(buttonAction1, this.mSubmitButton);
            AppUtils.setClickListener(timelineAction, this.mRateTitleView);
            AppUtils.setClickListener(buttonAction, this.mPopupLayout);
        }
        if ((j & 0x103L) != 0L) {
            TextViewBindingAdapter.setText(this.mHoldingCoinView, holdingCoin);
        }
        if ((0x105L & j) != 0L) {
            TextViewBindingAdapter.setText(this.mExchangeFromView, exchangeCoin);
            TextViewBindingAdapter.setText(this.mSummaryView, summary);
        }
        if ((0x109L & j) != 0L) {
            TextViewBindingAdapter.setText(this.mExchangeToView, exchangePoint);
        }
        if ((0x111L & j) != 0L) {
            TextViewBindingAdapter.setText(this.mAmountView, amount);
        }
        if ((j & 0x121L) != 0L) {
            TextViewBindingAdapter.setText(this.mInputCoinView, coinText);
        }
        if ((j & 0x141L) != 0L) {
            TextViewBindingAdapter.setText(this.searchInput, exchangeInput);
        }
    }


    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x100 instead of ORing still marks every view for the next pass, because
            // every mask contains that bit.
            mDirtyFlags = 0X100;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // Only slot 0, the presenter registered in setViewModel, is observed. Returning true tells
        // the framework that a rebind is needed.
        if (localFieldId != 0) {
            return false;
        }

        return onChangeViewModel((ExchangeCoinPresenter) obj, i);

    }


    private boolean onChangeViewModel(ExchangeCoinPresenter exchangeCoinPresenter, int i) {
        // Property id 0 is the framework's notification that every property changed, and it maps
        // to bit 1, which every view mask includes. Each other listed id maps to the one bit that
        // guards its views. Unknown ids return false, so no rebind is scheduled.
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }

            return true;
        } else {
            if (i == 27) {
                synchronized (this) {
                    mDirtyFlags |= 2;
                }

                return true;
            } else {
                if (i == 23) {
                    synchronized (this) {
                        mDirtyFlags |= 4;
                    }
                    return true;
                } else {
                    if (i == 24) {
                        synchronized (this) {
                            mDirtyFlags |= 8;
                        }

                        return true;
                    } else {
                        if (i == 34) {
                            synchronized (this) {
                                mDirtyFlags |= 16;
                            }

                            return true;
                        } else {
                            if (i == 33) {
                                synchronized (this) {
                                    mDirtyFlags |= 32;
                                }

                                return true;
                            } else {
                                if (i == 35) {
                                    synchronized (this) {
                                        mDirtyFlags |= 64;
                                    }

                                    return true;
                                } else {
                                    if (i == 21) {
                                        synchronized (this) {
                                            mDirtyFlags |= 0X80;
                                        }
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public final void setViewModel(ExchangeCoinPresenter viewModel) {
        // Registering slot 0 makes the presenter's property notifications arrive in onFieldChange.
        // It runs before the field is set, and bit 1 then marks every view for the next pass.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies binding id 80 to this binding's listeners, then schedules executeBindings.
        notifyPropertyChanged(80);
        requestRebind();
    }
}

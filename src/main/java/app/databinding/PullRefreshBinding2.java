package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;
import androidx.databinding.DataBindingUtil;
import com.prirenia.members.R;

/**
 * Abstract binding holding the root layout, the PtrFrameLayout and seven included section
 * bindings. The header and footer share ItemSummaryBinding, the list uses BaseItemBinding, and the
 * four button sections share SummaryBinding. All are fixed at construction.
 */
public abstract class PullRefreshBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_SIZE;
    public final LinearLayout rootLayout;
    public final ItemSummaryBinding headerSection;
    public final PtrFrameLayout refreshLayout;
    public final BaseItemBinding listSection;
    public final ItemSummaryBinding footerSection;
    public final SummaryBinding firstButtonSection;
    public final SummaryBinding secondButtonSection;
    public final SummaryBinding thirdButtonSection;
    public final SummaryBinding fourthButtonSection;

    static {
        DEFAULT_SIZE = 0;
    }

    public PullRefreshBinding2(final Object o, final View view, final LinearLayout rootLayout, final ItemSummaryBinding headerSection, final PtrFrameLayout refreshLayout, final BaseItemBinding listSection, final ItemSummaryBinding footerSection, final SummaryBinding firstButtonSection, final SummaryBinding secondButtonSection, final SummaryBinding thirdButtonSection, final SummaryBinding fourthButtonSection) {
        super(o, view, 8);
        this.rootLayout = rootLayout;
        this.headerSection = headerSection;
        this.refreshLayout = refreshLayout;
        this.listSection = listSection;
        this.footerSection = footerSection;
        this.firstButtonSection = firstButtonSection;
        this.secondButtonSection = secondButtonSection;
        this.thirdButtonSection = thirdButtonSection;
        this.fourthButtonSection = fourthButtonSection;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static PullRefreshBinding2 bind(View view) {
        return (PullRefreshBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_weather_top);
    }
}

/*
 * Shows a terms-agreement screen with tappable link spans in two text views; the action button
 * starts disabled. A ShopFragment handler serves as the layout's view model and as the target of
 * every LinkSpanProvider, each built with its own index from 0 to 5. The subtitle is built
 * directly with a SpanBuilder. The title is built through a MultiTypeDelegate whose delegate is
 * then cast to SpanBuilder. Both text views use one shared, lazily created LinkClickMovement as
 * their movement method.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.CheckableItemBinding;
import app.databinding.TermsAgreementBinding;
import app.handlers.LinkSpanProvider;
import app.handlers.ShopFragment;
import app.menu.ToolbarMode;
import app.text.LinkClickMovement;
import app.text.SpanBuilder;
import app.text.entry.LinkEntry;
import app.text.style.LinkStyle;

import com.prirenia.members.R;

import credential.MultiTypeDelegate;

import java.util.Arrays;

public class TPointCooperationFragment extends BaseFragment {

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.VISIBLE_TITLE_CROSS_BUTTON;
    }

    @Override
    public final String getTitle() {
        return getString(R.string.t_point_cooperation_title);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_t_point_cooperation, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the view already inflated in onCreateView.
        CheckableItemBinding binding = (CheckableItemBinding) androidx.databinding.DataBindingUtil.bind(getView());
        Context context = getActivity();
        ShopFragment handler = new ShopFragment(this);
        handler.context = context;
        handler.binding = binding;
        TermsAgreementBinding termsAgreementBinding = (TermsAgreementBinding) binding;
        termsAgreementBinding.setViewModel(handler);
        SpanBuilder spanBuilder = new SpanBuilder();
        // Index 0 is wrapped in a colored LinkStyle. Index 1 below is registered without a style.
        LinkSpanProvider termsLinkProvider = new LinkSpanProvider(handler, 0);
        LinkStyle termsLinkStyle = new LinkStyle(R.color.blue_1, R.color.blue_1, R.color.transparent, termsLinkProvider);
        // Both subtitle entries use the key a, pairing the styled index 0 link with the plain
        // index 1 provider.
        String[] termsKeys = {"a"};
        LinkEntry termsEntry = new LinkEntry();
        termsEntry.target = termsLinkStyle;
        termsEntry.keys = Arrays.asList(termsKeys);
        spanBuilder.entries.add(termsEntry);
        LinkSpanProvider allLinksProvider = new LinkSpanProvider(handler, 1);
        String[] allKeys = {"a"};
        LinkEntry allEntry = new LinkEntry();
        allEntry.target = allLinksProvider;
        allEntry.keys = Arrays.asList(allKeys);
        spanBuilder.entries.add(allEntry);
        TextView subtitleText = binding.subtitleText;
        // Shared movement method, created on first use
        if (LinkClickMovement.instance == null) {
            synchronized (LinkClickMovement.class) {
                if (LinkClickMovement.instance == null) {
                    LinkClickMovement.instance = new LinkClickMovement();
                }
            }
        }
        subtitleText.setMovementMethod(LinkClickMovement.instance);
        // The subtitle text is the resource string prefixed with the inject marker before
        // building.
        binding.subtitleText.setText(spanBuilder.build("<inject/>" + context.getString(R.string.t_point_terms_description)));
        MultiTypeDelegate spanBuilder2 = new MultiTypeDelegate(22);
        // Keys a, b and c each get a styled link with indices 2, 3 and 4. Index 5 is registered
        // below on all three keys.
        spanBuilder2.addEntry(new LinkStyle(R.color.blue_1, R.color.blue_1, R.color.transparent, new LinkSpanProvider(handler, 2)), "a");
        spanBuilder2.addEntry(new LinkStyle(R.color.blue_1, R.color.blue_1, R.color.transparent, new LinkSpanProvider(handler, 3)), "b");
        spanBuilder2.addEntry(new LinkStyle(R.color.blue_1, R.color.blue_1, R.color.transparent, new LinkSpanProvider(handler, 4)), "c");
        spanBuilder2.addEntry(new LinkSpanProvider(handler, 5), "a", "b", "c");
        // The delegate must be a SpanBuilder, or this cast throws.
        SpanBuilder spanBuilder3 = (SpanBuilder) spanBuilder2.delegate;
        TextView titleText = binding.titleText;
        // Same lazy creation as for the subtitle. Whichever block runs first creates the instance
        // and the other reuses it.
        if (LinkClickMovement.instance == null) {
            synchronized (LinkClickMovement.class) {
                if (LinkClickMovement.instance == null) {
                    LinkClickMovement.instance = new LinkClickMovement();
                }
            }
        }
        titleText.setMovementMethod(LinkClickMovement.instance);
        binding.titleText.setText(spanBuilder3.build("<inject/>" + context.getString(R.string.t_point_agreement_matters_content)));
        // The button starts disabled, and nothing in this method enables it. The checkbox listener
        // is built around the handler.
        binding.actionButton.setEnabled(false);
        binding.checkBox.setOnCheckedChangeListener(new com.google.android.material.chip.a_2(handler, 1));
    }
}

/*
 * Hosts a tab strip and a view pager of article lists, opened at a tab chosen through newInstance.
 * newInstance stores OperationTypes.c of the requested position under first_list_type.
 * onViewCreated reads that value back and sets the pager's current item after the adapter and tab
 * strip are connected. When destroyed, it requests the unread count on the io scheduler and hands
 * each mapped value to a MultiCallback on the shared AppState, registering the subscription with
 * RxRegistry instead of keeping it here.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.databinding.TabLayoutBinding;
import app.handlers.ArticlePagerAdapter;
import app.handlers.InformationListPresenter2;
import app.handlers.UcsCredential;
import app.handlers.MemberRequestCallbacks;
import app.menu.ToolbarMode;
import app.rx.RxRegistry;
import app.types.OperationTypes;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.sharedobjects.AppState;
import com.prirenia.members.sharedobjects.MultiCallback;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class InformationTopListFragment extends BaseFragment {

    public InformationListPresenter2 listPresenter;

    /**
     * onViewCreated uses the stored converted value directly as the pager index.
     */
    public static InformationTopListFragment newInstance(int initialTabPosition) {
        Bundle args = new Bundle();
        args.putInt("first_list_type", OperationTypes.c(initialTabPosition));
        InformationTopListFragment fragment = new InformationTopListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_information_top_list, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A debug log call with an empty argument array.
        Object[] objArr = new Object[0];
        UcsCredential.logDebug(objArr);
        // Refresh the unread count into the shared state, ignoring errors
        Observable unreadCountObservable = MembersApplication.instance.connectivity.getApis().fetchUnreadCount()
                .onErrorResumeNext(Observable.empty()).subscribeOn(Schedulers.io()).map(new MemberRequestCallbacks(0));
        // Because errors become an empty stream, the MultiCallback gets no value on failure and no
        // error is raised; MemberRequestCallbacks(0) maps each response first.
        AppState appState = MembersApplication.getSharedObjects();
        // The subscription is handed to RxRegistry; this method keeps no reference to it.
        RxRegistry.register(unreadCountObservable.subscribe(new MultiCallback(appState, 25)));
    }

    @Override
    public final void onViewCreated(View containerView, Bundle savedInstanceState) {
        super.onViewCreated(containerView, savedInstanceState);

        // getArguments() must be non-null here, which holds when the fragment is built through
        // newInstance.
        int initialTabPosition = getArguments().getInt("first_list_type");
        TabLayoutBinding tabLayoutBinding = (TabLayoutBinding) androidx.databinding.DataBindingUtil.bind(getView());
        FragmentActivity activity = getActivity();
        FragmentManager supportFragmentManager = getChildFragmentManager();

        InformationListPresenter2 listPresenter = new InformationListPresenter2(this);
        ArticlePagerAdapter articlePagerAdapter = new ArticlePagerAdapter(supportFragmentManager, activity);

        tabLayoutBinding.viewPager.setAdapter(articlePagerAdapter);
        // The tab strip is bound only after the pager has its adapter, and the initial item is set
        // last.
        tabLayoutBinding.tabLayout.setViewPager(tabLayoutBinding.viewPager);
        tabLayoutBinding.viewPager.setCurrentItem(initialTabPosition);


        this.listPresenter = listPresenter;
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.VISIBLE_TITLE_TAB_CROSS_BUTTON;
    }

    @Override
    public final String getTitle() {
        return "";
    }
}

package app.handlers;

import android.content.Context;

import com.prirenia.members.models.common.InformationNewModel;

/**
 * Presenter of one news popup page (NewsNotificationFragment): the news item it shows and the
 * screen's context.
 */
public final class InformationDetailPresenter extends PullRefreshPresenter2 {
    public Context context;
    public InformationNewModel model;

    public InformationDetailPresenter(FragmentCallback host) {
        super(host);
    }
}

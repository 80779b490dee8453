package app.handlers;

/**
 * Presenter of the information top screen (the tab pager of news, information and campaigns).
 * The pages load their own lists; this one only gives the screen its host.
 */
public final class InformationListPresenter2 extends PullRefreshPresenter2 {

    public InformationListPresenter2(FragmentCallback host) {
        super(host);
    }
}

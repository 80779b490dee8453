/*
 * Holds a ConstantsModel in a PullRefreshPresenter2 subclass and adds no behaviour.
 */
package app.handlers;

import com.prirenia.members.models.common.ConstantsModel;

final public class ConstantsHolder extends PullRefreshPresenter2 {
    public ConstantsModel constants;
}

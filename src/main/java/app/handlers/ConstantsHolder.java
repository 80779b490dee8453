package app.handlers;

import com.prirenia.members.models.common.ConstantsModel;

/**
 * Holds the constants model in a public field and nothing more.
 */
final public class ConstantsHolder extends BasePresenter {
    public ConstantsModel constants;
}

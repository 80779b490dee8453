/*
 * Java Predicate whose test depends on mode. Mode 0 checks a MemberPage's path against a string;
 * any other mode compares a ShopListController flag with a ShopModel.
 */
package app.callbacks;

import com.prirenia.members.models.common.ShopModel;

import java.util.function.Predicate;

import app.handlers.ShopListController;

public final class MatchPredicate implements Predicate
{
    public final int mode;
    public final Object value;
    
    public MatchPredicate(final Object value, final int mode) {
        this.mode = mode;
        this.value = value;
    }
    
    @Override
    public final boolean test(final Object o) {
        switch (this.mode) {
            default: {
                final ShopModel shopModel = (ShopModel)o;
                // True when isPaged and isSmallFC are both true or both false.
                return ((ShopListController)this.value).isPaged == shopModel.isSmallFC();
            }
            case 0: {
                // Exact, case-sensitive comparison; a null value yields false.
                return ((MemberPage)o).path.equals((String)this.value);
            }
        }
    }
}

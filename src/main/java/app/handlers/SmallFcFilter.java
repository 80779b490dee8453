/*
 * Predicate that keeps shop models whose isSmallFC is true; input that is not a ShopModel throws
 * ClassCastException.
 */
package app.handlers;

import com.prirenia.members.models.common.ShopModel;

import java.util.function.Predicate;

public final class SmallFcFilter implements Predicate {
    @Override public final boolean test(Object obj) {
        return ((ShopModel) obj).isSmallFC();
    }
}

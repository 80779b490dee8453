/*
 * Maps a top-contents item's category id to its display name by scanning the category list held in
 * the application's shared objects, and exposes the result to data binding.
 */
package app.mypage;

import androidx.databinding.BaseObservable;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.models.common.CategoryModel;
import com.prirenia.members.models.common.TopContentsModel;
import com.prirenia.members.models.service.MsaCategoriesModel;

import java.util.Iterator;
import java.util.List;

public final class CategoryLabelBinding extends BaseObservable {
    public final TopContentsModel contents;

    public CategoryLabelBinding(TopContentsModel contents) {
        this.contents = contents;
    }

    // Looks up the display name of the content's category; empty when it is not known.
    public String resolveCategoryName() {
        String category = contents.getCategory();
        if (category != null) {
            MsaCategoriesModel catalog = MembersApplication.getSharedObjects().categories;
            // A missing catalog and a missing list both end at the empty-string return below, as
            // does a null category id.
            List list = catalog == null ? null : catalog.getCategoryModelList();
            List items = list;
            if (list == null) {
                return "";
            }
            Iterator iter = items.iterator();
            while (iter.hasNext()) {
                // Linear scan where the first matching id wins; for example, category "3" over
                // entries with ids "1" and "3" returns the second entry's name, and no match
                // returns "".
                CategoryModel entry = (CategoryModel) iter.next();
                String entryId = entry.getCategoryId();
                if (entryId.equals(category)) {
                    return entry.getCategoryName();
                }
            }
        }
        return "";
    }
}

/*
 * One ArrayAdapter renders four row layouts, chosen by a fixed kind. Kind 0 shows TopContentsModel
 * articles, 1 information info rows, 2 information news rows with tags, and 3 or any other value
 * shop names. Each branch stores the data binding as the root view's tag on inflation and reads it
 * back when a view is recycled. A recycled view must therefore come from an adapter of the same
 * kind. Kinds 1 and 2 show their divider only on the last row.
 */
package app.handlers;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.callbacks.TagMap;
import app.databinding.InformationBaseBinding;
import app.databinding.InformationBinding;
import app.databinding.InformationItemBinding;
import app.databinding.NewsItemBinding;
import app.databinding.TextBinding2;
import app.databinding.TopContentsBinding;
import models.Tag2;

import com.prirenia.members.R;
import com.prirenia.members.models.common.InformationInfoModel;
import com.prirenia.members.models.common.InformationNewModel;
import com.prirenia.members.models.common.ShopModel;
import com.prirenia.members.models.common.TopContentsModel;
import com.prirenia.members.views.customs.TagView;

import java.util.ArrayList;
import java.util.List;

public final class MultiTypeListAdapter extends ArrayAdapter {
    /**
     * Every getView branch inflates through this field.
     */
    public LayoutInflater inflater;
    /**
     * Values 0, 1 and 2 come from the four-argument constructor, and 3 from the two-argument one.
     */
    public final int kind;

    // The inflater is assigned by the caller for this constructor.
    public MultiTypeListAdapter(Context context, int i, List list, int i2) {
        super(context, i, list);
        this.kind = i2;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        switch (this.kind) {
            case 0:
                TopContentsBinding topContentsBinding;
                if (view == null) {
                    topContentsBinding = (TopContentsBinding) androidx.databinding.DataBindingUtil.inflate(this.inflater, R.layout.item_article, viewGroup, false);
                    // Keeping the binding as the tag lets the recycle branch reuse it instead of
                    // inflating again.
                    topContentsBinding.getRoot().setTag(topContentsBinding);
                } else {
                    // A recycled view must carry a TopContentsBinding tag, or this cast fails.
                    topContentsBinding = (TopContentsBinding) view.getTag();
                }
                topContentsBinding.setModel((TopContentsModel) getItem(i));
                return topContentsBinding.getRoot();
            case 1:
                InformationInfoModel informationInfoModel = (InformationInfoModel) getItem(i);
                InformationBaseBinding informationBaseBinding;
                if (view == null) {
                    informationBaseBinding = (InformationBaseBinding) androidx.databinding.DataBindingUtil.inflate(this.inflater, R.layout.item_information_info, viewGroup, false);
                    informationBaseBinding.getRoot().setTag(informationBaseBinding);
                } else {
                    informationBaseBinding = (InformationBaseBinding) view.getTag();
                }
                // The inflated binding is cast to its InformationItemBinding subtype so the model
                // can be set.
                InformationItemBinding informationItemBinding = (InformationItemBinding) informationBaseBinding;
                informationItemBinding.setInfo(informationInfoModel);
                // 0 is VISIBLE and 4 is INVISIBLE. With 5 rows only position 4 shows the divider,
                // and the other rows keep its space.
                informationBaseBinding.divider.setVisibility(i == getCount() + (-1) ? 0 : 4);
                return informationBaseBinding.getRoot();
            case 2:
                InformationNewModel informationNewModel = (InformationNewModel) getItem(i);
                InformationBinding informationBinding;
                if (view == null) {
                    informationBinding = (InformationBinding) androidx.databinding.DataBindingUtil.inflate(this.inflater, R.layout.item_information_news, viewGroup, false);
                    informationBinding.getRoot().setTag(informationBinding);
                } else {
                    informationBinding = (InformationBinding) view.getTag();
                }
                NewsItemBinding newsItemBinding = (NewsItemBinding) informationBinding;
                newsItemBinding.setInformation(informationNewModel);
                // A null item still has its binding set, but tag rebuilding and the divider update
                // are skipped, so a recycled row keeps its earlier tags and divider.
                if (informationNewModel != null) {
                    informationBinding.tagView.removeAllViews();
                    TagView tagView = informationBinding.tagView;
                    String tag = informationNewModel.getTag();
                    ArrayList tagList = new ArrayList();
                    // The tag string is split on commas and each part is looked up in TagMap.tags,
                    // so "a,b" gives two lookups. A null or empty tag string adds nothing.
                    if (!TextUtils.isEmpty(tag)) {
                        String[] parts = tag.split(",", 0);
                        if (parts.length != 0) {
                            for (String part : parts) {
                                tagList.add((Tag2) TagMap.tags.get(part));
                            }
                        }
                    }
                    // The tag list is replaced rather than appended to, so each bind starts from
                    // an empty set.
                    tagView.tags = new ArrayList();
                    // With no tags, layoutTags runs once here and again after the empty addAll
                    // below.
                    if (tagList.isEmpty()) {
                        tagView.layoutTags();
                    }
                    tagView.tags.addAll(tagList);
                    tagView.layoutTags();
                    informationBinding.divider.setVisibility(i == getCount() + (-1) ? 0 : 4);
                }
                return informationBinding.getRoot();
            default:
                TextBinding2 textBinding2;
                if (view == null) {
                    textBinding2 = (TextBinding2) androidx.databinding.DataBindingUtil.inflate(this.inflater, R.layout.item_mypage_myshop, viewGroup, false);
                    textBinding2.getRoot().setTag(textBinding2);
                } else {
                    textBinding2 = (TextBinding2) view.getTag();
                }
                // The default kind binds only the shop name of a ShopModel row.
                textBinding2.setText(((ShopModel) getItem(i)).getShopName());
                return textBinding2.getRoot();
        }
    }

    /**
     * Builds kind 3 for shop rows and takes the inflater from the context, so the caller needs no
     * setup.
     */
    public MultiTypeListAdapter(Context context, List list) {
        super(context, R.layout.item_mypage_myshop, list);
        this.kind = 3;
        this.inflater = LayoutInflater.from(context);
    }
}

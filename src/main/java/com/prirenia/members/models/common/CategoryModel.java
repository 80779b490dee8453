package com.prirenia.members.models.common;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A home category tab read from a "data" element; selected is the tab state on screen only.
 */
@Root(name = "data", strict = false)
public class CategoryModel implements Serializable {

    @Element(name = "category_id")
    private String categoryId;

    @Element(name = "category_name", required = false)
    private String categoryName;

    private boolean selected;

    public CategoryModel() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

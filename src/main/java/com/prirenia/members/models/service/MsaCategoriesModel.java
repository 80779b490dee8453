/*
 * Holds a CategoryModel list read by Simple XML from the "result" element under a "response" root.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.CategoryModel;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * With strict = false, elements the class does not declare are ignored instead of failing the
 * read.
 */
@Root(name = "response", strict = false)
public class MsaCategoriesModel extends MsaResponseModel {

    @ElementList(name = "result", required = false)
    private List<CategoryModel> categoryModelList;

    public MsaCategoriesModel() {
    }

    public MsaCategoriesModel(List<CategoryModel> categoryModelList) {
        this.categoryModelList = categoryModelList;
    }

    public List<CategoryModel> getCategoryModelList() {
        return categoryModelList;
    }
}

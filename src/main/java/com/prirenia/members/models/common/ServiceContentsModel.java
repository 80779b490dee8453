/*
 * One service category read from a service_category element: an optional name and an optional list
 * of services. Unknown children are ignored because the root is not strict, and absent elements
 * leave the fields null.
 */
package com.prirenia.members.models.common;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "service_category", strict = false)
public class ServiceContentsModel implements Serializable {

    @Element(name = "category_name", required = false)
    private String categoryName;

    /**
     * Not inline, so the services sit inside a services wrapper element; when it is absent the
     * list is null rather than empty.
     */
    @ElementList(name = "services", required = false)
    private List<ServiceModel> serviceList;

    public ServiceContentsModel() {
    }

    public ServiceContentsModel(String categoryName, List<ServiceModel> serviceList) {
        this.categoryName = categoryName;
        this.serviceList = serviceList;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<ServiceModel> getServiceList() {
        return serviceList;
    }
}

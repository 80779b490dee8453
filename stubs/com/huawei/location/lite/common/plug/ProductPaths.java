/*
 * Stand-in for the annotation of the HUAWEI location SDK that lists, on a ProductId field, the
 * class names of that product's plugins.
 */
package com.huawei.location.lite.common.plug;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ProductPaths {
    String[] paths();
}

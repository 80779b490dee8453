/*
 * Stand-in for com.huawei.agconnect.https.annotation.Field of HUAWEI AppGallery Connect: names
 * the JSON key of an annotated field (blank for the field's own name).
 */
package com.huawei.agconnect.https.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Field {
    String value() default "";
}

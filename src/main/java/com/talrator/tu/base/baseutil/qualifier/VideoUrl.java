/*
 * Marker annotation kept at runtime for reflection and included in generated Javadoc.
 */
package com.talrator.tu.base.baseutil.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface VideoUrl {
}

package com.evlaza.library_comres.utils;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only marker the code carries on a few classes and API methods; it has no effect at run
 * time.
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface Different {
}

package com.evlaza.library_comres.utils;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class or member that code shrinking must keep under its name: the entry points that
 * host apps and the web pages call.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NotProguard {
}

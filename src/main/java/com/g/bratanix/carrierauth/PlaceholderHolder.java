/*
 * Declares an empty final class with no fields or methods.
 */
package com.g.bratanix.carrierauth;

public final class PlaceholderHolder {
}

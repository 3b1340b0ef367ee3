/*
 * Orders OptionItem objects alphabetically by name, ignoring case; any other argument type fails
 * with a ClassCastException.
 */
package com.appodeal.ads.utils;

import java.util.Comparator;

public final class NameComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        OptionItem item1 = (OptionItem) o1;
        OptionItem item2 = (OptionItem) o2;
        return item1.name.compareToIgnoreCase(item2.name);
    }
}

/*
 * Holds one selectable option with its name, title and numeric attributes. Equality and hashCode
 * both use only the title, so items with the same title but different names count as equal.
 */
package com.appodeal.ads.utils;

import java.util.Objects;

public final class OptionItem {
    public final int rank;
    public final int priority;
    public final String name;
    public final String title;
    public final int version;
    public final double score;
    public final boolean active;

    /**
     * The two string arguments are parsed as numbers, so non-numeric text throws
     * NumberFormatException.
     */
    public OptionItem(String name, String title, String rank, int priority, String version, int score, boolean active) {
        this.rank = priority;
        this.priority = score;
        this.name = name;
        this.title = title;
        this.version = Integer.parseInt(rank);
        this.score = Double.parseDouble(version);
        this.active = active;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OptionItem that = (OptionItem) o;
        return Objects.equals(title, that.title);
    }

    @Override
    public final int hashCode() {
        return title != null ? title.hashCode() : 0;
    }
}

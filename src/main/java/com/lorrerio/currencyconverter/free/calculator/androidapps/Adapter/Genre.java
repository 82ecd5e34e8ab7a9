/*
 * Adds a group-level icon to the title and item list that ExpandableGroup keeps. The icon is
 * separate from each Artist's own icon.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter;

import androidx.annotation.Keep;

import java.util.List;

import expandable.model.ExpandableGroup;

/**
 * One group of the unit page (Common, Engineering, ...): a title, its units and an icon.
 */
@Keep
public class Genre extends ExpandableGroup<Artist> {
    public final int icon;

    public Genre(String title, List<Artist> items, int icon) {
        super(title, items);
        this.icon = icon;
    }
}

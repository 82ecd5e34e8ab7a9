/*
 * Holds the three views of one artist row in the expandable list (name text, one-letter text and
 * icon), found once from the inflated item view so binding code fills them through plain setters.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.lorrerio.currencyconverter.free.calculator.androidapps.R;

import expandable.viewholder.ChildViewHolder;

/**
 * ArtistViewHolder for the Artist Child View
 */
@Keep
public class ArtistViewHolder extends ChildViewHolder {

    public TextView letter;
    public TextView childTextView;
    public ImageView icon;

    /**
     * The item view must come from a layout that has these three ids; otherwise findViewById
     * returns null and the setters below throw.
     */
    public ArtistViewHolder(View itemView) {
        super(itemView);
        childTextView = itemView.findViewById(R.id.list_item_artist_name);
        letter = itemView.findViewById(R.id.Letters);
        icon = itemView.findViewById(R.id.icons);
    }

    public void setArtistName(String name) {
        childTextView.setText(name);
    }

    public void setLetter(String text) {
        letter.setText(text);
    }

    public void setIcon(int iconRes) {
        icon.setImageResource(iconRes);
    }


}

/*
 * Fills one artist row after a delay. It reads the artist at childIndex from the group into the
 * adapter's shared artist field, then sets name, first letter and icon on the holder and attaches
 * a click listener. Last, it shows or hides the row's native ad frame. GenreAdapter posts it to a
 * Handler once its first-time binding mode has ended.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter;

import android.view.View;

import com.dev.bytes.adsmanager.ADUnitPlacements;
import com.lorrerio.currencyconverter.free.calculator.androidapps.R;

import app.ads.helper.AdExtensions;

import expandable.model.ExpandableGroup;

import app.history.adapter.NullMapper;

public class ChildBindRunnable implements Runnable {

    public final GenreAdapter adapter;
    public final ExpandableGroup group;
    public final int childIndex;
    public final ArtistViewHolder holder;

    public ChildBindRunnable(
            GenreAdapter adapter,
            ExpandableGroup group,
            int childIndex,
            ArtistViewHolder holder) {
        this.adapter = adapter;
        this.group = group;
        this.childIndex = childIndex;
        this.holder = holder;
    }

    @Override
    public void run() {
        // This writes adapter.artist, which the adapter and the click listener also overwrite, so
        // the field holds whichever row was bound or clicked last.
        adapter.artist = (Artist) ((Genre) group).getItems().get(childIndex);
        holder.setArtistName(adapter.artist.getName());
        // substring(0, 1) needs a non-empty name; an empty name throws
        // StringIndexOutOfBoundsException.
        holder.setLetter(adapter.artist.getName().substring(0, 1));
        holder.setIcon(adapter.artist.getIcon());
        holder.itemView.setOnClickListener(new ChildClickListener(this));

        //  ADS MANGER

        if (adapter.artist.getName().equals(adapter.myContext.getString(R.string.Cooking)) && childIndex == 8) {
            holder.itemView.findViewById(R.id.ad_frame_rv_layout).setVisibility(View.VISIBLE);
            AdExtensions.NativeAds.loadNativeAd(
                    adapter.myContext,
                    holder.itemView.findViewById(R.id.ad_frame_rv_layout),
                    R.layout.native_ad_layout,
                    ADUnitPlacements.MM_LIST_NATIVE_AD,
                    true,
                    NullMapper.INSTANCE,
                    null,
                    null, null);
        } else {
            // Holders are recycled, so the frame is hidden explicitly; a holder that showed the ad
            // at child 8 would otherwise keep it visible in another row.
            holder.itemView.findViewById(R.id.ad_frame_rv_layout).setVisibility(View.GONE);
        }


    }
}

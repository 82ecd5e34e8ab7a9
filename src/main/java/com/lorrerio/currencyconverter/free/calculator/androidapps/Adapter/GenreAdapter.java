/*
 * Binds an expandable list whose groups are cast to Genre and whose children are cast to Artist,
 * inflating a genre row per group and an artist row per child. The isFirstTime flag chooses how
 * children bind: while it is true each child is filled at once, and after the row named by the
 * Cooking string is bound it turns false, so later child binds are deferred 500 ms through
 * ChildBindRunnable. Both paths share the artist field and post the tapped name on EventBus.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.bytes.adsmanager.ADUnitPlacements;
import com.lorrerio.currencyconverter.free.calculator.androidapps.R;

import app.ads.helper.AdExtensions;

import expandable.ExpandableRecyclerViewAdapter;
import expandable.model.ExpandableGroup;

import app.history.adapter.GenreViewHolder;
import app.history.adapter.NullTransformer;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Custom expandable list adapter for displaying Genres and Artist data
 */
@Keep
public class GenreAdapter extends ExpandableRecyclerViewAdapter<GenreViewHolder, ArtistViewHolder> {

    public Artist artist;
    public Context myContext;
    /**
     * The Boolean is boxed, so a null value makes the !isFirstTime check throw
     * NullPointerException on unboxing.
     */
    public Boolean isFirstTime;

    public GenreAdapter(List<? extends ExpandableGroup> groups, Context myContext, Boolean isFirstTime) {
        super(groups);
        this.myContext = myContext;
        this.isFirstTime = isFirstTime;
    }

    @Override
    public GenreViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_genre, parent, false);
        return new GenreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition, List payloads) {
        super.onBindViewHolder(holder, flatPosition, payloads);
    }

    @Override
    public ArtistViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_artist, parent, false);
        return new ArtistViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(final ArtistViewHolder holder, final int flatPosition, final ExpandableGroup group, final int childIndex) {
        if (!isFirstTime) {
            // A new Handler on the calling thread's looper runs the bind after 500 ms; until then
            // the recycled holder keeps what it showed before.
            final Handler handler = new Handler();
            handler.postDelayed(new ChildBindRunnable(
                    this,
                    group,
                    childIndex,
                    holder
            ), 500);
        } else {
            artist = (Artist) ((Genre) group).getItems().get(childIndex);
            holder.setArtistName(artist.getName());
            holder.setLetter(artist.getName().substring(0, 1));
            holder.setIcon(artist.getIcon());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The artist is read again at click time because later binds overwrite the
                    // artist field.
                    artist = (Artist) ((Genre) group).getItems().get(childIndex);
                    EventBus.getDefault().post(artist.getName());
                }
            });

            // The ad slot appears only for the Cooking-named artist at child index 8; every other
            // row hides the frame, so a recycled holder doesn't carry the ad over.
            if (artist.getName().equals(myContext.getString(R.string.Cooking)) && childIndex == 8) {
                holder.itemView.findViewById(R.id.ad_frame_rv_layout).setVisibility(View.VISIBLE);
                AdExtensions.NativeAds.loadNativeAd(
                        myContext,
                        holder.itemView.findViewById(R.id.ad_frame_rv_layout),
                        R.layout.native_ad_layout,
                        ADUnitPlacements.MM_LIST_NATIVE_AD,
                        false,
                        NullTransformer.INSTANCE,
                        null,
                        null, null);
            } else {
                holder.itemView.findViewById(R.id.ad_frame_rv_layout).setVisibility(View.GONE);
            }
            // The switch to delayed binding happens once the Cooking-named artist is bound at any
            // index, and nothing in this class sets the flag back to true.
            if (artist.getName().equals(myContext.getString(R.string.Cooking))) {
                this.isFirstTime = Boolean.FALSE;

            }
        }
    }


    @Override
    public void onBindGroupViewHolder(GenreViewHolder holder, int flatPosition, ExpandableGroup group) {
        // Groups that are not Genre leave the title unset, so a recycled holder keeps its old
        // title.
        if (group instanceof Genre) {
            holder.genreTitle.setText(group.getTitle());
        }
    }
}

/*
 * Builds a UnitFragment's genre list, fully expanded, then requests a native ad for non-premium
 * users and hides the loading spinner. It creates a GenreAdapter from makeGenres(), stores it on
 * the fragment, attaches the given layout manager to rvLayout and expands every collapsed group;
 * only then does it set the adapter. All state is read through owner.fragment and owner.rootView.
 * A null rvLayout, adapter group list or context throws before the later steps run, so in that
 * case neither the ad request nor the spinner hiding happens.
 */
package app.ids;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.PreferenceStore;
import app.ads.helper.AdExtensions;

import com.dev.bytes.adsmanager.ADUnitPlacements;
import com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter.GenreAdapter;
import com.lorrerio.currencyconverter.free.calculator.androidapps.R;
import com.lorrerio.currencyconverter.free.calculator.androidapps.UnitFragment;

import expandable.ExpandableRecyclerViewAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GenreSetupAdRunnable implements Runnable {
  public final LinearLayoutManager layoutManager;
  public final UnitFragmentHost owner;

  @Override
  public void run() {
    UnitFragment fragment = this.owner.fragment;
    // Replaces any adapter the fragment held before; later steps reread it from the fragment
    // field, not a local.
    fragment.genreAdapter = new GenreAdapter(fragment.makeGenres(), this.owner.fragment.getMyContext(), Boolean.valueOf(true));
    RecyclerView rvLayout = this.owner.fragment.rvLayout;
    if (rvLayout == null) {
      throw new NullPointerException();
    }
    rvLayout.setLayoutManager(this.layoutManager);
    ExpandableRecyclerViewAdapter genreAdapter = this.owner.fragment.genreAdapter;
    List groups = genreAdapter != null ? genreAdapter.getGroups() : null;
    if (groups == null) {
      throw new NullPointerException();
    }
    // Expand every group that is still collapsed
    for (int groupIndex = groups.size() - 1; groupIndex >= 0; groupIndex--) {
      // Only groups reported as collapsed are toggled, so a group that is already open stays open;
      // with three groups and group 1 already open, the loop visits 2, 1, 0 and toggles only 2 and
      // 0.
      ExpandableRecyclerViewAdapter adapter = this.owner.fragment.genreAdapter;
      if (adapter == null) {
        throw new NullPointerException();
      }
      if (!adapter.isGroupExpanded(groupIndex)) {
        adapter = this.owner.fragment.genreAdapter;
        if (adapter == null) {
          throw new NullPointerException();
        }
        adapter.toggleGroup(groupIndex);
      }
    }
    UnitFragment current = this.owner.fragment;
    rvLayout = current.rvLayout;
    if (rvLayout == null) {
      throw new NullPointerException();
    }
    // The adapter is attached after the expansion loop, so the RecyclerView receives it with every
    // group already open.
    rvLayout.setAdapter(current.genreAdapter);
    Context myContext = this.owner.fragment.getMyContext();
    if (myContext == null) {
      // A null context fails the Kotlin parameter check, which throws, so the premium lookup never
      // gets a null context.
      Intrinsics.checkNotNullParameter(myContext, "context");
      throw null;
    }
    // Native ad only for non-premium users
    if (!PreferenceStore.getBoolean(new PreferenceStore(myContext), "is_premium", false, 2)) {
      // The ad is placed in the ad_frame view under the owner's root view using native_ad_layout;
      // both shared callbacks only log a loaded or failed ad.
      AdExtensions.NativeAds.loadNativeAd(this.owner.fragment.getMyContext(), this.owner.rootView.findViewById(ResourceIds.ad_frame), R.layout.native_ad_layout, ADUnitPlacements.MM_IMAGES_NATIVE_AD, true, AdLoadedCallback.INSTANCE, null, AdLoadErrorCallback.INSTANCE, null);
    }
    ProgressBar progressBar = this.owner.rootView.findViewById(ResourceIds.progressbar_unit);
    // The progress bar is hidden whether or not an ad was requested.
    progressBar.setVisibility(View.GONE);
  }

  public GenreSetupAdRunnable(UnitFragmentHost owner, LinearLayoutManager linearLayoutManager) {
    this.owner = owner;
    this.layoutManager = linearLayoutManager;
  }
}

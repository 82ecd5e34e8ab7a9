/*
 * Builds a UnitFragment's genre list with every group expanded, without any ad or spinner
 * handling. It creates a GenreAdapter from makeGenres(), stores it on owner.fragment, attaches the
 * given layout manager to rvLayout, expands each collapsed group and only then sets the adapter on
 * rvLayout.
 */
package app.ids;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter.GenreAdapter;
import com.lorrerio.currencyconverter.free.calculator.androidapps.UnitFragment;

import expandable.ExpandableRecyclerViewAdapter;

import java.util.List;


public final class GenreSetupRunnable implements Runnable {
  public final LinearLayoutManager layoutManager;
  public final UnitFragmentHost owner;

  @Override
  public void run() {
    UnitFragment fragment = this.owner.fragment;
    fragment.genreAdapter = new GenreAdapter(fragment.makeGenres(), this.owner.fragment.getMyContext(), Boolean.valueOf(true));
    RecyclerView rvLayout = this.owner.fragment.rvLayout;
    if (rvLayout == null) {
      throw new NullPointerException();
    }
    rvLayout.setLayoutManager(this.layoutManager);
    ExpandableRecyclerViewAdapter genreAdapter = this.owner.fragment.genreAdapter;
    // A null adapter and a null group list both end in the same NullPointerException.
    List groups = genreAdapter != null ? genreAdapter.getGroups() : null;
    if (groups == null) {
      throw new NullPointerException();
    }
    // Expand every group that is still collapsed
    for (int groupIndex = groups.size() - 1; groupIndex >= 0; groupIndex--) {
      // The loop walks from the last group down to 0, toggling only the groups that are not yet
      // expanded.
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
    // The adapter is set last, so the RecyclerView first sees groups that are already expanded.
    rvLayout.setAdapter(current.genreAdapter);
  }

  public GenreSetupRunnable(UnitFragmentHost owner, LinearLayoutManager linearLayoutManager) {
    this.owner = owner;
    this.layoutManager = linearLayoutManager;
  }
}

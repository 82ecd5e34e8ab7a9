/*
 * Maps RecyclerView flat positions onto group and child slots through ExpandableList, which holds
 * the groups and their per-group expanded flags. Each group view holder gets this adapter as its
 * listener when it is created. onGroupClick and toggleGroup flip a flag and report the affected
 * row span to the RecyclerView. Subclasses only create and bind the two holder kinds. The flags
 * can be saved to a Bundle and restored from it, but only when the saved array's length matches
 * the current group count.
 */
package expandable;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import expandable.listener.GroupExpandCollapseListener;
import expandable.listener.OnGroupClickListener;
import expandable.model.ExpandableGroup;
import expandable.model.ExpandableList;
import expandable.model.ExpandableListPosition;
import expandable.viewholder.ChildViewHolder;
import expandable.viewholder.ExpandableGroupViewHolder;

/**
 * RecyclerView adapter over a list of groups, each shown as a header row followed, while the group
 * is expanded, by one row per item. Positions are flat positions in that list of rows. A tap on a
 * header toggles its group.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends ExpandableGroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements GroupExpandCollapseListener, OnGroupClickListener {

    private static final String EXPAND_STATE_MAP = "expandable_recyclerview_adapter:expand_state_map";

    protected final ExpandableList expandableList;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.expandableList = new ExpandableList(groups);
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows report ExpandableListPosition.GROUP from getItemViewType; every other type
        // gets a child holder.
        if (viewType == ExpandableListPosition.GROUP) {
            GVH gvh = onCreateGroupViewHolder(parent, viewType);
            // Group holders get this adapter, an OnGroupClickListener, as their listener; child
            // holders get none.
            gvh.listener = this;
            return gvh;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Resolves the flat position to a group index and, for child rows, the item index within
        // that group.
        ExpandableListPosition listPos = expandableList.getPosition(position);
        ExpandableGroup group = expandableList.groups.get(listPos.groupPos);
        if (listPos.type == ExpandableListPosition.GROUP) {
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, listPos.childPos);
        }
    }

    /** Rows of all groups: one per group plus the items of the expanded ones. */
    @Override
    public int getItemCount() {
        int count = 0;
        // Two groups of 3 items with only the first expanded give 4 + 1 = 5 rows.
        for (int i = 0; i < expandableList.groups.size(); i++) {
            count += expandableList.getGroupSize(i);
        }
        return count;
    }

    /** ExpandableListPosition.GROUP or ExpandableListPosition.CHILD. */
    @Override
    public int getItemViewType(int position) {
        return expandableList.getPosition(position).type;
    }

    public List<? extends ExpandableGroup> getGroups() {
        return expandableList.groups;
    }

    /** Whether the group at (or holding) this flat position is expanded. */
    public boolean isGroupExpanded(int flatPos) {
        return expandableList.expandedFlags[expandableList.getPosition(flatPos).groupPos];
    }

    /**
     * Expands or collapses the group at this flat position.
     *
     * @return true if the group was expanded (and is now collapsed)
     */
    public boolean toggleGroup(int flatPos) {
        ExpandableListPosition listPos = expandableList.getPosition(flatPos);
        int groupPos = listPos.groupPos;
        boolean wasExpanded = expandableList.expandedFlags[groupPos];
        // Sums the rows of the groups above. With the two groups above, group 1's header sits at
        // flat position 4.
        int groupFlatPos = 0;
        for (int i = 0; i < groupPos; i++) {
            groupFlatPos += expandableList.getGroupSize(i);
        }
        int itemCount = expandableList.groups.get(groupPos).getItemCount();
        // The flag flips before the notify calls, so when RecyclerView asks again, getItemCount
        // and binding already see the new layout.
        expandableList.expandedFlags[groupPos] = !wasExpanded;
        if (wasExpanded) {
            // groupFlatPos + 1 is the first child row; for group 1 above, that is position 5.
            onGroupCollapsed(groupFlatPos + 1, itemCount);
        } else {
            onGroupExpanded(groupFlatPos + 1, itemCount);
        }
        return wasExpanded;
    }

    @Override
    public boolean onGroupClick(int flatPos) {
        return toggleGroup(flatPos);
    }

    @Override
    public void onGroupExpanded(int positionStart, int itemCount) {
        // the header row redraws, the items are inserted below it
        notifyItemChanged(positionStart - 1);
        // An empty group only redraws its header, and no zero-length insert is sent.
        if (itemCount > 0) {
            notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    @Override
    public void onGroupCollapsed(int positionStart, int itemCount) {
        notifyItemChanged(positionStart - 1);
        if (itemCount > 0) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putBooleanArray(EXPAND_STATE_MAP, expandableList.expandedFlags);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null || !savedInstanceState.containsKey(EXPAND_STATE_MAP)) {
            return;
        }
        boolean[] flags = savedInstanceState.getBooleanArray(EXPAND_STATE_MAP);
        // An array saved for a different group count is dropped, because its indexes would point
        // at other groups.
        if (flags == null || flags.length != expandableList.expandedFlags.length) {
            return;
        }
        expandableList.expandedFlags = flags;
        // Everything rebinds, because any number of groups may have changed state at once.
        notifyDataSetChanged();
    }
}

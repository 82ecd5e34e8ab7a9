package expandable.model;

import java.util.List;

/**
 * Internal helper class for keeping track of the expanded state of the list.
 */
public class ExpandableList {
    public List<? extends ExpandableGroup> groups;
    public boolean[] expandedFlags;

    /**
     * Every group starts collapsed. The flags array is sized once here, so the groups list must
     * not change length afterwards.
     */
    public ExpandableList(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expandedFlags = new boolean[groups.size()];
        for (int i = 0; i < groups.size(); i++)
            expandedFlags[i] = false;
    }

    /**
     * Takes a flat position in the list and returns a position in the group.
     *
     * @param flatPos Flat position in the list, counting the children of expanded groups.
     * @return {@link ExpandableListPosition} representing the position in the group for the provided flat list position.
     */
    public ExpandableListPosition getPosition(int flatPos) {
        // Example: group 0 is expanded with 2 items and group 1 is collapsed. Flat 2 gives child 1
        // of group 0, flat 3 gives group 1, and flat 4 runs past the end and throws.
        int leftExpandedPos = flatPos;
        for (int i = 0; i < groups.size(); i++) {
            int groupSize = getGroupSize(i);
            if (leftExpandedPos == 0) {
                return ExpandableListPosition.obtain(ExpandableListPosition.GROUP, i, -1, flatPos);
            }
            if (leftExpandedPos < groupSize) {
                return ExpandableListPosition.obtain(ExpandableListPosition.CHILD, i, leftExpandedPos - 1, flatPos);
            }
            leftExpandedPos -= groupSize;
        }
        throw new RuntimeException("Unknown state");
    }

    /**
     * A collapsed group takes one row; an expanded one adds a row per item.
     */
    public final int getGroupSize(int groupIndex) {
        return expandedFlags[groupIndex] ?
                groups.get(groupIndex).getItemCount() + 1 :
                1;
    }
}

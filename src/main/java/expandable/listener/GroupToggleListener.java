package expandable.listener;

import expandable.model.ExpandableGroup;

/**
 * Listens for group toggle events
 */
public interface GroupToggleListener {
    /**
     * Called when a group is expanding.
     * @param group the group expanding
     */
    void onGroupExpanding(ExpandableGroup group);

    /**
     * Called when a group is collapsing.
     * @param group the group collapsing
     */
    void onGroupCollapsing(ExpandableGroup group);
}

package expandable.listener;

/**
 * Listens for group expanded and collapsed events
 */
public interface GroupExpandCollapseListener {
    /**
     * Fires when a group is expanded.
     * @param positionStart position where group starts
     * @param itemCount number of items in the group
     */
    void onGroupExpanded(int positionStart, int itemCount);

    /**
     * Fires when a group is collapsed.
     * @param positionStart position where group began
     * @param itemCount number of items in the group
     */
    void onGroupCollapsed(int positionStart, int itemCount);
}

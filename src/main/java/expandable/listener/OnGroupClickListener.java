package expandable.listener;

/**
 * Listener interface to pass clicks to handle expansion.
 */
public interface OnGroupClickListener {
    /**
     * Called when the user performs a click to expand or collapse a group.
     * @param flatPos flat list position of the group clicked
     */
    public boolean onGroupClick(int flatPos);
}

package expandable.model;

import java.util.ArrayList;

/**
 * Position in an expandable list, handed out by obtain from a shared pool.
 */
public class ExpandableListPosition {
    public static final int CHILD = 1;
    public static final int GROUP = 2;
    /**
     * Initial capacity of the pool.
     */
    private static final int MAX_POOL_SIZE = 5;
    public static ArrayList<ExpandableListPosition> pool = new ArrayList<>(MAX_POOL_SIZE);
    public int groupPos;
    /**
     * ExpandableList.getPosition sets this to -1 for GROUP entries.
     */
    public int childPos;
    /**
     * The flat list position this ExpandableListPosition represents.
     */
    public int flatListPos;
    public int type;

    /**
     * Obtains a {@link ExpandableListPosition} from the pool. This should be used instead of the public constructor.
     *
     * @param type         The type of list item at this position. ({@link ExpandableListPosition#GROUP} or {@link ExpandableListPosition#CHILD}).
     * @param groupPos     The group this position is in, or the parent group in {@link ExpandableListPosition#CHILD} type.
     * @param childPos     The child position if this is a {@link ExpandableListPosition#CHILD} type.
     * @param flatListPos  The flat list position this position represents.
     * @return An {@link ExpandableListPosition} instance representing the specific position in the list.
     */
    public static ExpandableListPosition obtain(int type, int groupPos, int childPos, int flatListPos) {
        ExpandableListPosition elp;
        // Only the removal is locked. After removal the instance is no longer in the pool, so its
        // fields are set outside the lock.
        synchronized (pool) {
            if (pool.size() > 0) {
                elp = pool.remove(0);
                elp.groupPos = 0;
                elp.childPos = 0;
                elp.flatListPos = 0;
                elp.type = 0;
            } else {
                elp = new ExpandableListPosition();
            }
        }

        elp.type = type;
        elp.groupPos = groupPos;
        elp.childPos = childPos;
        elp.flatListPos = flatListPos;
        return elp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Classes are compared exactly, so an instance of a subclass never equals this class.
        if (o == null || ExpandableListPosition.class != o.getClass()) return false;

        ExpandableListPosition that = (ExpandableListPosition) o;

        if (groupPos != that.groupPos) return false;
        if (childPos != that.childPos) return false;
        if (flatListPos != that.flatListPos) return false;
        return type == that.type;

    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, so equal positions hash equally.
        int result = groupPos;
        result = 31 * result + childPos;
        result = 31 * result + flatListPos;
        result = 31 * result + type;
        return result;
    }

    @Override
    public String toString() {
        return "ExpandableListPosition{" +
                "groupPos=" + groupPos +
                ", childPos=" + childPos +
                ", flatListPos=" + flatListPos +
                ", type=" + type +
                '}';
    }
}

package expandable.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper class for a List of items. Includes a title for the items.
 */
public class ExpandableGroup<T extends Parcelable> implements Parcelable {

    /**
     * Rebuilds groups written by writeToParcel; the Creator is raw, so callers cast the result.
     */
    public static final Creator<ExpandableGroup> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new ExpandableGroup(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new ExpandableGroup[size];
        }
    };
    /**
     * The group name.
     */
    public String title;
    /**
     * List of children for this group.
     */
    public List<T> items;

    /**
     * Reads fields in exactly the order writeToParcel writes them: title, presence flag, size,
     * element class, then the list. Size only presizes the list. A flag other than 1 leaves items
     * null.
     */
    public ExpandableGroup(Parcel in) {
        this.title = in.readString();
        byte hasItems = in.readByte();
        int size = in.readInt();
        if (hasItems == 1) {
            this.items = new ArrayList<>(size);
            // The element class read here supplies the class loader used for every item in the
            // list.
            Class<T> type = (Class<T>) in.readSerializable();
            in.readList(items, type.getClassLoader());
        } else {
            this.items = null;
        }
    }

    /**
     * Creates a new group with a title and a list of items.
     *
     * @param title The title of the group of items.
     * @param items The list of items in the group.
     */
    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets the number of items in the group.
     *
     * @return the number of items in the group.
     */
    public int getItemCount() {
        // A null list counts as zero items.
        return items == null ? 0 : items.size();
    }

    /**
     * Returns the list of items in the group.
     *
     * @return the list of items in the group.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Returns the title of the group.
     *
     * @return the title of the group.
     */
    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "ExpandableGroup{" +
                "title='" + title + '\'' +
                ", items=" + items +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this write order in step with the Parcel constructor.
        dest.writeString(this.title);
        if (this.items == null) {
            dest.writeByte((byte) 0);
            dest.writeInt(0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.items.size());
            // Every item is read back with the class loader of the first item's class; an empty
            // list has none and writes Object's.
            dest.writeSerializable(this.items.isEmpty() ? Object.class : this.items.get(0).getClass());
            dest.writeList(this.items);
        }
    }
}

/*
 * Plain RecyclerView holder for child rows of an expandable list; it adds nothing to the base
 * ViewHolder.
 */
package expandable.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}

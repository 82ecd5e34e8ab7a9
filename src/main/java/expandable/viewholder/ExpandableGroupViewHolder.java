/*
 * Base holder for group rows. It registers itself as its row's click listener, passes the clicked
 * adapter position to an OnGroupClickListener and then rotates the row's arrow according to the
 * boolean result.
 */
package expandable.viewholder;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import app.history.adapter.GenreViewHolder;

import expandable.listener.OnGroupClickListener;

public abstract class ExpandableGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Assigned from outside the holder; while it is null, clicks do nothing.
     */
    public OnGroupClickListener listener;

    public ExpandableGroupViewHolder(View itemView) {
        super(itemView);

        //Register listener for click events
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Pass event to listener if it exists
        if (listener != null) {
            // Rotate the group's arrow according to the click result
            if (listener.onGroupClick(getAdapterPosition())) {
                // The click casts this holder to GenreViewHolder to reach its arrow, so a subclass
                // must be a GenreViewHolder.
                GenreViewHolder holder = (GenreViewHolder) this;
                // A true result turns the arrow from 360 to 180 degrees about its centre over 300
                // ms; setFillAfter keeps the final angle after the animation ends.
                RotateAnimation animation = new RotateAnimation(360.0F, 180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                animation.setDuration(300L);
                animation.setFillAfter(true);
                holder.arrow.setAnimation(animation);
            } else {
                GenreViewHolder holder = (GenreViewHolder) this;
                // A false result turns the arrow back from 180 to 360 degrees, with the same
                // centre, duration and fill-after.
                RotateAnimation animation = new RotateAnimation(180.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                animation.setDuration(300L);
                animation.setFillAfter(true);
                holder.arrow.setAnimation(animation);
            }
        }
    }
}

/*
 * Holds a group row's title and arrow views, looked up by id once when the holder is created, so
 * binding code can set them without further lookups.
 */
package app.history.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrerio.currencyconverter.free.calculator.androidapps.R;

public class GenreViewHolder extends expandable.viewholder.ExpandableGroupViewHolder {
    public TextView genreTitle;
    public ImageView arrow;


    public GenreViewHolder(View itemView) {
        super(itemView);
        genreTitle = itemView.findViewById(R.id.list_item_genre_name);
        arrow = itemView.findViewById(R.id.list_item_genre_arrow);
    }
}

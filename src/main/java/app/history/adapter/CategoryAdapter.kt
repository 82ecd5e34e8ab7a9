/*
 * Shows a searchable list of MainScreenModel entries in a RecyclerView, each row with a name, an
 * icon and the name's first letter. The adapter keeps two copies of the entries: allModels is the
 * fixed source, and filteredModels is what is displayed. Each filter pass rebuilds the displayed
 * copy from the source and tells ResultsListener whether anything matched. Tapping a row posts
 * that row's name text to the default EventBus.
 */
package app.history.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ResourceIds
import com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter.MainScreenModel
import com.lorrerio.currencyconverter.free.calculator.androidapps.R
import java.util.Locale

class CategoryAdapter(
    private var context: Context, private var listener: ResultsListener?,
    models: ArrayList<MainScreenModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Rows currently shown; replaced wholesale in publishResults and indexed by adapter position
     * in onBindViewHolder and getItemCount.
     */
    private var filteredModels = ArrayList<MainScreenModel>()
    /**
     * Unfiltered source, copied once in init; every filter pass reads from it, so an earlier query
     * never narrows a later one.
     */
    private var allModels = ArrayList<MainScreenModel>()

    init {
        filteredModels.addAll(models)
        allModels.addAll(models)
    }

    override fun getFilter(): Filter {
        return filter
    }

    @JvmField
    val filter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredList = ArrayList<MainScreenModel>()
            if (constraint.isNotEmpty()) {
                // The query is lowercased and trimmed, then matched as a substring anywhere in the
                // name: typing " EU" keeps "Euro" because "euro" contains "eu".
                val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                for (item in allModels) {
                    if (item.name?.lowercase(Locale.getDefault())?.contains(filterPattern)!!) {
                        filteredList.add(item)
                    }
                }
            } else {
                // An empty query restores every entry.
                filteredList.addAll(allModels)
            }
            val results = FilterResults()
            results.values = filteredList
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            filteredModels.clear()
                filteredModels.addAll(results.values as ArrayList<MainScreenModel>)
            // The listener gets false when no row matched, so it can react to an empty result.
            if ((results.values as ArrayList<MainScreenModel>).size == 0) {
                listener!!.onResultsChanged(false)
            } else {
                listener!!.onResultsChanged(true)
            }
            // The whole list changed at once, so the entire data set is refreshed rather than
            // individual rows.
            notifyDataSetChanged()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CategoryViewHolder
                val item = filteredModels[position]
            holder.nameView.isSelected = true
            holder.nameView.text = item.name
            // icon holds a drawable resource id as text and must parse as an Int.
            holder.iconView.setImageResource(item.icon!!.toInt())
            // The letter view shows only the first character of the name, e.g. "E" for "Euro".
            holder.letterView.text = item.name?.substring(0,1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(R.layout.list_item_artist, parent, false)
        return CategoryViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return filteredModels.size
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val nameView: TextView
        val iconView: ImageView
        val letterView: TextView

        init {
            nameView = itemView.findViewById(ResourceIds.list_item_artist_name)
            iconView = itemView.findViewById(ResourceIds.icons)
            letterView = itemView.findViewById(ResourceIds.Letters)
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            Log.d("clicklistnerworking","clicklistnerworking")
            // The name is read back from the tapped row's own view rather than from
            // filteredModels, so the posted value is exactly the text the row displays.
            val nameView: TextView = view.findViewById(ResourceIds.list_item_artist_name)
            org.greenrobot.eventbus.EventBus.getDefault().post(nameView.text)
        }
    }

    /**
     * Receives the outcome of each filter pass: true when at least one row matched.
     */
    fun interface ResultsListener {
        fun onResultsChanged(hasResults: Boolean)
    }
}

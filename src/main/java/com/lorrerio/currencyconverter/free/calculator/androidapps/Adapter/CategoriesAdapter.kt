/*
 * Shows a searchable list of categories in a RecyclerView. Each row shows a name, a currency name
 * and code, and either a loaded flag image or a coloured letter icon. The constructor copies the
 * given list into both backing lists. onCreateViewHolder inflates rows, onBindViewHolder fills
 * them from shownCategories, and the filter rebuilds shownCategories from allCategories. Tapping a
 * row posts its unit name on the default EventBus, and ImageLoadCallback ties each image load back
 * to its row holder.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView
import com.libRG.CustomTextView
import com.lorrerio.currencyconverter.free.calculator.androidapps.Model.CategoriesModel
import com.lorrerio.currencyconverter.free.calculator.androidapps.R

import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou

import java.util.Locale

import org.greenrobot.eventbus.EventBus

/**
 * Keeps two separate lists: shownCategories is what the list shows and filtering replaces, while
 * allCategories keeps every row and is what filtering always searches.
 */
@Keep
class CategoriesAdapter(context: Context, categoryList: ArrayList<CategoriesModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    val shownCategories = ArrayList<CategoriesModel>()
    val allCategories = ArrayList<CategoriesModel>()
    /**
     * Used both to inflate row layouts and to start image loads.
     */
    var mContext: Context? = context

    init {
        // Both lists get their own copy of the element references, so later adds or removes on the
        // caller's list do not change the adapter.
        shownCategories.addAll(categoryList)
        allCategories.addAll(categoryList)
    }


    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {


        var unitNameText: TextView = itemView.findViewById(R.id.unit_name)
        var currencyNameText: TextView = itemView.findViewById(R.id.currency_name)
        var currencyCodeText: TextView = itemView.findViewById(R.id.currency_code)
        var letterIconText: TextView = itemView.findViewById(R.id.letter_icon)
        var flagImageView: PorterShapeImageView = itemView.findViewById(R.id.img)
        var blankSpaceText: TextView = itemView.findViewById(R.id.blank_space)
        var letterIconBackground: CustomTextView = itemView.findViewById(R.id.letter_icon_bg)

        override fun onClick(view: View) {
            // Reads the unit name back from the tapped row's view rather than from a model, so
            // subscribers receive whatever CharSequence the last bind set there.
            EventBus.getDefault().post(view.findViewById<TextView>(R.id.unit_name).text)

        }

        init {
            itemView.setOnClickListener(this)

        }
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns CategoryViewHolder.
        val viewHolder = holder as CategoryViewHolder
        val model = shownCategories[position]
        // Only the first row shows the blank spacer; the else branch is needed because a recycled
        // holder keeps the visibility from its earlier position.
        if (position == 0) {
            viewHolder.blankSpaceText.visibility = View.VISIBLE
        } else {
            viewHolder.blankSpaceText.visibility = View.GONE
        }

        viewHolder.unitNameText.text = model.unit_name

        viewHolder.unitNameText.isSelected = true
        viewHolder.currencyNameText.text = model.currency_name
        viewHolder.currencyCodeText.text = model.currency_code

        // Rows with a currency code use that code as icon text on the circles background; rows
        // without one fall back to the unit name's first letter on a colour chosen below.
        if (model.currency_code != null) {
            viewHolder.letterIconText.setBackgroundResource(R.drawable.circles)
            viewHolder.flagImageView.visibility = View.VISIBLE
            viewHolder.letterIconText.text = model.currency_code

        } else {
            viewHolder.letterIconText.text = model.unit_name?.substring(0,1)
            viewHolder.letterIconText.textSize = 18f
            // The lowercased first letter selects the colour, so "Meter" and "meter" get the same
            // entry; letters missing from the table and a null unit name get the else colour.
            val color: String = when (model.unit_name?.substring(0, 1)?.lowercase(Locale.getDefault())) {
                "m" -> "#718894"
                "s" -> "#009899"
                "v" -> "#fa662b"
                "a" -> "#14b0ff"
                "d" -> "#1176ae"
                "k" -> "#e0a180"
                "p" -> "#fa442b"
                "w" -> "#7129f8"
                "g" -> "#5e6373"
                "i" -> "#e0a180"
                "y" -> "#e0a180"
                "b" -> "#14b0ff"
                "e" -> "#ffd014"
                "h" -> "#ff5a00"
                "n" -> "#14b0ff"
                "r" -> "#f82977"
                "u" -> "#9c7ce4"
                "x" -> "#1f7099"
                "f" -> "#20b345"
                "j" -> "#1f7099"
                "o" -> "#1f7099"
                "c" -> "#1f7099"
                "q" -> "#1176ae"

                else -> "#00e14e"
            }
            viewHolder.letterIconBackground.setBackgroundColor(Color.parseColor(color))

        }
        // Any exception from starting the load is swallowed so binding still finishes; the letter
        // icon then stays visible, since only a successful load makes ImageLoadCallback hide it.
        try {
            val imageLoader = GlideToVectorYou.init().with(mContext)
            imageLoader.withListener(ImageLoadCallback(viewHolder))
                .load(Uri.parse(model.img), viewHolder.flagImageView)
        } catch (e: Exception) {

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.categories_item, parent, false)
        return CategoryViewHolder(view)
    }


    private val categoryFilter: Filter = object : Filter() {
        // Android's Filter runs this on a worker thread. It always searches allCategories, so an
        // earlier query never narrows a later one. Example: " EU " becomes "eu", which is found in
        // "euroeur" for unit name "Euro" and code "EUR".
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredList: MutableList<CategoriesModel> = ArrayList<CategoriesModel>()
            if (constraint.isEmpty()) { // no filtered data no search data
                filteredList.addAll(allCategories)
            } else { //filters
                val query = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                for (category in allCategories) {
                    val searchText = category.unit_name+category.currency_code.orEmpty()
                    if (searchText.lowercase(Locale.getDefault()).contains(query)) {
                        filteredList.add(category)
                    }
                }
            }
            val results = FilterResults()
            results.values = filteredList
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            shownCategories.clear()
            // Runs on the main thread, and the cast holds because performFiltering always stores
            // an ArrayList. Replacing the contents keeps shownCategories the same object that
            // binding and getItemCount read.
            shownCategories.addAll(results.values as ArrayList<CategoriesModel>)
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return categoryFilter
    }

    override fun getItemCount(): Int {
        return shownCategories.size
    }

    /**
     * Returns the allCategories field itself, not a copy, so a caller's changes alter what later
     * filters search.
     */
    fun getUnfilteredCategories(): ArrayList<CategoriesModel>? {
        return allCategories
    }
}

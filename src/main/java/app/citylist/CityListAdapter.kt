/*
 * Shows a filterable list of city names in a RecyclerView, one TextView row from the simple_text
 * layout per name. Rows whose name is in TerritoryNames.territories get a lighter colour and an
 * UnsupportedLocationClickListener, while every other row gets an AdapterClickListener built with
 * this adapter. Filtering matches case-insensitive substrings against allCities, then swaps the
 * shown list and redraws it.
 */
package app.citylist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belnobex.gsaperdiem.R
import java.util.Locale

class CityListAdapter(val allCities: List<String>, @JvmField var itemListener: OnCityClickListener) : RecyclerView.Adapter<CityListAdapter.CityViewHolder>(), Filterable {

    /**
     * Starts as allCities itself and is replaced only in publishResults; the count and every bound
     * position read this list, so they stay in step.
     */
    private var visibleCities = allCities

    interface OnCityClickListener {
        fun onCityClick(city: String)
    }

    class CityViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val city = visibleCities[position]
        val context = holder.label.context

        holder.label.text = city

        /**
         * Both branches set the colour and the listener because a recycled holder would otherwise
         * keep whatever its last bind set.
         */
        if (TerritoryNames.territories.contains(city)) {
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.very_light_grey))
            holder.label.setOnClickListener(UnsupportedLocationClickListener(context, city))
        } else {
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.light_grey))
            holder.label.setOnClickListener(AdapterClickListener(this, city))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val subView = inflater.inflate(R.layout.simple_text, parent, false) as TextView
        return CityViewHolder(subView)
    }

    override fun getItemCount() = visibleCities.size

    override fun getFilter(): Filter {
        return CityFilter()
    }

    inner class CityFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val filterString = charSequence.toString()

            // Runs on the filter's thread, so the shown list is left to publishResults. An empty
            // filter string brings back the full list.
            val filteredCities = if (filterString.isEmpty()) {
                allCities
            } else {
                // Both sides are lowercased with the default locale, so "york" matches "New York";
                // the filter text is lowercased again for each city.
                allCities.filter { it.toLowerCase(Locale.getDefault()).contains(filterString.toLowerCase(Locale.getDefault())) }
            }

            val filterResults = FilterResults()
            filterResults.values = filteredCities
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // The cast holds because performFiltering only ever stores a List<String> in values.
            visibleCities = filterResults.values as List<String>
            notifyDataSetChanged()
        }
    }
}

/*
 * Opens a map search for one city when a view is clicked. The index picks which entry of cities to
 * use. The name is trimmed and, when region is not null, followed by a comma and the region. The
 * result goes to the activity as an ACTION_VIEW intent.
 */
package app.maps

import android.content.Intent
import android.net.Uri
import android.view.View
import com.belnobex.gsaperdiem.ResultActivity

class MapsClickListener(
    private val cities: List<String>,
    private val region: String?,
    private val activity: ResultActivity,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Indexes 0 to 2 read that entry, and any other value, negative ones included, reads
        // cities[3]. The list must therefore hold enough entries, or the lookup throws.
        when (index) {
            0 -> {
                val cityName = cities[0]
                val uri = Uri.parse(
                    MAPS_SEARCH + cityName.trim() + (if (region != null) ", $region" else ""))
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            1 -> {
                val cityName = cities[1]
                val uri = Uri.parse(
                    MAPS_SEARCH + cityName.trim() + (if (region != null) ", $region" else ""))
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            2 -> {
                val cityName = cities[2]
                val uri = Uri.parse(
                    MAPS_SEARCH + cityName.trim() + (if (region != null) ", $region" else ""))
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            else -> {
                val cityName = cities[3]
                val uri = Uri.parse(
                    MAPS_SEARCH + cityName.trim() + (if (region != null) ", $region" else ""))
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }

    companion object {
        private const val MAPS_SEARCH = "https://www.google.com/maps/search/?api=1&query="
    }
}

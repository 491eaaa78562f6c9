/*
 * Shows per diem rate results for a state, a city in a state, or a ZIP code in a given year, with
 * bottom sheets for city map choices and export, and a favorite button. onCreate reads the intent
 * extras, fills the list adapter, and starts two Retrofit calls whose callbacks are delivered on
 * the main thread. Rate taps open a meal breakdown found in mealsResults. Both bottom sheets share
 * the shaded background view, and the click handler on that view is replaced by whichever sheet
 * was opened last.
 */
package com.belnobex.gsaperdiem

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.belnobex.gsaperdiem.service.MealsResultItem
import com.belnobex.gsaperdiem.service.DrataNiaRequest
import com.belnobex.gsaperdiem.service.DrataNiaResult
import app.data.SaveFavoritePreference
import app.data.StateRates
import app.dratania.DrataNiaHelper
import app.maps.ExportClickListener
import app.maps.PdfClickListener
import app.maps.MapsClickListener
import app.maps.FavoriteClickListener
import app.maps.FavoriteCallback
import app.maps.MealsResultCallback
import app.maps.DrataNiaResultCallback
import app.maps.BottomSheetShadeCallback
import app.citylist.StateRateAdapter
import app.citylist.RateItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import java.util.Calendar
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Acts as the adapter's listener, so StateRateAdapter reports location and rate taps back through
 * onLocationSelected and onRateItemClicked.
 */
class ResultActivity : AppCompatActivity(), StateRateAdapter.AdapterListener {

    /**
     * Assigned in onCreate before any request is started, so callbacks that reach it after
     * creation find it set.
     */
    lateinit var resultAdapter: StateRateAdapter
    /**
     * Created empty in onCreate and set on the FAB right away; the Lottie composition is handed to
     * FavoriteCallback when loading finishes.
     */
    lateinit var favoriteAnimation: LottieDrawable
    /**
     * Sheet holding the export buttons; it starts hidden and is expanded only from the export menu
     * item.
     */
    lateinit var saveAsBottomSheet: BottomSheetBehavior<ConstraintLayout>
    /**
     * Sheet holding up to four city buttons; onLocationSelected expands it.
     */
    lateinit var citiesBottomSheet: BottomSheetBehavior<ConstraintLayout>

    @JvmField var pendingEntry: StateRates? = null
    /**
     * Set to true in onCreate when a stored favorite matches this screen's query.
     */
    @JvmField var isFavorite = false
    /**
     * Starts empty and nothing in this class adds to it; onRateItemClicked searches it.
     */
    @JvmField var mealsResults = mutableListOf<MealsResultItem>()

    companion object {
        const val NO_SELECTION = 0
    }

    /**
     * Splits a slash-separated city string, shows one button per part up to four, and gives each
     * button a MapsClickListener with the full list, the region and that button's index (0 to 3).
     * For example, "A / B" with region "TX" shows "A, TX" and "B, TX"; extra parts after the
     * fourth get no button.
     */
    @SuppressLint("SetTextI18n")
    override fun onLocationSelected(citySeparated: String, region: String?) {
        // split always returns at least one element, so the first button is shown even for an
        // empty string.
        val cities = citySeparated.split("/")
        if (cities.isNotEmpty()) {
            findViewById<Button>(R.id.bottom_sheet_city_one).visibility = Button.VISIBLE
            findViewById<Button>(R.id.bottom_sheet_city_one).text = cities[0].trim() + if (region != null) ", $region" else ""
            findViewById<Button>(R.id.bottom_sheet_city_one).setOnClickListener(
                MapsClickListener(
                    cities,
                    region,
                    this,
                    0
                )
            )
        }
        if (cities.size >= 2) {
            findViewById<Button>(R.id.bottom_sheet_city_two).visibility = Button.VISIBLE
            findViewById<Button>(R.id.bottom_sheet_city_two).text = cities[1].trim() + if (region != null) ", $region" else ""
            findViewById<Button>(R.id.bottom_sheet_city_two).setOnClickListener(
                MapsClickListener(
                    cities,
                    region,
                    this,
                    1
                )
            )
        }
        if (cities.size >= 3) {
            findViewById<Button>(R.id.bottom_sheet_city_three).visibility = Button.VISIBLE
            findViewById<Button>(R.id.bottom_sheet_city_three).text = cities[2].trim() + if (region != null) ", $region" else ""
            findViewById<Button>(R.id.bottom_sheet_city_three).setOnClickListener(
                MapsClickListener(
                    cities,
                    region,
                    this,
                    2
                )
            )
        }
        if (cities.size >= 4) {
            findViewById<Button>(R.id.bottom_sheet_city_four).visibility = Button.VISIBLE
            findViewById<Button>(R.id.bottom_sheet_city_four).text = cities[3].trim() + if (region != null) ", $region" else ""
            findViewById<Button>(R.id.bottom_sheet_city_four).setOnClickListener(
                MapsClickListener(
                    cities,
                    region,
                    this,
                    3
                )
            )
        }

        // The sheet is expanded only after the buttons are filled in, so it opens with the right
        // labels.
        citiesBottomSheet.state = BottomSheetBehavior.STATE_EXPANDED

        // Hiding the sheet also hides every city button, so the next selection starts with none
        // visible and shows only the buttons it needs.
        val citiesBottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    findViewById<View>(R.id.shaded_background).visibility = View.GONE
                    findViewById<Button>(R.id.bottom_sheet_city_one).visibility = View.GONE
                    findViewById<Button>(R.id.bottom_sheet_city_two).visibility = View.GONE
                    findViewById<Button>(R.id.bottom_sheet_city_three).visibility = View.GONE
                    findViewById<Button>(R.id.bottom_sheet_city_four).visibility = View.GONE
                }
            }

            // Ties the shade's alpha to the sheet's slide offset, so the background darkens as the
            // sheet rises.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                findViewById<View>(R.id.shaded_background).alpha = slideOffset
                findViewById<View>(R.id.shaded_background).visibility = View.VISIBLE
            }
        }
        citiesBottomSheet.addBottomSheetCallback(citiesBottomSheetCallback)
        // Replaces whatever click handler the export sheet left on the shared shade.
        findViewById<View>(R.id.shaded_background).setOnClickListener(PdfClickListener(this, 1))
    }

    /**
     * Matches the tapped row's displayed value, with its leading "$" removed, against each meal
     * result's total as a string. For example, "$59" becomes "59" and matches a total whose string
     * form is "59". If nothing matches, find returns null and that null is passed as the extra.
     */
    override fun onRateItemClicked(item: RateItem) {
        val result = Intent(this@ResultActivity, MealsResultActivity::class.java)
        result.putExtra(
            "extra_meals_list",
            mealsResults.find { it.total.toString() == item.value.removePrefix("$") })
        startActivity(result)
    }

    override fun onBackPressed() {
        // The export sheet is checked first, so when both sheets are expanded one back press
        // closes only the export sheet. Back leaves the screen only when neither sheet is
        // expanded.
        when {
            saveAsBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED -> saveAsBottomSheet.state =
                BottomSheetBehavior.STATE_HIDDEN
            citiesBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED -> citiesBottomSheet.state =
                BottomSheetBehavior.STATE_HIDDEN
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Both sheets start hidden, so they appear only after a city tap or the export menu item.
        citiesBottomSheet = BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.bottom_sheet_city_parent))
        citiesBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN

        saveAsBottomSheet = BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.bottom_sheet_parent))
        saveAsBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN

        val recyclerView = findViewById<RecyclerView>(R.id.activity_result_list)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        resultAdapter = StateRateAdapter(this, this)
        recyclerView.adapter = resultAdapter

        // Defaults to the current calendar year when no year extra is given.
        val year =
            intent.getStringExtra("extra_year") ?: Calendar.getInstance().get(Calendar.YEAR).toString()
        val stateLong = intent.getStringExtra("extra_state")
        val city = intent.getStringExtra("extra_city")
        val zipCode = intent.getStringExtra("extra_zip")
        var state: String? = null
        // Turns the full state name into its abbreviation by finding its index in stateNames and
        // reading the same index in stateAbbreviations. An unknown name gives index -1, the array
        // access throws, the exception is ignored, and state stays null.
        if (stateLong != null) {
            try {
                state = resources.getStringArray(R.array.stateAbbreviations)[resources.getStringArray(R.array.stateNames).indexOf(stateLong)]
            } catch (ignored: Exception) {
            }
        }
        val toolbarLayout = findViewById<View>(R.id.toolbar_layout) as CollapsingToolbarLayout
        // Titles the toolbar with the full state name and year, or with the ZIP code and year when
        // no state name was passed.
        toolbarLayout.title = if (stateLong != null) {
            "$stateLong, $year"
        } else {
            "$zipCode - $year"
        }

        // The main executor makes Retrofit run its callbacks on the UI thread, so
        // DrataNiaResultCallback can update views.
        val gsaRestAPI = Retrofit.Builder()
            .baseUrl(DrataNiaRequest.baseUrl)
            .callbackExecutor(ContextCompat.getMainExecutor(this))
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        // Request choice follows a fixed order: state with city, then state alone, then ZIP. When
        // none apply, no rate request is sent.
        var callRateAPI: Call<DrataNiaResult>? = null
        if (state != null && city != null) {
            val service = gsaRestAPI.create(DrataNiaRequest::class.java)
            callRateAPI = service.getStateCityYearData(state, city, year, "YOUR_API_KEY")
        } else if (state != null) {
            val service = gsaRestAPI.create(DrataNiaRequest::class.java)
            callRateAPI = service.getStateYearData(state, year, "YOUR_API_KEY")
        } else if (zipCode != null) {
            val service = gsaRestAPI.create(DrataNiaRequest::class.java)
            callRateAPI = service.getZipYearData(zipCode, year, "YOUR_API_KEY")
        }
        // The safe call skips enqueueing when no request was built.
        callRateAPI?.enqueue(DrataNiaResultCallback(this))

        // A second Retrofit instance, configured like the first, for the meal breakdown request.
        val mealsRetrofit = Retrofit.Builder()
            .baseUrl(DrataNiaRequest.baseUrl)
            .callbackExecutor(ContextCompat.getMainExecutor(this))
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val mealsBreakdownRateAPI = mealsRetrofit.create(DrataNiaRequest::class.java)
        // The meal breakdown is requested for the year alone, whatever the location.
        val callMealsBreakdownRateAPI = mealsBreakdownRateAPI.getMealsBreakDown(year, "YOUR_API_KEY")
        callMealsBreakdownRateAPI.enqueue(MealsResultCallback(this))

        // The drawable is attached to the FAB before its composition loads, so the button can show
        // an empty image at first.
        favoriteAnimation = LottieDrawable()
        LottieCompositionFactory.fromRawRes(this, R.raw.favorite).addListener(
            FavoriteCallback(
               this
            ) as LottieListener<LottieComposition>
        )

        // Attach animation to the FAB
        findViewById<FloatingActionButton>(R.id.fab).setImageDrawable(favoriteAnimation)
        // Builds the current query with " " in place of each null field and compares it to each
        // stored favorite with ==, which calls equals.
        val currentPreferences = DrataNiaHelper.loadFavorites(this)
        for (item in currentPreferences) {
            val favoritePreference = SaveFavoritePreference(
                year,
                stateLong ?: " ",
                state ?: " ",
                city ?: " ",
                zipCode ?: " "
            )
            // A match sets the flag and moves the animation to its end frame, so the FAB shows the
            // favorite state without playing.
            if (item == favoritePreference) {
                isFavorite = true
                favoriteAnimation.setProgress(1f)
            }
        }
        // The click listener receives the raw, possibly null, query values rather than the " "
        // padded ones used in the comparison above.
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener(
            FavoriteClickListener(
                this,
                year,
                stateLong,
                state,
                city,
                zipCode
            )
        )
    }

    /**
     * Returns true for every item, including ids this method does not handle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            // Each press adds another BottomSheetShadeCallback to the export sheet and rebinds
            // both buttons, with mode 0 for the export and PDF actions.
            R.id.result_export -> {
                saveAsBottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
                val saveAsBottomSheetCallback = BottomSheetShadeCallback(this)
                saveAsBottomSheet.addBottomSheetCallback(saveAsBottomSheetCallback)
                findViewById<Button>(R.id.bottom_sheet_button_one).setOnClickListener(
                    ExportClickListener(
                        this,
                        0
                    )
                )
                findViewById<Button>(R.id.bottom_sheet_button_two).setOnClickListener(
                    PdfClickListener(
                        this,
                        0
                    )
                )
                // Replaces the shade handler that onLocationSelected may have set, so a tap on the
                // shade now goes to ExportClickListener with mode 1.
                findViewById<View>(R.id.shaded_background).setOnClickListener(
                    ExportClickListener(
                        this,
                        1
                    )
                )
            }
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.result_menu, menu)
        return true
    }

    /**
     * Takes a string resource id, not text, and resolves it before showing a short toast.
     */
    fun showToast(resId: Int) {
        Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show()
    }
}

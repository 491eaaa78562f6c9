/*
 * Shows a searchable list of either fiscal years or state names and returns the tapped entry to
 * the calling activity as a result. The ListMode passed in the launching intent picks which list
 * is shown. onCreate reads the mode, builds the string list and hands it to CityListAdapter, which
 * calls back onCityClick on a tap. onCreateOptionsMenu connects the SearchView text to the
 * adapter's filter. listType is set once in onCreate and then decides the title, the list contents
 * and the result key. searchView is only assigned when the options menu is inflated, and back
 * handling reads it.
 */
package com.belnobex.gsaperdiem

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.citylist.CityListAdapter
import app.dratania.ListMode
import java.util.Calendar

class ListActivity : AppCompatActivity(), CityListAdapter.OnCityClickListener {

    private lateinit var adapter: CityListAdapter
    private lateinit var listType: ListMode
    private lateinit var searchView: SearchView

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // The extra must hold a ListMode; the cast throws if it is missing or of another type.
        listType = intent.getSerializableExtra("extra_list_array") as ListMode
        supportActionBar?.setTitle(when (listType) {
            ListMode.YEAR -> getString(R.string.fiscal_year)
            ListMode.STATES -> getString(R.string.state)
        })

        val recyclerView = findViewById<RecyclerView>(R.id.activity_list_recycler_view)
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(this@ListActivity, LinearLayoutManager.VERTICAL))
        }

        val list: List<String> = when (listType) {
            ListMode.YEAR -> {
                val list = ArrayList<String>()
                // Years run newest first, from next year down to 2011 inclusive, so a current year
                // N gives N−2009 entries.
                for (i in Calendar.getInstance().get(Calendar.YEAR) + 1 downTo 2011) list.add(i.toString())
                list
            }
            ListMode.STATES -> {
                val data = recyclerView.resources.getStringArray(R.array.stateNames)
                data.toList()
            }
        }
        adapter = CityListAdapter(list, this)
        recyclerView.adapter = adapter
    }

    override fun onBackPressed() {
        // An expanded search field is collapsed first, so the first back press closes the search
        // and a second one leaves the activity.
        if (!searchView.isIconified) searchView.isIconified = true
        else super.onBackPressed()
    }

    // *********************
    // * List Item Clicked *
    // *********************

    override fun onCityClick(value: String) {
        val intent = Intent()
        // The result key tells the caller whether the returned value is a year or a state name.
        intent.putExtra(when (listType) {
            ListMode.YEAR -> "extra_year"
            ListMode.STATES -> "extra_state"
        }, value)
        // RESULT_OK plus finish hands the chosen value back to whoever started this activity for a
        // result.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // *************
    // * Options Menu*
    // *************

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.apply {
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            // Lets the expanded search field take the full toolbar width instead of the default
            // cap.
            maxWidth = Int.MAX_VALUE
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Each submit and each keystroke re-filters the adapter's list with the
                    // current query text.
                    adapter.CityFilter().filter(query)
                    // Returning false leaves the SearchView's default handling of the event in
                    // place.
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    adapter.CityFilter().filter(newText)
                    return false
                }
            })
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> true
            android.R.id.home -> {
                // Home is routed through onBackPressed so it also collapses an open search before
                // closing the screen.
                onBackPressed()
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}

package com.lorrerio.currencyconverter.free.calculator.androidapps

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.dev.bytes.adsmanager.ADUnitPlacements
import com.dev.bytes.adsmanager.InterAdPair
import com.dev.bytes.adsmanager.a
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrerio.currencyconverter.free.calculator.androidapps.Model.Currency_data_Model
import com.lorrerio.currencyconverter.free.calculator.androidapps.Worker.NotificationHandler
import app.converter.LocaleBaseActivity
import app.data.room.CurrencyValue
import e.b.k.k_2
import app.ads.c
import f.g.b.a.d_2
import f.g.b.a.e_2
import f.g.b.a.h_2
import java.io.InputStream
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Converter screen for one unit category, chosen by the "unit_category_name" intent extra. It
 * restores the last from/to units saved for that category, wires the keypad, and recalculates
 * whenever either unit label or the input value changes. The Currency category also loads rates
 * and per-currency images.
 */
class Unit_Calculator_Activity : LocaleBaseActivity(), View.OnClickListener {
    /**
     * Parsed once in onCreate from the bundled currencies JSON asset. The watchers use positions
     * in this list to index getCurrencyValues(), so the two must stay in the same order.
     */
    var currencies: ArrayList<Currency_data_Model>? = null
    /**
     * Holds the raw JSON text read from the asset, not a unit name.
     */
    var unitBase: String? = null
    var selectedCategory: String? = null
    /**
     * Filled by the unit watchers from getCurrencyValues(). It is never reset, so it keeps the
     * last matched rate until another match replaces it.
     */
    var finalRate: String? = null
    var initialRate: String? = null
    /**
     * Display names for the rate label, set in the same scans as the rates and kept the same way
     * between changes.
     */
    var initialUnitName: String? = null
    var finalUnitName: String? = null
    /**
     * Null until onCreate calls isNetworkConnected(). The checks compare with true and false
     * explicitly, so null counts as neither.
     */
    var isConnected: Boolean? = null
    /**
     * Assigned in onCreate before the value watcher is attached; that watcher's delayed scroll
     * reads it.
     */
    lateinit var horizontalScrollView: HorizontalScrollView
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Only the Currency category tries to fill this. It stays null when loadCurrencyValues()
     * throws.
     */
    var currencyRates: List<CurrencyValue>? = null
    lateinit var pref: SharedPreferences
    /**
     * Set asynchronously once the interstitial loads. It stays null for premium users, because no
     * load is requested for them.
     */
    var interstitialAd: InterAdPair? = null
    var adHelper: Gson? = null
    /**
     * Keeps the element type of ArrayList<Currency_data_Model>, which a plain class literal loses
     * to erasure. Without it, Gson would build maps instead of Currency_data_Model objects.
     */
    var listType: Type? = null
    var isFirstInput = true

    /**
     * The toolbar up arrow (android.R.id.home) behaves like Back; any other item goes to the
     * superclass. The inner return leaves the function with true directly.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * True when either of the two network types queried reports CONNECTED. getNetworkInfo returns
     * null for a type the device lacks, and the safe call turns that into "not connected" rather
     * than a crash.
     */
    fun isNetworkConnected(): Boolean {
        val cm =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.getNetworkInfo(0)?.state == NetworkInfo.State.CONNECTED || cm.getNetworkInfo(
            1
        )?.state == NetworkInfo.State.CONNECTED
    }

    /**
     * Order matters here. The unit labels get their starting text before any TextWatcher is
     * attached, so those setText calls do not trigger convertUnits. Currency rates and the
     * currencies list are loaded before the watchers, so the first unit change can find them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.unit_calculator2)
        // The event is logged with an empty bundle on every creation, including recreation after a
        // configuration change.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        firebaseAnalytics.logEvent("UnitConverter_Screen", bundle)

        horizontalScrollView = findViewById(R.id.hr_scrollview)

        // packageName + "_preferences" is the file name Android uses for default
        // SharedPreferences, so this reads the same store as
        // PreferenceManager.getDefaultSharedPreferences.
        val sharedPreferences = getSharedPreferences(
            packageName + "_preferences",
            Context.MODE_PRIVATE
        )
        // A missing flag reads as false, so ads load unless the user is marked premium.
        if (!sharedPreferences.getBoolean("is_premium", false)) {
            k_2.i_2.M0(
                findViewById<FrameLayout>(R.id.ad_Unit_Calculator),
                c.BANNER_AD,
                { }
            )

            // Closing the interstitial calls finish(), which ends this screen once the ad is
            // dismissed.
            a(
                ADUnitPlacements.INTER_ON_ACTION_AD,
                onAdLoaded = {
                    interstitialAd = it
                },
                onAdClosed = {
                    finish()
                }
            )
        }


        adHelper = Gson()
        listType = object : TypeToken<ArrayList<Currency_data_Model>>() {
        }.type
        // If the asset is missing, open() throws and onCreate stops here. The buffer is sized from
        // available() and filled with a single read().
        val `java`: InputStream = getAssets().open("com_blongho_country_data_currencies.json")
        val builder = ByteArray(`java`.available())
        `java`.read(builder)
        `java`.close()
        // Decoded explicitly as UTF-8, so non-ASCII currency names do not depend on the platform
        // default charset.
        unitBase = String(builder, charset("UTF-8"))
        // Gson returns null for empty JSON text, which would make the later currencies!! accesses
        // throw.
        currencies = adHelper!!.fromJson(unitBase, listType)
        // Null when the extra is absent. In that case no category branch matches, and the unit
        // labels keep their layout text.
        val Unitname = getIntent().getStringExtra("unit_category_name")
        val toolbar_heading = findViewById(R.id.tolbr) as Toolbar
        setSupportActionBar(toolbar_heading)
        (findViewById(R.id.toolbar_headings) as TextView).setText(Unitname)
        supportActionBar!!.m(true)
        supportActionBar!!.n(true)

        val toolbar_headers: TextView = findViewById<View>(R.id.toolbar_headings) as TextView
        // A TextView with marquee ellipsizing scrolls only while it is selected.
        toolbar_headers.setSelected(true)
        // Later checks call toString() on this, so a missing extra compares as the text "null"
        // instead of throwing.
        selectedCategory = Unitname
        // Each category branch follows one pattern. A private SharedPreferences file named for the
        // category holds "initial_unit" and "final_unit"; if either is empty or absent, both
        // labels fall back to fixed positions in the category's string array. Weight falls back to
        // items 3 and 5, so R.array.Weight needs at least six entries or get() throws.
        if (Unitname == getString(R.string.Weight)) {
            // A copy of the resource array, read only by index here.
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Weight).toList()
            )
            val weight_sharedPreferences: SharedPreferences = getSharedPreferences(
                "Weight",
                Context.MODE_PRIVATE
            )
            // getString yields "" when the key is absent, which is exactly what the fallback test
            // below looks for. A saved name is shown as stored, without checking that it is still
            // in the array.
            val initialUnit: String? = weight_sharedPreferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = weight_sharedPreferences.getString(
                "final_unit",
                ""
            )

            // The saved names are used only as a pair; one empty value discards the other as well.
            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(3)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(5)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Length)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Length).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Length",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            // Length falls back to items 4 and 5, so R.array.Length needs at least six entries.
            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(4)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(5)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Volume)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Volume).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Volume",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            // Volume falls back to items 0 and 30, so R.array.Volume must hold at least 31
            // entries.
            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(30)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Speed)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Speed).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Speed",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            // Speed and most categories after it fall back to the first two items, so each of
            // those arrays needs at least two entries.
            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Temperature)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Temperature).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Temperature",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Fuel)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Fuel).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences("Fuel", Context.MODE_PRIVATE)
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            // Fuel falls back to items 6 and 16, so R.array.Fuel needs at least 17 entries.
            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(6)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(16)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Cooking)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Cooking).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Cooking",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Area)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Area).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences("Area", Context.MODE_PRIVATE)
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            // Area falls back to items 1 and 12, so R.array.Area needs at least 13 entries.
            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(1)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(12)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Prefix)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Prefix).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Prefix",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Pressure)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Pressure).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Pressure",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Angle)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Angle).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Angle",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Torque)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Torque).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Torque",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Sound)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Sound).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Sound",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Density)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Density).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Density",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.HeatDensity)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.HeatDensity).toList()
            )
            // The file name is "Heat Density" with a space, not the resource name HeatDensity.
            // Renaming it would drop every saved selection for this category.
            val preferences: SharedPreferences = getSharedPreferences(
                "Heat Density",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Inertia)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Inertia).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Inertia",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.HeatCapacity)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.HeatCapacity).toList()
            )
            // Stored under "Heat Capacity" with a space, which differs from the HeatCapacity
            // resource name.
            val preferences: SharedPreferences = getSharedPreferences(
                "Heat Capacity",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Capacitance)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Capacitance).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Capacitance",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.FuelEfficiency)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.FuelEfficiency).toList()
            )
            // Stored under "Fuel Efficiency" with a space. This file is separate from the "Fuel"
            // file used above.
            val preferences: SharedPreferences = getSharedPreferences(
                "Fuel Efficiency",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.CurrentDensity)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.CurrentDensity).toList()
            )
            // Stored under "Current Density" with a space, separate from the "Current" file
            // further down.
            val preferences: SharedPreferences = getSharedPreferences(
                "Current Density",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.AngleVelocity)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.AngleVelocity).toList()
            )
            // Stored under "Angle Velocity" with a space, separate from the "Angle" file.
            val preferences: SharedPreferences = getSharedPreferences(
                "Angle Velocity",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.AngularAcceleration)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.AngularAcceleration).toList()
            )
            // Stored under "Angular Acceleration" with a space.
            val preferences: SharedPreferences = getSharedPreferences(
                "Angular Acceleration",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Current)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Current).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Current",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Energy)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Energy).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Energy",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Resistance)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Resistance).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Resistance",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Conductance)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Conductance).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Conductance",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Charge)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Charge).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Charge",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Conductivity)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Conductivity).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Conductivity",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Potential)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Potential).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Potential",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Image)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Image).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Image",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Storage)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Storage).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Storage",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Resolution)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Resolution).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Resolution",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Viscosity)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Viscosity).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Viscosity",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Flow)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Flow).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Flow",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Concentration)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Concentration).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Concentration",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Permeability)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Permeability).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Permeability",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.SurfaceTension)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.SurfaceTension).toList()
            )
            // Stored under "Surface Tension" with a space.
            val preferences: SharedPreferences = getSharedPreferences(
                "Surface Tension",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Solution)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Solution).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Solution",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Luminance)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Luminance).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Luminance",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Frequency)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Frequency).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Frequency",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Illumination)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Illumination).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Illumination",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Time)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Time).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Time",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Magnet)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Magnet).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Magnet",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Radiation)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Radiation).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Radiation",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Activity)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Activity).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Activity",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Absorption)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Absorption).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Absorption",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Exposure)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Exposure).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Exposure",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Albumin)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Albumin).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Albumin",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Calcium)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Calcium).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Calcium",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Cholesterol)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Cholesterol).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Cholesterol",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Force)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Force).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Force",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Creatinine)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Creatinine).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Creatinine",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Ferritin)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Ferritin).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Ferritin",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Enzymes)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Enzymes).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Enzymes",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Glucose)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Glucose).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Glucose",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Haemoglobin)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Haemoglobin).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Haemoglobin",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Urea)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Urea).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Urea",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Power)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Power).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Power",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Inductance)) {
            val mUnitName: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Inductance).toList()
            )
            val preferences: SharedPreferences = getSharedPreferences(
                "Inductance",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = preferences.getString("initial_unit", "")
            val defaultFinalSelection: String? = preferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || defaultFinalSelection == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    mUnitName.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    mUnitName.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    defaultFinalSelection
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Currency)) {
            // This is the only place pref is assigned, so as a lateinit property it is initialized
            // only on the Currency path. This branch does not set the unit labels, so they keep
            // their layout text until changed.
            pref = getApplicationContext().getSharedPreferences(
                "Calculator_Mode",
                Context.MODE_PRIVATE
            )
            // currency_switchbtn_blueprint holds the currency_switchbtn value seen on an earlier
            // pass. Anything in this block runs only when the two differ, meaning the switch has
            // changed since then.
            if (getIntPref("currency_switchbtn") != getIntPref("currency_switchbtn_blueprint")) {
                // Only a change from 0 to 1 schedules the periodic job. A change from 1 to 0 only
                // updates the stored copy below and cancels no work here.
                if (getIntPref("currency_switchbtn") == 1 && getIntPref("currency_switchbtn_blueprint") == 0) {
                    // isConnected is refreshed further down, after this block. On a new instance
                    // it is still null at this point, so this branch leaves the progress layout
                    // hidden.
                    if (isConnected == true) {
                        val ProgressBarLayout = findViewById(R.id.ProgressBarLayout) as ConstraintLayout
                        ProgressBarLayout.setVisibility(View.VISIBLE)
                    }
                    // periodic background work every 12 hours, only on an unmetered network
                    val requiredNetworktype = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.UNMETERED).build()
                    // enqueue() does not replace earlier work, so every 0-to-1 change adds another
                    // NotificationHandler request. The blueprint comparison above is what keeps
                    // repeated onCreate calls from each adding one.
                    val locMarkerWorkRequest =
                        PeriodicWorkRequest.Builder(NotificationHandler::class.java, 12, TimeUnit.HOURS)
                            .setConstraints(requiredNetworktype).build()
                    WorkManager.getInstance(applicationContext).enqueue(locMarkerWorkRequest)
                }
                // Copies the current switch value for every change, not only 0 to 1. The next
                // onCreate then sees no difference and skips this block.
                putIntPref(
                    "currency_switchbtn_blueprint",
                    getIntPref("currency_switchbtn")
                )
            }
            // Refreshed after the switch block and before the offline check at the end of
            // onCreate, which reads this value.
            isConnected = isNetworkConnected()
            try {
                // Any failure is logged and swallowed. currencyRates then keeps its previous
                // value, which is null on a new instance, and onCreate continues.
                currencyRates = loadCurrencyValues()
            } catch (e2: Exception) {
                Log.d("LAG", "Something went wrong!!!")
            }
        }
        // Every view registered below sends its clicks to this activity as the single
        // View.OnClickListener.
        val sub_categories_btn1 = findViewById<View>(R.id.sub_categories_btn2) as ConstraintLayout
        val sub_categories_btn = findViewById<View>(R.id.sub_categories_btn) as ConstraintLayout
        val share_icons = findViewById<View>(R.id.share_icons) as ConstraintLayout
        val copy_icons = findViewById<View>(R.id.copy_icons) as ConstraintLayout

        (findViewById(R.id.seven_btn) as TextView).setOnClickListener(this)
        (findViewById(R.id.eight_btn) as TextView).setOnClickListener(this)
        (findViewById(R.id.nine_btn) as TextView).setOnClickListener(this)
        (findViewById(R.id.four_btn) as TextView).setOnClickListener(this)
        (findViewById(R.id.five_btn) as TextView).setOnClickListener(this)
        (findViewById(R.id.six_btn) as TextView).setOnClickListener(this)
        (findViewById(R.id.one_btn) as TextView).setOnClickListener(this)
        (findViewById(R.id.two_btn) as TextView).setOnClickListener(this)
        (findViewById(R.id.three_btn) as TextView).setOnClickListener(this)
        (findViewById(R.id.zero_btn) as TextView).setOnClickListener(this)
        (findViewById(R.id.dot_btn) as TextView).setOnClickListener(this)
        val cancel_txtview: TextView = findViewById<View>(R.id.cancel_btn) as TextView
        cancel_txtview.setOnClickListener(this)
        val del_txtview_simple: TextView = findViewById<View>(R.id.del_btn_simple) as TextView
        del_txtview_simple.setOnClickListener(this)
        val plus_or_minus: TextView = findViewById<View>(R.id.plus_or_minus_btn) as TextView
        plus_or_minus.setOnClickListener(this)
        val swap_btn: TextView = findViewById<View>(R.id.swap_btn) as TextView
        swap_btn.setOnClickListener(this)
        val divide_btn: TextView = findViewById<View>(R.id.divide_btn) as TextView
        divide_btn.setOnClickListener(this)
        val multiply_txtview: TextView = findViewById<View>(R.id.multiply_btn) as TextView
        multiply_txtview.setOnClickListener(this)
        val minus_txtview: TextView = findViewById<View>(R.id.minus_btn) as TextView
        minus_txtview.setOnClickListener(this)
        val plus_txtview: TextView = findViewById<View>(R.id.plus_btn) as TextView
        plus_txtview.setOnClickListener(this)
        val scientific_calculator_btn: TextView = findViewById<View>(R.id.scientific_calculator_btn) as TextView
        scientific_calculator_btn.setOnClickListener(this)

        // setOnClickListener also makes the layout clickable, so while it is visible it takes the
        // touches that land on it.
        val ProgressBarLayout2 = findViewById(R.id.ProgressBarLayout) as ConstraintLayout
        ProgressBarLayout2.setOnClickListener(this)
        sub_categories_btn1.setOnClickListener(this)
        sub_categories_btn.setOnClickListener(this)
        val unit_value_from_txtview = findViewById(R.id.unit_value_from_txtview) as TextView
        unit_value_from_txtview.setOnClickListener(this)
        val play_icon = findViewById(R.id.play_down_icon) as ImageView
        play_icon.setOnClickListener(this)
        // Same view as horizontalScrollView, looked up again only to register the click listener.
        val horizontal_scrollview = findViewById(R.id.hr_scrollview) as HorizontalScrollView
        horizontal_scrollview.setOnClickListener(this)
        val ic_switcher = findViewById(R.id.ic_switcher) as ImageView
        ic_switcher.setOnClickListener(this)
        share_icons.setOnClickListener(this)
        copy_icons.setOnClickListener(this)
        (findViewById(R.id.initial_unit) as TextView).addTextChangedListener(object : TextWatcher {
            // Runs on every change of the from-unit label, including changes made in code.
            // convertUnits runs first, before initialRate and finalRate are refreshed below in
            // this same call, so anything it reads from those fields is still the previous pair.
            // Unlike the value watcher, an exception from convertUnits here is not caught.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                this@Unit_Calculator_Activity.convertUnits()
                if (selectedCategory.toString() == getString(R.string.Currency)) {
                    // Looks for the currency whose name equals the from-unit label in order to
                    // load its image. If several entries share that name, each starts a load.
                    for (i4 in currencies!!.indices) {
                        if (currencies!!.get(i4).getName()
                                .toString() == (findViewById(R.id.initial_unit) as TextView).getText()
                                .toString()
                        ) {
                            // a() shows both from-side image views; b() leaves them unchanged.
                            val listener: e_2 = object : e_2 {
                                override fun a() {
                                    (findViewById(R.id.img_initial_value) as PorterShapeImageView).visibility = View.VISIBLE
                                    (findViewById(R.id.img_initial_values) as PorterShapeImageView).visibility = View.VISIBLE
                                }

                                override fun b() {
                                }
                            }
                            d_2.a()
                                .c(applicationContext).a_4.G(
                                h_2(
                                    listener
                                )
                            )
                            // Uri.parse accepts the stored image text without validating it.
                            d_2.d
                                .b(
                                    Uri.parse(currencies!!.get(i4).getImg()),
                                    findViewById(R.id.img_initial_value) as PorterShapeImageView
                                )
                        }
                    }
                }
                // Second pass over the same list that fills the rate pair. getCurrencyValues() is
                // indexed with the position from currencies, so both lists must have the same
                // order and at least the same length; otherwise the lookup throws or pairs a name
                // with another entry's rate.
                if (selectedCategory.toString() == getString(R.string.Currency)) {
                    for (i5 in currencies!!.indices) {
                        if (currencies!!.get(i5).getName()
                                .toString() == (findViewById(R.id.initial_unit) as TextView).getText()
                                .toString()
                        ) {
                            // For an entry matching the from label, the else branch is skipped. If
                            // both labels name the same currency, only the initial side is
                            // updated, and the equal-names check further down overrides the
                            // displayed value anyway.
                            initialRate = getCurrencyValues()[i5]?.rate
                            initialUnitName = getCurrencyValues()[i5]?.currencyName
                        } else if (currencies!!.get(i5).getName()
                                .toString() == (findViewById(R.id.final_unit) as TextView).getText()
                                .toString()
                        ) {
                            finalRate = getCurrencyValues()[i5]?.rate
                            finalUnitName = getCurrencyValues()[i5]?.currencyName
                        }
                    }
                    if (finalRate != null && initialRate != null) {
                        // Example: an initial rate of "2.0" and a final rate of "5.0" give 5.0 /
                        // 2.0 = 2.5, shown as "1 <initial> = 2.5 <final>". An initial rate of "0"
                        // gives Infinity, or NaN if both are zero, since this is Double division.
                        val exchangeRate = finalRate!!.toDouble() / initialRate!!.toDouble()
                        // The full Double text is shown here. The to-unit watcher cuts the same
                        // kind of label to five characters.
                        val standard_unit_txt =
                            "1 $initialUnitName = $exchangeRate $finalUnitName"
                        (findViewById(R.id.standard_unit_value) as TextView).setVisibility(
                            View.VISIBLE
                        )
                        (findViewById(R.id.standard_unit_value) as TextView).setText(
                            standard_unit_txt
                        )
                    }
                }
                // Checked after convertUnits, so with identical from and to units the input text
                // replaces whatever the conversion wrote to the output.
                if ((findViewById(R.id.initial_unit) as TextView).getText()
                        .toString() == (findViewById(R.id.final_unit) as TextView).getText().toString()
                ) {
                    (findViewById(R.id.unit_value_to_txtview) as TextView).setText(
                        (findViewById(R.id.unit_value_from_txtview) as TextView).getText()
                            .toString()
                    )
                }
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable) {}
        })
        (findViewById(R.id.unit_value_from_txtview) as TextView).addTextChangedListener(object :
            TextWatcher {
            // Runs on each edit of the input value. Any exception from convertUnits is swallowed,
            // and the output then keeps its previous text.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                try {
                    convertUnits()
                } catch (e2: Exception) {
                }
                // Comes after the conversion so the verbatim copy wins when both units are the
                // same.
                if ((findViewById(R.id.initial_unit) as TextView).getText()
                        .toString() == (findViewById(R.id.final_unit) as TextView).getText().toString()
                ) {
                    (findViewById(R.id.unit_value_to_txtview) as TextView).setText(
                        (findViewById(R.id.unit_value_from_txtview) as TextView).getText()
                            .toString()
                    )
                }
                // Handler() with no argument binds to the current thread's Looper, which is the
                // main thread here. The 100 ms delay lets the new text be laid out before
                // scrolling to the right end, so the newest digits stay in view. Each edit posts
                // its own runnable, and none is cancelled.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        horizontalScrollView.fullScroll(View.FOCUS_RIGHT)
                    }
                }, 100)
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable) {}
        })
        (findViewById(R.id.final_unit) as TextView).addTextChangedListener(object : TextWatcher {
            // Same flow as the from-unit watcher, but for the to-unit label and its image views.
            // It also shortens the rate label and hides it when both units match.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                this@Unit_Calculator_Activity.convertUnits()
                if (selectedCategory.toString() == getString(R.string.Currency)) {
                    for (i4 in currencies!!.indices) {
                        if (currencies!!.get(i4).name
                            == (findViewById(R.id.final_unit) as TextView).text.toString()
                        ) {
                            // a() shows both to-side image views; b() leaves them unchanged.
                            val listener: e_2 = object : e_2 {
                                override fun a() {
                                    (findViewById(R.id.img_demnad_value) as PorterShapeImageView).visibility = View.VISIBLE
                                    (findViewById(R.id.img_demnad_values) as PorterShapeImageView).visibility = View.VISIBLE
                                }

                                override fun b() {
                                }
                            }
                            d_2.a()
                                .c(applicationContext).a_4.G(
                                h_2(
                                    listener
                                )
                            )
                            d_2.d
                                .b(
                                    Uri.parse(currencies!!.get(i4).getImg()),
                                    findViewById(R.id.img_demnad_value) as PorterShapeImageView
                                )
                        }
                    }
                    // Same rate scan as in the from-unit watcher, with the same requirement that
                    // currencies and getCurrencyValues() line up index for index.
                    for (i5 in currencies!!.indices) {
                        if (currencies!!.get(i5).getName()
                                .toString() == (findViewById(R.id.initial_unit) as TextView).getText()
                                .toString()
                        ) {
                            initialRate = getCurrencyValues()[i5]?.rate
                            initialUnitName = getCurrencyValues()[i5]?.currencyName
                        } else if (currencies!!.get(i5).getName()
                                .toString() == (findViewById(R.id.final_unit) as TextView).getText()
                                .toString()
                        ) {
                            finalRate = getCurrencyValues()[i5]?.rate
                            finalUnitName = getCurrencyValues()[i5]?.currencyName
                        }
                    }
                    if (finalRate != null && initialRate != null) {
                        val exchangeRate = finalRate!!.toDouble() / initialRate!!.toDouble()
                        // The cut is on characters, not decimal places. 83.123456 becomes "83.12",
                        // and 2.5 stays "2.5" because its text has only three characters. A value
                        // with five or more digits before the point, such as 12345.6, shows as
                        // "12345" with no fraction.
                        val standard_unit_txt = if (exchangeRate.toString()
                                .length > 5
                        ) "1 " + initialUnitName + " = " + exchangeRate.toString()
                            .substring(
                                0,
                                5
                            ) + " " + finalUnitName else "1 " + initialUnitName + " = " + exchangeRate.toString() + " " + finalUnitName
                        (findViewById(R.id.standard_unit_value) as TextView).setVisibility(
                            View.VISIBLE
                        )
                        (findViewById(R.id.standard_unit_value) as TextView).setText(
                            standard_unit_txt
                        )
                    }
                }
                // Identical units copy the input verbatim to the output and also hide the rate
                // label. Only this watcher hides it; the from-unit watcher leaves it visible.
                if ((findViewById(R.id.initial_unit) as TextView).text
                        .toString() == (findViewById(R.id.final_unit) as TextView).text.toString()
                ) {
                    (findViewById(R.id.unit_value_to_txtview) as TextView).text =
                        (findViewById(R.id.unit_value_from_txtview) as TextView).text.toString()
                    (findViewById(R.id.standard_unit_value) as TextView).visibility = View.GONE
                }
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable) {}
        })
        // Compares with the literal text "Currency", not getString(R.string.Currency) as the
        // checks above do, so this matches only when the extra is exactly that text. It runs after
        // isConnected was refreshed in onCreate.
        if (selectedCategory.toString() == "Currency" && isConnected == false) {
            // When offline, the progress layout is hidden unless the data-updated notice is
            // already showing.
            if ((findViewById(R.id.currency_data_updated) as TextView).getVisibility() != View.VISIBLE) {
                val ProgressBarLayout = findViewById(R.id.ProgressBarLayout) as ConstraintLayout
                ProgressBarLayout.setVisibility(View.GONE)
            }
        }
    }

}

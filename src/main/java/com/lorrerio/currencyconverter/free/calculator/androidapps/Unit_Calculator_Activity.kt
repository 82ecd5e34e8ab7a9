/*
 * Converts one input value into another unit of the category named by the launch intent. onCreate
 * restores the category's saved label pair, wires every key to onClick, and only then attaches
 * TextWatchers to the two unit labels and the input value. After that, keys, calculator results
 * and unit picks just set text on one of those views, and its watcher calls convertUnits, which
 * writes unit_value_to_txtview. For Currency, a MainViewModel observer supplies currencyRates,
 * which is indexed in step with the parsed currencies list, and the keypad stays blocked until the
 * update label is visible. onBackPressed saves the label pair for the next visit.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.ads.PreferenceStore
import app.converter.LocaleBaseActivity
import app.data.room.CurrencyValue
import app.ids.DemandValuesListener
import app.ids.InitialValuesListener
import com.dev.bytes.adsmanager.InterAdPair
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorrerio.currencyconverter.free.calculator.androidapps.Model.Currency_data_Model
import com.lorrerio.currencyconverter.free.calculator.androidapps.Worker.NotificationHandler
import com.lorrerio.currencyconverter.free.calculator.androidapps.database.MainViewModel
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.dev.bytes.adsmanager.ADUnitPlacements
import com.dev.bytes.adsmanager.loadInterstitialAd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.ads.helper.AdExtensions
import app.ads.AdType
import java.io.InputStream
import android.view.animation.RotateAnimation
import app.converter.AngleConverter
import app.converter.ConverterConstants
import app.converter.CurrentConverter
import app.converter.EnzymeConverter
import app.converter.FrequencyConverter
import app.converter.FuelEfficiencyConverter
import app.converter.GlucoseConverter
import app.converter.PotentialConverter
import app.converter.PressureConverter
import app.converter.TemperatureConverter
import app.converter.UnitConverter
import java.math.BigDecimal
import java.util.Arrays
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import com.airbnb.lottie.LottieAnimationView
import com.lorrerio.currencyconverter.free.calculator.androidapps.Calculator.Calculator

/**
 * Converter screen for one unit category, chosen by the "unit_category_name" intent extra. It
 * restores the last from/to units saved for that category, wires the keypad, and recalculates
 * whenever either unit label or the input value changes. The Currency category also loads rates
 * and per-currency images.
 *
 * Click handling of the unit converter screen: digit and decimal entry, the arithmetic
 * shortcuts that hand off to the calculator, the swap, copy and share actions, and the
 * delayed category launches.
 *
 * Also receives click events for its views through View.OnClickListener.
 */
class Unit_Calculator_Activity : LocaleBaseActivity(), View.OnClickListener {

    /**
     * Filled once in onCreate from the bundled JSON asset, for every category, and not reassigned
     * anywhere in this class. The Currency paths read currencyRates at the same index as this
     * list, so position i in both lists must describe the same currency. The many !! reads throw
     * NullPointerException if they run before onCreate has parsed the asset.
     */
    var currencies: ArrayList<Currency_data_Model>? = null
    /**
     * Raw text of the asset, kept after parsing; the Gson call in onCreate is its only reader.
     */
    var currenciesJson: String? = null
    /**
     * Holds the unit_category_name extra. Branches compare selectedCategory.toString() with a
     * localized category string, so a missing extra becomes the text "null", matches no category,
     * and convertUnits then returns without writing any output.
     */
    var selectedCategory: String? = null
    /**
     * Rate text of the currency on the final label, copied from the rate list at that currency's
     * index. It keeps its previous value when a scan finds no matching name, and it persists
     * between scans.
     */
    var finalRate: String? = null
    /**
     * Rate text of the currency on the initial label. It is the divisor in every shown ratio, so a
     * rate string that does not parse as a number makes the division throw NumberFormatException.
     */
    var initialRate: String? = null
    /**
     * Text placed after "1 " in the standard_unit_value line. The label watchers set it to the
     * currency code of the entry whose name matches the initial label.
     */
    var initialUnitName: String? = null
    /**
     * Text placed at the end of the standard_unit_value line. The label watchers set it to the
     * currency code of the entry whose name matches the final label.
     */
    var finalUnitName: String? = null
    /**
     * Null until onCreate's Currency branch or the first click sets it from isNetworkConnected().
     * Every check compares it with true or false explicitly, so a null value passes none of them.
     * On a fresh instance it is still null when the switch check in onCreate's Currency branch
     * runs, because it is assigned a few lines later.
     */
    var isConnected: Boolean? = null
    /**
     * Assigned near the top of onCreate, before the watchers are attached. The value watcher
     * scrolls it fully right after each change, so the lateinit must already be set when the first
     * value change arrives.
     */
    lateinit var horizontalScrollView: HorizontalScrollView
    /**
     * Created first in onCreate. The screen-open event and the share button both log through it.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException, both
     * here and in getCurrencyValues. Only the Currency category tries to fill this; it stays
     * unassigned when getCurrencyRates() throws.
     */
    private lateinit var currencyRates: List<CurrencyValue>
    /**
     * lateinit: the preference helpers throw UninitializedPropertyAccessException while it is
     * unassigned.
     */
    lateinit var preferences: SharedPreferences
    /**
     * Set by the loadInterstitialAd callback, which onCreate registers only when is_premium is
     * false. onBackPressed shows it once it reports loaded, and the close callback registered with
     * it finishes this activity.
     */
    var interstitialAd: InterAdPair? = null
    /**
     * Created in onCreate and used once, to parse the currencies asset.
     */
    var gson: Gson? = null
    /**
     * A TypeToken keeps the full generic type ArrayList<Currency_data_Model>, which a plain class
     * literal would lose to erasure. With it, Gson builds model objects; without it, Gson builds
     * generic maps.
     */
    var listType: Type? = null

    /**
     * True while the swap icon rests at its start angle. The ic_switcher branch picks the
     * animation from this flag and then flips it.
     */
    var isSwitcherAtStart = true

    /**
     * Created lazily by getCachedView. Only convertUnits and the two rotate methods read views
     * through it; every other method calls findViewById directly.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Shared by every debounced branch of onClick. A tap on any of them within 2000 ms (1000 ms
     * for share) of the last accepted tap is dropped, even when it is a different button. For
     * example, plus accepted at t=10000 makes minus at t=11500 ignored, while minus at t=12100 is
     * accepted.
     */
    var lastClickTime = 0L
    /**
     * Set only when the point key turns "0.0" into "0.", and cleared when a digit is pressed while
     * the display reads "0.0", or by cancel and delete. Digits typed after "0." take the
     * appending branch and leave the flag set.
     */
    var isDecimalPending = false
    /**
     * Registers an observer on MainViewModel's tasks, then returns currencyRates. Each emission
     * replaces currencyRates. A list at least as long as currencies drives the screen: rate line,
     * images, update label and restored labels. An empty list schedules the background worker. A
     * shorter non-empty list changes nothing. The observer stays registered for the activity's
     * lifecycle, so later emissions run the same block again.
     */
    fun getCurrencyRates(): List<CurrencyValue> {
        Log.d("buttx", "notnull3")
        // ViewModelProviders.of(this) scopes the view model to this activity, so repeated calls
        // return the same instance for its lifetime.
        val mainViewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)

        // Each emission assigns currencyRates first, so everything below reads the fresh list. The
        // screen-driving branch also sets both labels, which fires the label watchers.
        mainViewModel.tasks.observe(this) { tasks ->
            currencyRates = tasks
            Log.d("buttx", "notnull1")
            // Both lists are indexed with positions from currencies, so the screen is driven only
            // when the rate list is at least as long. For example, 160 currencies with 150 rates
            // falls through both branches and leaves the overlay as it was.
            if (currencyRates.size >= currencies!!.size) {
                val progressBar: ConstraintLayout = findViewById(R.id.ProgressBarLayout)
                progressBar.visibility=View.GONE

                // Looks up rates by position for the names on the two labels. Because of the
                // else-if, a name that matches both labels fills only the initial side.
                for (i in currencies!!.indices) {
                    if (currencies!![i].name.toString() == findViewById<TextView>(R.id.initial_unit).text.toString()) {
                        initialRate = currencyRates[i].rate
                        initialUnitName = currencyRates[i].rate

                    } else if (currencies!![i].name.toString() == findViewById<TextView>(R.id.final_unit).text.toString()) {
                        finalRate = currencyRates[i].rate

                        finalUnitName = currencyRates[i].rate
                    }
                }
                if (finalRate!=null&&initialRate!=null)
                {
                    // Worked example: initialRate "2.0" and finalRate "3.0" give 1.5, so one
                    // initial unit is shown as worth 1.5 final units. Both strings must parse as
                    // doubles; this division sits outside any try, so a bad rate throws out of the
                    // observer.
                    val converted = finalRate!!.toDouble() / initialRate!!.toDouble()
                    // the rate is cut to five characters when it is longer, but never inside its
                    // whole part or its exponent
                    val convertedText = if (converted.toString().length > 5) converted.toString().replace(Regex("^(\\d{5,}|[^E]{0,5})[^E]*"), "\$1") else converted.toString()
                    // A null name is interpolated as the text "null".
                    val showText="1 $initialUnitName = $convertedText $finalUnitName"
                    findViewById<TextView>(R.id.standard_unit_value).visibility=View.VISIBLE
                    findViewById<TextView>(R.id.standard_unit_value).text = showText
                }

                // Loads the images of the first two entries of currencies into the from-side and
                // to-side image views, using listeners from app.ids that receive this activity.
                // The label assignments further down fire the label watchers, which load the
                // images of the labelled currencies into the same two views.
                GlideToVectorYou.init().with(applicationContext).withListener(InitialValuesListener(this))
                    .load(
                    Uri.parse(currencies!![0].img),
                    findViewById<PorterShapeImageView>(R.id.img_initial_value)
                )

                GlideToVectorYou.init().with(applicationContext).withListener(DemandValuesListener(this))
                    .load(
                    Uri.parse(currencies!![1].img),
                    findViewById<PorterShapeImageView>(R.id.img_demnad_value)
                )

                // The update label is what onClick waits for before it accepts Currency keys. If
                // filling it throws, the label is hidden, a toast explains, and the screen is
                // closed.
                try {
                    findViewById<TextView>(R.id.currency_data_updated).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.currency_updates_layout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.currency_data_updated).text =
                        currencyRates[0].updated.toString()

                } catch (e: Exception) {
                    findViewById<TextView>(R.id.currency_data_updated).visibility = View.GONE
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.Pleasecheckagain),
                        Toast.LENGTH_LONG

                    ).show()
                    // finish() only asks for the activity to close; the code after this try still
                    // runs and sets both labels.
                    finish()
                }


                // Labels are restored from the "Currency" preferences file. onBackPressed writes
                // to a file named after the heading text, so a saved pair comes back here only
                // when the heading reads exactly "Currency". An empty string on either key means
                // no pair was saved.
                val currencyPreferences =
                    getSharedPreferences("Currency", MODE_PRIVATE)

                val initialUnit: String? = currencyPreferences.getString("initial_unit", "")
                val finalUnit: String? = currencyPreferences.getString("final_unit", "")
                if (initialUnit == "" || finalUnit == "") {

                    // Fixed positions into the parsed asset list; the list must hold at least 134
                    // entries, or this throws IndexOutOfBoundsException. A missing name throws on
                    // the !!.
                    findViewById<TextView>(R.id.initial_unit).text = currencies!![133].name!!
                    findViewById<TextView>(R.id.final_unit).text = currencies!![39].name!!
                } else {


                    // Setting the labels fires their TextWatchers, which recompute the conversion
                    // and the rate line from the list just received.
                    findViewById<TextView>(R.id.initial_unit).text = initialUnit
                    findViewById<TextView>(R.id.final_unit).text = finalUnit
                }


            } else if (tasks.isEmpty()) {
                Log.d("buttx", "notnull2")
                // An empty emission means no rates are stored yet. The overlay is hidden here only
                // when online; offline, the check at the end of onCreate may hide it instead.
                if (isConnected == true)
                {
                    val progressBar: ConstraintLayout = findViewById(R.id.ProgressBarLayout)
                    progressBar.visibility=View.GONE
                }






                // Repeats every 12 hours. It is kept under one name, so a later empty emission adds
                // no second periodic request while this one is scheduled.
                val workRequest=
                    PeriodicWorkRequest.Builder(NotificationHandler::class.java, 12, TimeUnit.HOURS
                       )
                        .build()
                // enqueueUniquePeriodicWork with KEEP leaves an existing "currency_rates" request
                // in place. This request carries no network constraint, unlike the request
                // onCreate enqueues when the switch preference changes.
                WorkManager.getInstance(applicationContext)
                    .enqueueUniquePeriodicWork("currency_rates", ExistingPeriodicWorkPolicy.KEEP, workRequest)
            }


        }
        // There is no initialization check on this read. It throws
        // UninitializedPropertyAccessException until an emission has assigned currencyRates; once
        // one has, the latest list is returned.
        return currencyRates
    }

    /**
     * Wrapping the base context with ViewPump lets its interceptors act on every view this
     * activity inflates. This has to happen here, before onCreate inflates the layout.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * Dispatches on resultCode, not requestCode: 3 sets the initial label, 4 the final label, and
     * 2 the input value. Each assignment fires that view's TextWatcher, so the conversion updates
     * without an explicit call. Any other code, including a cancelled screen, changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 3) {
            // a unit was picked for the initial side
            val selectedUnit = data?.getStringExtra("unit_scale_selected")
            // A missing extra gives null; setText with null shows empty text, and the label
            // watcher still runs.
            findViewById<TextView>(R.id.initial_unit).text = selectedUnit
            // The currency search runs whatever the category. It loads an image only when a
            // currency name equals the picked text.
            for (i in currencies!!.indices) {
                if (currencies!![i].name == selectedUnit) {
                    // When the image is ready, both from-side image views become visible; on
                    // failure, a short toast is shown. The final side under resultCode 4 ignores
                    // failures instead.
                    GlideToVectorYou.init().with(applicationContext).withListener(object :
                        GlideToVectorYouListener {
                        override fun onResourceReady() {

                            findViewById<PorterShapeImageView>(R.id.img_initial_value).visibility = View.VISIBLE
                            findViewById<PorterShapeImageView>(R.id.img_initial_values).visibility = View.VISIBLE


                        }

                        override fun onLoadFailed() {
                            Toast.makeText(
                                baseContext,
                                getString(R.string.Loadingfailed),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    })
                        .load(
                        Uri.parse(currencies!![i].img),
                        findViewById<PorterShapeImageView>(R.id.img_initial_value)
                    )
                }
            }
        } else if (resultCode == 2) {
            // a value was typed on the calculator screen
            val resultValue = data?.getStringExtra("result_value")
            // Traced cases: "12.5" is shown as it is and the method returns; null or "" returns
            // without touching the value; "0" or "00" fall through to the reset to "0.0" below.
            if (resultValue != "0" && resultValue != null && resultValue != "00" && resultValue != "") {
                try {
                    // The value is not checked as a number here. The value watcher runs
                    // convertUnits inside its own try, so an exception from converting it is
                    // dropped there.
                    findViewById<TextView>(R.id.unit_value_from_txtview).text = resultValue
                    return
                } catch (e: Exception) {
                    // falls back to 0.0 below
                }
            } else if (resultValue != "0" && resultValue != "00") {
                return
            }
            findViewById<TextView>(R.id.unit_value_from_txtview).text = "0.0"
        } else if (resultCode == 4) {
            // a unit was picked for the final side
            val selectedUnit = data?.getStringExtra("unit_scale_selected")
            findViewById<TextView>(R.id.final_unit).text = selectedUnit
            for (i in currencies!!.indices) {
                if (currencies!![i].name == selectedUnit) {
                    GlideToVectorYou.init().with(applicationContext).withListener(object :
                        GlideToVectorYouListener {
                        override fun onResourceReady() {

                            findViewById<PorterShapeImageView>(R.id.img_demnad_values).visibility = View.VISIBLE
                            findViewById<PorterShapeImageView>(R.id.img_demnad_value).visibility = View.VISIBLE

                        }

                        // Failure is ignored on this side, so the to-side image views keep
                        // whatever visibility they had.
                        override fun onLoadFailed() {

                        }
                    })
                        .load(
                        Uri.parse(currencies!![i].img),
                        findViewById<PorterShapeImageView>(R.id.img_demnad_value)
                    )
                }
            }
        }
    }

    /**
     * Shows the interstitial when one is loaded, saves the current unit pair, and then lets the
     * activity handle back. Both the ad's close callback and super.onBackPressed() end the screen,
     * so the save has to come before super.onBackPressed().
     */
    override fun onBackPressed() {
        // Premium users skip the ad; the unit pair is saved either way.
        if (!PreferenceStore(this).getBoolean("is_premium")) {
            val ad = interstitialAd
            if (ad != null && ad.isLoaded()) {
                ad.showAd(applicationContext, true)
            }
        }
        // The file is named after the heading text, which onCreate set from the category extra.
        // onCreate reads back from files with fixed names such as "Weight" or "Heat Density", so a
        // pair round-trips only when the heading text equals that fixed name.
        val preferences =
            getSharedPreferences(findViewById<TextView>(R.id.toolbar_headings).text.toString(), MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString("initial_unit", findViewById<TextView>(R.id.initial_unit).text.toString())
        editor.putString("final_unit", findViewById<TextView>(R.id.final_unit).text.toString())
        // apply() returns before the disk write. The in-memory values are already visible to the
        // next getSharedPreferences read in this process, so a new visit in the same process finds
        // them.
        editor.apply()
        super.onBackPressed()
    }

    /**
     * The toolbar's up arrow goes through onBackPressed, so it also shows the ad and saves the
     * unit pair.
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
     * Returns true when either the mobile or the Wi-Fi network reports CONNECTED. A type the
     * device lacks returns null info, which compares unequal and counts as not connected; other
     * network types are not checked.
     */
    fun isNetworkConnected(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.state == NetworkInfo.State.CONNECTED || connectivityManager.getNetworkInfo(
            ConnectivityManager.TYPE_WIFI
        )?.state == NetworkInfo.State.CONNECTED
    }

    /**
     * Order matters. The layout comes first, then ads, asset parsing and the toolbar, then the
     * category branch that restores the labels (and, for Currency, starts the rate observer), then
     * click listeners, and last the three TextWatchers. Labels set before the watchers exist
     * trigger no conversion; every later change does.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.unit_calculator2)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        // Runs on every creation of the activity, including recreation after a configuration
        // change.
        firebaseAnalytics.logEvent("UnitConverter_Screen", bundle)

        // Assigned before any watcher can post the delayed scroll that uses it.
        horizontalScrollView = findViewById(R.id.hr_scrollview)

        // packageName + "_preferences" is the file name that default shared preferences use, so
        // is_premium is read from the app's default preferences here.
        val sharedPreferences = getSharedPreferences(
            packageName + "_preferences",
            Context.MODE_PRIVATE
        )
        // Ads load only for non-premium users. The banner's callback does nothing.
        if (!sharedPreferences.getBoolean("is_premium", false)) {
            AdExtensions.loadBannerAd(
                findViewById<FrameLayout>(R.id.ad_Unit_Calculator),
                AdType.BANNER_AD,
                { }
            )

            // onAdLoaded keeps the ad for onBackPressed. onAdClosed finishes this screen, so
            // closing the ad shown on back also leaves the converter.
            loadInterstitialAd(
                ADUnitPlacements.INTER_ON_ACTION_AD,
                onAdLoaded = {
                    interstitialAd = it
                },
                onAdClosed = {
                    finish()
                }
            )
        }


        // The asset list is parsed for every category, not only Currency, because the unit-pick
        // result handler and the label watchers search it on every path.
        gson = Gson()
        listType = object : TypeToken<ArrayList<Currency_data_Model>>() {
        }.type
        // Reads the whole asset into a byte array and decodes it as UTF-8 before parsing.
        val inputStream: InputStream = getAssets().open("com_blongho_country_data_currencies.json")
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        inputStream.close()
        currenciesJson = String(buffer, charset("UTF-8"))
        currencies = gson!!.fromJson(currenciesJson, listType)
        // The same extra becomes the toolbar heading below, and onBackPressed later names the
        // preferences file after that heading.
        val categoryName = getIntent().getStringExtra("unit_category_name")
        val toolbar = findViewById(R.id.tolbr) as Toolbar
        setSupportActionBar(toolbar)
        (findViewById(R.id.toolbar_headings) as TextView).setText(categoryName)
        // setSupportActionBar above installs the toolbar as the action bar, so these !! reads find
        // it.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        val toolbarHeading: TextView = findViewById<TextView>(R.id.toolbar_headings)
        // The selected state is what lets a marquee ellipsize scroll on a TextView, which a long
        // heading would need.
        toolbarHeading.setSelected(true)
        selectedCategory = categoryName
        // Each category branch reads a preferences file with a fixed name and uses its stored
        // initial_unit and final_unit. If either key is missing (read as ""), both labels fall
        // back to two positions of the category's unit array, here 3 and 5, so the Weight array
        // needs at least six entries.
        if (categoryName == getString(R.string.Weight)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Weight).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Weight",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            // Both saved names must be present; one missing name resets both labels to the
            // defaults.
            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(3)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(5)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Length)) {
            // From here on the branches compare selectedCategory.toString(), which holds the same
            // extra, so they decide the same way as the first comparison on categoryName. Length
            // defaults to positions 4 and 5.
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Length).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Length",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(4)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(5)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Volume)) {
            // The default pair uses positions 0 and 30, so the Volume array must have at least 31
            // entries, or get throws IndexOutOfBoundsException on a first visit.
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Volume).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Volume",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(30)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Speed)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Speed).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Speed",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Temperature)) {
            // Temperature gets its labels here like the table categories, but convertUnits sends
            // it to TemperatureConverter instead of the shared table path.
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Temperature).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Temperature",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Fuel)) {
            // The default pair uses positions 6 and 16, so the Fuel array needs at least 17
            // entries for a first visit.
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Fuel).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences("Fuel", Context.MODE_PRIVATE)
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(6)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(16)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Cooking)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Cooking).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Cooking",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Area)) {
            // The default pair uses positions 1 and 12, so the Area array needs at least 13
            // entries.
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Area).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences("Area", Context.MODE_PRIVATE)
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(1)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(12)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Prefix)) {
            // Prefix labels use the first two entries of their array by default; convertUnits
            // handles Prefix through the shared table path.
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Prefix).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Prefix",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Pressure)) {
            // Pressure restores its pair the same way; its conversion goes to PressureConverter
            // rather than the shared tables.
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Pressure).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Pressure",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Angle)) {
            // Angle uses positions 0 and 1 by default and converts through AngleConverter.
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Angle).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Angle",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Torque)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Torque).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Torque",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Sound)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Sound).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Sound",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Density)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Density).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Density",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.HeatDensity)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.HeatDensity).toList()
            )
            // This file name contains a space while the resource is named HeatDensity.
            // onBackPressed writes to the file named by the heading, so the saved pair returns
            // only if the heading text is exactly "Heat Density".
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Heat Density",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Inertia)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Inertia).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Inertia",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.HeatCapacity)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.HeatCapacity).toList()
            )
            // As with Heat Density, the file is "Heat Capacity" with a space; the save in
            // onBackPressed meets it only when the heading shows that exact text.
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Heat Capacity",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Capacitance)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Capacitance).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Capacitance",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.FuelEfficiency)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.FuelEfficiency).toList()
            )
            // The file name "Fuel Efficiency" is separate from the "Fuel" file above, so the two
            // categories keep independent unit pairs.
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Fuel Efficiency",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.CurrentDensity)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.CurrentDensity).toList()
            )
            // The file name "Current Density" differs from the "Current" file below, so each keeps
            // its own saved pair.
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Current Density",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.AngleVelocity)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.AngleVelocity).toList()
            )
            // The file name is "Angle Velocity", separate from "Angle", so each category remembers
            // its own pair.
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Angle Velocity",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.AngularAcceleration)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.AngularAcceleration).toList()
            )
            // "Angular Acceleration" with a space names the file; a heading that reads differently
            // saves to a different file.
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Angular Acceleration",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Current)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Current).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Current",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Energy)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Energy).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Energy",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Resistance)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Resistance).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Resistance",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Conductance)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Conductance).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Conductance",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Charge)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Charge).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Charge",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Conductivity)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Conductivity).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Conductivity",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Potential)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Potential).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Potential",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Image)) {
            // Image labels default to the first two entries and convert through the shared table
            // path with ImageValues.
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Image).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Image",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Storage)) {
            // Storage restores its pair here; convertUnits sends Storage to UnitConverter rather
            // than the tables.
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Storage).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Storage",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Resolution)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Resolution).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Resolution",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Viscosity)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Viscosity).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Viscosity",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Flow)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Flow).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Flow",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Concentration)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Concentration).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Concentration",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Permeability)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Permeability).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Permeability",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.SurfaceTension)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.SurfaceTension).toList()
            )
            // "Surface Tension" with a space names the file, while the resource is SurfaceTension.
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Surface Tension",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Solution)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Solution).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Solution",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Luminance)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Luminance).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Luminance",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Frequency)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Frequency).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Frequency",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Illumination)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Illumination).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Illumination",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Time)) {
            // Time restores its pair here; convertUnits then rounds its result to three decimals
            // before showing it.
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Time).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Time",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Magnet)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Magnet).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Magnet",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Radiation)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Radiation).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Radiation",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Activity)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Activity).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Activity",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Absorption)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Absorption).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Absorption",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Exposure)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Exposure).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Exposure",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Albumin)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Albumin).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Albumin",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Calcium)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Calcium).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Calcium",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Cholesterol)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Cholesterol).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Cholesterol",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Force)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Force).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Force",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Creatinine)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Creatinine).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Creatinine",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Ferritin)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Ferritin).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Ferritin",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Enzymes)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Enzymes).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Enzymes",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Glucose)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Glucose).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Glucose",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Haemoglobin)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Haemoglobin).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Haemoglobin",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Urea)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Urea).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Urea",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Power)) {
            // Power, like most categories from here on, falls back to positions 0 and 1 of its
            // array on a first visit.
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Power).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Power",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Inductance)) {
            val unitNames: ArrayList<String> = ArrayList<String>(
                getResources().getStringArray(R.array.Inductance).toList()
            )
            val categoryPreferences: SharedPreferences = getSharedPreferences(
                "Inductance",
                Context.MODE_PRIVATE
            )
            val initialUnit: String? = categoryPreferences.getString("initial_unit", "")
            val finalUnit: String? = categoryPreferences.getString(
                "final_unit",
                ""
            )

            if (initialUnit == "" || finalUnit == "") {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    unitNames.get(0)
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    unitNames.get(1)
                )
            } else {
                (findViewById(R.id.initial_unit) as TextView).setText(
                    initialUnit
                )
                (findViewById(R.id.final_unit) as TextView).setText(
                    finalUnit
                )
            }
        } else if (selectedCategory.toString() == getString(R.string.Currency)) {
            // This is the only place preferences is assigned, so as a lateinit property it is initialized
            // only on the Currency path. This branch does not set the unit labels, so they keep
            // their layout text until changed.
            preferences = getApplicationContext().getSharedPreferences(
                "Calculator_Mode",
                Context.MODE_PRIVATE
            )
            // getIntPref reads a missing key as 1, so with neither key stored nothing happens
            // here. When currency_switchbtn is 1 and the stored blueprint is 0, a constrained
            // periodic request is enqueued. On any mismatch the blueprint is then set equal to the
            // switch, so the request is queued once per change from 0 to 1.
            if (getIntPref("currency_switchbtn") != getIntPref("currency_switchbtn_blueprint")) {
                if (getIntPref("currency_switchbtn") == 1 && getIntPref("currency_switchbtn_blueprint") == 0) {
                    // isConnected is assigned only a few lines below, so on a new instance it is
                    // still null here, and this check does not show the overlay.
                    if (isConnected == true) {
                        val progressBarLayout = findViewById(R.id.ProgressBarLayout) as ConstraintLayout
                        progressBarLayout.setVisibility(View.VISIBLE)
                    }
                    // periodic background work every 12 hours, only on an unmetered network
                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.UNMETERED).build()
                    // Same 12-hour period and worker class as the request in getCurrencyRates, but
                    // this request runs only on an unmetered network.
                    val refreshWorkRequest =
                        PeriodicWorkRequest.Builder(NotificationHandler::class.java, 12, TimeUnit.HOURS)
                            .setConstraints(constraints).build()
                    // A plain enqueue, not unique: each 0-to-1 change adds another periodic
                    // request, independent of the unique "currency_rates" request.
                    WorkManager.getInstance(applicationContext).enqueue(refreshWorkRequest)
                }
                // putIntPref commits synchronously, so the new blueprint is stored before the rate
                // observer is registered.
                putIntPref(
                    "currency_switchbtn_blueprint",
                    getIntPref("currency_switchbtn")
                )
            }
            // Set before getCurrencyRates so the observer's progress checks read a real value
            // rather than null.
            isConnected = isNetworkConnected()
            // Catches the throw from the return read in getCurrencyRates when no list has been
            // emitted yet. The observer stays registered and assigns currencyRates when data
            // arrives.
            try {
                currencyRates = getCurrencyRates()
            } catch (e: Exception) {
                Log.d("LAG", "Something went wrong!!!")
            }
        }
        // These four are looked up once here and registered with the click listener below.
        val subCategoriesBtn2 = findViewById<ConstraintLayout>(R.id.sub_categories_btn2)
        val subCategoriesBtn = findViewById<ConstraintLayout>(R.id.sub_categories_btn)
        val shareIcons = findViewById<ConstraintLayout>(R.id.share_icons)
        val copyIcons = findViewById<ConstraintLayout>(R.id.copy_icons)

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
        // Every key routes to onClick, which tells the views apart by comparing the clicked view
        // with findViewById results.
        val cancelBtn: TextView = findViewById<TextView>(R.id.cancel_btn)
        cancelBtn.setOnClickListener(this)
        val deleteBtn: TextView = findViewById<TextView>(R.id.del_btn_simple)
        deleteBtn.setOnClickListener(this)
        val plusOrMinusBtn: TextView = findViewById<TextView>(R.id.plus_or_minus_btn)
        plusOrMinusBtn.setOnClickListener(this)
        val swapBtn: TextView = findViewById<TextView>(R.id.swap_btn)
        swapBtn.setOnClickListener(this)
        val divideBtn: TextView = findViewById<TextView>(R.id.divide_btn)
        divideBtn.setOnClickListener(this)
        val multiplyBtn: TextView = findViewById<TextView>(R.id.multiply_btn)
        multiplyBtn.setOnClickListener(this)
        val minusBtn: TextView = findViewById<TextView>(R.id.minus_btn)
        minusBtn.setOnClickListener(this)
        val plusBtn: TextView = findViewById<TextView>(R.id.plus_btn)
        plusBtn.setOnClickListener(this)
        val scientificCalculatorBtn: TextView = findViewById<TextView>(R.id.scientific_calculator_btn)
        scientificCalculatorBtn.setOnClickListener(this)

        // Registering a listener makes the overlay clickable, so while it is visible it takes the
        // touches meant for the views beneath it. onClick ignores it.
        val progressBarLayout = findViewById(R.id.ProgressBarLayout) as ConstraintLayout
        progressBarLayout.setOnClickListener(this)
        subCategoriesBtn2.setOnClickListener(this)
        subCategoriesBtn.setOnClickListener(this)
        // Tapping the value text runs the same delayed CategoryLaunchTask(0, this) as
        // sub_categories_btn.
        val unitValueFromText = findViewById(R.id.unit_value_from_txtview) as TextView
        unitValueFromText.setOnClickListener(this)
        val playDownIcon = findViewById(R.id.play_down_icon) as ImageView
        playDownIcon.setOnClickListener(this)
        val horizontalScrollview = findViewById(R.id.hr_scrollview) as HorizontalScrollView
        horizontalScrollview.setOnClickListener(this)
        // The swap icon exchanges the two labels in onClick; that exchange is what fires the label
        // watchers.
        val icSwitcher = findViewById(R.id.ic_switcher) as ImageView
        icSwitcher.setOnClickListener(this)
        shareIcons.setOnClickListener(this)
        copyIcons.setOnClickListener(this)
        (findViewById(R.id.initial_unit) as TextView).addTextChangedListener(object : TextWatcher {
            // Runs on every change of the initial label, including the swap, a unit-pick result
            // and the Currency restore. convertUnits is called outside any try here, so an
            // exception from a converter, or from reading currencyRates before it is assigned,
            // propagates out of the setText that caused it.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                convertUnits()
                if (selectedCategory.toString() == getString(R.string.Currency)) {
                    // Loads the image of the currency whose name equals the new label into the
                    // from-side view. The block runs only for Currency.
                    for (index in currencies!!.indices) {
                        if (currencies!!.get(index).name
                                .toString() == (findViewById(R.id.initial_unit) as TextView).getText()
                                .toString()
                        ) {
                            // onResourceReady() shows both from-side image views; onLoadFailed() leaves them unchanged.
                            val listener: GlideToVectorYouListener = object : GlideToVectorYouListener {
                                override fun onResourceReady() {
                                    (findViewById(R.id.img_initial_value) as PorterShapeImageView).visibility = View.VISIBLE
                                    (findViewById(R.id.img_initial_values) as PorterShapeImageView).visibility = View.VISIBLE
                                }

                                override fun onLoadFailed() {
                                }
                            }
                            GlideToVectorYou.init()
                                .with(applicationContext).withListener(
                                    listener
                                )
                                .load(
                                    Uri.parse(currencies!!.get(index).img),
                                    findViewById(R.id.img_initial_value) as PorterShapeImageView
                                )
                        }
                    }
                }
                // Rescans both labels against currencies and reads the rate list at the same
                // index; getCurrencyValues() returns currencyRates, so this needs a list to have
                // been observed. The ratio here is shown in full, without the five-character cut
                // the final label's watcher applies.
                if (selectedCategory.toString() == getString(R.string.Currency)) {
                    for (index in currencies!!.indices) {
                        if (currencies!!.get(index).name
                                .toString() == (findViewById(R.id.initial_unit) as TextView).getText()
                                .toString()
                        ) {
                            initialRate = getCurrencyValues()[index]?.rate
                            initialUnitName = getCurrencyValues()[index]?.currencyCode
                        } else if (currencies!!.get(index).name
                                .toString() == (findViewById(R.id.final_unit) as TextView).getText()
                                .toString()
                        ) {
                            finalRate = getCurrencyValues()[index]?.rate
                            finalUnitName = getCurrencyValues()[index]?.currencyCode
                        }
                    }
                    if (finalRate != null && initialRate != null) {
                        // For example, finalRate "3.0" over initialRate "2.0" gives 1.5, shown as
                        // "1 <initial code> = 1.5 <final code>".
                        val exchangeRate = finalRate!!.toDouble() / initialRate!!.toDouble()
                        val rateText =
                            "1 $initialUnitName = $exchangeRate $finalUnitName"
                        (findViewById(R.id.standard_unit_value) as TextView).setVisibility(
                            View.VISIBLE
                        )
                        (findViewById(R.id.standard_unit_value) as TextView).setText(
                            rateText
                        )
                    }
                }
                // With equal labels, the input is copied to the output as it is, overwriting
                // whatever convertUnits wrote.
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
            // The input changes on every key press, cancel, delete and calculator result. Here
            // convertUnits runs inside a try, so any exception from it is dropped and the output
            // keeps its previous text; the equal-label copy below still runs.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                try {
                    convertUnits()
                } catch (e: Exception) {
                }
                if ((findViewById(R.id.initial_unit) as TextView).getText()
                        .toString() == (findViewById(R.id.final_unit) as TextView).getText().toString()
                ) {
                    (findViewById(R.id.unit_value_to_txtview) as TextView).setText(
                        (findViewById(R.id.unit_value_from_txtview) as TextView).getText()
                            .toString()
                    )
                }
                // Posted 100 ms later, after the new text has had time to be laid out, so the end
                // of a long value stays in view. Each change creates a new Handler on this
                // thread's looper.
                Handler().postDelayed({ horizontalScrollView.fullScroll(View.FOCUS_RIGHT) }, 100)
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable) {}
        })
        (findViewById(R.id.final_unit) as TextView).addTextChangedListener(object : TextWatcher {
            // Mirrors the initial watcher for the final label: loads the to-side image, rescans
            // both rates and rebuilds the shortened rate line. As in that watcher, convertUnits is
            // not wrapped in a try.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                convertUnits()
                if (selectedCategory.toString() == getString(R.string.Currency)) {
                    for (index in currencies!!.indices) {
                        if (currencies!!.get(index).name
                            == (findViewById(R.id.final_unit) as TextView).text.toString()
                        ) {
                            // onResourceReady() shows both to-side image views; onLoadFailed() leaves them unchanged.
                            val listener: GlideToVectorYouListener = object : GlideToVectorYouListener {
                                override fun onResourceReady() {
                                    (findViewById(R.id.img_demnad_value) as PorterShapeImageView).visibility = View.VISIBLE
                                    (findViewById(R.id.img_demnad_values) as PorterShapeImageView).visibility = View.VISIBLE
                                }

                                override fun onLoadFailed() {
                                }
                            }
                            GlideToVectorYou.init()
                                .with(applicationContext).withListener(
                                    listener
                                )
                                .load(
                                    Uri.parse(currencies!!.get(index).img),
                                    findViewById(R.id.img_demnad_value) as PorterShapeImageView
                                )
                        }
                    }
                    // The same if/else-if scan as in the initial watcher, so a name on both labels
                    // fills only the initial side.
                    for (index in currencies!!.indices) {
                        if (currencies!!.get(index).name
                                .toString() == (findViewById(R.id.initial_unit) as TextView).getText()
                                .toString()
                        ) {
                            initialRate = getCurrencyValues()[index]?.rate
                            initialUnitName = getCurrencyValues()[index]?.currencyCode
                        } else if (currencies!!.get(index).name
                                .toString() == (findViewById(R.id.final_unit) as TextView).getText()
                                .toString()
                        ) {
                            finalRate = getCurrencyValues()[index]?.rate
                            finalUnitName = getCurrencyValues()[index]?.currencyCode
                        }
                    }
                    if (finalRate != null && initialRate != null) {
                        // A rate string that does not parse throws NumberFormatException here, out
                        // of the setText that changed the final label.
                        val exchangeRate = finalRate!!.toDouble() / initialRate!!.toDouble()
                        // The cut is on characters, not decimal places. 83.123456 becomes "83.12",
                        // and 2.5 stays "2.5" because its text has only three characters. A value
                        // with five or more digits before the point, such as 12345.6, shows its
                        // whole part ("12345") with no fraction, and an exponent is kept
                        // (3.7341302555647156E-5 shows as "3.734E-5").
                        val rateText = if (exchangeRate.toString()
                                .length > 5
                        ) "1 " + initialUnitName + " = " + exchangeRate.toString()
                            .replace(Regex("^(\\d{5,}|[^E]{0,5})[^E]*"), "\$1") + " " + finalUnitName else "1 " + initialUnitName + " = " + exchangeRate.toString() + " " + finalUnitName
                        (findViewById(R.id.standard_unit_value) as TextView).setVisibility(
                            View.VISIBLE
                        )
                        (findViewById(R.id.standard_unit_value) as TextView).setText(
                            rateText
                        )
                    }
                }
                // With equal labels, the output copies the input and the rate line is hidden, so
                // no rate is shown for a pair of identical units.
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
        // Compares with the literal text "Currency" rather than the localized string. When offline
        // and the update label is not shown, the overlay is hidden so the keys can be reached;
        // onClick then answers them with a connection toast.
        if (selectedCategory.toString() == "Currency" && isConnected == false) {
            if ((findViewById(R.id.currency_data_updated) as TextView).getVisibility() != View.VISIBLE) {
                val progressBarLayout = findViewById(R.id.ProgressBarLayout) as ConstraintLayout
                progressBarLayout.setVisibility(View.GONE)
            }
        }
    }


    // Converts the entered value for the selected category and shows the result
    fun convertUnits() {
        if ((getCachedView(R.id.unit_value_from_txtview) as TextView).text != null || (getCachedView(R.id.unit_value_from_txtview) as TextView).text != "0.0") {
            // outputText ends up in unit_value_to_txtview. Table categories only fill units and
            // values and drop to the shared ConverterConstants.convertValue call at the end.
            // Categories with a dedicated converter write the output and return early. An unknown
            // category returns without touching the output.
            var outputText: String? = null
            // Each table branch replaces both lists with a unit array and its companion values
            // array from resources.
            var units: ArrayList<String> = ArrayList<String>()
            var values: ArrayList<String> = ArrayList<String>()
            if (selectedCategory.toString() == getString(R.string.Weight)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Weight)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.WeightValues)))
            } else if (selectedCategory.toString() == getString(R.string.Length)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Length)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.LenghtValues)))
            } else if (selectedCategory.toString() == getString(R.string.Volume)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Volume)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.VolumeValues)))
            } else if (selectedCategory.toString() == getString(R.string.Speed)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Speed)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.SpeedValues)))
            } else if (selectedCategory.toString() == getString(R.string.Temperature)) {
                // Temperature calls its own converter with the raw input text, both label texts
                // and the category. It writes the result and returns before the shared call.
                outputText = TemperatureConverter.convertTemperature(
                    this, (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString()
                )
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    outputText.toString()

                return
            } else if (selectedCategory.toString() == getString(R.string.Fuel)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Fuel)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.FuelValues)))
            } else if (selectedCategory.toString() == getString(R.string.Cooking)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Cooking)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.CookingValues)))
            } else if (selectedCategory.toString() == getString(R.string.Area)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Area)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.AreaValues)))
            } else if (selectedCategory.toString() == getString(R.string.Inertia)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Inertia)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.InertiaValues)))
            } else if (selectedCategory.toString() == getString(R.string.Prefix)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Prefix)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.PrefixValues)))
            } else if (selectedCategory.toString() == getString(R.string.Angle)) {

                // Angle, Pressure, FuelEfficiency, Current, Potential, Storage, Frequency, Enzymes
                // and Glucose follow the same pattern as Temperature: each calls its own converter
                // with the same four arguments and returns early.
                outputText = AngleConverter.convertAngle(
                    this, (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString()
                )
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    outputText.toString()

                return
            } else if (selectedCategory.toString() == getString(R.string.Pressure)) {
                outputText = PressureConverter.convertPressure(
                    this, (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString()
                )
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    outputText.toString()

                return
            } else if (selectedCategory.toString() == getString(R.string.Torque)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Torque)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.TorqueValues)))
            } else if (selectedCategory.toString() == getString(R.string.Sound)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Sound)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.SoundValues)))
            } else if (selectedCategory.toString() == getString(R.string.Density)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Density)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.DensityValues)))
            } else if (selectedCategory.toString() == getString(R.string.AngularAcceleration)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.AngularAcceleration)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.AngularAccelerationValues)))
            } else if (selectedCategory.toString() == getString(R.string.AngleVelocity)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.AngleVelocity)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.AngleVelocityValues)))
            } else if (selectedCategory.toString() == getString(R.string.CurrentDensity)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.CurrentDensity)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.CurrentDensityValues)))
            } else if (selectedCategory.toString() == getString(R.string.FuelEfficiency)) {

                // FuelEfficiency has its own converter, while Fuel above goes through the shared
                // tables with FuelValues.
                outputText = FuelEfficiencyConverter.convert(
                    this, (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString()
                )
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    outputText.toString()

                return
            } else if (selectedCategory.toString() == getString(R.string.HeatDensity)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.HeatDensity)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.HeatDensityValues)))
            } else if (selectedCategory.toString() == getString(R.string.HeatCapacity)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.HeatCapacity)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.HeatCapacityValues)))
            } else if (selectedCategory.toString() == getString(R.string.Current)) {

                // outputText.toString() turns a null converter result into the text "null", which
                // is then shown as the output.
                outputText = CurrentConverter.convertCurrent(
                    this,
                    (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString()
                )
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    outputText.toString()

                return
            } else if (selectedCategory.toString() == getString(R.string.Energy)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Energy)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.EnergyValues)))
            } else if (selectedCategory.toString() == getString(R.string.Resistance)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Resistance)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.ResistanceValues)))
            } else if (selectedCategory.toString() == getString(R.string.Capacitance)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Capacitance)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.CapacitanceValues)))
            } else if (selectedCategory.toString() == getString(R.string.Conductance)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Conductance)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.ConductanceValues)))
            } else if (selectedCategory.toString() == getString(R.string.Charge)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Charge)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.ChargeValues)))
            } else if (selectedCategory.toString() == getString(R.string.Potential)) {

                outputText = PotentialConverter.convert(
                    this,
                    (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString()
                )
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    outputText.toString()

                return
            } else if (selectedCategory.toString() == getString(R.string.Image)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Image)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.ImageValues)))
            } else if (selectedCategory.toString() == getString(R.string.Storage)) {
                // Storage assigns the result without toString(), so a null result shows as empty
                // text instead of "null".
                outputText = UnitConverter.convertValue(
                    this,
                    (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString()
                )
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    outputText

                return
            } else if (selectedCategory.toString() == getString(R.string.Resolution)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Resolution)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.ResolutionValues)))
            } else if (selectedCategory.toString() == getString(R.string.Viscosity)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Viscosity)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.ViscosityValues)))
            } else if (selectedCategory.toString() == getString(R.string.Flow)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Flow)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.FlowValues)))
            } else if (selectedCategory.toString() == getString(R.string.Concentration)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Concentration)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.ConcentrationValues)))
            } else if (selectedCategory.toString() == getString(R.string.Permeability)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Permeability)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.PermeabilityValues)))
            } else if (selectedCategory.toString() == getString(R.string.SurfaceTension)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.SurfaceTension)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.SurfaceTensionValues)))
            } else if (selectedCategory.toString() == getString(R.string.Solution)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Solution)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.SolutionValues)))
            } else if (selectedCategory.toString() == getString(R.string.Conductivity)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Conductivity)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.ConductivityValues)))
            } else if (selectedCategory.toString() == getString(R.string.Luminance)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Luminance)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.LuminanceValues)))
            } else if (selectedCategory.toString() == getString(R.string.Frequency)) {

                outputText = FrequencyConverter.convert(
                    this, (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString()
                )
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    outputText.toString()

                return
            } else if (selectedCategory.toString() == getString(R.string.Illumination)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Illumination)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.IlluminationValues)))
            } else if (selectedCategory.toString() == getString(R.string.Time)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Time)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.TimeValues)))
                // Time fills its tables, calls convertValue itself and post-processes the result.
                // For example, "2.34567" becomes 2.34567, then "2.34567", then the plain text
                // "2.34567", and 2.346 is shown. A small result such as 4.0E-4 rounds to 0.0.
                var convertedText = ConverterConstants.convertValue(
                    this,
                    (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString(), units, values
                )

                // A null result from convertValue throws here, and a result that is not a plain
                // number throws NumberFormatException, so this category fails loudly where the
                // shared path at the end would just show the text.
                var convertedNumber = convertedText!!.toDouble()
                // The parsed number is printed back with Double.toString, so large or small
                // results arrive here in exponent form, for example "1.0E7".
                var resultText: String? = convertedNumber.toString()

                Log.d("gutt", "resultz=" + convertedNumber)

                // Used only by the log line below; the shown value is rounded again from
                // outputText.
                var roundedNumber = convertedNumber.roundOffDecimalSec()
                // only 3 digits after decimal

                Log.d("gutt", "number3digits=" + roundedNumber)



                // BigDecimal(String) accepts exponent notation, so "1.0E-5" becomes "0.000010".
                // That plain text is parsed back to a double below, so a large result such as
                // 1.0E7 is still shown as "1.0E7". A result of Infinity or NaN makes this
                // constructor throw NumberFormatException.
                resultText = BigDecimal(resultText).toPlainString()
                outputText = resultText
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    outputText?.toDouble()?.roundOffDecimalSec()?.toString()

                return


            } else if (selectedCategory.toString() == getString(R.string.Magnet)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Magnet)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.MagnetValues)))
            } else if (selectedCategory.toString() == getString(R.string.Radiation)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Radiation)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.RadiationValues)))
            } else if (selectedCategory.toString() == getString(R.string.Activity)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Activity)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.ActivityValues)))
            } else if (selectedCategory.toString() == getString(R.string.Absorption)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Absorption)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.AbsorptionValues)))
            } else if (selectedCategory.toString() == getString(R.string.Exposure)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Exposure)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.ExposureValues)))
            } else if (selectedCategory.toString() == getString(R.string.Albumin)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Albumin)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.AlbuminValues)))
            } else if (selectedCategory.toString() == getString(R.string.Calcium)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Calcium)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.CalciumValues)))
            } else if (selectedCategory.toString() == getString(R.string.Cholesterol)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Cholesterol)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.CholesterolValues)))
            } else if (selectedCategory.toString() == getString(R.string.Creatinine)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Creatinine)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.CreatinineValues)))
            } else if (selectedCategory.toString() == getString(R.string.Ferritin)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Ferritin)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.FerritinValues)))
            } else if (selectedCategory.toString() == getString(R.string.Enzymes)) {

                outputText = EnzymeConverter.convertEnzyme(
                    this,
                    (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString()
                )
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    outputText.toString()

                return
            } else if (selectedCategory.toString() == getString(R.string.Glucose)) {

                outputText = GlucoseConverter.convert(
                    this, (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString()
                )
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    outputText.toString()

                return
            } else if (selectedCategory.toString() == getString(R.string.Urea)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Urea)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.UreaValues)))
            } else if (selectedCategory.toString() == getString(R.string.Haemoglobin)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Haemoglobin)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.HaemoglobinValues)))
            } else if (selectedCategory.toString() == getString(R.string.Inductance)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Inductance)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.InductanceValues)))
            } else if (selectedCategory.toString() == getString(R.string.Power)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Power)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.PowerValues)))
            } else if (selectedCategory.toString() == getString(R.string.Currency)) {
                // Builds both tables from the asset list and the rate list side by side: units[i]
                // is currencies[i].name and values[i] is currencyRates[i].rate. The one exception
                // is the entry named "us dollar" in any case, which gets "1". currencyRates must
                // be assigned and at least as long as currencies, or this loop throws.
                units = ArrayList()
                values = ArrayList()
                for (i in currencies!!.indices) {
                    // A currency without a name throws NullPointerException on the !!.
                    units.add(currencies!![i].name!!)
                    // The US dollar is the base currency of the rates
                    val tempRate =
                        if (currencies!![i].name.toString()
                                .lowercase() == "us dollar"
                        ) "1" else currencyRates[i].rate
                    values.add(tempRate)
                }
            } else if (selectedCategory.toString() == getString(R.string.Force)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Force)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.ForceValues)))
            } else return
            // Every table category ends here, passing the input text, both label texts, the
            // category and the two lists.
            var convertedText = ConverterConstants.convertValue(
                this,
                (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                (getCachedView(R.id.final_unit) as TextView).text.toString(),
                selectedCategory.toString(), units, values
            )
            outputText = convertedText

            (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                outputText.toString()
        }

    }

    // Looks a view up by id once and keeps it for later calls
    fun getCachedView(id: Int): View? {
        // The map is created on first use. A miss calls findViewById and stores the result, so
        // later calls skip the lookup.
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        // A stored null still fails the view == null test, so an id missing from the layout is
        // looked up again on every call.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Turns the swap icon from 180 back to 0 degrees around its centre in 300 ms.
     */
    fun rotateSwitcherBack() {
        val rotation = RotateAnimation(
            180f,
            0f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        rotation.setDuration(300)
        // setFillAfter(true) keeps the end angle after the animation ends instead of snapping
        // back, so the icon stays where the last animation left it.
        rotation.setFillAfter(true)
        (getCachedView(R.id.ic_switcher) as ImageView).startAnimation(rotation)
    }

    /**
     * Turns the icon from 0 to 180 degrees. Each animation starts from a fixed angle rather than
     * the current one, so calls must alternate with rotateSwitcherBack to avoid a visible jump.
     */
    fun rotateSwitcher() {
        val rotation = RotateAnimation(
            0f,
            180f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        rotation.setDuration(300)
        rotation.setFillAfter(true)
        (getCachedView(R.id.ic_switcher) as ImageView).startAnimation(rotation)
    }



    /**
     * Returns the same list object as currencyRates, typed with nullable elements. The watchers
     * index it with positions from currencies and use ?. on each element.
     */
    fun getCurrencyValues(): List<CurrencyValue?> {
        return currencyRates
    }


    /**
     * A missing key reads as 1, so both an unset switch and an unset blueprint count as 1 in
     * onCreate's comparison.
     */
    fun getIntPref(pref: String): Int {
        return preferences.getInt(pref, 1)
    }

    /**
     * commit() writes synchronously on the calling thread and returns whether it succeeded; that
     * result is not checked here.
     */
    fun putIntPref(pref: String, value: Int) {
        val editor = preferences.edit()
        editor.putInt(pref, value)
        editor.commit()
    }


    /**
     * Wraps an ACTION_SEND text intent in a chooser, so the user picks the target app each time.
     */
    fun shareText(text: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        //set MIME type
        intent.type = "text/plain"
        //set subject
        intent.putExtra(Intent.EXTRA_SUBJECT, "Unit Converter")
        //Set Text
        intent.putExtra(Intent.EXTRA_TEXT, text)
        //get chooser intent
        startActivity(Intent.createChooser(intent, "choose one"))
    }

    /**
     * Every registered view lands here. The method refreshes isConnected, may clear a lone "0",
     * stops all clicks for Currency until rates are shown, and then dispatches by comparing view
     * with findViewById for each id in turn. Key branches only edit unit_value_from_txtview; its
     * watcher does the converting.
     */
    @SuppressLint("SetTextI18n")
    override fun onClick(view: View) {




        // Refreshed on every click, so the Currency check below uses the current network state.
        isConnected = isNetworkConnected()




        // A value of exactly "0" becomes empty text for every view except plus, multiply, divide
        // and the scientific key, which pass the value on to the calculator. Digits then append to
        // "", so "0" followed by 5 gives "5", not "05". This runs before the Currency check, so it
        // applies even to a click that check then rejects.
        if (findViewById<TextView>(R.id.unit_value_from_txtview).text == "0" && view != findViewById<View>(R.id.plus_btn) && view != findViewById<View>(R.id.multiply_btn) && view != findViewById<View>(
                R.id.divide_btn
            ) && view != findViewById<View>(R.id.scientific_calculator_btn)) {
            findViewById<TextView>(R.id.unit_value_from_txtview).text = ""
        }



        // For Currency, clicks do nothing until currency_data_updated is visible, which the rate
        // observer sets once a full list arrives. Offline, a toast explains; online, the click is
        // dropped silently while rates load.
        if (isConnected == false && selectedCategory.toString() == getString(R.string.Currency)) {


            if (findViewById<View>(R.id.currency_data_updated).visibility != View.VISIBLE) {

                Toast.makeText(
                    this,
                    getString(R.string.PleaseCheckyourInternetConnection),
                    Toast.LENGTH_SHORT,
                ).show()
                return

            }

        } else if(selectedCategory.toString() == getString(R.string.Currency) && findViewById<View>(R.id.currency_data_updated).visibility != View.VISIBLE){

            return

        }


        // Branches are matched top to bottom against the views findViewById returns, and the first
        // match wins.
        when (view) {
            findViewById<View>(R.id.cancel_btn) -> {
                // Cancel restores the reset state "0.0" and clears the pending-decimal flag, so
                // the next digit replaces the value.
                findViewById<TextView>(R.id.unit_value_from_txtview).text = "0.0"
                isDecimalPending = false

            }
            findViewById<View>(R.id.del_btn_simple) -> {

                // Traced: "12.5" becomes "12." (which parses as 12.0, so it is kept); "7" becomes
                // "0.0"; "-5" leaves "-", which does not parse, so it becomes "0.0"; "" returns
                // without a change.
                val currentValue =
                    findViewById<TextView>(R.id.unit_value_from_txtview).text.toString()
                if (currentValue != "") {
                    // A single remaining character resets the value to 0.0
                    if (currentValue.length != 1) {

                        val remainingStr = currentValue.substring(0, currentValue.length - 1)

                        // The trimmed text is kept only if it parses as a double; any parse
                        // failure falls back to "0.0" and clears the flag.
                        try {
                            remainingStr.toDouble()
                            findViewById<TextView>(R.id.unit_value_from_txtview).text = remainingStr
                        } catch (e: Exception) {
                            findViewById<TextView>(R.id.unit_value_from_txtview).text = "0.0"
                            isDecimalPending = false
                        }
                    } else {
                        findViewById<TextView>(R.id.unit_value_from_txtview).text = "0.0"
                        isDecimalPending = false
                    }
                } else {
                    return
                }
            }
            // Digits append unless the text is exactly the reset value "0.0". With
            // isDecimalPending set, a digit appends to "0.0" instead of replacing it: point on
            // "0.0" gives "0.", then 0 gives "0.0" with the flag still set, then 5 gives "0.05".
            // Without the flag, the 5 would replace "0.0" with "5". The same rule repeats for
            // every digit key.
            findViewById<View>(R.id.one_btn) -> if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                findViewById<TextView>(R.id.unit_value_from_txtview).text =
                    findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "1"
            } else {
                if (isDecimalPending) {
                    isDecimalPending = false
                    findViewById<TextView>(R.id.unit_value_from_txtview).text =
                        findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "1"
                } else {
                    findViewById<TextView>(R.id.unit_value_from_txtview).text = "1"
                }
            }
            findViewById<View>(R.id.two_btn) -> if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                findViewById<TextView>(R.id.unit_value_from_txtview).text =
                    findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "2"
            } else {
                if (isDecimalPending) {
                    isDecimalPending = false
                    findViewById<TextView>(R.id.unit_value_from_txtview).text =
                        findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "2"
                } else {
                    findViewById<TextView>(R.id.unit_value_from_txtview).text = "2"
                }
            }
            // Same rule as the 1 key with "3". A lone "0" never reaches here, because the check at
            // the top of onClick has already emptied it.
            findViewById<View>(R.id.three_btn) ->  if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                findViewById<TextView>(R.id.unit_value_from_txtview).text =
                    findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "3"
            } else {
                if (isDecimalPending) {
                    isDecimalPending = false
                    findViewById<TextView>(R.id.unit_value_from_txtview).text =
                        findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "3"
                } else {
                    findViewById<TextView>(R.id.unit_value_from_txtview).text = "3"
                }
            }
            // Traced: "12" becomes "12."; "" becomes "0."; "0.0" becomes "0." with
            // isDecimalPending set, so a following 0 keeps its place. A text that already has a
            // point, such as "3.5", is set to itself and gains no second point.
            findViewById<View>(R.id.dot_btn) -> {
                val curText = findViewById<TextView>(R.id.unit_value_from_txtview).text
                if (curText.contains(".")) {
                    if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                        findViewById<TextView>(R.id.unit_value_from_txtview).text =
                            findViewById<TextView>(R.id.unit_value_from_txtview).text.toString()
                    } else {
                        isDecimalPending = true
                        findViewById<TextView>(R.id.unit_value_from_txtview).text = "0."
                    }
                } else {
                    if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() == "" || findViewById<TextView>(
                            R.id.unit_value_from_txtview
                        ).text.toString() == "0.0"
                    ) {
                        // Empty text gets a leading zero, so the value starts as "0." rather than
                        // ".".
                        findViewById<TextView>(R.id.unit_value_from_txtview).text = "0."
                    } else {
                        findViewById<TextView>(R.id.unit_value_from_txtview).text =
                            findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "."
                    }
                }
            }
            // On "0.0", a 0 appends only when isDecimalPending is set ("0.0" becomes "0.00").
            // Otherwise the text stays "0.0", so zeros pressed from the reset state add nothing.
            findViewById<View>(R.id.zero_btn) -> {
                if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                    findViewById<TextView>(R.id.unit_value_from_txtview).text =
                        findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "0"
                } else {
                    if (isDecimalPending) {
                        isDecimalPending = false
                        findViewById<TextView>(R.id.unit_value_from_txtview).text =
                            findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "0"
                    } else {
                        findViewById<TextView>(R.id.unit_value_from_txtview).text = "0.0"
                    }
                }
            }
            findViewById<View>(R.id.four_btn) -> if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                findViewById<TextView>(R.id.unit_value_from_txtview).text =
                    findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "4"
            } else {
                if (isDecimalPending) {
                    isDecimalPending = false
                    findViewById<TextView>(R.id.unit_value_from_txtview).text =
                        findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "4"
                } else {
                    findViewById<TextView>(R.id.unit_value_from_txtview).text = "4"
                }
            }
            findViewById<View>(R.id.five_btn) -> if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                findViewById<TextView>(R.id.unit_value_from_txtview).text =
                    findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "5"
            } else {
                if (isDecimalPending) {
                    isDecimalPending = false
                    findViewById<TextView>(R.id.unit_value_from_txtview).text =
                        findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "5"
                } else {
                    findViewById<TextView>(R.id.unit_value_from_txtview).text = "5"
                }
            }
            findViewById<View>(R.id.six_btn) -> if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                findViewById<TextView>(R.id.unit_value_from_txtview).text =
                    findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "6"
            } else {
                if (isDecimalPending) {
                    isDecimalPending = false
                    findViewById<TextView>(R.id.unit_value_from_txtview).text =
                        findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "6"
                } else {
                    findViewById<TextView>(R.id.unit_value_from_txtview).text = "6"
                }
            }
            findViewById<View>(R.id.seven_btn) -> if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                findViewById<TextView>(R.id.unit_value_from_txtview).text =
                    findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "7"
            } else {
                if (isDecimalPending) {
                    isDecimalPending = false
                    findViewById<TextView>(R.id.unit_value_from_txtview).text =
                        findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "7"
                } else {
                    findViewById<TextView>(R.id.unit_value_from_txtview).text = "7"
                }
            }
            findViewById<View>(R.id.eight_btn) -> if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                findViewById<TextView>(R.id.unit_value_from_txtview).text =
                    findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "8"
            } else {
                if (isDecimalPending) {
                    isDecimalPending = false
                    findViewById<TextView>(R.id.unit_value_from_txtview).text =
                        findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "8"
                } else {
                    findViewById<TextView>(R.id.unit_value_from_txtview).text = "8"
                }
            }
            findViewById<View>(R.id.nine_btn) -> if (findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() != "0.0") {
                findViewById<TextView>(R.id.unit_value_from_txtview).text =
                    findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "9"
            } else {
                if (isDecimalPending) {
                    isDecimalPending = false
                    findViewById<TextView>(R.id.unit_value_from_txtview).text =
                        findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + "9"
                } else {
                    findViewById<TextView>(R.id.unit_value_from_txtview).text = "9"
                }
            }
            // Hands the current value to Calculator with an operator extra and request code 2;
            // onActivityResult treats resultCode 2 as a new value. The 2000 ms debounce keeps a
            // double tap from stacking two calculator screens.
            findViewById<View>(R.id.plus_btn) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()
                val intent = Intent(this, Calculator::class.java)
                intent.putExtra("Onclick", findViewById<TextView>(R.id.unit_value_from_txtview).text.toString())
                intent.putExtra("operator", "plus")
                startActivityForResult(intent, 2)
            }
            // Minus is not exempted at the top of onClick, so a value of "0" reaches the
            // calculator as empty text.
            findViewById<View>(R.id.minus_btn) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()
                val intent = Intent(this, Calculator::class.java)
                intent.putExtra("Onclick", findViewById<TextView>(R.id.unit_value_from_txtview).text.toString())
                intent.putExtra("operator", "minus")
                startActivityForResult(intent, 2)
            }
            findViewById<View>(R.id.multiply_btn) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()
                val intent = Intent(this, Calculator::class.java)
                intent.putExtra("Onclick", findViewById<TextView>(R.id.unit_value_from_txtview).text.toString())
                intent.putExtra("operator", "mul")
                startActivityForResult(intent, 2)
            }

            // Also not exempted: a lone "0" is sent as empty text. The operator extra is the text
            // "plus_or_minus_btn".
            findViewById<View>(R.id.plus_or_minus_btn) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()
                val intent = Intent(this, Calculator::class.java)
                intent.putExtra("Onclick", findViewById<TextView>(R.id.unit_value_from_txtview).text.toString())
                intent.putExtra("operator", "plus_or_minus_btn")
                startActivityForResult(intent, 2)
            }
            findViewById<View>(R.id.divide_btn) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()
                val intent = Intent(this, Calculator::class.java)
                intent.putExtra("Onclick", findViewById<TextView>(R.id.unit_value_from_txtview).text.toString())
                intent.putExtra("operator", "percentage")
                startActivityForResult(intent, 2)
            }
            // No operator extra here; Calculator receives only the value.
            findViewById<View>(R.id.scientific_calculator_btn) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()
                val intent = Intent(this, Calculator::class.java)
                intent.putExtra("Onclick", findViewById<TextView>(R.id.unit_value_from_txtview).text.toString())
                startActivityForResult(intent, 2)
            }
            findViewById<View>(R.id.swap_btn) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()
                val intent = Intent(this, Calculator::class.java)
                intent.putExtra("Onclick", findViewById<TextView>(R.id.unit_value_from_txtview).text.toString())
                intent.putExtra("operator", "div")
                startActivityForResult(intent, 2)
            }
            // Shows and plays the Lottie animation, then runs CategoryLaunchTask(0, this) after
            // 500 ms while the animation plays. The ?. calls skip the animation if the view is
            // absent from the layout.
            findViewById<View>(R.id.sub_categories_btn) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()
                findViewById<LottieAnimationView?>(R.id.animation_view_calculator_editext)?.visibility = View.VISIBLE
                findViewById<LottieAnimationView?>(R.id.animation_view_calculator_editext)?.playAnimation()
                val handler = Handler()
                val runnable = CategoryLaunchTask(0, this)
                handler.postDelayed(runnable, 500)
            }
            // The second side's button, with its own animation view and CategoryLaunchTask given 1
            // instead of 0.
            findViewById<View>(R.id.sub_categories_btn2) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()
                findViewById<LottieAnimationView?>(R.id.animation_view_calculator_editext2)?.visibility = View.VISIBLE
                findViewById<LottieAnimationView?>(R.id.animation_view_calculator_editext2)?.playAnimation()
                val handler = Handler()
                val runnable = CategoryLaunchTask(1, this)
                handler.postDelayed(runnable, 500)
            }
            // The value text, its arrow icon and the scroll view all share the first side's
            // delayed launch.
            findViewById<View>(R.id.unit_value_from_txtview), findViewById<View>(R.id.play_down_icon), findViewById<View>(R.id.hr_scrollview) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()
                findViewById<LottieAnimationView?>(R.id.animation_view_calculator_editext)?.visibility = View.VISIBLE
                findViewById<LottieAnimationView?>(R.id.animation_view_calculator_editext)?.playAnimation()
                val handler = Handler()
                val runnable = CategoryLaunchTask(0, this)
                handler.postDelayed(runnable, 500)
            }
            findViewById<View>(R.id.ic_switcher) -> {
                // Both texts are read before either label changes. Setting initial_unit first
                // leaves both labels equal for a moment, so the initial watcher copies input to
                // output. Setting final_unit then runs a real conversion for the swapped pair.
                val finalUnitText = findViewById<TextView>(R.id.final_unit).text.toString()
                val initialUnitText = findViewById<TextView>(R.id.initial_unit).text.toString()
                // isSwitcherAtStart alternates on each tap, so rotateSwitcher and rotateSwitcherBack run
                // in turn and the icon returns to its start every second tap.
                if (isSwitcherAtStart) {
                    rotateSwitcher()
                    isSwitcherAtStart = false
                } else {
                    rotateSwitcherBack()
                    isSwitcherAtStart = true
                }
                findViewById<TextView>(R.id.initial_unit).text = finalUnitText
                findViewById<TextView>(R.id.final_unit).text = initialUnitText
            }
            // Taps on the overlay are consumed and do nothing.
            findViewById<View>(R.id.ProgressBarLayout) -> return
            // Uses the shared 2000 ms window, so a copy tap right after a calculator or category
            // tap is ignored.
            findViewById<View>(R.id.copy_icons) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                lastClickTime = SystemClock.elapsedRealtime()

                try {
                    // The text has the form "value initialUnit = value finalUnit", for example "2
                    // m = 200 connectivityManager", followed by a source footer.
                    val conversionText = findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + " " + findViewById<TextView>(
                            R.id.initial_unit
                        ).text.toString() + " = " + findViewById<TextView>(R.id.unit_value_to_txtview).text.toString() + " " + findViewById<TextView>(
                            R.id.final_unit
                        ).text.toString() + "\n\n" + "-- Source --" + "\n\n" + "https://play.google.com/store/apps/details?id=com.liveearthmap.livestreetview.earthmaplivegps.worldmap"
                    // Any failure in building or copying the text is swallowed, and no toast
                    // appears.
                    val clipboard =
                        applicationContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(getString(R.string.CopiedText), conversionText)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.conversionvaluecopiedsuccessfully), Toast.LENGTH_LONG
                    ).show()
                } catch (e: Exception) {

                }
            }
            // Uses a 1000 ms window but the same lastClickTime, so any debounced tap in the last
            // second, on any button, blocks a share.
            findViewById<View>(R.id.share_icons) -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
                lastClickTime = SystemClock.elapsedRealtime()

                val bundle = Bundle()
                // Logged before the share text is built, so the event is recorded even if building
                // or sending the share fails.
                firebaseAnalytics.logEvent("Unit_Share_clicked", bundle)
                try {
                    // Same form as the copied text: value, initial unit, "=", output, final unit,
                    // then a source footer.
                    val conversionText = findViewById<TextView>(R.id.unit_value_from_txtview).text.toString() + " " + findViewById<TextView>(
                            R.id.initial_unit
                        ).text.toString() + " = " + findViewById<TextView>(R.id.unit_value_to_txtview).text.toString() + " " + findViewById<TextView>(
                            R.id.final_unit
                        ).text.toString() + "\n\n" + "-- Source --" + "\n\n" + "https://play.google.com/store/apps/details?id=com.lorrerio.currencyconverter.free.calculator.androidapps"
                    // Any exception from building the text or starting the chooser is swallowed by
                    // the catch below.
                    shareText(conversionText)
                } catch (e: Exception) {

                }
            }
            else -> findViewById<TextView>(R.id.unit_value_from_txtview).text = "0.0"
        }
    }


}
/**
 * Rounds to three decimals (2.34567 gives 2.346); the Time branch of convertUnits shows its result
 * through it.
 */
fun Double.roundOffDecimalSec(): Double = Math.floor(this * 1000.0 + 0.5) / 1000.0

/*
 * Shows a searchable list of units for the category named by the "unit_category_type_name" intent
 * extra, and sends a chosen value back to the caller. onCreate compares that name with localized
 * string resources. For unit categories it builds CategoriesModel rows from the matching string
 * array. For currencies it builds them from a JSON asset, paired by position with rates from the
 * task table, and then hands the rows to a CategoriesAdapter on the RecyclerView. The search box
 * passes typed text to the adapter's filter, while the back arrow, the cross button and the back
 * key close the search or the screen. A String EventBus event received while the activity is
 * started is returned under "unit_scale_selected", and the "Onclick" extra picks the result code.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomSQLiteQuery
import app.converter.ConverterConstants
import app.converter.LocaleBaseActivity
import app.data.room.CurrencyValue
import app.data.room.TaskDaoImpl
import app.data.room.TaskLiveData
import app.ids.ResourceIds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrerio.currencyconverter.free.calculator.androidapps.Adapter.CategoriesAdapter
import com.lorrerio.currencyconverter.free.calculator.androidapps.Model.CategoriesModel
import com.lorrerio.currencyconverter.free.calculator.androidapps.Model.Currency_data_Model
import com.lorrerio.currencyconverter.free.calculator.androidapps.database.AppDatabase
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UnitCategoriesListActivity : LocaleBaseActivity(), TextWatcher, View.OnClickListener,
    View.OnTouchListener {
    /**
     * Created in onCreate only when categories holds at least one row. onTextChanged reaches it
     * through !!, so it must be set before any text change arrives.
     */
    var adapter: CategoriesAdapter? = null
    /**
     * Rows shown by the list, rebuilt by whichever onCreate branch matches, and null when no
     * branch matched. ratesObserver writes rates into these same row objects.
     */
    var categories: ArrayList<CategoriesModel>? = null
    /**
     * Parsed currency asset, filled only by the Currency branch. Index i here lines up with row i
     * of categories, because that branch adds one row per currency while tasksLiveData is
     * non-null.
     */
    var currencies: ArrayList<Currency_data_Model>? = null
    /**
     * Initialized only in the Currency branch. Reading it after any other category was chosen
     * throws UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    /**
     * elapsedRealtime, in milliseconds, of the last event onReceiveEvent acted on. Starting at 0
     * means the first event is handled unless the device booted less than 2 seconds earlier.
     */
    private var lastClickTime: Long = 0
    /**
     * Set to true when the search box is touched, and back to false by the back key or the back
     * arrow. Its value decides whether those two controls close the search or the screen.
     */
    var searchActive = false

    /**
     * The LiveData built by loadTasks. It is assigned inside loadTasks and again by onCreate from
     * the return value, and both assignments hold the same object.
     */
    var tasksLiveData: LiveData<List<CurrencyValue>>? = null

    /**
     * Raw text of the currency asset, kept after parsing. It is set only in the Currency branch.
     */
    var currencyJson: String? = null
    /**
     * Full generic type handed to Gson, so the JSON array is parsed into Currency_data_Model
     * objects rather than untyped maps. Like gson, it is set only for currencies.
     */
    lateinit var currencyListType: Type

    /**
     * Keeps the task LiveData active and, on each delivery, gives every currency row the rate of
     * the task row at its position (null while the table is shorter).
     */
    private val ratesObserver: Observer<List<CurrencyValue>?> =
        Observer<List<CurrencyValue>?> { tasks ->
            categories?.forEachIndexed { i, row -> if (row.currency_code != null) row.currency_value = tasks?.getOrNull(i)?.rate }
        }

    /**
     * Builds a LiveData over every task row ordered by id and stores it in tasksLiveData. It also
     * publishes the database instance in ConverterConstants.database. The cast throws
     * ClassCastException if the DAO is not a TaskDaoImpl. The query takes no bind arguments, hence
     * the count of 0.
     */
    fun loadTasks(): LiveData<List<CurrencyValue>>? {
        // Stored in the shared ConverterConstants field first and read back on the next line, so
        // the DAO comes from the instance just stored there.
        ConverterConstants.database = AppDatabase.getInstance(applicationContext)
        val taskDao = ConverterConstants.database.taskDao() as TaskDaoImpl
        // Ordering by id fixes the row order that the Currency branch and ratesObserver rely on
        // when they pair rows with currencies by index. For example, with ids 5, 7 and 9, currency
        // 0 of the asset gets the rate of id 5 and currency 1 the rate of id 7.
        val sql = RoomSQLiteQuery.acquire("SELECT * FROM task ORDER BY id", 0)

        // The query is handed Room's query executor to run on. liveData is read with ?. because it
        // may be null, and in that case nothing is observed and tasksLiveData ends up null.
        val liveData = TaskLiveData(taskDao, taskDao.roomDatabase.queryExecutor, sql).liveData
        tasksLiveData = liveData
        // The observer makes the LiveData active, so the query runs while this activity is at
        // least started. The observation is tied to this activity's lifecycle and is dropped when
        // it is destroyed.
        liveData?.observe(this, ratesObserver)

        // Returns the field that was just assigned, so the assignment in onCreate stores the same
        // object a second time.
        return tasksLiveData
    }

    /**
     * attachBaseContext runs before onCreate inflates the layout. Wrapping the context here with
     * ViewPump means views inflated through this activity's context pass through ViewPump's
     * interceptors.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * Left empty, as is beforeTextChanged below. The TextWatcher interface requires both, but only
     * onTextChanged acts on the search text.
     */
    override fun afterTextChanged(p0: Editable?) {

    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    /**
     * With the search open, one back press only closes the search. A second press, with
     * searchActive already false, calls ExitHandler.onExit and then finishes.
     */
    override fun onBackPressed() {
        if (searchActive) {
            // Dropping focus first means the search box no longer looks active when the flag is
            // reset on the next line.
            findViewById<EditText>(ResourceIds.search_boxes).clearFocus()
            searchActive = false
            // Setting empty text fires onTextChanged, which hides the cross button and passes ""
            // to the adapter's filter.
            findViewById<EditText>(ResourceIds.search_boxes).setText("")
        } else {
            // Runs before finish, while the activity is still fully alive.
            ExitHandler.onExit()


            finish()
        }
    }

    /**
     * Acts only on the back arrow and the cross button. Any other view returns at once without
     * changing anything.
     */
    override fun onClick(view: View?) {
        // The clicked view is compared with the arrow and the cross button found in the layout; a
        // plain View is compared by identity.
        if (view == findViewById<ImageView>(ResourceIds.ic_arrow_icon)) {
            // Arrow with the search open: drop focus and hide the keyboard, then fall through to
            // the shared setText("") below. Arrow with the search closed: finish and return before
            // the text is touched.
            if (searchActive) {
                findViewById<EditText>(ResourceIds.search_boxes).clearFocus()
                searchActive = false
                val inputManager =
                    applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The arrow's window token names the window whose keyboard is hidden. Flag 0 adds
                // no extra conditions on hiding.
                inputManager.hideSoftInputFromWindow(view!!.windowToken, 0)
            } else {
                finish()
                return
            }
        } else if (view != findViewById<ImageView>(ResourceIds.cross_btn)) {
            return
        }
        // Reached from the cross button, and from the arrow while the search was open. The empty
        // text makes onTextChanged hide the cross button and reset the filter.
        findViewById<EditText>(ResourceIds.search_boxes).setText("")

    }

    /**
     * ThreadMode.MAIN delivers on the main thread whatever thread posted the event, which
     * setResult and finish need. Only String events posted to the default bus between onStart and
     * onStop arrive here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: String) {

        // Ignore events arriving within 2 seconds of the last handled one
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return
        }
        // elapsedRealtime counts from boot and keeps running in deep sleep, so changes to the wall
        // clock do not shorten or lengthen the window.
        lastClickTime = SystemClock.elapsedRealtime()

        // The "Onclick" extra picks the result code: "unit_value_from" gives 3 and
        // "play_down_icon_2" gives 4. Any other or missing value sets no result and leaves the
        // activity open. The 2-second window has already been restarted by then.
        val unitFrom: String? = intent.getStringExtra("Onclick")

        // Stays null when the extra matches neither value.
        var resultIntent: Intent? = null

        if (unitFrom == "unit_value_from") {
            resultIntent = Intent()
            // Both branches put the event string under the same key. Only the result code, 3 or 4,
            // tells the caller which "Onclick" value opened this screen.
            resultIntent.putExtra("unit_scale_selected", event)
            // setResult comes before finish, so the code and extras are in place when the result
            // is delivered to the caller.
            setResult(3, resultIntent)
            // finish only starts the close. The bus stays registered until onStop, and in that gap
            // the 2-second window blocks a second result.
            finish()
        } else if (unitFrom == "play_down_icon_2") {
            resultIntent = Intent()
            resultIntent.putExtra("unit_scale_selected", event)
            setResult(4, resultIntent)
            finish()
        }
    }

    /**
     * Returning true consumes every touch on a view this listener is set on, so the search box's
     * own touch handling does not run. Focus and the keyboard are therefore requested here by
     * hand.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (view == findViewById<EditText>(ResourceIds.search_boxes)) {

            // The flag is set on every touch, even if requestFocus below fails, so the back key
            // and the arrow then treat the search as open.
            searchActive = true
            if (view != null && view.requestFocus()) {
                val inputManager =
                    applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT makes an implicit keyboard request. It is sent only after
                // requestFocus succeeded, because the keyboard serves the focused view.
                inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
        return true
    }

    /**
     * Runs in this order: start the task query, wire the search box and buttons, build rows for
     * the named category, then attach the adapter if any rows exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unit_categories_list)

        // Must come before the Currency branch, which adds no currency at all when tasksLiveData
        // is null. The observer registered here does not fire yet, because LiveData delivers only
        // once the activity is started, by which time categories is built.
        tasksLiveData = loadTasks()

        // Null when the extra is missing. Null equals none of the resource strings, so that case
        // ends in the final else branch.
        val categoryName: String? = intent.getStringExtra("unit_category_type_name")

        // Starts with the search box unfocused, matching searchActive being false.
        findViewById<EditText>(ResourceIds.search_boxes).clearFocus()

        // This activity serves as the touch, text and click listener. onTouch and onClick
        // therefore check which view fired, and onTextChanged serves only the search box.
        findViewById<EditText>(ResourceIds.search_boxes).setOnTouchListener(this)
        findViewById<EditText>(ResourceIds.search_boxes).addTextChangedListener(this)
        findViewById<ImageView>(ResourceIds.ic_arrow_icon).setOnClickListener(this)
        findViewById<ImageView>(ResourceIds.cross_btn).setOnClickListener(this)


        // Each branch compares the extra with the localized text of a string resource, so the
        // caller must send the text of the same resource under the same locale. The first equal
        // branch wins, and every unit branch below repeats the steps of this one with its own
        // array.
        if (categoryName == getString(R.string.Weight)) {
            // Array entries become rows in resource order, and duplicate entries stay as separate
            // rows.
            val resourceArray =
                resources.getStringArray(R.array.Weight)

            // Copies the array into a mutable ArrayList, which the loop below reads by index.
            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            // A new list on each onCreate, so a recreated activity gets fresh rows instead of
            // adding to old ones.
            categories = ArrayList()

            // Runs from index 0 to size − 1. An empty array adds nothing, leaving categories empty
            // so no adapter is attached.
            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                // Unit rows get only a name and the literal text "R.drawable.ic_ocean", passed as
                // a String rather than an integer resource id.
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Length)) {
            val resourceArray =
                resources.getStringArray(R.array.Length)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Volume)) {
            val resourceArray =
                resources.getStringArray(R.array.Volume)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Speed)) {
            val resourceArray =
                resources.getStringArray(R.array.Speed)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Temperature)) {
            val resourceArray =
                resources.getStringArray(R.array.Temperature)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Prefix)) {
            val resourceArray =
                resources.getStringArray(R.array.Prefix)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Area)) {
            val resourceArray =
                resources.getStringArray(R.array.Area)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Cooking)) {
            val resourceArray =
                resources.getStringArray(R.array.Cooking)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Fuel)) {
            val resourceArray =
                resources.getStringArray(R.array.Fuel)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Pressure)) {
            val resourceArray =
                resources.getStringArray(R.array.Pressure)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Angle)) {
            val resourceArray =
                resources.getStringArray(R.array.Angle)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Torque)) {
            val resourceArray =
                resources.getStringArray(R.array.Torque)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Sound)) {
            val resourceArray =
                resources.getStringArray(R.array.Sound)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Density)) {
            val resourceArray =
                resources.getStringArray(R.array.Density)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.AngularAcceleration)) {
            val resourceArray =
                resources.getStringArray(R.array.AngularAcceleration)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.AngleVelocity)) {
            val resourceArray =
                resources.getStringArray(R.array.AngleVelocity)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.CurrentDensity)) {
            val resourceArray =
                resources.getStringArray(R.array.CurrentDensity)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.FuelEfficiency)) {
            val resourceArray =
                resources.getStringArray(R.array.FuelEfficiency)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.HeatCapacity)) {
            val resourceArray =
                resources.getStringArray(R.array.HeatCapacity)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
         else if (categoryName == getString(R.string.Inertia)) {
            val resourceArray =
                resources.getStringArray(R.array.Inertia)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.HeatDensity)) {
            val resourceArray =
                resources.getStringArray(R.array.HeatDensity)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Current)) {
            val resourceArray =
                resources.getStringArray(R.array.Current)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Energy)) {
            val resourceArray =
                resources.getStringArray(R.array.Energy)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Resistance)) {
            val resourceArray =
                resources.getStringArray(R.array.Resistance)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Capacitance)) {
            val resourceArray =
                resources.getStringArray(R.array.Capacitance)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Conductance)) {
            val resourceArray =
                resources.getStringArray(R.array.Conductance)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Charge)) {
            val resourceArray =
                resources.getStringArray(R.array.Charge)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Conductivity)) {
            val resourceArray =
                resources.getStringArray(R.array.Conductivity)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Potential)) {
            val resourceArray =
                resources.getStringArray(R.array.Potential)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Image)) {
            val resourceArray =
                resources.getStringArray(R.array.Image)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Storage)) {
            val resourceArray =
                resources.getStringArray(R.array.Storage)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Resolution)) {
            val resourceArray =
                resources.getStringArray(R.array.Resolution)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Viscosity)) {
            val resourceArray =
                resources.getStringArray(R.array.Viscosity)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Flow)) {
            val resourceArray =
                resources.getStringArray(R.array.Flow)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Concentration)) {
            val resourceArray =
                resources.getStringArray(R.array.Concentration)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Permeability)) {
            val resourceArray =
                resources.getStringArray(R.array.Permeability)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.SurfaceTension)) {
            val resourceArray =
                resources.getStringArray(R.array.SurfaceTension)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Solution)) {
            val resourceArray =
                resources.getStringArray(R.array.Solution)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Luminance)) {
            val resourceArray =
                resources.getStringArray(R.array.Luminance)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Frequency)) {
            val resourceArray =
                resources.getStringArray(R.array.Frequency)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Illumination)) {
            val resourceArray =
                resources.getStringArray(R.array.Illumination)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Time)) {
            val resourceArray =
                resources.getStringArray(R.array.Time)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Magnet)) {
            val resourceArray =
                resources.getStringArray(R.array.Magnet)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Radiation)) {
            val resourceArray =
                resources.getStringArray(R.array.Radiation)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Activity)) {
            val resourceArray =
                resources.getStringArray(R.array.Activity)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Absorption)) {
            val resourceArray =
                resources.getStringArray(R.array.Absorption)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Exposure)) {
            val resourceArray =
                resources.getStringArray(R.array.Exposure)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Albumin)) {
            val resourceArray =
                resources.getStringArray(R.array.Albumin)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Calcium)) {
            val resourceArray =
                resources.getStringArray(R.array.Calcium)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Cholesterol)) {
            val resourceArray =
                resources.getStringArray(R.array.Cholesterol)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Creatinine)) {
            val resourceArray =
                resources.getStringArray(R.array.Creatinine)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Ferritin)) {
            val resourceArray =
                resources.getStringArray(R.array.Ferritin)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Enzymes)) {
            val resourceArray =
                resources.getStringArray(R.array.Enzymes)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Glucose)) {
            val resourceArray =
                resources.getStringArray(R.array.Glucose)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Haemoglobin)) {
            val resourceArray =
                resources.getStringArray(R.array.Haemoglobin)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Urea)) {
            val resourceArray =
                resources.getStringArray(R.array.Urea)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        } else if (categoryName == getString(R.string.Currency)) {

            // Gson is created only here, so gson stays uninitialized for every unit category.
            gson = Gson()

            // Define the Type for the ArrayList<Currency_data_Model>
            currencyListType = object : TypeToken<ArrayList<Currency_data_Model?>?>() {}.type

            // Reads the whole asset as UTF-8. If the asset cannot be opened, AssetManager throws
            // an IOException, which propagates out of onCreate.
            currencyJson = readAssetFile(this, "com_blongho_country_data_currencies.json")

            // Deserialize JSON to ArrayList<Currency_data_Model>
            currencies = gson.fromJson(currencyJson, currencyListType)

            // Build the list with the rates stored in the database
            categories = ArrayList()

            // Gson's fromJson returns null for empty JSON text, and currencies!! then throws
            // before any row is built.
            for (i in currencies!!.indices) {
                val item = currencies!!.get(i)
                // "${item.code}" turns a null code into the text "null", so such a row gets the
                // code "NULL". A code "usd" stays "usd" here and becomes "USD" after the uppercase
                // below; both steps use the device's default locale.
                val lowercaseCode = "${item.code}".lowercase(Locale.getDefault())

                // tasksLiveData is null only when loadTasks got no LiveData. In that case every
                // currency is skipped, categories stays empty and no adapter is set.
                if(tasksLiveData!=null) {

                    // The rate is matched by position: row i of the task table, ordered by id, is
                    // paired with currency i of the asset. The table must hold at least as many
                    // rows as the asset has currencies. Until the query has delivered its first
                    // result, `value` is null and the model gets a null rate, which ratesObserver
                    // fills in on delivery.
                    val model = CategoriesModel(
                        "${item.name}",
                        "R.drawable.ic_ocean",
                        "${item.symbol}",
                        lowercaseCode.uppercase(Locale.getDefault()),
                        tasksLiveData?.value?.get(i)?.rate,
                        "${currencies!!.get(i).img}"
                    )

                    // One row per currency in asset order, so row i lines up with currencies[i]
                    // and with task row i.
                    categories?.add(model)
                }
            }
        }
        else if (categoryName == getString(R.string.Inductance)) {
            // Inductance, Power and Force are tested after Currency. The order matters only if two
            // of these resource strings share the same text.
            val resourceArray =
                resources.getStringArray(R.array.Inductance)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }


          else if (categoryName == getString(R.string.Power)) {
            val resourceArray =
                resources.getStringArray(R.array.Power)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else if (categoryName == getString(R.string.Force)) {
            val resourceArray =
                resources.getStringArray(R.array.Force)

            val resourceArrayList: ArrayList<String> = java.util.ArrayList(
                Arrays.asList(
                    *resourceArray
                )
            )

            categories = ArrayList()

            for (i in resourceArrayList!!.indices) {
                var category = resourceArrayList.get(i)
                categories!!.add(CategoriesModel(category, "R.drawable.ic_ocean"))
            }
        }
        else{
            // finish does not stop onCreate, and the rest of the method still runs. categories is
            // null here, so no adapter is attached and the activity closes without setting a
            // result.
            finish()
        }

        val layoutManager = LinearLayoutManager(applicationContext)

        // A null list (no branch matched) and an empty one (empty array, or no currencies added)
        // both skip this setup. The RecyclerView is then left without a layout manager or adapter,
        // and adapter stays null.
        if (!categories.isNullOrEmpty()) {
            // The adapter receives the application context rather than this activity, so anything
            // it inflates with that context does not go through the ViewPump-wrapped context from
            // attachBaseContext.
            adapter = CategoriesAdapter(applicationContext, categories!!)
            findViewById<RecyclerView>(ResourceIds.rv_layouts).layoutManager = layoutManager
            findViewById<RecyclerView>(ResourceIds.rv_layouts).adapter = adapter
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so events reach onReceiveEvent only
        // while the activity is started. Each register is matched by one unregister, because
        // EventBus throws when the same subscriber is registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns the named asset decoded as UTF-8. The buffer is sized from available() and filled by
     * a single read call, and the stream is closed before decoding.
     */
    fun readAssetFile(context: Context, path: String): String {
        val inputStream = context.assets.open(path)
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        inputStream.close()
        return String(buffer, StandardCharsets.UTF_8)
    }

    /**
     * Runs on every edit, including the setText("") calls made by the back key, the back arrow and
     * the cross button.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // The cross button shows only while there is text. A null text becomes "null" in the
        // template and so also counts as present.
        findViewById<ImageView>(ResourceIds.cross_btn).visibility = if ("$text" != "") View.VISIBLE else View.GONE

        // Each change passes the whole current text to the adapter's filter, not just the changed
        // part. The adapter exists here only when onCreate built at least one row.
        adapter!!.getFilter().filter(text)
    }
}

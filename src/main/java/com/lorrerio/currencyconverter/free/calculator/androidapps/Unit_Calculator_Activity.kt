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
import f.g.b.a.d_2
import f.g.b.a.e_2
import f.g.b.a.h_2
import i.a.a.a.g_2
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

class Unit_Calculator_Activity : LocaleBaseActivity(), View.OnClickListener {

    private var selectedCategory: String? = null
    private var comming_from: String? = null
    var currencies: ArrayList<Currency_data_Model>? = null
    private var initialRate: String? = null
    private var finalRate: String? = null
    private var initialUnitName: String?= null
    private var finalUnitName: String? = null
    private lateinit var firebaseAnalytics:FirebaseAnalytics
    private lateinit var currencyRates: List<CurrencyValue>
    private lateinit var preferences: SharedPreferences
    private lateinit var adHelper: f.h.e.j_2
    private var listType: Type? = null
    fun getCurrencyRates(): List<CurrencyValue> {
        Log.d("buttx", "notnull3")
        val mainViewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)

        mainViewModel.tasks.observe(this) { tasks ->
            currencyRates = tasks
            Log.d("buttx", "notnull1")
            // Rates are matched to currencies by position: currencyRates[i] is read as the rate of
            // currencies[i], so both lists must share one order. This branch runs only once there
            // are at least as many rates as currencies.
            if (currencyRates.size >= currencies!!.size) {
                val progressBar: ConstraintLayout = findViewById(R.id.ProgressBarLayout)
                progressBar.visibility=View.GONE

                for (i in currencies!!.indices) {
                    if (currencies!![i].name.toString() == findViewById<TextView>(R.id.initial_unit).text.toString()) {
                        initialRate = currencyRates[i].rate
                        initialUnitName = currencyRates[i].unitName

                    } else if (currencies!![i].name.toString() == findViewById<TextView>(R.id.final_unit).text.toString()) {
                        finalRate = currencyRates[i].rate

                        finalUnitName = currencyRates[i].unitName
                    }
                }
                // The line is shown only when both sides found a matching currency; otherwise the
                // view keeps its earlier state.
                if (finalRate!=null&&initialRate!=null)
                {
                    // Units of the final currency per one initial: a final rate of 0.9 over an
                    // initial rate of 1.0 gives 0.9, shown as "1 A = 0.9 B".
                    val converted = finalRate!!.toDouble().div(initialRate!!.toDouble())
                    // the rate is cut to five characters when it is longer
                    val convertedText = if (converted.toString().length > 5) converted.toString().substring(0, 5) else converted.toString()
                    val showText="1 $initialUnitName = $convertedText $finalUnitName"
                    findViewById<TextView>(R.id.standard_unit_value).visibility=View.VISIBLE
                    findViewById<TextView>(R.id.standard_unit_value).text = showText
                }

                d_2.a().c(applicationContext).a_4.G(h_2(InitialValuesListener(this)))
                d_2.d.b(
                    Uri.parse(currencies!![0].img),
                    findViewById<PorterShapeImageView>(R.id.img_initial_value)
                )

                d_2.a().c(applicationContext).a_4.G(h_2(DemandValuesListener(this)))
                d_2.d.b(
                    Uri.parse(currencies!![1].img),
                    findViewById<PorterShapeImageView>(R.id.img_demnad_value)
                )

                // Any exception while showing the update time hides that view, shows a toast and
                // closes the screen.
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
                    finish()
                }


                val getInitialValue =
                    getSharedPreferences("Currency", MODE_PRIVATE)

                val initialUnit: String? = getInitialValue.getString("initial_unit", "")
                val finalUnit: String? = getInitialValue.getString("final_unit", "")
                // An empty string is the default for a missing key, so this branch means no pair
                // has been saved under "Currency".
                if (initialUnit == "" || finalUnit == "") {

                    // The rate lookup above reads these two views before they are set here, so it
                    // works from whatever text they held beforehand. The defaults index 133 and
                    // 39, so at least 134 currencies are needed.
                    findViewById<TextView>(R.id.initial_unit).text = currencies!![133].name!!
                    findViewById<TextView>(R.id.final_unit).text = currencies!![39].name!!
                } else {


                    findViewById<TextView>(R.id.initial_unit).text = initialUnit
                    findViewById<TextView>(R.id.final_unit).text = finalUnit
                }


            } else if (tasks.isEmpty()) {
                Log.d("buttx", "notnull2")
                // A null isConnected counts as not connected here.
                if (isConnected == true)
                {
                    val progressBar: ConstraintLayout = findViewById(R.id.ProgressBarLayout)
                    progressBar.visibility=View.GONE
                }



                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.UNMETERED)
                    .build()



                // Repeats every 12 hours. enqueue does not replace earlier work, so each empty
                // emission registers another periodic request.
                val workRequest=
                    PeriodicWorkRequest.Builder(NotificationHandler::class.java, 2 * 6, TimeUnit.HOURS
                       )
                        .build()
                WorkManager.getInstance(applicationContext)
                    .enqueue(workRequest)
            }


        }
        return currencyRates
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(g_2.c.a(newBase))
    }

    /**
     * Branches on resultCode, not requestCode: the picker must return 3 for the initial side and 4
     * for the final side, and the calculator 2.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 3) {
            // a unit was picked for the initial side
            val selectedUnit = data?.getStringExtra("unit_scale_selected")
            findViewById<TextView>(R.id.initial_unit).text = selectedUnit
            // The loop does not stop at the first match; every currency with that name starts an
            // image load.
            for (i in currencies!!.indices) {
                if (currencies!![i].name == selectedUnit) {
                    d_2.a().c(applicationContext).a_4.G(h_2(object :
                        e_2 {
                        override fun a() {

                            findViewById<PorterShapeImageView>(R.id.img_initial_value).visibility = View.VISIBLE
                            findViewById<PorterShapeImageView>(R.id.img_initial_values).visibility = View.VISIBLE


                        }

                        override fun b() {
                            Toast.makeText(
                                baseContext,
                                getString(R.string.Loadingfailed),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }))
                    d_2.d.b(
                        Uri.parse(currencies!![i].img),
                        findViewById<PorterShapeImageView>(R.id.img_initial_value)
                    )
                }
            }
        } else if (resultCode == 2) {
            // a value was typed on the calculator screen
            val resultValue = data?.getStringExtra("result_value")
            // A non-empty value other than "0" or "00" is shown as typed.
            if (resultValue != "0" && resultValue != null && resultValue != "00" && resultValue != "") {
                try {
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
                    d_2.a().c(applicationContext).a_4.G(h_2(object :
                        e_2 {
                        override fun a() {

                            findViewById<PorterShapeImageView>(R.id.img_demnad_values).visibility = View.VISIBLE
                            findViewById<PorterShapeImageView>(R.id.img_demnad_value).visibility = View.VISIBLE

                        }

                        override fun b() {

                        }
                    }))
                    d_2.d.b(
                        Uri.parse(currencies!![i].img),
                        findViewById<PorterShapeImageView>(R.id.img_demnad_value)
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        // Premium users never see the ad; for others it is shown only when already loaded.
        if (!PreferenceStore(this).getBoolean("is_premium")) {
            val ad = interstitialAd
            if (ad != null && ad.isLoaded()) {
                ad.showAd(applicationContext, true)
            }
        }
        // The file is named after the toolbar heading, so each heading keeps its own unit pair. It
        // is written before super.onBackPressed() finishes the screen.
        val preferences =
            getSharedPreferences(findViewById<TextView>(R.id.toolbar_headings).text.toString(), MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString("initial_unit", findViewById<TextView>(R.id.initial_unit).text.toString())
        editor.putString("final_unit", findViewById<TextView>(R.id.final_unit).text.toString())
        editor.apply()
        super.onBackPressed()
    }

    fun getResourceId(context: Context, name: String?): Int {
        // getIdentifier returns 0 when no drawable has that name.
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }
    var isConnected: Boolean? = null
    private var horizontalScroll: HorizontalScrollView? = null

    var isCurrency = true
    private var isDecimalPending = false

    override fun onClick(v: View?) {
        // Taps less than 1000 ms after the last accepted one are dropped, whichever button they
        // hit. elapsedRealtime is unaffected by wall-clock changes.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        when (v!!.id) {
            R.id.btn_for_unit_1 -> {
                comming_from = "initial_unit"
                val intent = Intent(applicationContext, Currency_Options_Activity::class.java)
                intent.putExtra("quantity_selected", selectedCategory)
                // The transition is set both before and after startActivityForResult.
                overridePendingTransition(
                    R.anim.hold, R.anim.hold
                )
                startActivityForResult(intent, 3)

                overridePendingTransition(
                    R.anim.slide_up,
                    R.anim.hold
                )


            }
            R.id.btn_for_unit_2 -> {
                comming_from = "final_unit"
                val intent = Intent(applicationContext, Currency_Options_Activity::class.java)
                intent.putExtra("quantity_selected", selectedCategory)
                overridePendingTransition(
                    R.anim.hold,
                    R.anim.hold
                )
                startActivityForResult(intent, 4)
                overridePendingTransition(
                    R.anim.slide_up_activity,
                    R.anim.hold
                )


            }
            R.id.rtn_share_for_unit ->{
                overridePendingTransition(
                    R.anim.hold,
                    R.anim.hold
                )
                SharePopUpMenu(
                    findViewById<TextView>(R.id.initial_unit).text.toString(),
                    findViewById<TextView>(R.id.unit_value_from_txtview).text.toString(),
                    findViewById<TextView>(R.id.final_unit).text.toString(),
                    findViewById<TextView>(R.id.standard_unit_value).text.toString()
                ).showPopUpMenu(view = findViewById<View>(R.id.share_for_unit), context = this)

            }
            R.id.need_unit_convert_button -> {

                if (isConnected == true) {
                    val progressBar: ConstraintLayout = findViewById(R.id.ProgressBarLayout)
                    progressBar.visibility=View.GONE

                    // The flags are reset before the restart so the new instance starts with them
                    // cleared.
                    Constants.HomeRefersh = true
                    Constants.saveProcessed = false
                    Constants.Processed_Update = false
                    Constants.Processed = false

                    // restarts this screen without animation
                    val intent =
                        intent
                    // Finishes and relaunches with the same intent and extras; the zero
                    // transitions after each call stop both animations.
                    finish()
                    overridePendingTransition(0, 0)
                    startActivity(intent)
                    overridePendingTransition(0, 0)


                }



            }
            R.id.img_currency_desclaimer -> {
                val dialog = currency_data_sucess_feed_dialog()
                dialog.show(supportFragmentManager, "")
            }



            R.id.clear_all_auto_button -> {
                findViewById<TextView>(R.id.recent_history_value).text = ""
                val preferences =
                    getSharedPreferences(findViewById<TextView>(R.id.toolbar_headings).text.toString(), MODE_PRIVATE)
                val editor = preferences.edit()
                // clear() removes every key in this heading's file, including the saved unit pair
                // written on back press.
                editor.clear().apply()
                findViewById<TextView>(R.id.unit_value_from_txtview).text = "0.0"
                findViewById<View>(R.id.lineLayout).invalidate()
            }


        }
    }




    private var interstitialAd: InterAdPair? = null




    var lastClickTime: Long = 0
}

/*
 * Keeps a Room table of currency rates filled, with one row per currency in the bundled currency
 * list and USD fixed at rate 1. When the worker runs, it uses the AFN row as a marker: if that row
 * has no rate, it fills the table from the bundled static rates, then asks the rate service for
 * daily rates asynchronously. The response handler reads the marker row again. It then overwrites
 * rows by list position when the currency_switchbtn preference is 1, or inserts new rows when no
 * marker exists. All database work runs on the shared disk executor, and fetchTask blocks until
 * its lookup there has finished.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps.Worker

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.lorrerio.currencyconverter.free.calculator.androidapps.CurrencyListTypeToken
import com.lorrerio.currencyconverter.free.calculator.androidapps.Model.Currency_data_Model
import com.lorrerio.currencyconverter.free.calculator.androidapps.database.AppDatabase
import app.rates.RateApi
import app.rates.RateClient
import app.data.room.CurrencyValue
import app.data.room.TaskExecutors
import app.converter.ConverterConstants
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import java.util.concurrent.FutureTask

/**
 * A Worker whose fields carry state between doWork and the response callback; each pass reassigns
 * them, so they hold only the latest parse.
 */
class NotificationHandler(context: Context, parameters: WorkerParameters) :
    Worker(context, parameters) {
    /**
     * Parsed rates keyed by lowercase currency code; Gson turns each nested object into a
     * LinkedTreeMap, which is read for its rate and date entries.
     */
    var rateMap: HashMap<*, *>? = null
    private lateinit var database: AppDatabase
    lateinit var prefs: SharedPreferences
    var gson: Gson? = null
    var listType: Type? = null
    var currencyList: ArrayList<Currency_data_Model>? = null
    var currencyJson: String? = null
    var staticRatesJson: String? = null
    /**
     * Latest result of fetchTask, either the stored AFN row or null; whether its rate is set
     * decides between inserting and updating.
     */
    var task: CurrencyValue? = null
    /**
     * Holds the currency_switchbtn value; getIntPref yields 1 when the key was never saved, so an
     * unset preference counts as switched on.
     */
    var switchMode: Int? = null
    override fun doWork(): Result {
        database = AppDatabase.getInstance(applicationContext)
        task =  fetchTask()
        // This only builds the request; nothing is sent until enqueue below.
        var call = RateClient.retrofit.create(RateApi::class.java)
            .fetchDailyRates()
        // This must run before any getIntPref call, since prefs is lateinit and the seeding branch
        // reads it straight after.
        prefs = applicationContext.getSharedPreferences("Calculator_Mode", Context.MODE_PRIVATE)
        Log.d("buttx","notnull")
        // Holds the stored AFN row, or null. While no row is known, the table is
        // seeded from the bundled assets before the network result arrives.
        if (task?.rate == null) {
            switchMode = getIntPref("currency_switchbtn")
            task=fetchTask()
            gson = Gson()
            listType = CurrencyListTypeToken().type
            currencyJson = ConverterConstants.readAssetText(applicationContext, "com_blongho_country_data_currencies.json")
            staticRatesJson = ConverterConstants.readAssetText(applicationContext, "usd_currency_static_values.json")
            currencyList = gson!!.fromJson<ArrayList<Currency_data_Model>>(
                currencyJson,
                listType
            )
            // Keys in the static file are matched against the lowercased code, so code EUR looks
            // up eur.
            rateMap = Gson().fromJson<HashMap<*, *>>(staticRatesJson, HashMap::class.java)
            // Rows already stored: refresh them when the switch is on; otherwise insert them.
            if (task?.rate!= null) {
                if(switchMode==1){
                    Log.d("buttx","notnull")
                    Log.d("currency_switchbtn","onrespose_working"+getIntPref("currency_switchbtn"))
                    for (i in 0 until  currencyList!!.size) {
                        val key = "${currencyList!![i].code}".lowercase()
                        // USD is the base currency, so it gets rate 1 and the literal text date
                        // instead of a map entry.
                        if (key != "usd") {
                            val rateEntry = rateMap?.get(key) as LinkedTreeMap<*, *>
                            // The list index i is passed; updateTask hits the row whose id is
                            // i + 1, as the seeded ids start at 1 in asset order.
                            updateTask(
                                i,
                                ("${rateEntry["rate"]}"),
                                key,
                                ("${rateEntry["date"]}")
                            )
                        } else {
                            updateTask(
                                i,
                                ("1"),
                                key,
                                ("date")
                            )
                        }
                    }
                }
            }
            else {
                Log.d("buttx","null")
                for (i in 0 until  currencyList!!.size) {
                    val key = "${currencyList!![i].code}".lowercase()
                    if (key != "usd") {
                        // The safe cast lets a code missing from the map still get a row;
                        // interpolating the null lookups then stores the text null for both its
                        // rate and date.
                        val rateEntry = rateMap?.get(key) as? LinkedTreeMap<*, *>
                        insertTask(("${rateEntry?.get("rate")}"), key,("${rateEntry?.get("date")}"))
                    } else {
                        insertTask(("1"), key, ("date"))
                    }
                }
            }
        }
        // enqueue returns at once and the callback runs later, so doWork reports success before
        // any network rate is written, and a failed call leaves the seeded values in place.
        call.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                Log.d("currency_switchbtn", "onResponse" + getIntPref("currency_switchbtn"))
                switchMode = getIntPref("currency_switchbtn")
                task=fetchTask()
                gson = Gson()
                listType = CurrencyListTypeToken().type
                currencyJson =ConverterConstants.readAssetText(applicationContext, "com_blongho_country_data_currencies.json")
                if (currencyJson == null) {
                    currencyJson = "{}"
                }
                currencyList = gson!!.fromJson<ArrayList<Currency_data_Model>>(
                    currencyJson,
                    listType
                )
                // An error status or an empty body carries no rates; the stored ones stay.
                if (response.body().isNullOrEmpty()) return
                // JSONObject throws if the body is not a JSON object; re-parsing its text with
                // Gson gives the same raw map shape as the static file.
                val jsonObject = JSONObject(response.body())
                rateMap = Gson().fromJson<HashMap<*, *>>(jsonObject.toString(), HashMap::class.java)
                if (task?.rate!= null) {
                    if(switchMode==1){
                        Log.d("buttx","notnull")
                        Log.d("currency_switchbtn","onrespose_working"+getIntPref("currency_switchbtn"))
                        for (i in 0 until currencyList!!.size) {
                            val key = "${currencyList!![i].code}".lowercase()
                            if (key != "usd") {
                                // A code the answer lacks keeps its stored rate.
                                val rateEntry = rateMap?.get(key) as? LinkedTreeMap<*, *> ?: continue
                                // Gson reads JSON numbers into an untyped map as Double, so a rate
                                // of 0.92 is stored as the text 0.92 and a rate of 5 as 5.0.
                                updateTask(
                                    i,
                                    ("${rateEntry["rate"]}"),
                                    key,
                                    ("${rateEntry["date"]}")
                                )
                            } else {
                                updateTask(
                                    i,
                                    ("1"),
                                    key,
                                    ("date")
                                )
                            }
                        }
                    }
                }
                else {
                    Log.d("buttx","null")
                    for (i in 0 until  currencyList!!.size) {
                        val key = "${currencyList!![i].code}".lowercase()
                        if (key != "usd") {
                            val rateEntry = rateMap?.get(key) as? LinkedTreeMap<*, *>
                            insertTask(("${rateEntry?.get("rate")}"), key,("${rateEntry?.get("date")}"))
                        } else {
                            insertTask(("1"), key, ("date"))
                        }
                    }
                }
            }
            // Only logs the failure; the table keeps whatever it already holds and the work result
            // is unaffected.
            override fun onFailure(call: Call<String>, t: Throwable) {
                Log.d("nuty", "onFailure_nuty")
            }
        })
        return Result.success()
    }

    /**
     * This builds a row without an id, so the database assigns one; the write is queued on the
     * disk executor and is not awaited.
     */
    fun insertTask(rate: String, key: String?, date: String) {
        val task = CurrencyValue(rate,key,date)
        TaskExecutors.getInstance().diskIO.execute(Runnable {
            getDatabase().taskDao().insert(task)
        })
    }
    fun updateTask(index: Int, rate: String, key: String?, date: String) {
        // index is the 0-based asset index; the seeded row ids start at 1.
        val task = CurrencyValue(index + 1,rate,key,date)
        // Like insertTask, the update is queued on the disk executor and this method returns
        // before it runs.
        TaskExecutors.getInstance().diskIO.execute(Runnable {
        getDatabase().taskDao().update(task)
        })
    }
    // The lookup runs on the disk executor after the writes queued before it; this waits for it.
    fun fetchTask():CurrencyValue? {
        database = AppDatabase.getInstance(applicationContext)
        // The Runnable writes into the task field from the executor thread; FutureTask.get makes
        // that write visible here and rethrows a query failure wrapped in ExecutionException.
        val lookup = FutureTask(Runnable {
            task = database.taskDao()
                .getByCurrencyCode("afn")
        }, null)
        TaskExecutors.getInstance().diskIO.execute(lookup)
        lookup.get()
        return task
    }
    /**
     * Queued writes call this later; it relies on database having been set by doWork or fetchTask,
     * because reading the lateinit field earlier would throw.
     */
    fun getDatabase(): AppDatabase {
        return database
    }
    fun getIntPref(key: String?): Int {
        // Reads from the Calculator_Mode preferences opened in doWork; the default of 1 applies
        // whenever the key is absent.
        return prefs.getInt(key, 1)
    }
}

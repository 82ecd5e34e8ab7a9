package com.lorrerio.currencyconverter.free.calculator.androidapps

import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorrerio.currencyconverter.free.calculator.androidapps.Model.Currency_data_Model
import app.converter.AngleConverter
import app.converter.ConverterConstants
import app.converter.CurrentConverter
import app.converter.EnzymeConverter
import app.converter.FrequencyConverter
import app.converter.FuelEfficiencyConverter
import app.converter.GlucoseConverter
import app.converter.LocaleBaseActivity
import app.converter.PotentialConverter
import app.converter.PressureConverter
import app.converter.TemperatureConverter
import app.converter.UnitConverter
import app.data.room.CurrencyValue
import java.math.BigDecimal
import java.util.Arrays

/**
 * Also receives click events for its views through View.OnClickListener.
 */
class Unit_Calculator_Activity : LocaleBaseActivity(), View.OnClickListener {

    var firstLaunch = true


    var isConnected: Boolean? = null

    private lateinit var firebaseAnalytics: FirebaseAnalytics


    private lateinit var horizontalScroll: HorizontalScrollView
    /**
     * Compared against localized string resources in convertUnits, so it must hold the text of one
     * of those resources in the current locale, or no conversion happens.
     */
    private var selectedCategory: String? = null

    /**
     * Null until getCachedView first runs; accessed only through that method.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Read with !! when the Currency category is converted, so it must be set before that
     * conversion runs.
     */
    private var currencies: ArrayList<Currency_data_Model>? = null
    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException, both
     * here and in getCurrencyValues.
     */
    private lateinit var currencyRates: List<CurrencyValue?>


    /**
     * lateinit, so the !! in the preference helpers adds no check; an unassigned field throws
     * UninitializedPropertyAccessException there.
     */
    private lateinit var preferences: SharedPreferences


    // Converts the entered value for the selected category and shows the result
    fun convertUnits() {
        // Everything below reads the source value, both unit labels and the category at call time,
        // so the views must already hold the user's choice before this runs.
        if ((getCachedView(R.id.unit_value_from_txtview) as TextView).text != null || (getCachedView(R.id.unit_value_from_txtview) as TextView).text != "0.0") {
            var unit_value_string_to: String? = null
            var units: ArrayList<String> = ArrayList<String>()
            var values: ArrayList<String> = ArrayList<String>()
            // Categories are matched by their display text, not by an id. Renaming a string
            // resource keeps matching because both sides read the same resource, but a value set
            // from any other source must be identical text.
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
                // Temperature uses its own converter, not a units/values table. It writes the
                // result itself and returns before the shared conversion at the end.
                unit_value_string_to = TemperatureConverter.convertTemperature(
                    this, (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString()
                )
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    unit_value_string_to.toString()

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

                unit_value_string_to = AngleConverter.convertAngle(
                    this, (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString()
                )
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    unit_value_string_to.toString()

                return
            } else if (selectedCategory.toString() == getString(R.string.Pressure)) {
                unit_value_string_to = PressureConverter.convertPressure(
                    this, (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString()
                )
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    unit_value_string_to.toString()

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

                unit_value_string_to = FuelEfficiencyConverter.convert(
                    this, (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString()
                )
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    unit_value_string_to.toString()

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

                unit_value_string_to = CurrentConverter.convertCurrent(
                    this,
                    (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString()
                )
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    unit_value_string_to.toString()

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

                unit_value_string_to = PotentialConverter.convert(
                    this,
                    (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString()
                )
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    unit_value_string_to.toString()

                return
            } else if (selectedCategory.toString() == getString(R.string.Image)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Image)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.ImageValues)))
            } else if (selectedCategory.toString() == getString(R.string.Storage)) {
                // The result is set without toString, so a null result shows as empty text instead
                // of the word "null" used by the other branches.
                unit_value_string_to = UnitConverter.convertValue(
                    this,
                    (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString()
                )
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    unit_value_string_to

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

                unit_value_string_to = FrequencyConverter.convert(
                    this, (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString()
                )
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    unit_value_string_to.toString()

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
                // Time runs the shared table conversion inside its own branch so the result can be
                // reformatted before display. It returns early so the generic assignment below
                // does not overwrite it.
                var resultzz = ConverterConstants.convertValues(
                    this,
                    (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString(), units, values
                )

                // A null result from convertValues throws here, and a result that is not a plain
                // number throws NumberFormatException, so this category fails loudly where the
                // shared path at the end would just show the text.
                var resultz = resultzz!!.toDouble()
                var result_string: String? = resultz.toString()

                Log.d("gutt", "resultz=" + resultz)

                // Rounds to three decimals, e.g. 2.34567 * 1000 = 2345.67, rounds to 2346, / 1000
                // = 2.346.
                var number3digits = Math.round(resultz * 1000.0) / 1000.0
                // only 3 digits after decimal

                Log.d("gutt", "number3digits=" + number3digits)



                // The BigDecimal is built from Double.toString, so it keeps the exponent form;
                // toPlainString expands it, e.g. 1.0E-5 becomes "0.000010" and 1.0E7 becomes
                // "10000000".
                val bd = BigDecimal(result_string)
                val plainString = bd.toPlainString()
                result_string = plainString
                // The plain string is parsed back to a Double before display, so the expanded form
                // only matters to what roundOffDecimalSec receives.
                unit_value_string_to = result_string
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    unit_value_string_to?.toDouble()?.roundOffDecimalSec()?.toString()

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

                unit_value_string_to = EnzymeConverter.convertEnzyme(
                    this,
                    (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString()
                )
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    unit_value_string_to.toString()

                return
            } else if (selectedCategory.toString() == getString(R.string.Glucose)) {

                unit_value_string_to = GlucoseConverter.convert(
                    this, (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                    (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                    (getCachedView(R.id.final_unit) as TextView).text.toString(),
                    selectedCategory.toString()
                )
                (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                    unit_value_string_to.toString()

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
                // Currency has no resource arrays; its unit names and rates are built from the
                // loaded currency data each time a conversion runs.
                units = ArrayList()
                values = ArrayList()
                // units and values are filled index by index from two separate lists, so
                // currencyRates must have an entry for every position in currencies. A shorter
                // list throws IndexOutOfBoundsException and a null entry throws
                // NullPointerException.
                for (i in currencies!!.indices) {
                    units!!.add(currencies!![i].name!!)
                    // The US dollar is the base currency of the rates
                    val tempRate =
                        if (currencies!![i].name.toString()
                                .toLowerCase() == "us dollar"
                        ) "1" else currencyRates[i]!!.value
                    // The rate is added as text; the shared conversion below receives it exactly
                    // like a factor read from a string array.
                    values!!.add(tempRate)
                }
            } else if (selectedCategory.toString() == getString(R.string.Force)) {
                units =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.Force)))
                values =
                    ArrayList<String>(Arrays.asList(*resources.getStringArray(R.array.ForceValues)))
            } else return
            // Shared path for every table-driven category. Entry i of values belongs to entry i of
            // units, so both lists must keep the same order and length.
            var resultzz = ConverterConstants.convertValues(
                this,
                (getCachedView(R.id.unit_value_from_txtview) as TextView).text.toString(),
                (getCachedView(R.id.initial_unit) as TextView).text.toString(),
                (getCachedView(R.id.final_unit) as TextView).text.toString(),
                selectedCategory.toString(), units, values
            )
            // The converter's text goes to the result view as is, with none of the extra
            // formatting used for Time.
            unit_value_string_to = resultzz

            (getCachedView(R.id.unit_value_to_txtview) as TextView).text =
                unit_value_string_to.toString()
        }

    }

    // Looks a view up by id once and keeps it for later calls
    fun getCachedView(id: Int): View? {
        // Created on first use, so the map stays null until the first lookup.
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        // A view that was not found is stored as null and searched for again on every call.
        // Callers cast the result directly, so a missing id throws at the cast.
        var v = viewCache!![id]
        if (v == null) {
            // Entries are never cleared, so they keep pointing at views from the layout that was
            // set when each id was first looked up.
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v
    }

    fun rotateSwitcherBack() {
        // Starts at 180 degrees, so it undoes rotateSwitcher and leaves the icon at its original
        // angle.
        val r = RotateAnimation(
            180f,
            0f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        // Same 300 ms as rotateSwitcher so both directions take equal time.
        r.setDuration(300)
        // Without fillAfter the icon would jump back to its starting angle when the animation
        // ends.
        r.setFillAfter(true)
        (getCachedView(R.id.ic_switcher) as ImageView).startAnimation(r)
    }

    fun rotateSwitcher() {
        // Pivot at half the width and height of the icon itself, so it turns in place about its
        // centre.
        val r = RotateAnimation(
            0f,
            180f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        r.setDuration(300)
        // Keeps the icon at 180 degrees after the animation ends, which is the angle
        // rotateSwitcherBack starts from.
        r.setFillAfter(true)
        (getCachedView(R.id.ic_switcher) as ImageView).startAnimation(r)
    }



    /**
     * Returns the lateinit list itself, so a call before the rates are assigned throws instead of
     * returning null.
     */
    fun getCurrencyValues(): List<CurrencyValue?>? {
        return currencyRates
    }


    /**
     * A key that was never written reads as 1, not 0.
     */
    fun getIntPref(pref: String): Int {
        return preferences!!.getInt(pref, 1)
    }

    fun putIntPref(pref: String, value: Int) {
        val editor = preferences!!.edit()
        editor.putInt(pref, value)
        // commit writes synchronously on the calling thread and returns whether the write
        // succeeded; that result is ignored here.
        editor.commit()
    }


    fun shareText(text: String?) {
        // ACTION_SEND with a text type lets any app that accepts shared plain text handle the
        // value.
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

}

/*
 * Holds app-wide constants and static helpers in one companion object: the UI language list, a
 * Custom Tabs launcher, keyboard hiding, dialog creation, unit conversion, a feedback email, store
 * and purchase keys, asset reading and sign toggling of typed numbers. Callers reach every member
 * through the companion, so no instance of the class is needed. The only shared mutable state is
 * the database reference and the two conversion factors. convertValue writes those factors on each
 * call and then reads them, so results depend on the last values stored there.
 */
package app.converter

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

import com.lorrerio.currencyconverter.free.calculator.androidapps.R
import com.lorrerio.currencyconverter.free.calculator.androidapps.database.AppDatabase

import java.util.ArrayList

class ConverterConstants : LocaleBaseActivity() {

    companion object {

        // Language names shown to the user, in the same order as languageCodes
        @JvmField
        var languageNames = arrayOf(
            "English",
            "العربية",
            "বাংলা",
            "汉语",
            "français",
            "Deutsch",
            "हिंदी",
            "Indonesia",
            "Italiano",
            "Melayu",
            "Nederlands",
            "русский",
            "한국어",
            "Español",
            "Türkçe",
            "Українська",
            "Portuguese",
            "ไทย",
            "日本語",
            "Vietnam"
        )

        /**
         * Index i here pairs with index i of languageNames, for example index 7, "in", with
         * "Indonesia". Both arrays must keep the same length and order, or the shown name and the
         * applied code drift apart.
         */
        @JvmField
        val languageCodes = arrayOf(
            "en",
            "ar",
            "bn",
            "zh",
            "fr",
            "de",
            "hi",
            "in",
            "it",
            "ms",
            "nl",
            "ru",
            "ko",
            "es",
            "tr",
            "uk",
            "pt",
            "th",
            "ja",
            "vi"
        )

        @JvmOverloads
        fun openCustomTab(
            url: String?,
            myContext: Context,
            toolbarColor: Int = -16777216,
        ) {
            // Custom Tabs view intent without a session, showing the page title
            val intent = Intent(Intent.ACTION_VIEW)
            // The session extra is packed into a Bundle because Intent has no putExtra overload
            // for a binder. The key must be present, even with a null value, for the intent to be
            // treated as a custom tab.
            val extras = Bundle()
            extras.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(extras)
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
            intent.data = Uri.parse(url)
            // No options bundle is passed. Any exception from starting the activity is not caught
            // here and reaches the caller.
            ContextCompat.startActivity(myContext, intent, null)
        }

        /**
         * Returns the same array object held in languageCodes, not a copy. Element changes made by
         * a caller are seen by every other user.
         */
        fun getLanguageCodes(): Array<String> {
            return languageCodes
        }

        fun hideKeyboard(activity: Activity) {
            val imm: InputMethodManager =
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            var view: View? = activity.currentFocus
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = View(activity)
            }
            // A flags value of 0 asks for the keyboard to be hidden with no extra hide conditions.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }




        /**
         * Builds a title-less dialog with a transparent window background, using the
         * CustomDialogSize style. The cancel argument decides whether back presses and outside
         * touches may dismiss it. The caller must still call show().
         */
        fun createDialog(context: Context, layoutId: Int, cancel: Boolean): Dialog {
            var pDialog: Dialog
            pDialog = Dialog(context,R.style.CustomDialogSize)
            if (pDialog.window != null) {
                // A transparent background lets the layout's own shapes and corners show instead
                // of the default dialog frame.
                pDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // requestWindowFeature must run before setContentView on a Dialog. Swapping these two
            // lines makes the window reject the feature request.
            pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            pDialog.setCancelable(cancel)
            pDialog.setContentView(layoutId)
            return pDialog
        }

        /**
         * Must be assigned before its first read. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var database: AppDatabase

        /**
         * fromFactor and toFactor are shared across all convertValue calls. A unit that is not
         * found in factorType leaves the factor from the previous call in place.
         */
        @JvmField
        var fromFactor:Double=0.0
        @JvmField
        var toFactor:Double=0.0

        // Looks up the factors of both units and returns value * toFactor / fromFactor
        fun convertValue(
            context: Context,
            unit_value_from_txtview: String,
            initial_unit: String,
            final_unit: String,
            type: String?,
            factorType: ArrayList<String>,
            valuesList: ArrayList<String>,
        ): String {
            // Non-numeric text, such as an empty field or a lone "-", makes parseDouble throw
            // NumberFormatException, and nothing here catches it.
            val unitValue =
                java.lang.Double.parseDouble(unit_value_from_txtview)


            // Each branch of this chain, including the final else, runs the same lookup loop. The
            // type string only decides which branch runs, not how the factors are found or
            // combined.
            if (type == context.getString(R.string.Weight)) {
                // factorType and valuesList are parallel lists: the name at index i has the factor
                // text at index i. The loop does not stop at a match, so with duplicate names the
                // last matching index wins. A shorter valuesList throws IndexOutOfBoundsException.
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            } else if (type == context.getString(R.string.Length)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            } else if (type == context.getString(R.string.Volume)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            } else if (type == context.getString(R.string.Temperature)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()

                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()

                    }
                }
            } else if (type == context.getString(R.string.Fuel)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            } else if (type == context.getString(R.string.Currency)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            } else if (type == context.getString(R.string.Cooking)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            } else if (type == context.getString(R.string.Area)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            } else if (type == context.getString(R.string.Prefix)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            } else if (type == context.getString(R.string.Angle)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            } else if (type == context.getString(R.string.Pressure)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            } else if (type == context.getString(R.string.Force)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            }
            else if (type == context.getString(R.string.Sound)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            } else if (type == context.getString(R.string.Density)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            } else if (type == context.getString(R.string.Torque)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            } else if (type == context.getString(R.string.HeatDensity)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            } else if (type == context.getString(R.string.Inertia)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            } else if (type == context.getString(R.string.HeatCapacity)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            }else if (type == context.getString(R.string.FuelEfficiency)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            }else if (type == context.getString(R.string.CurrentDensity)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            } else if (type == context.getString(R.string.AngleVelocity)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            } else if (type == context.getString(R.string.AngularAcceleration)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            } else if (type == context.getString(R.string.SurfaceTension)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            }else if (type == context.getString(R.string.Current)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            }else if (type == context.getString(R.string.Energy)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            }else if (type == context.getString(R.string.Resistance)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            }else if (type == context.getString(R.string.Urea)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            }
            else if (type == context.getString(R.string.Radiation)) {
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            }
            else {
                // Types that match none of the resource strings, including a null type, still get
                // the same lookup.
                for (i in factorType.indices) {
                    if (initial_unit == factorType[i]) {
                        fromFactor = valuesList[i].toDouble()
                    }
                    if (final_unit == factorType[i]) {
                        toFactor = valuesList[i].toDouble()
                    }
                }
            }

            // Computes value × toFactor / fromFactor. For example, with 2 entered, a from-factor
            // of 1 and a to-factor of 1000, it returns "2000.0". A from-factor of 0 gives
            // Infinity, or NaN when the value or the to-factor is also 0, in double arithmetic.
            return (toFactor / fromFactor * unitValue).toString()
        }

        /**
         * Opens an email composer with a fixed recipient, subject and empty body. If no app
         * handles mailto, the user sees nothing.
         */
        fun sendFeedbackEmail(myContext: Context) {

            // The subject and body are URI-encoded so spaces and dots survive inside the mailto
            // query string.
            val uriText = "mailto:feedback@mail.example" +
                    "?cc=&subject=" + Uri.encode("Your valuable feedback . Unit Converter") +
                    "&body=" + Uri.encode("")


            val emailIntent = Intent(
                Intent.ACTION_SENDTO, Uri.parse(uriText)
            )
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
            // application context.
            emailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // ActivityNotFoundException is swallowed, so a device without an email app does not
            // crash. Other exceptions still propagate.
            try {
                myContext.startActivity(emailIntent)
            } catch (e: ActivityNotFoundException) {
            }

        }

        /**
         * Returns the fixed product key string for the remove-ads purchase. removeAdsSku below
         * yields the same value.
         */
        @JvmStatic
        fun getRemoveAdsKey(): String {
            return "remove_ads"
        }

        /**
         * The store listing URL is built from the app's package name. It is a plain https link
         * that callers can pass to openCustomTab or a VIEW intent.
         */
        @JvmStatic
        fun getPlayStoreUrl(): String {
            return "https://play.google.com/store/apps/details?id=com.lorrerio.currencyconverter.free.calculator.androidapps"
        }

        /**
         * The getter calls getRemoveAdsKey on each read, so both always return the same string.
         */
        val removeAdsSku: String
            get() = getRemoveAdsKey()

        /**
         * Reads a whole asset into a UTF-8 string. A null path throws NullPointerException through
         * !!, and a missing asset throws IOException from open.
         */
        fun readAssetText(context: Context, path: String?): String {
            val inputStream = context.assets.open(path!!)
            // available() is taken as the full asset size and the buffer is sized to it. The
            // single read below relies on the stream delivering that many bytes at once.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            // The stream is closed only after a successful read. An exception from read skips the
            // close call.
            inputStream.read(buffer)
            inputStream.close()
            return String(buffer, Charsets.UTF_8)
        }


        /**
         * Toggles the sign of the typed number text. Text with a leading "-" loses its first
         * character and any other text gets "-" prepended. For example, "12" becomes "-12", "-12"
         * becomes "12", "3.5" becomes "-3.5" and "-3.5" becomes "3.5". A null argument is handled
         * as the text "null" by toString().
         */
        fun negateValue(commitedStr: String?): String {
            val value: String
            value = commitedStr.toString()
            return if (commitedStr.toString().isEmpty()) {
                if (commitedStr.toString().contains("-")) {
                    commitedStr.toString().substring(1, commitedStr.toString().length)
                } else {
                    "-" + commitedStr.toString()
                }
            } else if (commitedStr.toString().contains(".") && (value).contains(".")) {
                // For text containing a decimal point, only the first character is checked for
                // "-".
                if (commitedStr.toString().substring(0, 1).contains("-")) {
                    commitedStr.toString().substring(1, commitedStr.toString().length)
                } else {
                    "-" + commitedStr.toString()
                }
            } else {
                // This branch checks for "-" anywhere in the text but always removes the first
                // character.
                if (commitedStr.toString().contains("-")) {
                    commitedStr.toString().substring(1, commitedStr.toString().length)
                } else {
                    "-" + commitedStr.toString()
                }
            }
        }
    }
}

/*
 * Handles a tap in the language choice dialog by reading the tapped entry's label from the
 * dialog's list adapter and mapping that label to a locale code. It then asks SettingsFragment to
 * restart with that code and the tapped position. A label missing from the table ends the handler
 * without any restart.
 */
package app.ids

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.ListAdapter
import com.lorrerio.currencyconverter.free.calculator.androidapps.SettingsFragment

class LanguageClickListener(private val settingsFragment: SettingsFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        val dialog = dialogInterface as AlertDialog
        val listView = dialog.listView
        val adapter: ListAdapter = listView.adapter
        // The adapter's entries are cast to String; which is the tapped position in the list.
        val item = adapter.getItem(which) as String
        // Maps the language name shown in the list to its locale code
        val langCode = when (item) {
            "English" -> "en"
            "Español" -> "es"
            "Nederlands" -> "nl"
            "Italiano" -> "it"
            "Portuguese" -> "pt"
            "français" -> "fr"
            "Türkçe" -> "tr"
            "বাংলা" -> "bn"
            "русский" -> "ru"
            "Українська" -> "uk"
            "हिंदी" -> "hi"
            "العربية" -> "ar"
            "汉语" -> "zh"
            "Deutsch" -> "de"
            "ไทย" -> "th"
            "日本語" -> "ja"
            "한국어" -> "ko"
            "Indonesia" -> "in"
            "Melayu" -> "ms"
            "Vietnam" -> "vi"
            else -> return
        }

        // Both the position and the code are passed on, e.g. tapping "Deutsch" passes its position
        // and "de".
        SettingsFragment.restartWithLanguage(settingsFragment, which, langCode)
    }

}

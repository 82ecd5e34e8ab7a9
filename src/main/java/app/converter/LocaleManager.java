/*
 * Chooses a language the app supports and builds a Context whose resources use that language,
 * keeping the device's own locales behind it as fallbacks.
 */
package app.converter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class LocaleManager {
   /**
    * Default shared preferences of the context passed to the constructor.
    */
   public final SharedPreferences preferences;

   // Device language if the app supports it, English otherwise.
   public final String getSupportedLanguage() {
      String[] supportedLanguages = ConverterConstants.Companion.getLanguageCodes();

      for (String code : supportedLanguages) {
         // Only the language part of the default locale is compared, so the region is ignored.
         if (code.equals(Locale.getDefault().getLanguage())) {
            return Locale.getDefault().getLanguage();
         }
      }

      return "en";
   }

    public final Context createLocalizedContext(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        // Changes the process-wide default locale, so later getSupportedLanguage calls see the new
        // language.
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        // A copy is edited, which leaves the passed context's configuration unchanged.
        Configuration configuration = new Configuration(resources.getConfiguration());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // requested locale first, then the system ones
            Set<Locale> localeSet = new LinkedHashSet<>();
            localeSet.add(locale);

            LocaleList defaultList = LocaleList.getDefault();
            for (int i = 0; i < defaultList.size(); i++) {
                localeSet.add(defaultList.get(i));
            }

            Locale[] locales = localeSet.toArray(new Locale[0]);
            configuration.setLocales(new LocaleList(locales));
        } else {
            // Before Android N only a single locale can be set, so no fallbacks are added.
            configuration.setLocale(locale);
        }

        // Callers must use the returned context, because the passed one keeps its old locale.
        return context.createConfigurationContext(configuration);
    }

    public LocaleManager(Context context) {
        super();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}

/*
 * Base activity that gives each screen the saved app language while keeping the night mode of any
 * override configuration. attachBaseContext swaps in the context built by the app-wide
 * LocaleManager. applyOverrideConfiguration then copies the base context's configuration, which
 * carries that language, into the override and restores the override's own uiMode.
 */
package app.converter;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.lorrerio.currencyconverter.free.calculator.androidapps.UnitConverterApp;
import kotlin.jvm.internal.Intrinsics;

public class LocaleBaseActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    public void attachBaseContext(Context base) {
        Context context;
        if(base != null) {
            // When the app-wide helper is null, super receives a null context.
            LocaleManager localeManager = UnitConverterApp.languageHelper;
            // Wrap the base context in the language saved in the preferences
             context = localeManager != null ? localeManager.createLocalizedContext(base, localeManager.preferences.getString("language_key", localeManager.getSupportedLanguage())) : null;
        }
        else
        {
            // A null base makes this check throw, so the throw below is never reached.
            Intrinsics.checkNotNullParameter(base, "base");
            throw null;
        }
        super.attachBaseContext(context);
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            Context context = getBaseContext();
            Intrinsics.checkNotNullExpressionValue(context, "baseContext");
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "baseContext.resources");
            // setTo overwrites uiMode too, so it was saved first and is put back on the next line.
            overrideConfiguration.setTo(resources.getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}

/*
 * Stores a language tag in a private SharedPreferences file and applies it by building a Context
 * whose configuration uses the matching Locale. initPrefs must run before any read or write of the
 * tag, because getLanguageTag and setLanguageTag go through the static prefs field and throw while
 * it is unset. wrap joins the steps: it reads the tag, parses it with parseLocale and hands the
 * Locale to createLocalizedContext.
 */
package autofill;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import cm.l_2;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Manages in-app localization for autofill surfaces.
 *
 * Reads the user's language preference directly from SharedPreferences.
 * Falls back to "en" if no pref is set.
 */
public final class LocaleManager {

    @l_2 public static final String PREFS_NAME   = "briridor_locale_prefs";
    @l_2 public static final String KEY_LANGUAGE_TAG = "language_tag";
    @l_2 public static final String DEFAULT_LANGUAGE = "en";

    /**
     * Static and shared by every caller. It stays null until initPrefs runs, and each later
     * initPrefs call replaces it.
     */
    public static SharedPreferences prefs;
    @l_2 public static final LocaleManager INSTANCE = new LocaleManager();

    /**
     * Sets up the SharedPreferences instance; must run before the
     * language tag is read or written.
     */
    public final void initPrefs(@l_2 Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Wraps the provided [context] with the user's preferred locale.
     */
    @l_2
    public final Context wrap(@l_2 Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Locale locale = getLocale();
        return createLocalizedContext(context, locale);
    }

    @l_2
    public final Locale getLocale() {
        return parseLocale(getLanguageTag());
    }

    @l_2
    public final String getLanguageTag() {
        SharedPreferences p = prefs;
        if (p == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            p = null;
        }
        String raw = p.getString(KEY_LANGUAGE_TAG, null);
        return raw != null ? raw : DEFAULT_LANGUAGE;
    }

    public final void setLanguageTag(@l_2 String languageTag) {
        Intrinsics.checkNotNullParameter(languageTag, "languageTag");
        SharedPreferences p = prefs;
        if (p == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            p = null;
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getLanguageTag call right after already returns the new tag.
        p.edit().putString(KEY_LANGUAGE_TAG, languageTag).apply();
    }

    public final Context createLocalizedContext(Context context, Locale locale) {
        // Also changes the process-wide default Locale, not just the returned context, so
        // formatting that uses Locale.getDefault follows the chosen language.
        Locale.setDefault(locale);

        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        config.setLayoutDirection(locale);

        Context localizedContext = context.createConfigurationContext(config);
        Intrinsics.checkNotNullExpressionValue(localizedContext, "createConfigurationContext(...)");
        return localizedContext;
    }


    @l_2
    public final Locale parseLocale(@l_2 String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // A tag with a hyphen is split on both hyphens and underscores, and the first two parts
        // become language and country. So "pt-BR" gives language "pt" and country "BR", and any
        // third part is dropped.
        if (StringsKt.contains(tag, "-", false)) {
            List parts = StringsKt.split(tag, new String[]{"-", "_"}, false, 0);
            return parts.size() >= 2 ? new Locale((String) parts.get(0), (String) parts.get(1)) : new Locale((String) parts.get(0));
        } else if (StringsKt.contains(tag, "_", false)) {
            List parts2 = StringsKt.split(tag, new String[]{"_"}, false, 0);
            return parts2.size() >= 2 ? new Locale((String) parts2.get(0), (String) parts2.get(1)) : new Locale((String) parts2.get(0));
        } else {
            // A tag with no separator, such as the "en" fallback, becomes a Locale with a language
            // only.
            return new Locale(tag);
        }
    }
}

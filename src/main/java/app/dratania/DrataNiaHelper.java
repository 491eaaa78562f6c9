/*
 * Static helpers for the per diem screens: they match a city name against the standard-rate label,
 * read saved favorites back from private SharedPreferences as JSON through a shared Gson instance,
 * and open a URL in a Custom Tabs style browser view.
 */
package app.dratania;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.belnobex.gsaperdiem.R;

import app.data.SaveFavoritePreference;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class DrataNiaHelper {
   public static final DrataNiaHelper INSTANCE = null;
   public static final Gson gson = new Gson();

   /**
    * The city is lowercased with the default locale and then compared exactly, so a match needs
    * the standard_rate text to already be lower case. A null city throws.
    */
   public static final boolean isStandardRate(String city, Context ctx) {
      Locale locale = Locale.getDefault();
      String lowerCity = city.toLowerCase(locale);
      return lowerCity.equals(ctx.getString(R.string.standard_rate));
   }

   /**
    * Reads the favorites JSON and turns it into a list; any throwable, including malformed JSON,
    * yields the empty list.
    */
   public static final List<SaveFavoritePreference> loadFavorites(Context context) {
      try {
         String favorites = context.getSharedPreferences("shared_preference_private_gsa_per_diem", Context.MODE_PRIVATE)
                 .getString("shared_preference_favorite", "");
         // The anonymous TypeToken keeps the generic list type, so Gson builds
         // SaveFavoritePreference elements.
         Type type = (new TypeToken<List<? extends SaveFavoritePreference>>() {
         }).getType();
         Object parsed = gson.fromJson(favorites, type);
         // An empty preference parses to null and ends up as the empty list below
         Objects.requireNonNull(parsed, "gson.fromJson(preferencesListStr, type)");
         return (List)parsed;
      } catch (Throwable e) {
         return Collections.emptyList();
      }
   }

   // Builds a Custom Tabs view intent by hand and opens the URL with it.
   public static final void openCustomTab(Context context, String url) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      // A freshly made intent has no extras, so the session bundle with a null binder is always
      // added.
      if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
         Bundle session = new Bundle();
         session.putBinder("android.support.customtabs.extra.SESSION", null);
         intent.putExtras(session);
      }

      intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
      intent.putExtras(new Bundle());
      intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
      intent.setData(Uri.parse(url));
      // No launch options are passed; if nothing can handle the view intent, startActivity throws
      // ActivityNotFoundException.
      ContextCompat.startActivity(context, intent, (Bundle)null);
   }
}

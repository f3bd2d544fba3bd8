package app.eldator.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zaltavan.frcm2.App;
import com.zaltavan.frcm2.First;

/**
 * Writes the three ad keys to the default preferences and to App's current values.
 */
public final class AdsConfigSaver implements e.c.d.r.g_2 {
   public final First activity;

   @Override
   public void a(Object value, e.c.d.r.i error) {
      e.c.d.r.f_2 config = (e.c.d.r.f_2)value;
      // A null config or a false config.a() leaves both the preferences and App unchanged; error
      // is not read.
      if (config != null && config.a()) {
         SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
         // A null from config.b is saved as the text "null".
         editor.putString("ads_id", String.valueOf(config.b("ads_id")));
         editor.putString("ads_nat", String.valueOf(config.b("ads_nat")));
         editor.putString("ads_int", String.valueOf(config.b("ads_int")));
         editor.apply();
         App.Companion.setCurrentKey(String.valueOf(config.b("ads_id")));
         App.Companion.setCurrentValue(String.valueOf(config.b("ads_nat")));
         App.Companion.setCurrentName(String.valueOf(config.b("ads_int")));
      }

   }

   public AdsConfigSaver(First activity) {
      this.activity = activity;
   }
}

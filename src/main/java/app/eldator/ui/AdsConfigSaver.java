package app.eldator.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import com.zaltavan.frcm2.App;
import com.zaltavan.frcm2.First;

/**
 * Writes the three ad keys to the default preferences and to App's current values.
 */
public final class AdsConfigSaver implements EventListener<DocumentSnapshot> {
   public final First activity;

   @Override
   public void onEvent(DocumentSnapshot config, FirebaseFirestoreException error) {
      // A null config or a false config.exists() leaves both the preferences and App unchanged;
      // error is not read.
      if (config != null && config.exists()) {
         SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
         // A null from config.get is saved as the text "null".
         editor.putString("ads_id", String.valueOf(config.get("ads_id")));
         editor.putString("ads_nat", String.valueOf(config.get("ads_nat")));
         editor.putString("ads_int", String.valueOf(config.get("ads_int")));
         editor.apply();
         App.Companion.setAdsAppId(String.valueOf(config.get("ads_id")));
         App.Companion.setNativeAdUnitId(String.valueOf(config.get("ads_nat")));
         App.Companion.setInterstitialAdUnitId(String.valueOf(config.get("ads_int")));
      }

   }

   public AdsConfigSaver(First activity) {
      this.activity = activity;
   }
}

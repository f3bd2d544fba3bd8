/*
 * Once a Firestore document fetch completes, copies three ad identifiers from it into App's
 * setters and then into the default shared preferences under ads_id, ads_nat and ads_int. A failed
 * task changes nothing. A successful task with a null result still writes every value, as the text
 * "null".
 */
package app.eldator.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import com.zaltavan.frcm2.App;
import com.zaltavan.frcm2.First;

import kotlin.jvm.internal.Intrinsics;

public final class AdsIdListener implements OnCompleteListener<DocumentSnapshot> {
   public final First activity;

   @Override
   public final void onComplete(Task<DocumentSnapshot> task) {
      Intrinsics.checkNotNullParameter(task, "task");

      if (task.isSuccessful()) {
         DocumentSnapshot config = task.getResult();
         // String.valueOf turns a missing field or a null result into the text "null".
         App.Companion.setAdsAppId(String.valueOf(config != null? config.get("ads_id"):null));
         App.Companion.setNativeAdUnitId(String.valueOf(config != null? config.get("ads_nat"):null));
         App.Companion.setInterstitialAdUnitId(String.valueOf(config != null? config.get("ads_int"):null));

         SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
         // The values are read back from App's fields after the setters above, not from config.
         editor.putString("ads_id", App.adsAppId);
         editor.putString("ads_nat", App.nativeAdUnitId);
         editor.putString("ads_int", App.interstitialAdUnitId);
         editor.apply();
      }

   }

   public AdsIdListener(First activity) {
      this.activity = activity;
   }
}

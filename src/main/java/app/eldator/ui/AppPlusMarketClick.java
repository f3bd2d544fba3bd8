/*
 * Runs in response to a click on an AppPlus view. It starts an ACTION_VIEW intent from the AppPlus
 * activity and shows a long toast instead when no installed app handles the market scheme.
 */
package app.eldator.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zaltavan.frcm2.AppPlus;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the store page for the package name held in the tag of the view at index in plus's
 * views.
 */
public final class AppPlusMarketClick implements View.OnClickListener {
   public final AppPlus plus;
   public final int index;

   @Override
   public final void onClick(View view) {
      AppPlus plus = this.plus;
      // index is fixed when the listener is made, so views must still hold an entry at that
      // position when clicked. The clicked view argument is ignored.
      Object item = plus.views.get(this.index);
      Intrinsics.checkNotNullExpressionValue(item, "views[i]");
      String pack = ((View)item).getTag().toString();
      Uri uri = Uri.parse("market://details?id=" + pack);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      try {
         plus.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         Toast.makeText(plus, "Impossible to find an application for the market", Toast.LENGTH_LONG).show();
      }
   }

   public AppPlusMarketClick(AppPlus plus, int index) {
      this.plus = plus;
      this.index = index;
   }
}

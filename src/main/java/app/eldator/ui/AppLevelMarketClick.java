/*
 * Runs in response to a click on an AppLevel view. It starts an ACTION_VIEW intent from the
 * AppLevel activity and shows a long toast instead when no installed app handles the market
 * scheme.
 */
package app.eldator.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zaltavan.frcm2.AppLevel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the store page for the package name held in the tag of the view at index in level's
 * views.
 */
public final class AppLevelMarketClick implements View.OnClickListener {
   public final AppLevel level;
   public final int index;

   @Override
   public final void onClick(View view) {
      AppLevel level = this.level;
      // index is fixed when the listener is made, so views must still hold an entry at that
      // position when the click arrives. The clicked view argument is not used.
      Object item = level.views.get(this.index);
      Intrinsics.checkNotNullExpressionValue(item, "views[i]");
      String pack = ((View)item).getTag().toString();
      Uri uri = Uri.parse("market://details?id=" + pack);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      try {
         level.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         Toast.makeText(level, "Impossible to find an application for the market", Toast.LENGTH_LONG).show();
      }
   }

   public AppLevelMarketClick(AppLevel level, int index) {
      this.level = level;
      this.index = index;
   }
}

/*
 * Click handler for First's views. It opens the target held in the tag of the view at index, which
 * is either a full URI or a store page for a package name, and shows a long toast if no activity
 * can handle the intent.
 */
package app.eldator.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.text.util.TextHelper;

import com.zaltavan.frcm2.First;

import kotlin.jvm.internal.Intrinsics;

public final class FirstMarketClick implements View.OnClickListener {
   public final First activity;
   public final int index;

   @Override
   public final void onClick(View view) {
      First activity = this.activity;
      Object item = activity.views.get(this.index);
      Intrinsics.checkNotNullExpressionValue(item, "views[i]");
      // A null tag throws here.
      String tag = ((View)item).getTag().toString();
      // A tag starting with '%' holds a full URI, otherwise a package name
      String target;
      if (tag.charAt(0) == '%') {
         // Only the leading '%' is dropped.
         target = tag.substring(1);
         Intrinsics.checkNotNullExpressionValue(target, "(this as java.lang.String).substring(startIndex)");
      } else {
         target = TextHelper.concatTwo("market://details?id=", tag);
      }
      Uri uri = Uri.parse(target);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      try {
         // The clicked view argument is not used, and the target always comes from views at index.
         activity.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         Toast.makeText(activity, "Impossible to find an application for the market", Toast.LENGTH_LONG).show();
      }
   }

   public FirstMarketClick(First activity, int index) {
      this.activity = activity;
      this.index = index;
   }
}

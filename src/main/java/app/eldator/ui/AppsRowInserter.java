/*
 * Success callback for a byte download. It saves a row with the bytes and the captured package,
 * name, image string and order. It then fills one slot of First's UI, at index, with the name, the
 * package as tag, visibility, and the bytes decoded as a bitmap.
 */
package app.eldator.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.tasks.OnSuccessListener;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.zaltavan.frcm2.First;

import kotlin.jvm.internal.Intrinsics;

public final class AppsRowInserter implements OnSuccessListener<byte[]> {
   public final First activity;
   public final String pack;
   public final String name;
   public final String image;
   public final String order;
   public final int index;

   @Override
   public void onSuccess(byte[] it) {
      SQLiteOpenHelper helper = First.getDatabase(this.activity);
      ContentValues values = new ContentValues();
      values.put("apps_pack", this.pack);
      values.put("apps_name", this.name);
      values.put("apps_image", this.image);
      values.put("apps_data_image", it);
      values.put("apps_order", this.order);
      // The insert result is not checked, so the slot below is filled even if the row was not
      // stored.
      helper.getWritableDatabase().insert("tb_apps ", null, values);
      // textViews, views and imageViews are indexed in parallel, so index must be valid in all
      // three lists.
      Object item = this.activity.textViews.get(this.index);
      Intrinsics.checkNotNullExpressionValue(item, "viewsTxt[i]");
      ((TextView)item).setText(this.name);
      // FirstMarketClick reads this tag for the same index. A plain package name there leads to a
      // market details page.
      item = this.activity.views.get(this.index);
      Intrinsics.checkNotNullExpressionValue(item, "views[i]");
      ((View)item).setTag(this.pack);
      // The slot is made visible only after its text and tag are set.
      item = this.activity.views.get(this.index);
      Intrinsics.checkNotNullExpressionValue(item, "views[i]");
      ((View)item).setVisibility(View.VISIBLE);
      // decodeByteArray returns null for bytes it cannot decode, and setImageBitmap(null) then
      // leaves the image view empty.
      Bitmap bitmap = BitmapFactory.decodeByteArray(it, 0, it.length);
      this.activity.imageViews.get(this.index).setImageBitmap(bitmap);
   }

   public AppsRowInserter(First activity, String pack, String name, String image, String order, int index) {
      this.activity = activity;
      this.pack = pack;
      this.name = name;
      this.image = image;
      this.order = order;
      this.index = index;
   }
}

/*
 * Success callback for a byte download. It stores the downloaded bytes, together with the package,
 * name, image string and order given at construction, as one row in First's database.
 */
package app.eldator.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.tasks.OnSuccessListener;

import com.zaltavan.frcm2.First;

public final class AppsLevelRowInserter implements OnSuccessListener<byte[]> {
   public final First activity;
   public final String pack;
   public final String name;
   public final String image;
   public final String order;

   @Override
   public void onSuccess(byte[] it) {
      SQLiteOpenHelper helper = First.getDatabase(this.activity);
      ContentValues values = new ContentValues();
      values.put("apps_level_pack", this.pack);
      values.put("apps_level_name", this.name);
      values.put("apps_level_image", this.image);
      // The raw bytes go into a blob column, while apps_level_image keeps the image string passed
      // in.
      values.put("apps_level_data_image", it);
      values.put("apps_level_order", this.order);
      // SQLiteDatabase.insert returns -1 rather than throwing on failure, and the result is not
      // checked.
      helper.getWritableDatabase().insert("tb_apps_level ", null, values);
   }

   public AppsLevelRowInserter(First activity, String pack, String name, String image, String order) {
      this.activity = activity;
      this.pack = pack;
      this.name = name;
      this.image = image;
      this.order = order;
   }
}

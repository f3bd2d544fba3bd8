/*
 * Success callback for a byte download. It stores the bytes, plus the package, name, image string
 * and order captured at construction, as one row in First's database.
 */
package app.eldator.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.tasks.OnSuccessListener;

import com.zaltavan.frcm2.First;

public final class AppsPlusRowInserter implements OnSuccessListener<byte[]> {
   public final First activity;
   public final String pack;
   public final String name;
   public final String image;
   public final String order;

   @Override
   public void onSuccess(byte[] it) {
      SQLiteOpenHelper helper = First.getDatabase(this.activity);
      ContentValues values = new ContentValues();
      values.put("apps_plus_pack", this.pack);
      values.put("apps_plus_name", this.name);
      values.put("apps_plus_image", this.image);
      // The bytes are stored as a blob, and apps_plus_image holds the string passed in.
      values.put("apps_plus_data_image", it);
      values.put("apps_plus_order", this.order);
      // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, and that value
      // is ignored.
      helper.getWritableDatabase().insert("tb_apps_plus ", null, values);
   }

   public AppsPlusRowInserter(First activity, String pack, String name, String image, String order) {
      this.activity = activity;
      this.pack = pack;
      this.name = name;
      this.image = image;
      this.order = order;
   }
}

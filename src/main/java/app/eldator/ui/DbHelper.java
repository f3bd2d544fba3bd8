package app.eldator.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database: the three promoted-app tables, the accepted version codes and the
 * lesson file names. Readers use select *, so the column order below is part of the contract.
 */
public final class DbHelper extends SQLiteOpenHelper {

   public DbHelper(Context context) {
      super(context, "frcm2.db", null, 1);
   }

   @Override
   public void onCreate(SQLiteDatabase db) {
      db.execSQL("create table tb_apps (apps_pack TEXT, apps_name TEXT, apps_image TEXT, apps_data_image BLOB, apps_order INTEGER)");
      db.execSQL("create table tb_apps_plus (apps_plus_pack TEXT, apps_plus_name TEXT, apps_plus_image TEXT, apps_plus_data_image BLOB, apps_plus_order INTEGER)");
      db.execSQL("create table tb_apps_level (apps_level_pack TEXT, apps_level_name TEXT, apps_level_image TEXT, apps_level_data_image BLOB, apps_level_order INTEGER)");
      db.execSQL("create table tb_version (version_code TEXT)");
      db.execSQL("create table tb_cours (title_id INTEGER PRIMARY KEY, cours_code TEXT)");
   }

   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
   }

   /**
    * Stores code as the file name of lesson i, replacing what lesson i held.
    */
   public void saveCode(int i, String code) {
      ContentValues values = new ContentValues();
      values.put("title_id", i);
      values.put("cours_code", code);
      getWritableDatabase().insertWithOnConflict("tb_cours", null, values, SQLiteDatabase.CONFLICT_REPLACE);
   }
}

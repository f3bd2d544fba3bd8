/*
 * Handles a Firestore query for version codes. It clears every row of tb_version, inserts each
 * returned document's code field, and sets First.versionOk when a code equals the text of the
 * version view. If no code matched, it shows the check_version dialog. Because the table is
 * emptied first, it holds only the codes from the last successful query.
 */
package app.eldator.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.zaltavan.frcm2.First;
import com.zaltavan.frcm2.R;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class VersionTaskListener implements OnCompleteListener<QuerySnapshot> {
   public final First activity;

   @Override
   public final void onComplete(Task<QuerySnapshot> task) {
      Intrinsics.checkNotNullParameter(task, "task");

      if (task.isSuccessful()) {
         // A null where clause deletes all rows.
         First.getDatabase(this.activity).getWritableDatabase().delete("tb_version ", null, null);
         Iterator<QueryDocumentSnapshot> iterator = task.getResult().iterator();

         while(iterator.hasNext()) {
            QueryDocumentSnapshot document = iterator.next();
            Intrinsics.checkNotNullExpressionValue(document, "document");
            // A missing code field is stored as the text "null".
            String code = String.valueOf(document.getData().get("code"));
            SQLiteOpenHelper helper = First.getDatabase(this.activity);
            ContentValues values = new ContentValues();
            values.put("version_code", code);
            helper.getWritableDatabase().insert("tb_version ", null, values);
            // The view is looked up for each document and must be found, or the check throws.
            TextView version = (TextView)this.activity.findCachedView(R.id.version);
            Intrinsics.checkNotNullExpressionValue(version, "version");
            // Intrinsics.areEqual uses String.equals, which is true only when getText returns a
            // String with the same characters.
            if (Intrinsics.areEqual(code, version.getText())) {
               // versionOk is only set to true here and never cleared, so a true value from
               // earlier also skips the dialog.
               this.activity.versionOk = true;
            }
         }

         // If task.isSuccessful() is false, nothing is stored and no dialog is shown.
         if (!this.activity.versionOk) {
            String message = this.activity.getString(R.string.check_version);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.check_version)");
            this.activity.showVersionDialog(message);
         }
      }
   }

   public VersionTaskListener(First activity) {
      this.activity = activity;
   }
}

/*
 * Click handler that dismisses First's dialogInfo. If that field is null, it throws the exception
 * Kotlin uses for an uninitialized lateinit property.
 */
package app.eldator.ui;

import android.app.Dialog;
import android.view.View;

import com.zaltavan.frcm2.First;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
   public final First activity;

   @Override
   public final void onClick(View view) {
      Dialog dialog = this.activity.dialogInfo;
      if (dialog != null) {
         dialog.dismiss();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
      }
   }

   public DialogDismissListener(First activity) {
      this.activity = activity;
   }
}

/*
 * Immutable pair of a lesson title and a file name that can be passed in a Parcel. Equality,
 * hashing and toString all use both fields. writeToParcel and createFromParcel read and write
 * title first and then fileName, so the two orders must stay in step.
 */
package app.eldator.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.text.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class Lesson implements Parcelable {
   public final String title;
   public final String fileName;
   /**
    * Android looks up this static field by its name CREATOR to rebuild Lessons from a Parcel.
    */
   public static final LessonCreator CREATOR = new LessonCreator(null);

   /**
    * Both arguments must be non-null, or the checks throw.
    */
   public Lesson(String title, String fileName) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      this.title = title;
      this.fileName = fileName;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");

      parcel.writeString(this.title);
      parcel.writeString(this.fileName);
   }

   @Override
   public int describeContents() {
      // 0 means the parcel carries no file descriptors.
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      // The same instance is equal at once. Otherwise, only another Lesson with equal title and
      // fileName is equal.
      if(this != other) {
         if(other instanceof Lesson) {
            Lesson lesson = (Lesson)other;
            if(Intrinsics.areEqual(this.title, lesson.title) && Intrinsics.areEqual(this.fileName, lesson.fileName)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      String value = this.title;
      int fileNameHash = 0;
      // The result is 31 times the title hash plus the fileName hash. For example, title "a" (97)
      // and fileName "b" (98) give 31*97+98 = 3105.
      int titleHash = (value != null?value.hashCode():0)*31;
      value = this.fileName;
      if(value != null) {
         fileNameHash = value.hashCode();
      }

      return titleHash + fileNameHash;
   }

   @Override
   public String toString() {
      // A lesson with title a and file name b prints as Lesson(title=a, fileName=b).
      return TextHelper.appendTwoAndGet(TextHelper.newBuilderWith("Lesson(title=").append(this.title).append(", fileName="), this.fileName, ")");
   }

   public static final class LessonCreator implements Parcelable.Creator {
      @Override
      public Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");

         // String.valueOf turns a null read into the text "null", so the constructor's null checks
         // never fail here.
         return new Lesson(String.valueOf(parcel.readString()), String.valueOf(parcel.readString()));
      }

      @Override
      public Object[] newArray(int size) {
         return new Lesson[size];
      }

      /**
       * The marker is ignored, and null is passed for it.
       */
      public LessonCreator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      }
   }
}

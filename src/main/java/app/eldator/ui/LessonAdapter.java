/*
 * RecyclerView adapter that shows each Lesson's title in a card inflated from item_lesson. Every
 * card shares one click listener. The holder caches the card and title views, so binding only sets
 * text, tag and listener on reused views.
 */
package app.eldator.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltavan.frcm2.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.LessonViewHolder> {
   /**
    * The list is held by reference, so changes to it reach the screen only after the adapter is
    * notified.
    */
   public final List<Lesson> lessons;
   public final View.OnClickListener listener;

   @Override
   public LessonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches item views itself, and parent only
      // supplies layout params.
      return new LessonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lesson, parent, false));
   }

   /**
    * The card's tag is the Int position, which the listener reads to find the lesson.
    */
   @Override
   public void onBindViewHolder(LessonViewHolder holder, int position) {
      holder.titleView.setText(this.lessons.get(position).title);
      // For example, the third card gets tag 2, so the listener uses lessons.get(2).
      holder.cardView.setTag(position);
      holder.cardView.setOnClickListener(this.listener);
   }

   @Override
   public int getItemCount() {
      // An empty list shows no cards.
      return this.lessons.size();
   }

   public LessonAdapter(List<Lesson> lessons, View.OnClickListener listener) {
      super();
      Intrinsics.checkNotNullParameter(lessons, "lessons");
      this.lessons = lessons;
      this.listener = listener;
   }

   public static final class LessonViewHolder extends RecyclerView.ViewHolder {
      public final CardView cardView;
      public final TextView titleView;

      public LessonViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         // findViewById returns null when the id is missing, and the check then throws while the
         // holder is being created.
         View found = itemView.findViewById(R.id.card_view);
         Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.card_view)");
         this.cardView = (CardView)found;
         // title_lesson is looked up inside the card, so in item_lesson it must be a descendant of
         // card_view.
         found = this.cardView.findViewById(R.id.title_lesson);
         Intrinsics.checkNotNullExpressionValue(found, "cardView.findViewById(R.id.title_lesson)");
         this.titleView = (TextView)found;
      }
   }
}

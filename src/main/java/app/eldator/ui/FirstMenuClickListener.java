/*
 * Routes clicks from the buttons of a First screen to where each button leads. The action code is
 * fixed when the listener is built and picks the branch. The target is cast to First every time it
 * is used. Actions 0 to 4 open MainActivity with extra "br" set to the action plus one, but only
 * once the First instance reports its courses loaded; before that they hand the same number to
 * First.fetchData. Action 5 shares a text link to the app through a chooser, actions 6 and 7 open
 * AppPlus and AppLevel, and action 8 opens the market page, falling back to a toast.
 */
package app.eldator.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;


import com.zaltavan.frcm2.AppLevel;
import com.zaltavan.frcm2.AppPlus;
import com.zaltavan.frcm2.First;
import com.zaltavan.frcm2.MainActivity;
import com.zaltavan.frcm2.R;

/**
 * Click handler for the buttons of the {@link First} screen; {@code action} selects which button it serves.
 */
public final class FirstMenuClickListener implements View.OnClickListener {
    /**
     * Branch selector that never changes; values 0 to 8 are handled and any other value reaches
     * the default branch.
     */
    public final int action;
    /**
     * Declared as Object but cast to First in every branch, so any other type fails with
     * ClassCastException when the button is clicked.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Until loading finishes the button number goes to fetchData instead; for example
                // action 0 passes 1, the same value the loaded path puts into "br".
                if (!((First) this.target).coursesLoaded) {
                    First.fetchData((First) this.target, MainActivity.class, 1);
                } else {
                    // The scroll view on this screen is hidden before MainActivity is started.
                    ScrollView sv = (ScrollView) ((First) this.target).findCachedView(R.id.sv);
                    sv.setVisibility(View.GONE);
                    Intent i = new Intent((First) this.target, MainActivity.class);
                    // MainActivity receives the button number starting at 1; actions 1 to 4 below
                    // repeat this pattern with 2 to 5.
                    i.putExtra("br", 1);
                    ((First) this.target).startActivity(i);

                }
                return;
            case 1:
                if (!((First) this.target).coursesLoaded) {
                    First.fetchData((First) this.target, MainActivity.class, 2);
                } else {
                    ScrollView sv2 = (ScrollView) ((First) this.target).findCachedView(R.id.sv);
                    sv2.setVisibility(View.GONE);
                    Intent i2 = new Intent((First) this.target, MainActivity.class);
                    i2.putExtra("br", 2);
                    ((First) this.target).startActivity(i2);
                }
                return;
            case 2:
                if (!((First) this.target).coursesLoaded) {
                    First.fetchData((First) this.target, MainActivity.class, 3);
                } else {
                    ScrollView sv3 = (ScrollView) ((First) this.target).findCachedView(R.id.sv);
                    sv3.setVisibility(View.GONE);
                    Intent i3 = new Intent((First) this.target, MainActivity.class);
                    i3.putExtra("br", 3);
                    ((First) this.target).startActivity(i3);
                }
                return;
            case 3:
                if (!((First) this.target).coursesLoaded) {
                    First.fetchData((First) this.target, MainActivity.class, 4);
                } else {
                    ScrollView sv4 = (ScrollView) ((First) this.target).findCachedView(R.id.sv);
                    sv4.setVisibility(View.GONE);
                    Intent i4 = new Intent((First) this.target, MainActivity.class);
                    i4.putExtra("br", 4);
                    ((First) this.target).startActivity(i4);
                }
                return;
            case 4:
                if (!((First) this.target).coursesLoaded) {
                    First.fetchData((First) this.target, MainActivity.class, 5);
                } else {
                    ScrollView sv5 = (ScrollView) ((First) this.target).findCachedView(R.id.sv);
                    sv5.setVisibility(View.GONE);
                    Intent i5 = new Intent((First) this.target, MainActivity.class);
                    i5.putExtra("br", 5);
                    ((First) this.target).startActivity(i5);
                }
                return;
            case 5:
                // Share a link to the app's store page
                String title = ((First) this.target).getString(R.string.title_share);
                StringBuilder message = new StringBuilder();
                message.append(((First) this.target).getString(R.string.title_share));
                // The message is the title, a newline, then a store details URL ending in this
                // app's package name.
                message.append("\n https://play.google.com/store/apps/details?id=");
                message.append(((First) this.target).getPackageName());
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                sendIntent.putExtra(Intent.EXTRA_TEXT, message.toString());
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The chooser lets the user pick the sharing app each time instead of reusing a
                // default.
                Activity activity = (First) this.target;
                activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.title_share)));
                return;
            case 6:
                Intent i6 = new Intent((First) this.target, AppPlus.class);
                ((First) this.target).startActivity(i6);
                return;
            case 7:
                Intent i7 = new Intent((First) this.target, AppLevel.class);
                ((First) this.target).startActivity(i7);
                return;
            case 8:
                // Open the app's page in the market app
                Uri uri = Uri.parse("market://details?id=" + ((First) this.target).getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // startActivity throws ActivityNotFoundException when no app handles the market
                // URI; the catch shows a long toast so the click does not crash the screen.
                try {
                    ((First) target).startActivity(goToMarket);

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(((First) target), "Impossible to find an application for the market", Toast.LENGTH_LONG).show();
                }
                return;
            default:
                // Throwing null raises a NullPointerException, so an unknown action fails at click
                // time.
                throw null;
        }
    }

    public FirstMenuClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}

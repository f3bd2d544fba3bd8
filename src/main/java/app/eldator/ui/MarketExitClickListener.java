/*
 * Handles two buttons that act on a First activity passed in as the target. Action 0 opens the
 * app's market page, and shows a long toast instead when no app can handle the market URI. Action
 * 1 finishes this activity together with the activities below it that share its task affinity. Any
 * other action value ends in a NullPointerException.
 */
package app.eldator.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zaltavan.frcm2.First;

/**
 * Click handler that either opens the app's market page (action 0) or closes the app (action 1).
 */
public final class MarketExitClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Must be a First instance, because it is cast on each click.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Uri uri = Uri.parse("market://details?id=" + ((First) this.target).getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    ((First) target).startActivity(goToMarket);

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(((First) target), "Impossible to find an application for the market", Toast.LENGTH_LONG).show();
                }

                return;
            case 1:
                ((First) this.target).finishAffinity();
                return;
            default:
                throw null;
        }
    }

    public MarketExitClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}

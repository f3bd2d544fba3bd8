/*
 * Activity that shows up to ten entries from tb_apps_level in fixed slots. onCreate binds each
 * slot's container, image and text into three lists that share an index. It hides all slots, then
 * fills and shows one slot per row in apps_level_order order, and attaches an AppLevelMarketClick
 * carrying each slot's index. findCachedView memoizes findViewById for these lookups.
 */
package com.zaltavan.frcm2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.eldator.ui.AppLevelMarketClick;
import app.eldator.ui.DbHelper;
import com.google.firebase.storage.FirebaseStorage;

import java.util.ArrayList;
import java.util.HashMap;

public final class AppLevel extends AppCompatActivity {
    /**
     * Open only inside onCreate; it is closed once the slots are filled.
     */
    public Cursor data;
    public DbHelper dbHelper;
    /**
     * View id to view, created lazily by findCachedView.
     */
    public HashMap viewCache;
    /**
     * views, viewImgs and viewsTxt are parallel: index i in each refers to slot i, 0 through 9.
     */
    public ArrayList<View> views;
    public ArrayList<ImageView> viewImgs;
    public ArrayList<TextView> viewsTxt;

    public AppLevel(){
	this.views = new ArrayList<>();
	this.viewsTxt = new ArrayList<>();
	this.viewImgs = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
	super.onCreate(savedInstance);

	setContentView(R.layout.activity_app_level);
        Context context = getApplicationContext();
        FirebaseStorage.getInstance();
        this.dbHelper = new DbHelper(context);
  
	// add(index, ...) needs index <= size, so these calls must stay in ascending order starting at
	// 0.
	this.views.add(0, (LinearLayout)this.findCachedView(R.id.ads1));
	this.viewImgs.add(0, (ImageView)this.findCachedView(R.id.ads1_img));
	this.viewsTxt.add(0, (TextView)this.findCachedView(R.id.ads1_txt));
	this.views.add(1, (LinearLayout)this.findCachedView(R.id.ads2));
	this.viewImgs.add(1, (ImageView)this.findCachedView(R.id.ads2_img));
        this.viewsTxt.add(1, (TextView)this.findCachedView(R.id.ads2_txt));
        this.views.add(2, (LinearLayout)this.findCachedView(R.id.ads3));
        this.viewImgs.add(2, (ImageView)this.findCachedView(R.id.ads3_img));
        this.viewsTxt.add(2, (TextView)this.findCachedView(R.id.ads3_txt));
        this.views.add(3, (LinearLayout)this.findCachedView(R.id.ads4));
        this.viewImgs.add(3, (ImageView)this.findCachedView(R.id.ads4_img));
        this.viewsTxt.add(3, (TextView)this.findCachedView(R.id.ads4_txt));
        this.views.add(4, (LinearLayout)this.findCachedView(R.id.ads5));
        this.viewImgs.add(4, (ImageView)this.findCachedView(R.id.ads5_img));
        this.viewsTxt.add(4, (TextView)this.findCachedView(R.id.ads5_txt));
        this.views.add(5, (LinearLayout)this.findCachedView(R.id.ads6));
        this.viewImgs.add(5, (ImageView)this.findCachedView(R.id.ads6_img));
        this.viewsTxt.add(5, (TextView)this.findCachedView(R.id.ads6_txt));
        this.views.add(6, (LinearLayout)this.findCachedView(R.id.ads7));
        this.viewImgs.add(6, (ImageView)this.findCachedView(R.id.ads7_img));
        this.viewsTxt.add(6, (TextView)this.findCachedView(R.id.ads7_txt));
        this.views.add(7, (LinearLayout)this.findCachedView(R.id.ads8));
        this.viewImgs.add(7, (ImageView)this.findCachedView(R.id.ads8_img));
        this.viewsTxt.add(7, (TextView)this.findCachedView(R.id.ads8_txt));
        this.views.add(8, (LinearLayout)this.findCachedView(R.id.ads9));
        this.viewImgs.add(8, (ImageView)this.findCachedView(R.id.ads9_img));
        this.viewsTxt.add(8, (TextView)this.findCachedView(R.id.ads9_txt));
        this.views.add(9, (LinearLayout)this.findCachedView(R.id.ads10));
        this.viewImgs.add(9, (ImageView)this.findCachedView(R.id.ads10_img));
        this.viewsTxt.add(9, (TextView)this.findCachedView(R.id.ads10_txt));
        // hideItems reads indexes 0 to 9, so all ten slots must already be added.
        this.hideItems();

        SQLiteOpenHelper dbHelper = this.dbHelper;

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Columns are read by position below (0 tag, 1 name, 3 icon blob), so select * depends on
        // the table's column order.
        Cursor data = db.rawQuery("select * from tb_apps_level  ORDER BY apps_level_order ASC", null);

        this.data = data;
        this.data.getCount();
        this.hideItems();

        // Fill one slot per row: name, tag and icon
        int row = 0;
        // Rows fill slots in order; with 3 rows, slots 0 to 2 are shown and 3 to 9 stay gone. The
        // table may hold at most ten rows, since an eleventh row makes viewsTxt.get(10) throw.
        while (true){
	    if (this.data != null){
		if (this.data.moveToNext()){
                  TextView txtAdd = this.viewsTxt.get(row);

                  txtAdd.setText(this.data.getString(1));
                  View slot = this.views.get(row);

		      slot.setTag(this.data.getString(0));

                  // Column 3 must be non-null, because bytes.length is read next; undecodable
                  // bytes give a null bitmap, which leaves the image empty.
                  byte[] bytes = this.data.getBlob(3);

		    this.viewImgs.get(row).setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
		    // Only slots that received a row are shown.
		    slot.setVisibility(View.VISIBLE);
		    row++;
		    continue;
		}
            }
	    break;
        }
        // The cursor is closed before the helper that owns its database.
        this.data.close();
        dbHelper.close();

        // All ten slots get a listener, hidden ones included; i runs from 9 down to 0 and is
        // passed as the slot index.
        int i = 9;

        do {
		this.views.get(i).setOnClickListener(new AppLevelMarketClick(this, i));
		// The check comes after the listener is set, so slot 0 is covered before the loop exits.
		if (i == 0){
		    break;
		}
		i--;
	    } while (true);
	((TextView)this.findCachedView(R.id.back2)).setOnClickListener(new View.OnClickListener() {
	  @Override
	  public final void onClick(View it) {
	      onBackPressed();
	  }});
    }

    /**
     * A lookup that returns null is stored, but get then returns null again, so that id is looked
     * up again on the next call.
     */
    public View findCachedView(int id){
	if (this.viewCache == null) viewCache = new HashMap();
	View view = (View)this.viewCache.get(id);
	if (view == null){
	    view = this.findViewById(id);
	    this.viewCache.put(id, view);
	}
	return view;
    }
  
    /**
     * Only hides the slots; their text, tags and images keep whatever was set before.
     */
    public final void hideItems(){
	int i = 0;
	do {
	    // Empty slots take no layout space.
	    this.views.get(i).setVisibility(View.GONE);
	    if (i == 9){
		break;
	    }
	    i++;
	} while (true);
    }
}

/*
 * Activity that shows up to twenty entries from tb_apps_plus in fixed slots. onCreate first binds
 * slots 0 to 19, each a container, icon and label, into three lists that share an index, then
 * hides them all. It queries the table ordered by apps_plus_order and fills one slot per row:
 * label from column 1, tag from column 0, icon decoded from the blob in column 3. Each filled slot
 * is made visible. Every slot then gets an AppPlusMarketClick with its index, and the back view
 * calls onBackPressed. findCachedView memoizes findViewById for all these lookups.
 */
package com.zaltavan.frcm2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.eldator.ui.AppPlusMarketClick;
import app.eldator.ui.DbHelper;
import com.google.firebase.storage.FirebaseStorage;

import java.util.ArrayList;
import java.util.HashMap;

public final class AppPlus extends AppCompatActivity {
    /**
     * Used only within onCreate and closed right after the fill loop.
     */
    public Cursor data;
    public DbHelper dbHelper;
    /**
     * Maps view id to view; created on first use by findCachedView.
     */
    public HashMap viewCache;
    /**
     * Parallel to viewImgs and viewsTxt: index i in each list names the same slot, for i from 0 to
     * 19.
     */
    public ArrayList<View> views;
    public ArrayList<ImageView> viewImgs;
    public ArrayList<TextView> viewsTxt;

    public AppPlus(){
        this.views = new ArrayList();
	this.viewsTxt = new ArrayList();
	this.viewImgs = new ArrayList();
    }

    @Override
    public void onCreate(Bundle savedInstance){
	super.onCreate(savedInstance);
	this.setContentView(R.layout.activity_app_plus);
	Context context = this.getApplicationContext();
	FirebaseStorage.getInstance();
	this.dbHelper = new DbHelper(context);
	// ArrayList.add(index, ...) throws unless index <= size, so these calls must run in ascending
	// order from 0.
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
	this.views.add(10, (LinearLayout)this.findCachedView(R.id.ads11));
	this.viewImgs.add(10, (ImageView)this.findCachedView(R.id.ads11_img));
	this.viewsTxt.add(10, (TextView)this.findCachedView(R.id.ads11_txt));
	this.views.add(11, (LinearLayout)this.findCachedView(R.id.ads12));
        this.viewImgs.add(11, (ImageView)this.findCachedView(R.id.ads12_img));
        this.viewsTxt.add(11, (TextView)this.findCachedView(R.id.ads12_txt));
	this.views.add(12, (LinearLayout)this.findCachedView(R.id.ads13));
        this.viewImgs.add(12, (ImageView)this.findCachedView(R.id.ads13_img));
        this.viewsTxt.add(12, (TextView)this.findCachedView(R.id.ads13_txt));
        this.views.add(13, (LinearLayout)this.findCachedView(R.id.ads14));
        this.viewImgs.add(13, (ImageView)this.findCachedView(R.id.ads14_img));
        this.viewsTxt.add(13, (TextView)this.findCachedView(R.id.ads14_txt));
        this.views.add(14, (LinearLayout)this.findCachedView(R.id.ads15));
        this.viewImgs.add(14, (ImageView)this.findCachedView(R.id.ads15_img));
        this.viewsTxt.add(14, (TextView)this.findCachedView(R.id.ads15_txt));
        this.views.add(15, (LinearLayout)this.findCachedView(R.id.ads16));
        this.viewImgs.add(15, (ImageView)this.findCachedView(R.id.ads16_img));
        this.viewsTxt.add(15, (TextView)this.findCachedView(R.id.ads16_txt));
        this.views.add(16, (LinearLayout)this.findCachedView(R.id.ads17));
        this.viewImgs.add(16, (ImageView)this.findCachedView(R.id.ads17_img));
        this.viewsTxt.add(16, (TextView)this.findCachedView(R.id.ads17_txt));
        this.views.add(17, (LinearLayout)this.findCachedView(R.id.ads18));
        this.viewImgs.add(17, (ImageView)this.findCachedView(R.id.ads18_img));
        this.viewsTxt.add(17, (TextView)this.findCachedView(R.id.ads18_txt));
        this.views.add(18, (LinearLayout)this.findCachedView(R.id.ads19));
        this.viewImgs.add(18, (ImageView)this.findCachedView(R.id.ads19_img));
        this.viewsTxt.add(18, (TextView)this.findCachedView(R.id.ads19_txt));
        this.views.add(19, (LinearLayout)this.findCachedView(R.id.ads20));
        this.viewImgs.add(19, (ImageView)this.findCachedView(R.id.ads20_img));
        this.viewsTxt.add(19, (TextView)this.findCachedView(R.id.ads20_txt));
	// All twenty slots must be added before this, since hideItems reads indexes 0 through 19.
	this.hideItems();

        SQLiteOpenHelper dbHelper = this.dbHelper;

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The fill loop reads columns by position (0 tag, 1 label, 3 icon), so select * depends on
        // the table's column order.
        Cursor data = db.rawQuery("select * from tb_apps_plus  ORDER BY apps_plus_order ASC", null);

        this.data = data;
	this.data.getCount();
	this.hideItems();

	// Fill one slot per row: name, tag and icon
	int row = 0;
	// The loop ends when the cursor is exhausted; with 5 rows, slots 0 to 4 are filled and shown,
	// row ends at 5, and slots 5 to 19 stay gone. More than twenty rows would make
	// viewsTxt.get(20) throw, so the table is limited to twenty.
	while (true) {
	    if (this.data != null){
		if (this.data.moveToNext()){
		    TextView txtAdd = this.viewsTxt.get(row);
		    txtAdd.setText(this.data.getString(1));
		    View slot = this.views.get(row);
		    // The tag carries column 0 on the slot view itself, so anything holding the view can
		    // read which row it shows.
		    slot.setTag(this.data.getString(0));
		    // A null blob makes bytes.length throw, so column 3 must be set; bytes that fail to
		    // decode give a null bitmap and an empty icon.
		    byte[] bytes = this.data.getBlob(3);
		    Bitmap bmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		    this.viewImgs.get(row).setImageBitmap(bmap);
		    // Only slots that received a row are shown.
		    slot.setVisibility(View.VISIBLE);
		    row++;
		    continue;
		}
	    }
	    break;
	}
	// The cursor is closed first, because it reads from the database the helper closes next.
	this.data.close();
	dbHelper.close();
	
	// The loop counts down from 19 and attaches a listener to every slot, hidden or not, passing
	// the slot index.
	int i = 19;
	while (true) {
	    this.views.get(i).setOnClickListener(new AppPlusMarketClick(this, i));
	    // The listener is set before this check, so slot 0 is included when the loop breaks.
	    if (i == 0){
		break;
	    }
	    i--;
	}
	
	((TextView) this.findCachedView(R.id.back2)).setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
            onBackPressed();
        }});
    }
  
    /**
     * This changes only visibility; a hidden slot keeps the text, tag and icon it was given
     * earlier.
     */
    public final void hideItems(){
	int i = 0;
	while (true){
	    // Empty slots take no layout space.
	    this.views.get(i).setVisibility(View.GONE);
	    // Stops after index 19, matching the twenty slots added in onCreate.
	    if (i == 19){
		break;
	    }
	    i++;
	}
    }
	/**
	 * On first call the map is created. An id whose lookup returned null is stored as null, and
	 * because get then returns null, the lookup repeats on later calls.
	 */
	public View findCachedView(int id){
	    if (this.viewCache == null) viewCache = new HashMap();
	    View view = (View) this.viewCache.get(id);
	    if (view == null){
		view = this.findViewById(id);
		this.viewCache.put(id, view);
	    }
	    return view;
	}
}

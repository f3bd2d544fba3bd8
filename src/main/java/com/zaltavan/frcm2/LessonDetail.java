/*
 * Activity that displays one lesson passed in the "lesson" intent extra. The lesson title is split
 * on "-": part 1 becomes the general title and part 0, minus its first character, the detail
 * title. The WebView loads a bundled asset page named after the lesson's fileName with ".html"
 * appended, with zoom controls on. The screen is kept on from creation until onDestroy.
 */
package com.zaltavan.frcm2;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.eldator.ui.Lesson;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;

public final class LessonDetail extends AppCompatActivity {
    public Lesson lesson;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedData){
	super.onCreate(savedData);
        setContentView(R.layout.activity_lesson_detail);
	// Cleared again in onDestroy.
	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	this.lesson = (Lesson) this.getIntent().getParcelableExtra("lesson");
	getIntent().getIntExtra("noteIndex", -1);
	this.getIntent().getIntExtra("br", 0);

	List lessonParts;
	// A missing lesson or title leaves both title views with null text.
	if (this.lesson == null){
	    lessonParts = null;
	} else {
	    String title = this.lesson.title;
	    if (title == null) lessonParts = null;
	    else lessonParts = StringsKt.split(title, new String[]{"-"}, false, 0);
	}

	TextView txtTitle1 = (TextView)this.findCachedView(R.id.title_general);
	String titleBar1 = null;
	if (lessonParts != null) titleBar1 = (String)lessonParts.get(1);
	txtTitle1.setText(titleBar1);

	TextView txtTitle2 = (TextView)this.findCachedView(R.id.title_detail);
	String titleBar2 = null;
	if (lessonParts != null) titleBar2 = (String) lessonParts.get(0);
	// An empty part 0 would make substring(1) throw, so the title must not start with "-".
	if (titleBar2 != null) titleBar2 = titleBar2.substring(1);
	txtTitle2.setText(titleBar2);

	WebView webView = (WebView)this.findCachedView(R.id.web_view);
	WebSettings webSettings = webView.getSettings();
	webSettings.setBuiltInZoomControls(true);

	webView = (WebView)this.findCachedView(R.id.web_view);
	StringBuilder urlWebView = new StringBuilder("file:///android_asset/");
	if (this.lesson != null){
	    titleBar1 = this.lesson.fileName;
	} else titleBar1 = null ;
	webView.loadUrl(urlWebView.append(titleBar1).append(".html").toString());
	((TextView)this.findCachedView(R.id.back)).setOnClickListener(new View.OnClickListener() {
	  @Override
	  public final void onClick(View it) {
	      onBackPressed();
	  }});
    }

  @Override
  public void onDestroy(){
      super.onDestroy();
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  /**
   * Ids whose lookup gave null are stored as null and looked up again on the next call, since get
   * returns null for them too.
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
}

/*
 * Shows a grid of ten tappable panels, five rows of two, each opening a different store listing,
 * plus buttons that share this app's link or open its own listing. The panels pulse continuously:
 * two shared animations hand off to each other, so when zoom-in ends every panel starts zoom-out,
 * and when zoom-out ends every panel starts zoom-in again. All the work happens in onCreate. Views
 * must be looked up before animations and listeners are attached to them, and every link is opened
 * through an ACTION_VIEW or ACTION_SEND intent that another app handles.
 */
package com.galrorix.fruitvg;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MoreAppsActivity extends Activity {

	/**
	 * Ten clickable panels, named by row and position (linear3and2 is the second panel of row
	 * three); onCreate binds each to one fixed listing URL.
	 */
	LinearLayout linear1and1, linear1and2, linear2and1, linear2and2,linear3and1,linear3and2,linear4and1,linear4and2,linear5and1,linear5and2;
	/**
	 * Both Animation objects are shared by all ten panels, so one listener on each drives the
	 * whole grid.
	 */
	Animation zoomin, zoomout;
	private boolean searchCheck;
	private TextView txtFragmentDownload;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflate more_apps before any findViewById, or the lookups below return null.
		setContentView(R.layout.more_apps);

		// The first two rows are looked up under ids that differ from their field names; the
		// remaining rows use matching ids.
		linear1and1 = findViewById(R.id.linearhghhjhj);
		linear1and2 = findViewById(R.id.linearLayout1fgd);
		linear2and1 = findViewById(R.id.linearhghhjhj1);
		linear2and2 = findViewById(R.id.linearLayout1fgd1);
		linear3and1 = findViewById(R.id.linear3and1);
		linear3and2 = findViewById(R.id.linear3and2);
		
		linear4and1 = findViewById(R.id.linear4and1);
		linear4and2 = findViewById(R.id.linear4and2);
		
		linear5and1 = findViewById(R.id.linear5and1);
		linear5and2 = findViewById(R.id.linear5and2);
		
		// Forces this panel visible whatever visibility the layout gives it.
		linear5and2.setVisibility(View.VISIBLE);
		// Each animation is loaded once and reused; the listeners set near the end of onCreate
		// chain the two into a loop.
		zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
		zoomout = AnimationUtils.loadAnimation(this, R.anim.zoomout);

		// View.setAnimation keeps only the last animation given, so after each pair zoomout is the
		// one attached to the panel.
		linear1and1.setAnimation(zoomin);
		linear1and1.setAnimation(zoomout);

		linear1and2.setAnimation(zoomin);

		linear1and2.setAnimation(zoomout);

		linear2and1.setAnimation(zoomin);
		linear2and1.setAnimation(zoomout);

		linear2and2.setAnimation(zoomin);

		linear2and2.setAnimation(zoomout);

		linear3and1.setAnimation(zoomin);
		linear3and1.setAnimation(zoomout);

		linear3and2.setAnimation(zoomin);

		linear3and2.setAnimation(zoomout);
		
		
		linear4and1.setAnimation(zoomin);
		linear4and1.setAnimation(zoomout);

		linear4and2.setAnimation(zoomin);
		linear4and2.setAnimation(zoomout);
		
		
		linear5and1.setAnimation(zoomin);
		linear5and1.setAnimation(zoomout);

		linear5and2.setAnimation(zoomin);
		linear5and2.setAnimation(zoomout);
		
		
		
		final ImageView img_share = findViewById(R.id.txt_main_share_game);
		final ImageView img_rate = findViewById(R.id.txt_main_rate_game);
		
		
		// Share offers a plain-text message with a subject and this app's listing link; the
		// chooser makes the user pick the sending app each time instead of using a remembered
		// default.
		img_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				// Marks the launched sharing activity to be cleared from this task when the task
				// is reset, such as when the app is relaunched from the launcher.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"About Kids Education game");
				intent.putExtra(
						android.content.Intent.EXTRA_TEXT,
						"Hi I have downloaded Kids Fruit and Vegetable app \nIt is very nice app for kids learning.\nYou should also try\n https://play.google.com/store/apps/details?id=com.galrorix.fruitvg");
				startActivity(Intent.createChooser(intent, "Share via"));
			}
		});
		
		
		
		// Rate opens this app's own listing with ACTION_VIEW; whichever installed app handles that
		// https link, a store app or a browser, shows it.
		img_rate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentn = new Intent(Intent.ACTION_VIEW);
				intentn.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.galrorix.fruitvg"));
				startActivity(intentn);

			}
		});
		
		
		
		
		
		// Every panel follows the same pattern: a fresh ACTION_VIEW intent carrying one fixed
		// listing URL, started from this activity.
		linear1and1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intentn = new Intent(Intent.ACTION_VIEW);
				intentn.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.sharper.mydiary"));
				startActivity(intentn);

			}
		});

		linear1and2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intentn = new Intent(Intent.ACTION_VIEW);
				intentn.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.sharper.yogaplus"));
				startActivity(intentn);

			}
		});

		linear2and1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intentn = new Intent(Intent.ACTION_VIEW);
				intentn.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.sharper.lovesms"));
				startActivity(intentn);

			}
		});

		linear2and2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intentn = new Intent(Intent.ACTION_VIEW);
				intentn.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.aimt.smshub"));
				startActivity(intentn);

			}
		});

		linear3and1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intentn = new Intent(Intent.ACTION_VIEW);
				intentn.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.sharper.billsreminder"));
				startActivity(intentn);

			}
		});

		linear3and2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intentn = new Intent(Intent.ACTION_VIEW);
				intentn.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.sharper.cprogram"));
				startActivity(intentn);

			}
		});
		
		
		
linear4and1.setOnClickListener(new View.OnClickListener() {
			
			

			@Override
			public void onClick(View v) {
				Intent intentn = new Intent(Intent.ACTION_VIEW);
				intentn.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.sharper.hindijokes"));
				startActivity(intentn);

			}
		
		
		});

		
		
linear4and2.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				Intent intentn = new Intent(Intent.ACTION_VIEW);
				intentn.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.sharper.lifestyle"));
				startActivity(intentn);

			}
		});


linear5and1.setOnClickListener(new View.OnClickListener() {
	

	@Override
	public void onClick(View v) {
		Intent intentn = new Intent(Intent.ACTION_VIEW);
		intentn.setData(Uri
				.parse("https://play.google.com/store/apps/details?id=com.sharper.numerology"));
		startActivity(intentn);

	}
});


linear5and2.setOnClickListener(new View.OnClickListener() {
	

	@Override
	public void onClick(View v) {
		Intent intentn = new Intent(Intent.ACTION_VIEW);
		intentn.setData(Uri
				.parse("https://play.google.com/store/apps/details?id=com.sharper.homeremedies"));
		startActivity(intentn);

	}
});

		
		// When zoom-in ends, every panel is handed to zoomout; together with the zoomout listener
		// below, this gives an in-out pulse that repeats on its own.
		zoomin.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				linear1and1.startAnimation(zoomout);
				linear1and2.startAnimation(zoomout);
				linear2and1.startAnimation(zoomout);
				linear2and2.startAnimation(zoomout);
				
				linear3and1.startAnimation(zoomout);
				linear3and2.startAnimation(zoomout);
				linear4and1.startAnimation(zoomout);
				linear4and2.startAnimation(zoomout);
				
				linear5and1.startAnimation(zoomout);
				linear5and2.startAnimation(zoomout);
			}
		});

		// Mirror of the zoomin listener: when zoomout ends, all ten panels restart zoomin, closing
		// the loop.
		zoomout.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				linear1and1.startAnimation(zoomin);
				linear1and2.startAnimation(zoomin);
				linear2and1.startAnimation(zoomin);
				linear2and2.startAnimation(zoomin);
				
				linear3and1.startAnimation(zoomin);
				linear3and2.startAnimation(zoomin);
				
				linear4and1.startAnimation(zoomin);
				linear4and2.startAnimation(zoomin);
				
				linear5and1.startAnimation(zoomin);
				linear5and2.startAnimation(zoomin);
			}
		});

	}

}

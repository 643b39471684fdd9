/*
 * Runs a picture quiz: the intent's KEY chooses vegetable or fruit entries from the database, and
 * their names and asset images are loaded into two lists that share indices. Each round picks four
 * distinct indices, shows one name and the four pictures, and listens for taps. A tap whose slot
 * holds the named index shows "Correct", blocks further taps and starts a new round after one
 * second, while a wrong tap shakes the name. InitUi must run before DatafornextQuiz, which needs
 * the views, and within a round InitData must precede SetData and InitAction because both read
 * listint and quest.
 */
package com.galrorix.fruitvg;

import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrorix.fruitvg.database.DatabaseHandler;
import com.galrorix.fruitvg.entity.VegEntity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class QuizActivity extends Activity {

	/**
	 * The four chosen item indices; slot k shows image.get(listint.get(k)) and is correct when
	 * listint.get(k) equals quest.
	 */
	ArrayList<Integer> listint = new ArrayList<Integer>();
	ArrayList<Drawable> image;
	ImageView imageView_quiz1, imageView_quiz2, imageView_quiz3,imageView_quiz4;
	TextView full_name_qz;
	TextView header_details_qz;
	
	ArrayList<Integer> image_list = new ArrayList<Integer>();
	/**
	 * Item names, index-aligned with image; text_list.get(quest) is the name shown.
	 */
	ArrayList<String> text_list = new ArrayList<String>();
	Animation Righttoleft, lefttoright, vibrateanimation;
	int i = 0;
	/**
	 * Number of loaded items, the exclusive upper bound for the picks in InitData.
	 */
	int size = 0;
	/**
	 * Index of the item to find, always one of the four values in listint.
	 */
	int quest = 0;
	ArrayList<String> sounddata = new ArrayList<String>();
	
	

	String key;
InputStream ims;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz);
		
		header_details_qz = findViewById(R.id.header_details_qz);

		sounddata.add("Good");
		sounddata.add("Awesome");
		sounddata.add("You Are the best");
		sounddata.add("Correct");
		sounddata.add("Exactly");


		lefttoright = AnimationUtils.loadAnimation(this, R.anim.lefttorightanimation);
		Righttoleft = AnimationUtils.loadAnimation(this, R.anim.righttoleftanimation);
		vibrateanimation = AnimationUtils.loadAnimation(this, R.anim.vibrateanimation);

		Intent in = getIntent();
		image_list = in.getIntegerArrayListExtra("images");
		key = in.getStringExtra("KEY");
	
		if (key.equals("veg")) {
		header_details_qz.setText("Quiz");
		
		}
		if (key.equals("fruits")) {

			header_details_qz.setText("Quiz");
		}
		
		i = in.getIntExtra("pos", 0);
		type = in.getStringExtra("type");
	InitUi();	
	DatafornextQuiz();
			
	}

	private void InitAction() {

		
		imageView_quiz1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// quest is an int, so the Integer from listint unboxes and == compares values, not
				// references.
				if (listint.get(0) == quest) {
					StartTimerForAgainPlay();
				} else {
					// A wrong tap leaves the listeners in place so the player can try again.
					full_name_qz.startAnimation(vibrateanimation);
				}
			}
		});

		imageView_quiz2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listint.get(1) == quest) {
					StartTimerForAgainPlay();
				} else {
					full_name_qz.startAnimation(vibrateanimation);
				}
			}
		});

		imageView_quiz3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listint.get(2) == quest) {
					StartTimerForAgainPlay();
				} else {
					full_name_qz.startAnimation(vibrateanimation);
				}
			}
		});

		imageView_quiz4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listint.get(3) == quest) {
					StartTimerForAgainPlay();
				} else {
					full_name_qz.startAnimation(vibrateanimation);
				}
			}
		});

	}

	private void SetData() {
		


		full_name_qz.setText("" + text_list.get(quest));
		
		

		imageView_quiz1.setImageDrawable(image.get(listint.get(0)));
		imageView_quiz2.setImageDrawable(image.get(listint.get(1)));
		imageView_quiz3.setImageDrawable(image.get(listint.get(2)));
		imageView_quiz4.setImageDrawable(image.get(listint.get(3)));

		// All four pictures and the name slide in together for the new round.
		imageView_quiz1.startAnimation(Righttoleft);
		imageView_quiz2.startAnimation(Righttoleft);
		imageView_quiz3.startAnimation(Righttoleft);
		imageView_quiz4.startAnimation(Righttoleft);
		full_name_qz.startAnimation(Righttoleft);
		

	}

	private void InitData() {

		// Clears the last round's picks so they don't count as duplicates.
		listint.clear();

		// pick four distinct item indices in the range [0, size)
		for (int i = 0; i < 4; i++) {
			Random r = new Random();
			int Low = 0;
			int High = size;
			// With Low 0 and High size, say size 10, this yields 0 to 9. A duplicate is retried
			// through i--, so at least four values must exist here (size 4 or more) or the loop
			// never ends.
			int num1 = r.nextInt(High - Low) + Low;

			if (!listint.contains(num1)) {
				listint.add(num1);
			} else {
				i--;
			}
		}
		Random r = new Random();
		int Low = 0;
		int High = 4;
		// With Low 0 and High 4 this yields 0 to 3, a position in listint whose index becomes
		// the answer.
		int num = r.nextInt(High - Low) + Low;
		quest = listint.get(num);
	}

	private void InitUi() {

		imageView_quiz1 = findViewById(R.id.imageView_quiz1);
		imageView_quiz2 = findViewById(R.id.imageView_quiz2);
		imageView_quiz3 = findViewById(R.id.imageView_quiz3);
		imageView_quiz4 = findViewById(R.id.imageView_quiz4);
		full_name_qz = findViewById(R.id.full_name_qz);

		ImageView imgg_rateus = findViewById(R.id.imgg_rateus);
		ImageView imgg_moreapp = findViewById(R.id.imgg_moreapp);
		imgg_rateus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intentn = new Intent(Intent.ACTION_VIEW);
				intentn.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.galrorix.fruitvg"));
				startActivity(intentn);

			}
		});

		imgg_moreapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), MoreAppsActivity.class));

			}
		});

	}

	private void StartTimerForAgainPlay() {
		// Taps wait for the next round, which sets the listeners again.
		imageView_quiz1.setOnClickListener(null);
		imageView_quiz2.setOnClickListener(null);
		imageView_quiz3.setOnClickListener(null);
		imageView_quiz4.setOnClickListener(null);
		full_name_qz.startAnimation(lefttoright);
		// The name view doubles as feedback: it slides in showing Correct until SetData restores a
		// name a second later.
		full_name_qz.setVisibility(View.VISIBLE);
full_name_qz.setText("Correct");
		

		// A Handler created on the main thread posts to that thread's looper, so run executes on
		// the UI thread after 1000 ms and may touch views.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// New picks come first, then the listeners go back on, then the new pictures and
				// name are drawn.
				InitData();
				InitAction();
				imageView_quiz1.startAnimation(lefttoright);
				imageView_quiz2.startAnimation(lefttoright);
				imageView_quiz3.startAnimation(lefttoright);
				imageView_quiz4.startAnimation(lefttoright);
				SetData();
			}
		}, 1000);
	}
	ArrayList<VegEntity> alphaentities = new ArrayList<VegEntity>();
	DatabaseHandler databaseHandler;
	
	public void DatafornextQuiz() {

		try {
			databaseHandler = new DatabaseHandler(QuizActivity.this);
			databaseHandler.createdatabase();
		} catch (IOException e) {

			// A failed create aborts with an Error, since the quiz has no data without the
			// database.
			throw new Error("Unable to create database");

		}

		try {

			databaseHandler.opendatabase();

		}catch(SQLException sqle) {

			throw sqle;
		
		}
	
		// Only the two KEY values load entries; the list assigned here holds every item of that
		// kind.
		if (key.equals("veg")) {
			
			alphaentities.clear();
			alphaentities = databaseHandler.getVegDesc();
	
		}
		
	
		
		if (key.equals("fruits")) {
			
			alphaentities.clear();
			alphaentities = databaseHandler.getFruitsDesc();
			
		}
	
	size = alphaentities.size();
	text_list = new ArrayList<String>();
	image = new ArrayList<Drawable>();
	for (int i = 0; i < alphaentities.size(); i++) {
		text_list.add(alphaentities.get(i).getFullName());
		
		Drawable d = null;
		try {
			Log.d("alphaentities.get(i).getImage()", "k"+alphaentities.get(i).getImage()+"l");
			 // Each entity's image name plus .png is opened from the app's assets.
			 ims = getAssets().open(alphaentities.get(i).getImage()+".png");
			 // load image as Drawable
			 d = Drawable.createFromStream(ims, null);
			 ims.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// The drawable is added even when null so image stays index-aligned with text_list; a
		// failed load leaves that slot without a picture.
		image.add(d);
}
	// First round: picks, then display, then tap listeners.
	InitData();
	SetData();
	InitAction();
	}

	String type;
}

/*
 * A listening quiz: the activity loads names, asset pictures and raw sound clips for the vegetable
 * or fruit set picked by the intent's "KEY" extra, plays one item's clip and shows four candidate
 * pictures. DatafornextQuiz fills text_list, image and audio_list, which are all indexed by the
 * same item index, then runs InitData, SetData and InitAction in that order, because SetData and
 * the tap listeners read listint and quest. A correct tap goes to StartTimerForAgainPlay, which
 * removes the picture listeners, shows "Correct" and after one second builds a new round. All
 * clips share mPlayer2, which is released before each new clip and in onDestroy.
 */
package com.galrorix.fruitvg;

import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class QuizSoundActivity extends Activity {

	/**
	 * key picks the data set; only "veg" and "fruits" load anything.
	 */
	String type,key;
	ImageView imageView_quiz1,imageView_quiz2,imageView_quiz3,imageView_quiz4,imageView2_startqz;
	TextView full_name_qz,header_details_qz;
	/**
	 * Holds four distinct item indices, one per picture slot in slot order: entry 0 belongs to
	 * imageView_quiz1 and so on.
	 */
	ArrayList<Integer>listint=new ArrayList<Integer>();
	DatabaseHandler databaseHandler;
	ArrayList <Integer>image_list=new ArrayList<Integer>();
	/**
	 * One Drawable per loaded entity, in database order; an entry is null when its asset could not
	 * be opened.
	 */
	ArrayList<Drawable> image;
	ArrayList<String> text_list = new ArrayList<String>();
	/**
	 * Raw clip ids read with audio_list.get(quest); quest can be any index below size, so this
	 * needs an entry for every loaded entity.
	 */
	ArrayList<Integer> audio_list;
	
	/**
	 * quest is the answer's item index, not a slot; size is the number of loaded entities and
	 * bounds the random picks.
	 */
	int pos=0,size=0,quest=0;
	
    ArrayList<String> sounddata=new ArrayList<String>();
	
	Animation lefttoright,Righttoleft,vibrateanimation;
    MediaPlayer mPlayer2;
    
	
	ArrayList<VegEntity> alphaentities = new ArrayList<VegEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz);
		header_details_qz=findViewById(R.id.header_details_qz);
		imageView2_startqz=findViewById(R.id.imageView2_startqz);
		
		
		
		AdView mAdView=findViewById(R.id.adViewnnkkk);
		mAdView.loadAd(new AdRequest.Builder().build());
	     
	   
	     
	     sounddata.add("Good");
         sounddata.add("Awesome");
         sounddata.add("You Are the best");
         sounddata.add("Correct");
         sounddata.add("Exactly");
	 
        
        
        lefttoright = AnimationUtils.loadAnimation(this, R.anim.lefttorightanimation);
        Righttoleft = AnimationUtils.loadAnimation(this, R.anim.righttoleftanimation);
        vibrateanimation = AnimationUtils.loadAnimation(this, R.anim.vibrateanimation);
     
      
        
		Intent intent=getIntent();
		
		
		image_list=intent.getIntegerArrayListExtra("images");
		
		key=intent.getStringExtra("KEY");
		
		// The "KEY" extra must be present; if it is missing, key is null and equals throws a
		// NullPointerException.
		if (key.equals("veg"))
		{
			header_details_qz.setText("Quiz");	
			
		
		}
		if (key.equals("fruits")) 
		{
			header_details_qz.setText("Quiz");
		}
		
		
		pos=intent.getIntExtra("pos", 0);
		type=intent.getStringExtra("type");	
		
		// Must run before DatafornextQuiz, because SetData writes to the views that InitUi looks
		// up.
		InitUi();
		
		DatafornextQuiz();
	}

	/**
	 * Each picture's listener compares its slot's item index with quest: a match starts the next
	 * round and a miss shakes the name text.
	 */
	private void InitAction() {
		
		imageView_quiz1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// listint.get returns an Integer and quest is an int, so the Integer is unboxed
				// and == compares values, not references.
				if (listint.get(0) == quest) 
				{
					StartTimerForAgainPlay();
				}
				else {
					full_name_qz.startAnimation(vibrateanimation);
				}
	
			}
		});

		imageView_quiz2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				
				if (listint.get(1) == quest) 
				{
					StartTimerForAgainPlay();
				}
				else {
					full_name_qz.startAnimation(vibrateanimation);
			}
			}
		});

		imageView_quiz3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				
				if (listint.get(2) == quest) 
				{
					StartTimerForAgainPlay();
				}
				else {
					full_name_qz.startAnimation(vibrateanimation);
				}
			}
		});

		imageView_quiz4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				
				if (listint.get(3) == quest) 
				{
					
					StartTimerForAgainPlay();
				}
				else {
					full_name_qz.startAnimation(vibrateanimation);
				}
			}
		});

		imageView2_startqz.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PlayAgain();
				
			}
		});

		
		
	}
	
	private void PlayAgain() {
		

		// The last clip is released first, so a replay does not overlap it.
		if (mPlayer2 != null) {  

	        try {
	        	mPlayer2.release();
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	    }
		
		// Uses the current quest, so the replay plays the same clip as the round that is showing.
		mPlayer2 = MediaPlayer.create(QuizSoundActivity.this, audio_list.get(quest));
		
		mPlayer2.start();
	}

	

	private void SetData() {
		
		
		// Releases the previous clip before the new question's sound starts.
		if (mPlayer2 != null) {  

	        try {
	        	mPlayer2.release();
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	    }
		
		mPlayer2 = MediaPlayer.create(QuizSoundActivity.this, audio_list.get(quest));
		
		mPlayer2.start();
		
		// Example: listint [5,2,9,0] with quest 9 shows item 9's name, and slot 3
		// (imageView_quiz3) holds the matching picture.
		full_name_qz.setText("" + text_list.get(quest));
		
		imageView_quiz1.setImageDrawable(image.get(listint.get(0)));
		imageView_quiz2.setImageDrawable(image.get(listint.get(1)));
		imageView_quiz3.setImageDrawable(image.get(listint.get(2)));
		imageView_quiz4.setImageDrawable(image.get(listint.get(3)));

		imageView_quiz1.startAnimation(Righttoleft);
		imageView_quiz2.startAnimation(Righttoleft);
		imageView_quiz3.startAnimation(Righttoleft);
		imageView_quiz4.startAnimation(Righttoleft);
		full_name_qz.startAnimation(Righttoleft);
		
	}

	// Picks four distinct item indices and one of them as the answer
	private void InitData() {
		listint.clear();
		for (int i = 0; i < 4; i++) {
			Random rnd = new Random();
			// Values fall in 0 to size-1; four distinct values need size of at least 4, or this
			// retry loop keeps running.
			int nbr = rnd.nextInt(size);

			if (!(listint.contains(nbr))) {
				listint.add(nbr);
			} else {
				// On a duplicate, i-- makes the loop fill the same slot again.
				i--;
			}
		}

		
		Random rndd = new Random();
		// Gives 0 to 3, any slot; quest stores the item index, not the slot.
		int index = rndd.nextInt(4);
		// Example: index 2 with listint [5,2,9,0] gives quest 9.
		quest = listint.get(index);
	}

	private void InitUi() {

		imageView_quiz1 = findViewById(R.id.imageView_quiz1);
		imageView_quiz2 = findViewById(R.id.imageView_quiz2);
		imageView_quiz3 = findViewById(R.id.imageView_quiz3);
		imageView_quiz4 = findViewById(R.id.imageView_quiz4);
		full_name_qz=findViewById(R.id.full_name_qz);

	

		ImageView imgg_rateus = findViewById(R.id.imgg_rateus);
		ImageView imgg_moreapp = findViewById(R.id.imgg_moreapp);

		// Opens the store page through any app that handles ACTION_VIEW for that URI.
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
				Intent i2 = new Intent(getApplicationContext(),MoreAppsActivity.class);
				startActivity(i2);
			}
		});
	}
	private void StartTimerForAgainPlay() {

		// Taps wait for the next round, which sets the listeners again.
		imageView_quiz1.setOnClickListener(null);
		imageView_quiz2.setOnClickListener(null);
		imageView_quiz3.setOnClickListener(null);
		imageView_quiz4.setOnClickListener(null);
		// This text is shown only for the delay; SetData then replaces it with the next item's
		// name.
		full_name_qz.startAnimation(lefttoright);
		full_name_qz.setVisibility(View.VISIBLE);
		full_name_qz.setText("Correct");

		
        // The runnable runs after 1000 ms on the thread that created the Handler, here the UI
        // thread, so it may touch the views.
        new Handler().postDelayed(new Runnable() {
        	
@Override
public void run() {
	
	// A new listint and quest must exist before the listeners and SetData read them.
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
	
	InputStream imageStream;

	public void DatafornextQuiz() {
		
		
		try { 
			// createdatabase comes before opendatabase; an IOException from it is turned into an
			// Error, which stops the activity.
			databaseHandler=new DatabaseHandler(this);
			
			databaseHandler.createdatabase();

		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {

			 databaseHandler.opendatabase();

		} catch (SQLException sqle) {
			throw sqle;

		}


		if (key.equals("veg")) 
		{
			
			alphaentities.clear();
			// The entity list is replaced, so the clear above acts only on the previous list
			// object.
			alphaentities=databaseHandler.getVegDesc();
			
			text_list = new ArrayList<String>();
			
			audio_list = new ArrayList<Integer>();
			audio_list.add(R.raw.tomato);
			audio_list.add(R.raw.potato);
			audio_list.add(R.raw.spinach);
			audio_list.add(R.raw.pumpkin);
			audio_list.add(R.raw.peas);
			audio_list.add(R.raw.onion);
			audio_list.add(R.raw.ladyfinger);
			audio_list.add(R.raw.greencabbage);
			audio_list.add(R.raw.ginger);
			audio_list.add(R.raw.garlic);
			audio_list.add(R.raw.corn);
			audio_list.add(R.raw.coriander);
			audio_list.add(R.raw.cauliflower);
			audio_list.add(R.raw.carrot);
			audio_list.add(R.raw.capsicum);
			audio_list.add(R.raw.bringle);
			audio_list.add(R.raw.bottalgourd);
			audio_list.add(R.raw.beans);

			
			image = new ArrayList<Drawable>();
			// text_list and image are filled in entity order, so index i in each refers to the
			// same entity.
			for (int i = 0; i <alphaentities.size() ; i++) 
			{
				text_list.add(alphaentities.get(i).getFullName());
				Drawable drawable = null;
				try {
					Log.d("alphaentities.get(i).getImage()","k"+alphaentities.get(i).getImage()+"l");

					// The asset name is the entity's image value plus ".png" under the app's
					// assets.
					imageStream = getAssets().open(
							alphaentities.get(i).getImage()+ ".png");
					drawable = Drawable.createFromStream(imageStream, null);
					imageStream.close();
				} catch (IOException e) {

					e.printStackTrace();
				}
				// The drawable is added even when it is null, so the image indices stay aligned
				// with text_list.
				image.add(drawable);
			}
		}
		
		if (key.equals("fruits")) 
		{
			
			alphaentities.clear();
			// Same steps as the "veg" branch, but with the fruit rows and fruit clips.
			alphaentities=databaseHandler.getFruitsDesc();
			
			text_list = new ArrayList<String>();
			image = new ArrayList<Drawable>();
			
			
			audio_list = new ArrayList<Integer>();
			
			audio_list.add(R.raw.apple);
			audio_list.add(R.raw.banana);
			audio_list.add(R.raw.blueberry);
			audio_list.add(R.raw.cherry);
			audio_list.add(R.raw.grapefruit);
			audio_list.add(R.raw.grapes);
			audio_list.add(R.raw.mango);
			audio_list.add(R.raw.orange);
			audio_list.add(R.raw.papaya);
			audio_list.add(R.raw.peach);
			audio_list.add(R.raw.pear);
			audio_list.add(R.raw.pineapple);
			audio_list.add(R.raw.pomegranate);
			audio_list.add(R.raw.strawberry);
			audio_list.add(R.raw.watermelon);
			
			
			for (int i = 0; i <alphaentities.size() ; i++) 
			{
				text_list.add(alphaentities.get(i).getFullName());
				Drawable drawable = null;
				try {
					Log.d("alphaentities.get(i).getImage()","k"+alphaentities.get(i).getImage()+"l");

					imageStream = getAssets().open(
							alphaentities.get(i).getImage()+ ".png");
					drawable = Drawable.createFromStream(imageStream, null);
					imageStream.close();
				} catch (IOException e) {

					e.printStackTrace();
				}
				image.add(drawable);
			}
			
		}

		// If key matched neither branch, size stays 0 and rnd.nextInt(0) in InitData throws
		// IllegalArgumentException.
		size=alphaentities.size();
		
		InitData();

		SetData();

		// Listeners are attached last, after the first round's data and pictures are set.
		InitAction();
		
		


	}

	@Override
	protected void onDestroy() {
		// Frees the last clip's player when the activity ends.
		if (mPlayer2 != null) {
			mPlayer2.release();
		}
		super.onDestroy();
	}

}

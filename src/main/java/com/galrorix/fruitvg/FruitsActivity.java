/*
 * Shows one item at a time from a category list loaded from the bundled database, with its picture
 * from the assets, its name and a recorded pronunciation, plus a grid of all items. onCreate calls
 * inItUi, which reads the "KEY" intent extra and wires the buttons. It then calls inItAction,
 * which loads the matching list and fills the header, the grid and the first item. The shared
 * index i selects the current item: next and previous move it with wrap-around, and each change
 * reloads the picture and calls speakOut. speakOut keeps a single MediaPlayer in mPlayer2,
 * releasing the old one before a new clip is created.
 */
package com.galrorix.fruitvg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrorix.fruitvg.adapter.GridItemAdapter;
import com.galrorix.fruitvg.database.DatabaseHandler;
import com.galrorix.fruitvg.entity.VegEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Registers itself as the TextToSpeech init listener, so onInit runs once the engine created in
 * onCreate is ready.
 */
public class FruitsActivity extends Activity implements TextToSpeech.OnInitListener  {

	ImageButton btn_grid;
	ImageView img_name;
	TextView txt_header;
	Button btn_next;
	Button btn_play;
	Button btn_previous;
	TextView txt_name;
	GridView grid;

	/**
	 * Default only; inItUi overwrites it with the "KEY" extra, which picks the database list, the
	 * header text and whether the quiz button and clips are offered.
	 */
	String key = "fruits";

	ArrayList<VegEntity> alphaentities;
	DatabaseHandler databaseHandler;
	/**
	 * Index of the item on screen in alphaentities; the wrap-around in the next and previous
	 * handlers keeps it within 0..size-1.
	 */
	int i = 0;
	Intent in;
	LinearLayout layout_oneByone;
	LinearLayout layout_grid;
	RelativeLayout layout_main;
	Dialog dialog;
	RelativeLayout layout_gridmain;
	
	private TextToSpeech tts;
	InputStream ims;
	Animation shake;
	/**
	 * Player for the current pronunciation clip; it is null when none has been created, or after
	 * speakOut releases it and no name matched.
	 */
	MediaPlayer mPlayer2;

	/**
	 * Order matters: inItUi must run before inItAction, since inItAction reads key and the views
	 * and clears the list that inItUi creates.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fruits);

		// The banner ad request does not depend on the list or the key.
		AdView adView=this.findViewById(R.id.adViewnnkkk);
		adView.loadAd(new AdRequest.Builder().build());


		inItUi();		

		// The engine initialises asynchronously and reports back through onInit on this activity.
		tts = new TextToSpeech(this, this);

		inItAction();
	}

	/**
	 * Loads the list for key from the database and shows its first item; the list must be
	 * non-empty, as get(i) runs with i at 0 and no size check.
	 */
	private void inItAction() {
		
		// The quiz button passes the same key on to QuizSoundActivity.
		ImageView img_quiz=findViewById(R.id.imagefruit1settingss);
		// The sound quiz has clips for "veg" and "fruits" only.
		if (!key.equals("veg") && !key.equals("fruits")) {
			img_quiz.setVisibility(View.GONE);
		}
		img_quiz.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getApplicationContext(),QuizSoundActivity.class);
				in.putExtra("KEY", key);
				
				startActivity(in);
				
			}
		});
		
		// Shake animation loaded once and reused by the play button on every tap.
		shake = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.shake);
		// An IOException while preparing the database becomes an Error, so the activity does not
		// go on without data.
		try {
			databaseHandler = new DatabaseHandler(this);
			databaseHandler.createdatabase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}

		try {
			databaseHandler.opendatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}


		// Each supported key replaces alphaentities with a fresh list from its own query and sets
		// the header; a key outside these five leaves the empty list from inItUi.
		if (key.equals("veg")) {
			alphaentities.clear();
			alphaentities = databaseHandler.getVegDesc();

			txt_header.setText("Vegetable");
		}
		if (key.equals("fruits")) {
			alphaentities.clear();
			alphaentities = databaseHandler.getFruitsDesc();
			txt_header.setText("Fruits");
		}
		if (key.equals("body")) {
			alphaentities.clear();
			alphaentities = databaseHandler.getBodyDesc();
			txt_header.setText("Body Parts");
		}
		if (key.equals("months")) {
			alphaentities.clear();
			alphaentities = databaseHandler.getMonthDesc();
			txt_header.setText("Months");
		}
		if (key.equals("days")) {
			alphaentities.clear();
			alphaentities = databaseHandler.getDaysDesc();
			txt_header.setText("Days");
		}

		// The database is closed once the list is read; later navigation works only on the
		// in-memory list.
		databaseHandler.close();

		txt_name.setText("" + alphaentities.get(i).getFullName());

		speakOut("" + alphaentities.get(i).getFullName());

		// The grid adapter gets the same list, so the grid and the single view show the same items
		// in the same order.
		grid.setAdapter(new GridItemAdapter(FruitsActivity.this,
				alphaentities));

		// The picture is the asset named by getImage plus ".png"; if opening fails, d stays null
		// and setImageDrawable clears the view.
		Drawable d = null;
		try {
			Log.d("alphaentities.get(i).getImage()", "k"
					+ alphaentities.get(i).getImage() + "l");
			ims = getAssets().open(alphaentities.get(i).getImage() + ".png");
			d = Drawable.createFromStream(ims, null);
			ims.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		img_name.setImageDrawable(d);
	}

	/**
	 * Reads the key, builds the empty list and binds the views and listeners; the screen starts in
	 * single-item mode with the grid hidden.
	 */
	private void inItUi() {
		in = getIntent();
		// Callers must pass a "KEY" string extra; every later key.equals call relies on it being
		// non-null.
		key = in.getStringExtra("KEY");
		Log.d(">>", "KEY>>" + key);
		alphaentities = new ArrayList<VegEntity>();
		img_name = findViewById(R.id.img_main_fruitslayout);
		txt_name = findViewById(R.id.txt_name_fruitslayout);
		Typeface.createFromAsset(getAssets(), "KGTrueColors.ttf");
		btn_grid = findViewById(R.id.btn_setting_fruitslayout);
		btn_next = findViewById(R.id.btn_next_fruitslayout);
		btn_play = findViewById(R.id.btn_play_fruitslayout);
		btn_previous = findViewById(R.id.btn_previous_fruitslayout);
		grid = findViewById(R.id.grid_fruitslayout);
		txt_header = findViewById(R.id.txt_fruits_fruitslayout);
		layout_gridmain = findViewById(R.id.layout_grid_fruitslayout);
		layout_main = findViewById(R.id.layout_main_fruitslayout);
		layout_gridmain.setVisibility(View.GONE);
		layout_main.setVisibility(View.VISIBLE);
		
		// Toggles between the grid and single-item layouts, so exactly one of the two is visible
		// after each tap.
		btn_grid.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				 if(layout_gridmain.getVisibility()==View.VISIBLE)
				 {
					layout_gridmain.setVisibility(View.GONE);
					layout_main.setVisibility(View.VISIBLE);
				 }
				 else 
				 {
						layout_gridmain.setVisibility(View.VISIBLE);
						layout_main.setVisibility(View.GONE);
				 }
			}
		});

		btn_play.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The animation is cleared first so a repeated tap restarts the shake from the
				// beginning before the clip is played again.
				img_name.clearAnimation();
				img_name.startAnimation(shake);
				speakOut("" + alphaentities.get(i).getFullName());

			}
		});

		btn_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Moves forward with wrap-around; with 3 items, i goes 0, 1, 2, and then 3 is
				// reset to 0.
				i++;
				if (i == alphaentities.size()) {
					i = 0;
				}

				// Name, picture and clip are refreshed the same way inItAction shows the first
				// item.
				txt_name.setText("" + alphaentities.get(i).getFullName());
				Drawable d = null;
				try {
					Log.d("alphaentities.get(i).getImage()", "k"
							+ alphaentities.get(i).getImage() + "l");
					ims = getAssets().open(
							alphaentities.get(i).getImage() + ".png");
					d = Drawable.createFromStream(ims, null);
					ims.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}

				img_name.setImageDrawable(d);

				speakOut("" + alphaentities.get(i).getFullName());

			}
		});

		btn_previous.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Moves back with wrap-around; with 3 items, i at 0 becomes -1 and is reset to 2.
				i--;

				if (i == -1) {
					i = alphaentities.size() - 1;

				}

				txt_name.setText("" + alphaentities.get(i).getFullName());
				Drawable d = null;
				try {
					Log.d("alphaentities.get(i).getImage()", "k"
							+ alphaentities.get(i).getImage() + "l");
					ims = getAssets().open(
							alphaentities.get(i).getImage() + ".png");
					d = Drawable.createFromStream(ims, null);
					ims.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}

				img_name.setImageDrawable(d);

				speakOut("" + alphaentities.get(i).getFullName());

			}
		});

	}

	/**
	 * Runs once the engine from onCreate is ready; it sets English and the pitch, and logs when
	 * the language data is missing or unsupported or when start-up failed.
	 */
	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {

			 int result = tts.setLanguage(Locale.ENGLISH);
			 tts.setPitch(0);

			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "Language is not supported");
			}

		} else {
			Log.e("TTS", "Initilization Failed");
		}
	}

	// Plays the recorded pronunciation for the given name, if there is one
	private void speakOut(String textn) {
		Log.d("dddd", "k" + textn);

		// Clips exist only for the veg and fruits keys; for any other key the method does nothing
		// after logging.
		if (key.equals("veg")) 
		{
			// The last clip is released before a new one is created, so two pronunciations never
			// overlap.
			if(mPlayer2!=null)
			{
				try {
					mPlayer2.release();
				               } catch (Exception e) {
			              e.printStackTrace();
			               }
				mPlayer2 = null;
			}

				{
					// Names must match these exact uppercase strings from getFullName; at most one
					// branch matches, and a name with no clip leaves mPlayer2 null, so nothing
					// plays.
					if (textn.equals("TOMATO")) {
						mPlayer2 = MediaPlayer.create(this, R.raw.tomato);
		               mPlayer2.start();
		            }

					if (textn.equals("POTATO")) {
						mPlayer2 = MediaPlayer.create(this, R.raw.potato);
			               mPlayer2.start();
			            }
					
					if (textn.equals("SPINACH")) {
						mPlayer2 = MediaPlayer.create(this, R.raw.spinach);
			               mPlayer2.start();
			            }

					if (textn.equals("PUMPKIN")) {
						mPlayer2 = MediaPlayer.create(this, R.raw.pumpkin);
			               mPlayer2.start();
			            }

					if (textn.equals("PEAS")) {
						mPlayer2 = MediaPlayer.create(this, R.raw.peas);
			               mPlayer2.start();
			            }

					if (textn.equals("ONION")) {
						mPlayer2 = MediaPlayer.create(this, R.raw.onion);
			               mPlayer2.start();
			            }


					if (textn.equals("LADY FINGER")) {
						mPlayer2 = MediaPlayer.create(this, R.raw.ladyfinger);
			               mPlayer2.start();
			            }

					if (textn.equals("GREEN CABBAGE")) {
						mPlayer2 = MediaPlayer.create(this, R.raw.greencabbage);
			               mPlayer2.start();
			            }

					if (textn.equals("GINGER")) {
						mPlayer2 = MediaPlayer.create(this, R.raw.ginger);
			               mPlayer2.start();
			            }

					if (textn.equals("GARLIC")) {
						mPlayer2 = MediaPlayer.create(this, R.raw.garlic);
			               mPlayer2.start();
			            }

					if (textn.equals("CORN")) {
						mPlayer2 = MediaPlayer.create(this, R.raw.corn);
			               mPlayer2.start();
			            }

					if (textn.equals("CORIANDER")) {
						mPlayer2 = MediaPlayer.create(this, R.raw.coriander);
			               mPlayer2.start();
			            }

					if (textn.equals("CAULIFLOWER")) {
						mPlayer2 = MediaPlayer.create(this, R.raw.cauliflower);
			               mPlayer2.start();
			            }
					
					if (textn.equals("CARROT")) {
						mPlayer2 = MediaPlayer.create(this, R.raw.carrot);
			               mPlayer2.start();
			            }
					
					if (textn.equals("CAPSICUM")) {
						mPlayer2 = MediaPlayer.create(this, R.raw.capsicum);
			               mPlayer2.start();
			            }

					if (textn.equals("BRINGLE")) {
						mPlayer2 = MediaPlayer.create(this, R.raw.bringle);
			               mPlayer2.start();
			            }
					
					
					
					if (textn.equals("BOTTLEGOURD")) {
						mPlayer2 = MediaPlayer.create(this, R.raw.bottalgourd);
			               mPlayer2.start();
			            }


					if (textn.equals("BEANS")) {
						mPlayer2 = MediaPlayer.create(this, R.raw.beans);
			               mPlayer2.start();
			            }

				}}



// Checked separately, so the fruits key uses its own table of names and clips.
if (key.equals("fruits")) 
     {
		// Same rule as for vegetables: the last clip is released before the next one starts.
		if(mPlayer2!=null)
		{
			try {
				mPlayer2.release();
			               } catch (Exception e) {
		              e.printStackTrace();
		               }
			mPlayer2 = null;
		}
		
		if (textn.equals("APPLE")) {
			mPlayer2 = MediaPlayer.create(this, R.raw.apple);
             mPlayer2.start();
          }
		
		if (textn.equals("BANANA")) {
			mPlayer2 = MediaPlayer.create(this, R.raw.banana);
             mPlayer2.start();
          }

		if (textn.equals("BLUEBERRY")) {
			mPlayer2 = MediaPlayer.create(this, R.raw.blueberry);
             mPlayer2.start();
          }

		if (textn.equals("CHERRY")) {
			mPlayer2 = MediaPlayer.create(this, R.raw.cherry);
             mPlayer2.start();
          }


		if (textn.equals("GRAPEFRUIT")) {
			mPlayer2 = MediaPlayer.create(this, R.raw.grapefruit);
             mPlayer2.start();
          }

		if (textn.equals("GRAPES")) {
			mPlayer2 = MediaPlayer.create(this, R.raw.grapes);
             mPlayer2.start();
          }

		if (textn.equals("MANGO")) {
			mPlayer2 = MediaPlayer.create(this, R.raw.mango);
             mPlayer2.start();
          }

		if (textn.equals("ORANGE")) {
			mPlayer2 = MediaPlayer.create(this, R.raw.orange);
             mPlayer2.start();
          }

		if (textn.equals("PAPAYA")) {
			mPlayer2 = MediaPlayer.create(this, R.raw.papaya);
             mPlayer2.start();
          }

		if (textn.equals("PEACH")) {
			mPlayer2 = MediaPlayer.create(this, R.raw.peach);
             mPlayer2.start();
          }

		if (textn.equals("PEAR")) {
			mPlayer2 = MediaPlayer.create(this, R.raw.pear);
             mPlayer2.start();
          }

		if (textn.equals("PINEAPPLE")) {
			mPlayer2 = MediaPlayer.create(this, R.raw.pineapple);
             mPlayer2.start();
          }

		if (textn.equals("POMEGRANATE")) {
			mPlayer2 = MediaPlayer.create(this, R.raw.pomegranate);
             mPlayer2.start();
          }

		if (textn.equals("STRAWBERRY")) {
			mPlayer2 = MediaPlayer.create(this, R.raw.strawberry);
             mPlayer2.start();
          }
		if (textn.equals("WATERMELON")) {
			mPlayer2 = MediaPlayer.create(this, R.raw.watermelon);
             mPlayer2.start();
          }
             }

	
	}

	/**
	 * Stops and shuts down the speech engine and releases any remaining player so neither is left
	 * running after the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		// Don't forget to shutdown tts!
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		if (mPlayer2 != null) {
			mPlayer2.release();
		}
		super.onDestroy();
	}
	
	/**
	 * The player is released here only when it is still playing at back press, and super is called
	 * before the release.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if(mPlayer2!=null&&mPlayer2.isPlaying())
		{
			try {
            	mPlayer2.release();
	               } catch (Exception e) {
              e.printStackTrace();
               }
		
	}
	}
}

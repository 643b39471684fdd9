/*
 * Shows the launcher layout and gives each of its seven buttons its own click listener, which
 * builds a fresh intent on every tap. The category strings passed as KEY are the same ones that
 * DatabaseHandler queries.
 */
package com.galrorix.fruitvg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher: opens each category in FruitsActivity and the picture quiz in QuizActivity, with
 * the category in the "KEY" extra.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before open runs, because findViewById looks the buttons up in
		// it.
		setContentView(R.layout.main);

		open(R.id.btn_fruits_main, FruitsActivity.class, "fruits");
		open(R.id.btn_veg_main, FruitsActivity.class, "veg");
		open(R.id.btn_body_main, FruitsActivity.class, "body");
		open(R.id.btn_months_main, FruitsActivity.class, "months");
		open(R.id.btn_days_main, FruitsActivity.class, "days");
		open(R.id.btn_quiz_fruits_main, QuizActivity.class, "fruits");
		open(R.id.btn_quiz_veg_main, QuizActivity.class, "veg");
	}

	/**
	 * screen and key are final so that the anonymous listener can capture them.
	 */
	private void open(int id, final Class<?> screen, final String key) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getApplicationContext(), screen);
				in.putExtra("KEY", key);
				startActivity(in);
			}
		});
	}
}

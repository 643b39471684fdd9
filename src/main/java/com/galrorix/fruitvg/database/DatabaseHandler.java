package com.galrorix.fruitvg.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.galrorix.fruitvg.entity.VegEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Reads the entries of each category from the SQLite database shipped in the assets, which is
 * copied into the app's databases folder on first use.
 */
public class DatabaseHandler {

	private static final String DB_NAME = "fruitvg.db";

	private Context context;
	private SQLiteDatabase database;

	public DatabaseHandler(Context context) {
		this.context = context;
	}

	// Copies the shipped database unless a copy is already there.
	public void createdatabase() throws IOException {
		File file = context.getDatabasePath(DB_NAME);
		if (file.exists()) {
			return;
		}
		file.getParentFile().mkdirs();
		InputStream input = context.getAssets().open(DB_NAME);
		OutputStream output = new FileOutputStream(file);
		byte[] buffer = new byte[4096];
		int length;
		while ((length = input.read(buffer)) > 0) {
			output.write(buffer, 0, length);
		}
		output.close();
		input.close();
	}

	public void opendatabase() throws SQLException {
		database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

	public ArrayList<VegEntity> getVegDesc() {
		return getDesc("veg");
	}

	public ArrayList<VegEntity> getFruitsDesc() {
		return getDesc("fruits");
	}

	public ArrayList<VegEntity> getBodyDesc() {
		return getDesc("body");
	}

	public ArrayList<VegEntity> getMonthDesc() {
		return getDesc("months");
	}

	public ArrayList<VegEntity> getDaysDesc() {
		return getDesc("days");
	}

	// Rows of one category in the order they are stored.
	private ArrayList<VegEntity> getDesc(String category) {
		ArrayList<VegEntity> entities = new ArrayList<VegEntity>();
		Cursor cursor = database.rawQuery(
				"SELECT fullname, image FROM items WHERE category = ? ORDER BY rowid",
				new String[] { category });
		while (cursor.moveToNext()) {
			entities.add(new VegEntity(cursor.getString(0), cursor.getString(1)));
		}
		cursor.close();
		return entities;
	}

	public void close() {
		database.close();
	}
}

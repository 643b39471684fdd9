/*
 * Copies the shipped database, opens it, reads all five categories and closes it. It then checks
 * counts and first and last names against the stored row order. Every entry's image name plus
 * ".png" must open as an asset, so a row naming a missing picture fails.
 */
package com.galrorix.fruitvg.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.galrorix.fruitvg.entity.VegEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

	@Test
	public void eachCategoryReturnsItsRowsInOrderWithPictures() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		DatabaseHandler handler = new DatabaseHandler(context);
		// createdatabase must run before opendatabase, which opens the copied file read-only.
		handler.createdatabase();
		handler.opendatabase();
		List<ArrayList<VegEntity>> categories = List.of(handler.getVegDesc(), handler.getFruitsDesc(),
				handler.getBodyDesc(), handler.getMonthDesc(), handler.getDaysDesc());
		// All lists are read before close, since each query needs the open database.
		handler.close();

		ArrayList<VegEntity> veg = categories.get(0);
		ArrayList<VegEntity> fruits = categories.get(1);
		assertEquals(18, veg.size());
		assertEquals("TOMATO", veg.get(0).getFullName());
		assertEquals("BEANS", veg.get(17).getFullName());
		assertEquals(15, fruits.size());
		assertEquals("APPLE", fruits.get(0).getFullName());
		assertEquals("WATERMELON", fruits.get(14).getFullName());
		assertEquals("EYE", categories.get(2).get(0).getFullName());
		assertEquals(12, categories.get(3).size());
		assertEquals("JANUARY", categories.get(3).get(0).getFullName());
		assertEquals(7, categories.get(4).size());
		for (ArrayList<VegEntity> category : categories) {
			for (VegEntity entity : category) {
				// open throws for a missing asset; closing it at once releases the stream.
				context.getAssets().open(entity.getImage() + ".png").close();
			}
		}
	}
}

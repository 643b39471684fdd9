package com.galrorix.fruitvg.entity;

/**
 * One row of a category: the name shown and spoken, and the image asset name without ".png".
 */
public class VegEntity {

	private String fullName;
	private String image;

	public VegEntity(String fullName, String image) {
		this.fullName = fullName;
		this.image = image;
	}

	public String getFullName() {
		return fullName;
	}

	public String getImage() {
		return image;
	}
}

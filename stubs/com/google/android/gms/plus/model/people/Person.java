/*
 * Stand-in for Google Play services' Plus Person: a Google+ profile read from its JSON (the
 * stand-in account's, in stubs/social.json). Its picture is served by the stand-in server.
 */
package com.google.android.gms.plus.model.people;

import org.json.JSONObject;

import java.net.MalformedURLException;
import java.net.URL;

public class Person {

	/** A profile picture. */
	public static class Image {
		private final String url;

		Image(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}
	}

	private final JSONObject json;

	public Person(JSONObject json) {
		this.json = json;
	}

	public String getId() {
		return json.optString("id");
	}

	public String getDisplayName() {
		return json.optString("name");
	}

	/** 0 male, 1 female, 2 other. */
	public int getGender() {
		String gender = json.optString("gender");
		return gender.equals("male") ? 0 : gender.equals("female") ? 1 : 2;
	}

	/** The picture's URL; a path in the account's data is on the Google API stand-in's host. */
	public Image getImage() {
		try {
			return new Image(new URL(new URL(System.getProperty("bigtoss.googleapis")), json.optString("picture")).toString());
		} catch (MalformedURLException e) {
			return new Image(json.optString("picture"));
		}
	}
}

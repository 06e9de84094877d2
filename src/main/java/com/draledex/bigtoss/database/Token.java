package com.draledex.bigtoss.database;

/**
 * One row of the_bigtoss_user_data_info: its id, the user's token and its count.
 */
public class Token {

	private long id;
	private String token;
	private int count;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}

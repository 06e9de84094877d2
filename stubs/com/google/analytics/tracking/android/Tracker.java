/*
 * Stand-in for Google Analytics v2's Tracker: it keeps the campaign and referrer it is given.
 */
package com.google.analytics.tracking.android;

public class Tracker {

	String campaign;
	String referrer;

	public void setCampaign(String campaign) {
		this.campaign = campaign;
	}

	public void setReferrer(String referrer) {
		this.referrer = referrer;
	}
}

/*
 * Stand-in for the httpmime StringBody repackaged in the Flurry SDK: it hands on to the real
 * httpmime 4.5 StringBody.
 */
package com.flurry.org.apache.http.entity.mime.content;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class StringBody extends org.apache.http.entity.mime.content.StringBody {

	public StringBody(String text, String mimeType, Charset charset) throws UnsupportedEncodingException {
		super(text, mimeType, charset);
	}
}

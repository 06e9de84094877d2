/*
 * Stand-in for the httpmime FileBody repackaged in the Flurry SDK: it hands on to the real
 * httpmime 4.5 FileBody.
 */
package com.flurry.org.apache.http.entity.mime.content;

import java.io.File;

public class FileBody extends org.apache.http.entity.mime.content.FileBody {

	public FileBody(File file, String mimeType) {
		super(file, mimeType);
	}
}

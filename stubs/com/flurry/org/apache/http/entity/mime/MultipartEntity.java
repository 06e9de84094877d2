/*
 * Stand-in for the httpmime MultipartEntity repackaged in the Flurry SDK: it hands on to the real
 * httpmime 4.5 MultipartEntity.
 */
package com.flurry.org.apache.http.entity.mime;

public class MultipartEntity extends org.apache.http.entity.mime.MultipartEntity {
}

/*
 * Serves resource ids from values built into the code. Text ids index a fixed English string
 * table. The layout id LAYOUT_TEXTENTRY builds a multi-line EditText in code. Every drawable
 * request ends in Resources.NotFoundException. Two private helpers can read and decode a bitmap
 * from a classpath resource, closing the stream once decoding is done.
 */
package com.lanrobex.office.pdf.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.IOException;
import java.io.InputStream;

public class ResourceCenterImpl extends ResourceCenter {

	/**
	 * An entry's position in the array is its string id, so the order must match the STRING_*
	 * constants. Index 1 is a format pattern, and the caller fills %1$s with the path.
	 */
	private static final String []STRING_ARRAY = new String[]{
			"",
			"Cannot open file: %1$s" ,
			"Cannot open buffer" ,
			"Fill out text field",
			"Not supported",
			"Cancel",
			"Okay",
			"Choose value"};
	
	@Override
	public String getTextResource(Context context, int resID) {
		// There is no range check: a negative id, or one at or past the array length (8), throws
		// ArrayIndexOutOfBoundsException.
		return STRING_ARRAY[resID];
	}
	
	@Override
	public Drawable getDrawableResource(Context context, int resID) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		opts.inTargetDensity = metrics.densityDpi;
		
		// Whatever the id, this method throws, and the message carries the id.
		throw new Resources.NotFoundException("Resource not found : " + resID);
	}
	
	/**
	 * The stream is closed in finally, so it is released even when decodeStream throws; a failure
	 * while closing is ignored. A missing resource gives NotFoundException carrying the file name.
	 */
	private static Bitmap loadBitmap(String fileName, BitmapFactory.Options options) throws Resources.NotFoundException {
		InputStream input = openStream(fileName);
		if (input == null) {
			throw new Resources.NotFoundException(fileName);
		} else {
			try {
				return BitmapFactory.decodeStream(input, null, options);
			} finally {
				try {
					input.close();
				} catch (IOException ex) {
				}
			}
		}
	}
	
	private static InputStream openStream(String fileName) {
		// Class.getResourceAsStream resolves a name without a leading slash inside that class's
		// package, and returns null when nothing is found.
		return ResourceCenterFactoryImpl.class.getResourceAsStream(fileName);
	}
	
	@Override
	public View getLayoutResource(Context context, int resID) {
		switch(resID){
		case LAYOUT_TEXTENTRY:
			// The field is at least three lines tall, accepts multi-line text, fills the parent's
			// width and wraps its content height.
			EditText editText = new EditText(context);
			editText.setSingleLine(false);
			editText.setMinLines(3);
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return editText;
		}
		// Any layout id other than LAYOUT_TEXTENTRY falls through to this exception.
		throw new Resources.NotFoundException("Resource not found : " + resID);
	}
	

}

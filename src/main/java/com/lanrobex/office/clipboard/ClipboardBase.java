/*
 * Wraps the Android clipboard and a per-app folder of temporary files, and tags text it copies so
 * it can tell its own copies from text put there by others. open() must run first, because it
 * creates the folder package and fetches the clipboard service that the other methods use.
 */
package com.lanrobex.office.clipboard;

import android.content.Context;
import android.text.Annotation;
import android.text.ClipboardManager;
import android.text.SpannableString;
import android.text.Spanned;

import com.lanrobex.sdk.view.excel.util.TempFilesManager;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;

import java.io.File;
import java.io.IOException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings("deprecation")
public abstract class ClipboardBase {
	protected String clipboardFolderName;
	protected String clipboardKey;
	protected TempFilesPackage clipboardFolder;
	private ClipboardManager clipboardManager;
	private Context context;
	private static final String CLIPBOARD_FOLDER_NAME = ".clipboard";
	private static final String OLIVE_CLIPBOARD_KEY = "com.lanrobex.clipboard";
	private static final String OLIVE_CLIPBOARD_VALUE = "www.vendor.example";

	/**
	 * Adding appName as a suffix gives each app name its own folder and annotation key.
	 */
	public ClipboardBase(Context context, String appName) {
		this.context = context;
		this.clipboardFolderName = CLIPBOARD_FOLDER_NAME + appName;
		this.clipboardKey = OLIVE_CLIPBOARD_KEY + appName;
	}

	/**
	 * Only the folder reference is dropped, so clearInternalClipboard needs another open() before
	 * it can be called.
	 */
	public void close() {
		clipboardFolder = null;
	}

	/**
	 * For appName "X" the folder path is filesDir + "/.clipboardX".
	 */
	public void open() throws IOException {
		final File filesFolder = context.getFilesDir();
		String tempFolder = filesFolder.getAbsolutePath();
		StringBuilder sb = new StringBuilder();
		sb.append(tempFolder);
		sb.append('/');
		sb.append(clipboardFolderName);
		tempFolder = sb.toString();
		this.clipboardFolder = TempFilesManager.createTempFilesPackage(tempFolder);
		clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
	}

	public void clearInternalClipboard() {
		clipboardFolder.clear();
	}

	public void setSystemText(@Nonnull CharSequence s) {
		// The marker span covers characters 0 to 1, so empty text becomes a single space to give
		// the span a character to attach to.
		if (s.length() == 0) {
			s = " ";
		}
		SpannableString ss = new SpannableString(s);
		ss.setSpan(new Annotation(clipboardKey, OLIVE_CLIPBOARD_VALUE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		clipboardManager.setText(ss);

	}

	public boolean hasText() {
		return clipboardManager.hasText();
	}

	// Returns false when the clipboard text carries the marker set by setSystemText.
	public boolean isSystemText() {
		// The assert runs only when assertions are enabled; otherwise a null getText result falls
		// through the null check and returns true.
		assert hasText();
		CharSequence c = clipboardManager.getText();
		if (null != c && c instanceof Spanned) {
			Spanned span = (Spanned) c;
			// Only spans over the first character are read, since that is where setSystemText puts
			// the marker, and only the first one found is compared.
			Annotation[] a = span.getSpans(0, 1, Annotation.class);
			if (a.length > 0) {
				Annotation annotation = a[0];
				// Both key and value must match, so a marker written under another app name has a
				// different key and counts as system text.
				if (annotation.getKey().equals(clipboardKey) && annotation.getValue().equals(OLIVE_CLIPBOARD_VALUE))
					return false;
			}
		}
		return true;
	}

	@Nullable
	public CharSequence getSystemText() {
		// The text is returned as stored, so any marker annotation is still attached.
		return clipboardManager.getText();
	}
}

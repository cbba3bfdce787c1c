package com.lanrobex.office.powerpoint;

import android.content.Context;

import com.lanrobex.office.powerpoint.android.AndroidFileStorageProvider;
import com.lanrobex.office.powerpoint.android.AndroidMessageProvider;
import com.lanrobex.office.powerpoint.android.AndroidSystemColorProvider;

import java.io.File;

import javax.annotation.Nonnull;

/**
 * A DocumentSessionBuilder with the Android providers set: messages from the app's resources,
 * temp files and typefaces in the app's storage, and the system colours.
 */
public class AndroidDocumentSessionBuilder extends DocumentSessionBuilder {

	public AndroidDocumentSessionBuilder(@Nonnull File file, @Nonnull Context context) {
		super(file, context);
		setMessageProvider(new AndroidMessageProvider(context));
		setFileStorageProvider(new AndroidFileStorageProvider(context));
		setSystemColorProvider(new AndroidSystemColorProvider());
	}
}

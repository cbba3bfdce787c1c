/*
 * Gathers the file, the Android context and the providers into one PPTContext. build then checks
 * that every provider is set and that the file exists before it creates a DocumentSession and
 * attaches the listener. Setters must be called before build; a missing message, storage or color
 * provider makes build throw NullPointerException from Preconditions.
 */
package com.lanrobex.office.powerpoint;

import android.content.Context;

import com.lanrobex.office.FileStorageProvider;
import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.android.AndroidTypefaceProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

import proguard.annotation.Keep;

public class DocumentSessionBuilder {

	protected PPTContext context;

	private DocumentSessionStatusListener listener;

	/**
	 * Preconditions.checkNotNull throws NullPointerException on a null file or context.
	 */
	public DocumentSessionBuilder(@Nonnull File file, @Nonnull Context context) {
		Preconditions.checkNotNull(file);
		Preconditions.checkNotNull(context);
		this.context = new PPTContext(file, context);
	}

	public DocumentSessionBuilder setMessageProvider(
			IMessageProvider messageProvider) {
		context.setMessageProvider(messageProvider);
		return this;
	}

	/**
	 * One storage provider feeds both the temp file manager and the typeface provider, so this
	 * single call satisfies two of the checks in build.
	 */
	public DocumentSessionBuilder setFileStorageProvider(
			FileStorageProvider storage) {

		context.setTempFileManager(new TempFileManager(storage));
		context.setInternalTypefaceProvider(new AndroidTypefaceProvider(storage));
		return this;
	}

	public DocumentSessionBuilder setSystemColorProvider(
			ISystemColorProvider sysColorProvider) {
		context.setSystemColorProvider(sysColorProvider);
		return this;
	}

	@Keep
	public DocumentSessionBuilder setSessionStatusListener(
			DocumentSessionStatusListener listener) {
		// The listener is optional; the session checks for null before every callback.
		this.listener = listener;

		return this;
	}

	@Keep
	public DocumentSession build() throws IOException {

		File targetFile = context.getTargetFile();
		Preconditions.checkNotNull(targetFile);
		// The message provider must be present before the existence check, because the
		// FileNotFoundException text is message 101.
		Preconditions.checkNotNull(context.getMessageProvider());
		Preconditions.checkNotNull(context.getTempFileManager());
		Preconditions.checkNotNull(context.getInternalTypefaceProvider());
		Preconditions.checkNotNull(context.getSystemColorProvider());

		if (!targetFile.exists()) {
			throw new FileNotFoundException(context.getMessageProvider()
					.getMessage(101));
		}

		if (targetFile.canRead()) {
			targetFile.canWrite();
		}

		// Every build call creates a new session on the same PPTContext held by this builder.
		DocumentSession session = new DocumentSession(context);
		session.statusListener = this.listener;
		return session;
	}

}

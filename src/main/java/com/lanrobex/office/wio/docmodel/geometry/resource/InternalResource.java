package com.lanrobex.office.wio.docmodel.geometry.resource;

import java.io.File;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;

import javax.annotation.CheckForNull;

import proguard.annotation.Keep;

/**
 * Static helpers that look up resources bundled next to this class; not instantiable.
 */
@Keep
public final class InternalResource {
	private InternalResource() {
	}

	/**
	 * Returns null when no resource has that name; a relative name resolves against this class's
	 * package.
	 */
	@CheckForNull
	public static InputStream loadInternalResource(final String resName) {
		return InternalResource.class.getResourceAsStream(resName);
	}

	/**
	 * Returns null when the resource is not found or is not a plain file (for example inside an
	 * archive); otherwise the File is built from the decoded URL.
	 */
	@CheckForNull
	public static File loadInternalResourcePath(final String resName) {
		URL fileURL = InternalResource.class.getResource(resName);
		if (fileURL != null && "file".equals(fileURL.getProtocol())) {
			try {
				return new File(fileURL.toURI());
			} catch (URISyntaxException | IllegalArgumentException e) {
				return new File(fileURL.getPath());
			}
		}
		return null;
	}
}

/*
 * Finds resources on the class path, as a stream or as a File when the resource is unpacked on
 * disk. Names resolve against this class's package, or from the root when they start with a slash.
 * A missing resource gives null.
 */
package com.lanrobex.office.resource;

import java.io.File;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;

import javax.annotation.CheckForNull;

import proguard.annotation.Keep;

@Keep
public final class InternalResource {
	private InternalResource() {
	}
	
	@CheckForNull
	public static InputStream loadInternalResource(String resName) {
		return InternalResource.class.getResourceAsStream(resName);
	}
	
	@CheckForNull
	public static File loadInternalResourcePath(String resName) {
		// Returns null when the resource is not found or is not a plain file on disk.
		URL fileURL = InternalResource.class.getResource(resName);
		
		if(fileURL != null && "file".equals(fileURL.getProtocol())) {
			try {
				return new File(fileURL.toURI());
			} catch (URISyntaxException | IllegalArgumentException e) {
				// A URL that is not a valid URI still gives a File, built from its raw path.
				return new File(fileURL.getPath());
			}
		} else
			return null;
	}
}

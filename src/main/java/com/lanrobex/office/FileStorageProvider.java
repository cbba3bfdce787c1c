package com.lanrobex.office;

import java.io.File;

/**
 * Where a document session keeps its temp files and its internal files (e.g. the built-in fonts
 * copied out of the resources), with the version of those internal files.
 */
public interface FileStorageProvider {

	File getTempFileDir();

	File getInternalFileDir();

	int getInternalFileVersionCode();

	void setInternalFileVersionCode(int versionCode);
}

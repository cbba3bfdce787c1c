package com.lanrobex.office.compound.olivefs.filesystem;

/**
 * An entry of a compound file: a storage ({@link DirectoryNode}) or a stream ({@link DocumentNode}).
 */
public interface Entry {
	String getName();

	boolean isDirectoryEntry();

	boolean isDocumentEntry();
}

package com.lanrobex.office.compound.olivefs.filesystem;

import org.apache.poi.poifs.filesystem.DocumentEntry;

import java.io.IOException;
import java.io.InputStream;

/**
 * A stream of a compound file.
 */
public class DocumentNode implements Entry {
	private DocumentEntry m_entry;
	private final DirectoryNode m_parent;

	DocumentNode(DocumentEntry entry, DirectoryNode parent) {
		m_entry = entry;
		m_parent = parent;
	}

	@Override
	public String getName() {
		return m_entry.getName();
	}

	@Override
	public boolean isDirectoryEntry() {
		return false;
	}

	@Override
	public boolean isDocumentEntry() {
		return true;
	}

	/**
	 * The stream's size in bytes.
	 */
	public int getSize() {
		return m_entry.getSize();
	}

	/**
	 * Replaces the stream's content by the bytes of in, under the given name.
	 */
	public void updateNode(String name, InputStream in) throws IOException {
		m_entry.delete();
		m_entry = m_parent.getPOIDirectory().createDocument(name, in);
	}

	DocumentEntry getPOIDocument() {
		return m_entry;
	}
}

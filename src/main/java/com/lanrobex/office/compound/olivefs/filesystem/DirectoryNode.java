/*
 * Wraps an Apache POI DirectoryEntry so that callers work only with this package's Entry,
 * DirectoryNode and DocumentNode types. Listing and lookup wrap the POI entries anew through wrap
 * on every call, so two calls give different wrapper objects for the same entry. Each DocumentNode
 * made here gets this node as its parent, which it needs in order to recreate its stream in the
 * same POI directory.
 */
package com.lanrobex.office.compound.olivefs.filesystem;

import org.apache.poi.poifs.filesystem.DirectoryEntry;
import org.apache.poi.poifs.filesystem.DocumentEntry;
import org.apache.poi.poifs.filesystem.DocumentInputStream;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A storage of a compound file: it holds streams and other storages.
 */
public class DirectoryNode implements Entry {
	private final DirectoryEntry m_entry;

	/**
	 * Package-private: nodes are made by OliveFSFileSystem.getRoot, createDirectory and wrap.
	 */
	DirectoryNode(DirectoryEntry entry) {
		m_entry = entry;
	}

	@Override
	public String getName() {
		return m_entry.getName();
	}

	@Override
	public boolean isDirectoryEntry() {
		return true;
	}

	@Override
	public boolean isDocumentEntry() {
		return false;
	}

	/**
	 * The entries of this storage, in directory order.
	 */
	public Iterator<Entry> getEntries() {
		// All wrappers are built before the iterator is returned, so it walks a snapshot, and
		// entries created later do not appear in it.
		List<Entry> entries = new ArrayList<Entry>();
		Iterator<org.apache.poi.poifs.filesystem.Entry> it = m_entry.getEntries();
		while (it.hasNext()) {
			entries.add(wrap(it.next()));
		}
		return entries.iterator();
	}

	public int getEntryCount() {
		return m_entry.getEntryCount();
	}

	public boolean hasEntry(String name) {
		return m_entry.hasEntry(name);
	}

	/**
	 * The entry of that name.
	 * 
	 * @throws FileNotFoundException
	 *             if there is none.
	 */
	public Entry getEntry(String name) throws FileNotFoundException {
		return wrap(m_entry.getEntry(name));
	}

	public DirectoryNode createDirectory(String name) throws IOException {
		return new DirectoryNode(m_entry.createDirectory(name));
	}

	public DocumentNode createDocument(String name, InputStream in) throws IOException {
		// This node is passed as the parent so that DocumentNode.updateNode can recreate the
		// stream in this directory.
		return new DocumentNode(m_entry.createDocument(name, in), this);
	}

	/**
	 * Opens the stream of that name.
	 * 
	 * @throws FileNotFoundException
	 *             if there is none.
	 */
	public InputStream createDocumentInputStream(String name) throws IOException {
		org.apache.poi.poifs.filesystem.Entry entry = m_entry.getEntry(name);
		// A storage with that name is refused with an IOException instead of being opened.
		if (!entry.isDocumentEntry()) {
			throw new IOException("Entry '" + name + "' is not a stream");
		}
		return new DocumentInputStream((DocumentEntry) entry);
	}

	public InputStream createDocumentInputStream(DocumentNode document) throws IOException {
		return new DocumentInputStream(document.getPOIDocument());
	}

	DirectoryEntry getPOIDirectory() {
		return m_entry;
	}

	private Entry wrap(org.apache.poi.poifs.filesystem.Entry entry) {
		// Any entry that is not a directory is cast to a document entry.
		if (entry.isDirectoryEntry()) {
			return new DirectoryNode((DirectoryEntry) entry);
		}
		return new DocumentNode((DocumentEntry) entry, this);
	}
}

package com.lanrobex.office.compound.access;

import com.lanrobex.office.compound.exception.DuplicateElemNameException;
import com.lanrobex.office.compound.olivefs.filesystem.DirectoryNode;
import com.lanrobex.office.compound.olivefs.filesystem.DocumentNode;
import com.lanrobex.office.compound.olivefs.filesystem.Entry;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * A Storage object represents a storage which is in the compound file like a
 * directory in the file system.
 */
public class Storage extends Element {

	private DirectoryNode node;

	/**
	 * Create a new storage from the specified DirectoryNode.
	 * @param node
	 * @param parent
	 * @throws IOException 
	 */
	public Storage( DirectoryNode node , Element parent )
			throws IOException {
		// set parent first.
		this.parent = parent;

		// node must be set before buildChildren, which reads its entries.
		this.node = node;
		this.name = this.node.getName();

		// set children next.
		buildChildren();
	}

	public void close() {
		node = null;
		
		super.close();
	}
	
	/**
	 * Builds the whole subtree eagerly: each child Storage reads its own entries in its
	 * constructor.
	 */
	private void buildChildren() throws IOException {

		Iterator<Entry> it = node.getEntries();
		Entry entry;
		Element elem = null;

		while (it.hasNext()) {
			entry = it.next();
			if (entry.isDirectoryEntry()) {
				elem = new Storage((DirectoryNode) entry, this);
			} else if (entry.isDocumentEntry()) {
				elem = new Stream((DocumentNode) entry, this);
			}
			addChild(elem);
		}
	}

	public boolean isStorage() {
		return true;
	}

	public boolean isStream() {
		return false;
	}

	public List<Element> getChildren() {
		return children;
	}

	/**
	 * Add an element to the children of this storage.
	 * @param elem
	 */
	private void addChild(Element elem) {
		// Names are compared exactly and case-sensitively. DuplicateElemNameException is thrown
		// without a throws clause, so it is unchecked and stops construction of the whole tree.
		String elemName = elem.getName();
		
		for( int i = 0; i != children.size(); i++) {
			if (elemName.equals(children.get(i).getName())) {
				throw new DuplicateElemNameException("The name is already exists in this storage!");
			}
		}
		children.add(elem);
	}

	/**
	 * Get the DirectoryNode associated with this storage.
	 * @return the DirectoryNode associated with this storage.
	 */
	public DirectoryNode getDirectoryNode() {
		return this.node;
	}
	
	/**
	 * Create a new storage in this storage, and return the created
	 * new storage.
	 * @param storageName the name of the storage.
	 * @throws IOException
	 */
	public Storage createStorage( String storageName ) throws IOException {
		// The returned storage is added to children, so getChildren() lists it.
		DirectoryNode newNode = node.createDirectory(storageName);

		Storage storage = new Storage( newNode , this );
		addChild(storage);
		return storage;
	}
	
	/**
	 * Create a new Stream in this storage, and return the created
	 * new stream.
	 * @param streamName
	 * @param in
	 * @return the newly created stream.
	 * @throws IOException
	 */
	public Stream createStream( String streamName, InputStream in ) throws IOException {
		// As with createStorage, the new stream is added to children.
		DocumentNode newNode = node.createDocument( streamName, in);
		Stream stream = new Stream( newNode, this);
		addChild(stream);
		return stream;
	}
	
}

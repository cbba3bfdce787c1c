/*
 * Holds a list of child records, picks out the programmable binary tags by type and the "___PPT9"
 * tag by its name, and writes every child back in order, whatever its type.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.document.taginfo;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.CString;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The programmable tags of a document, slide or shape (record 5000).
 */
public class ProgTagsContainer extends RecordContainer {
	public static final int TYPE = 5000;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * An empty container; options 0x0F set the version nibble that marks a container record.
	 */
	public ProgTagsContainer() {
		setOptions((short) 0x0F);
		setType((short) TYPE);
	}

	/**
	 * len counts the 8-byte header, so the children are parsed from the len - 8 bytes after it.
	 */
	public ProgTagsContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		m_children = Record.findChildRecords(source, start + 8, len - 8);
	}

	/**
	 * A new array on each call, in child order; it is empty when there are no binary tags.
	 */
	public ProgBinaryTagContainer[] getProgBinaryTagContainers() {
		ArrayList<ProgBinaryTagContainer> tags = new ArrayList<ProgBinaryTagContainer>();
		for (Record r : m_children) {
			if (r instanceof ProgBinaryTagContainer) {
				tags.add((ProgBinaryTagContainer) r);
			}
		}
		return tags.toArray(new ProgBinaryTagContainer[tags.size()]);
	}

	/**
	 * The binary tag named "___PPT9" (the PowerPoint 2000 extensions), or null.
	 */
	public ProgBinaryTagContainer getPP9ProgBinaryTagContainer() {
		// The first tag whose name is exactly "___PPT9" wins; tags without a name atom are
		// skipped.
		for (ProgBinaryTagContainer tag : getProgBinaryTagContainers()) {
			CString name = tag.getTagNameAtom();
			if (name != null && "___PPT9".equals(name.getTextString())) {
				return tag;
			}
		}
		return null;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOut(getOptions(), getType(), m_children, out);
	}
}

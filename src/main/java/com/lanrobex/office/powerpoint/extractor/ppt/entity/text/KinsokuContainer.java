package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.CString;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Kinsoku record.  Kinsoku is a Japanese word and phrase that means prohibiting line break.
 *
 */
public class KinsokuContainer extends RecordContainer
{
	/**
	 * Record instance of this record equals to 2.
	 * @see #KINSOKU9CONTAINER
	 */
	public final static int KINSOKUCONTAINER = 2;
	
	/**
	 * Record instance of this new record equals to 2.
	 */
	public final static int KINSOKU9CONTAINER = 2;
	
	/**
	 * Record type of this record equals to 4040.
	 */
	public static final int TYPE = 4040;
	
	/**
	 * Record instance of the leading Kinsoku string, equals to 0.
	 */
	public static final int KINSOKULEADING = 0;

	/**
	 * Record instance of the following Kinsoku string, equals to 1.
	 */
	public static final int KINSOKUFOLLOWING = 1;
	
	/**
	 * Kinsoku atom.
	 */
	private KinsokuAtom m_kinsokuAtom;
	
	/**
	 * Leading Kinsoku string.
	 */
	private CString m_kinsokuLeadingAtom;
	
	/**
	 * Following Kinsoku string.
	 */
	private CString m_kinsokuFollowingAtom;

	/**
	 * Gets the record type of this record.
	 * 
	 * @return the record type.
	 */
	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * Constructor to create this whole structure from scratch.
	 */
	public KinsokuContainer()
	{
		// 0xF is the container version value in the record header.
		setOptions((short)0xF);
		setInstance(KINSOKU9CONTAINER);
		setType((short)TYPE);

		// Make the Kinsoku atom
		m_kinsokuAtom = new KinsokuAtom();
		
		// Only the atom becomes a child. The leading and following strings stay null until they
		// are set.
		appendChildRecord(m_kinsokuAtom);
	}

	/**
	 * Constructs a Kinsoku Container record from the source record
	 * passed in.  It finds the appropriate child records, and stores into
	 * variables, so that it's quick to access later.
	 * 
	 * @param source the buffer holding the record
	 * @param start the offset of the record in the buffer
	 * @param len the length of the record
	 */
	public KinsokuContainer(final byte [] source, final int start, final int len)
	{
		// Get the header.
		readHeader(source, start);
		
		// Get the children (after the 8-byte record header).
		m_children = Record.findChildRecords(source, start+8, len-8);
		
		// Find out what the children are, and hold on to them
		for (int i = 0; i != m_children.length; ++ i)
		{
			// Children of other types get no field but stay in m_children and are written back. If
			// a type repeats, the last one found is kept.
			if (m_children[i] instanceof KinsokuAtom)
			{
				m_kinsokuAtom = (KinsokuAtom)m_children[i];
			}
			else if (m_children[i] instanceof CString)
			{
				CString cs = (CString) m_children[i];
				final short instance = cs.getInstance();
				// Instances other than 0 and 1 match no case and are left out of both fields. A
				// repeated instance replaces the earlier string.
				switch (instance)
				{
				case KINSOKULEADING:
					m_kinsokuLeadingAtom = cs;
					break;
				case KINSOKUFOLLOWING:
					m_kinsokuFollowingAtom = cs;
					break;
				}
			}
		}
	}

	/**
	 * Gets the Kinsoku Atom.
	 * 
	 * @return the Kinsoku Atom.
	 */
	public KinsokuAtom getKinsokuAtom() {
		return m_kinsokuAtom;
	}

	/**
	 * Sets the Kinsoku Atom.
	 * 
	 * @param kinsokuAtom the Kinsoku Atom to set.
	 */
	public void setKinsokuAtom(final KinsokuAtom kinsokuAtom) {
		m_kinsokuAtom = kinsokuAtom;
	}

	public CString getKinsokuLeadingAtom() {
		return m_kinsokuLeadingAtom;
	}

	public void setKinsokuLeadingAtom(final CString kinsokuLeadingAtom) {
		m_kinsokuLeadingAtom = kinsokuLeadingAtom;
	}

	public CString getKinsokuFollowingAtom() {
		return m_kinsokuFollowingAtom;
	}

	public void setKinsokuFollowingAtom(final CString kinsokuFollowingAtom) {
		m_kinsokuFollowingAtom = kinsokuFollowingAtom;
	}

	/**
	 * When this is written out, it just writes out its children.
	 */
	@Override
	public void writeOut(OutputStream out) throws IOException 
	{
		// Output comes only from m_children, so the setters above change the fields but not what
		// is written.
		writeOut(this.getOptions(), this.getType(), m_children, out); 
	}
}

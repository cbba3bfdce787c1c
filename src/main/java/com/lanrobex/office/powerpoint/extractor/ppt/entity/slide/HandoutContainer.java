/*
 * Holds a handout's child records and keeps typed references to the ones callers need. The parsing
 * constructor splits the body into child records, then scans them once and assigns each recognized
 * child to a field. Round-trip theme and color-mapping atoms are gathered into one array in file
 * order. When several children of one kind appear, the later one overwrites the field. The fields
 * only point into m_children, and writeOut serializes m_children, so a setter changes what getters
 * return but not what is written.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.slide;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.CString;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.PositionDependentRecordContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.taginfo.ProgTagsContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.RoundTripColorMappingAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.RoundTripThemeAtom;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The HandoutContainer record is a position-dependent record that specifies a
 * handout.
 */
public class HandoutContainer extends PositionDependentRecordContainer
{
	/**
	 * (variable): A DrawingContainer record that specifies the drawing of a
	 * handout.
	 */
	private DrawingContainer m_drawingContainer;

	/**
	 * (variable): A SlideSchemeColorSchemeAtom record that specifies the color
	 * scheme of the handout.
	 */
	private SlideSchemeColorSchemeAtom m_slideSchemeColorSchemeAtom;
	/**
	 * (variable): An optional CString record that specifies the name of the
	 * handout.
	 */
	private CString m_slideNameAtom;
	/**
	 * (variable): A ProgTagsContainer record that specifies an extensibility
	 * tag.
	 */
	private ProgTagsContainer m_slideProgTagsContainer;
	/**
	 * The RoundTripThemeAtom and RoundTripColorMappingAtom children.
	 */
	private Record[] m_handoutRoundTripAtomSet;

	public long getRecordType()
	{
		return HandoutContainer.TYPE;
	}

	public static final int HANDOUTCONTAINER = 0;
	public static final int TYPE = 4041;

	public HandoutContainer()
	{
		// The drawing container goes into the child list first so the color scheme atom can then
		// be placed directly after it.
		m_drawingContainer = new DrawingContainer(3);
		appendChildRecord(m_drawingContainer);

		m_slideSchemeColorSchemeAtom = new SlideSchemeColorSchemeAtom(1);
		// addChildAfter inserts the scheme atom right after the drawing container in m_children
		// rather than at the end.
		addChildAfter(m_drawingContainer, m_slideSchemeColorSchemeAtom);

		// An empty array rather than null lets getRoundTripThemeAtom and
		// getRoundTripColorMappingAtom loop over it without a null check.
		m_handoutRoundTripAtomSet = new Record[0];
	}

	public HandoutContainer(byte[] source, int start, int len)
	{
		readHeader(source, start);
		// Children start after the 8-byte header and len - 8 bytes are scanned, so len is the full
		// record length including its header.
		m_children = Record.findChildRecords(source, start + 8, len - 8);

		ArrayList<Record> sets = new ArrayList<Record>();
		for (int i = 0; i != m_children.length; i++)
		{
			if (m_children[i] instanceof DrawingContainer)
			{
				m_drawingContainer = (DrawingContainer) m_children[i];
			}
			else if (m_children[i] instanceof SlideSchemeColorSchemeAtom)
			{
				m_slideSchemeColorSchemeAtom = (SlideSchemeColorSchemeAtom) m_children[i];
			}
			else if (m_children[i] instanceof CString)
			{
				m_slideNameAtom = (CString) m_children[i];
			}
			else if ((m_children[i].getInstance() == 0)
					&& (5000 == m_children[i].getType()))
			{
				// This child is recognized by its header values (instance 0, record type 5000)
				// rather than by its class, and is then cast; a CString is taken by the earlier
				// branch before this test is reached.
				m_slideProgTagsContainer = (ProgTagsContainer) m_children[i];
			}
			else if (m_children[i] instanceof RoundTripThemeAtom)
			{
				sets.add(m_children[i]);
			}
			else if (m_children[i] instanceof RoundTripColorMappingAtom)
			{
				sets.add(m_children[i]);
			}
		}
		// Copies the collected atoms into a plain array, keeping their file order; with no matches
		// it is empty.
		m_handoutRoundTripAtomSet = new Record[sets.size()];
		for (int i = 0; i != sets.size(); i++)
			m_handoutRoundTripAtomSet[i] = sets.get(i);
	}

	public DrawingContainer getDrawingContainer()
	{
		return m_drawingContainer;
	}

	public void setDrawingContainer(DrawingContainer drawingContainer)
	{
		this.m_drawingContainer = drawingContainer;
	}

	public SlideSchemeColorSchemeAtom getSlideSchemeColorSchemeAtom()
	{
		return m_slideSchemeColorSchemeAtom;
	}

	public void setSlideSchemeColorSchemeAtom(
			SlideSchemeColorSchemeAtom slideSchemeColorSchemeAtom)
	{
		this.m_slideSchemeColorSchemeAtom = slideSchemeColorSchemeAtom;
	}

	public CString getSlideNameAtom()
	{
		return m_slideNameAtom;
	}

	public void setSlideNameAtom(CString slideNameAtom)
	{
		this.m_slideNameAtom = slideNameAtom;
	}

	public ProgTagsContainer getSlideProgTagsContainer()
	{
		return m_slideProgTagsContainer;
	}

	public void setSlideProgTagsContainer(
			ProgTagsContainer slideProgTagsContainer)
	{
		this.m_slideProgTagsContainer = slideProgTagsContainer;
	}

	public Record[] getHandoutRoundTripAtomSet()
	{
		return m_handoutRoundTripAtomSet;
	}

	public void setHandoutRoundTripAtomSet(Record[] handoutRoundTripAtomSet)
	{
		this.m_handoutRoundTripAtomSet = handoutRoundTripAtomSet;
	}

	/**
	 * Returns the first theme atom in the set, or null when the set holds none.
	 */
	public RoundTripThemeAtom getRoundTripThemeAtom()
	{
		for (int i = 0; i != m_handoutRoundTripAtomSet.length; i++)
		{
			if (m_handoutRoundTripAtomSet[i] instanceof RoundTripThemeAtom)
			{
				return (RoundTripThemeAtom) m_handoutRoundTripAtomSet[i];
			}
		}
		return null;
	}

	/**
	 * Same scan as getRoundTripThemeAtom, for the first color-mapping atom, or null.
	 */
	public RoundTripColorMappingAtom getRoundTripColorMappingAtom()
	{
		for (int i = 0; i != m_handoutRoundTripAtomSet.length; i++)
		{
			if (m_handoutRoundTripAtomSet[i] instanceof RoundTripColorMappingAtom)
			{
				return (RoundTripColorMappingAtom) m_handoutRoundTripAtomSet[i];
			}
		}
		return null;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException
	{
		// Serializes m_children with the stored options and type; the typed fields are not
		// consulted, so replacing one through a setter does not change the output.
		writeOut(getOptions(), getType(), m_children, out);

	}
}

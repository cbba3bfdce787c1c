/*
 * Reads the DocumentAtom of the DocumentContainer and copies its slide size, notes size, first
 * slide number, right-to-left flag and show-comments flag into a new PresentationProperties. Both
 * sizes are converted from master units to EMUs by toEmus.
 */
package com.lanrobex.office.powerpoint.convert.ppt;

import com.lanrobex.office.powerpoint.extract.PersistResourceEntity;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.DocumentAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.DocumentContainer;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.FontProperties;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.PresentationProperties;
import com.lanrobex.office.powerpoint.properties.WidthProperty;

import java.util.Map;

/**
 * Reads the presentation-wide settings of the DocumentAtom: slide and notes sizes, the first
 * slide number, the reading order and whether comments are shown.
 */
public class PresentationPropertiesConvertor {
	private Map<Integer, FontProperties> m_fontMap;

	public PresentationPropertiesConvertor(Map<Integer, FontProperties> fontMap) {
		m_fontMap = fontMap;
	}

	/** Null when the document has no DocumentAtom. */
	public PresentationProperties convertFromDocument(ResourceEntityContainer res) {
		ResourcePath documentPath = new ResourcePath("/", "DocumentContainer");
		// A null container, a missing document path, a record of another type and a missing atom
		// all return null.
		if (res == null || !res.contain(documentPath)) {
			return null;
		}
		Record r = ((PersistResourceEntity) res.get(documentPath)).getResource();
		if (!(r instanceof DocumentContainer) || ((DocumentContainer) r).getDocumentAtom() == null) {
			return null;
		}
		DocumentAtom da = ((DocumentContainer) r).getDocumentAtom();
		PresentationProperties pp = new PresentationProperties();
		pp.setProperty(PresentationProperties.SlideWidth, WidthProperty.create(WidthProperty.EMUS, toEmus(da.getSlideSizeX())));
		pp.setProperty(PresentationProperties.SlideHeight, WidthProperty.create(WidthProperty.EMUS, toEmus(da.getSlideSizeY())));
		pp.setProperty(PresentationProperties.NoteWidth, WidthProperty.create(WidthProperty.EMUS, toEmus(da.getNotesSizeX())));
		pp.setProperty(PresentationProperties.NoteHeight, WidthProperty.create(WidthProperty.EMUS, toEmus(da.getNotesSizeY())));
		pp.setProperty(PresentationProperties.FirstSlideNumber, IntProperty.create(da.getFirstSlideNumber()));
		pp.setProperty(PresentationProperties.RightToLeft, BooleanProperty.create(da.isRightToLeft()));
		pp.setProperty(PresentationProperties.ShowComments, BooleanProperty.create(da.isShowComments()));
		return pp;
	}

	/** Master units (576 to the inch) to EMUs (914400 to the inch). */
	private static int toEmus(int masterUnits) {
		// Widening to long before multiplying avoids int overflow for large sizes; 5760 master
		// units, ten inches, give 9144000. Integer division truncates, so 1 unit gives 1587, and
		// the final cast assumes the result fits an int.
		return (int) ((long) masterUnits * 914400 / 576);
	}
}

/*
 * Holds the application-level non-visual properties of a drawing element read from XML.
 * setAttributes turns the isPhoto and userDrawn attributes into booleans. getHandlerWithSetMember
 * creates, stores and returns one record per recognised child name: the placeholder, five media
 * kinds, customer data or extensions. Each field stays null until its element is seen.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_AudioCD;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_AudioFile;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_EmbeddedWAVAudioFile;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_QuickTimeFile;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_VideoFile;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ApplicationNonVisualDrawingProps extends ElementRecord {
	/**
	 * Stays false when the attribute is absent; setAttributes shows how text maps to true.
	 */
	public boolean isPhoto = false;

	public boolean userDrawn = false;

	public CT_Placeholder ph;

	public CT_AudioCD audioCd;

	public CT_EmbeddedWAVAudioFile wavAudioFile;

	public CT_AudioFile audioFile;

	public CT_VideoFile videoFile;

	public CT_QuickTimeFile quickTimeFile;

	public CT_CustomerDataList custDataLst;

	public CT_ExtensionList extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("isPhoto");
		if (value != null) {
			// Boolean.parseBoolean accepts "true" in any letter case, and "1" is also taken as
			// true; every other value, for example "0" or "yes", gives false.
			isPhoto = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("userDrawn");
		if (value != null) {
			userDrawn = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// A repeated child name replaces the earlier record in its field rather than keeping both.
		if ("ph".equals(localName)) {
			ph = new CT_Placeholder();
			return ph;
		} else if ("audioCd".equals(localName)) {
			audioCd = new CT_AudioCD();
			return audioCd;
		} else if ("wavAudioFile".equals(localName)) {
			wavAudioFile = new CT_EmbeddedWAVAudioFile();
			return wavAudioFile;
		} else if ("audioFile".equals(localName)) {
			audioFile = new CT_AudioFile();
			return audioFile;
		} else if ("videoFile".equals(localName)) {
			videoFile = new CT_VideoFile();
			return videoFile;
		} else if ("quickTimeFile".equals(localName)) {
			quickTimeFile = new CT_QuickTimeFile();
			return quickTimeFile;
		} else if ("custDataLst".equals(localName)) {
			custDataLst = new CT_CustomerDataList();
			return custDataLst;
		} else if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
		// Any child name not matched above throws an unchecked exception instead of being skipped.
		throw new RuntimeException("Element 'CT_ApplicationNonVisualDrawingProps' sholdn't have child element '"
				+ localName + "'!");
	}

}

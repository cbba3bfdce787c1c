/*
 * Reads the application-level non-visual properties of a drawing object: two flags, photo and
 * user-drawn, both false unless set, and child elements for a placeholder, media references,
 * customer data and an extension list. Each recognised child is created fresh, stored in its own
 * field and returned; an unknown child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.AudioCD;
import com.lanrobex.office.powerpoint.drawingml.model.AudioFile;
import com.lanrobex.office.powerpoint.drawingml.model.EmbeddedWAVAudioFile;
import com.lanrobex.office.powerpoint.drawingml.model.QuickTimeFile;
import com.lanrobex.office.powerpoint.drawingml.model.VideoFile;

import org.xml.sax.Attributes;

public final class ApplicationNonVisualProps extends ElementHandler {
	@Override
	public final void readAttributes(Attributes atts) {
		String curAttr;
		curAttr = atts.getValue("isPhoto");
		if (curAttr != null) {
			// "true" in any case or "1" sets the flag; "0" or "false" give false.
			isPhoto = (Boolean.parseBoolean(curAttr))||("1".equals(curAttr));
		}
		curAttr = atts.getValue("userDrawn");
		if (curAttr != null) {
			userDrawn = (Boolean.parseBoolean(curAttr))||("1".equals(curAttr));
		}
	}

	@Override
	public final ElementHandler readChild(final String NodeName) {
		// The else-if here and the separate ifs below behave the same, since each branch returns;
		// matching is an exact, case-sensitive comparison with NodeName.
		if ("ph".equals(NodeName)) {
			ph = new Placeholder();
			return ph;
		}else if ("audioCd".equals(NodeName)) {
			audioCd = new AudioCD();
			return audioCd;
		}
		
		// Each media kind has its own field; a second element of the same kind replaces the first.
		if ("wavAudioFile".equals(NodeName)) {
			wavAudioFile = new EmbeddedWAVAudioFile();
			return wavAudioFile;
		}
		if ("audioFile".equals(NodeName)) {
			audioFile = new AudioFile();
			return audioFile;
		}
		if ("videoFile".equals(NodeName)) {
			videoFile = new VideoFile();
			return videoFile;
		}
		if ("quickTimeFile".equals(NodeName)) {
			quickTimeFile = new QuickTimeFile();
			return quickTimeFile;
		}
		if ("custDataLst".equals(NodeName)) {
			custDataLst = new CustomerDataList();
			return custDataLst;
		}
		if ("extLst".equals(NodeName)) {
			extLst = new ExtensionList();
			return extLst;
		}
		throw new RuntimeException(
				"Element 'CT_ApplicationNonVisualDrawingProps' sholdn't have child element '"
						+ NodeName + "'!");
	}

	public boolean isPhoto;
	public boolean userDrawn;
	public Placeholder ph;
	public AudioCD audioCd;
	public EmbeddedWAVAudioFile wavAudioFile;
	public AudioFile audioFile;
	public VideoFile videoFile;
	public QuickTimeFile quickTimeFile;
	public CustomerDataList custDataLst;
	public ExtensionList extLst;
	public ApplicationNonVisualProps(){
		this.isPhoto = false;
		this.userDrawn = false;
	}
}

/*
 * Holds the application-level non-visual properties of a drawing element during a SAX-driven
 * parse. applyAttributes reads the two flag attributes. openChild creates a handler for each
 * recognised child element, stores it in the matching field and returns it so the parser can feed
 * that child's content to it. Any other child name stops the parse with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.drawingml.AudioCd;
import com.lanrobex.office.powerpoint.drawingml.AudioFile;
import com.lanrobex.office.powerpoint.drawingml.QuickTimeFile;
import com.lanrobex.office.powerpoint.drawingml.VideoFile;
import com.lanrobex.office.powerpoint.drawingml.WavAudioFile;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class ApplicationNonVisualDrawingProps extends XmlElementHandler {
	// attributes
	public boolean photo = false;
	public boolean userDrawn = false;

	// children
	public Placeholder placeholder;
	// Audio from Audio CD
	public AudioCd audioCd;
	// Audio from a WAV Audio File.
	public WavAudioFile wavAudioFile;

	// Audio File.
	public AudioFile audioFile;

	// Video File.
	public VideoFile videoFile;

	// QuickTime File
	public QuickTimeFile quickTimeFile;

	public CustomerDataList customData;

	public ExtensionList extensionList;

	@Override
	public final void applyAttributes(Attributes atts) {
		// attributes
		String value = null;
		if ((value = atts.getValue("isPhoto")) != null) {
			// A flag counts as set when the text is "true" in any letter case or exactly "1"; any
			// other present value, such as "0" or "yes", gives false.
			photo = Boolean.parseBoolean(value) || "1".equals(value);
		}
		if ((value = atts.getValue("userDrawn")) != null) {
			userDrawn = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		// Each match replaces its field, so when a child name repeats only the last instance is
		// kept.
		if ("ph".equals(qName)) {
			placeholder = new Placeholder();
			return placeholder;
		}
		if ("audioCd".equals(qName)) {
			audioCd = new AudioCd();
			return audioCd;
		}
		if ("wavAudioFile".equals(qName)) {
			wavAudioFile = new WavAudioFile();
			return wavAudioFile;
		}
		if ("audioFile".equals(qName)) {
			audioFile = new AudioFile();
			return audioFile;
		}
		if ("videoFile".equals(qName)) {
			videoFile = new VideoFile();
			return videoFile;
		}
		if ("quickTimeFile".equals(qName)) {
			quickTimeFile = new QuickTimeFile();
			return quickTimeFile;
		}
		if ("custDataLst".equals(qName)) {
			customData = new CustomerDataList();
			return customData;
		}
		if ("extLst".equals(qName)) {
			extensionList = new ExtensionList();
			return extensionList;
		}
		throw new RuntimeException(
				"Element 'CT_ApplicationNonVisualDrawingProps' sholdn't have child element '"
						+ qName + "'!");
	}

}

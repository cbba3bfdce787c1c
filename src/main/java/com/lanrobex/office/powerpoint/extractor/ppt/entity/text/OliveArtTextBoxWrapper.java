package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.drawing.OliveArtClientTextBoxPPT;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The text box of a shape with the id of the shape, and quick access to the records of its
 * text.
 */
public class OliveArtTextBoxWrapper {
	private OliveArtClientTextBoxPPT m_textBox;
	private int m_shapeId;

	public OliveArtTextBoxWrapper(OliveArtClientTextBoxPPT textBox) {
		m_textBox = textBox;
	}

	public OliveArtClientTextBoxPPT getTextBox() {
		return m_textBox;
	}

	/** The records of the text. */
	public Record[] getChildRecords() {
		return m_textBox.getTextRecords();
	}

	public int getShapeId() {
		return m_shapeId;
	}

	public void setShapeId(int shapeId) {
		m_shapeId = shapeId;
	}

	private <T extends Record> T find(Class<T> type) {
		for (Record r : m_textBox.getTextRecords()) {
			if (type.isInstance(r)) {
				return type.cast(r);
			}
		}
		return null;
	}

	public TextHeaderAtom getTextHeaderAtom() {
		return find(TextHeaderAtom.class);
	}

	public OutlineTextRefAtom getOutlineTextRefAtom() {
		return find(OutlineTextRefAtom.class);
	}

	public GenericDateMCAtom getGenericDateMCAtom() {
		return find(GenericDateMCAtom.class);
	}

	public DateTimeMCAtom getDateTimeMCAtom() {
		return find(DateTimeMCAtom.class);
	}

	public FooterMCAtom getFooterMCAtom() {
		return find(FooterMCAtom.class);
	}

	public SlideNumberMCAtom getSlideNumberMCAtom() {
		return find(SlideNumberMCAtom.class);
	}

	/**
	 * Brings the text box's bytes up to date with its records; the stream is not written to.
	 */
	public void writeOut(OutputStream out) throws IOException {
		m_textBox.updateTextBoxData();
	}
}

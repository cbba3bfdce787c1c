/*
 * Holds the text-related child records of a document and keeps typed references to the ones it
 * recognizes. The default constructor builds a fresh child list in a fixed order. The byte
 * constructor parses the children and picks each known type out of them, and it requires a font
 * collection. writeOut emits only the child list, so the typed fields reach the output only
 * through objects they share with m_children.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.PositionDependentRecordContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;

import java.io.IOException;
import java.io.OutputStream;

/**
 * DocumentTextInfoContainer record (type=1010, length&gt;=0).
 */
public class DocumentTextInfoContainer extends PositionDependentRecordContainer {
	public static final int TYPE = 1010;
	public static final int DOCUMENTTEXTINFOCONTAINER = 0;

	private KinsokuContainer m_kinsokuContainer;
	private FontCollectionContainer m_fontCollectionContainer;
	private TextCFExceptionAtom m_textCFExceptionAtom;
	private TextPFExceptionAtom m_textPFExceptionAtom;
	private DefaultRulerAtom m_defaultRulerAtom;
	private TextSIExceptionAtom m_textSIExceptionAtom;
	private TextMasterStyleAtom m_textMasterStyleAtom;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * Default constructor.
	 */
	public DocumentTextInfoContainer() {
		setOptions((short) 0xF);
		setType((short) TYPE);

		// Children are built in the order kinsoku, font collection, CF exception and PF exception,
		// each added after the previous one, and then the SI exception is appended at the end; no
		// default ruler or master style atom is created, so those getters return null.
		m_kinsokuContainer = new KinsokuContainer();
		appendChildRecord(m_kinsokuContainer);

		this.m_fontCollectionContainer = new FontCollectionContainer();
		addChildAfter(m_fontCollectionContainer, m_kinsokuContainer);

		this.m_textCFExceptionAtom = new TextCFExceptionAtom();
		addChildAfter(m_textCFExceptionAtom, m_fontCollectionContainer);

		m_textPFExceptionAtom = new TextPFExceptionAtom();
		addChildAfter(m_textPFExceptionAtom, m_textCFExceptionAtom);

		this.m_textSIExceptionAtom = new TextSIExceptionAtom();
		appendChildRecord(m_textSIExceptionAtom);
	}

	public DocumentTextInfoContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		// Parsed children keep their byte order; the loop below only records references and never
		// reorders them.
		m_children = Record.findChildRecords(source, start + 8, len
				- 8);

		// When a type appears more than once, the later child overwrites the earlier reference, so
		// each field holds the last match; children of unrecognized types stay only in m_children.
		for (int i = 0; i < m_children.length; i++) {
			if (m_children[i] instanceof KinsokuContainer) {
				m_kinsokuContainer = (KinsokuContainer) m_children[i];
			} else if (m_children[i] instanceof FontCollectionContainer) {
				m_fontCollectionContainer = (FontCollectionContainer) m_children[i];
			} else if (m_children[i] instanceof TextCFExceptionAtom) {
				m_textCFExceptionAtom = (TextCFExceptionAtom) m_children[i];
			} else if (m_children[i] instanceof TextPFExceptionAtom) {
				m_textPFExceptionAtom = (TextPFExceptionAtom) m_children[i];
			} else if (m_children[i] instanceof DefaultRulerAtom) {
				m_defaultRulerAtom = (DefaultRulerAtom) m_children[i];
			} else if (m_children[i] instanceof TextSIExceptionAtom) {
				m_textSIExceptionAtom = (TextSIExceptionAtom) m_children[i];
			} else if (m_children[i] instanceof TextMasterStyleAtom) {
				m_textMasterStyleAtom = (TextMasterStyleAtom) m_children[i];
			}
		}

		// A font collection is the one child whose absence aborts parsing; every other field may
		// stay null.
		if (m_fontCollectionContainer == null) {
			throw new IllegalStateException("DocumentTextInfoContainer didn't contain a FontCollection record!");
		}
	}

	public KinsokuContainer getKinsokuContainer() {
		return m_kinsokuContainer;
	}

	/**
	 * Setters replace only the typed field; m_children, and thus writeOut, is left as it was.
	 */
	public void setKinsokuContainer(KinsokuContainer kinsokuContainer) {
		m_kinsokuContainer = kinsokuContainer;
	}

	public FontCollectionContainer getFontCollectionContainer() {
		return m_fontCollectionContainer;
	}

	public void setFontCollectionContainer(FontCollectionContainer fontCollectionContainer) {
		m_fontCollectionContainer = fontCollectionContainer;
	}

	public TextCFExceptionAtom getTextCFExceptionAtom() {
		return m_textCFExceptionAtom;
	}

	public void setTextCFExceptionAtom(TextCFExceptionAtom textCFExceptionAtom) {
		m_textCFExceptionAtom = textCFExceptionAtom;
	}

	public TextPFExceptionAtom getTextPFExceptionAtom() {
		return m_textPFExceptionAtom;
	}

	public void setTextPFExceptionAtom(TextPFExceptionAtom textPFExceptionAtom) {
		m_textPFExceptionAtom = textPFExceptionAtom;
	}

	public DefaultRulerAtom getDefaultRulerAtom() {
		return m_defaultRulerAtom;
	}

	public void setDefaultRulerAtom(DefaultRulerAtom defaultRulerAtom) {
		m_defaultRulerAtom = defaultRulerAtom;
	}

	public TextSIExceptionAtom getTextSIExceptionAtom() {
		return m_textSIExceptionAtom;
	}

	public void setTextSIExceptionAtom(TextSIExceptionAtom textSIExceptionAtom) {
		m_textSIExceptionAtom = textSIExceptionAtom;
	}

	public TextMasterStyleAtom getTextMasterStyleAtom() {
		return m_textMasterStyleAtom;
	}

	public void setTextMasterStyleAtom(TextMasterStyleAtom textMasterStyleAtom) {
		m_textMasterStyleAtom = textMasterStyleAtom;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		// Writes the header options and type, followed by the children in list order.
		writeOut(getOptions(), getType(), m_children, out);
	}

}

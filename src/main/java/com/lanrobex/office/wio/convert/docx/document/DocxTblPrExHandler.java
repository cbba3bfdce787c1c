/*
 * Collects table-level properties from a tblPrEx element, or through the second constructor from
 * any element with the same child sequence, into a TableProperties object, and hands that object
 * to a consumer when the element ends. The sequence description maps each child element to a
 * handler that calls back into this class or into one of three small adapters. DocxTblWHandler
 * reports every width through the same SetTblWidth callback, so cell spacing, indent and cell
 * margins each need their own observer to pick the right property key. The properties object is
 * created anew on every start tag and is shared by all callbacks until the end tag.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;
import com.lanrobex.office.wio.convert.docx.valueHandlers.WeakConsumer;
import com.lanrobex.office.wio.docmodel.properties.BorderProperty;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.TableProperties;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxTblPrExHandler extends OOXMLSequenceHandler
		implements DocxTblWHandler.ITblWObserver,
		DocxBorderHandler.IDocxBorderObserver,
		DocxShadeHandler.IDocxShadeObserver,
		DocxJustifyHandler.IJustifyObserver,
		DocxTblLayoutHandler.ITblLayoutObserver {

	protected WeakReference<IDocxDocument> _docx;

	protected WeakReference<IDocxTblPrConsumer> _consumer;

	protected CellSpacingHandler _cellSpacingHandler;

	protected TblIndHandler _tblIndHandler;

	protected TblCellMarginsHandler _tblCellMarginsHandler;

	protected TableProperties _tblProps;

	public DocxTblPrExHandler(IDocxTblPrConsumer consumer, IDocxDocument docx) {
		this("tblPrEx", consumer, docx);
		// The assert runs only after the delegated constructor, which has already skipped all
		// setup for a null consumer.
		assert (consumer != null);
	}

	public DocxTblPrExHandler(String wName, IDocxTblPrConsumer consumer,
			IDocxDocument docx) {
		super(wName);
		// With a null consumer no sequence description is built and _docx stays unset. The
		// descriptors below call getTheme on the document, so docx must be non-null whenever
		// consumer is.
		if (consumer != null) {
			this._consumer = new WeakReference<IDocxTblPrConsumer>(consumer);
			if (docx != null) {
				this._docx = new WeakReference<IDocxDocument>(docx);
			}
			this._cellSpacingHandler = new CellSpacingHandler(this);
			this._tblIndHandler = new TblIndHandler(this);
			this._tblCellMarginsHandler = new TblCellMarginsHandler(this);
			// tblW, tblCellSpacing and tblInd all use DocxTblWHandler; they differ only in the
			// observer, which decides the property key the width is stored under.
			OOXMLSequenceDescriptor[] seqProps = {
					new DocxSequenceDescriptor("tblW", new DocxTblWHandler(this)),
					new DocxSequenceDescriptor("jc", new DocxJustifyHandler(this)),
					new DocxSequenceDescriptor("tblCellSpacing", new DocxTblWHandler(
							this._cellSpacingHandler)),
					new DocxSequenceDescriptor("tblInd", new DocxTblWHandler(
							this._tblIndHandler)),
					new DocxSequenceDescriptor("tblBorders",
							new DocxTblBorderHandler(this, this._docx.get().getTheme())),
					new DocxSequenceDescriptor("shd", new DocxShadeHandler(this, this._docx.get().getTheme())),
					new DocxSequenceDescriptor("tblLayout", new DocxTblLayoutHandler(
							this)),
					new DocxSequenceDescriptor("tblCellMar",
							new DocxTblCellMarginsHandler(this._tblCellMarginsHandler, "tblCellMar")) };
			this._sequenceDescription = seqProps;
		}
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		// The consumer receives the same object the callbacks filled, and the next start tag makes
		// a new one, so the consumer may keep it.
		this._consumer.get().setTableProperties(this._tblProps);
	}

	@Override
	public void SetTblWidth(WidthProperty width, String sPropName) {
		// Widths from tblW go to key 1000 and sPropName is ignored, while spacing and indent
		// widths take the adapter route.
		this._tblProps.setProperty(1000, width);
	}

	@Override
	public void StartParsingTag(String wName, Attributes attrs,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(wName, attrs, parser);
		// Created after the base start so that every callback for this element writes into a fresh
		// object instead of the previous element's properties.
		this._tblProps = new TableProperties();
	}

	public void setBorder(String borderName, BorderProperty border) {
		// top is checked first; other names go through independent checks, each with its own key,
		// and a name that matches none of them sets nothing.
		if (borderName.compareTo("top") == 0) {
			this._tblProps.setProperty(1007, border);
		} else {
			if (borderName.compareTo("bottom") == 0) {
				this._tblProps.setProperty(1008,
						border);
			}
			if (borderName.compareTo("left") == 0) {
				this._tblProps
						.setProperty(1009, border);
			}
			if (borderName.compareTo("right") == 0) {
				this._tblProps.setProperty(1010,
						border);
			}
			if (borderName.compareTo("insideH") == 0) {
				this._tblProps.setProperty(1011,
						border);
			}
			if (borderName.compareTo("insideV") == 0) {
				this._tblProps.setProperty(1012,
						border);
			}
		}
	}

	public void setJustification(IntProperty jc) {
		this._tblProps.setProperty(1013, jc);
	}

	@Override
	public void setShadeColor(ColorProperty color) {
		this._tblProps.setProperty(1014, color);
	}

	@Override
	public void setShadeFill(ColorProperty fill) {
		this._tblProps.setProperty(1015, fill);
	}

	@Override
	public void setShadePattern(IntProperty pattern) {
		this._tblProps.setProperty(1016,
				pattern);
	}

	@Override
	public void setTblLayout(IntProperty layout) {
		this._tblProps.setProperty(1018, layout);
	}

	public static interface IDocxTblPrConsumer {

		public void setTableProperties(TableProperties props);

	}

	static class CellSpacingHandler extends
			WeakConsumer<DocxTblPrExHandler> implements DocxTblWHandler.ITblWObserver {

		public CellSpacingHandler(DocxTblPrExHandler consumer) {
			super(consumer);
		}

		@Override
		public void SetTblWidth(WidthProperty width, String sPropName) {
			int propName = 1001;
			this._consumer.get()._tblProps.setProperty(propName, width);
		}

	}

	static class TblIndHandler extends WeakConsumer<DocxTblPrExHandler>
			implements DocxTblWHandler.ITblWObserver {

		public TblIndHandler(DocxTblPrExHandler consumer) {
			super(consumer);
		}

		@Override
		public void SetTblWidth(WidthProperty width, String sPropName) {
			int propName = 1002;
			this._consumer.get()._tblProps.setProperty(propName, width);
		}

	}

	/**
	 * Cell margins arrive through DocxTblCellMarginsHandler together with a side name, and each of
	 * the four sides has its own key, from 1003 to 1006.
	 */
	static class TblCellMarginsHandler extends
			WeakConsumer<DocxTblPrExHandler> implements DocxTblWHandler.ITblWObserver {

		public TblCellMarginsHandler(DocxTblPrExHandler consumer) {
			super(consumer);
		}

		@Override
		public void SetTblWidth(WidthProperty width, String sPropName) {
			int propName;
			if (sPropName.compareTo("top") == 0) {
				propName = 1003;
				this._consumer.get()._tblProps.setProperty(propName, width);
			} else if (sPropName.compareTo("bottom") == 0) {
				propName = 1004;
				this._consumer.get()._tblProps.setProperty(propName, width);
			} else if (sPropName.compareTo("left") == 0) {
				propName = 1005;
				this._consumer.get()._tblProps.setProperty(propName, width);
			} else if (sPropName.compareTo("right") == 0) {
				propName = 1006;
				this._consumer.get()._tblProps.setProperty(propName, width);
			} else {
				// Any other side name raises AssertionError, so an unsupported margin side stops
				// parsing instead of being dropped silently.
				throw new AssertionError();
			}
		}

	}

}

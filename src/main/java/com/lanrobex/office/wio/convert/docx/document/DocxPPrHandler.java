/*
 * Gathers the children of a paragraph-properties element into one ParagraphProperties object, then
 * passes it to an observer when the element ends. The observer also receives any run properties
 * and section properties found inside. StartParsingTag resets the three result fields. Child
 * handlers registered in initSequenceDescriptors then call back into the setter methods, and each
 * setter stores its value under a numeric property key. Simple boolean and string children go
 * through the nested consumer classes, which reach this handler through a weak reference. A
 * tracked-change child leaves its old properties in revisionsProperties, and OnTagEnd reconciles
 * these with compareToRevision before notifying the observer.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.OOXML.values.OOXMLBooleanValue;
import com.lanrobex.office.OOXML.values.OOXMLStringValue;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;
import com.lanrobex.office.wio.convert.docx.valueHandlers.BooleanValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.StringValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.WeakConsumer;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.BorderProperty;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.ContainerProperty;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.properties.RevisionsProperties;
import com.lanrobex.office.wio.docmodel.properties.SectionProperties;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.docmodel.properties.TabsProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxPPrHandler extends OOXMLSequenceHandler implements
        DocxSpacingHandler.IDocxSpacingConsumer,
        DocxIdentationHandler.IDocxIdentationObserver,
        DocxBorderHandler.IDocxBorderObserver,
        DocxJustifyHandler.IJustifyObserver, DocxRPrHandler.IDocxRPrObserver,
        DocxShadeHandler.IDocxShadeObserver,
        DocxNumPrHandler.INumPrObserver, DocxTabsHandler.ITabConsumer,
        DocxSectPrHandler.IDocxSectPrObserver, DocxPPrChangeHandler.IPPrChangeObserver {

	public interface IDocxPPrObserver {
		void OnPPrFinished(ParagraphProperties paragraphSettings,
				SpanProperties charSettings, SectionProperties sectionSettings)
				throws OOXMLException;
	}

	protected ParagraphProperties _paraSettings;
	/**
	 * Set only by setPPrChangeEnd and cleared in OnTagEnd once compared, so old properties from
	 * one paragraph never leak into the next.
	 */
	protected RevisionsProperties revisionsProperties;
	protected SpanProperties _paraCharSettings;
	protected SectionProperties _sectionSettings;
	protected WeakReference<IDocxPPrObserver> _observer;
	protected WeakReference<IDocxDocument> _docx;

	/**
	 * Registers this handler as the numbering observer, so a numPr child ends up in setNumPr
	 * below.
	 */
	public DocxPPrHandler(IDocxPPrObserver observer, IDocxDocument docx) {
		this("pPr", observer, docx);
		initSequenceDescriptors(this);
	}

	/**
	 * A numPr child reports to the given observer instead, so setNumPr of this class is not called
	 * for it and keys 209 and 210 stay unset by numbering.
	 */
	public DocxPPrHandler(IDocxPPrObserver observer, IDocxDocument docx,
			DocxNumPrHandler.INumPrObserver numPrObserver) {
		this("pPr", observer, docx);
		initSequenceDescriptors(numPrObserver);
	}

	/**
	 * When docx is null both weak references stay null; the two public constructors above call
	 * initSequenceDescriptors, which reads _docx.get(), so they need a non-null docx.
	 */
	public DocxPPrHandler(String name, IDocxPPrObserver observer,
			IDocxDocument docx) {
		super(name);
		if (docx != null) {
			_observer = new WeakReference<IDocxPPrObserver>(observer);
			_docx = new WeakReference<IDocxDocument>(docx);
		}
	}

	// IDocxRPrObserver
	@Override
	public void OnRPrFinished(SpanProperties spanProperties)
			throws OOXMLException {
		// Called when the nested rPr child ends; if several arrive, the last one is kept.
		this._paraCharSettings = spanProperties;
	}

	/**
	 * Reads the old paragraph properties stored under key 1804 of the revision and, for each
	 * checked key that the old version set but the current one lacks, writes a fixed value. For
	 * example, old key 200 (written by setLeftIndent) with no current 200 gives 200 = ZERO, and a
	 * missing key 206 gets 240. Only keys 200 to 206, 208, 209 and 211 to 213 are covered, plus
	 * 220. Borders, tabs, numbering level and the keep/page-break flags are left as they are.
	 */
	private void compareToRevision() {
		ContainerProperty containerProperty = (ContainerProperty) revisionsProperties
				.getProperty(1804);
		if (containerProperty != null) {
			// 如果旧版本中填写了新版本中没有填写的属性，那么令其为默认值
			ElementProperties oldpara = containerProperty.getProperties();
			if (oldpara.getProperty(200) != null
					&& _paraSettings.getProperty(200) == null) {
				_paraSettings.setProperty(200, IntProperty.ZERO);
			}
			if (oldpara.getProperty(201) != null
					&& _paraSettings.getProperty(201) == null) {
				_paraSettings.setProperty(201, IntProperty.ZERO);
			}
			if (oldpara.getProperty(202) != null
					&& _paraSettings.getProperty(202) == null) {
				_paraSettings.setProperty(202, IntProperty.ZERO);
			}
			if (oldpara.getProperty(203) != null
					&& _paraSettings.getProperty(203) == null) {
				_paraSettings.setProperty(203, IntProperty.ZERO);
			}
			if (oldpara.getProperty(204) != null
					&& _paraSettings.getProperty(204) == null) {
				_paraSettings.setProperty(204, IntProperty.ZERO);
			}
			if (oldpara.getProperty(205) != null
					&& _paraSettings.getProperty(205) == null) {
				_paraSettings.setProperty(205, IntProperty.ZERO);
			}
			if (oldpara.getProperty(206) != null
					&& _paraSettings.getProperty(206) == null) {
				_paraSettings.setProperty(206, IntProperty.create(240));
			}
			if (oldpara.getProperty(208) != null
					&& _paraSettings.getProperty(208) == null) {
				_paraSettings.setProperty(208, IntProperty.ZERO);
			}
			if (oldpara.getProperty(209) != null
					&& _paraSettings.getProperty(209) == null) {
				// The same -1 value that getStyleId uses for an unknown style is used here for
				// numbering key 209.
				_paraSettings.setProperty(209, IntProperty.create(-1));
			}
			if (oldpara.getProperty(211) != null
					&& _paraSettings.getProperty(211) == null) {
				_paraSettings.setProperty(211,
						new ColorProperty(
								0xff000000));
			}
			if (oldpara.getProperty(212) != null
					&& _paraSettings.getProperty(212) == null) {
				_paraSettings.setProperty(212,
						new ColorProperty(
								0xff000000));
			}
			if (oldpara.getProperty(213) != null
					&& _paraSettings.getProperty(213) == null) {
				_paraSettings.setProperty(213, IntProperty.ZERO);
			}
			if (oldpara.getProperty(220) != null
					&& _paraSettings.getProperty(220) == null) {
				_paraSettings.setProperty(220, BooleanProperty.FALSE);
			}
		}
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		// Reconciliation must run before the observer call so the observer sees the filled-in
		// keys.
		if (revisionsProperties != null) {
			compareToRevision();
			revisionsProperties = null;
		}
		_observer.get().OnPPrFinished(_paraSettings, _paraCharSettings,
				_sectionSettings);
	}

	// IDocxSectPrObserver
	@Override
	public void SectPrFinished(OOXMLParser parser, SectionProperties sectPr)
			throws OOXMLException {
		this._sectionSettings = sectPr;
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		// A fresh ParagraphProperties is made for each element, so objects already handed to the
		// observer are not changed by later paragraphs.
		super.StartParsingTag(name, attributes, parser);

		_paraSettings = new ParagraphProperties();
		_paraCharSettings = null;
		_sectionSettings = null;
	}

	// ITabConsumer
	@Override
	public void addTab(TabsProperty tabs) {
		// Only one key holds tabs, so a second tabs element replaces the first.
		_paraSettings.setProperty(221, tabs);
	}

	/**
	 * Builds one descriptor per recognised child name, 15 in all. Each nested handler is given
	 * this object, or numPrObserver, as its callback target. The theme and document are read from
	 * _docx at this point, so the weak reference must still be live while construction finishes.
	 * The rPr handler ends in OnRPrFinished, sectPr in SectPrFinished, and pPrChange in the
	 * setPPrChange methods.
	 */
	protected void initSequenceDescriptors(DocxNumPrHandler.INumPrObserver numPrObserver) {

		OOXMLSequenceDescriptor[] seq = new OOXMLSequenceDescriptor[15];

		seq[0] = new DocxSequenceDescriptor("pStyle", new StringValueHandler(
				"pStyle", new StyleIdValueConsumer(this)));
		seq[1] = new DocxSequenceDescriptor("keepNext", new BooleanValueHandler(
				"keepNext", new KeepNextValueConsumer(this)));
		seq[2] = new DocxSequenceDescriptor("keepLines",
				new BooleanValueHandler("keepLines", new KeepLinesValueConsumer(
						this)));
		seq[3] = new DocxSequenceDescriptor("pageBreakBefore",
				new BooleanValueHandler("pageBreakBefore",
						new PageBreakBeforeValueConsumer(this)));
		seq[4] = new DocxSequenceDescriptor("numPr", new DocxNumPrHandler(
				numPrObserver));
		seq[5] = new DocxSequenceDescriptor("pBdr",
				new DocxParagraphBorderHandler(this,
						_docx.get().getTheme()));
		seq[6] = new DocxSequenceDescriptor("shd", new DocxShadeHandler(this,
				_docx.get().getTheme()));
		seq[7] = new DocxSequenceDescriptor("tabs", new DocxTabsHandler(this));
		seq[8] = new DocxSequenceDescriptor("bidi", new BooleanValueHandler(
				"bidi", new BidiValueConsumer(this)));
		seq[9] = new DocxSequenceDescriptor("spacing", new DocxSpacingHandler(
				this));
		seq[10] = new DocxSequenceDescriptor("ind", new DocxIdentationHandler(
				this));
		seq[11] = new DocxSequenceDescriptor("jc", new DocxJustifyHandler(this));
		seq[12] = new DocxSequenceDescriptor("rPr", new DocxRPrHandler(this,
				_docx.get()));
		seq[13] = new DocxSequenceDescriptor("sectPr", new DocxSectPrHandler(
				_docx.get(), this));
		seq[14] = new DocxSequenceDescriptor("pPrChange",new DocxPPrChangeHandler(_docx.get(), this));
		_sequenceDescription = seq;
	}

	// DocxSpacingHandler.IDocxSpacingConsumer
	@Override
	public void setAfterIndent(IntProperty value) {
		// Spacing after goes to 204 and spacing before to 203, the pair compareToRevision resets
		// to ZERO.
		this._paraSettings.setProperty(204,
				value);
	}

	@Override
	public void setBeforeIndent(IntProperty value) {
		this._paraSettings.setProperty(203,
				value);
	}

	// IDocxBorderObserver
	@Override
	public void setBorder(String borderName, BorderProperty border) {

		// Each name maps to one key: top 214, bottom 215, left 216, right 217, between 218, bar
		// 219. Any other name is silently ignored.
		if (borderName.compareTo("top") == 0) {
			this._paraSettings
					.setProperty(214, border);
		} else if (borderName.compareTo("bottom") == 0) {
			this._paraSettings.setProperty(
					215, border);
		} else if (borderName.compareTo("left") == 0) {
			this._paraSettings.setProperty(
					216, border);
		} else if (borderName.compareTo("right") == 0) {
			this._paraSettings.setProperty(
					217, border);
		} else if (borderName.compareTo("between") == 0) {
			this._paraSettings.setProperty(
					218, border);
		} else if (borderName.compareTo("bar") == 0) {
			this._paraSettings.setProperty(219,
					border);
		}
	}

	// IDocxIndentationObserver
	@Override
	public void setFirstLineIndent(IntProperty value) {
		// First-line and hanging indents share key 202, so when both are reported the later call
		// wins.
		this._paraSettings.setProperty(
				202, value);
	}

	@Override
	public void setHangingIndent(IntProperty value) {
		this._paraSettings.setProperty(
				202, value);
	}

	@Override
	public void setLeftIndent(IntProperty value) {
		this._paraSettings.setProperty(200,
				value);
	}

	@Override
	public void setRightIndent(IntProperty value) {
		this._paraSettings
				.setProperty(201, value);
	}

	// end IDocxIndentationObserver

	// IDocxSpacingHandler
	@Override
	public void setLineRule(IntProperty value) {
		this._paraSettings.setProperty(205,
				value);
	}

	@Override
	public void setLineValue(IntProperty value) {
		this._paraSettings.setProperty(206,
				value);
	}

	// end IDocxSpacingHandler

	// IDocxShadeHandler
	@Override
	public void setShadeColor(ColorProperty color) {
		this._paraSettings.setProperty(211,
				color);
	}

	@Override
	public void setShadeFill(ColorProperty color) {
		this._paraSettings
				.setProperty(212, color);
	}

	@Override
	public void setShadePattern(IntProperty value) {
		this._paraSettings.setProperty(213,
				value);
	}

	// end IDocxShadeHandler

	// IDocxJustifyObserver
	@Override
	public void setJustification(IntProperty value) {
		this._paraSettings.setProperty(208,
				value);
	}

	// end IDocxJustifyObserver

	@Override
	public void setNumPr(int ilvl, int numID) {
		// The document translates the element's numID before storing it in 209, while ilvl goes
		// into 210 unchanged.
		int numberingId = this._docx.get().getNumberingID(numID);
		this._paraSettings.setProperty(209,
				IntProperty.create(numberingId));
		this._paraSettings.setProperty(210,
				IntProperty.create(ilvl));
	}

	static class StyleIdValueConsumer extends
			WeakConsumer<DocxPPrHandler> implements
			StringValueHandler.IStringValueConsumer {

		public StyleIdValueConsumer(DocxPPrHandler handler) {
			super(handler);
		}

		@Override
		public void consumeValue(OOXMLStringValue value) throws OOXMLException {
			// An explicit style value is looked up in the document; an unknown id (-1) falls back
			// to the id of the style named "Normal". A default (absent) value throws instead of
			// setting key 0.
			if (!value.IsDefault()) {
				int id = _consumer.get()._docx.get().getStyleId(
						value.GetValue());
				if (id == -1) {
					id = _consumer.get()._docx.get().getStyleId("Normal");
				}
				_consumer.get()._paraSettings.setProperty(
						0, IntProperty.create(id));

			} else {
				throw new OOXMLException();
			}
		}
	}

	static class KeepNextValueConsumer extends
			WeakConsumer<DocxPPrHandler> implements
			BooleanValueHandler.IBooleanValueConsumer {

		public KeepNextValueConsumer(DocxPPrHandler handler) {
			super(handler);
		}

		@Override
		public void consumeValue(OOXMLBooleanValue value) throws OOXMLException {
			// keepNext is stored under 222, keepLines under 223 and pageBreakBefore under 224.
			// compareToRevision never resets these three.
			_consumer.get()._paraSettings.setProperty(
					222,
					BooleanProperty.create(value.GetValue()));
		}
	}

	static class KeepLinesValueConsumer extends
			WeakConsumer<DocxPPrHandler> implements
			BooleanValueHandler.IBooleanValueConsumer {

		public KeepLinesValueConsumer(DocxPPrHandler handler) {
			super(handler);
		}

		@Override
		public void consumeValue(OOXMLBooleanValue value) throws OOXMLException {
			_consumer.get()._paraSettings.setProperty(
					223,
					BooleanProperty.create(value.GetValue()));
		}
	}

	static class PageBreakBeforeValueConsumer extends
			WeakConsumer<DocxPPrHandler> implements
			BooleanValueHandler.IBooleanValueConsumer {

		public PageBreakBeforeValueConsumer(DocxPPrHandler handler) {
			super(handler);
		}

		@Override
		public void consumeValue(OOXMLBooleanValue value) throws OOXMLException {
			_consumer.get()._paraSettings.setProperty(
					224,
					BooleanProperty.create(value.GetValue()));
		}
	}

	static class BidiValueConsumer extends WeakConsumer<DocxPPrHandler>
			implements BooleanValueHandler.IBooleanValueConsumer {

		public BidiValueConsumer(DocxPPrHandler handler) {
			super(handler);
		}

		@Override
		public void consumeValue(OOXMLBooleanValue value) throws OOXMLException {
			// bidi is stored under 220, the only boolean key that compareToRevision resets, to
			// FALSE.
			_consumer.get()._paraSettings.setProperty(220,
					BooleanProperty.create(value.GetValue()));
		}
	}

	@Override
	public void setPPrChangeIDObserver(StringProperty id) {
		// The change's id, date and author go under 299, 297 and 298.
		_paraSettings.setProperty(299, id);
	}

	@Override
	public void setPPrChangeDateObserver(StringProperty date) {
		_paraSettings.setProperty(297, date);
	}

	@Override
	public void setPPrChangeAuthorObserver(StringProperty author) {
		_paraSettings.setProperty(298, author);
	}

	@Override
	public void setPPrChangeEnd(RevisionsProperties revisionsProperties) {
		this.revisionsProperties = revisionsProperties;
		// The old properties are both wrapped under key 296 for consumers and kept in the field so
		// OnTagEnd can reconcile against them.
		_paraSettings.setProperty(296, 
				new ContainerProperty(revisionsProperties));
	}

}

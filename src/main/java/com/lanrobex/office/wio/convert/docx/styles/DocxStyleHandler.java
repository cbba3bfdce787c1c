/*
 * Collects the contents of one style element into a DocxStyle held in _DocxStyle. StartParsingTag
 * creates that DocxStyle from the type and styleId attributes, or clears it when styleId is
 * missing. Child elements are then dispatched through the sixteen sequence descriptors. Simple
 * string, integer and boolean children go to small consumer classes that reach this handler
 * through WeakConsumer. Property blocks go to the pPr, rPr and table handlers, which call back
 * into this class's observer methods. Each callback routes its data by the runtime class of the
 * style object, with table styles receiving it through their whole-table format.
 */
package com.lanrobex.office.wio.convert.docx.styles;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.OOXML.values.OOXMLBooleanValue;
import com.lanrobex.office.OOXML.values.OOXMLIntegerValue;
import com.lanrobex.office.OOXML.values.OOXMLStringValue;
import com.lanrobex.office.wio.convert.docx.DocxStyle;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.document.DocxNumPrHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxPPrHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxRPrHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxTblPrExHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxTblPrHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxTblTrPrHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxTcPrHandler;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;
import com.lanrobex.office.wio.convert.docx.valueHandlers.BooleanValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.IntegerValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.StringValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.WeakConsumer;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.CellProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.properties.SectionProperties;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.properties.TableProperties;
import com.lanrobex.office.wio.docmodel.properties.TableRowProperties;
import com.lanrobex.office.wio.docmodel.style.NumberingStyle;
import com.lanrobex.office.wio.docmodel.style.ParagraphStyle;
import com.lanrobex.office.wio.docmodel.style.SpanStyle;
import com.lanrobex.office.wio.docmodel.style.TableStyle;

import org.xml.sax.Attributes;

public class DocxStyleHandler extends OOXMLSequenceHandler implements
        DocxPPrHandler.IDocxPPrObserver, DocxRPrHandler.IDocxRPrObserver, DocxTblPrExHandler.IDocxTblPrConsumer,
        DocxTblTrPrHandler.IDocxTblTrPrConsumer, DocxTcPrHandler.IDocxTcPrConsumer, DocxTblStylePrHandler.IDocxTblStylePrObserver,
        DocxNumPrHandler.INumPrObserver {

    public DocxStyleHandler(IDocxDocument docx) {
        super("style");

        // One descriptor per recognised child element, each paired with the handler that parses
        // it; the array is installed as _sequenceDescription at the end of the constructor.
        OOXMLSequenceDescriptor[] descriptions = new OOXMLSequenceDescriptor[16];

        descriptions[0] = new DocxSequenceDescriptor("name", new StringValueHandler("name", new NameConsumer(this)));
        descriptions[1] = new DocxSequenceDescriptor("basedOn", new StringValueHandler("basedOn", new BasedOnConsumer(this)));
        descriptions[2] = new DocxSequenceDescriptor("next", new StringValueHandler("next", new NextConsumer(this)));
        descriptions[3] = new DocxSequenceDescriptor("link", new StringValueHandler("link", new LinkConsumer(this)));
        // The boolean flags share one consumer class and differ only in the integer key each value
        // is stored under in the style's property set.
        descriptions[4] = new DocxSequenceDescriptor("hidden", new BooleanValueHandler("hidden", new BooleanPropertyConsumer(this, 1204)));
        descriptions[5] = new DocxSequenceDescriptor("uiPriority", new IntegerValueHandler("uiPriority", new UIPriorityConsumer(this)));
        descriptions[6] = new DocxSequenceDescriptor("semiHidden", new BooleanValueHandler("semiHidden", new BooleanPropertyConsumer(this, 1206)));
        descriptions[7] = new DocxSequenceDescriptor("unhideWhenUsed", new BooleanValueHandler("unhideWhenUsed", new BooleanPropertyConsumer(this, 1202)));
        descriptions[8] = new DocxSequenceDescriptor("qFormat", new BooleanValueHandler("qFormat", new BooleanPropertyConsumer(this, 1207)));
        descriptions[9] = new DocxSequenceDescriptor("locked", new BooleanValueHandler("locked", new BooleanPropertyConsumer(this, 1205)));

        // This handler is passed twice here, and it is also the observer whose OnPPrFinished
        // receives the parsed paragraph properties.
        descriptions[10] = new DocxSequenceDescriptor("pPr", new DocxPPrHandler(this, docx, this));
        descriptions[11] = new DocxSequenceDescriptor("rPr", new DocxRPrHandler(this, docx));

        descriptions[12] = new DocxSequenceDescriptor("tblPr", new DocxTblPrHandler(this, docx));
        descriptions[13] = new DocxSequenceDescriptor("trPr", new DocxTblTrPrHandler(this));
        descriptions[14] = new DocxSequenceDescriptor("tcPr", new DocxTcPrHandler(this, docx));
        descriptions[15] = new DocxSequenceDescriptor("tblStylePr", new DocxTblStylePrHandler(this, docx));

        _sequenceDescription = descriptions;
    }


    /**
     * Paragraph and numbering styles take the paragraph properties directly, a table style stores
     * them on its whole-table format, and any other style kind ignores them; the span and section
     * arguments are not used.
     */
    @Override
    public void OnPPrFinished(ParagraphProperties paraSettings,
                              SpanProperties paraCharSettings, SectionProperties sectionSettings) {
        if (_DocxStyle == null)
            return;

        if (_DocxStyle._style instanceof ParagraphStyle) {
            ((ParagraphStyle)_DocxStyle._style).setParagraphProps(paraSettings);
        } else {
            if (_DocxStyle._style instanceof NumberingStyle) {
                ((NumberingStyle)_DocxStyle._style).setParagraphProps(paraSettings);
            }
            if (_DocxStyle._style instanceof TableStyle) {
                TableStyle.TableFormat whole = ((TableStyle)_DocxStyle._style)
                        .getWholeTableFormat();
                if (whole != null)
                    whole.setPragraphProps(paraSettings);
            }
        }

    }


    /**
     * Span properties go directly to a SpanStyle, or to a table style's whole-table format when
     * that format exists; other style kinds drop them.
     */
    @Override
    public void OnRPrFinished(SpanProperties spanProps) throws OOXMLException {
        if (_DocxStyle == null)
            return;

        if (_DocxStyle._style instanceof SpanStyle) {
            ((SpanStyle) _DocxStyle._style).setSpanProps(spanProps);
        } else if (_DocxStyle._style instanceof TableStyle) {
            TableStyle.TableFormat whole = ((TableStyle) _DocxStyle._style)
                    .getWholeTableFormat();
            if (whole != null)
                whole.setSpanProps(spanProps);
        }

    }


    @Override
    public void StartParsingTag(String tagName, Attributes attrs, OOXMLParser psr)
            throws OOXMLException {
        super.StartParsingTag(tagName, attrs, psr);

        String type = getAttribute(attrs, "type", psr);
        String styleId = getAttribute(attrs, "styleId", psr);

        // custom Style
        String customStyle = getAttribute(attrs, "customStyle", psr);

        // Without a styleId, _DocxStyle becomes null, so every consumer and callback returns early
        // and this element's children are parsed without effect. Clearing it also keeps the
        // previous element's style, still held by this reused handler, from receiving the new
        // data.
        if (styleId == null) {
            _DocxStyle = null;
            return;
        }

        // A fresh DocxStyle is made for each style element; the callbacks dispatch on the runtime
        // class of its _style.
        _DocxStyle = new DocxStyle(type, styleId);

        String defaultVal = getAttribute(attrs, "default", psr);
        // The default and customStyle attributes are each applied when present.
        if (defaultVal != null) {
            // The attribute text is parsed as an OOXML boolean, and its unboxed value becomes the
            // style's default flag.
            OOXMLBooleanValue def = new OOXMLBooleanValue();
            def.InitFormString(defaultVal);

            _DocxStyle._style.setDefault(def.GetValue().booleanValue());
        }

        if (customStyle != null) {
            OOXMLBooleanValue def = new OOXMLBooleanValue();
            def.InitFormString(customStyle);

            // customStyle is not a field of the style; it is stored as a boolean property under
            // key 1200.
            _DocxStyle._style.setProperty(1200, BooleanProperty.create(def.GetValue().booleanValue()));
        }
    }


    /**
     * Sets the style name. When IsDefault reports true for the value, parsing is aborted with
     * OOXMLException, whereas the children of a style without an id are skipped silently.
     */
    static class NameConsumer extends WeakConsumer<DocxStyleHandler> implements
            StringValueHandler.IStringValueConsumer {

        public NameConsumer(DocxStyleHandler consumer) {
            super(consumer);
        }

        @Override
        public void consumeValue(OOXMLStringValue val) throws OOXMLException {
            if (_consumer.get()._DocxStyle == null)
                return;

            if (val.IsDefault()) {
                throw new OOXMLException();
            }

            _consumer.get()._DocxStyle._style.setName(val.GetValue());
        }

    }

    /**
     * Records the parent style's id as plain text in _basedOn, following the same null and
     * IsDefault rules as NameConsumer.
     */
    static class BasedOnConsumer extends WeakConsumer<DocxStyleHandler>
            implements StringValueHandler.IStringValueConsumer {

        public BasedOnConsumer(DocxStyleHandler consumer) {
            super(consumer);
        }

        @Override
        public void consumeValue(OOXMLStringValue val) throws OOXMLException {
            if (_consumer.get()._DocxStyle == null)
                return;

            if (val.IsDefault()) {
                throw new OOXMLException();
            }

            _consumer.get()._DocxStyle._basedOn = val.GetValue();
        }

    }

    /**
     * Stores the id given by the next element in _next, following the same rules as NameConsumer.
     */
    static class NextConsumer extends WeakConsumer<DocxStyleHandler> implements
            StringValueHandler.IStringValueConsumer {

        public NextConsumer(DocxStyleHandler consumer) {
            super(consumer);
        }

        @Override
        public void consumeValue(OOXMLStringValue val) throws OOXMLException {
            if (_consumer.get()._DocxStyle == null)
                return;

            if (val.IsDefault()) {
                throw new OOXMLException();
            }

            _consumer.get()._DocxStyle._next = val.GetValue();
        }

    }

    /**
     * Stores the linked style id in _link, following the same rules as NameConsumer.
     */
    static class LinkConsumer extends WeakConsumer<DocxStyleHandler> implements
            StringValueHandler.IStringValueConsumer {

        public LinkConsumer(DocxStyleHandler consumer) {
            super(consumer);
        }

        @Override
        public void consumeValue(OOXMLStringValue val) throws OOXMLException {
            if (_consumer.get()._DocxStyle == null)
                return;

            if (val.IsDefault()) {
                throw new OOXMLException();
            }

            _consumer.get()._DocxStyle._link = val.GetValue();
        }

    }

    /**
     * Unlike the string consumers, this one ignores a value for which IsDefault is true instead of
     * rejecting it; otherwise the integer is stored under key 1201.
     */
    static class UIPriorityConsumer extends WeakConsumer<DocxStyleHandler>
            implements IntegerValueHandler.IIntegerValueConsumer {

        public UIPriorityConsumer(DocxStyleHandler consumer) {
            super(consumer);
        }

        @Override
        public void consumeValue(OOXMLIntegerValue val) throws OOXMLException {
            if (_consumer.get()._DocxStyle == null)
                return;

            if (val.IsDefault()) {
                return;
            }

            _consumer.get()._DocxStyle._style.setProperty(1201,
                    IntProperty.create(val.GetValue().intValue()));
        }

    }

    /**
     * One class serves hidden, semiHidden, unhideWhenUsed, qFormat and locked. For example, a
     * semiHidden value is written under key 1206, while a value for which IsDefault is true writes
     * nothing.
     */
    static class BooleanPropertyConsumer extends
            WeakConsumer<DocxStyleHandler> implements BooleanValueHandler.IBooleanValueConsumer {

        /**
         * Property key fixed when the consumer is built in the DocxStyleHandler constructor.
         */
        int _propertyName;

        public BooleanPropertyConsumer(DocxStyleHandler consumer,
                                       int propertyName) {
            super(consumer);
            _propertyName = propertyName;
        }

        @Override
        public void consumeValue(OOXMLBooleanValue val) throws OOXMLException {
            if (_consumer.get()._DocxStyle == null)
                return;

            if (val.IsDefault()) {
                return;
            }

            _consumer.get()._DocxStyle._style.setProperty(_propertyName,
                    BooleanProperty.create(val.GetValue().booleanValue()));
        }

    }


    /**
     * Forwards the level and numbering id unchanged to the DocxStyle being built.
     */
    @Override
    public void setNumPr(int ilvl, int numID) {
        if (_DocxStyle == null)
            return;

        _DocxStyle.setNumPr(ilvl, numID);
    }


    /**
     * Table properties apply only to table styles and land on the whole-table format; if
     * getWholeTableFormat returns null, they are dropped.
     */
    @Override
    public void setTableProperties(TableProperties tblPr) {
        if (_DocxStyle == null)
            return;

        if (_DocxStyle._style instanceof TableStyle) {
            TableStyle style = (TableStyle) _DocxStyle._style;

            TableStyle.TableFormat whole = style.getWholeTableFormat();

            if (whole != null)
                whole.setTableProps(tblPr);
        }
    }


    /**
     * Same routing as setTableProperties, for row properties.
     */
    @Override
    public void setTableRowProperties(TableRowProperties props) {
        if (_DocxStyle == null || !(_DocxStyle._style instanceof TableStyle))
            return;

        TableStyle style = (TableStyle) _DocxStyle._style;

        TableStyle.TableFormat whole = style.getWholeTableFormat();

        if (whole != null)
            whole.setRowProps(props);
    }


    /**
     * Relies on the whole-table format being present; the assert states that precondition when
     * assertions are enabled.
     */
    @Override
    public void setTcProperties(CellProperties props) {
        if (_DocxStyle == null || !(_DocxStyle._style instanceof TableStyle))
            return;

        TableStyle style = (TableStyle) _DocxStyle._style;

        TableStyle.TableFormat whole = style.getWholeTableFormat();

        assert (whole != null);

        whole.setCellProps(props);
    }


    /**
     * Maps a tblStylePr type to the matching conditional-format slot on the table style; for
     * example, type band2Horz sets the even-row banding format. Each comparison stands on its own,
     * but the names are distinct, so at most one setter runs. An unknown type leaves the style
     * unchanged.
     */
    @Override
    public void setTblStyleProperties(TableStyle.TableFormat fmt, String type) {

        if (_DocxStyle == null || !(_DocxStyle._style instanceof TableStyle) || type == null)
            return;
        TableStyle style = (TableStyle) _DocxStyle._style;

        if (type.compareTo("wholeTable") == 0) {
            style.setWholeTableCondFormat(fmt);
        }
        if (type.compareTo("firstRow") == 0) {
            style.setFirstRowFormat(fmt);
        }
        if (type.compareTo("lastRow") == 0) {
            style.setLastRowFormat(fmt);
        }
        if (type.compareTo("firstCol") == 0) {
            style.setFirstColumnFormat(fmt);
        }
        if (type.compareTo("lastCol") == 0) {
            style.setLastColumnFormat(fmt);
        }
        if (type.compareTo("band1Vert") == 0) {
            style.setOddColumnBandingFormat(fmt);
        }
        if (type.compareTo("band2Vert") == 0) {
            style.setEvenColumnBandingFormat(fmt);
        }
        if (type.compareTo("band1Horz") == 0) {
            style.setOddRowBandingFormat(fmt);
        }
        if (type.compareTo("band2Horz") == 0) {
            style.setEvenRowBandingFormat(fmt);
        }

        // Corner cells use numbered slots: neCell 0, nwCell 1, seCell 2, swCell 3. The if blocks
        // test swCell before seCell.
        if (type.compareTo("neCell") == 0) {
            style.setCellFormat(0, fmt);
        }
        if (type.compareTo("nwCell") == 0) {
            style.setCellFormat(1, fmt);
        }
        if (type.compareTo("swCell") == 0) {
            style.setCellFormat(3, fmt);
        }
        if (type.compareTo("seCell") == 0) {
            style.setCellFormat(2, fmt);
        }
    }

    /**
     * The style being built for the current style element, or null when its styleId was missing;
     * DocxStylesHandler reads it after the element ends.
     */
    protected DocxStyle _DocxStyle;

}

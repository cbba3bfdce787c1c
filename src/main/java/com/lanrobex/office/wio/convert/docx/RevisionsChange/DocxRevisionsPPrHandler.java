/*
 * Collects a paragraph-properties element (pPr by default) into a ParagraphProperties object and
 * hands it to an observer when the element ends. StartParsingTag creates a fresh
 * ParagraphProperties, and the twelve child handlers set up in initSequenceDescriptors write into
 * it. Simple flags and the style go through small nested consumer classes. Spacing, indentation,
 * borders, justification, shading, numbering and tabs arrive through this class's own callback
 * methods, and each value is stored under a fixed integer key. The document supplies the theme,
 * style ids and numbering ids.
 */
package com.lanrobex.office.wio.convert.docx.RevisionsChange;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.OOXML.values.OOXMLBooleanValue;
import com.lanrobex.office.OOXML.values.OOXMLStringValue;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.document.DocxBorderHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxIdentationHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxJustifyHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxNumPrHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxParagraphBorderHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxShadeHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxSpacingHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxTabsHandler;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;
import com.lanrobex.office.wio.convert.docx.valueHandlers.BooleanValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.StringValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.WeakConsumer;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.BorderProperty;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.properties.TabsProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxRevisionsPPrHandler extends OOXMLSequenceHandler implements
        DocxSpacingHandler.IDocxSpacingConsumer, DocxIdentationHandler.IDocxIdentationObserver,
        DocxBorderHandler.IDocxBorderObserver, DocxJustifyHandler.IJustifyObserver,
        DocxShadeHandler.IDocxShadeObserver, DocxNumPrHandler.INumPrObserver,
        DocxTabsHandler.ITabConsumer {

    /**
     * Stores the pageBreakBefore flag under key 224, unboxing the Boolean from the value. Each
     * nested consumer writes into the _paraSettings of the handler it was built for.
     */
    static class PageBreakBeforeValueConsumer extends
            WeakConsumer<DocxRevisionsPPrHandler> implements
            BooleanValueHandler.IBooleanValueConsumer {

        public PageBreakBeforeValueConsumer(DocxRevisionsPPrHandler consumer) {
            super(consumer);
        }

        @Override
        public void consumeValue(OOXMLBooleanValue b) throws OOXMLException {
            _consumer.get()._paraSettings
                    .setProperty(
                            224,
                            BooleanProperty.create(b.GetValue().booleanValue()));

        }

    }

    /**
     * Stores the keepLines flag under key 223.
     */
    static class KeepLinesValueConsumer extends
            WeakConsumer<DocxRevisionsPPrHandler> implements
            BooleanValueHandler.IBooleanValueConsumer {

        public KeepLinesValueConsumer(DocxRevisionsPPrHandler consumer) {
            super(consumer);
        }

        @Override
        public void consumeValue(OOXMLBooleanValue b) throws OOXMLException {
            _consumer.get()._paraSettings
                    .setProperty(
                            223,
                            BooleanProperty.create(b.GetValue().booleanValue()));
        }
    }

    /**
     * Stores the keepNext flag under key 222.
     */
    static class KeepNextValueConsumer extends
            WeakConsumer<DocxRevisionsPPrHandler> implements
            BooleanValueHandler.IBooleanValueConsumer {

        public KeepNextValueConsumer(DocxRevisionsPPrHandler consumer) {
            super(consumer);
        }

        @Override
        public void consumeValue(OOXMLBooleanValue b) throws OOXMLException {
            _consumer.get()._paraSettings
                    .setProperty(
                            222,
                            BooleanProperty.create(b.GetValue().booleanValue()));
        }
    }

    /**
     * Stores the bidi flag under key 220.
     */
    static class BidiValueConsumer extends
            WeakConsumer<DocxRevisionsPPrHandler> implements
            BooleanValueHandler.IBooleanValueConsumer {

        public BidiValueConsumer(DocxRevisionsPPrHandler consumer) {
            super(consumer);
        }

        @Override
        public void consumeValue(OOXMLBooleanValue b) throws OOXMLException {
            _consumer.get()._paraSettings.setProperty(220,
                    BooleanProperty.create(b.GetValue().booleanValue()));
        }
    }

    /**
     * Turns a pStyle name into the document's style id and stores it under key 0. A default value
     * raises OOXMLException. A name the document does not know, where getStyleId returns -1, falls
     * back to the id of Normal, so an unknown name such as Heading9 gives the paragraph Normal's
     * id.
     */
    static class StyleIdValueConsumer extends
            WeakConsumer<DocxRevisionsPPrHandler> implements
            StringValueHandler.IStringValueConsumer {

        public StyleIdValueConsumer(DocxRevisionsPPrHandler consumer) {
            super(consumer);
        }

        @Override
        public void consumeValue(OOXMLStringValue v) throws OOXMLException {
            if (v.IsDefault()) {
                throw new OOXMLException();
            }

            int style = _consumer.get()._docx.get().getStyleId(v.GetValue());
            if (style == -1) {
                style = _consumer.get()._docx.get().getStyleId("Normal");
            }
            _consumer.get()._paraSettings.setProperty(0,
                    IntProperty.create(style));
        }
    }

    /**
     * Receives the finished properties from OnTagEnd, once per parsed element.
     */
    public interface IDocxPPrObserver {
        void OnPPrFinished(ParagraphProperties sett) throws OOXMLException;
    }

    /**
     * Replaced at each StartParsingTag, so values from one element do not carry over into the
     * next.
     */
    protected ParagraphProperties _paraSettings;
    /**
     * Observer and document are held through WeakReference, so the caller must keep both reachable
     * while parsing; otherwise get() returns null.
     */
    protected WeakReference<IDocxPPrObserver> _observer;
    protected WeakReference<IDocxDocument> _docx;

    /**
     * Registers this handler as the numPr observer, so numbering lands in _paraSettings through
     * setNumPr.
     */
    public DocxRevisionsPPrHandler(IDocxPPrObserver observer, IDocxDocument doc) {
        this("pPr", observer, doc);

        // Must run after this(...) has set _docx, because the border and shading handlers are
        // built with the document's theme.
        initSequenceDescriptors(this);
    }

    /**
     * Builds the twelve child descriptors in the order pStyle, keepNext, keepLines,
     * pageBreakBefore, numPr, pBdr, shd, tabs, bidi, spacing, ind, jc. numPr is sent to numPrObs
     * rather than to this handler, so a caller can route numbering elsewhere.
     */
    protected void initSequenceDescriptors(DocxNumPrHandler.INumPrObserver numPrObs) {
        OOXMLSequenceDescriptor[] desc = new OOXMLSequenceDescriptor[12];

        desc[0] = new DocxSequenceDescriptor("pStyle",
                new StringValueHandler("pStyle",
                        new StyleIdValueConsumer(this)));
        desc[1] = new DocxSequenceDescriptor("keepNext",
                new BooleanValueHandler("keepNext",
                        new KeepNextValueConsumer(this)));
        desc[2] = new DocxSequenceDescriptor("keepLines",
                new BooleanValueHandler("keepLines",
                        new KeepLinesValueConsumer(this)));
        desc[3] = new DocxSequenceDescriptor(
                "pageBreakBefore",
                new BooleanValueHandler("pageBreakBefore",
                        new PageBreakBeforeValueConsumer(this)));
        desc[4] = new DocxSequenceDescriptor("numPr",
                new DocxNumPrHandler(numPrObs));
        desc[5] = new DocxSequenceDescriptor("pBdr",
                new DocxParagraphBorderHandler(this, _docx.get().getTheme()));
        desc[6] = new DocxSequenceDescriptor("shd",
                new DocxShadeHandler(this, _docx.get().getTheme()));
        desc[7] = new DocxSequenceDescriptor("tabs",
                new DocxTabsHandler(this));
        desc[8] = new DocxSequenceDescriptor("bidi",
                new BooleanValueHandler("bidi",
                        new BidiValueConsumer(this)));
        desc[9] = new DocxSequenceDescriptor("spacing",
                new DocxSpacingHandler(this));
        desc[10] = new DocxSequenceDescriptor("ind",
                new DocxIdentationHandler(this));
        desc[11] = new DocxSequenceDescriptor("jc",
                new DocxJustifyHandler(this));

        _sequenceDescription = desc;
    }

    /**
     * Variant whose numPr values go to numPrObs instead of to this handler's setNumPr.
     */
    public DocxRevisionsPPrHandler(IDocxPPrObserver observer,
            IDocxDocument doc, DocxNumPrHandler.INumPrObserver numPrObs) {
        this("pPr", observer, doc);

        initSequenceDescriptors(numPrObs);
    }

    /**
     * Sets the observer and document only when doc is non-null. This constructor builds no
     * descriptors, so the two constructors above add them afterwards.
     */
    public DocxRevisionsPPrHandler(String name,
            IDocxPPrObserver observer, IDocxDocument doc) {

        super(name);

        if (doc != null) {
            _observer = new WeakReference<DocxRevisionsPPrHandler.IDocxPPrObserver>(
                    observer);
            _docx = new WeakReference<IDocxDocument>(doc);
        }
    }

    @Override
    protected void OnTagEnd(OOXMLParser reader) throws OOXMLException {
        // Hands over the object built since StartParsingTag. The observer receives that same
        // instance, and the next StartParsingTag starts a new one rather than clearing it.
        _observer.get().OnPPrFinished(_paraSettings);
    }

    @Override
    public void StartParsingTag(String namespace, Attributes list,
            OOXMLParser reader) throws OOXMLException {
        super.StartParsingTag(namespace, list, reader);
        _paraSettings = new ParagraphProperties();
    }

    @Override
    public void setLeftIndent(IntProperty paraLeft) {
        _paraSettings.setProperty(200, paraLeft);

    }

    @Override
    public void setRightIndent(IntProperty paraRight) {
        _paraSettings.setProperty(201, paraRight);
    }

    @Override
    public void setFirstLineIndent(IntProperty firstLineIndent) {
        _paraSettings.setProperty(
                202, firstLineIndent);
    }

    /**
     * This method and setFirstLineIndent both write key 202, so whichever is called last decides
     * the value.
     */
    @Override
    public void setHangingIndent(IntProperty hangingIndent) {
        // hanging indent is stored under the first-line indent property
        _paraSettings.setProperty(202,
                hangingIndent);
    }

    /**
     * Justification goes to key 208.
     */
    @Override
    public void setJustification(IntProperty jc) {
        _paraSettings.setProperty(208, jc);
    }

    /**
     * Spacing keys are before 203, after 204, line rule 205 and line value 206.
     */
    @Override
    public void setBeforeIndent(IntProperty beforeIndent) {
        _paraSettings.setProperty(203,
                beforeIndent);
    }

    @Override
    public void setAfterIndent(IntProperty afterIndent) {
        _paraSettings.setProperty(204, afterIndent);
    }

    @Override
    public void setLineRule(IntProperty lineRule) {
        _paraSettings.setProperty(205, lineRule);
    }

    @Override
    public void setLineValue(IntProperty lineValue) {
        _paraSettings.setProperty(206, lineValue);

    }

    /**
     * Shading keys are color 211, fill 212 and pattern 213.
     */
    @Override
    public void setShadeColor(ColorProperty color) {
        _paraSettings.setProperty(211, color);
    }

    @Override
    public void setShadePattern(IntProperty pattern) {
        _paraSettings.setProperty(213, pattern);

    }

    @Override
    public void setShadeFill(ColorProperty fill) {
        _paraSettings.setProperty(212, fill);

    }

    @Override
    public void setBorder(String target, BorderProperty border) {
        // Maps each border side to its own key, from top 214 through bar 219 in the order below. A
        // target not in the list is ignored and leaves no entry.
        if (target.compareTo("top") == 0) {
            _paraSettings.setProperty(214, border);
        } else if (target.compareTo("bottom") == 0) {
            _paraSettings.setProperty(215, border);
        } else if (target.compareTo("left") == 0) {
            _paraSettings.setProperty(216, border);
        } else if (target.compareTo("right") == 0) {
            _paraSettings.setProperty(217, border);
        } else if (target.compareTo("between") == 0) {
            _paraSettings.setProperty(218, border);
        } else if (target.compareTo("bar") == 0) {
            _paraSettings.setProperty(219, border);
        }

    }

    @Override
    public void setNumPr(int ilvl, int numid) {

        // The numId from the file is translated to the document's numbering id and stored under
        // 209, while the level is stored unchanged under 210. For example, ilvl 1 with numId 3
        // stores getNumberingID(3) and 1.
        int id = _docx.get().getNumberingID(numid);
        _paraSettings
                .setProperty(209, IntProperty.create(id));
        _paraSettings.setProperty(210, IntProperty.create(ilvl));
    }

    /**
     * Each call replaces the entry under 221, so only the last TabsProperty passed remains.
     */
    @Override
    public void addTab(TabsProperty tab) {

        // overwrite
        _paraSettings.setProperty(221, tab);
    }

}

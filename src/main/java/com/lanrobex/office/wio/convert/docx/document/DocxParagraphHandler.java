/*
 * Parses one paragraph element and the content inside it by switching the active start and end
 * element handlers as nested elements open and close. StartParsingTag resets the per-paragraph
 * state and installs a ParagraphHandler, which sends pPr to a DocxPPrHandler and every other child
 * to PContentHandler. PContentHandler first tries run content (runs, insertions, deletions,
 * wrappers, bookmarks, comment and move ranges) and then fields, hyperlinks or an unknown tag.
 * Properties reported through OnPPrFinished are applied at once or kept until OnTagEnd, which
 * writes the paragraph mark, closes the span and paragraph, and closes a section when section
 * properties were seen. The nested helper classes reach this handler only through weak references.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.IEndElementHandler;
import com.lanrobex.office.OOXML.IStartElementHandler;
import com.lanrobex.office.OOXML.OOXMLAdvancedTagHandler;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLTagHandler;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.docmodel.ITextLoader;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.properties.SectionProperties;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DocxParagraphHandler extends OOXMLAdvancedTagHandler implements
		DocxPPrHandler.IDocxPPrObserver {

	/**
	 * End handlers for the smartTag, customXml, sdtContent and sdt wrappers, each built once in
	 * the constructor with its wrapper's tag name and installed when that wrapper opens.
	 */
	protected IEndElementHandler _endSmartTagHandler;
	protected IEndElementHandler _endCustomXmlHandler;
	protected IEndElementHandler _endSdtContentHandler;
	protected IEndElementHandler _endSdtHandler;
	/**
	 * Active while a hyperlink is open; its closing tag restores the end handler saved on
	 * m_EndHandlersStack and ends the hyperlink in the document.
	 */
	static class EndHyperlinkHandler implements IEndElementHandler
	{
		WeakReference<DocxParagraphHandler> _parent;
		public EndHyperlinkHandler(DocxParagraphHandler parent)
		{	_parent = new WeakReference<DocxParagraphHandler>(parent);	}
		
		public void handleEndElement(OOXMLParser parser, String tagName)
				throws SAXException {
			DocxParagraphHandler parent = _parent.get();
			tagName = parent.StripTagName(tagName, parser);
			// Only the stripped local name is compared, so the namespace prefix does not matter;
			// any other closing tag at this level raises OOXMLException.
			if (tagName.compareTo("hyperlink") == 0)
			{
				parent.m_EndHandler = parent.m_EndHandlersStack.pop();
				parent._docx.get().endHyperlink();
			}
			else
			{	throw new OOXMLException();	}
			
		}
		
	}

	/**
	 * Active while a fldSimple field is open; its closing tag restores the saved end handler and
	 * closes the field that HandlePContentSecondPart opened.
	 */
	static class EndFldSimpleHandler implements IEndElementHandler
	{
		WeakReference<DocxParagraphHandler> _parent;
		public EndFldSimpleHandler(DocxParagraphHandler parent)
		{	_parent = new WeakReference<DocxParagraphHandler>(parent);	}
		
		public void handleEndElement(OOXMLParser parser, String tagName)
				throws SAXException {
			DocxParagraphHandler parent = _parent.get();
			tagName = parent.StripTagName(tagName, parser);
			if (tagName.compareTo("fldSimple") == 0)
			{
				parent.m_EndHandler = parent.m_EndHandlersStack.pop();
				parent._docx.get().endField();
			}
			else
			{	throw new OOXMLException();	}
			
		}
		
	}
	
	/**
	 * Start handler used inside an sdt element: only sdtContent leads back to paragraph content,
	 * and every other child of sdt is skipped as an unknown tag.
	 */
	static class SdtContentHandler implements IStartElementHandler {

		WeakReference<DocxParagraphHandler> _parent;
		
		public SdtContentHandler(DocxParagraphHandler p) {
			_parent = new WeakReference<DocxParagraphHandler>(p);	}

		public void handleStartElement(OOXMLParser parser, String tagName,
				Attributes attributes) throws SAXException {
			DocxParagraphHandler parent = _parent.get();
			tagName = parent.StripTagName(tagName, parser);
			if (tagName.compareTo("sdtContent") == 0)
			{
				// The sdtContent end handler goes in first, and then PContentHandler takes over so
				// that the sdtContent children are parsed like direct paragraph content.
				parent.setEndTagHandler(parent._endSdtContentHandler);
				parent.setStartTagHandler(parent._PContentHandler);
			}
			else
			{
				parser.StartUnknownTag();
			}
			
		}
		
	}
	protected IStartElementHandler _SdtContentHandler;
	
	/**
	 * Every helper handler is built once here and reused for each paragraph this instance parses,
	 * which is why StartParsingTag has to reset the per-paragraph fields.
	 */
	public DocxParagraphHandler(IDocxDocument docx) {
		super("p");
		_docx = new WeakReference<IDocxDocument>(docx);
		_endSmartTagHandler = new EndTagHandler(this, "smartTag");
		_endCustomXmlHandler = new EndTagHandler(this, "customXml");
		_endSdtContentHandler = new EndTagHandler2(this, "sdtContent");
		_endSdtHandler = new EndTagHandler2(this, "sdt");
		_endFldSimpleHandler = new EndFldSimpleHandler(this);
		_SdtContentHandler = new SdtContentHandler(this);
		_PContentHandler = new PContentHandler(this);
		_endHyperlinkHandler = new EndHyperlinkHandler(this);
		_runHandler = new DocxRunHandler(docx);
		delForTextHandler = new DocxDelForTextHandler(docx);
		insForTextHandler = new DocxInsForTextHandler(docx);
	}

	protected IEndElementHandler _endFldSimpleHandler;
	
	protected EndHyperlinkHandler _endHyperlinkHandler;
	
	/**
	 * Installs the hyperlink end handler before starting the hyperlink, so the matching closing
	 * tag ends it; either id or anchor may be null when its attribute is absent.
	 */
	void HandleHyperlink(OOXMLParser parser, String localName, Attributes attributes) throws SAXException
	{
		setEndTagHandler(_endHyperlinkHandler);
		String prefix = parser.GetNameSpaceByID(-200).getPrefix();
		// The id attribute is looked up under the prefix of namespace -200, while anchor goes
		// through getAttribute.
		String id = attributes.getValue(prefix + "id");
		String anchor = getAttribute(attributes, "anchor", parser);
		_docx.get().startHyperlink(id, anchor);
	}
	
	/**
	 * Two-stage dispatch: run content is tried first, and only tags it does not consume reach
	 * HandlePContentSecondPart.
	 */
	static class PContentHandler implements IStartElementHandler {

		WeakReference<DocxParagraphHandler> _parent;
		
		public PContentHandler(DocxParagraphHandler p) {
			_parent = new WeakReference<DocxParagraphHandler>(p);
		}
		
		public void handleStartElement(OOXMLParser parser, String tagName,
				Attributes attributes) throws SAXException {
			if (_parent.get().HandleContentRunContent(parser, tagName, attributes) == true)
			{
				return;
			}
			_parent.get().HandlePContentSecondPart(parser, tagName, attributes);
		}

	}
	
	protected PContentHandler _PContentHandler;

	
	/**
	 * Handles fldSimple, hyperlink and unknown tags once run content has been ruled out.
	 */
	void HandlePContentSecondPart(OOXMLParser parser, String tagName, Attributes attributes) throws SAXException
	{
		
		String tag = StripTagName(tagName, parser);
		if (tag.compareTo("fldSimple") == 0)
		{	
			// The field is opened, given its instruction text if instr is present, and separated
			// at once, so the element's children become the field result; the end handler later
			// closes it.
			String instr = getAttribute(attributes, "instr", parser);
			_docx.get().startField();
			if (instr != null)
			{	_docx.get().appendFieldFormulaText(instr);	}
			_docx.get().separateField();
			this.setEndTagHandler(_endFldSimpleHandler);
		}
		else if (tag.compareTo("hyperlink") == 0)
		{
			this.HandleHyperlink(parser, tagName, attributes);
		}
		else
		{	parser.StartUnknownTag();	}
	}
	
	/**
	 * Character properties of the paragraph mark taken from pPr; null until OnPPrFinished runs,
	 * and reset at each paragraph start.
	 */
	protected SpanProperties _currentParagraphCharacterProperties;
	/**
	 * Non-null only when the paragraph's pPr carried section properties; OnTagEnd then closes a
	 * section after the paragraph.
	 */
	protected SectionProperties _currentSectionProperties;
	/**
	 * Created the first time a pPr appears in a paragraph and cleared again when the next
	 * paragraph starts.
	 */
	protected DocxPPrHandler m_pPr;
	protected WeakReference<IDocxDocument> _docx;
	
	/**
	 * Short-circuit OR: HandleRunLevelElts runs only when the first part did not consume the tag,
	 * and true means the tag was handled.
	 */
	boolean HandleContentRunContent(OOXMLParser parser, String localName, Attributes attributes) throws SAXException
	{
		return
				HandleContentRunContentFirstpart(parser, localName, attributes) ||
				HandleRunLevelElts(parser, localName, attributes);
	}
	
	/**
	 * r, del and ins are parsed by pushed child handlers. smartTag and customXml only change the
	 * end handler, so their children keep flowing through this same dispatch. sdt also switches
	 * the start handler to SdtContentHandler. It returns false for any other tag.
	 */
	public boolean HandleContentRunContentFirstpart(OOXMLParser parser, String name, Attributes attributes) throws SAXException
	{
		String tag = StripTagName(name, parser);
		boolean result = true;
		if (tag.compareTo("r") == 0)
		{
			StartAndPushHandler(_runHandler, parser, name, attributes);
		}
		else if (tag.compareTo("del") == 0)
		{
			StartAndPushHandler(delForTextHandler, parser, name, attributes);
		}
		else if (tag.compareTo("ins") == 0)
		{
			StartAndPushHandler(insForTextHandler, parser, name, attributes);
		}
		else if (tag.compareTo("smartTag") == 0)
		{
			setEndTagHandler(_endSmartTagHandler);
		}
		else if (tag.compareTo("customXml") == 0)
		{
			setEndTagHandler(_endCustomXmlHandler);
		}
		else if (tag.compareTo("sdt") == 0)
		{
			setEndTagHandler(_endSdtHandler);
			this.setStartTagHandler(_SdtContentHandler);
		}
		else
		{
			result = false;
		}
		
		return result;
	}
	
	protected DocxRunHandler _runHandler;
	protected DocxDelForTextHandler delForTextHandler;
	protected DocxInsForTextHandler insForTextHandler;

	/**
	 * Creates a new handler for each marker element, bound to the current document. The result is
	 * true, and the handler non-null, only for the eight range and bookmark tag names.
	 */
	boolean HandleRunLevelElts(OOXMLParser parser, String name, Attributes attributes) throws SAXException
	{
		boolean result = false;

		String tag = StripTagName(name, parser);
		OOXMLTagHandler handler = null;
		if (tag.compareTo("bookmarkStart") == 0)
		{
			handler = new DocxBookmarkStartHandler(_docx.get());
			result = true;
		}
		else if (tag.compareTo("bookmarkEnd") == 0)
		{
			handler = new DocxBookmarkEndHandler(_docx.get());
			result = true;
		}
		else if (tag.compareTo("commentRangeStart") == 0)
		{
			handler = new DocxCommentStartHandler(_docx.get());
			result = true;
		}
		else if (tag.compareTo("commentRangeEnd") == 0)
		{
			handler = new DocxCommentEndHandler(_docx.get());
			result = true;
		}
		else if (tag.compareTo("moveFromRangeStart") == 0)
		{
			handler = new DocxMoveFromRangeStartHandler(_docx.get());
			result = true;
		}
		else if (tag.compareTo("moveFromRangeEnd") == 0)
		{
			handler = new DocxMoveFromRangeEndHandler(_docx.get());
			result = true;
		}
		else if (tag.compareTo("moveToRangeStart") == 0)
		{
			handler = new DocxMoveToRangeStartHandler(_docx.get());
			result = true;
		}
		else if (tag.compareTo("moveToRangeEnd") == 0)
		{
			handler = new DocxMoveToRangeEndHandler(_docx.get());
			result = true;
		}
		
		if (result)
		{
			StartAndPushHandler(handler, parser, name, attributes);
		}

		return result;
	}
	
	protected IEndElementHandler _endMoveToTagHandler;
	
	/**
	 * Paragraph properties go to the current text loader at once, but span and section properties
	 * are kept because they apply only when the paragraph ends.
	 */
	public void OnPPrFinished(ParagraphProperties paragraphProperties,
			SpanProperties spanProperties, SectionProperties sectionProperties) throws OOXMLException {
		ITextLoader loader = _docx.get().getCurrentTextLoader();
		loader.setParagraphProperties(paragraphProperties);

		_currentParagraphCharacterProperties = spanProperties;
		_currentSectionProperties = sectionProperties;
		
	}

	/**
	 * Order matters: the paragraph mark text, then its span properties, endSpan, endParagraph, and
	 * only after that the optional section close.
	 */
	public void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		ITextLoader loader = _docx.get().getCurrentTextLoader();
		isParagraphDeleted();
			// The paragraph mark is written as a newline inside the open span.
			loader.text("\n");
		
		
		// When pPr gave character properties, they style the span that holds the paragraph mark.
		if (_currentParagraphCharacterProperties != null) {
			loader.setSpanProperties(_currentParagraphCharacterProperties);
		}
		
		loader.endSpan();
		loader.endParagraph();
		// A paragraph without section properties ends here; otherwise it also closes the current
		// section with those properties.
		if (_currentSectionProperties == null) {
			return;
		}
		loader.setSectionProperties(_currentSectionProperties);
		loader.endSection();

	}

	/**
	 * Runs at every paragraph start. It clears the state left by the previous paragraph and
	 * installs a fresh ParagraphHandler, so that children are checked for pPr.
	 */
	public void StartParsingTag(String tag, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(tag, attributes, parser);
		
		m_pPr = null;
		this.m_StartHandler = new ParagraphHandler(this);		
		_currentParagraphCharacterProperties = null;
		_currentSectionProperties = null;
	}
	
	/**
	 * Returns false when there are no paragraph-mark properties or property 131 is absent, and
	 * otherwise returns that property's boolean value.
	 */
	protected boolean isParagraphDeleted() {
		if (_currentParagraphCharacterProperties != null) {
			// property 131: deleted flag of the paragraph mark
			BooleanProperty bprop = (BooleanProperty) (_currentParagraphCharacterProperties
					.getProperty(131));
			if (bprop == null) {
				return false;
			} else {
				boolean deleted = bprop.getBooleanValue();
				return deleted;
			}
		}
		return false;
	}

	/**
	 * Start handler for the direct children of the paragraph. pPr goes to the properties handler
	 * and every other tag is passed to PContentHandler.
	 */
	static class ParagraphHandler implements IStartElementHandler {

		WeakReference<DocxParagraphHandler> _parent;
		
		public ParagraphHandler(DocxParagraphHandler p) {
			_parent = new WeakReference<DocxParagraphHandler>(p);
		}
		
		public void handleStartElement(OOXMLParser parser, String tagName,
				Attributes attributes) throws SAXException {
			DocxParagraphHandler parent = _parent.get();
			String tag = parent.StripTagName(tagName, parser);
			if (tag.compareTo("pPr") == 0)
			{
				// A second pPr in the same paragraph reuses the handler created for the first one.
				if (parent.m_pPr == null) {
					parent.m_pPr = new DocxPPrHandler(parent, parent._docx.get());
				}
				parent.StartAndPushHandler(parent.m_pPr, parser, tagName, attributes);
			}
			else
			{
				parent._PContentHandler.handleStartElement(parser, tagName, attributes);
			}
		}
		
	}
}

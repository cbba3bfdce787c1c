/*
 * Parses one OOXML part over SAX by handing each element to the tag handler on top of a handler
 * stack, while a separate stack records the namespaces declared so far so handlers can resolve
 * prefixes and internal namespace IDs. Parse sets up a reader that is not namespace-aware and
 * registers this object as its content handler. The first start tag creates the root handler
 * through createBaseHandler; every later start, text and end event goes to the handler on top,
 * which may push a child handler through Push. Subtrees that no handler claims are consumed by
 * UnknownHandler, installed by StartUnknownTag, which hands control back when the skipped element
 * closes. While a saver is set through startSaving, it receives every start tag, text run and end
 * tag, and byte progress is reported through PosInputStream.
 */
package com.lanrobex.office.OOXML;

import com.lanrobex.office.OOXML.writers.XMLNamespace;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Stack;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import javax.annotation.Nullable;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public abstract class OOXMLParser extends DefaultHandler {
	/**
	 * Source of IDs for namespaces not listed in the interesting table: it is incremented before
	 * use, so the first unlisted namespace gets 2, the next 3, and the count keeps rising for the
	 * whole life of this parser.
	 */
	private int nameSpaceBaseIndex = 1;

	private static final boolean DEBUG_PARSER = false;
	private static final String FEATURES = "http://xml.org/sax/features/";
	private static final String NS = FEATURES + "namespaces";
	private static final String NS_PREFIXES = FEATURES + "namespace-prefixes";
	/**
	 * The table ends at its first entry with a null name, so this default lists no namespaces, and
	 * any replacement table must end with such an entry for updateNameSpaceID's scan to stop.
	 */
	private static final InterestingNameSpaces DEFAULT_INTERSTING_NS[] = new InterestingNameSpaces[] {
			new InterestingNameSpaces(null, 0)
	};

	protected InterestingNameSpaces[] m_InterestingSpaces = DEFAULT_INTERSTING_NS;
	protected XMLReader parser;
	private IProgressBarInterface progressBar;

	protected int m_UnknownLevel = 0;
	protected ISaver _saver;
	protected Stack<OOXMLTagHandler> handlersStack;
	/**
	 * Holds one node for each element that declared namespaces. Each node also counts the open
	 * nested elements that declared none, so the stack only changes height on elements that carry
	 * declarations.
	 */
	private Stack<OOXMLStackNode> nameSpaceStack = new Stack<OOXMLStackNode>();
	/**
	 * Cache of the namespace last resolved by prefix or ID; it is cleared whenever a node is
	 * pushed or popped so it cannot point outside the current scope.
	 */
	protected OOXMLNameSpace m_LastNameSpace;
	protected long _streamSize;
	/**
	 * Held weakly, so the parser does not keep the consumer alive; getConsumer returns null once
	 * it has been collected.
	 */
	protected WeakReference<Object> _consumer;

	protected Stack<ContentHandler> _stack = new Stack<ContentHandler>();
	
	public OOXMLParser() {
		handlersStack = new Stack<OOXMLTagHandler>();
	}
	
	public OOXMLParser(Object consumer) {
		this();
		_consumer = new WeakReference<Object>(consumer);
	}
	
	/**
	 * A null stream returns at once without touching the progress bar or the reader.
	 */
	public void Parse(InputStream is, IProgressBarInterface pbi) throws Exception {
		if (is == null) {
			return;
		}
		progressBar = pbi;
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser saxParser = factory.newSAXParser();
		parser = saxParser.getXMLReader();
		// With namespace processing off and prefixes on, qName keeps the prefix as written and
		// xmlns attributes stay in the attribute list, which addNameSpaces reads to resolve
		// namespaces here.
		parser.setFeature(NS, false);
		parser.setFeature(NS_PREFIXES, true);
		// A reader that does not support these features throws SAXException; it is swallowed so
		// parsing still goes ahead.
		try {
			parser.setFeature(FEATURES + "external-general-entities", false);
			parser.setFeature(FEATURES + "external-parameter-entities", false);
		} catch (SAXException e) {
			// The parser does not support turning off external entities.
		}
		parser.setContentHandler(this);

		// The wrapper counts the bytes the reader consumes, so the progress bar can follow the
		// position in the stream.
		InputSource source = new InputSource(new PosInputStream(is));
		parser.parse(source);
	}

	public Object getConsumer() {
		if (_consumer != null) {
			return _consumer.get();
		} else {
			return null;
		}
	}

	public abstract OOXMLTagHandler createBaseHandler();

	public abstract OOXMLNameSpace GetMainNameSpace();

	public void Push(OOXMLTagHandler handler) {
		handlersStack.push(handler);
	}

	public OOXMLTagHandler Pop() {
		return handlersStack.pop();
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (progressBar != null)
			progressBar.cancelIfNeeded();

		if (_saver != null) {
			try {
				_saver.saveStartTag(qName, attributes);
			} catch (IOException ioexception) {
				throw new SAXException(ioexception);
			}
		}

		// An empty handler stack means this is the root element. Its declarations are always read,
		// and a root the base handler rejects aborts the parse with OOXMLException.
		if (handlersStack.isEmpty()) {
			addNameSpaces(attributes, true);
			OOXMLTagHandler th = createBaseHandler();

			if (!th.checkTag(qName, this)) {
				throw new OOXMLException();
			}
			th.StartParsingTag(qName, attributes, this);
			Push(th);
		} else {
			OOXMLTagHandler handler = handlersStack.peek();
			// Declarations on nested elements are recorded only when the current handler asks for
			// them; otherwise addNameSpaces just raises the level of the top node.
			addNameSpaces(attributes, handler.expectNameSpaces());
			handler.handleStartElement(this, qName, attributes);
		}
	}

	/*
	 * Если OOXMLTagHandler имеет интерес к неймспейсам которые указаны в теге,
	 * то создаём запись в стэке. Если не имеет - инкреметируем значение которое
	 * указывает на то, сколько раз неймспейс был использован ссылка на
	 * неймспейс определяется по значере 'm_LastNameSpace'
	 */
	private void addNameSpaces(Attributes atts, boolean lookForNamespaces) {
		OOXMLStackNode currentStackNode = null;
	
		if (lookForNamespaces) {
			int len = atts.getLength();
			
			for (int i = 0; i < len; ++i) {
				String attName = atts.getQName(i);
				// "xmlns" alone gives the empty shortcut of the default namespace, "xmlns:w" gives
				// "w", and an attribute such as "xmlnsx" leaves shortcut null and is ignored.
				int xmlnsLen = "xmlns".length();
				
				if (attName.startsWith("xmlns")) {
					String shortcut = null;
					
					if (attName.length() == xmlnsLen) {
						shortcut = ""; //$NON-NLS-1$
					} else
					if (attName.length() > xmlnsLen && attName.charAt(xmlnsLen) == ':') {
						shortcut = attName.substring(xmlnsLen + 1);
					}

					if (shortcut != null) {
						// The node is created only on the first declaration found, so an element
						// without declarations pushes nothing.
						if (currentStackNode == null) {
							currentStackNode = new OOXMLStackNode();
						}
						OOXMLNameSpace nameSpace =  new OOXMLNameSpace();
						nameSpace.m_fullName = atts.getValue(i);
						// Map the strict DrawingML namespace to the transitional one.
						if (nameSpace.m_fullName.equals("http://purl.oclc.org/ooxml/drawingml/main")) {
							nameSpace.m_fullName = "http://schemas.openxmlformats.org/drawingml/2006/main";
						}

						nameSpace.setShortcut(shortcut);
						currentStackNode.addNameSpace(nameSpace);
						updateNameSpaceID(nameSpace);
					}
				}
			}

		}

		/*
		 * Если для текущего тега были объявлены неймспейсы, то создаём новую
		 * запись в стеке, иначе получаем TOS (Top-Of-Stack) - его уровень
		 * вложенности (или 1, если стэк пуст) и увеличиваем значение для этого
		 * уровня (если стэк пуст, добавляем первый элемент).
		 * 
		 * Очищаем ссылку на последний использованный неймспейс, т.к. она могла
		 * быть обновлена для классов которые не имеются в списке
		 * "InterestingNameSpaces"
		 */
		if (currentStackNode != null) {
			nameSpaceStack.push(currentStackNode);
			m_LastNameSpace = null;
		}
		else
		{
			if (nameSpaceStack.isEmpty())
			{
				currentStackNode = new OOXMLStackNode();
				nameSpaceStack.push(currentStackNode);
				m_LastNameSpace = null;
			}
			else
			{
				OOXMLStackNode stackHead = nameSpaceStack.peek();
				stackHead.incrementLevel();
			}
		}

	}

	/**
	 * Scans the interesting table up to its null-named entry for an exact URI match. For example,
	 * with the table {W, 1}, {null, 0}, a declaration of W gets ID 1, while the first other URI
	 * gets 2 from nameSpaceBaseIndex.
	 */
	private void updateNameSpaceID(OOXMLNameSpace aNewSpace) {
		InterestingNameSpaces[] interstingNameSpacesTable = getInterestingNameSpaces();
		for (int i = 0; interstingNameSpacesTable[i].m_NameSpace != null; ++i) {
			InterestingNameSpaces ns = interstingNameSpacesTable[i];
			if (aNewSpace.m_fullName.compareTo(ns.m_NameSpace) == 0) {
				aNewSpace.m_InternalID = ns.m_ID;
				return;
			}
		}
		this.nameSpaceBaseIndex++;
		aNewSpace.m_InternalID = this.nameSpaceBaseIndex;
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (_saver != null) {
			try {
				_saver.saveText(ch, start, length);
			} catch (IOException ioexception) {
				throw new SAXException(ioexception);
			}
		}
		// The handler on top receives the text after the saver has recorded it.
		handlersStack.peek().CharactersHandler(this, ch, start, length);
	}

	/**
	 * Receives a copy of the event stream while recording is on; markCurrentPosition is called
	 * once when recording starts.
	 */
	public interface ISaver {
		byte START_TAG = 0;
		byte END_TAG = 1;
		byte TEXT = 2;
		byte ATT_VALUE = 3;
		byte END_ATT_VALUE = 4;

		void saveStartTag(String name, Attributes attributes) throws IOException;

		void saveText(char[] ac, int i, int j) throws IOException;

		void saveEndTag(String name) throws IOException;

		void markCurrentPosition() throws IOException;

		int getCurrentPosition() throws IOException;

		long getLastMarkedPosition();
	}

	/**
	 * Consumes a subtree nobody handles. _level starts at 1 for the skipped element, whose start
	 * tag the outer parser already processed, namespaces included. For <x><y/></x>, y's start
	 * raises it to 2, y's end lowers it to 1, and x's end brings it to 0. Control then returns to
	 * the outer parser, and removeNameSpaces balances the namespace entry made for x. Nested
	 * elements inside the subtree never touch the namespace stack, and no tag handler sees the
	 * skipped element's end tag.
	 */
	protected class UnknownHandler extends DefaultHandler {

		protected int _level = 1;

		public void characters(char ac[], int i, int j) throws SAXException {

			if (_saver != null) {
				try {
					_saver.saveText(ac, i, j);
				} catch (IOException ioexception) {
					throw new SAXException(ioexception);
				}
			}
		}

		public void endElement(String uri, String localName, String qName)
				throws SAXException {

			if (_saver != null) {
				try {
					_saver.saveEndTag(qName);

				} catch (IOException ioexception) {
					throw new SAXException(ioexception);
				}
			}

			_level--;
			if (_level == 0) {
				// Unknown tag ended, return control to the parser.
				parser.setContentHandler(OOXMLParser.this);
				removeNameSpaces();
			}
		}

		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {

			if (_saver != null) {
				try {
					_saver.saveStartTag(qName, attributes);
				} catch (IOException ioexception) {
					throw new SAXException(ioexception);
				}
			}

			_level++;
			if (progressBar != null)
				progressBar.cancelIfNeeded();

		}
	}

	public InterestingNameSpaces[] getInterestingNameSpaces() {
		return m_InterestingSpaces;
	}

	/**
	 * Unlike handlersStack.peek, this returns null on an empty stack instead of throwing.
	 */
	public OOXMLTagHandler getHandler() {

		OOXMLTagHandler handler = null;

		if (handlersStack.isEmpty()) {
			return handler;
		}

		handler = handlersStack.peek();

		return handler;
	}

	public void endElement2(String uri, String localName, String qName)
			throws SAXException {
	}

	/**
	 * Вызывается при закрывающем тегу.
	 */
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		OOXMLTagHandler handler = handlersStack.peek();
		
		// The handler runs before the namespaces are removed, so it can still resolve prefixes
		// declared on the closing element; the saver records the end tag last.
		handler.handleEndElement(this, qName);
		removeNameSpaces();
		
		if (_saver != null) {
			try {
				_saver.saveEndTag(qName);
			} catch (IOException ioexception) {
				throw new SAXException(ioexception);
			}
		}
	}
	

	/**
	 * A level of zero means no nested element without declarations is still open, so this end tag
	 * belongs to the element that pushed the node and the node is popped. For <a
	 * xmlns:w=".."><b/></a>, b's start raises the level and b's end lowers it, and then a's end
	 * pops the node.
	 */
	private void removeNameSpaces()
	{
		OOXMLStackNode stackHead = nameSpaceStack.peek();
		if (stackHead.getLevel() == 0) {
			nameSpaceStack.pop();
			m_LastNameSpace = null;
		} else {
			stackHead.decrementLevel();
		}
	}

	/**
	 * Counts the bytes read and skipped, and reports the position against _streamSize after every
	 * read, including one that hits end of stream.
	 */
	private class PosInputStream extends InputStream {
		private InputStream is;
		private long pos;
		private long markedPos;

		public PosInputStream(InputStream is) {
			this.is = is;
		}

		public int available() throws IOException {
			return is.available();
		}

		public void close() throws IOException {
			is.close();
		}

		/**
		 * The marked position is kept only when the wrapped stream supports marks, which keeps
		 * reset consistent with the stream it wraps.
		 */
		public void mark(int readlimit) {
			is.mark(readlimit);
			if (is.markSupported()) {
				markedPos = pos;
			}
		}

		public boolean markSupported() {
			return is.markSupported();
		}

		protected void notifyProgressBar() {
			if(progressBar != null) {
				progressBar.notifyObserver(pos, _streamSize);
			}
		}

		public int read() throws IOException {
			int res = is.read();
			if(res != -1) {
				pos++;
			}
			
			notifyProgressBar();
			return res;
		}

		public int read(byte[] b) throws IOException {
			return read(b, 0, b.length);
		}

		public int read(byte[] b, int offset, int length) throws IOException {
			int res = is.read(b, offset, length);
			if(res != -1) {
				pos += res;
			}

			notifyProgressBar();
			return res;
		}

		public synchronized void reset() throws IOException {
			is.reset();
			pos = markedPos;
		}

		public long skip(long byteCount) throws IOException {
			long res =  is.skip(byteCount);
			pos += res;
			return res;
		}
	}

	/*
	 * Ищет неймспейс с данным внутренним ID: сначала проверяется последний
	 * найденный неймспейс, затем все записи стэка неймспейсов.
	 */
	public OOXMLNameSpace GetNameSpaceByID(int aID) {

		if (m_LastNameSpace != null) {
			if (m_LastNameSpace.m_InternalID == aID) {
				return m_LastNameSpace;
			}
		}

		// The stack iterator runs from the bottom up, so the ID lookup returns the outermost
		// match, while getNameSpace searches from the innermost node outward.
		Iterator<OOXMLStackNode> iterator = nameSpaceStack.iterator();
		while (iterator.hasNext()) {
			OOXMLStackNode element = iterator.next();
			OOXMLNameSpace nameSpace = element.getNameSpaceByID(aID);

			if (nameSpace != null)
			{
				m_LastNameSpace = nameSpace;
				return nameSpace;
			}
		}

		return null;
	}

	/*
	 * Сначала ищем последнее двоеточие в имени - если его нет в имени тэга, то
	 * возвращаем неймспейс по умолчанию, если оно есть - считаем его индекс
	 * 'index' и обрезаем все символы после него. После чего выполняем поиск
	 * префикса в списке неймспейсов по построчному сравнению
	 * (ns.getPrefix().compareTo(prefix)). Если найдено, то возвращаем
	 * неймспейс, иначе возвращаем null.
	 */
	public OOXMLNameSpace getNameSpace(String tagName) {
		int index = tagName.lastIndexOf(':');

		if (index == -1) {
			return GetDefaultNameSpace();
		}
		// The prefix keeps its colon, e.g. "w:p" gives "w:". With lastIndexOf, "a:b:c" gives
		// "a:b:". The scan runs innermost first, so an inner declaration of a prefix hides an
		// outer one.
		String prefix = tagName.substring(0, index + 1);

		if ((m_LastNameSpace != null)
				&& (m_LastNameSpace.getPrefix().compareTo(prefix) == 0)) {
			return m_LastNameSpace;
		}
		
		ListIterator<OOXMLStackNode> iterator = nameSpaceStack.listIterator(nameSpaceStack.size());
		while (iterator.hasPrevious()) {
			OOXMLStackNode element = iterator.previous();

			Iterator<OOXMLNameSpace> nameSpacesIterator = element.nameSpaces.iterator();
			while (nameSpacesIterator.hasNext()) {
				OOXMLNameSpace ns = nameSpacesIterator.next();
				if (ns.getPrefix().compareTo(prefix) == 0) {
					m_LastNameSpace = ns;
					return ns;
				}
			}
		}

		return null;
	}

	@Nullable
	public OOXMLNameSpace GetDefaultNameSpace() {
		// The stack is searched from the bottom up, so the outermost default declaration wins; the
		// result is null when no element declared one.
		Enumeration<OOXMLStackNode> elements = nameSpaceStack.elements();
		while (elements.hasMoreElements()) {
			OOXMLStackNode element = elements.nextElement();
			OOXMLNameSpace defaultNameSpace = element.getDefaultNameSpace();
			
			if (defaultNameSpace != null) {
				return defaultNameSpace;
			}
		}
		return null;
	}

	/**
	 * IDs are assigned when a namespace is declared, so a new table only affects declarations
	 * parsed after this call.
	 */
	public void SetInterestingNameSpaces(
			InterestingNameSpaces aInterestingSpaces[]) {
		m_InterestingSpaces = aInterestingSpaces;
	}

	/**
	 * Meant to be called while a handler processes a start tag. The reader then sends that
	 * element's children and its end tag to the new UnknownHandler.
	 */
	public void StartUnknownTag() {
		parser.setContentHandler(new UnknownHandler());
	}

	/**
	 * A null saver is ignored and any current saver stays in place. The saver is installed after
	 * startElement has already saved the current start tag, so a saver set from a handler's start
	 * callback first records that element's children.
	 */
	public void startSaving(ISaver saver) throws IOException {
		if (saver != null) {
			_saver = saver;
			_saver.markCurrentPosition();
		}
	}

	public void stopSaving() {
		_saver = null;
	}

	/**
	 * Reads declarations straight from the attributes, independent of the namespace stack and
	 * without mapping the strict DrawingML URI. For example, "xmlns:w" gives ("w", uri) and
	 * "xmlns" gives ("", uri), while "xmlnsx" is skipped.
	 */
	public static LinkedList<XMLNamespace> extractNamespaces(Attributes attributes) {
		LinkedList<XMLNamespace> namespaces = new LinkedList<XMLNamespace>();
		int xmlnsLength = "xmlns".length();
		for (int i = 0; i < attributes.getLength(); i++) {
			String attName = attributes.getQName(i);
			if (attName.startsWith("xmlns")) {
				String shortcut = "";
				if (attName.length() > xmlnsLength) {
					if (attName.charAt(xmlnsLength) != ':') {
						continue;
					}
					shortcut = attName.substring(xmlnsLength+1);
				}
				XMLNamespace nameSpace = new XMLNamespace(shortcut, attributes.getValue(i));
				namespaces.add(nameSpace);
			}
		}
		return namespaces;
	}

}

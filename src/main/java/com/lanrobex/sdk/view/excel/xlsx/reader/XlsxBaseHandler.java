/*
 * Base SAX content handler that reads one XML part of a zip package. parse resets the state and
 * calls openZipEntry, which a subclass overrides to open an entry in the MSZipFile. It then builds
 * a namespace-aware parser and feeds it the MSZipFile itself as the byte stream. Element events
 * keep a stack of open tag names and pass each element to the overridable HandleElementStart and
 * HandleElementEnd, and text is collected into m_value only while m_addValue is true. The handler
 * also acts as the zip's progress handler, forwarding values to a parent XlsxParser within the
 * range from m_pStart to m_pEnd.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

import java.io.IOException;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class XlsxBaseHandler implements ContentHandler, MSZipFile.ProgressHandler
{
    /**
     * Stack of open elements, innermost last. An element is pushed before HandleElementStart and
     * popped after HandleElementEnd, so both hooks see the current element on top.
     */
    protected ArrayList<TagElement>    m_tags;
    protected boolean                  m_addValue;
    /**
     * Text collected for the current element, or null; SAX may deliver one text node in several
     * characters calls, so the pieces are appended.
     */
    protected String                   m_value;
    protected boolean                  m_bEnd;
    /**
     * Parse status: element events set EBadTag or EBadXml, a later error overwrites an earlier
     * one, and parse succeeds only while it stays ErrNone.
     */
    public EParseErr                   m_err;
    protected SAXParser                m_saxParser;
    protected XMLReader                m_parser;
    protected MSZipFile                m_zip;
    protected XlsxTagNameHash          m_hash;
    /**
     * The parent is held weakly, so this handler does not keep it reachable.
     */
    protected WeakReference<XlsxParser> m_parent;
    protected int                      m_pStart;
    protected int                      m_pEnd;    
    
    public XlsxBaseHandler()
    {
        m_tags = new ArrayList<TagElement>();
        m_value = null;
        m_addValue = false;
        m_bEnd = false;
        m_err = EParseErr.ErrNone;
        m_saxParser = null;
        m_parser = null;
        m_zip = null;
        m_hash = null;
        m_parent = null;
        m_pStart = 0;
        m_pEnd = 0;
    }
    
    protected void addToValue(char[] ch_B, int ch_Start, int len)
    {
    	String s = new String(ch_B, ch_Start, len);
    	if(m_value != null)
    	m_value = m_value.concat(s);
    	else 
    		m_value = new String(s);
    }
    
    protected TagElement getLastTag()
    {
        int idx = m_tags.size() - 1;
        TagElement item = null;
        if (idx >= 0)
        	item = m_tags.get(idx);
        return item;
    }

    /**
     * Sets the range width relative to m_pStart. With m_pStart 2000, maxVal 3000 gives m_pEnd
     * 5000, while 9000 gives 11000, which is capped to 10000. A width of zero or less leaves an
     * empty range, which stops MSZipFile progress updates.
     */
    public void setRange(int maxVal)
    {
        if (maxVal <= 0) m_pEnd = m_pStart;
        else m_pEnd = m_pStart + maxVal;
        if (m_pEnd > 10000) m_pEnd = 10000;
    }

    /**
     * Both progress calls pass through to the parent when one is set; without a parent,
     * getProgress returns 0 and setProgress does nothing.
     */
    public int getProgress()
    {
        int res = 0;
        if (m_parent != null)
        {
            res = m_parent.get().getProgress();
        }
        return res;
    }
    
    public void setProgress(int val)
    {
        if (m_parent != null)
        {
            m_parent.get().setProgress(val);
        }
    }

    public int getRangeStart() { return m_pStart; }
    public int getRangeEnd() { return m_pEnd; }
    
    /**
     * Hooks for subclasses: returning false sets EBadTag, but parsing goes on, and the base
     * versions accept every element.
     */
    protected boolean HandleElementEnd(String namespaceURI, String elemName)
    {
        return true;
    }
    
    protected boolean HandleElementStart(String namespaceURI, String elemName, Attributes atts)
    {
        return true;
    }
    
    /**
     * Subclasses open their XML part in m_zip here and return true; the base returns false, so
     * parse stops before building a parser.
     */
    protected boolean openZipEntry()
    {
        return false;
    }

    /**
     * Returns true only when the entry opened, the parser was built, parsing ended without an
     * exception and no element event set an error. On every path after parsing starts, the entry
     * stream is closed and the progress handler is detached from the zip.
     */
    public boolean parse(MSZipFile zip)
    {
        boolean res = false;
        
        m_value = null;
        m_addValue = false;
        m_bEnd = false;
        m_err = EParseErr.ErrNone;
        
        m_zip = zip;
        res = openZipEntry();

        if (res)
        {
            // The tag-name table is rebuilt on each parse before any element is pushed, since
            // pushName takes its elements from it.
            m_hash = new XlsxTagNameHash();
            m_hash.init();
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // tags are matched by their local names
            spf.setNamespaceAware(true);
            try
            {
                m_saxParser = spf.newSAXParser();
            } 
            catch (ParserConfigurationException e)
            {
                e.printStackTrace();
                return false;
            }
            catch (org.xml.sax.SAXException e)
            {
                e.printStackTrace();
                return false;
            }
            try
            {
                m_parser = m_saxParser.getXMLReader();
            } 
            catch (org.xml.sax.SAXException e)
            {
                e.printStackTrace();
                return false;
            } 
            m_parser.setContentHandler(this);
            // External entities resolve to empty content so nothing outside the package is read
            m_parser.setEntityResolver(new EntityResolver()
            {
                public InputSource resolveEntity(String publicId, String systemId)
                {
                    return new InputSource(new StringReader(""));
                }
            });
            // Registered before parsing, so reads from the zip during the parse report progress
            // through this handler.
            m_zip.setProgressHandler(this);
            
            InputSource saxinput = new InputSource(m_zip);
            try
            {
                m_parser.parse(saxinput);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                m_zip.closeStream();
                m_zip.setProgressHandler(null);
                return false;
            }
            catch (org.xml.sax.SAXException e)
            {
                e.printStackTrace();
                m_zip.closeStream();
                m_zip.setProgressHandler(null);
                return false;
            }
            m_zip.closeStream();
            m_zip.setProgressHandler(null);
            res = (m_err == EParseErr.ErrNone);            
        }
        return res;
    }

    protected boolean popName()
    {
        boolean res = false;
        int idx = m_tags.size() -1;
        if (idx >= 0)
        {
            m_tags.remove(idx);
            res = true;
        }
        return res;
    }

    /**
     * Pushes the element m_hash gives back for the name; a null name is not pushed.
     */
    protected void pushName(String uri)
    {
        if (uri != null)
        {
            TagElement item = m_hash.save(uri);
            m_tags.add(item);        
        }
    }
    
    protected void resetValue()
    {
        m_value = null;
    }

    /**
     * Keeps the current range width but moves its start to the parent's present progress. After
     * setRange(3000) from start 0, a parent at 4000 gives 4000 to 7000, so setRange must come
     * first for the width to carry over.
     */
    public void setParent(XlsxParser parent)
    {
        m_parent = new WeakReference<XlsxParser>(parent);
        if (m_parent != null)
        {
            int vRange = m_pEnd - m_pStart;
            m_pStart = m_parent.get().getProgress();
            setRange(vRange);
        }
    }

    public void setDocumentLocator(Locator locator)
    {
    }

    public void startDocument() throws SAXException
    {
    }

    public void endDocument() throws SAXException
    {
        m_bEnd = true;
    }

    public void startPrefixMapping(String prefix, String uri) throws SAXException
    {
    }

    public void endPrefixMapping(String prefix) throws SAXException
    {
    }

    /**
     * The local name is used, with qName as the fallback when it is null, and it is pushed before
     * the hook runs.
     */
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException
    {
        String atributeHolder = localName;
        
        if(atributeHolder == null)
        	atributeHolder = qName;
        
        pushName(atributeHolder);
        if (!HandleElementStart(namespaceURI, atributeHolder, atts))
        {
            m_err = EParseErr.EBadTag;
        }
    }

    /**
     * The closing name must match the top of the stack; the hook then runs and the element is
     * popped. A mismatch or an empty stack sets EBadXml and leaves the stack unchanged.
     */
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException
    {
        String atributeHolder = localName;
        
        if(atributeHolder == null)
        	atributeHolder = qName;
        
    	TagElement tagelement = getLastTag();
        if(tagelement != null && tagelement.sameAs(atributeHolder))
        {
            if (!HandleElementEnd(namespaceURI, atributeHolder))
            {
                m_err = EParseErr.EBadTag;
            }
            popName();
        }
        else {
            m_err = EParseErr.EBadXml;
        }
    }

    /**
     * Text is kept only while m_addValue is true; parse resets it to false, so something must set
     * it before text is collected.
     */
    public void characters(char[] ch, int start, int length) throws SAXException
    {
        if (m_addValue)
        {
            addToValue(ch, start, length);
        }
    }

    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException
    {
    }

    public void processingInstruction(String target, String data) throws SAXException
    {
    }

    public void skippedEntity(String name) throws SAXException
    {
    }
}

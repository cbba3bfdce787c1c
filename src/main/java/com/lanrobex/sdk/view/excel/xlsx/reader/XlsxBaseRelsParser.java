/*
 * Reads a relationships part and builds a lookup from relationship id to target path. Each
 * Relationship element with both Id and Target attributes becomes a RelsWorkbook, whose target is
 * resolved against m_basePath, and is inserted into m_arrTmp in id order. When the document ends,
 * prepareRels copies ids and targets into the parallel lists m_arrID and m_arrStr and drops the
 * temporary list, and getByRef then binary-searches m_arrID. setBasePath must be called before
 * parse, because targets are resolved as elements are read.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XlsxBaseRelsParser extends XlsxBaseHandler
{
    /**
     * Number of valid entries in m_arrID and m_arrStr; getByRef searches only when it is above 0.
     */
    protected int                     m_count;
    protected ArrayList<String>       m_arrID;
    protected ArrayList<String>       m_arrStr;
    protected ArrayList<RelsWorkbook> m_arrTmp;
    protected String                  m_basePath;

    public XlsxBaseRelsParser()
    {
        m_arrID = null;
        m_arrStr = null;
        m_arrTmp = null;
    }
    
    /**
     * Inserts after every record whose id compares equal or smaller, so the list stays sorted and
     * duplicate ids keep document order. Ids compare with String.compareTo, so rId10 sorts before
     * rId2, the same order getByRef searches in.
     */
    protected void add(RelsWorkbook tok)
    {
        if (m_arrTmp == null)
        {
            m_arrTmp = new ArrayList<RelsWorkbook>();
        }
        int size = m_arrTmp.size();
        int pos = 0;
        while (pos < size && tok.cmp(m_arrTmp.get(pos)) >= 0)
          ++pos;
        m_arrTmp.add(pos, tok);
    }
    
    protected void freeRels()
    {
        if (m_arrTmp != null)
        {
        	m_arrTmp.clear();
        	m_arrTmp = null;
        }
    }

    /**
     * Returns the target whose id equals the argument, or null. Example with ids rId1, rId2, rId3
     * and argument rId3: the first probe at index 1 moves imin to 1. The next probe is index 1
     * again with half-width 0, so the loop stops, and the final check tries imin 1, then imax 2,
     * which matches.
     */
    String getByRef(String ref)
    {
        String res = null;
        if (ref != null && m_count > 0)
        {
            int imax, imin = 0, idx, imid;
            boolean bFound = false;
            imax = (m_count - 1);
            do {
                imid = (imax - imin) / 2;
                idx = imin + imid;
                String s = m_arrID.get(idx);
                int resStr = s.compareTo(ref);
                if (resStr == 0)
                {
                    bFound = true;
                    break;
                }
                else if (resStr < 0)
                {
                    imin = idx;
                }
                else
                    imax = idx;
            }
            while (imid > 0);
            
            if (!bFound)
            {
                if (imax - imin <= 1)
                {
                    idx = imin;
                    if (m_arrID.get(idx).compareTo(ref) != 0)
                    {
                        idx = imax;
                        if (m_arrID.get(idx).compareTo(ref) != 0)
                        {
                            idx = -1;
                        }                        
                    }
                }
            }
            if (idx >= 0)
            {
                res = m_arrStr.get(idx);
            }
        }
        return res;
    }

    protected boolean HandleElementEnd(String namespaceURI, String elemName)
    {
        return true;
    }

    protected boolean HandleElementStart(String namespaceURI, String elemName, Attributes atts)
    {
        boolean res = true;
        if (atts != null)
        {
            TagElement last = this.getLastTag();
            // getLastTag is the element just pushed by startElement, so only Relationship elements
            // are read; one missing Id or Target is skipped without error.
            if((last.name.compareTo("Relationship") == 0))
            {
                String id = null, ref = null;
                
                int idx = atts.getIndex("Id");
                if (-1 != idx)
                {
                    id = atts.getValue(idx);
                    idx = atts.getIndex("Target");
                    if(-1 != idx)
                    	ref = atts.getValue(idx);
                    if(id != null && ref != null)
                    {
                        RelsWorkbook tok = new RelsWorkbook();
                        tok.setId(id);
                        tok.setRef(ref, m_basePath);
                        this.add(tok);
                        res = true;
                    }
                }
            }
        }
        return res;
    }

    /**
     * When no relationships were read, m_count becomes 0 and earlier lists are left as they are,
     * which getByRef then ignores.
     */
    protected void prepareRels()
    {
        if (m_arrTmp != null && m_arrTmp.size() != 0)
        {
            m_arrID = new ArrayList<String>();
            m_arrStr = new ArrayList<String>();

            int len = m_arrTmp.size();
            
            for (int i = 0; i < len; ++i)
            {
                RelsWorkbook tok = m_arrTmp.get(i);
                m_arrID.add(tok.id);
                m_arrStr.add(tok.ref);
            }
            m_count = len;
        }
        else
        {
        	m_count = 0;
        }
        freeRels();
    }

    protected void setBasePath(String _basePath)
    {
        m_basePath = null;
        if (_basePath != null)
        {
            m_basePath = new String(_basePath);
        }
    }

    /**
     * getByRef lookups work only after this runs at the end of the parse.
     */
    public void endDocument() throws SAXException
    {
        m_bEnd = true;
        prepareRels();
    }

}

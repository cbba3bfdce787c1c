/*
 * Reads the rels part of one worksheet, mapping relationship ids to targets that resolve against
 * the sheet's folder, and remembers the first comments relationship. XlsxParser uses it to find a
 * sheet's drawing parts by id and its comments part through getCommentsPath.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

import org.xml.sax.Attributes;

public class XlsxSheetRelsParser extends XlsxBaseRelsParser {
    protected String        m_commentsID;   //comments parser ID
    protected String        m_path;         //path   
    
    /**
     * The base path is the folder of the sheet part with its trailing slash, so
     * "xl/worksheets/sheet1.xml" gives "xl/worksheets/". When the path has no slash, or its last
     * slash is the first character, no base path is set.
     */
    public XlsxSheetRelsParser(String path) {
        super();
        
        m_commentsID = null;
        m_path = new String(path);

        if (m_path != null)
        {
        int index = m_path.length();
        
            if (index > 0)
            {
                for (index--; index >= 0; index--)    
                {
                    char ch = m_path.charAt(index);            
                    if ('/' == ch)
                    {
                        break;
                    }
                } //for

                if (index > 0)
                    setBasePath(m_path.substring(0, index+1));
                } // if
            } // if        
        }    // Построение.    

    /**
     * Returns true for every element. Only a Relationship element with Id, Target and Type
     * attributes adds an entry, and the target is stored together with the base path. Only the
     * first relationship whose Type equals the comments type sets m_commentsID; later comments
     * relationships are still stored but not chosen.
     */
    protected boolean HandleElementStart(String uri, String tag, Attributes attributes)    {
        boolean flag = false;

        if (attributes != null)
        {
            if (this.getLastTag().name.compareTo("Relationship") == 0)
            {
                int index = attributes.getIndex("Id");

                if (-1 != index)
                {
                    String id = attributes.getValue(index);

                    index = attributes.getIndex("Target");

                    if (-1 != index)
                    {
                        String ref = attributes.getValue(index);
                        
                        index = attributes.getIndex("Type");

                        if (-1 != index)
                        {
                            String Type = attributes.getValue(index);

                            if ((id != null) && (ref != null))
                            {
                                //is it comments link ?
                                if ((m_commentsID == null) && (Type != null)&&(Type.compareTo("http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments") == 0))
                                {
                                    m_commentsID = new String(id);
                                } // if
                                RelsWorkbook newRel = new RelsWorkbook();

                                newRel.setId(id);
                                newRel.setRef(ref, m_basePath);
                                this.add(newRel);
                                flag = true;
                            } //if
                            else 
                            {
                                flag = true;
                            } //else
                        } //if
                        else 
                        {
                            flag = true;
                        } //else
                    } //if
                    else 
                    {
                        flag = true;
                    } //else
                } //if
                else 
                {
                    flag = true;
                } //else
            } //if
            else 
            {
                flag = true;
            } //else
        } // if
        else 
        {
            flag = true;
        } //else

        return flag;
    } //HandleElementStart

    /**
     * Builds the rels entry name by putting "_rels/" before the sheet's file name and ".rels"
     * after it, so "xl/worksheets/sheet1.xml" opens "xl/worksheets/_rels/sheet1.xml.rels". A path
     * with no slash, or only a leading one, opens "_rels/" plus the whole path plus ".rels". An
     * empty path opens nothing and returns false.
     */
    protected boolean openZipEntry() {
        boolean flag = false;

        if (m_zip != null && m_path != null) {
            int len = m_path.length();
            
            if (len > 0) {
                int i, index;
                String path; 
                String sheetName = new String();
                
                for(index = 0, i = len-1; i >= 0; i--) {
                    char ch = m_path.charAt(i);            
                    if ('/' == ch) {
                        index = i;
                        break;
                    } // if
                } // for
                
                if(index <= 0) {
                    sheetName = new String(m_path);
                    path = new String();
                } // if
                else {
                    path = m_path.substring(0, index+1);
                    sheetName = m_path.substring(index+1);
                } // else
                
                path = path.concat("_rels/").concat(sheetName.concat(".rels"));
                
                flag = m_zip.openStream(path);
            } // if
        } // if
        
        return flag;
    } // openZipEntry

    /**
     * Returns null when the rels hold no comments relationship or its id does not resolve.
     */
    public String getCommentsPath() {
        String path = null;
        
        if (m_commentsID != null) {
            path = this.getByRef(m_commentsID);
        } // if
        
        return path;
    } // getCommentsPath
} // XlsxSheetRelsParser

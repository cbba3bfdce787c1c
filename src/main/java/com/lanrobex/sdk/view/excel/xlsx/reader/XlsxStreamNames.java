/*
 * Reads the package-level "_rels/.rels" and keeps the target of the officeDocument relationship as
 * the workbook part path. The other getters derive the workbook's rels entry and folder from that
 * path, and XlsxParser reads them to locate everything else.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

import org.xml.sax.Attributes;

public class XlsxStreamNames extends XlsxBaseRelsParser {
    protected String m_workbook;        //workbook path

    /**
     * Returns true for every element. Any Type ending in "/relationships/officeDocument" matches.
     * A leading slash is stripped, so "/xl/workbook.xml" becomes "xl/workbook.xml", and a later
     * match replaces an earlier one.
     */
    protected boolean HandleElementStart(String uri, String tag, Attributes attributes)    {
        boolean flag = true;

        if ((attributes!=null)&&(this.getLastTag().name.compareTo("Relationship") == 0))
        {
            int index = attributes.getIndex("Id");

            if (-1 != index)
            {
                String id = attributes.getValue(index);

                index = attributes.getIndex("Type");

                if (-1 != index)
                {
                    String type = attributes.getValue(index);

                    if ((type!=null) && 
                            ( type.endsWith("/relationships/officeDocument"))){
                        flag = true;
                        index = attributes.getIndex("Target");

                        if (-1 != index)
                        {
                            String target = attributes.getValue(index);

                            if ((id != null) && (target != null) && flag)
                            {
                                if (target.startsWith("/",0))
                                {
                                    target = target.substring(1);
                                } //IF

                                m_workbook = new String(target);
                            } // if
                        } // if
                    } // if
                } // if
            } // if
        } // if
        
        return flag;
    } //HandleElementStart

    protected boolean openZipEntry() {
        boolean flag = false;
        
        if (m_zip!=null) {
            flag = m_zip.openStream("_rels/.rels");
        }
        return flag;
    }
    
    /* interface */
    public String  getWorkbook() {
        return m_workbook;
    }

    /**
     * Puts "_rels/" before the file name and ".rels" after it, so "xl/workbook.xml" gives
     * "xl/_rels/workbook.xml.rels". It returns null when the path is unset or has no slash.
     */
    public String  getWorkbookRels() {
        String path = null;

        if (m_workbook != null)
        {
            int index = m_workbook.lastIndexOf("/");

            if (index >=0)
            {
                StringBuffer strBuffer = new StringBuffer(m_workbook.substring(0,index+1));

                String workbook = m_workbook.substring(index+1);

                strBuffer.append("_rels/");
                strBuffer.append(workbook);
                strBuffer.append(".rels");

                path = strBuffer.toString();
            }
        }

        return path;
    } //getWorkbookRels

    /**
     * Returns the folder with its trailing slash, for example "xl/". It returns null when the
     * workbook path is unset, has no slash, or has its last slash at position 0.
     */
    public String  getWorkbookRoot()    {
        String path = null;

        if (m_workbook != null)
        {
            int index = m_workbook.lastIndexOf("/");
            if (index > 0)
            {
                path = m_workbook.substring(0,index+1);
            } //if
        } //if

        return path;
    } //getWorkbookRoot
} // XlsxStreamNames

/*
 * Models one table cell. The rowSpan, gridSpan, hMerge and vMerge attributes have defaults of 1,
 * 1, false and false, and there are three optional children: the text body, the cell properties
 * and the extension list. readAttributes overwrites a default only when its attribute is present.
 * childElement creates, stores and returns the handler for a known name and throws otherwise.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TableCell extends ElementHandler
{
    // Attributes
  
    public int rowSpan = 1;
    public int gridSpan = 1;
    public boolean hMerge = false;
    public boolean vMerge = false;
    
    // Elements
  
    public TextBody textBody;
    public TableCellProperties cellProperties;
    public ExtensionList2 extensionList;
    
    public TableCell()
    {
    }

    @Override
    public final void readAttributes(Attributes attributes)
    {
      String rowSpanAttr = attributes.getValue("rowSpan");
      if (rowSpanAttr != null)
      {
    	  // Integer.parseInt applies no range check, so "0" or "-1" is stored as is, while a
    	  // non-integer value throws NumberFormatException. For example, rowSpan="3" gives 3, and
    	  // an absent gridSpan keeps 1.
    	  rowSpan = Integer.parseInt(rowSpanAttr);
      }
      String gridSpanAttr = attributes.getValue("gridSpan");
      if (gridSpanAttr != null)
      {
    	  gridSpan = Integer.parseInt(gridSpanAttr);
      }
      String hMergeAttr = attributes.getValue("hMerge");
      if (hMergeAttr != null)
      {
    	  // hMerge and vMerge become true only for "true" in any case or "1"; any other value
    	  // present sets false.
    	  hMerge = Boolean.parseBoolean(hMergeAttr) || "1".equals(hMergeAttr);
      }
      String vMergeAttr = attributes.getValue("vMerge");
      if (vMergeAttr != null)
      {
    	  vMerge = Boolean.parseBoolean(vMergeAttr) || "1".equals(vMergeAttr);
      }
    }

  @Override
  public final ElementHandler childElement(String name)
  {
    if ("txBody".equals(name))
    {
    	textBody = new TextBody();
      return textBody;
    }
    else if ("tcPr".equals(name))
    {
    	cellProperties = new TableCellProperties();
    	return cellProperties;
    }
    else if ("extLst".equals(name))
    {
    	extensionList = new ExtensionList2();
    	return extensionList;
    }
    else
    {
        throw new RuntimeException("Element 'CT_TableCell' sholdn't have child element '" + name + "'!");
    }
  }
}

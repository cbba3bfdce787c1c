/*
 * Models a table element: one tblPr properties handler, one tblGrid handler, and a list of
 * TableRow handlers appended in the order tr elements arrive. No attributes are read; a repeated
 * tblPr or tblGrid replaces the earlier handler, and any other child name throws.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class Table extends ElementHandler
{
    // Elements
  
    public TableProperties tableProperties;
    public TableGrid tableGrid;
    public List rows;
    
    public Table()
    {
    	// rows starts as an empty list so childElement can append without a null check.
    	this.rows = new ArrayList();
    }

    @Override
    public final void readAttributes(Attributes attributes)
    {
    }

  @Override
  public final ElementHandler childElement(String name)
  {
    if ("tblPr".equals(name))
    {
    	tableProperties = new TableProperties();
      return tableProperties;
    }
    else if ("tblGrid".equals(name))
    {
    	tableGrid = new TableGrid();
    	return tableGrid;
    }
    else if ("tr".equals(name))
    {
    	TableRow child = new TableRow();
        rows.add(child);
        return child;
    }
    else
    {
        throw new RuntimeException("Element 'CT_Table' sholdn't have child element '" + name + "'!");
    }
  }
}

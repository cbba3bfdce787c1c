/*
 * Models a table cell's properties. Four integer margins, text direction, anchor, anchor centering
 * and horizontal overflow come from the attributes, each starting at a default that stays unless
 * the attribute is present. There are also optional line, 3D, fill and extension children.
 * childElement creates the handler for a known child name, stores it in its field and returns it;
 * a repeated name replaces the earlier handler, and any other name throws.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TableCellProperties extends ElementHandler
{
    // Attributes
  
    public int leftMargin = 91440;
    public int rightMargin = 91440;
    public int topMargin = 45720;
    public int bottomMargin = 45720;
    public String vertical = "horz";
    public String anchor = "t";
    public boolean anchorCenter = false;
    public String horizontalOverflow = "clip";
    
    // Elements
  
    public LineProperties leftLine;
    public LineProperties rightLine;
    public LineProperties topLine;
    public LineProperties bottomLine;
    public LineProperties diagonalDownLine;
    public LineProperties diagonalUpLine;
    public Cell3D cell3D;
    public NoFill noFill;
    public SolidFill solidFill;
    public GradientFillProperties gradientFill;
    public BlipFillProperties blipFill;
    public PatternFillProperties patternFill;
    public GroupFill groupFill;
    public ExtensionList2 extensionList;
    
    public TableCellProperties()
    {
    }

    @Override
    public final void readAttributes(Attributes attributes)
    {
		String marLAttr = attributes.getValue("marL");
		if (marLAttr != null)
		{
			// Margins are parsed with Integer.parseInt, so a non-integer or out-of-range value
			// throws NumberFormatException, and negative values are stored unchecked.
			leftMargin = Integer.parseInt(marLAttr);
		}
		String marRAttr = attributes.getValue("marR");
		if (marRAttr != null)
		{
			rightMargin = Integer.parseInt(marRAttr);
		}
		String marTAttr = attributes.getValue("marT");
		if (marTAttr != null)
		{
			topMargin = Integer.parseInt(marTAttr);
		}
		String marBAttr = attributes.getValue("marB");
		if (marBAttr != null)
		{
			bottomMargin = Integer.parseInt(marBAttr);
		}
		String vertAttr = attributes.getValue("vert");
		if (vertAttr != null)
		{
			// String attributes are copied as given, with no check against allowed values,
			// replacing the defaults "horz", "t" and "clip".
			vertical = new String(vertAttr);
		}
		String anchorAttr = attributes.getValue("anchor");
		if (anchorAttr != null)
		{
			anchor = new String(anchorAttr);
		}
		String anchorCtrAttr = attributes.getValue("anchorCtr");
		if (anchorCtrAttr != null)
		{
			// anchorCenter is true only for "true" in any case or "1"; any other value present
			// sets false.
			anchorCenter = Boolean.parseBoolean(anchorCtrAttr) || "1".equals(anchorCtrAttr);
		}
		String horizontalOverflowAttr = attributes.getValue("horzOverflow");
		if (horizontalOverflowAttr != null)
		{
			horizontalOverflow = new String(horizontalOverflowAttr);
		}

    }

  @Override
  public final ElementHandler childElement(String name)
  {
    // The six line children are all LineProperties, told apart only by field: lnTlToBr goes to
    // diagonalDownLine and lnBlToTr to diagonalUpLine.
    if ("lnL".equals(name))
    {
    	leftLine = new LineProperties();
    	return leftLine;
    }
    else if ("lnR".equals(name))
    {
    	rightLine = new LineProperties();
    	return rightLine;
    }
    else if ("lnT".equals(name))
    {
    	topLine = new LineProperties();
    	return topLine;
    }
    else if ("lnB".equals(name))
    {
    	bottomLine = new LineProperties();
    	return bottomLine;
    }
    else if ("lnTlToBr".equals(name))
    {
    	diagonalDownLine = new LineProperties();
    	return diagonalDownLine;
    }
    else if ("lnBlToTr".equals(name))
    {
    	diagonalUpLine = new LineProperties();
    	return diagonalUpLine;
    }
    else if ("cell3D".equals(name))
    {
    	cell3D = new Cell3D();
    	return cell3D;
    }
    else if ("noFill".equals(name))
    {
    	// Each fill kind has its own field and none clears another, so if several fill children
    	// appear, they are all kept.
    	noFill = new NoFill();
    	return noFill;
    }
    else if ("solidFill".equals(name))
    {
    	solidFill = new SolidFill();
    	return solidFill;
    }
    else if ("gradFill".equals(name))
    {
    	gradientFill = new GradientFillProperties();
    	return gradientFill;
    }
    else if ("blipFill".equals(name))
    {
    	blipFill = new BlipFillProperties();
    	return blipFill;
    }
    else if ("pattFill".equals(name))
    {
    	patternFill = new PatternFillProperties();
    	return patternFill;
    }
    else if ("grpFill".equals(name))
    {
    	groupFill = new GroupFill();
    	return groupFill;
    }
    else if ("extLst".equals(name))
    {
    	extensionList = new ExtensionList2();
    	return extensionList;
    }
    else
    {
        throw new RuntimeException("Element 'CT_TableCellProperties' sholdn't have child element '" + name + "'!");
    }
  }
}

/*
 * Reads the color scheme of a workbook theme part and keeps its colors in document order, so they
 * can be looked up by position or by slot name. The tag field steps down through theme,
 * themeElements and clrScheme as start elements arrive, and steps back up on the matching end
 * elements. Only a theme element in the DrawingML namespace starts this walk. Inside clrScheme,
 * any element other than srgbClr or sysClr is remembered as the slot name. The next color element
 * stores its hex value under that name and clears it.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class XlsxThemeParser extends XlsxBaseHandler
{
	private String zipEntryName;
	
	// parse state: which element the parser is currently inside
	private static final int TAG_THEME 			= 1;
	private static final int TAG_THEME_ELEMENTS = 2;
	private static final int TAG_CLR_SCHEME 	= 3;
	/**
	 * 0 means outside the theme element; each level's handler reacts only to the element names
	 * that can change that level.
	 */
	private int tag;
	
	private ArrayList<ColorTheme> arrColors;
	private String colorName;
	
	public XlsxThemeParser(String zip)
	{
		zipEntryName = zip;
	}
	
	protected boolean openZipEntry()
	{
		if (m_zip != null)
		{
			if (zipEntryName != null)
			{
				return m_zip.openStream(zipEntryName);
			}
		}
		return false;
	}
	protected boolean HandleElementStart(String ns, String name, Attributes aAttrs)
	{
		if ( tag == TAG_THEME ) 
				{
					handleElementStartTheme(ns, name, aAttrs);
				} 
				else if ( tag == TAG_THEME_ELEMENTS ) 
				{
					handleElementStartThemeElements(ns, name, aAttrs);
				} 
				else if ( tag == TAG_CLR_SCHEME ) 
				{
					handleElementStartColors(ns, name, aAttrs);
				} 
				else if ( ns != null
						&& "http://schemas.openxmlformats.org/drawingml/2006/main".equals(ns)
						&& "theme".equals(name)) 
				{
					tag = TAG_THEME;
				}	
		return true;
	}
	
	private void handleElementStartColors( String ns, String name, Attributes aAttrs) 
	{
		if ( ! "sysClr".equals(name) )
		{
			if ( ! "srgbClr".equals(name) )
			{
				// A slot element such as dk1 starts before its color child, so its name is held
				// here until the color is parsed.
				colorName = new String(name);
			}
			else
			{
				parseSRGBColor(aAttrs);
			}
		}
		else
		{
			parseSysColor(aAttrs);
		}
	}

	private void handleElementStartTheme( String ns, String name, Attributes aAttrs) 
	{
		if ( "themeElements".equals(name) ) 
		{
			tag = TAG_THEME_ELEMENTS;
		}
	}

	private void handleElementStartThemeElements( String ns, String name, Attributes aAttrs) 
	{
		if ( name.compareTo("clrScheme") == 0 ) 
		{
			tag = TAG_CLR_SCHEME;
		}
	}
	
	protected boolean HandleElementEnd(String ns, String name)
	{
		if ( tag == TAG_CLR_SCHEME ) 
		{
			handleElementEndColors(ns, name);
		} 
		else if ( tag == TAG_THEME_ELEMENTS ) 
		{
			handleElementEndThemeElements(ns, name);
		}
		else if ( tag == TAG_THEME ) 
		{
			handleElementEndTheme(ns, name);
		}
		return true;
	}
	
	private void handleElementEndTheme(String ns, String name) 
	{
		if ("theme".equals(name)) 
		{
			tag = 0;
		}
	}
	
	private void handleElementEndThemeElements(String ns, String name) 
	{
		if ("themeElements".equals(name)) 
		{
			tag = TAG_THEME;
		}
	}
	
	private void handleElementEndColors( String ns, String name) 
	{
		if ( "clrScheme".equals(name) )
		{
			tag = TAG_THEME_ELEMENTS;
		}
	}
	
	protected void addColor(int argb, String name)
	{
		if ( arrColors == null )
		{
			arrColors = new ArrayList<ColorTheme>();
		}
		
		ColorTheme node = new ColorTheme( argb );
		node.setName( name );
		arrColors.add( node );
	}

	public int getColor( int index )
	{
		if ( arrColors != null )
		{
			if ( index >= 0 )
			{
				if ( index < arrColors.size() )
				{
					ColorTheme node = arrColors.get(index);
					return node.color;
				}
			}
		}
		// White is returned when no colors were read or the index is outside the list.
		return 0xFFFFFF;
	}

	public int getColor( String name )
	{
		if ( arrColors != null )
		{
			int len = arrColors.size();
			
			// name must not be null once any color exists; tx1 is mapped to lt1, and bg1 (also
			// matched as bgl) to dk1, before the search, so getColor("tx1") returns the color
			// stored under lt1.
			if ( name.compareTo("tx1") == 0 )
				name = new String("lt1");
			else if ( (name.compareTo("bgl") == 0) || (name.compareTo("bg1") == 0) )
				name = new String("dk1");

			ColorTheme node;
			for ( int i = 0; i < len; ++i ) 
			{
				node = arrColors.get(i);
				if ( node.colorName != null )
				{
					if( node.colorName.compareTo(name) == 0 )
					{
						return node.color;
					}
				}
			}
		}
		return 0xFFFFFF;
	}

	private void parseSRGBColor(Attributes aAttrs) 
	{
		int val = 0xFFFFFF;
		int i = aAttrs.getIndex("val");
		if (-1 != i) {
			// The hex text is parsed as a long and cut to int, so "1F497D" gives 0x1F497D; text
			// that is not hex throws NumberFormatException.
			val = (int) Long.parseLong(aAttrs.getValue(i), 16);
		}

		addColor(val, colorName);
		colorName = null;
	}

	private void parseSysColor(Attributes aAttrs) 
	{
		int val = 0xFFFFFF;
		// A system color uses only its lastClr attribute; without it the slot gets white.
		int i = aAttrs.getIndex("lastClr");
		if (-1 != i) 
		{
			val = (int) Long.parseLong(aAttrs.getValue(i), 16);
		}
		addColor(val, colorName);
		colorName = null;
	}
}

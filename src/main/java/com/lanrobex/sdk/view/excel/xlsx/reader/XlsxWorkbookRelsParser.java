/*
 * Reads the workbook's relationships part, named by XlsxStreamNames. Each Relationship that has
 * Id, Target and Type is recorded as a RelsWorkbook whose reference is resolved against
 * m_basePath. While reading, the parser keeps the ids of the styles, shared strings and theme
 * relationships. After parsing, the path getters look these ids up with getByRef, and return null
 * when no such relationship was seen.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

import org.xml.sax.Attributes;

public class XlsxWorkbookRelsParser extends XlsxBaseRelsParser
{

	/**
	 * When several relationships share a type, the last one read replaces the earlier id.
	 */
	protected String m_stringsID; 
	protected String m_stylesID; 
	protected String m_themeID; 

	protected XlsxStreamNames m_names;

	public XlsxWorkbookRelsParser( XlsxStreamNames names )
	{
		m_stringsID = null;
		m_stylesID = null;
		m_themeID = null;
		m_names = names;
	}

	protected boolean openZipEntry() 
	{
		boolean ret = false;
		
		// Without a zip or stream names, nothing is opened and false is returned.
		if( m_zip != null && m_names != null )
		{
			String fname = m_names.getWorkbookRels();
			ret = m_zip.openStream( fname );
		}
		
		return ret;
	}

	protected boolean HandleElementStart( String ns, String name, Attributes aAttrs)
	{
		if( aAttrs != null )
		{
			TagElement node = getLastTag();
			// Only Relationship elements are handled, and one missing Id, Target or Type is not
			// added.
			if( node.name.compareTo("Relationship") == 0 )
			{
				int i = aAttrs.getIndex("Id");
				if( -1 != i )
				{
					String id = aAttrs.getValue(i);

					i = aAttrs.getIndex("Target");
					if( -1 != i )
					{
						String href = aAttrs.getValue(i);

						i = aAttrs.getIndex("Type");
						if( -1 != i )
						{
							WorkbookRelsType type = getType( aAttrs.getValue(i) );

							if( id != null && href != null  )
							{
								if( type == WorkbookRelsType.EStyles )
								{	m_stylesID = new String(id);
								}
								if( type == WorkbookRelsType.ESStrings )
								{	m_stringsID = new String(id);
								}
								if( type == WorkbookRelsType.ETheme )
								{
									m_themeID = new String(id);
								}

								RelsWorkbook child = new RelsWorkbook();
								child.setId(id);								
								// Every complete relationship is added, including those of type
								// EOther, so getByRef can resolve any id later.
								child.setRef( href, m_basePath );
								
								add(child);
							}
						}					
					}
				}
			}
		}
		return true;
	}

	public String getSStringsPath()
	{
		String ret = null;
		if( m_stringsID != null )
		{
			ret = getByRef( m_stringsID );
		}
		return ret;
	}

	public String getStylesPath()
	{
		String ret = null;
		if( m_stylesID != null )
		{
			ret = getByRef( m_stylesID );
		}
		return ret;
	}
	
	public String getThemePath()
	{
		String ret = null;
		if( m_themeID != null )
		{
			ret = getByRef( m_themeID );
		}
		return ret;
	}

	/**
	 * Strips the transitional or strict prefix and compares the rest, so the transitional prefix
	 * followed by theme gives ETheme; null, an unknown suffix or any other prefix gives EOther.
	 */
	public WorkbookRelsType getType( String s )
	{
		WorkbookRelsType ret = WorkbookRelsType.EOther;
		if( s != null )
		{
			String transitionalPrefix = new String("http://schemas.openxmlformats.org/officeDocument/2006/relationships/");
			String strictPrefix = new String("http://purl.oclc.org/ooxml/officeDocument/relationships/");
			
			if( s.startsWith(transitionalPrefix) )
			{
				s = s.substring( transitionalPrefix.length() );
				if( s.compareTo("styles") == 0 )
				{	
					ret = WorkbookRelsType.EStyles;
				}
				else
				if( s.compareTo("sharedStrings") == 0 )
				{
					ret = WorkbookRelsType.ESStrings;
				}
				else
				if( s.compareTo("theme") == 0 )
				{
					ret = WorkbookRelsType.ETheme;
				}
				else
				{
					ret = WorkbookRelsType.EOther;
				}
			}
			else
			if( s.startsWith(strictPrefix) )
			{
				s = s.substring( strictPrefix.length() );
				if( s.compareTo("styles") == 0 )
				{	
					ret = WorkbookRelsType.EStyles;
				}
				else
				if( s.compareTo("sharedStrings") == 0 )
				{
					ret = WorkbookRelsType.ESStrings;
				}
				else
				if( s.compareTo("theme") == 0 )
				{
					ret = WorkbookRelsType.ETheme;
				}
				else
				{
					ret = WorkbookRelsType.EOther;
				}
			}
			else
			{
				ret = WorkbookRelsType.EOther;
			}
		}
		else
		{
			ret=WorkbookRelsType.EOther;
		}
		return ret;
	}
		
}

package com.lanrobex.office.OOXML.DrawML.theme;

import com.lanrobex.office.OOXML.IProgressBarInterface;
import com.lanrobex.office.OOXML.InterestingNameSpaces;
import com.lanrobex.office.OOXML.OOXMLNameSpace;
import com.lanrobex.office.OOXML.OOXMLTagHandler;
import com.lanrobex.office.OOXML.OOXMLZipParser;
import com.lanrobex.zip.IZipFile;

import java.io.InputStream;

/**
 * Parser für Theme-XML
 */
public class ThemeParser extends OOXMLZipParser {
	
	/* interessante Namensräume */
	protected final static InterestingNameSpaces []	_themeNameSpaces = new InterestingNameSpaces[] {
		new InterestingNameSpaces("http://schemas.openxmlformats.org/drawingml/2006/main", -1000),
		new InterestingNameSpaces("http://schemas.openxmlformats.org/officeDocument/2006/relationships", -200),
		new InterestingNameSpaces(null, 0)			
	};	
	
	// der Streamname
	protected String						_streamName;
	// der Pfad zum Theme
	protected String						_themePath;
	// Relations für das Theme
	protected ThemeRels						_themeRels;
	// der Handler für die Dokumentschleife
	protected ThemeHandler					_themeHandler;


	/**
	 * Konstruktor
	 * 
	 * @param zipfile
	 * 		Zip-Beschreibung für den Theme-Parser
	 * @param streamName
	 * 		Name des Streams
	 * @param dmlTheme
	 * 		Speicherobjekt für Theme
	 * 
	 * @throws Exception
	 */
	public ThemeParser(			IZipFile							zipfile,
			 					String								streamName,
			 					DrawMLTheme							dmlTheme) throws Exception
	{
		// The relations and the path below depend on streamName, so it must not be null.
		super(zipfile);
		this._streamName = streamName;
		this._themeHandler = new ThemeHandler(dmlTheme);
		
		// With no '/' in streamName, lastIndexOf gives -1. The path is then "" and the theme name
		// is the whole stream name. Example: "ppt/theme/theme1.xml" gives path "ppt/theme/" and
		// name "theme1.xml".
		int				index;
		
		// den Pfad parsen
		index = streamName.lastIndexOf('/');
		this._themePath = streamName.substring(0, index+1);
				
		// The relations are loaded here, in the constructor, before Parse. A missing .rels entry
		// leaves them empty and raises no error.
		String			themeName = streamName.substring(index+1);
		
		// die Relations für das Theme laden
		this._themeRels = new ThemeRels(zipfile, _themePath, themeName);
		
		// interessante Namensräume
		this.SetInterestingNameSpaces(_themeNameSpaces);
	}
	
	/**
	 * gibt den Namensraum für DrawingML zurück
	 * 
	 * @return
	 * 		Namensraum
	 */
	@Override
	public OOXMLNameSpace GetMainNameSpace()
	{
		// -1000 must match the DrawingML entry in _themeNameSpaces. Changing one without the other
		// makes this lookup fail.
		return(this.GetNameSpaceByID(-1000));
	}
	
	/**
	 * wird zum Parsen verwendet und führt die Parsingschleife durch
	 * 
	 * @throws Exception
	 */
	public void Parse(IProgressBarInterface progressbar) throws Exception
	{
		// Opens a fresh zip stream on every call.
		super.Parse(this.getStream(), progressbar);
	}

	/**
	 * Erzeugt den BaseHandler für die Parsingschleife
	 * 
	 * @return
	 * 		Handler für die Parsingschleife
	 */
	@Override
	public OOXMLTagHandler createBaseHandler()
	{
		// Always returns the same handler instance, so repeated parses write into the same
		// DrawMLTheme.
		return(this._themeHandler);
	}
	
	/**
	 * liest Theme-Entry aus dem Zip
	 * 
	 * @return
	 * 		Inputstream auf Inhalt des Entrys
	 * 
	 * @throws Exception
	 */
	public InputStream getStream() throws Exception
	{
		return(this.getZipInputStream(this._streamName));
	}
}

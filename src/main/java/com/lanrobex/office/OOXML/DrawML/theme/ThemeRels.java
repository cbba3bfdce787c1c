package com.lanrobex.office.OOXML.DrawML.theme;

import com.lanrobex.office.OOXML.OOXMLRelations;
import com.lanrobex.zip.IZipFile;

import java.io.InputStream;
import java.util.zip.ZipEntry;

/**
 * lädt die RelationsIDs für ein DrawMLTheme
 */
public class ThemeRels extends OOXMLRelations {

	/**
	 * Erzeugt neuen Relations-Parser und lädt Relations aus dem Zip
	 * 
	 * @param zipfile
	 * 		Beschreibung für Zip-Datei
	 * @param path
	 * 		Position in Zip, in dem die Datei liegt
	 * @param themeName
	 * 		der Name der Datei im Zip
	 * 
	 * @throws Exception
	 */
	public ThemeRels(IZipFile zipfile, String path, String themeName) throws Exception
	{
		// Builds the relations entry name. Example: path "ppt/theme/" and name "theme1.xml" give
		// "ppt/theme/_rels/theme1.xml.rels".
		String		relationsName;
		
		// den Pfad um das _rel-Unterverzeichnis erweitern
		path += "_rels/";
		
		// den Namen um die .rels erweitern
		relationsName = new String(path);
		relationsName += themeName;
		relationsName += ".rels";
		
		// Datei auslesen
		ZipEntry			zipEntry = zipfile.getEntry(relationsName);
		
		// wenn nicht vorhanden, nichts machen
		if (zipEntry == null) return;
		
		// Relations parsen
		InputStream is = zipfile.getInputStream(zipEntry);
		try {
			this.Parse(is);
		} finally {
			is.close();
		}
	}
}

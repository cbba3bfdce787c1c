package com.lanrobex.office.powerpoint.extractor.pptx.parser;

import com.lanrobex.office.powerpoint.extractor.pptx.BaseHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.RelationshipsHandler;
import com.lanrobex.zip.IZipFile;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * Parses one kind of XML part of a .pptx package with its SAX handler. Part names are zip entry
 * names (no leading slash); the relationships of a part stand in "_rels/NAME.rels" beside it.
 */
public abstract class XMLPartParser {
	protected IZipFile zipFile;

	public XMLPartParser(IZipFile zipFile) {
		this.zipFile = zipFile;
	}

	/**
	 * A new handler for one part of this kind.
	 */
	protected abstract BaseHandler newHandler();

	/**
	 * Parses the part; a part missing from the package throws FileNotFoundException.
	 */
	public BaseHandler parse(String partName) throws ParserConfigurationException, SAXException, IOException {
		BaseHandler handler = newHandler();
		if (!parse(partName, handler)) {
			throw new FileNotFoundException(partName);
		}
		return handler;
	}

	/**
	 * Parses the relationships of the part, or gives null when the part has none.
	 */
	public BaseHandler parseRel(String partName) throws ParserConfigurationException, SAXException, IOException {
		RelationshipsHandler handler = new RelationshipsHandler();
		return parse(getRelsName(partName), handler) ? handler : null;
	}

	/**
	 * Name of the relationships part of a part: "ppt/slides/slide1.xml" gives
	 * "ppt/slides/_rels/slide1.xml.rels".
	 */
	protected static String getRelsName(String partName) {
		partName = entryName(partName);
		int slash = partName.lastIndexOf('/');
		return partName.substring(0, slash + 1) + "_rels/" + partName.substring(slash + 1) + ".rels";
	}

	private static String entryName(String partName) {
		return partName.startsWith("/") ? partName.substring(1) : partName;
	}

	/**
	 * Sets a parser feature; a feature the platform parser does not know is skipped.
	 */
	private static void setFeatureIfSupported(SAXParserFactory factory, String name, boolean value) {
		try {
			factory.setFeature(name, value);
		} catch (Exception e) {
			// feature not recognised by this parser implementation
		}
	}

	private boolean parse(String partName, BaseHandler handler)
			throws ParserConfigurationException, SAXException, IOException {
		ZipEntry entry = zipFile.getEntry(entryName(partName));
		if (entry == null) {
			return false;
		}
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		setFeatureIfSupported(factory, "http://apache.org/xml/features/disallow-doctype-decl", true);
		setFeatureIfSupported(factory, "http://xml.org/sax/features/external-general-entities", false);
		setFeatureIfSupported(factory, "http://xml.org/sax/features/external-parameter-entities", false);
		setFeatureIfSupported(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		SAXParser parser = factory.newSAXParser();
		InputStream in = zipFile.getInputStream(entry);
		try {
			parser.parse(in, handler);
		} finally {
			in.close();
		}
		return true;
	}
}

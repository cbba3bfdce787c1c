package com.lanrobex.office.wio.util;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

public class XmlUtils {

	/**
	 * Lets callers replace how every parser from newSAXParser is made.
	 */
	public interface CustomSAXParserFactory {

		/**
		 * Creates a new instance of a SAXParser in much the same way as
		 * {@link javax.xml.parsers.SAXParserFactory#newSAXParser()} does.
		 * @return New SAXParser instance.
		 */
		public SAXParser newSAXParser() throws Exception;
	};

	/**
	 * Namespace-aware, with external general entities, external parameter entities and external
	 * DTD loading turned off wherever the implementation supports those features.
	 */
	private static final CustomSAXParserFactory DEFAULT_FACTORY = new CustomSAXParserFactory() {
		public SAXParser newSAXParser() throws Exception {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			setFeatureIfSupported(factory, "http://xml.org/sax/features/external-general-entities", false);
			setFeatureIfSupported(factory, "http://xml.org/sax/features/external-parameter-entities", false);
			setFeatureIfSupported(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			return factory.newSAXParser();
		}
	};

	/**
	 * A feature the implementation does not know is skipped so that parser creation still
	 * succeeds. That feature then keeps the implementation's default.
	 */
	private static void setFeatureIfSupported(SAXParserFactory factory, String name, boolean value) {
		try {
			factory.setFeature(name, value);
		} catch (ParserConfigurationException e) {
			// feature not available for this parser implementation
		} catch (SAXNotRecognizedException e) {
			// feature not available for this parser implementation
		} catch (SAXNotSupportedException e) {
			// feature not available for this parser implementation
		}
	}

	/**
	 * Null selects DEFAULT_FACTORY, so setFactory(null) restores the default.
	 */
	private static CustomSAXParserFactory sFactory = null;
	
	public static SAXParser newSAXParser() throws Exception {
		return ((sFactory != null) ? sFactory : DEFAULT_FACTORY).newSAXParser();
	}

	public static void setFactory(CustomSAXParserFactory factory) {
		sFactory = factory;
	}

}

/*
 * Reads a zipped presentation package into an EntityManager. XML parts become parsed handler
 * objects, and the thumbnail and internal image targets are copied out to temporary files. load
 * opens one ZipFile and builds one reader per part kind over it. It then walks the package:
 * content types, root relationships and the property parts they point to, the main presentation
 * part and its relationships, and then the masters, comment authors, presentation and view
 * properties, themes, table styles and slides those relationships name. Each result is wrapped in
 * a RelationshipPart, FileEntity or Hyperlink keyed by a PartName, and is added only after the
 * EntityManager reports that key absent. The private helpers use the fields that load sets, so
 * they only work while a load is running and before its finally block closes the zip.
 */
package com.lanrobex.office.powerpoint.opc;

import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.parser.CommentAuthorsHandler;
import com.lanrobex.office.powerpoint.parser.CommentsHandler;
import com.lanrobex.office.powerpoint.parser.ContentTypesHandler;
import com.lanrobex.office.powerpoint.parser.CorePropertiesHandler;
import com.lanrobex.office.powerpoint.parser.AppPropertiesHandler;
import com.lanrobex.office.powerpoint.parser.HandoutMasterHandler;
import com.lanrobex.office.powerpoint.io.pptx.NotesMasterParser;
import com.lanrobex.office.powerpoint.io.pptx.NotesSlideParser;
import com.lanrobex.office.powerpoint.io.pptx.PresentationParser;
import com.lanrobex.office.powerpoint.io.pptx.PresentationPropertiesParser;
import com.lanrobex.office.powerpoint.io.pptx.RelationshipsParser;
import com.lanrobex.office.powerpoint.parser.SlideLayoutParser;
import com.lanrobex.office.powerpoint.parser.SlideMasterParser;
import com.lanrobex.office.powerpoint.io.pptx.SlideParser;
import com.lanrobex.office.powerpoint.parser.TableStyleListParser;
import com.lanrobex.office.powerpoint.parser.ThemeParser;
import com.lanrobex.office.powerpoint.parser.ViewPropertiesParser;
import com.lanrobex.office.powerpoint.parser.PartType;
import com.lanrobex.office.powerpoint.parser.packaging.CommentAuthorsReader;
import com.lanrobex.office.powerpoint.parser.packaging.CommentsReader;
import com.lanrobex.office.powerpoint.parser.packaging.ZipStreamReader;
import com.lanrobex.office.powerpoint.parser.packaging.CorePropertiesReader;
import com.lanrobex.office.powerpoint.parser.packaging.RootRelationshipsParser;
import com.lanrobex.office.powerpoint.parser.packaging.AppPropertiesReader;
import com.lanrobex.office.powerpoint.parser.packaging.HandoutMasterReader;
import com.lanrobex.office.powerpoint.parser.packaging.NotesMasterReader;
import com.lanrobex.office.powerpoint.parser.packaging.NotesSlideReader;
import com.lanrobex.office.powerpoint.parser.packaging.PresentationReader;
import com.lanrobex.office.powerpoint.parser.packaging.PresentationPropsReader;
import com.lanrobex.office.powerpoint.parser.packaging.NamespacePartParser;
import com.lanrobex.office.powerpoint.parser.packaging.SlideMasterReader;
import com.lanrobex.office.powerpoint.parser.packaging.SlideReader;
import com.lanrobex.office.powerpoint.parser.packaging.TableStylesReader;
import com.lanrobex.office.powerpoint.parser.packaging.ThemeReader;
import com.lanrobex.office.powerpoint.parser.packaging.ViewPropsReader;
import com.lanrobex.office.powerpoint.io.pptx.rels.Relationship;
import com.lanrobex.office.powerpoint.io.pptx.rels.RelationshipList;
import com.lanrobex.office.powerpoint.extractor.EntityManager;
import com.lanrobex.office.powerpoint.extractor.FileEntity;
import com.lanrobex.office.powerpoint.extractor.Hyperlink;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.ProgressMonitor;
import com.lanrobex.office.powerpoint.extractor.RelationshipPart;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * Holds no state between loads that matters: every field is reassigned at the start of load, and
 * the readers become unusable once the zip is closed at its end.
 */
public final class PackageLoader
{
	/**
	 * Every reader created in load shares this one ZipFile. It is closed at the end of every load,
	 * whether the load returns normally or throws.
	 */
	private ZipFile zipFile;
	private TempFileManager tempFileManager;
	private ZipStreamReader zipStreamReader;
	private RootRelationshipsParser rootRelationshipsParser;
	private CorePropertiesReader corePropertiesReader;
	private AppPropertiesReader appPropertiesReader;
	/**
	 * Reads slide layout parts through parsePart, whose result is cast to SlideLayoutParser. It
	 * also opens the layout relationship streams in loadSlideMasters.
	 */
	private NamespacePartParser slideLayoutReader;
	private PresentationReader presentationReader;
	private SlideMasterReader slideMasterReader;
	private ThemeReader themeReader;
	private NotesMasterReader notesMasterReader;
	private CommentAuthorsReader commentAuthorsReader;
	private TableStylesReader tableStylesReader;
	private HandoutMasterReader handoutMasterReader;
	private SlideReader slideReader;
	private NotesSlideReader notesSlideReader;
	private CommentsReader commentsReader;
	private PresentationPropsReader presentationPropsReader;
	private ViewPropsReader viewPropsReader;
	/**
	 * The EntityManager passed to the current load; every parsed part, copied file and hyperlink
	 * is added here, and its hasEntity answers decide which parts are skipped.
	 */
	private EntityManager documentPackage;
	/**
	 * The monitor passed to the current load; checkCancelled is called between steps throughout
	 * load and the helpers, so a long package is polled many times.
	 */
	private ProgressMonitor progressMonitor;
	
	
	/**
	 * Parts are read in a fixed order: content types, package relationships, core properties,
	 * thumbnail, extended properties, the main presentation part and its relationships, then the
	 * parts that relationship list names. Every part is checked with hasEntity first, so a part
	 * the EntityManager already holds is not added twice. The package and presentation
	 * relationships are read even when held, because their targets are needed below.
	 */
	public final void load(File file, EntityManager documentPackage, ProgressMonitor progressMonitor, TempFileManager tempFileManager) throws IOException, ParserConfigurationException, SAXException 
	{
		// The zip is opened before the try, so if the constructor throws there is nothing to close
		// and the finally block is never entered.
		zipFile = new ZipFile(file);
		try {
		this.tempFileManager = tempFileManager;
		// All eighteen readers wrap the same ZipFile instance, so closing it in the finally block
		// ends every one of them at once.
		zipStreamReader = new ZipStreamReader(zipFile);
		rootRelationshipsParser = new RootRelationshipsParser(zipFile);
		corePropertiesReader = new CorePropertiesReader(zipFile);		
		appPropertiesReader = new AppPropertiesReader(zipFile);		
		slideLayoutReader = new NamespacePartParser(zipFile);
		presentationReader = new PresentationReader(zipFile);
		slideMasterReader = new SlideMasterReader(zipFile);
		themeReader = new ThemeReader(zipFile);
		notesMasterReader = new NotesMasterReader(zipFile);
		commentAuthorsReader = new CommentAuthorsReader(zipFile);
		tableStylesReader = new TableStylesReader(zipFile);
		handoutMasterReader = new HandoutMasterReader(zipFile);
		slideReader = new SlideReader(zipFile);
		notesSlideReader = new NotesSlideReader(zipFile);
		commentsReader = new CommentsReader(zipFile);
		presentationPropsReader = new PresentationPropsReader(zipFile);
		viewPropsReader = new ViewPropsReader(zipFile);
		this.documentPackage = documentPackage;
		this.progressMonitor = progressMonitor;
		// Polled once before any part is read, so a load cancelled right away does no parsing.
		progressMonitor.checkCancelled();
		
		
		// Content types
		PartName contentTypesPartName = new PartName("/", "[Content_Types].xml");
		// The content types part is keyed under the root path "/" with its fixed file name, and is
		// read from the entry of the same name at the zip root.
		RelationshipPart contentTypesPart = new RelationshipPart(contentTypesPartName);
		if (!documentPackage.hasEntity(contentTypesPart))
		{
			ZipStreamReader zipStreamReader = this.zipStreamReader;
			String str = "[Content_Types].xml";
   		 	ZipStreamReader zipStreamReader1 = zipStreamReader;
   		 	ContentTypesHandler contentTypesHandler = new ContentTypesHandler();
   		 	// Every factory in this class comes from newSAXParserFactory, so every part is parsed
   		 	// with external entities switched off.
   		 	SAXParserFactory factory = newSAXParserFactory();
   		 	SAXParser parser = factory.newSAXParser();
   		 	factory.setNamespaceAware(true);
   		 	InputStream stream = zipStreamReader1.openStream(str);
   		 	parser.parse(stream, contentTypesHandler);
   		 	stream.close();
   		 	// The handler object that collected the SAX events is stored as the part's content; no
   		 	// separate model is built from it.
   		 	contentTypesPart.setContent(contentTypesHandler);
			contentTypesPart.setPartType(PartType.ContentTypes);
			documentPackage.addEntity(contentTypesPart);
		}

		// Package relationships
		progressMonitor.checkCancelled();
		PartName partName = new PartName("/_rels/", ".rels");
		RelationshipPart part = new RelationshipPart(partName);
		// Parsed before the hasEntity check because the core properties, thumbnail, extended
		// properties and main document targets below are all looked up in it.
		RelationshipsParser relationshipsParser = (RelationshipsParser)rootRelationshipsParser.parseRelationships();
		if (!documentPackage.hasEntity(part))
		{
			part.setContent(relationshipsParser);
			part.setPartType(PartType.Relationships);
			documentPackage.addEntity(part);
		}
		// From here on, relationshipsParser1 is the root relationship list that every find method
		// below searches.
		RelationshipsParser relationshipsParser1 = relationshipsParser;
		
		// Core properties
		this.progressMonitor.checkCancelled();
		// Unlike the thumbnail and extended properties, this target is used without a null check
		// and is placed under the root path "/".
		String str = RootRelationshipsParser.findCorePropertiesTarget(relationshipsParser1);
		PartName partName1 = new PartName("/", str);
		RelationshipPart part1 = new RelationshipPart(partName1);
		if (!documentPackage.hasEntity(part1))
		{
			CorePropertiesReader corePropertiesReader = this.corePropertiesReader;
			String str1 = str;
			CorePropertiesReader corePropertiesReader1 = corePropertiesReader;
			SAXParserFactory factory1;
			(factory1 = newSAXParserFactory()).setNamespaceAware(true);
			SAXParser parser1 = factory1.newSAXParser();
			InputStream stream1 = corePropertiesReader1.openStream(str1);
			CorePropertiesHandler corePropertiesHandler = new CorePropertiesHandler();
			parser1.parse(stream1, corePropertiesHandler);
			stream1.close();
			part1.setContent(corePropertiesHandler);
			part1.setPartType(PartType.CoreProperties);
			documentPackage.addEntity(part1);
		}
		
		// Thumbnail image
		this.progressMonitor.checkCancelled();
		// A package need not have a thumbnail; a null target skips the copy entirely.
		String str2 = RootRelationshipsParser.findThumbnailTarget(relationshipsParser1);
		if (str2 != null)
		{
			PartName partName2 = new PartName("/", str2);
			FileEntity fileEntity = new FileEntity(partName2);
			if (!documentPackage.hasEntity(fileEntity))
			{
				// The extension is everything from the last dot, e.g. "/docProps/thumbnail.jpeg"
				// gives ".jpeg". A path with no dot makes lastIndexOf return -1, and substring(-1)
				// throws.
				int i = partName2.getPath().lastIndexOf(".");
				File file1 = tempFileManager.createTempFile("TempDirectory", partName2.getFileName(), partName2.getPath().substring(i));
				// substring(1) drops the first character of the part path so the name matches the
				// zip entry, e.g. "/docProps/thumbnail.jpeg" becomes "docProps/thumbnail.jpeg".
				copyPartToFile(file1, partName2.getPath().substring(1));
				fileEntity.setFile(file1);
				documentPackage.addEntity(fileEntity);
			}
		}
		
		// Extended (application) properties
		this.progressMonitor.checkCancelled();
		// str2 is reused for each target in turn; a null extended properties target skips that
		// part.
		str2 = RootRelationshipsParser.findExtendedPropertiesTarget(relationshipsParser1);
		if (str2 != null)
		{
			PartName partName5 = new PartName("/", str2);
			RelationshipPart part4 = new RelationshipPart(partName5);
			if (!documentPackage.hasEntity(part4))
			{
				AppPropertiesReader appPropertiesReader = this.appPropertiesReader;
				String str6 = str2;
				AppPropertiesReader appPropertiesReader1 = appPropertiesReader;
				SAXParserFactory factory5 = newSAXParserFactory();
				AppPropertiesHandler appPropertiesHandler = new AppPropertiesHandler();
				SAXParser parser5 = factory5.newSAXParser();
				InputStream stream5 = appPropertiesReader1.openStream(str6);
				parser5.parse(stream5, appPropertiesHandler);
				stream5.close();
				part4.setContent(appPropertiesHandler);
				part4.setPartType(PartType.ApplicationProperties);
				documentPackage.addEntity(part4);
			}
		}
		
		// Main presentation part
		str2 = RootRelationshipsParser.findOfficeDocumentTarget(relationshipsParser1);
		// The main document target found in the root relationships; every presentation-level
		// relationship target below is resolved against this part's path.
		PartName partName7 = new PartName("/", str2);
		// There could be several slide masters.
		List slideMasterNameList = new ArrayList();
		// The parts the presentation may reference only once are kept as single names that stay
		// null when absent; themes, slide masters and slides can repeat, so they are collected in
		// lists.
		PartName commentAuthorsName = null;
		PartName tableStylesNam = null;
		List workbookNameList = new ArrayList();
		PartName handoutMasterName = null;
		PartName notesMasterName = null;
		PartName presPropsName = null;
		PartName viewPropsName = null;
		List slideNameList = new ArrayList();
		String str3 = str2;
		PartName partName8 = partName7;
		this.progressMonitor.checkCancelled();
		RelationshipPart officeDocument = new RelationshipPart(partName8);
		// Always assigned in the block below, which runs whether or not the relationships part is
		// already held, so the loop after it never sees null.
		RelationshipsParser presentationRels = null;
		if (!documentPackage.hasEntity(officeDocument))
		{
			PresentationReader presentationReader = this.presentationReader;
			String str8 = str3;
			PresentationReader presentationReader1 = presentationReader;
			PresentationParser presentationParser = new PresentationParser();
			SAXParserFactory factory7;
			(factory7 = newSAXParserFactory()).setNamespaceAware(true);
			SAXParser parser7 = factory7.newSAXParser();
			InputStream stream7 = presentationReader1.openStream(str8);
			parser7.parse(stream7, presentationParser);
			stream7.close();
			officeDocument.setContent(presentationParser);
			officeDocument.setPartType(PartType.Presentation);
			documentPackage.addEntity(officeDocument);
		}
		
		this.progressMonitor.checkCancelled();
		// Relationships of the presentation part
		PartName partName9 = new PartName(str3, "_rels/presentation.xml.rels");
		// The key uses the fixed name "_rels/presentation.xml.rels" under the document path, while
		// the stream actually opened is derived from str3 below. The two agree only when the main
		// part is named presentation.xml.
		RelationshipPart part8 = new RelationshipPart(partName9);
		
		// Recorded before parsing so the relationships are always read for their targets but added
		// to the EntityManager only if it did not already hold them.
		boolean part8Held = documentPackage.hasEntity(part8);
		{
			PresentationReader presentationReader = this.presentationReader;
			String str10 = str3;
			PresentationReader presentationReader1 = presentationReader;
			RelationshipsParser relationshipsParser3 = new RelationshipsParser();
			// Builds the relationships entry name by inserting "_rels/" before the file name and
			// appending ".rels", e.g. "ppt/presentation.xml" has its last slash at index 3, giving
			// "ppt/" + "_rels/" + "presentation.xml" + ".rels" =
			// "ppt/_rels/presentation.xml.rels".
			int i = str10.lastIndexOf("/");
			CharSequence charSequence = str10.subSequence(0, i + 1);
			CharSequence charSequence1 = str10.subSequence(i + 1, str10.length());
			StringBuilder sBuilder3;
			(sBuilder3 = new StringBuilder()).append(charSequence).append("_rels/").append(charSequence1).append(".rels");
			SAXParserFactory factory9;
			(factory9 = newSAXParserFactory()).setNamespaceAware(true);
			SAXParser parser9 = factory9.newSAXParser();
			InputStream stream9 = presentationReader1.openStream(sBuilder3.toString());
			parser9.parse(stream9, relationshipsParser3);
			stream9.close();
			presentationRels = (RelationshipsParser)relationshipsParser3;
			part8.setContent(presentationRels);
			part8.setPartType(PartType.Relationships);
			if (!part8Held)
				documentPackage.addEntity(part8);
		}

		// Sort the parts referenced by the presentation by relationship type.
		for (Object o10 : ((RelationshipList)presentationRels.getRelationships()).relationships)
		{
			// Each target is resolved against the presentation part's path. For a single-valued
			// type repeated in the list, the later match overwrites the earlier; unknown types are
			// ignored.
			Relationship relationship10 = (Relationship)o10;
			if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/commentAuthors".equals(relationship10.type))
			{
				commentAuthorsName = new PartName(partName8.getPath(), relationship10.target);
			}
			else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles".equals(relationship10.type))
			{
				tableStylesNam = new PartName(partName8.getPath(), relationship10.target);
			}
			else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme".equals(relationship10.type))
			{
				// Presentation-level theme names go into workbookNameList and are loaded later by
				// loadThemes.
				workbookNameList.add(new PartName(partName8.getPath(), relationship10.target));
			}
			else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/handoutMaster".equals(relationship10.type))
			{
				handoutMasterName = new PartName(partName8.getPath(), relationship10.target);
			}
			else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster".equals(relationship10.type))
			{
				slideMasterNameList.add(new PartName(partName8.getPath(), relationship10.target));
			}
			else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide".equals(relationship10.type))
			{
				slideNameList.add(new PartName(partName8.getPath(), relationship10.target));
			}
			else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesMaster".equals(relationship10.type))
			{
				notesMasterName = new PartName(partName8.getPath(), relationship10.target);
			}
			else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/presProps".equals(relationship10.type)) 
			{
				presPropsName = new PartName(partName8.getPath(), relationship10.target);
			}
			else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/viewProps".equals(relationship10.type)) 
			{
				viewPropsName = new PartName(partName8.getPath(), relationship10.target);
			}
		}
		
		// Masters
		loadSlideMasters(slideMasterNameList);
		// Slide masters have just been loaded; the notes and handout masters follow, and each
		// loader returns at once when its name is null.
		loadNotesMaster(notesMasterName);
		loadHandoutMaster(handoutMasterName);
		
		// Comment authors are optional and load only when the presentation's relationships named
		// them.
		if (commentAuthorsName != null)
		{
			this.progressMonitor.checkCancelled();
			RelationshipPart part20 = new RelationshipPart(commentAuthorsName);
			if (!documentPackage.hasEntity(part20))
			{
				CommentAuthorsReader commentAuthorsReader1 = commentAuthorsReader;
				// substring(1) strips the leading slash so the path is a zip entry name.
				String str26 = commentAuthorsName.getPath().substring(1);
				CommentAuthorsReader commentAuthorsReader11 = commentAuthorsReader1;
				CommentAuthorsHandler commentAuthorsHandler2 = new CommentAuthorsHandler();
				SAXParserFactory factory21;
				(factory21 = newSAXParserFactory()).setNamespaceAware(true);
				SAXParser parser21 = factory21.newSAXParser();
				InputStream stream21 = commentAuthorsReader11.openStream(str26);
				parser21.parse(stream21, commentAuthorsHandler2);
				stream21.close();
				part20.setContent(commentAuthorsHandler2);
				part20.setPartType(PartType.CommentAuthors);
				documentPackage.addEntity(part20);
			}
		}
		
		// Presentation properties load only if a presProps relationship was found; the parsed
		// PresentationPropertiesParser is stored as content.
		if (presPropsName != null) {
			progressMonitor.checkCancelled();
			RelationshipPart relationshipPart = new RelationshipPart(presPropsName);
			if (!documentPackage.hasEntity(relationshipPart)) {
				PresentationPropsReader presentationPropsReader1 = presentationPropsReader;
				String string15 = presPropsName.getPath().substring(1);
				PresentationPropsReader presentationPropsReader2 = presentationPropsReader1;
				PresentationPropertiesParser presentationProperties2;
				SAXParserFactory factory18 = newSAXParserFactory();
				presentationProperties2 = new PresentationPropertiesParser();
				SAXParser parser18 = factory18.newSAXParser();
				factory18.setNamespaceAware(true);
				InputStream presPropsInputStream = presentationPropsReader2.openStream(string15);
				parser18.parse(presPropsInputStream, presentationProperties2);
				presPropsInputStream.close();
				relationshipPart.setContent(presentationProperties2);
				relationshipPart.setPartType(PartType.PresentationProperties);
				documentPackage.addEntity(relationshipPart);	
			}
		}
		
		// View properties follow the same pattern, with a ViewPropertiesParser as content and
		// PartType.ViewProperties as the type.
		if (viewPropsName != null) {
			progressMonitor.checkCancelled();
			RelationshipPart relationshipPart = new RelationshipPart(viewPropsName);
			if (!documentPackage.hasEntity(relationshipPart)) {
				ViewPropsReader viewPropsReader1 = viewPropsReader;
				String viewPropsPath = viewPropsName.getPath().substring(1);
				ViewPropsReader viewPropsReader2 = viewPropsReader1;
				ViewPropertiesParser viewPropertiesParser2;
				SAXParserFactory factory18 = newSAXParserFactory();
				viewPropertiesParser2 = new ViewPropertiesParser();
				SAXParser parser18 = factory18.newSAXParser();
				factory18.setNamespaceAware(true);
				InputStream presPropsInputStream = viewPropsReader2.openStream(viewPropsPath);
				parser18.parse(presPropsInputStream, viewPropertiesParser2);
				presPropsInputStream.close();
				relationshipPart.setContent(viewPropertiesParser2);
				relationshipPart.setPartType(PartType.ViewProperties);
				documentPackage.addEntity(relationshipPart);	
			}
		}
		
		// Runs after loadSlideMasters, so a theme a master already added fails the hasEntity check
		// here and is not read a second time.
		loadThemes(workbookNameList);
		
		progressMonitor.checkCancelled();
		// The cancellation check sits before the null test, so it runs even when the package has
		// no table styles part.
		if (tableStylesNam != null) {
			RelationshipPart relationshipPart = new RelationshipPart(tableStylesNam);
			if (!documentPackage.hasEntity(relationshipPart)) {
				TableStylesReader tableStylesReader1 = tableStylesReader;
				String tableStylesPath = tableStylesNam.getPath().substring(1);
				TableStylesReader tableStylesReader2 = tableStylesReader1;
				TableStyleListParser tableStyleParser;
				SAXParserFactory factory18 = newSAXParserFactory();
				factory18.setNamespaceAware(true);
				tableStyleParser = new TableStyleListParser();
				SAXParser parser18 = factory18.newSAXParser();
				InputStream tableStylesInputStream = tableStylesReader2.openStream(tableStylesPath);
				parser18.parse(tableStylesInputStream, tableStyleParser);
				tableStylesInputStream.close();
				relationshipPart.setContent(tableStyleParser);
				relationshipPart.setPartType(PartType.TableStyles);
				documentPackage.addEntity(relationshipPart);
			}
		}
		
		// Slides come last, so a layout, image or theme already added through a master is skipped
		// when a slide references it again.
		loadSlides(slideNameList);
		
		} finally {
			// Closed whether every step succeeded or an exception was thrown.
			zipFile.close();
		}
	}
	
	/**
	 * Returns a new factory with external general and parameter entities disabled. If the parser
	 * does not support either feature, the exception leaves load; only the DTD-loading feature,
	 * which is specific to some parsers, is allowed to be missing.
	 */
	private static SAXParserFactory newSAXParserFactory() throws ParserConfigurationException, SAXException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		try {
			// Only this feature is optional: a SAXException here is swallowed and the factory is
			// returned without it.
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			// feature not available on this parser
		}
		return factory;
	}
	
	/**
	 * Copies the named zip entry byte for byte into the given file. The entry name must have no
	 * leading slash, which is why every caller passes getPath().substring(1).
	 */
	private void copyPartToFile(File file, String str) throws IOException {
		ZipEntry zipEntry = zipFile.getEntry(str);
		InputStream stream21 = zipFile.getInputStream(zipEntry);
		try {
			OutputStream outputStream;
			outputStream = new FileOutputStream(file);
			try {
				// Reads up to 1024 bytes at a time and writes exactly the count read, so the last
				// partial buffer is not padded; the loop ends when read returns -1.
				byte[] buffer = new byte[1024];
				int o;
				while (true) {
					if (!(((o = stream21.read(buffer)) != -1))) break;
					outputStream.write(buffer, 0, o);
				}
			} finally {
				// The output is closed first in the inner finally and the input in the outer one,
				// so both are closed even if the copy throws.
				outputStream.close();
			}
		} finally {
			stream21.close();
		}
	}
	
	/**
	 * For each slide master, adds the master part and then its relationships. Only when the
	 * relationships were not already held does it go on to the master's layouts (with their
	 * relationships and images), its theme (with its relationships and images), and the master's
	 * own images.
	 */
	private void loadSlideMasters(List slideMasterNameList) throws IOException, ParserConfigurationException, SAXException 
	{
		for (Object slideMasterEntry : slideMasterNameList)
		{
			PartName partName2 = (PartName)slideMasterEntry;
			this.progressMonitor.checkCancelled();
			RelationshipPart relationshipPart1 = new RelationshipPart(partName2);
			// A master already held is not parsed again, but its relationships are still checked
			// below.
			if (!documentPackage.hasEntity(relationshipPart1))
			{
				SlideMasterReader slideMasterReader1 = slideMasterReader;
				String str = partName2.getPath().substring(1);
				SlideMasterReader slideMasterParser1 = slideMasterReader1;
				SlideMasterParser slideMasterContentHandler;
				SAXParserFactory factory11 = newSAXParserFactory();
				factory11.setNamespaceAware(true);
				slideMasterContentHandler = new SlideMasterParser();
				SAXParser parser11 = factory11.newSAXParser();
				InputStream stream2 = slideMasterParser1.openStream(str);
				parser11.parse(stream2, slideMasterContentHandler);
				stream2.close();
				relationshipPart1.setContent(slideMasterContentHandler);
				relationshipPart1.setPartType(PartType.SlideMaster);
				documentPackage.addEntity(relationshipPart1);
			}
			this.progressMonitor.checkCancelled();
			// The key is "_rels/" plus the master file name plus ".rels" under the master's path,
			// e.g. master "slideMaster1.xml" gives "_rels/slideMaster1.xml.rels".
			PartName partName3 = new PartName(partName2.getPath(), new StringBuilder("_rels/").append(partName2.getFileName()).append(".rels").toString());
			RelationshipPart relationshipPart2 = new RelationshipPart(partName3);
			// Everything reached through the master's relationships sits inside this check, so
			// when the relationships are already held, the layouts, theme and images are not
			// visited from here.
			if (!documentPackage.hasEntity(relationshipPart2))
			{
				SlideMasterReader slideMasterReader1 = slideMasterReader;
				String str = partName2.getPath().substring(1);
				SlideMasterReader slideMasterParser2 = slideMasterReader1;
				RelationshipsParser drawingRelsContentHandler1 = new RelationshipsParser();
				// Same derivation as for the presentation, e.g.
				// "ppt/slideMasters/slideMaster1.xml" becomes
				// "ppt/slideMasters/_rels/slideMaster1.xml.rels".
				int i = str.lastIndexOf("/");
				CharSequence charSequence = str.subSequence(0, i + 1);
				CharSequence charSequence1 = str.subSequence(i + 1, str.length());
				StringBuilder slideMasterRelsContentHandler;
				(slideMasterRelsContentHandler = new StringBuilder()).append(charSequence).append("_rels/").append(charSequence1).append(".rels");
				SAXParserFactory factory12;
				(factory12 = newSAXParserFactory()).setNamespaceAware(true);
				SAXParser parser12 = factory12.newSAXParser();
				InputStream stream3 = slideMasterParser2.openStream(slideMasterRelsContentHandler.toString());
				parser12.parse(stream3, drawingRelsContentHandler1);
				stream3.close();
				RelationshipsParser drawingRelsContentHandler2 = (RelationshipsParser)drawingRelsContentHandler1;
				relationshipPart2.setContent(drawingRelsContentHandler2);
				relationshipPart2.setPartType(PartType.Relationships);
				documentPackage.addEntity(relationshipPart2);
				List layoutNameList = new ArrayList();
				List imageNameList = new ArrayList();
				PartName themeName = null;
				for (Object o : ((RelationshipList)drawingRelsContentHandler2.getRelationships()).relationships)
				{
					Relationship relationship4 = (Relationship)o;
					// The three type tests are independent ifs rather than an else chain, but each
					// relationship has one type, so at most one of them matches.
					if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout".equals(relationship4.type))
						layoutNameList.add(new PartName(partName2.getPath(), relationship4.target));
					// Images whose target mode is "External" point outside the package, so there
					// is no zip entry to copy and they are left out.
					if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image".equals(relationship4.type) && !"External".equals(relationship4.targetMode))
						imageNameList.add(new PartName(partName2.getPath(), relationship4.target));
					// Only the last theme relationship of the master is kept.
					if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme".equals(relationship4.type))
						themeName = new PartName(partName2.getPath(), relationship4.target);
				}
				// Layouts are processed before the theme and before the master's own images.
				if (!layoutNameList.isEmpty())
				{
					for (Object o : layoutNameList)
					{
						PartName partName6 = (PartName)o;
						this.progressMonitor.checkCancelled();
						RelationshipPart relationshipPart5 = new RelationshipPart(partName6);
						if (!documentPackage.hasEntity(relationshipPart5))
						{
							// parsePart receives the entry name without a leading slash; its
							// result is cast to SlideLayoutParser.
							SlideLayoutParser slideLayoutParser = (SlideLayoutParser)slideLayoutReader.parsePart(partName6.getPath().substring(1));
							relationshipPart5.setContent(slideLayoutParser);
							relationshipPart5.setPartType(PartType.SlideLayout);
							documentPackage.addEntity(relationshipPart5);
						}
						this.progressMonitor.checkCancelled();
						PartName partName9 = new PartName(partName6.getPath(), new StringBuilder("_rels/").append(partName6.getFileName()).append(".rels").toString());
						RelationshipPart relationshipPart7 = new RelationshipPart(partName9);
						// The layout's relationships are read only if not held, and only to copy
						// its internal images; the relationship part is added after that walk.
						if (!documentPackage.hasEntity(relationshipPart7))
						{
							NamespacePartParser slideLayoutReader1 = slideLayoutReader;
							String str2 = partName6.getPath().substring(1);
							NamespacePartParser slideLayoutReader2 = slideLayoutReader1;
							RelationshipsParser slideLayoutRelsContentHandler2;
							SAXParserFactory factory18;
							(factory18 = newSAXParserFactory()).setNamespaceAware(true);
							SAXParser parser18 = factory18.newSAXParser();
							RelationshipsParser slideLayoutRelsContentHandler1 = new RelationshipsParser();
							int i2 = str2.lastIndexOf("/");
							CharSequence charSequence2 = str2.subSequence(0, i2 + 1);
							CharSequence charSequence7 = str2.subSequence(i2 + 1, str2.length());
							StringBuilder sBuilder8;
							(sBuilder8 = new StringBuilder()).append(charSequence2).append("_rels/").append(charSequence7).append(".rels");
							// The stream is opened through the layout reader, using the entry name
							// derived as for the master, e.g. "ppt/slideLayouts/slideLayout1.xml"
							// gives "ppt/slideLayouts/_rels/slideLayout1.xml.rels".
							InputStream stream16 = slideLayoutReader2.openStream(sBuilder8.toString());
							parser18.parse(stream16, slideLayoutRelsContentHandler1);
							stream16.close();
							slideLayoutRelsContentHandler2 = (RelationshipsParser)slideLayoutRelsContentHandler1;
							for (Object o11 : ((RelationshipList)slideLayoutRelsContentHandler2.getRelationships()).relationships)
							{
								Relationship relationship15 = (Relationship)o11;
								// Only non-External image relationships of a layout are followed;
								// every other type in the layout's relationships is ignored.
								if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image".equals(relationship15.type) && !"External".equals(relationship15.targetMode))
								{
									this.progressMonitor.checkCancelled();
									PartName partName13 = new PartName(partName6.getPath(), relationship15.target);
									FileEntity fileEntity13 = new FileEntity(partName13);
									if (!documentPackage.hasEntity(fileEntity13))
									{
										int i3 = partName13.getPath().lastIndexOf(".");
										// The temporary file takes the image's file name and the
										// extension from its last dot, the same as for the
										// thumbnail.
										File file13 = tempFileManager.createTempFile("TempDirectory", partName13.getFileName(), partName13.getPath().substring(i3));
										copyPartToFile(file13, partName13.getPath().substring(1));
										fileEntity13.setFile(file13);
										documentPackage.addEntity(fileEntity13);
									}
								}
							}
							RelationshipsParser relationshipsParser12 = slideLayoutRelsContentHandler2;
							relationshipPart7.setContent(relationshipsParser12);
							relationshipPart7.setPartType(PartType.Relationships);
							// Added only after all of the layout's images were copied, so if a
							// copy throws, the layout's relationships are not recorded.
							documentPackage.addEntity(relationshipPart7);
						}
					}
				}
				
				// The master's theme is read through themeReader.readTheme rather than a SAX
				// parser created here.
				if (themeName != null)
				{
					this.progressMonitor.checkCancelled();
					RelationshipPart relationshipPart10 = new RelationshipPart(themeName);
					if (!documentPackage.hasEntity(relationshipPart10))
					{
						ThemeParser themeParser = (ThemeParser)themeReader.readTheme(themeName.getPath().substring(1));
						relationshipPart10.setContent(themeParser);
						relationshipPart10.setPartType(PartType.Theme);
						documentPackage.addEntity(relationshipPart10);
					}
					PartName partName14 = new PartName(themeName.getPath(), new StringBuilder("_rels/").append(themeName.getFileName()).append(".rels").toString());
					// Checked by name with containsPartName rather than hasEntity.
					if (!documentPackage.containsPartName(partName14))
					{
						RelationshipPart relationshipPart14 = new RelationshipPart(partName14);
						// readRelationships is given the theme's own entry name; its result may be
						// null, and the null check below handles that.
						RelationshipsParser themeRelsParser = (RelationshipsParser)themeReader.readRelationships(themeName.getPath().substring(1));
						relationshipPart14.setContent(themeRelsParser);
						relationshipPart14.setPartType(PartType.Relationships);
						documentPackage.addEntity(relationshipPart14);
						// A RelationshipPart with null content has already been added above, so a
						// theme with no relationships is still recorded and is not looked up
						// again.
						if (themeRelsParser != null)
						{
							Relationship relationship16;
							for (Object o15 : ((RelationshipList)themeRelsParser.getRelationships()).relationships)
							{
								this.progressMonitor.checkCancelled();
								if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image".equals((relationship16 = (Relationship)o15).type) && !"External".equals(relationship16.targetMode))
								{
									PartName partName16 = new PartName(themeName.getPath(), relationship16.target);
									FileEntity fileEntity16 = new FileEntity(partName16);
									if (!this.documentPackage.hasEntity(fileEntity16))
									{
										int i5 = partName16.getPath().lastIndexOf(".");
										File file16 = tempFileManager.createTempFile("TempDirectory", partName16.getFileName(), partName16.getPath().substring(i5));
										copyPartToFile(file16, partName16.getPath().substring(1));
										fileEntity16.setFile(file16);
										this.documentPackage.addEntity(fileEntity16);
									}
								}
							}
						}
					}
				}
				// The master's own images are copied last, after its layouts and theme.
				if (!imageNameList.isEmpty())
				{
					for (Object o17 : imageNameList)
					{
						PartName partName18 = (PartName)o17;
						this.progressMonitor.checkCancelled();
						FileEntity fileEntity18 = new FileEntity(partName18);
						if (!documentPackage.hasEntity(fileEntity18))
						{
							int i6 = partName18.getPath().lastIndexOf(".");
							File file18 = tempFileManager.createTempFile("TempDirectory", partName18.getFileName(), partName18.getPath().substring(i6));
							copyPartToFile(file18, partName18.getPath().substring(1));
							fileEntity18.setFile(file18);
							documentPackage.addEntity(fileEntity18);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Adds the notes master and then its relationships, copying each non-External image those
	 * relationships name before the relationship part is added; a null name does nothing.
	 */
	private void loadNotesMaster(PartName notesMasterName) throws IOException, ParserConfigurationException, SAXException 
	{
		if (notesMasterName != null)
		{
			this.progressMonitor.checkCancelled();
			RelationshipPart relationshipPart19 = new RelationshipPart(notesMasterName);
			if (!this.documentPackage.hasEntity(relationshipPart19))
			{
				NotesMasterReader notesMasterReader1 = notesMasterReader;
				String notesMasterPath = notesMasterName.getPath().substring(1);
				NotesMasterReader notesMasterReader2 = notesMasterReader1;
				NotesMasterParser notesMasterParser2;
				SAXParserFactory factory21 = newSAXParserFactory();
				notesMasterParser2 = new NotesMasterParser();
				SAXParser parser21 = factory21.newSAXParser();
				factory21.setNamespaceAware(true);
				InputStream stream20 = notesMasterReader2.openStream(notesMasterPath);
				parser21.parse(stream20, notesMasterParser2);
				stream20.close();
				relationshipPart19.setContent(notesMasterParser2);
				relationshipPart19.setPartType(PartType.NotesMaster);
				this.documentPackage.addEntity(relationshipPart19);
			}
			this.progressMonitor.checkCancelled();
			// The relationships key is "_rels/" plus the notes master file name plus ".rels" under
			// its path.
			PartName partName19 = new PartName(notesMasterName.getPath(), new StringBuilder("_rels/").append(notesMasterName.getFileName()).append(".rels").toString());
			RelationshipPart relationshipPart20 = new RelationshipPart(partName19);
			if (!this.documentPackage.hasEntity(relationshipPart20))
			{
				NotesMasterReader notesMasterReader1 = notesMasterReader;
				String notesMasterPath = notesMasterName.getPath().substring(1);
				NotesMasterReader notesMasterReader2 = notesMasterReader1;
				RelationshipsParser notesMasterRelsParser2;
				SAXParserFactory factory22;
				(factory22 = newSAXParserFactory()).setNamespaceAware(true);
				SAXParser parser22 = factory22.newSAXParser();
				RelationshipsParser notesMasterRelsParser1 = new RelationshipsParser();
				// e.g. "ppt/notesMasters/notesMaster1.xml" has its last slash at index 16, giving
				// "ppt/notesMasters/_rels/notesMaster1.xml.rels".
				int i8 = notesMasterPath.lastIndexOf("/");
				CharSequence charSequence8 = notesMasterPath.subSequence(0, i8 + 1);
				CharSequence charSequence9 = notesMasterPath.subSequence(i8 + 1, notesMasterPath.length());
				StringBuilder sBuilder4;
				(sBuilder4 = new StringBuilder()).append(charSequence8).append("_rels/").append(charSequence9).append(".rels");
				InputStream stream21 = notesMasterReader2.openStream(sBuilder4.toString());
				parser22.parse(stream21, notesMasterRelsParser1);
				stream21.close();
				notesMasterRelsParser2 = (RelationshipsParser)notesMasterRelsParser1;
				for (Object o19 : ((RelationshipList)notesMasterRelsParser2.getRelationships()).relationships)
				{
					Relationship relationship19;
					// Only non-External images are copied; other relationship types of the notes
					// master are not followed.
					if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image".equals((relationship19 = (Relationship)o19).type) && !"External".equals(relationship19.targetMode))
					{
						this.progressMonitor.checkCancelled();
						PartName partName20 = new PartName(notesMasterName.getPath(), relationship19.target);
						FileEntity fileEntity20 = new FileEntity(partName20);
						if (!this.documentPackage.hasEntity(fileEntity20))
						{
							int i9 = partName20.getPath().lastIndexOf(".");
							File file20 = tempFileManager.createTempFile("TempDirectory", partName20.getFileName(), partName20.getPath().substring(i9));
							copyPartToFile(file20, partName20.getPath().substring(1));
							fileEntity20.setFile(file20);
							this.documentPackage.addEntity(fileEntity20);
						}
					}
				}
				// The relationships part is added after the images, so a failed copy leaves it out
				// of the EntityManager.
				relationshipPart20.setContent(notesMasterRelsParser2);
				relationshipPart20.setPartType(PartType.Relationships);
				this.documentPackage.addEntity(relationshipPart20);
			}
		}
	}
	
	/**
	 * Mirrors loadNotesMaster for the handout master: the part, then its relationships with their
	 * non-External images copied first; a null name does nothing.
	 */
	private void loadHandoutMaster(PartName handoutMasterName) throws IOException, ParserConfigurationException, SAXException 
	{
		if (handoutMasterName != null)
		{
			this.progressMonitor.checkCancelled();
			RelationshipPart relationshipPart = new RelationshipPart(handoutMasterName);
			if (!documentPackage.hasEntity(relationshipPart))
			{
				HandoutMasterReader handoutMasterReader1 = handoutMasterReader;
				String handoutMasterS = handoutMasterName.getPath().substring(1);
				HandoutMasterReader handoutMasterReader2 = handoutMasterReader1;
				HandoutMasterHandler handoutMasterHandler2;
				SAXParserFactory saxParserFactory;
				(saxParserFactory = newSAXParserFactory()).setNamespaceAware(true);
				SAXParser parser = saxParserFactory.newSAXParser();
				InputStream stream = handoutMasterReader2.openStream(handoutMasterS);
				parser.parse(stream, handoutMasterHandler2 = new HandoutMasterHandler());
				stream.close();
				relationshipPart.setContent(handoutMasterHandler2);
				relationshipPart.setPartType(PartType.handoutMaster);
				documentPackage.addEntity(relationshipPart);	
			}
			this.progressMonitor.checkCancelled();
			PartName partName = new PartName(handoutMasterName.getPath(), new StringBuilder("_rels/").append(handoutMasterName.getFileName()).append(".rels").toString());
			// relationshipPart is reused for the relationships key, so the master part object
			// above is no longer referenced here.
			relationshipPart = new RelationshipPart(partName);
			if (!documentPackage.hasEntity(relationshipPart))
			{
				HandoutMasterReader handoutMasterReader1 = handoutMasterReader;
				String handoutMasterS = handoutMasterName.getPath().substring(1);
				HandoutMasterReader handoutMasterReader2 = handoutMasterReader1;
				RelationshipsParser handoutMasterRels;
				SAXParserFactory saxParserFactory;
				(saxParserFactory = newSAXParserFactory()).setNamespaceAware(true);
				SAXParser parser = saxParserFactory.newSAXParser();
				handoutMasterRels = new RelationshipsParser();
				int i = handoutMasterS.lastIndexOf("/");
				CharSequence charSequence = handoutMasterS.subSequence(0, i + 1);
				CharSequence charSequence1 = handoutMasterS.subSequence(i + 1, handoutMasterS.length());
				StringBuilder sBuilder4;
				(sBuilder4 = new StringBuilder()).append(charSequence).append("_rels/").append(charSequence1).append(".rels");
				InputStream stream = handoutMasterReader2.openStream(sBuilder4.toString());
				parser.parse(stream, handoutMasterRels);
				stream.close();
				RelationshipsParser handoutMasterRelsH;
				// handoutMasterRelsH is the same object as handoutMasterRels, assigned inside the
				// loop header.
				for (Object relationship: ((RelationshipList)(handoutMasterRelsH = (RelationshipsParser)handoutMasterRels).getRelationships()).relationships)
				{
					Relationship drawingRelationship;
					if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image".equals((drawingRelationship = (Relationship)relationship).type) && !"External".equals(drawingRelationship.targetMode))
					{
						this.progressMonitor.checkCancelled();
						PartName drawingImagePartName = new PartName(handoutMasterName.getPath(), drawingRelationship.target);
						FileEntity drawingImagePart = new FileEntity(drawingImagePartName);
						if (!documentPackage.hasEntity(drawingImagePart))
						{
							int indexOfdot = drawingImagePartName.getPath().lastIndexOf(".");
							File dst = tempFileManager.createTempFile("TempDirectory", drawingImagePartName.getFileName(), drawingImagePartName.getPath().substring(indexOfdot));
							this.copyPartToFile(dst, drawingImagePartName.getPath().substring(1));
							drawingImagePart.setFile(dst);
							documentPackage.addEntity(drawingImagePart);
						}
					}
				}
				// Added after every image copy has finished.
				relationshipPart.setContent(handoutMasterRelsH);
				relationshipPart.setPartType(PartType.Relationships);
				documentPackage.addEntity(relationshipPart);
			}
		}
	}
	
	// Themes referenced by the presentation part
	private void loadThemes(List themeNameList) throws IOException, ParserConfigurationException, SAXException 
	{
		// For each presentation-level theme, adds the theme and then its relationships, copying
		// the non-External images they name; anything already held is skipped.
		for (Object themeEntry : themeNameList)
		{
			PartName themeName = (PartName)themeEntry;
			this.progressMonitor.checkCancelled();
			RelationshipPart relationshipPart32 = new RelationshipPart(themeName);
			if (!documentPackage.hasEntity(relationshipPart32))
			{
				// The theme is parsed by themeReader from its entry name and stored directly as
				// content.
				relationshipPart32.setContent((ThemeParser)this.themeReader.readTheme(themeName.getPath().substring(1)));
				relationshipPart32.setPartType(PartType.Theme);
				documentPackage.addEntity(relationshipPart32);
			}
			this.progressMonitor.checkCancelled();
			PartName themeRelsName = new PartName(themeName.getPath(), new StringBuilder("_rels/").append(themeName.getFileName()).append(".rels").toString());
			RelationshipPart themeRelsPart = new RelationshipPart(themeRelsName);
			// Unlike the theme check in loadSlideMasters, this one uses hasEntity with a
			// RelationshipPart key.
			if (!this.documentPackage.hasEntity(themeRelsPart))
			{
				RelationshipsParser themeRelsParser22 = (RelationshipsParser)this.themeReader.readRelationships(themeName.getPath().substring(1));
				themeRelsPart.setContent(themeRelsParser22);
				themeRelsPart.setPartType(PartType.Relationships);
				this.documentPackage.addEntity(themeRelsPart);
				// A null result from readRelationships has already been recorded as empty content,
				// so there is nothing to walk.
				if (themeRelsParser22 != null)
				{
					for (Object o27 : ((RelationshipList)themeRelsParser22.getRelationships()).relationships)
					{
						this.progressMonitor.checkCancelled();
						Relationship relationship27;
						if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image".equals((relationship27 = (Relationship)o27).type) && !"External".equals(relationship27.targetMode))
						{
							PartName partName28 = new PartName(themeName.getPath(), relationship27.target);
							FileEntity fileEntity28 = new FileEntity(partName28);
							if (!this.documentPackage.hasEntity(fileEntity28))
							{
								int i4 = partName28.getPath().lastIndexOf(".");
								File dst = tempFileManager.createTempFile("TempDirectory", partName28.getFileName(), partName28.getPath().substring(i4));
								copyPartToFile(dst, partName28.getPath().substring(1));
								fileEntity28.setFile(dst);
								this.documentPackage.addEntity(fileEntity28);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * For each slide: adds the slide part, always parses its relationships, adds them if absent,
	 * then follows image, layout, notes slide, hyperlink and comments relationships. Other
	 * relationship types are ignored.
	 */
	private void loadSlides(List slideNameList) throws IOException, ParserConfigurationException, SAXException 
	{
		// An empty list skips the loop; the loop alone would do the same.
		if (!slideNameList.isEmpty())
		{
			for (Object slideEntry : slideNameList)
			{
				PartName slideName = (PartName)slideEntry;
				this.progressMonitor.checkCancelled();
				RelationshipPart relationshipPart2 = new RelationshipPart(slideName);
				// A slide already held is not parsed again, but its relationships are still read
				// below for the parts they reach.
				if (!documentPackage.hasEntity(relationshipPart2))
				{
					SlideReader slideReader1 = slideReader;
					String slidePath = slideName.getPath().substring(1);
					SlideReader slideReader2 = slideReader1;
					SlideParser slideParser2;
					SAXParserFactory factory14;
					(factory14 = newSAXParserFactory()).setNamespaceAware(true);
					SAXParser parser14 = factory14.newSAXParser();
					slideParser2 = new SlideParser();
					InputStream stream13 = slideReader2.openStream(slidePath);
					parser14.parse(stream13, slideParser2);
					stream13.close();
					relationshipPart2.setContent(slideParser2);
					relationshipPart2.setPartType(PartType.Slide);
					documentPackage.addEntity(relationshipPart2);
				}
				this.progressMonitor.checkCancelled();
				// The relationships are parsed whether or not they are held, because the loop
				// below needs them to reach images, layouts, notes and comments.
				SlideReader slideReader1 = slideReader;
				String slidePath = slideName.getPath().substring(1);
				SlideReader slideReader2 = slideReader1;
				System.gc();
				RelationshipsParser slideRelsParser2;
				SAXParserFactory factory15;
				(factory15 = newSAXParserFactory()).setNamespaceAware(true);
				SAXParser parser15 = factory15.newSAXParser();
				RelationshipsParser slideRelsParser1 = new RelationshipsParser();
				// e.g. "ppt/slides/slide1.xml" has its last slash at index 10, giving
				// "ppt/slides/_rels/slide1.xml.rels".
				int i3 = slidePath.lastIndexOf("/");
				CharSequence charSequence2 = slidePath.subSequence(0, i3 + 1);
				CharSequence charSequence3 = slidePath.subSequence(i3 + 1, slidePath.length());
				StringBuilder sBuilder2;
				(sBuilder2 = new StringBuilder()).append(charSequence2).append("_rels/").append(charSequence3).append(".rels");
				InputStream stream14 = slideReader2.openStream(sBuilder2.toString());
				parser15.parse(stream14, slideRelsParser1);
				stream14.close();
				slideRelsParser2 = (RelationshipsParser)slideRelsParser1;
				PartName partName16 = new PartName(slideName.getPath(), new StringBuilder("_rels/").append(slideName.getFileName()).append(".rels").toString());
				RelationshipPart relationshipPart4 = new RelationshipPart(partName16);
				// The key "_rels/slide1.xml.rels" under the slide path is added only once; the
				// parsed list is used either way.
				if (!documentPackage.hasEntity(relationshipPart4))
				{
					relationshipPart4.setContent(slideRelsParser2);
					relationshipPart4.setPartType(PartType.Relationships);
					documentPackage.addEntity(relationshipPart4);
				}
				// Each relationship target is resolved against the slide's path.
				for (Object o : ((RelationshipList)slideRelsParser2.getRelationships()).relationships)
				{
					Relationship relationship6;
					if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image".equals((relationship6 = (Relationship)o).type))
					{
						if (!"External".equals(relationship6.targetMode))
						{
							this.progressMonitor.checkCancelled();
							// A target of the literal string "NULL" is skipped, so no copy is
							// attempted for it.
							if (!"NULL".equals(relationship6.target))
							{
								PartName partName7 = new PartName(slideName.getPath(), relationship6.target);
								FileEntity fileEntity7 = new FileEntity(partName7);
								if (!documentPackage.hasEntity(fileEntity7))
								{
									// Same extension rule as elsewhere: the text from the last
									// dot, e.g. ".png".
									int i5 = partName7.getPath().lastIndexOf(".");
									File file7 = tempFileManager.createTempFile("TempDirectory", partName7.getFileName(), partName7.getPath().substring(i5));
									copyPartToFile(file7, partName7.getPath().substring(1));
									fileEntity7.setFile(file7);
									documentPackage.addEntity(fileEntity7);
								}
							}
						}
					}
					else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout".equals(relationship6.type))
					{
						this.progressMonitor.checkCancelled();
						// A layout already added through its master fails the hasEntity check and
						// is not parsed again.
						PartName partName8 = new PartName(slideName.getPath(), relationship6.target);
						RelationshipPart relationshipPart6 = new RelationshipPart(partName8);
						if (!documentPackage.hasEntity(relationshipPart6))
						{
							relationshipPart6.setContent((SlideLayoutParser)slideLayoutReader.parsePart(partName8.getPath().substring(1)));
							relationshipPart6.setPartType(PartType.SlideLayout);
							documentPackage.addEntity(relationshipPart6);
						}
					}
					else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesSlide".equals(relationship6.type))
					{
						this.progressMonitor.checkCancelled();
						// A notes slide is parsed with a NotesSlideParser; its own relationships
						// are not read here.
						PartName partName9 = new PartName(slideName.getPath(), relationship6.target);
						RelationshipPart relationshipPart7 = new RelationshipPart(partName9);
						if (!documentPackage.hasEntity(relationshipPart7))
						{
							NotesSlideReader notesSlideReader1 = notesSlideReader;
							String string3 = partName9.getPath().substring(1);
							NotesSlideReader notesSlideReader2 = notesSlideReader1;
							NotesSlideParser notesSlideParser2;
							SAXParserFactory factory16;
							(factory16 = newSAXParserFactory()).setNamespaceAware(true);
							SAXParser parser16 = factory16.newSAXParser();
							notesSlideParser2 = new NotesSlideParser();
							InputStream stream15 = notesSlideReader2.openStream(string3);
							parser16.parse(stream15, notesSlideParser2);
							stream15.close();
							relationshipPart7.setContent(notesSlideParser2);
							relationshipPart7.setPartType(PartType.NotesSlide);
							documentPackage.addEntity(relationshipPart7);
						}
					}
					else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink".equals(relationship6.type))
					{
						this.progressMonitor.checkCancelled();
						// hyperlinks are keyed by relationship id
						PartName partName10 = new PartName(slideName.getPath(), relationship6.id);
						Hyperlink hyperlink10 = new Hyperlink(partName10);
						if (!documentPackage.hasEntity(hyperlink10))
						{
							// The target string is stored as the address as is; target mode is not
							// checked for hyperlinks.
							hyperlink10.setAddress(relationship6.target);
							documentPackage.addEntity(hyperlink10);
						}
					}
					else if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments".equals(relationship6.type))
					{
						this.progressMonitor.checkCancelled();
						// Comments parts are keyed by their target under the slide path, so a
						// comments part shared by two slides is read only once.
						PartName partName11 = new PartName(slideName.getPath(), relationship6.target);
						RelationshipPart relationshipPart10 = new RelationshipPart(partName11);
						if (!this.documentPackage.hasEntity(relationshipPart10))
						{
							CommentsReader commentsReader1 = this.commentsReader;
							String string5 = partName11.getPath().substring(1);
							CommentsReader commentsReader2 = commentsReader1;
							SAXParserFactory factory17 = newSAXParserFactory();
							CommentsHandler commentsHandler12 = new CommentsHandler();
							SAXParser parser17 = factory17.newSAXParser();
							// The parsed CommentsHandler becomes the content, typed
							// PartType.Comments.
							factory17.setNamespaceAware(true);
							InputStream stream16 = commentsReader2.openStream(string5);
							parser17.parse(stream16, commentsHandler12);
							stream16.close();
							relationshipPart10.setContent(commentsHandler12);
							relationshipPart10.setPartType(PartType.Comments);
							this.documentPackage.addEntity(relationshipPart10);
						}
					}
				}
			}
		}
	}
}

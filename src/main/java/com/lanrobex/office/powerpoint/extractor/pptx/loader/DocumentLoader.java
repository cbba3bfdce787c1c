/*
 * Reads a presentation package from an IZipFile and registers its parts in a
 * ResourceEntityContainer. XML parts become XMLResourceEntity objects holding a parser's handler.
 * Images and embedded packages become entities that point to temp-file copies. Slide hyperlinks
 * are stored under a key made from the slide path and relationship id. load builds one parser per
 * part kind over the shared zip, then walks the relationship graph from the package root through
 * the presentation to masters, layouts, themes and slides. Between steps it reports progress and
 * checks for cancellation through the PPT2007Extractor. Each part is checked against the container
 * before it is parsed, so a part reached along several paths is read once.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.loader;

import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.extract.EmbeddingResourceEntity;
import com.lanrobex.office.powerpoint.extract.HyperLinkResourceEntity;
import com.lanrobex.office.powerpoint.extract.ImageResourceEntity;
import com.lanrobex.office.powerpoint.extract.PPT2007Extractor;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.extract.XMLResourceEntity;
import com.lanrobex.office.powerpoint.extractor.pptx.ChartHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.CommentAuthorsHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.CommentHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.ContentTypesHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.CorePropertiesHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.CustomXMLHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.ExtendedPropertiesHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.HandoutMasterHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.NotesMasterHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.NotesSlideHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.PresentationHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.PresentationPropertiesHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.RelationshipsHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.SlideHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.SlideLayoutHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.SlideMasterHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.TableStyleHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.ThemeHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.ViewPropertiesHandler;
import com.lanrobex.office.powerpoint.extractor.pptx.XMLType;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.ChartParser;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.CommentAuthorsParser;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.CommentParser;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.ContentTypesParser;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.CorePropertiesParser;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.CustomXMLParser;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.DocumentParser;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.ExtendedPropertiesParser;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.HandoutMasterParser;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.NotesMasterParser;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.NotesSlideParser;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.PresentationParser;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.PresentationPropertiesParser;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.SlideLayoutParser;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.SlideMasterParser;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.SlideParser;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.TableStylesParser;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.ThemeParser;
import com.lanrobex.office.powerpoint.extractor.pptx.parser.ViewPropertiesParser;
import com.lanrobex.office.powerpoint.extractor.pptx.rel.CT_Relationship;
import com.lanrobex.office.powerpoint.extractor.pptx.rel.CT_Relationships;
import com.lanrobex.zip.IZipFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class DocumentLoader {

	/**
	 * Passed as the first argument of every createTempFile call in this class, so all copied
	 * thumbnails, images and embeddings share it.
	 */
	public static final String PACKAGE = "TempDirectory";
	public static final String PREFIX = "";
	/**
	 * Relationship type URIs compared with the Type of each relationship; a branch matches only on
	 * an exact string match, so these must equal the package's values character for character.
	 */
	private static final String COMMENT_AUTHORS = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/commentAuthors";
	private static final String COMMENT = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments";
	private static final String TABLE_STYLE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles";
	private static final String THEME = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme";
	private static final String HANDOUT_MASTER = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/handoutMaster";
	private static final String SLIDE_MASTER = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster";
	private static final String SLIDE_LAYOUT = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout";
	private static final String NOTES_MASTER = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesMaster";
	private static final String SLIDE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide";
	private static final String NOTES_SLIDE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesSlide";
	private static final String IMAGE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image";
	private static final String HYPER_LINK = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink";
	private static final String PRESENTATION_PROPERTIES = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/presProps";
	private static final String VIEW_PROPERTIES = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/viewProps";
	private static final String CHART = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart";
	private static final String CUSTOM_XML = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml";
	/**
	 * Ink relationships fall into the same branch as custom XML in parseSlide, so ink parts are
	 * parsed with CustomXMLParser and typed CustomXML.
	 */
	private static final String INK = "http://schemas.microsoft.com/office/2011/relationships/ink";
	/**
	 * Marks an embedded package in a chart's relationships; parseSlide copies each such target to
	 * a temp file through saveExcel.
	 */
	public static final String EMBEDDINGS = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/package";

	/**
	 * Assigned by load and closed when load ends; saveImage reads entries from it, so every copy
	 * in this class happens during load, before that close.
	 */
	private IZipFile zipFile;
	private TempFileManager tempFileManager;
	
	/**
	 * One parser per part kind, all built by load over the same zipFile; the public parse methods
	 * use these fields and extractor, so they must not be called before load has assigned them.
	 */
	private ContentTypesParser contentTypesParser;
	private DocumentParser docParser;
	private CorePropertiesParser corePrParser;
	private ExtendedPropertiesParser extendedPrParser;
	private SlideLayoutParser slideLayoutParser;
	private PresentationParser presentationParser;
	private SlideMasterParser slideMasterParser;
	private ThemeParser themeParser;
	private NotesMasterParser notesMasterParser;
	private CommentAuthorsParser commentAuthorparser;
	private TableStylesParser tableStyleParser;
	private HandoutMasterParser handoutMasterParser;
	private SlideParser slideParser;
	private NotesSlideParser notesSlideParser;
	private CommentParser commentParser;
	private ChartParser chartParser;
	private PresentationPropertiesParser presentationPropertiesParser;
	private ViewPropertiesParser viewPropertiesParser;
	private CustomXMLParser customXMLParser;
	
	/**
	 * Shared registry of everything found; each step checks contain before adding, which avoids
	 * re-reading a part and means entries a caller placed here beforehand are skipped.
	 */
	private ResourceEntityContainer entities;
	/**
	 * Supplies checkCancel, called before each unit of work, and the status listener that
	 * setProgress reports to.
	 */
	private PPT2007Extractor extractor;
	/**
	 * 加载文档
	 */
	public void load(IZipFile file, ResourceEntityContainer entities, PPT2007Extractor extractor, TempFileManager tempFileManager)
			throws IOException, ParserConfigurationException, SAXException {
		// zipFile is assigned before the try so the finally can always close it; the steps then
		// run in a fixed order because later ones need earlier results, e.g. the presentation path
		// comes from the root relationships and every master, theme and slide path from the
		// presentation's relationships.
		this.zipFile = file;
		try {
		this.tempFileManager = tempFileManager;
		
		contentTypesParser = new ContentTypesParser(zipFile);
		docParser = new DocumentParser(zipFile);
		corePrParser = new CorePropertiesParser(zipFile);
		extendedPrParser = new ExtendedPropertiesParser(zipFile);
		slideLayoutParser = new SlideLayoutParser(zipFile);
		presentationParser = new PresentationParser(zipFile);
		slideMasterParser = new SlideMasterParser(zipFile);
		themeParser = new ThemeParser(zipFile);
		notesMasterParser = new NotesMasterParser(zipFile);
		commentAuthorparser = new CommentAuthorsParser(zipFile);
		tableStyleParser = new TableStylesParser(zipFile);
		handoutMasterParser = new HandoutMasterParser(zipFile);
		slideParser = new SlideParser(zipFile);
		notesSlideParser = new NotesSlideParser(zipFile);
		commentParser = new CommentParser(zipFile);
		chartParser = new ChartParser(zipFile);
		presentationPropertiesParser = new PresentationPropertiesParser(zipFile);
		viewPropertiesParser = new ViewPropertiesParser(zipFile);
		customXMLParser = new CustomXMLParser(zipFile);

		this.entities = entities;
		this.extractor = extractor;
		
		// Progress values rise from 0 to 10000; the 10000 call sits after the finally, so it is
		// reported only when loading finishes without an exception.
		setProgress(0);
		setProgress(1000);
		parseContentTypes();
		setProgress(1500);
		// The root relationships returned here feed the next three steps and getOfficeDocument
		// below, each of which looks up its target in them.
		RelationshipsHandler documentRels = parseDocumentRels();
		
		parseCoreProperties(documentRels);
		setProgress(2500);
		parseThumbnail(documentRels);
		parseExtendedProperties(documentRels);
		setProgress(3500);
		
		ResourcePath presentation_path = null;
		// The main part's path is resolved from the package root; its absolute path then serves as
		// the base for every target named in the presentation's relationships.
		String presentationPath = docParser.getOfficeDocument(documentRels);
		presentation_path = new ResourcePath("/", presentationPath);
		RelationshipsHandler presentationRels = null;
		// Master, theme and slide paths keep every match in relationship order; the single-valued
		// paths stay null when no relationship of that type exists, which the later parse methods
		// treat as nothing to parse.
		List<ResourcePath> slideMasterPaths = new ArrayList<ResourcePath>();
		ResourcePath commentAuthorsPath = null;
		ResourcePath tableStylePath = null;
		List<ResourcePath> themePaths = new ArrayList<ResourcePath>();
		ResourcePath handoutMasterPath = null;
		ResourcePath presentationPropertiesPath = null;
		ResourcePath viewPropertiesPath = null;
		List<ResourcePath> slidePaths = new ArrayList<ResourcePath>();
		presentationRels = parsePresentation(documentRels, presentation_path, presentationPath);
		setProgress(4500);
		
		{
			int i = 0;
			// Sorts each relationship by type. For a single-valued type a later relationship
			// overwrites an earlier one. Types not listed, notes masters included, are ignored
			// here; a notes master is reached only through notes slides in parseSlide.
			for (CT_Relationship rel : ((CT_Relationships)presentationRels.getRoot()).Relationship) {
				if (COMMENT_AUTHORS.equals(rel.Type)) {
					commentAuthorsPath = new ResourcePath(presentation_path.getAbsolutePath(), rel.Target);
				} else if (TABLE_STYLE.equals(rel.Type)) {
					tableStylePath = new ResourcePath(presentation_path.getAbsolutePath(), rel.Target);
				} else if (THEME.equals(rel.Type)) {
					ResourcePath themePath = new ResourcePath(presentation_path.getAbsolutePath(), rel.Target);
					themePaths.add(themePath);
				} else if (HANDOUT_MASTER.equals(rel.Type)) {
					handoutMasterPath = new ResourcePath(presentation_path.getAbsolutePath(), rel.Target);
				} else if (SLIDE_MASTER.equals(rel.Type)) {
					ResourcePath slideMasterPath = new ResourcePath(presentation_path.getAbsolutePath(), rel.Target);
					slideMasterPaths.add(slideMasterPath);
				} else if (SLIDE.equals(rel.Type)) {
					ResourcePath slidePath = new ResourcePath(presentation_path.getAbsolutePath(), rel.Target);
					slidePaths.add(slidePath);
				} else if (PRESENTATION_PROPERTIES.equals(rel.Type)) {
					presentationPropertiesPath = new ResourcePath(
							presentation_path.getAbsolutePath(), rel.Target);
				} else if (VIEW_PROPERTIES.equals(rel.Type)) {
					viewPropertiesPath = new ResourcePath(
							presentation_path.getAbsolutePath(), rel.Target);
				}
			}
		}
		
		setProgress(5500);
		// Masters run first and register their layouts, theme and images, so parseThemes and
		// parseSlide later find those entries present and skip them.
		parseSlideMasters(slideMasterPaths);
		setProgress(6000);
		parseHandoutMaster(handoutMasterPath);
		setProgress(6500);
		parseCommentAuthors(commentAuthorsPath);
		setProgress(7000);
		parsePresentationProperties(presentationPropertiesPath);
		setProgress(7500);
		parseViewProperties(viewPropertiesPath);
		setProgress(8000);
		parseThemes(themePaths);
		setProgress(8500);
		parseTableStyle(tableStylePath);
		setProgress(9000);
		// Slides come last; each slide also pulls in its layout, notes, comments, charts and
		// custom parts as its relationships name them.
		parseSlide(slidePaths);
		
		} finally {
			// Every copy into a temp file reads from zipFile, so all parsing must finish before this
			// close, which also runs when a part fails or the load is cancelled. saveImage and
			// saveExcel depend on the zip and come after it at no point in load.
			zipFile.close();
		}
		
		setProgress(10000);
	}

	/**
	 * Copies one zip entry byte for byte into the given file; picPath is the entry name, which
	 * callers form with getAbsolutePath().substring(1).
	 */
	public void saveImage(File to, String picPath) throws IOException {
		ZipEntry entry = zipFile.getEntry(picPath);
		InputStream is = zipFile.getInputStream(entry);
		try {
			OutputStream os = new FileOutputStream(to);
			try {
				// The buffer only sets the chunk size: read may return fewer bytes, so each pass
				// writes just count bytes, and -1 ends the copy.
				byte[] buffer = new byte[1024];
				int count = 0;
				while ((count = is.read(buffer)) != -1) {
					os.write(buffer, 0, count);
				}
			} finally {
				// The nested finally blocks close the output before the input, and they still
				// close the input when opening the output file fails.
				os.close();
			}
		} finally {
			is.close();
		}
	}

	/**
	 * Embedded packages are copied exactly like images, as raw bytes with no format handling.
	 */
	public void saveExcel(File to, String srcPath) throws IOException {
		saveImage(to, srcPath);
	}
	
	/**
	 * Registers the content types part under the root path, parsing it only when no equal entity
	 * is already in the container.
	 */
	public void parseContentTypes() throws ParserConfigurationException, SAXException, IOException {
		extractor.checkCancel();
		
		//content types
		ResourcePath ct_path = new ResourcePath("/", "[Content_Types].xml");
		XMLResourceEntity ct_entity = new XMLResourceEntity(ct_path);
		if (!entities.contain(ct_entity)) {
			ContentTypesHandler contentTypesHandler = 
					(ContentTypesHandler)contentTypesParser.parse("[Content_Types].xml");
			ct_entity.setEntity(contentTypesHandler);
			ct_entity.setType(XMLType.ContentTypes);
			entities.add(ct_entity);
		}
	}
	
	/**
	 * Parses the package-level relationships at /_rels/.rels and registers them; the handler is
	 * returned only when it was added here, and if the container already held the entry the result
	 * is null.
	 */
	public RelationshipsHandler parseDocumentRels() throws ParserConfigurationException, SAXException, IOException {
		extractor.checkCancel();
		ResourcePath rels_path = new ResourcePath("/_rels/", ".rels");
		XMLResourceEntity rels_entity = new XMLResourceEntity(rels_path);
		RelationshipsHandler documentRels = null;
		if (!entities.contain(rels_entity)) {
			documentRels = (RelationshipsHandler)docParser.getDocumentRels();
			rels_entity.setEntity(documentRels);
			rels_entity.setType(XMLType.Relationships);
			entities.add(rels_entity);
		}
		return documentRels;
	}
	
	/**
	 * Parses the root relationships afresh on each call without consulting or changing the
	 * container, unlike parseDocumentRels.
	 */
	public RelationshipsHandler getDocumentRels() throws ParserConfigurationException, SAXException, IOException {
		RelationshipsHandler documentRels = null;
		documentRels = (RelationshipsHandler)docParser.getDocumentRels();
		return documentRels;
	}
	
	/**
	 * The core properties path comes from the root relationships via docParser and is registered
	 * relative to the package root.
	 */
	public void parseCoreProperties(RelationshipsHandler documentRels) 
			throws ParserConfigurationException, SAXException, IOException {
		extractor.checkCancel();
		String corePropertiesPath = docParser.getCoreProperties(documentRels);
		ResourcePath core_path = new ResourcePath("/", corePropertiesPath);
		XMLResourceEntity core_entity = new XMLResourceEntity(core_path);
		if (!entities.contain(core_entity)) {
			CorePropertiesHandler corePrHandler = 
					(CorePropertiesHandler)corePrParser.parse(corePropertiesPath);
			core_entity.setEntity(corePrHandler);
			core_entity.setType(XMLType.CoreProperties);
			entities.add(core_entity);
		} 
	}
	
	/**
	 * Copies the thumbnail, when the root relationships name one, to a temp file and registers it;
	 * any failure during the copy is dropped so a bad thumbnail does not stop the load.
	 */
	public void parseThumbnail(RelationshipsHandler documentRels) 
			throws IOException {
		extractor.checkCancel();
		//缩略图
		String thunmbnailPath = docParser.getThumbnail(documentRels);
		if (thunmbnailPath != null) {
			ResourcePath thumbnail_path = new ResourcePath("/", thunmbnailPath);  
			ImageResourceEntity thumbnail_entity = new ImageResourceEntity(thumbnail_path);
			if (!entities.contain(thumbnail_entity)) {
				try {
					// The suffix keeps the dot, e.g. /docProps/thumbnail.jpeg gives lastDot at the
					// final dot and suffix .jpeg, which is passed to createTempFile with the file
					// name.
					int lastDot = thumbnail_path.getAbsolutePath().lastIndexOf(".");
					String suffix = thumbnail_path.getAbsolutePath().substring(lastDot);
					File tempFile = tempFileManager.createTempFile(PACKAGE, thumbnail_path.getFileName(),
							suffix);
					saveImage(tempFile, thumbnail_path.getAbsolutePath().substring(1));
					thumbnail_entity.setTempFile(tempFile);
					entities.add(thumbnail_entity);
				} catch (Throwable t) {
				}
			}
		}
	}
	
	/**
	 * Does nothing when the root relationships name no extended properties part; otherwise
	 * registers it with type ApplicationProperties.
	 */
	public void parseExtendedProperties(RelationshipsHandler documentRels) 
			throws ParserConfigurationException, SAXException, IOException {
		extractor.checkCancel();
		String extendedPropertiesPath = docParser.getExtendedProperties(documentRels);
		if (extendedPropertiesPath != null) {
			ResourcePath extendedPr_path = new ResourcePath("/", 
					extendedPropertiesPath);
			
			XMLResourceEntity extendedPr_entity = new XMLResourceEntity(extendedPr_path);
			if (!entities.contain(extendedPr_entity)) {
				ExtendedPropertiesHandler extendedPropertiesHandler = (ExtendedPropertiesHandler)extendedPrParser
						.parse(extendedPropertiesPath);
				extendedPr_entity.setEntity(extendedPropertiesHandler);
				extendedPr_entity.setType(XMLType.ApplicationProperties);
				entities.add(extendedPr_entity);
			} 
		} 
	}
	
	/**
	 * Registers the presentation part and then its relationships part; only the relationships are
	 * returned, and only when added here, so an entry already present gives null.
	 */
	public RelationshipsHandler parsePresentation(RelationshipsHandler documentRels, ResourcePath presentation_path, String presentationPath) throws ParserConfigurationException, SAXException, IOException {
		extractor.checkCancel();
		XMLResourceEntity presentation_entity = new XMLResourceEntity(presentation_path);
		PresentationHandler presentationHandler = null;
		if (!entities.contain(presentation_entity)) {
			presentationHandler = 
					(PresentationHandler)presentationParser.parse(presentationPath);
			presentation_entity.setEntity(presentationHandler);
			presentation_entity.setType(XMLType.Presentation);
			entities.add(presentation_entity);
		} 
		extractor.checkCancel();
		// The registered path uses the fixed name presentation.xml.rels, while parseRel is given
		// the main part's own path.
		ResourcePath preRels_path = new ResourcePath(presentationPath, "_rels/presentation.xml.rels");
		XMLResourceEntity preRels_entity = new XMLResourceEntity(preRels_path);
		RelationshipsHandler presentationRels = null;
		if (!entities.contain(preRels_entity)) {
			presentationRels = 
					(RelationshipsHandler)presentationParser.parseRel(presentationPath);
			preRels_entity.setEntity(presentationRels);
			preRels_entity.setType(XMLType.Relationships);
			entities.add(preRels_entity);
		}  
		return presentationRels;
	}
	
	/**
	 * Parses the presentation relationships afresh on each call without touching the container,
	 * unlike parsePresentation.
	 */
	public RelationshipsHandler getPresentationRels(String presentationPath) throws ParserConfigurationException, SAXException, IOException {
		RelationshipsHandler presentationRels = null;
		presentationRels = 
				(RelationshipsHandler)presentationParser.parseRel(presentationPath);
		return presentationRels;
	}
	
	/**
	 * Masters are handled one at a time in relationship order; each call checks cancellation
	 * itself.
	 */
	public void parseSlideMasters(List<ResourcePath> slideMasterPaths) throws ParserConfigurationException, SAXException, IOException {
		for (ResourcePath slideMasterPath : slideMasterPaths) {
			parseSlideMaster(slideMasterPath);
		}
	}
	
	/**
	 * Registers the master, then its relationships; only when those relationships are newly added
	 * does it go on to the master's layouts, theme and own images, so a master whose relationships
	 * are already registered contributes nothing more.
	 */
	public void parseSlideMaster(ResourcePath slideMasterPath) throws ParserConfigurationException, SAXException, IOException {
		extractor.checkCancel();
		XMLResourceEntity slideMaster_entity = new XMLResourceEntity(slideMasterPath);
		if (!entities.contain(slideMaster_entity)) {
			// substring(1) drops the first character of the absolute path to form the entry name
			// the parsers take, as at every parse and copy below; the master and its relationships
			// are parsed outside any try, so a failure in either propagates out of load.
			SlideMasterHandler slideMasterHandler = 
					(SlideMasterHandler)slideMasterParser.parse(slideMasterPath.getAbsolutePath().substring(1));
			slideMaster_entity.setEntity(slideMasterHandler);
			slideMaster_entity.setType(XMLType.SlideMaster);
			entities.add(slideMaster_entity);
		} 
		
		extractor.checkCancel();
		// Relationship parts sit in a _rels folder beside their part, named after it plus .rels,
		// e.g. slideMaster1.xml gives _rels/slideMaster1.xml.rels.
		ResourcePath slideMasterRels_path = new ResourcePath(slideMasterPath.getAbsolutePath(), 
				"_rels/" + slideMasterPath.getFileName() + ".rels");
		XMLResourceEntity slideMasterRels_entity = new XMLResourceEntity(slideMasterRels_path);
		if (!entities.contain(slideMasterRels_entity)) {
			RelationshipsHandler slideMasterRels = (RelationshipsHandler)
					slideMasterParser.parseRel(slideMasterPath.getAbsolutePath().substring(1));
			slideMasterRels_entity.setEntity(slideMasterRels);
			slideMasterRels_entity.setType(XMLType.Relationships);
			entities.add(slideMasterRels_entity);
			
			List<ResourcePath> slideLayoutPaths = new ArrayList<ResourcePath>();
			List<ResourcePath> imagePaths = new ArrayList<ResourcePath>();
			ResourcePath slideMasterThemePath = null;
			for (CT_Relationship rel : ((CT_Relationships)
						slideMasterRels.getRoot()).Relationship) {
				// Targets resolve against the master's path; the three checks are separate ifs,
				// and image links with TargetMode External are left out because they point outside
				// the package.
				if (SLIDE_LAYOUT.equals(rel.Type)) {
					ResourcePath slideLayoutPath = new ResourcePath(slideMasterPath.getAbsolutePath(), 
							rel.Target);
					slideLayoutPaths.add(slideLayoutPath);
				}
				if (IMAGE.equals(rel.Type)) {
					if (!"External".equals(rel.TargetMode)) {
						ResourcePath imagePath = new ResourcePath(slideMasterPath.getAbsolutePath(), 
								rel.Target);
						imagePaths.add(imagePath);
					}
				}
				if (THEME.equals(rel.Type)) {
					slideMasterThemePath = new ResourcePath(slideMasterPath.getAbsolutePath(), 
							rel.Target);
				}
			}
			
			if (!slideLayoutPaths.isEmpty()) {
				// For each layout, the layout part and its relationships are handled in separate
				// try blocks, so a layout that fails to parse can still have its images copied.
				for (ResourcePath slideLayoutPath : slideLayoutPaths) {
					extractor.checkCancel();
					XMLResourceEntity slideLayoutEntity = new XMLResourceEntity(slideLayoutPath);
					if (!entities.contain(slideLayoutEntity)) {
						try {
							SlideLayoutHandler handler = 
									(SlideLayoutHandler)slideLayoutParser.parse(slideLayoutPath.getAbsolutePath().substring(1));
							slideLayoutEntity.setEntity(handler);
							slideLayoutEntity.setType(XMLType.SlideLayout);
							entities.add(slideLayoutEntity);
						} catch (Throwable t) {
						}
					}
					
					extractor.checkCancel();
					ResourcePath slideLayoutRelsPath = new ResourcePath(slideLayoutPath.getAbsolutePath(), 
							"_rels/" + slideLayoutPath.getFileName() + ".rels");
					XMLResourceEntity slideLayoutRelsEntity = new XMLResourceEntity(slideLayoutRelsPath);
					if (!entities.contain(slideLayoutRelsEntity)) {
						try {
							RelationshipsHandler rels = (RelationshipsHandler)
								slideLayoutParser.parseRel(slideLayoutPath.getAbsolutePath().substring(1));
							// Layout images are copied inside the same try as the registration
							// below, so a failed copy skips that layout's remaining images and
							// leaves its relationships unregistered.
							for (CT_Relationship rel : ((CT_Relationships)rels.getRoot()).Relationship) {
								if (IMAGE.equals(rel.Type)) {
									if (!"External".equals(rel.TargetMode)) {
										extractor.checkCancel();
										ResourcePath imagePath = new ResourcePath(slideLayoutPath.getAbsolutePath(), 
												rel.Target);
										ImageResourceEntity entity = new ImageResourceEntity(imagePath);
										if (!entities.contain(entity)) {
											int lastDot = imagePath.getAbsolutePath().lastIndexOf(".");
											// A target with no dot has no suffix, so that image is
											// skipped, e.g. media/image3 gives lastDot -1.
											if (lastDot < 0) {
												continue;
											}
											String suffix = imagePath.getAbsolutePath().substring(lastDot);
											File tempFile = tempFileManager.createTempFile(PACKAGE, imagePath.getFileName(),
													suffix);
											saveImage(tempFile, imagePath.getAbsolutePath().substring(1));
											entity.setTempFile(tempFile);
											entities.add(entity);
										}
									}
								}
							}
							slideLayoutRelsEntity.setEntity(rels);
							slideLayoutRelsEntity.setType(XMLType.Relationships);
							entities.add(slideLayoutRelsEntity);
						} catch (Throwable t) {
							
						}
					}
				}
			}

			// The theme named by the master is registered and its images copied here, before
			// parseThemes runs, so parseThemes finds it present when this succeeded.
			if (slideMasterThemePath != null) {
				extractor.checkCancel();
				XMLResourceEntity themeEntity = new XMLResourceEntity(slideMasterThemePath);
				if (!entities.contain(themeEntity)) {
					try {
						ThemeHandler themeHandler = 
							(ThemeHandler)themeParser.parse(slideMasterThemePath.getAbsolutePath().substring(1));
						themeEntity.setEntity(themeHandler);
						themeEntity.setType(XMLType.Theme);
						entities.add(themeEntity);
					} catch (Throwable t) {
					}
				}
				ResourcePath themeRels_Path = new ResourcePath(slideMasterThemePath.getAbsolutePath(), 
						"_rels/" + slideMasterThemePath.getFileName() + ".rels");
				if (!entities.contain(themeRels_Path)) {
					try {
						XMLResourceEntity entity = new XMLResourceEntity(themeRels_Path);
						RelationshipsHandler rel = 
								(RelationshipsHandler)themeParser.parseRel(slideMasterThemePath.getAbsolutePath().substring(1));
						entity.setEntity(rel);
						entity.setType(XMLType.Relationships);
						entities.add(entity);
						// The relationships entity is added even when parseRel returns null; only
						// a non-null result is walked for images.
						if (rel != null) {
							for (CT_Relationship ct_rel : ((CT_Relationships)rel.getRoot()).Relationship) {
								extractor.checkCancel();
								// Each non-external theme image is copied once; a target without a
								// dot is skipped as in the layout loop.
								if (IMAGE.equals(ct_rel.Type) && !"External".equals(ct_rel.TargetMode)) {
									ResourcePath imagePath = new ResourcePath(slideMasterThemePath.getAbsolutePath(), 
											ct_rel.Target);
									ImageResourceEntity img_entity = new ImageResourceEntity(imagePath);
									if (!entities.contain(img_entity)) {
										int lastDot = imagePath.getAbsolutePath().lastIndexOf(".");
										if (lastDot < 0) {
											continue;
										}
										String suffix = imagePath.getAbsolutePath().substring(lastDot);
										File tempFile = tempFileManager.createTempFile(PACKAGE, imagePath.getFileName(),
												suffix);
										saveImage(tempFile, imagePath.getAbsolutePath().substring(1));
										img_entity.setTempFile(tempFile);
										entities.add(img_entity);
									}
								}
							}
						}
					} catch (Throwable t) {
					}
				}
			}
			
			if (!imagePaths.isEmpty()) {
				// The master's own images are copied last, each in its own try, so one failure
				// skips only that image; a target with no dot makes substring(-1) throw, and that
				// catch absorbs it.
				for (ResourcePath imagePath : imagePaths) {
					extractor.checkCancel();
					ImageResourceEntity entity = new ImageResourceEntity(imagePath);
					if (!entities.contain(entity)) {
						try {
							int lastDot = imagePath.getAbsolutePath().lastIndexOf(".");
							String suffix = imagePath.getAbsolutePath().substring(lastDot);
							File tempFile = tempFileManager.createTempFile(PACKAGE, imagePath.getFileName(),
									suffix);
							saveImage(tempFile, imagePath.getAbsolutePath().substring(1));
							entity.setTempFile(tempFile);
							entities.add(entity);
						} catch (Throwable t) {
						}
					}
				}
			}
		} 
	}
	
	/**
	 * In this class it is called only from parseSlide, for each notes master named by a newly
	 * registered notes slide; a null path does nothing.
	 */
	public void parseNotesMaster(ResourcePath notesMasterPath) 
		throws ParserConfigurationException, SAXException, IOException {
		if (notesMasterPath != null) {
			extractor.checkCancel();
			XMLResourceEntity notesMaster_entity = new XMLResourceEntity(notesMasterPath);
			if (!entities.contain(notesMaster_entity)) {
				try {
					NotesMasterHandler notesMasterHandler = 
						(NotesMasterHandler)(notesMasterParser.parse(notesMasterPath.getAbsolutePath().substring(1)));
					notesMaster_entity.setEntity(notesMasterHandler);
					notesMaster_entity.setType(XMLType.NotesMaster);
					entities.add(notesMaster_entity);
				} catch (Throwable t) {
				}
			}
			
			extractor.checkCancel();
			ResourcePath notesMasterRels_path = new ResourcePath(notesMasterPath.getAbsolutePath(), 
					"_rels/" + notesMasterPath.getFileName() + ".rels");
			XMLResourceEntity notesMasterRels_entity = new XMLResourceEntity(notesMasterRels_path);
			if (!entities.contain(notesMasterRels_entity)) {
				try {
					RelationshipsHandler rels = (RelationshipsHandler)
							notesMasterParser.parseRel(notesMasterPath.getAbsolutePath().substring(1));
					// Images and the notes master's theme are handled in one try with the
					// registration below, so any failure, such as an image target without a dot,
					// skips the remaining relationships and leaves these relationships
					// unregistered.
					for (CT_Relationship rel : ((CT_Relationships)rels.getRoot()).Relationship) {
						if (IMAGE.equals(rel.Type)) {
							if (!"External".equals(rel.TargetMode)) {
								extractor.checkCancel();
								ResourcePath imagePath = new ResourcePath(notesMasterPath.getAbsolutePath(),
										rel.Target);
								ImageResourceEntity entity = new ImageResourceEntity(imagePath);
								if (!entities.contain(entity)) {
									int lastDot = imagePath.getAbsolutePath().lastIndexOf(".");
									String suffix = imagePath.getAbsolutePath().substring(lastDot);
									File tempFile = tempFileManager.createTempFile(PACKAGE, imagePath.getFileName(),
											suffix);
									saveImage(tempFile, imagePath.getAbsolutePath().substring(1));
									entity.setTempFile(tempFile);
									entities.add(entity);
								}
							}
						} else if (THEME.equals(rel.Type)) {
							// the notes master's own theme, which the presentation's relationships need not name
							parseTheme(new ResourcePath(notesMasterPath.getAbsolutePath(), rel.Target));
						}
					}
					notesMasterRels_entity.setEntity(rels);
					notesMasterRels_entity.setType(XMLType.Relationships);
					entities.add(notesMasterRels_entity);
				} catch (Throwable t) {
					
				}
			}
		}
	}
	
	/**
	 * Registers the handout master, then its relationships, copying each non-external image; the
	 * two halves catch their own failures, so one failing does not stop the other.
	 */
	public void parseHandoutMaster(ResourcePath handoutMasterPath) throws ParserConfigurationException, SAXException, IOException {
		if (handoutMasterPath != null) {
			extractor.checkCancel();
			XMLResourceEntity handoutMaster_entity = new XMLResourceEntity(handoutMasterPath);
			if (!entities.contain(handoutMaster_entity)) {
				try {
					HandoutMasterHandler handler = (HandoutMasterHandler)
							handoutMasterParser.parse(handoutMasterPath.getAbsolutePath().substring(1));
					handoutMaster_entity.setEntity(handler);
					handoutMaster_entity.setType(XMLType.handoutMaster);
					entities.add(handoutMaster_entity);
				} catch (Throwable t) {
				}
			}
			
			extractor.checkCancel();
			ResourcePath handoutMasterRels_path = new ResourcePath(handoutMasterPath.getAbsolutePath(), 
					"_rels/" + handoutMasterPath.getFileName() + ".rels");
			XMLResourceEntity handoutMasterRels_entity = new XMLResourceEntity(handoutMasterRels_path);
			if (!entities.contain(handoutMasterRels_entity)) {
				try {
					RelationshipsHandler rels = (RelationshipsHandler)
							handoutMasterParser.parseRel(handoutMasterPath.getAbsolutePath().substring(1));
					// Unlike the notes master, only image relationships are acted on here; a theme
					// named by the handout master is not parsed.
					for (CT_Relationship rel : ((CT_Relationships)rels.getRoot()).Relationship) {
						if (IMAGE.equals(rel.Type)) {
							if (!"External".equals(rel.TargetMode)) {
								extractor.checkCancel();
								ResourcePath imagePath = new ResourcePath(handoutMasterPath.getAbsolutePath(),
										rel.Target);
								ImageResourceEntity entity = new ImageResourceEntity(imagePath);
								if (!entities.contain(entity)) {
									int lastDot = imagePath.getAbsolutePath().lastIndexOf(".");
									String suffix = imagePath.getAbsolutePath().substring(lastDot);
									File tempFile = tempFileManager.createTempFile(PACKAGE, imagePath.getFileName(),
											suffix);
									saveImage(tempFile, imagePath.getAbsolutePath().substring(1));
									entity.setTempFile(tempFile);
									entities.add(entity);
								}
							}
						}
					}
					handoutMasterRels_entity.setEntity(rels);
					handoutMasterRels_entity.setType(XMLType.Relationships);
					entities.add(handoutMasterRels_entity);
				} catch (Throwable t) {
					
				}
			}
		}
	}
	
	/**
	 * Parses the single comment authors part named by the presentation; a null path, meaning no
	 * such relationship, does nothing, and a parse failure is dropped.
	 */
	public void parseCommentAuthors(ResourcePath commentAuthorsPath) throws ParserConfigurationException, SAXException, IOException {
		if (commentAuthorsPath != null) {
			extractor.checkCancel();
			XMLResourceEntity entity = new XMLResourceEntity(commentAuthorsPath);
			if (!entities.contain(entity)) {
				try {
					CommentAuthorsHandler commentAuthors = (CommentAuthorsHandler)commentAuthorparser
							.parse(commentAuthorsPath.getAbsolutePath().substring(1));
					entity.setEntity(commentAuthors);
					entity.setType(XMLType.CommentAuthors);
					entities.add(entity);
				} catch (Throwable t) {
				}
			}
		}
	}
	
	/**
	 * Same pattern for the presentation properties part: null means none was named, and a parse
	 * failure is dropped.
	 */
	public void parsePresentationProperties(ResourcePath presentationPropertiesPath) throws ParserConfigurationException,
		SAXException, IOException {
		if (presentationPropertiesPath != null) {
			extractor.checkCancel();
			XMLResourceEntity entity = new XMLResourceEntity(presentationPropertiesPath);
			if (!entities.contain(entity)) {
				try {
					PresentationPropertiesHandler
					handler = (PresentationPropertiesHandler)presentationPropertiesParser
							.parse(presentationPropertiesPath.getAbsolutePath().substring(1));
					entity.setEntity(handler);
					entity.setType(XMLType.PresentationProperties);
					entities.add(entity);
				} catch (Throwable t) {
				}
			}
		}
	}
	
	/**
	 * Same pattern for the view properties part: null means none was named, and a parse failure is
	 * dropped.
	 */
	public void parseViewProperties(ResourcePath viewPropertiesPath) throws ParserConfigurationException, 
		SAXException, IOException {
		if (viewPropertiesPath != null) {
			extractor.checkCancel();
			XMLResourceEntity entity = new XMLResourceEntity(viewPropertiesPath);
			if (!entities.contain(entity)) {
				try {
					ViewPropertiesHandler viewPropertiesHandler = (ViewPropertiesHandler)viewPropertiesParser
							.parse(viewPropertiesPath.getAbsolutePath().substring(1));
					entity.setEntity(viewPropertiesHandler);
					entity.setType(XMLType.ViewProperties);
					entities.add(entity);
				} catch (Throwable t) {
				}
			}
		}
	}

	/**
	 * Runs after parseSlideMasters, so themes already registered through a master are not parsed
	 * again.
	 */
	public void parseThemes(List<ResourcePath> themePaths) 
		throws ParserConfigurationException, SAXException, IOException {
		for (ResourcePath themePath : themePaths) {
			parseTheme(themePath);
		}
	}
	
	/**
	 * Registers a theme and its relationships, then copies the theme's non-external images;
	 * parseNotesMaster also calls it for a notes master's theme.
	 */
	public void parseTheme(ResourcePath themePath) 
		throws ParserConfigurationException, SAXException, IOException {
		extractor.checkCancel();
		XMLResourceEntity theme_entity = new XMLResourceEntity(themePath);
		if (!entities.contain(theme_entity)) {
			try {
				ThemeHandler thememHandler = 
					(ThemeHandler)themeParser.parse(themePath.getAbsolutePath().substring(1));
				theme_entity.setEntity(thememHandler);
				theme_entity.setType(XMLType.Theme);
				entities.add(theme_entity);	
			} catch (Throwable t) {
				
			}
		} 
		extractor.checkCancel();
		ResourcePath themeRels_path = new ResourcePath(themePath.getAbsolutePath(), "_rels/" + 
				themePath.getFileName() + ".rels");
		XMLResourceEntity themeRels_entity = new XMLResourceEntity(themeRels_path);
		if (!entities.contain(themeRels_entity)) {
			try {
				RelationshipsHandler themeRels = 
						(RelationshipsHandler)themeParser.parseRel(themePath.getAbsolutePath().substring(1));
				themeRels_entity.setEntity(themeRels);
				themeRels_entity.setType(XMLType.Relationships);
				entities.add(themeRels_entity);
				// The relationships entity is added before this check, so a null result is still
				// registered; only a non-null one is walked.
				if (themeRels != null) {
					for (CT_Relationship rel : ((CT_Relationships)themeRels.getRoot()).Relationship) {
						extractor.checkCancel();
						if (IMAGE.equals(rel.Type)) {
							if (!"External".equals(rel.TargetMode)) {
								ResourcePath imagePath = new ResourcePath(themePath.getAbsolutePath(), rel.Target);
								ImageResourceEntity entity = new ImageResourceEntity(imagePath);
								if (!entities.contain(entity)) {
									// Here a target without a dot makes substring(-1) throw; the
									// outer catch absorbs it and ends the image loop for this
									// theme.
									int lastDot = imagePath.getAbsolutePath().lastIndexOf(".");
									String suffix = imagePath.getAbsolutePath().substring(lastDot);
									File tempFile = tempFileManager.createTempFile(PACKAGE, imagePath.getFileName(), suffix);
									saveImage(tempFile, imagePath.getAbsolutePath().substring(1));
									entity.setTempFile(tempFile);
									entities.add(entity);
								}
							}
						}
					}
				}
			} catch (Throwable t) {
			}
		}
	}
	
	/**
	 * Checks cancellation even when no table styles part exists, then parses the single part when
	 * one is named.
	 */
	public void parseTableStyle(ResourcePath tableStylePath) 
		throws ParserConfigurationException, SAXException, IOException {
		extractor.checkCancel();
		if (tableStylePath != null) {
			XMLResourceEntity tableStyle_entity = new XMLResourceEntity(tableStylePath);
			if (!entities.contain(tableStyle_entity)) {
				try {
					TableStyleHandler tableStyleHandler = (TableStyleHandler)tableStyleParser
							.parse(tableStylePath.getAbsolutePath().substring(1));
					tableStyle_entity.setEntity(tableStyleHandler);
					tableStyle_entity.setType(XMLType.TableStyles);
					entities.add(tableStyle_entity);
				} catch (Throwable t) {
				}
			}
		}
	}

	/**
	 * For each slide in presentation order, registers the slide and its relationships, then every
	 * part those relationships name, by type; a failure parsing the slide itself is dropped and
	 * the walk still runs.
	 */
	public void parseSlide(List<ResourcePath> slidePaths) 
		throws ParserConfigurationException, SAXException, IOException {
		if (!slidePaths.isEmpty()) {
			for (ResourcePath slidePath : slidePaths) {
				extractor.checkCancel();
				XMLResourceEntity slide_entity = new XMLResourceEntity(slidePath);
				if (!entities.contain(slide_entity)) {
					try {
						SlideHandler slideHandler = (SlideHandler)slideParser
								.parse(slidePath.getAbsolutePath().substring(1));
						slide_entity.setEntity(slideHandler);
						slide_entity.setType(XMLType.Slide);
						entities.add(slide_entity);
					} catch (Throwable t) {
						
					}
				}
				
				extractor.checkCancel();
		        // The slide relationships are parsed on every pass, even when already registered,
		        // because the walk below needs them; this call is outside any try, so its failure
		        // propagates out of load.
		        RelationshipsHandler slideRels = (RelationshipsHandler)slideParser
		        		.parseRel(slidePath.getAbsolutePath().substring(1));
		        ResourcePath slideRels_path = 
						new ResourcePath(slidePath.getAbsolutePath(), "_rels/" + slidePath.getFileName() + ".rels");
				XMLResourceEntity slideRels_entity = new XMLResourceEntity(slideRels_path);
				if (!entities.contain(slideRels_entity)) {
					try {
						slideRels_entity.setEntity(slideRels);
						slideRels_entity.setType(XMLType.Relationships);
						entities.add(slideRels_entity);
					} catch (Throwable t) {
						
					}
				}
				ResourcePath slideLayoutPath = null;
				ResourcePath notesSlidePath = null;
		        // Each relationship takes at most one branch of the else-if chain; images, layouts
		        // and notes catch their own failures, while comment, chart and custom parts are
		        // not wrapped and their failures propagate.
		        for (CT_Relationship rel : ((CT_Relationships)slideRels.getRoot()).Relationship) {
		        	if (IMAGE.equals(rel.Type)) {
					if ("External".equals(rel.TargetMode)) {
						continue;
					}
					extractor.checkCancel();
					//rel为NULL
					if ("NULL".equals(rel.Target)) {
						continue;
					}
					ResourcePath imagePath = new ResourcePath(slidePath.getAbsolutePath(),
							rel.Target);
					ImageResourceEntity entity = new ImageResourceEntity(imagePath);
					if (!entities.contain(entity)) {
						try {
							int lastDot = imagePath.getAbsolutePath().lastIndexOf(".");
							String suffix = imagePath.getAbsolutePath().substring(lastDot);
							File tempFile = tempFileManager.createTempFile(PACKAGE, imagePath.getFileName(),
									suffix);
							saveImage(tempFile, imagePath.getAbsolutePath().substring(1));
							entity.setTempFile(tempFile);
							entities.add(entity);
						} catch (Throwable t) {
						}
					}
				} else if (SLIDE_LAYOUT.equals(rel.Type)) {
					extractor.checkCancel();
					// A layout already registered through its master is skipped by the contain
					// check.
					slideLayoutPath = new ResourcePath(slidePath.getAbsolutePath(), rel.Target);
					XMLResourceEntity entity = new XMLResourceEntity(slideLayoutPath);
					if (!entities.contain(entity)) {
						try {
							SlideLayoutHandler handler = 
									(SlideLayoutHandler)slideLayoutParser
									.parse(slideLayoutPath.getAbsolutePath().substring(1));
							entity.setEntity(handler);
							entity.setType(XMLType.SlideLayout);
							entities.add(entity);
						} catch (Throwable t) {
							
						}
					}
				} else if (NOTES_SLIDE.equals(rel.Type)) {
					extractor.checkCancel();
					// The notes slide's relationships and its notes master are visited only when
					// the notes slide itself is newly added, since both sit inside that branch.
					notesSlidePath = new ResourcePath(slidePath.getAbsolutePath(), rel.Target);
					XMLResourceEntity entity = new XMLResourceEntity(notesSlidePath);
					if (!entities.contain(entity)) {
						try {
							NotesSlideHandler handler = 
									(NotesSlideHandler)notesSlideParser.parse(notesSlidePath.getAbsolutePath().substring(1));
							entity.setEntity(handler);
							entity.setType(XMLType.NotesSlide);
							entities.add(entity);
							
							extractor.checkCancel();
							ResourcePath noteRels_path = new ResourcePath(
									notesSlidePath.getAbsolutePath(), "_rels/" + 
											notesSlidePath.getFileName() + ".rels");
							XMLResourceEntity noteRels_entity = new XMLResourceEntity(noteRels_path);
							if (!entities.contain(noteRels_entity)) {
								RelationshipsHandler noteRels = (RelationshipsHandler)
										notesSlideParser.parseRel(notesSlidePath.getAbsolutePath().substring(1));
								noteRels_entity.setEntity(noteRels);
								noteRels_entity.setType(XMLType.Relationships);
								entities.add(noteRels_entity);
								for (CT_Relationship noteRel : ((CT_Relationships)noteRels.getRoot()).Relationship) {
									// This is the only route to a notes master here; each one a
									// notes slide names goes to parseNotesMaster, which skips it
									// once registered.
									if (NOTES_MASTER.equals(noteRel.Type)) {
										ResourcePath noteMasterPath = new ResourcePath(
												notesSlidePath.getAbsolutePath(), noteRel.Target);
										parseNotesMaster(noteMasterPath);
									}
								}
							}
						} catch (Throwable t) {
							
						}
					}
				} else if (HYPER_LINK.equals(rel.Type)) {
					extractor.checkCancel();
					// Hyperlinks are keyed by the slide path plus the relationship Id, not the
					// target, e.g. slide1.xml with rId5 gives one entry per link even when two
					// links share a URL; the entity holds the Target text.
					ResourcePath hyperlink = new ResourcePath(slidePath.getAbsolutePath(), rel.Id);
					HyperLinkResourceEntity entity = new HyperLinkResourceEntity(hyperlink);
					if (!entities.contain(entity)) {
						entity.setEntity(rel.Target);
						entities.add(entity);
					}
				} else if (COMMENT.equals(rel.Type)) {
					extractor.checkCancel();
					ResourcePath comment = new ResourcePath(slidePath.getAbsolutePath(), rel.Target);
					XMLResourceEntity entity = new XMLResourceEntity(comment);
					if (!entities.contain(entity)) {
						CommentHandler handler = (CommentHandler)commentParser.parse(comment.getAbsolutePath().substring(1));
						entity.setEntity(handler);
						entity.setType(XMLType.Comments);
						entities.add(entity);
					}
				} else if (CHART.equals(rel.Type)) {
					extractor.checkCancel();
					// A chart is parsed and registered, then its relationships; each embedded
					// package they name is copied to a temp file whose suffix, dot included, comes
					// from the target's last dot.
					ResourcePath chart = new ResourcePath(slidePath.getAbsolutePath(), rel.Target);
					XMLResourceEntity entity = new XMLResourceEntity(chart);
					if (!entities.contain(entity)) {
						ChartHandler handler = (ChartHandler)chartParser
								.parse(chart.getAbsolutePath().substring(1));
						entity.setEntity(handler);
						entity.setType(XMLType.Charts);
						entities.add(entity);
					
						extractor.checkCancel();
						ResourcePath chartRels_Path = new ResourcePath(chart.getAbsolutePath(), 
								"_rels/" + chart.getFileName() + ".rels");
						XMLResourceEntity chartRels_entity = new XMLResourceEntity(chartRels_Path);
						if (!entities.contain(chartRels_Path)) {
							RelationshipsHandler chartRels = (RelationshipsHandler)chartParser
								.parseRel(chart.getAbsolutePath().substring(1));
							// A null relationships result or an empty root leaves the chart with
							// no embeddings.
							if (chartRels != null) {
								chartRels_entity.setEntity(chartRels);
								chartRels_entity.setType(XMLType.Relationships);
								entities.add(chartRels_entity);
								EmbeddingResourceEntity embeddingEntity = null;
								if (chartRels.getRoot() != null) {
								for (CT_Relationship chartRel : 
									((CT_Relationships)chartRels.getRoot()).Relationship) {
									if (EMBEDDINGS.equals(chartRel.Type)) {
										ResourcePath excelPath = new ResourcePath(
												chart.getAbsolutePath(), chartRel.Target);
										int lastDot = excelPath.getAbsolutePath().lastIndexOf(".");
										String suffix = excelPath.getAbsolutePath().substring(lastDot);
										File tempFile = tempFileManager.createTempFile(PACKAGE, excelPath.getFileName(),
											suffix);
										saveExcel(tempFile, excelPath.getAbsolutePath().substring(1));
										embeddingEntity = new EmbeddingResourceEntity(excelPath);
										embeddingEntity.setTempFile(tempFile);
										entities.add(embeddingEntity);
									}
								}
								}
							}
						}
					}
				} else if (CUSTOM_XML.equals(rel.Type) || INK.equals(rel.Type)) {
					// Custom XML and ink parts share CustomXMLParser and are both typed CustomXML.
					extractor.checkCancel();
					ResourcePath custom = new ResourcePath(slidePath.getAbsolutePath(), rel.Target);
					XMLResourceEntity entity = new XMLResourceEntity(custom);
					if (!entities.contain(entity)) {
						CustomXMLHandler handler = (CustomXMLHandler)customXMLParser
								.parse(custom.getAbsolutePath().substring(1));
						entity.setEntity(handler);
						entity.setType(XMLType.CustomXML);
						entities.add(entity);
					}
				}
		        }
			}
		}
	}
	
	/**
	 * Returns the Target of the first relationship whose Id equals id, e.g. rId2, or null when
	 * none matches; id must not be null since equals is called on it, and the entity's resource
	 * must be a CT_Relationships.
	 */
	public String getTargetById(XMLResourceEntity preRelsEntity, String id) {
		String target = null;
		CT_Relationships relationships = (CT_Relationships)preRelsEntity.getResource();
		List<CT_Relationship> rels = relationships.Relationship;
		for (CT_Relationship relationship : rels) {
			if (id.equals(relationship.Id)) {
				target = relationship.Target;
				break;
			}
		}
		return target;
	}

	/**
	 * Calls the extractor's status listener directly on the calling thread; load calls it between
	 * steps with increasing values.
	 */
	private void setProgress(int newProgress) {
		extractor.getExtractStatusListener().onExtractProgressChanged(newProgress);
	}
}

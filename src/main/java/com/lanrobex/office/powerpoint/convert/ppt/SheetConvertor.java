/*
 * Converts one sheet of a binary presentation (a slide, a notes page, a notes master or a main
 * master) from its record tree into the shape model. prepare() looks up the document, sheet and
 * master containers in the resource entity container. From them it collects the colour scheme,
 * background shape container, text master styles, header/footer containers, blip store list and
 * connector solver, then seeds a TextTreeConvertor with them. createRootShape walks the drawing's
 * top group and sends each shape container to connection, picture or text conversion, recursing
 * into nested groups. Fill, line, transform, geometry and text-body properties are read from each
 * shape's property table, with indexed colours resolved through the scheme atom that prepare()
 * chose. prepare() must therefore run before any shape conversion. Every key is drawn from a
 * per-sheet key generator in the context's ID factory, created on first use.
 */
package com.lanrobex.office.powerpoint.convert.ppt;

import com.lanrobex.office.drawing.oliveart.record.OliveArtBSE;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extract.PersistResourceEntity;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.DocumentAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.DocumentContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.headerfooter.HeadersFootersContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.slidelist.SlideListWithTextContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.DrawingContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.MainMasterContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.NotesAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.NotesContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.SlideAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.SlideContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.SlideSchemeColorSchemeAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.OutlineTextProps9Container;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextMasterStyleAtom;
import com.lanrobex.office.powerpoint.properties.FontProperties;
import com.lanrobex.office.powerpoint.util.Key;
import java.util.List;
import java.util.Map;
import com.google.common.collect.ImmutableList;
import com.lanrobex.office.drawing.PresetPattern;
import com.lanrobex.office.drawing.common.Freeform;
import com.lanrobex.office.drawing.oliveart.constant.OliveSpt;
import com.lanrobex.office.drawing.oliveart.property.OliveArtArrayProperty;
import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtConnectorRule;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecord;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSp;
import com.lanrobex.office.drawing.oliveart.record.OliveArtTertiaryOPT;
import com.lanrobex.office.drawing.util.Color;
import com.lanrobex.office.drawing.util.Rectangle;
import com.lanrobex.office.drawing.util.StringUtil;
import com.lanrobex.office.powerpoint.color.filter.AlphaColorFilter;
import com.lanrobex.office.powerpoint.component.TransformComponent;
import com.lanrobex.office.powerpoint.component.atom.Coordinate;
import com.lanrobex.office.powerpoint.component.atom.Size;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.drawing.OliveArtClientDataPPT;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.drawing.OliveArtClientTextBoxPPT;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.shape.PlaceholderAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.OliveArtTextBoxWrapper;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.OutlineTextRefAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.StyleTextProp9Atom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextHeaderAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.FreeformGeometryProvider;
import com.lanrobex.office.powerpoint.geometry.PresetGeometryProvider;
import com.lanrobex.office.powerpoint.geometry.freeform.Expression;
import com.lanrobex.office.powerpoint.geometry.freeform.FreeformGeometry;
import com.lanrobex.office.powerpoint.geometry.freeform.LiteralValueExpression;
import com.lanrobex.office.powerpoint.model.shape.Background;
import com.lanrobex.office.powerpoint.model.shape.ConnectionShape;
import com.lanrobex.office.powerpoint.model.shape.GroupShape;
import com.lanrobex.office.powerpoint.model.shape.PictureShape;
import com.lanrobex.office.powerpoint.model.shape.RootShape;
import com.lanrobex.office.powerpoint.model.shape.Shape;
import com.lanrobex.office.powerpoint.model.shape.TableShape;
import com.lanrobex.office.powerpoint.model.shape.TextShape;
import com.lanrobex.office.powerpoint.model.shape.ext.BlackWhiteMode;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.DegreeProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.LineDashProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.PercentageBoundProperty;
import com.lanrobex.office.powerpoint.properties.PercentageProperty;
import com.lanrobex.office.powerpoint.properties.PlaceHolderProperties;
import com.lanrobex.office.powerpoint.properties.PresetGeometryProperty;
import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.TextBodyProperties;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.properties.ext.LineCompoundType;
import com.lanrobex.office.powerpoint.properties.ext.LineStyle;
import com.lanrobex.office.powerpoint.properties.ext.PathShadeType;
import com.lanrobex.office.powerpoint.properties.ext.PlaceHolderStyle;
import com.lanrobex.office.powerpoint.properties.ext.ShaderTileMode;
import com.lanrobex.office.powerpoint.properties.ext.TextBoxStyle;
import com.lanrobex.office.powerpoint.util.KeyFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public abstract class SheetConvertor {

	/**
	 * Selects which branch of prepare() runs. It also controls whether master header/footer shapes
	 * are appended in createRootShape and whether date, footer and slide-number placeholders are
	 * dropped.
	 */
	protected Utils.SheetType m_sheetType;
	/**
	 * Persist id of this sheet. It is the index of every ResourcePath built here and the prefix of
	 * every key-generator scope name, so each sheet gets its own generators.
	 */
	protected int m_persistId;
	protected PPTContext m_pptContext;
	protected ResourceEntityContainer m_resourceEntityContainer;
	protected int m_slideNumber;
	/**
	 * Map from zero-based blip index to picture key, supplied by the caller. Fill conversions add
	 * an entry the first time an index is seen and reuse it afterwards, so one image index yields
	 * one key.
	 */
	protected Map<Integer, Key> m_blipIndexKeyMap;

	/**
	 * Chosen by prepare() from the sheet itself or from its master, first source wins. getColor
	 * resolves scheme-indexed colours through it and leaves them unchanged while it is null.
	 */
	protected SlideSchemeColorSchemeAtom m_slideSchemeColorSchemeAtom;
	/**
	 * The drawing's solver container. convertConnectionShape searches its children for the
	 * connector rule whose connector id matches the shape being converted.
	 */
	protected OliveArtContainer m_solverContainer;
	/**
	 * Background shape container picked by prepare(). createBackground reads the fill type and
	 * colours from this container, not from its argument.
	 */
	protected OliveArtContainer m_bgSpContainer;
	/**
	 * Text master styles of the master reached from this sheet. createListProperties searches them
	 * by text type (0 title, 1 body, 4 other).
	 */
	protected TextMasterStyleAtom[] m_textMasterStyleAtoms;
	/**
	 * Document-level style atom with text type 4. It is the fallback when the master's own set has
	 * no type-4 entry.
	 */
	protected TextMasterStyleAtom m_otherTextMasterStyleAtom;
	/**
	 * Notes text style of the main master reached from a notes page or notes master. It is only
	 * set in the two notes branches of prepare().
	 */
	protected TextMasterStyleAtom m_notesTextMasterStyleAtom;

	/**
	 * Master list from the document. getMainMasterPersistId searches it to turn a master id
	 * reference into a persist id.
	 */
	protected SlideListWithTextContainer m_masterListWithTextContainer;
	/**
	 * Slide list from the document. It is used for the slide identifier in getSlideIdRef and for
	 * text header sets in createListProperties.
	 */
	protected SlideListWithTextContainer m_slideListWithTextContainer;
	/**
	 * Document-level headers/footers by default. prepare() replaces it with the slide's own
	 * container when the slide has one.
	 */
	private HeadersFootersContainer m_slideHeadersFootersContainer;

	/**
	 * Header/footer shape containers taken from the master, or from an intermediate slide and then
	 * its master. createRootShape appends them to a slide that lacks them.
	 */
	private OliveArtContainer m_genericDateSpContainer;
	private OliveArtContainer m_dateTimeSpContainer;
	private OliveArtContainer m_footerSpContainer;
	private OliveArtContainer m_slideNumberSpContainer;
	
	/**
	 * Taken from the document's binary tag data when the whole chain of containers exists.
	 * convertTextShape uses it to find a StyleTextProp9Atom by outline index.
	 */
	private OutlineTextProps9Container m_outlineTextProps9Container;

	/**
	 * Font table built in prepare() by FontConvertor and shared with the text tree and list
	 * property convertors.
	 */
	protected Map<Integer, FontProperties> m_fontMap;
	/**
	 * Created at the end of prepare(). convertTextShape and convertDefaultShape point it at each
	 * text shape's trees and ask it to fill them.
	 */
	protected TextTreeConvertor m_textTreeConvertor;
	
	/**
	 * Blip store entries from the drawing group. Pattern fills read entry value-1 to get a UID
	 * that selects a PresetPattern.
	 */
	protected List<OliveArtBSE> m_bseList;

	/**
	 * Only stores its arguments. No record is read until prepare() runs.
	 */
	public SheetConvertor(int persistId, PPTContext pptContext, Map<Integer, Key> blipIndexKeyMap, ResourceEntityContainer resourceEntityContainer, Utils.SheetType sheetType) {
		m_persistId = persistId;
		m_pptContext = pptContext;
		m_resourceEntityContainer = resourceEntityContainer;
		m_blipIndexKeyMap = blipIndexKeyMap;
		m_sheetType = sheetType;
	}

	/**
	 * Collects the document, notes, slide and master records for this sheet
	 * and hands the gathered styles and containers to the text tree convertor.
	 */
	public void prepare() {
		// The document container sits at the root path without a persist id. Without it the master
		// and slide lists stay null, so getMainMasterPersistId returns -1 for every later lookup
		// and no blip store list is set.
		ResourcePath drp = new ResourcePath("/", "DocumentContainer");
		if (m_resourceEntityContainer.contain(drp)) {
			PersistResourceEntity re = (PersistResourceEntity) m_resourceEntityContainer.get(drp);
			Record r = re.getResource();
			if (r instanceof DocumentContainer) {
				DocumentContainer document = (DocumentContainer) r;
				DocumentAtom da = document.getDocumentAtom();

				if (document.getMasterListWithTextContainer() != null) {
					this.m_masterListWithTextContainer = document.getMasterListWithTextContainer();
				}
				if (document.getSlideListWithTextContainer() != null) {
					this.m_slideListWithTextContainer = document.getSlideListWithTextContainer();
				}
				if (document.getSlideHeadersFootersContainer() != null) {
					this.m_slideHeadersFootersContainer = document.getSlideHeadersFootersContainer();
				}
				// Every link of the chain is checked so that only a complete chain sets the
				// outline container. Otherwise it stays null and convertTextShape finds no
				// outline-indexed style for shapes with an outline reference.
				if(document.getDocInfoListContainer()!=null&&document.getDocInfoListContainer().getDocProgTagsContainer()!=null
						&&document.getDocInfoListContainer().getDocProgTagsContainer().getPP9ProgBinaryTagContainer()!=null
						&&document.getDocInfoListContainer().getDocProgTagsContainer().getPP9ProgBinaryTagContainer().getBinaryTagDataBlob()!=null){
					this.m_outlineTextProps9Container = document.getDocInfoListContainer().getDocProgTagsContainer().getPP9ProgBinaryTagContainer().getBinaryTagDataBlob().getOutlineTextProps9Container();
				}
				// Only a document style atom whose text type is 4 is kept, as the other-text
				// fallback used by createListProperties.
				if ((document.getDocumentTextInfoContainer() != null) && (document.getDocumentTextInfoContainer().getTextMasterStyleAtom() != null)) {
					TextMasterStyleAtom tmsa = document.getDocumentTextInfoContainer().getTextMasterStyleAtom();
					// text type 4 holds the style for "other" text
					if (4 == tmsa.getTextType()) {
						this.m_otherTextMasterStyleAtom = tmsa;
					}
				}
				
				// The blip store list feeds pattern fills in createBackground, createFillProperty
				// and createLineProperties. If it is missing those pattern fills are skipped.
				if(document.getDrawingGroupContainer()!=null&&document.getDrawingGroupContainer().getDggContainer()!=null&&
						document.getDrawingGroupContainer().getDggContainer().getBStoreContainerFromDggContainer()!=null){
					OliveArtContainer bStoreContainer = document.getDrawingGroupContainer().getDggContainer().getBStoreContainerFromDggContainer();
					if(bStoreContainer!=null){
						m_bseList = bStoreContainer.getBSElistFromBStoreContainer();
					}
				}
				
				// Notes page. The scheme comes from the page when it does not inherit one,
				// otherwise from the notes master. colorSchemeIsGet makes the first source found
				// win over the later ones.
				if (Utils.SheetType.Notes == m_sheetType) {
					ResourcePath nsrp = new ResourcePath("/", "NotesContainer", m_persistId);
					if (m_resourceEntityContainer.contain(nsrp)) {
						PersistResourceEntity nsre = (PersistResourceEntity) m_resourceEntityContainer.get(nsrp);
						Record nsr = nsre.getResource();
						if (nsr instanceof NotesContainer) {
							NotesContainer notes = (NotesContainer) nsr;
							NotesAtom na = notes.getNotesAtom();
							
							boolean colorSchemeIsGet = false;
							if (!na.inheritsMasterScheme()) {
								this.m_slideSchemeColorSchemeAtom = notes.getSlideSchemeColorSchemeAtom();
								colorSchemeIsGet = true;
							}
							// The notes master comes from the document atom, and its NotesAtom's
							// slide id reference names the main master. That master supplies the
							// notes text style through getMainMasterPersistId.
							int notesMasterPersistId = da.getNotesMasterPersistIdRef();
							ResourcePath nmrp = new ResourcePath("/", "NotesContainer", notesMasterPersistId);
							if (m_resourceEntityContainer.contain(nmrp)) {
								PersistResourceEntity nmre = (PersistResourceEntity) m_resourceEntityContainer.get(nmrp);
								Record nmr = nmre.getResource();
								if (nmr instanceof NotesContainer) {
									NotesContainer nm = (NotesContainer) nmr;
									if (!colorSchemeIsGet) {
										this.m_slideSchemeColorSchemeAtom = nm.getSlideSchemeColorSchemeAtom();
										colorSchemeIsGet = true;
									}
									NotesAtom nma = nm.getNotesAtom();
									int masterIdRef = nma.getSlideIdRef();
									int masterPersistId = this.getMainMasterPersistId(masterIdRef);
									ResourcePath mrp = new ResourcePath("/", "MainMasterContainer", masterPersistId);
									if (m_resourceEntityContainer.contain(mrp)) {
										PersistResourceEntity mre = (PersistResourceEntity) m_resourceEntityContainer.get(mrp);
										Record mr = mre.getResource();
										if (mr instanceof MainMasterContainer) {
											MainMasterContainer mainMaster = (MainMasterContainer) mr;
											this.m_notesTextMasterStyleAtom = mainMaster.getNotesTextMasterStyleAtom();
										}
									}

								}
							}

							// Only a page with its own background takes the first shape container
							// of its drawing. Otherwise m_bgSpContainer stays null and
							// createBackground returns null.
							if (!na.inheritsMasterBackground()) {
								if (!colorSchemeIsGet) {
									this.m_slideSchemeColorSchemeAtom = notes.getSlideSchemeColorSchemeAtom();
									colorSchemeIsGet = true;
								}
								if (notes.getDrawingContainer() != null && notes.getDrawingContainer().getDgContainer() != null && notes.getDrawingContainer().getDgContainer().getFirstSpContainerFromDgContainer() != null) {
									this.m_bgSpContainer = notes.getDrawingContainer().getDgContainer().getFirstSpContainerFromDgContainer();
								}
							}

						}
					}

				} else if (Utils.SheetType.NotesMaster == m_sheetType) {
					// Notes master. Scheme, background container and the main master's notes text
					// style all come from itself and its main master, with no inheritance checks.
					ResourcePath nmrp = new ResourcePath("/", "NotesContainer", m_persistId);
					if (m_resourceEntityContainer.contain(nmrp)) {
						PersistResourceEntity nmre = (PersistResourceEntity) m_resourceEntityContainer.get(nmrp);
						Record nmr = nmre.getResource();
						if (nmr instanceof NotesContainer) {
							NotesContainer notesMaster = (NotesContainer) nmr;
							this.m_slideSchemeColorSchemeAtom = notesMaster.getSlideSchemeColorSchemeAtom();
							if(notesMaster.getDrawingContainer()!=null&&notesMaster.getDrawingContainer().getDgContainer()!=null&&
									notesMaster.getDrawingContainer().getDgContainer().getFirstSpContainerFromDgContainer()!=null){
								this.m_bgSpContainer = notesMaster.getDrawingContainer().getDgContainer().getFirstSpContainerFromDgContainer();
							}
							NotesAtom na = notesMaster.getNotesAtom();
							int masterIdRef = na.getSlideIdRef();
							int masterPersistId = this.getMainMasterPersistId(masterIdRef);
							ResourcePath mrp = new ResourcePath("/", "MainMasterContainer", masterPersistId);
							if (m_resourceEntityContainer.contain(mrp)) {
								PersistResourceEntity mre = (PersistResourceEntity) m_resourceEntityContainer.get(mrp);
								Record mr = mre.getResource();
								if (mr instanceof MainMasterContainer) {
									MainMasterContainer mainMaster = (MainMasterContainer) mr;
									this.m_notesTextMasterStyleAtom = mainMaster.getNotesTextMasterStyleAtom();
								}
							}
						}
					}

				}
			}
		}

		// A persist id that names a SlideContainer is treated as a slide. Any other sheet falls to
		// the else branch, which looks the same persist id up as a MainMasterContainer.
		ResourcePath srp = new ResourcePath("/", "SlideContainer", m_persistId);
		if (m_resourceEntityContainer.contain(srp)) {
			PersistResourceEntity re = (PersistResourceEntity) m_resourceEntityContainer.get(srp);
			Record sr = re.getResource();
			if (sr instanceof SlideContainer) {
				SlideContainer slide = (SlideContainer) sr;
				if (slide.getDrawingContainer() != null && slide.getDrawingContainer().getDgContainer() != null) {
					this.m_solverContainer = slide.getDrawingContainer().getDgContainer().getSolverContainer();
				}
				// A per-slide headers/footers container replaces the document-level one, so the
				// slide's own date/footer/number settings drive createRootShape.
				if(slide.getPerSlideHeadersFootersContainer()!=null){
					m_slideHeadersFootersContainer = slide.getPerSlideHeadersFootersContainer();
				}
				SlideAtom slideAtom = slide.getSlideAtom();
				// The slide's master id is mapped to a persist id. If that persist id names a
				// MainMasterContainer, the styles and header/footer shapes come from it directly.
				// Otherwise it is looked up as an intermediate SlideContainer.
				int mId = slideAtom.getMasterIdRef();
				int layoutOrMasterPersistId = this.getMainMasterPersistId(mId);

				ResourcePath mPath = new ResourcePath("/", "MainMasterContainer", layoutOrMasterPersistId);
				if (m_resourceEntityContainer.contain(mPath)) {
					PersistResourceEntity mEntity = (PersistResourceEntity) m_resourceEntityContainer.get(mPath);
					Record mRecord = mEntity.getResource();
					if (mRecord instanceof MainMasterContainer) {
						MainMasterContainer mc = (MainMasterContainer) mRecord;
						if (mc.getTextMasterStyleAtomSet() != null) {
							this.m_textMasterStyleAtoms = mc.getTextMasterStyleAtomSet();
						}
						if(mc.getDrawingContainer()!=null){
							DrawingContainer mcDrawing = mc.getDrawingContainer();
							m_genericDateSpContainer = mcDrawing.getGenericDateSpContainer();
							m_dateTimeSpContainer = mcDrawing.getDateTimeSpContainer();
							m_footerSpContainer = mcDrawing.getFooterSpContainer();
							m_slideNumberSpContainer = mcDrawing.getSlideNumberSpContainer();
						}
					}
				} else {
					// The intermediate slide's own header/footer shapes are taken first. Its
					// master then supplies the text styles and fills only the header/footer
					// containers still null.
					ResourcePath sPath = new ResourcePath("/", "SlideContainer", layoutOrMasterPersistId);
					if (m_resourceEntityContainer.contain(sPath)) {
						PersistResourceEntity sEntity = (PersistResourceEntity) m_resourceEntityContainer.get(sPath);
						Record slRecord = sEntity.getResource();
						if (slRecord instanceof SlideContainer) {
							SlideContainer sl = (SlideContainer) slRecord;
							if(sl.getDrawingContainer()!=null){
								DrawingContainer slDrawing = sl.getDrawingContainer();
								m_genericDateSpContainer = slDrawing.getGenericDateSpContainer();
								m_dateTimeSpContainer = slDrawing.getDateTimeSpContainer();
								m_footerSpContainer = slDrawing.getFooterSpContainer();
								m_slideNumberSpContainer = slDrawing.getSlideNumberSpContainer();
							}
							if (sl.getSlideAtom() != null) {
								int slmId = sl.getSlideAtom().getMasterIdRef();
								int slmPersistId = this.getMainMasterPersistId(slmId);
								ResourcePath slmPath = new ResourcePath("/", "MainMasterContainer", slmPersistId);
								if (m_resourceEntityContainer.contain(slmPath)) {
									PersistResourceEntity slmEntity = (PersistResourceEntity) m_resourceEntityContainer.get(slmPath);
									Record slmRecord = slmEntity.getResource();
									if (slmRecord instanceof MainMasterContainer) {
										MainMasterContainer slmc = (MainMasterContainer) slmRecord;
										if (slmc.getTextMasterStyleAtomSet() != null) {
											this.m_textMasterStyleAtoms = slmc.getTextMasterStyleAtomSet();
										}
										if(slmc.getDrawingContainer()!=null){
											DrawingContainer slmcDrawing = slmc.getDrawingContainer();
											if(m_genericDateSpContainer==null){
												m_genericDateSpContainer = slmcDrawing.getGenericDateSpContainer();
											}
											if(m_dateTimeSpContainer==null){
												m_dateTimeSpContainer = slmcDrawing.getDateTimeSpContainer();
											}
											if(m_footerSpContainer==null){
												m_footerSpContainer = slmcDrawing.getFooterSpContainer();
											}
											if(m_slideNumberSpContainer==null){
												m_slideNumberSpContainer = slmcDrawing.getSlideNumberSpContainer();
											}
										}
									}
								}
							}
						}
					}
				}

				// The scheme follows the same first-wins rule as for notes. The slide's own scheme
				// is used when it does not inherit, and is not overwritten by the master below.
				boolean colorSchemeIsGet = false;
				if (!slideAtom.inheritsMasterScheme()) {
					this.m_slideSchemeColorSchemeAtom = slide.getSlideSchemeColorSchemeAtom();
					colorSchemeIsGet = true;
				}
				// The slide's own background is used when it does not inherit one. Otherwise the
				// background comes from the first shape container of the master, or of the
				// intermediate slide when the master id resolves to a SlideContainer.
				if (!slideAtom.inheritsMasterBackground()) {
					if (!colorSchemeIsGet) {
						this.m_slideSchemeColorSchemeAtom = slide.getSlideSchemeColorSchemeAtom();
						colorSchemeIsGet = true;
					}
					if (slide.getDrawingContainer() != null && slide.getDrawingContainer().getDgContainer() != null && slide.getDrawingContainer().getDgContainer().getFirstSpContainerFromDgContainer() != null) {
						this.m_bgSpContainer = slide.getDrawingContainer().getDgContainer().getFirstSpContainerFromDgContainer();
					}
				} else {
					int masterIdRef = slideAtom.getMasterIdRef();
					int mainMasterPersistId = this.getMainMasterPersistId(masterIdRef);
					ResourcePath mainMasterPath = new ResourcePath("/", "MainMasterContainer", mainMasterPersistId);
					if (m_resourceEntityContainer.contain(mainMasterPath)) {
						PersistResourceEntity mainMasterEntity = (PersistResourceEntity) m_resourceEntityContainer.get(mainMasterPath);
						Record mainMasterRecord = mainMasterEntity.getResource();
						if (mainMasterRecord instanceof MainMasterContainer) {
							MainMasterContainer mainMaster = (MainMasterContainer) mainMasterRecord;
							if (!colorSchemeIsGet) {
								this.m_slideSchemeColorSchemeAtom = mainMaster.getSlideSchemeColorSchemeAtom();
								colorSchemeIsGet = true;
							}
							if (mainMaster.getDrawingContainer() != null && mainMaster.getDrawingContainer().getDgContainer() != null && mainMaster.getDrawingContainer().getDgContainer().getFirstSpContainerFromDgContainer() != null) {
								this.m_bgSpContainer = mainMaster.getDrawingContainer().getDgContainer().getFirstSpContainerFromDgContainer();
							}
						}
					} else {
						ResourcePath slideLayoutPath = new ResourcePath("/", "SlideContainer", mainMasterPersistId);
						if (m_resourceEntityContainer.contain(slideLayoutPath)) {
							PersistResourceEntity slideLayoutEntity = (PersistResourceEntity) m_resourceEntityContainer.get(slideLayoutPath);
							Record slideLayoutRecord = slideLayoutEntity.getResource();
							if (slideLayoutRecord instanceof SlideContainer) {
								SlideContainer slideLayout = (SlideContainer) slideLayoutRecord;
								if (!colorSchemeIsGet) {
									this.m_slideSchemeColorSchemeAtom = slideLayout.getSlideSchemeColorSchemeAtom();
									colorSchemeIsGet = true;
								}
								if (slideLayout.getDrawingContainer() != null && slideLayout.getDrawingContainer().getDgContainer() != null && slideLayout.getDrawingContainer().getDgContainer().getFirstSpContainerFromDgContainer() != null) {
									this.m_bgSpContainer = slideLayout.getDrawingContainer().getDgContainer().getFirstSpContainerFromDgContainer();
								}
							}
						}
					}
				}
			}
		} else {
			// Main master sheet. Solver, text styles, scheme and background all come from the
			// master itself.
			ResourcePath mrp = new ResourcePath("/", "MainMasterContainer", m_persistId);
			if (m_resourceEntityContainer.contain(mrp)) {
				PersistResourceEntity mre = (PersistResourceEntity) m_resourceEntityContainer.get(mrp);
				Record mr = mre.getResource();
				if (mr instanceof MainMasterContainer) {
					MainMasterContainer slideMaster = (MainMasterContainer) mr;
					if (slideMaster.getDrawingContainer() != null&&slideMaster.getDrawingContainer().getDgContainer() != null) {
						this.m_solverContainer = slideMaster.getDrawingContainer().getDgContainer().getSolverContainer();
					}
					if (slideMaster.getTextMasterStyleAtomSet() != null) {
						this.m_textMasterStyleAtoms = slideMaster.getTextMasterStyleAtomSet();
					}
					this.m_slideSchemeColorSchemeAtom = slideMaster.getSlideSchemeColorSchemeAtom();
					if(slideMaster.getDrawingContainer()!=null&&slideMaster.getDrawingContainer().getDgContainer()!=null&&
							slideMaster.getDrawingContainer().getDgContainer().getFirstSpContainerFromDgContainer()!=null){
						this.m_bgSpContainer = slideMaster.getDrawingContainer().getDgContainer().getFirstSpContainerFromDgContainer();
					}
				}
			}
		}

		// The font table is rebuilt on each call from the whole resource container. The text tree
		// convertor then receives every collected piece, including nulls for anything not found.
		FontConvertor fontConvertor = new FontConvertor(m_pptContext);
		this.m_fontMap = fontConvertor.getFontFromDocument(m_resourceEntityContainer);
		this.m_textTreeConvertor = new TextTreeConvertor(m_persistId, m_slideNumber, m_fontMap);
		this.m_textTreeConvertor.setSlideListWithTextContainer(m_slideListWithTextContainer);
		this.m_textTreeConvertor.setSlideSchemeColorSchemeAtom(m_slideSchemeColorSchemeAtom);
		this.m_textTreeConvertor.setTextMasterStyleAtoms(m_textMasterStyleAtoms);
		this.m_textTreeConvertor.setOtherTextMasterStyleAtom(m_otherTextMasterStyleAtom);
		this.m_textTreeConvertor.setNotesTextMasterStyleAtom(m_notesTextMasterStyleAtom);
		this.m_textTreeConvertor.setSlideHeadersFootersContainer(m_slideHeadersFootersContainer);
	}

	/**
	 * Lock flags shared by the picture, connection and text conversions. createLockProperties maps
	 * each name to a bit test on the shape's property table.
	 */
	private enum LOCKNAME {
		noAdjustHandles,
		noChangeArrowheads,
		noChangeAspect,
		noChangeShapeType,
		noEditPoints,
		noGroup,
		noMove,
		noResize,
		noRotation,
		noSlection,
		noCrop,
		noTextEdit
	}


	/** The drawing's shapes, or an empty root shape for a sheet without a drawing. */
	protected RootShape convertRootShape(DrawingContainer drawing) {
		// A root shape can only be built from a drawing whose dg container has a top group.
		// createRootShape relies on that group, so the check here is its precondition.
		if (drawing != null && drawing.getDgContainer() != null && drawing.getDgContainer().getFirstSpgrContainerFromDgContainer() != null) {
			return createRootShape(drawing);
		}
		// Same scope string as createRootShape, so both share one generator per sheet. Here the
		// key is derived from the persist id rather than a shape id.
		KeyFactory.Scope scope = KeyFactory.Scope.get(RootShape.class, String.valueOf(m_persistId) + "03_Slide_RootShape");
		if (m_pptContext.getIDFactory().getKeyGenerator(scope) == null) {
			m_pptContext.getIDFactory().setKeyGenerator(scope, new KeyFactory.KeyGenerator(1L));
		}
		Key rootShapeID = m_pptContext.getIDFactory().getKeyGenerator(scope).createNewKey(String.valueOf(m_persistId));
		return (RootShape) new RootShape.Builder(rootShapeID, "EmptyRootShape").build(m_pptContext);
	}

	/** The sheet's own background, from the first shape of its drawing. */
	protected Background convertBackground(DrawingContainer drawing) {
		// No drawing or no dg container means no background of this sheet's own.
		if (drawing == null || drawing.getDgContainer() == null) {
			return null;
		}
		// The argument only gates the result. createBackground reads the actual fill from
		// m_bgSpContainer, so prepare() must have set it.
		return createBackground(drawing.getDgContainer().getFirstSpContainerFromDgContainer());
	}

	/**
	 * Returns the record of the given type stored under this sheet's persist id, or null when
	 * there is none.
	 */
	protected Record getRecord(String type) {
		ResourcePath path = new ResourcePath("/", type, m_persistId);
		if (!m_resourceEntityContainer.contain(path)) {
			return null;
		}
		return ((PersistResourceEntity) m_resourceEntityContainer.get(path)).getResource();
	}

	/**
	 * Returns null when either container is missing or the argument's property 831 is not
	 * positive. Otherwise it returns a Background whose fill is built from m_bgSpContainer's
	 * property table. That fill stays unset for unknown fill types or missing pattern/picture
	 * data.
	 */
	protected Background createBackground(OliveArtContainer bgSpContainer) {
		// bgSpContainer为null，则使用母版背景(忠实于微软)。
		if (bgSpContainer == null) {
			return null;
		}
		// 先拿到这个BackGround SpContainer的OliveArtOPT
		if (m_bgSpContainer == null) {
			return null;
		}
		// The fill data comes from the container chosen by prepare(). The argument's table is read
		// only for the property 831 test below.
		OliveArtOPT bgOptData = m_bgSpContainer.getOPTfromSpContainer();
		// 再拿到BackGround SpContainer的OliveArtOPT
		OliveArtOPT bgOpt = bgSpContainer.getOPTfromSpContainer();
		// 检查是否此SpContainer完整
		OliveArtSimpleProperty bgShapeProp = (OliveArtSimpleProperty) bgOpt
				.getOliveArtPropertyById(831);
		// 如果FillShape为0的话，则此背景为母版背景无需填充
		if (null == bgShapeProp || 0 >= bgShapeProp.getValue()) {
			return null;
		}
		// 下面开始填充背景属性，包括实、图片、图案、渐变。
		FillProperty bgFill = null;
		OliveArtSimpleProperty fillTypeProp = (OliveArtSimpleProperty) bgOptData
				.getOliveArtPropertyById(384);
		// A missing fill type property counts as 0, the solid fill case.
		int fillType = (fillTypeProp == null ? 0 : fillTypeProp.getValue());
		// 各类填充各种填充类型
		switch (fillType) {
		// 实心填充
		case 0:
			// getFillColor returns null when the fill flags mark the fill as switched off. That
			// yields a transparent solid fill rather than no fill.
			Color color = getFillColor(bgOptData);
			bgFill = new FillProperty.SolidFill(
					(color == null ? ColorProperty.TRANSPARENT
							: ColorProperty.formARGBBase(color.getRGB())));
			break;
		// 图案填充
		case 1:
			// The pattern index is 1-based and must name an existing entry of the blip store list.
			// For example, a value of 3 reads entry 2. The entry's UID is mapped to a
			// PresetPattern.
			OliveArtSimpleProperty patternProp = (OliveArtSimpleProperty) bgOptData
					.getOliveArtPropertyById(390);
			if (patternProp != null && this.m_bseList != null) {
				// 图片的ID从1开始
				int patternIndex = patternProp.getValue() - 1;
				// <---- 1. Get PresetPattern
				OliveArtBSE bse = this.m_bseList.get(patternIndex);
				// 拿到UID
				byte[] patternUID = bse.getUid();
				// 查表拿到枚举类型
				PresetPattern patternEnum = Utils.getPresetPattern(patternUID);
				// ---->
				// <---- 2. Get Background / foreground color
				OliveArtSimpleProperty bgColorProp = (OliveArtSimpleProperty) bgOptData
						.getOliveArtPropertyById(387);
				OliveArtSimpleProperty fgColorProp = (OliveArtSimpleProperty) bgOptData
						.getOliveArtPropertyById(385);
				// Missing colours default to White behind and DARK in front. Present colours go
				// through getColor with full opacity.
				ColorProperty bgColor = ((bgColorProp == null) ? ColorProperty.White
						: ColorProperty.formARGBBase(getColor(
								bgColorProp.getValue(), 255).getRGB()));
				ColorProperty fgColor = ((fgColorProp == null) ? ColorProperty.DARK
						: ColorProperty.formARGBBase(getColor(
								fgColorProp.getValue(), 255).getRGB()));
				// ---->
				bgFill = new FillProperty.PatternFill(patternEnum, bgColor,
						fgColor);
			}
			break;
		// 图片填充
		case 2:
		case 3:
			// The picture index is 1-based. An index seen before reuses its key. A new one applies
			// for a key from the BLIP_KEY generator and records it. Without that generator the key
			// stays null and nothing is recorded.
			OliveArtSimpleProperty pictProp = (OliveArtSimpleProperty) bgOptData
					.getOliveArtPropertyById(390);
			if (pictProp != null) {
				// 图片的ID从1开始
				int blipIndex = pictProp.getValue() - 1;
				// 生成新的ID
				Key pictureID = null;
				// 如果blipIndex-Blip_ID总表中没有，则建立新ID并放入其中，否则使用旧的ID
				// 建立ID生成器类型
				if (this.m_blipIndexKeyMap.get(blipIndex) == null) {
					if (this.m_pptContext.getIDFactory().getKeyGenerator(
							PPTContext.BLIP_KEY) != null) {
						pictureID = this.m_pptContext.getIDFactory()
								.getKeyGenerator(PPTContext.BLIP_KEY)
								.applyNewKey();
						this.m_blipIndexKeyMap.put(new Integer(blipIndex),
								pictureID);
					}
				} else {
					// 使用原ID
					pictureID = this.m_blipIndexKeyMap.get(blipIndex);
				}
				PercentageBoundProperty srcRect = new PercentageBoundProperty(
						0, 0, 0, 0);
				PercentageBoundProperty stretchRect = new PercentageBoundProperty(
						0, 0, 0, 0);
				// Fill type 2 uses the five-argument BlipFill form with a null fourth argument and
				// true. Type 3 uses the plain three-argument form. Both use zero source and
				// stretch rectangles.
				if (2 == fillType) {
					bgFill = new FillProperty.BlipFill(pictureID, srcRect,
							stretchRect, null, true);
				} else {
					bgFill = new FillProperty.BlipFill(pictureID, srcRect,
							stretchRect);
				}
			}
			break;
		// 渐变填充
		case 4:
			// Types 4 and 7 become linear gradients. Types 5, 6 and 8 become path gradients with
			// rectangle shading. The fill type is passed so createPathGradientFill can choose its
			// focus offsets.
			bgFill = createLinearGradientFill(m_bgSpContainer);
			break;
		case 5:
			bgFill = createPathGradientFill(m_bgSpContainer,
					PathShadeType.Rectangle, fillType);
			break;
		case 6:
			bgFill = createPathGradientFill(m_bgSpContainer,
					PathShadeType.Rectangle, fillType);
			break;
		case 7:
			bgFill = createLinearGradientFill(m_bgSpContainer);
			break;
		case 8:
			bgFill = createPathGradientFill(m_bgSpContainer,
					PathShadeType.Rectangle, fillType);
			break;
		default:
			break;
		}
		// Create background.
		Background bg = new Background(m_pptContext, false);
		if (bgFill != null) {
			bg.setFillProperty(bgFill);
		}
		return bg;
	}


	/**
	 * Precondition: the dg container has a top group (convertRootShape checks this), and a first
	 * shape container is found in the dg container or the top group. The root key is made from
	 * that container's shape id.
	 */
	protected RootShape createRootShape(DrawingContainer drawing) {
		KeyFactory.Scope rootShapeScope = KeyFactory.Scope.get(
				RootShape.class, String.valueOf(m_persistId)
						+ "03_Slide_RootShape");
		if (this.m_pptContext.getIDFactory().getKeyGenerator(rootShapeScope) == null) {
			this.m_pptContext.getIDFactory().setKeyGenerator(rootShapeScope,
					new KeyFactory.KeyGenerator(1L));
		}
		// RootShape总是第一个SPCONTAINER的
		OliveArtContainer dgContainer = drawing.getDgContainer();
		// The root's identity comes from the dg container's first shape container. If there is
		// none, the first shape container inside the top group is used instead.
		OliveArtContainer firstSpContainer = dgContainer
				.getFirstSpContainerFromDgContainer();
		// 当文件无第一个SPCONTAINER时，找SPGR中的第一个SPCONTAINER
		if (firstSpContainer == null) {
			if (dgContainer.getFirstSpgrContainerFromDgContainer() != null
					&& dgContainer.getFirstSpgrContainerFromDgContainer()
							.getFirstSpContainerFromSpgrContainer() != null) {
				firstSpContainer = dgContainer
						.getFirstSpgrContainerFromDgContainer()
						.getFirstSpContainerFromSpgrContainer();
			}
		}
		// RootShapeID为第一个SPCONTAINER的ShapeID
		Key rootShapeID = this.m_pptContext.getIDFactory()
				.getKeyGenerator(rootShapeScope)
				.createNewKey(String.valueOf(firstSpContainer.getShapeId()));
		// Each shape key in this class is created from a shape id and then appended to the same
		// generator.
		this.m_pptContext.getIDFactory().getKeyGenerator(rootShapeScope)
				.appendKey(rootShapeID);
		// 开始建立RootShapeBuilder
		RootShape.Builder rootShapeBuilder = new RootShape.Builder(rootShapeID,
				firstSpContainer.getShapeName());
		// The root is given no fill and is locked against rotation, ungrouping, aspect change,
		// grouping, moving, resizing and selection.
		rootShapeBuilder.setFill(FillProperty.NoFill.getInstance())
				.noRotation(true).noUngroup(true).noChangeAspect(true)
				.noGroup(true).noMove(true).noResize(true).noSlection(true);

		// 拿到第一个SPGRCONTAINER进行构建
		OliveArtContainer firstSpgrContainer = dgContainer
				.getFirstSpgrContainerFromDgContainer();
		// The top group must have at least one child. Its first child is the group's own shape
		// container; it supplies nothing to the children and is skipped.
		Iterator<OliveArtRecord> iter = firstSpgrContainer.getChildIterator();
		OliveArtRecord firstRecord = iter.next();
		if (firstRecord instanceof OliveArtContainer) {
			// 第一个记录须为SPCONTAINER(-4092)，之后的记录才作为子成员转换
			if (OliveArtContainer.SP_CONTAINER == firstRecord.getType()) {
				// Only when that first child is a shape container are the remaining children
				// converted, in file order.
				while (iter.hasNext()) {
					// Shape containers go through convertSingleShape and nested groups through
					// convertGroupShape. Null results and other record types are left out of the
					// root.
					OliveArtRecord r = iter.next();
					// -4092: SPCONTAINER, -4093: SPGRCONTAINER
					if (OliveArtContainer.SP_CONTAINER == r.getType()) {
						Shape singleShape = convertSingleShape((OliveArtContainer) r);
						if (null != singleShape) {
							rootShapeBuilder.addChild(singleShape);
						}
					} else if (OliveArtContainer.SPGR_CONTAINER == r.getType()) {
						Shape groupShape = convertGroupShape((OliveArtContainer) r);
						if (null != groupShape) {
							rootShapeBuilder.addChild(groupShape);
						}
					}
				}
			}
		}
		// 再处理Slide中头、尾、页脚等
		if (Utils.SheetType.Slide == m_sheetType) {
			// 处理File中没有，然后后插的日期、时间，页脚、幻灯编号等
			// SLIDEHEADERFOOTERS中的FPHD
			if (Utils.hasGenericDateShape(firstSpgrContainer) == false
					&& this.m_slideHeadersFootersContainer != null
					&& this.m_slideHeadersFootersContainer.hasDate()
					&& this.m_genericDateSpContainer != null) {
				// For slides only, each master header/footer shape is appended after the drawn
				// shapes. This happens when the top group has no shape of that kind, the
				// headers/footers container asks for it, and a master container was found. Both
				// date containers depend on hasDate, so both can be added.
				Shape genericDateShape = convertSingleShape(this.m_genericDateSpContainer);
				if (genericDateShape != null) {
					rootShapeBuilder.addChild(genericDateShape);
				}
			}
			// SLIDEHEADERFOOTERS中的DT
			if (Utils.hasDateTimeShape(firstSpgrContainer) == false
					&& this.m_slideHeadersFootersContainer != null
					&& this.m_slideHeadersFootersContainer.hasDate()
					&& this.m_dateTimeSpContainer != null) {
				Shape dateTimeShape = convertSingleShape(this.m_dateTimeSpContainer);
				if (dateTimeShape != null) {
					rootShapeBuilder.addChild(dateTimeShape);
				}
			}
			// SLIDEHEADERFOOTERS中的FF
			if (Utils.hasFooterShape(firstSpgrContainer) == false
					&& this.m_slideHeadersFootersContainer != null
					&& this.m_slideHeadersFootersContainer.hasFooter()
					&& this.m_footerSpContainer != null) {
				Shape footerShape = convertSingleShape(this.m_footerSpContainer);
				if (footerShape != null) {
					rootShapeBuilder.addChild(footerShape);
				}
			}
			// SLIDEHEADERFOOTERS中的SN
			if (Utils.hasSlideNumberShape(firstSpgrContainer) == false
					&& this.m_slideHeadersFootersContainer != null
					&& this.m_slideHeadersFootersContainer.hasSlideNumber()
					&& this.m_slideNumberSpContainer != null) {
				Shape slideNumberShape = convertSingleShape(this.m_slideNumberSpContainer);
				if (slideNumberShape != null) {
					rootShapeBuilder.addChild(slideNumberShape);
				}
			}
		}
		// The root is built once all children, including the appended header/footer shapes, have
		// been added.
		return (RootShape) rootShapeBuilder
				.build(this.m_pptContext);
	}


	/**
	 * Connector shape types become connection shapes, and picture frames and host controls become
	 * picture shapes. Every other type, freeform and preset alike, goes to convertTextShape. Any
	 * of these may return null, and the caller then drops the shape.
	 */
	private Shape convertSingleShape(OliveArtContainer spContainer) {
		OliveArtSp sp = spContainer.getSpFromSpContainer();
		short shapeType = sp.getShapeType();
		Shape ret = null;

		switch (shapeType) {
		// 连接线类型
		case OliveSpt.StraightConnector1:
		case OliveSpt.BentConnector2:
		case OliveSpt.BentConnector3:
		case OliveSpt.BentConnector4:
		case OliveSpt.BentConnector5:
		case OliveSpt.CurvedConnector2:
		case OliveSpt.CurvedConnector3:
		case OliveSpt.CurvedConnector4:
		case OliveSpt.CurvedConnector5:
			ret = convertConnectionShape(spContainer);
			break;
		// 图片类型
		case OliveSpt.PictureFrame:
		case OliveSpt.HostControl:
			ret = convertPictureShape(spContainer);
			break;
		default:
			ret = convertTextShape(spContainer);
			break;
		}
		return ret;
	}


	/**
	 * 生成GroupShape
	 * 
	 * @param spgrContainer
	 * @return GroupShape
	 */
	private Shape convertGroupShape(OliveArtContainer spgrContainer) {
		// 拿到第一个子RECORD,它是一个SpContainer
		Iterator<OliveArtRecord> iter = spgrContainer.getChildIterator();
		// The group's first child must be its own shape container. It supplies the group's id,
		// name, rotation and flips. Otherwise null is returned and the group is dropped.
		OliveArtRecord firstRecord = iter.next();
		if (firstRecord instanceof OliveArtContainer) {
			if (OliveArtContainer.SP_CONTAINER == firstRecord.getType()) {
				OliveArtContainer firstContainer = (OliveArtContainer) firstRecord;
				// Group keys use their own per-sheet scope, separate from the root and child shape
				// scopes.
				KeyFactory.Scope groupShapeScope = KeyFactory.Scope.get(
						GroupShape.class, String.valueOf(m_persistId)
								+ "03_Slide_GroupShape");
				if (this.m_pptContext.getIDFactory().getKeyGenerator(
						groupShapeScope) == null) {
					this.m_pptContext.getIDFactory().setKeyGenerator(
							groupShapeScope, new KeyFactory.KeyGenerator(1L));
				}
				// GroupShapeID为第一个SPCONTAINER的ShapeID
				Key groupShapeID = this.m_pptContext.getIDFactory()
						.getKeyGenerator(groupShapeScope)
						.createNewKey(String.valueOf(firstContainer.getShapeId()));
				this.m_pptContext.getIDFactory().getKeyGenerator(groupShapeScope)
						.appendKey(groupShapeID);

				GroupShape.Builder groupShapeBuilder = new GroupShape.Builder(
						groupShapeID, firstContainer.getShapeName());

				// Create transform component
				TransformComponent xfrm = new TransformComponent();
				int rotation = 0;
				// 拿到OPT,取旋转角度的属性
				OliveArtOPT opt = firstContainer.getOPTfromSpContainer();
				if (opt != null) {
					// Rotation in whole degrees from getRotation. It stays 0 when the group has no
					// property table.
					rotation = getRotation(opt);
				}

				// 拿到SP
				OliveArtSp sp = firstContainer.getSpFromSpContainer();
				// 水平、垂直翻转
				boolean flipH = sp.isFlipHoriz();
				boolean flipV = sp.isFlipVert();
				xfrm.setProperty(TransformComponent.HorizontalFlip, flipH);
				xfrm.setProperty(TransformComponent.VerticalFlip, flipV);
				// 旋转矫正
				if (flipH == true && flipV == false) {
					rotation = 360 - rotation;
				} else if (flipH == false && flipV == true) {
					rotation = 360 - rotation;
				}
				// When exactly one flip is set, the rotation is mirrored before storage. For
				// example, 30 degrees with only a horizontal flip becomes 330, stored as 330 ×
				// 60000 = 19800000.
				xfrm.setProperty(TransformComponent.Rotation, rotation * 60000);
				// 先设置成员的child, 成员偏移量，长宽
				// 由spgrContainer中的SpgrAnchor取得
				Rectangle spgrAnchor = Utils
						.getSpgrAnchorFromSpgrContainer(spgrContainer);
				// Child offset and extents come from the group's own anchor, each scaled by 1587.5
				// and truncated. For example, x = 100 gives 158750.
				long childX = (long) (spgrAnchor.x * 1587.5F);
				long childY = (long) (spgrAnchor.y * 1587.5F);
				long childWidth = (long) (spgrAnchor.width * 1587.5F);
				long childHeight = (long) (spgrAnchor.height * 1587.5F);
				xfrm.setProperty(TransformComponent.ChildOffset,
						Coordinate.of(childX, childY));
				xfrm.setProperty(TransformComponent.ChildExtents,
						Size.of(childWidth, childHeight));
				// 再设置group的X,Y, 长宽
				// 由spgrContainer中的GroupAnchor取得
				Rectangle groupAnchor = Utils
						.getGroupAnchorFromSpgrContainer(spgrContainer);
				// The group's position and size on its parent come from the group anchor, scaled
				// the same way.
				long x = (long) (groupAnchor.x * 1587.5F);
				long y = (long) (groupAnchor.y * 1587.5F);
				long width = (long) (groupAnchor.width * 1587.5F);
				long height = (long) (groupAnchor.height * 1587.5F);
				// 取出中心位置
				long centerX = x + width / 2;
				// For mirrored rotations in 45–134 or 225–314 degrees, width and height are
				// swapped without a temporary and the offset is recentred. For example, x 0, width
				// 4000, height 1000 gives centre (2000, 500), width 1000, height 4000, x 1500 and
				// y -1500.
				long centerY = y + height / 2;
				// 如果旋转角度符合条件，则交换长宽的值
				if (((45 <= rotation) && (rotation < 135))
						|| ((225 <= rotation) && (rotation < 315))) {
					// 交换宽和高
					width = width + height;
					height = width - height;
					width = width - height;
					// 重新计算xy
					x = centerX - width / 2;
					y = centerY - height / 2;
				}
				xfrm.setProperty(TransformComponent.Offset,
						Coordinate.of(x, y));
				xfrm.setProperty(TransformComponent.Extents,
						Size.of(width, height));

				groupShapeBuilder.setTransform(xfrm);

				// 转换所有子成员
				while (iter.hasNext()) {
					OliveArtRecord r = iter.next();
					// Each remaining child is given this group as its parent and then converted as
					// in createRootShape, including recursion into nested groups.
					r.setParent(spgrContainer);
					if (OliveArtContainer.SP_CONTAINER == r.getType()) {
						Shape singleShape = convertSingleShape((OliveArtContainer) r);
						if (null != singleShape)
							groupShapeBuilder.addChild(singleShape);
					} else if (OliveArtContainer.SPGR_CONTAINER == r.getType()) {
						Shape groupShape = convertGroupShape((OliveArtContainer) r);
						if (null != groupShape)
							groupShapeBuilder.addChild(groupShape);
					}
				}
				return groupShapeBuilder.build(this.m_pptContext);
			}
		}
		// Reached when the first child is not a shape container.
		return null;
	}


	/**
	 * 生成TableShape
	 * 
	 * @param spgrContainer
	 * @return TableShape
	 */
	@SuppressWarnings("unused")
	private TableShape convertTableShape(OliveArtContainer spgrContainer) {
		// 尚未实现
		return null;
	}


	/**
	 * 生成PictureShape
	 * 
	 * @param spContainer
	 * @return PictureShape
	 */
	private PictureShape convertPictureShape(OliveArtContainer spContainer) {
		// 取得OPT
		OliveArtOPT opt = spContainer.getOPTfromSpContainer();
		// Without a property table or the blip property 260 there is nothing to show, so the shape
		// is returned as null and dropped from its parent.
		if (opt == null) {
			return null;
		}
		// 检查是否存在填充的图片
		OliveArtSimpleProperty blipToDisplayProp = (OliveArtSimpleProperty) opt
				.getOliveArtPropertyById(260);
		if (blipToDisplayProp == null) {
			return null;
		}
		// Picture keys use a per-sheet scope and the container's shape id.
		KeyFactory.Scope pictureShapeScope = KeyFactory.Scope.get(
				PictureShape.class, String.valueOf(m_persistId)
						+ "03_Slide_PictureShape");
		if (this.m_pptContext.getIDFactory().getKeyGenerator(pictureShapeScope) == null) {
			this.m_pptContext.getIDFactory().setKeyGenerator(pictureShapeScope,
					new KeyFactory.KeyGenerator(1L));
		}
		// PictureShapeID取SpId
		int shapeId = spContainer.getShapeId();
		Key pictureShapeID = this.m_pptContext.getIDFactory()
				.getKeyGenerator(pictureShapeScope)
				.createNewKey(String.valueOf(shapeId));
		this.m_pptContext.getIDFactory().getKeyGenerator(pictureShapeScope)
				.appendKey(pictureShapeID);
		PictureShape.Builder pictureShapeBuilder = new PictureShape.Builder(
				pictureShapeID, spContainer.getShapeName());

		// 以下是Shape共有属性
		List<LOCKNAME> lockNameList = new ArrayList<LOCKNAME>();
		// Pictures take every lock flag except noTextEdit.
		lockNameList.add(LOCKNAME.noAdjustHandles);
		lockNameList.add(LOCKNAME.noChangeArrowheads);
		lockNameList.add(LOCKNAME.noChangeAspect);
		lockNameList.add(LOCKNAME.noChangeShapeType);
		lockNameList.add(LOCKNAME.noEditPoints);
		lockNameList.add(LOCKNAME.noGroup);
		lockNameList.add(LOCKNAME.noMove);
		lockNameList.add(LOCKNAME.noResize);
		lockNameList.add(LOCKNAME.noRotation);
		lockNameList.add(LOCKNAME.noSlection);
		lockNameList.add(LOCKNAME.noCrop);

		// The map holds one entry per requested flag, or none when the property table is null.
		// Iteration order is unspecified, but each builder setter is independent.
		Map<LOCKNAME, Boolean> lockMap = createLockProperties(lockNameList, opt);
		for (LOCKNAME lockName : lockMap.keySet()) {
			switch (lockName) {
			case noAdjustHandles:
				pictureShapeBuilder.noAdjustHandles(lockMap.get(lockName)
						.booleanValue());
				break;
			case noChangeArrowheads:
				pictureShapeBuilder.noChangeArrowheads(lockMap.get(lockName)
						.booleanValue());
				break;
			case noChangeAspect:
				pictureShapeBuilder.noChangeAspect(lockMap.get(lockName)
						.booleanValue());
				break;
			case noChangeShapeType:
				pictureShapeBuilder.noChangeShapeType(lockMap.get(lockName)
						.booleanValue());
				break;
			case noEditPoints:
				pictureShapeBuilder.noEditPoints(lockMap.get(lockName)
						.booleanValue());
				break;
			case noGroup:
				pictureShapeBuilder.noGroup(lockMap.get(lockName)
						.booleanValue());
				break;
			case noMove:
				pictureShapeBuilder.noMove(lockMap.get(lockName).booleanValue());
				break;
			case noResize:
				pictureShapeBuilder.noResize(lockMap.get(lockName)
						.booleanValue());
				break;
			case noRotation:
				pictureShapeBuilder.noRotation(lockMap.get(lockName)
						.booleanValue());
				break;
			case noSlection:
				pictureShapeBuilder.noSlection(lockMap.get(lockName)
						.booleanValue());
				break;
			case noCrop:
				pictureShapeBuilder.noCrop(lockMap.get(lockName).booleanValue());
				break;
			default:
				break;
			}
		}
		// 以下是PictureShape特有属性
		// 设置APT是否受缩放比例的影响（未看到该属性，设为微软默认值）
		OliveArtSimpleProperty shapeProp = (OliveArtSimpleProperty) opt
				.getOliveArtPropertyById(831);
		// Relative resize is preferred when property 831 is missing or has bit 0x08000000 set. For
		// example, 0x08000001 gives true and 1 gives false.
		pictureShapeBuilder
				.preferRelativeResize(shapeProp == null ? true : (0 < (shapeProp
						.getValue() & 0x08000000)) ? true : false);

		// 设置填充
		pictureShapeBuilder.setBlipFill(createBlipFill(opt, spContainer));

		// 设置黑白模式
		pictureShapeBuilder.setBWMode(createBwMode(opt));
		// 设置线条属性
		pictureShapeBuilder.setShapeOutlineStyle(createLineProperties(opt));
		// 设置XFROM,处理CROP属性，长宽、x,y、旋转
		pictureShapeBuilder.setTransform(createTransformProperties(opt,
				spContainer));
		// Blip fill, black-and-white mode, outline and transform are all read from the same
		// property table before building.
		return pictureShapeBuilder.build(this.m_pptContext);
	}
	
	/**
	 * Returns a map with one entry per requested name, or an empty map when the table is null so
	 * that builder defaults apply. Most flags test bits of property 0x007F. A missing property
	 * gives false. For example, a value of 0x41 sets noGroup and noMove.
	 */
	private Map<LOCKNAME, Boolean> createLockProperties(List<LOCKNAME> lockNameList, OliveArtOPT opt)
	{
		Map<LOCKNAME, Boolean> lockMap = new HashMap<LOCKNAME, Boolean>();
		if (opt != null)
		{
			OliveArtSimpleProperty lockProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x007F);
			for(int i = 0; i != lockNameList.size(); i++)
			{
				LOCKNAME lockName = lockNameList.get(i);
				boolean blnValue = false;
				switch(lockName)
				{
				case noAdjustHandles:
					blnValue = (lockProp == null) ? false : ((lockProp.getValue() & 0x40000000) != 0);
					break;
				case noChangeArrowheads:
				{
					// The arrowhead lock comes from property 0x01FF bit 0x08000000, not from the
					// general lock property.
					OliveArtSimpleProperty lockArrowheadsProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x01FF);	
					blnValue = (lockArrowheadsProp == null) ? false : ((lockArrowheadsProp.getValue() & 0x08000000) != 0);
				}
					break;
				case noChangeAspect:
					blnValue = (lockProp == null) ? false : ((lockProp.getValue() & 0x01000000) != 0);
					break;
				case noChangeShapeType:
				{
					// The shape-type lock comes from property 0x033F bit 0x10000000.
					OliveArtSimpleProperty lockShapeTypeProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x033F);	
					blnValue = (lockShapeTypeProp == null) ? false : ((lockShapeTypeProp.getValue() & 0x10000000) != 0);
				}
					break;
				case noEditPoints:
					blnValue = (lockProp == null) ? false : ((lockProp.getValue() & 0x10000000) != 0);
					break;
				case noGroup:
					blnValue = (lockProp == null) ? false : ((lockProp.getValue() & 0x00000001) != 0);
					break;
				case noMove:
					blnValue = (lockProp == null) ? false : ((lockProp.getValue() & 0x00000040) != 0);
					break;
				case noResize:
					// noResize is given false whatever the file holds.
					blnValue = false;
					break;
				case noRotation:
					blnValue = (lockProp == null) ? false : ((lockProp.getValue() & 0x00800000) != 0);
					break;
				case noSlection:
					blnValue = (lockProp == null) ? false : ((lockProp.getValue() & 0x04000000) != 0);
					break;
				case noCrop:
					blnValue = (lockProp == null) ? false : ((lockProp.getValue() & 0x08000000) != 0);
					break;
				case noTextEdit:
					blnValue = (lockProp == null) ? false : ((lockProp.getValue() & 0x20000000) != 0);
					break;				
				}
				
				// Each requested name gets an entry, so the callers' switch statements see every
				// flag they asked for.
				lockMap.put(lockName, new Boolean(blnValue));
			}
			
			return lockMap;
		}
		else
			return lockMap;
	}


	/**
	 * Returns null when property 0x0104 is missing. Otherwise the picture key is resolved as in
	 * createBackground, and the crop sides become the source rectangle.
	 */
	private FillProperty.BlipFill createBlipFill(OliveArtOPT opt, OliveArtContainer spContainer)
	{
		//blip to display
		OliveArtSimpleProperty blipToDisplayProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x0104);	
		if(blipToDisplayProp != null)
		{
			int blipIndex = blipToDisplayProp.getValue() - 1;
			Key pictureID = null;
			if(m_blipIndexKeyMap.get(blipIndex) == null){
				if(m_pptContext.getIDFactory().getKeyGenerator(PPTContext.BLIP_KEY) != null){
					pictureID = m_pptContext.getIDFactory().getKeyGenerator(PPTContext.BLIP_KEY).applyNewKey();				
					m_blipIndexKeyMap.put(new Integer(blipIndex), pictureID);
				}
			}else{ 
				pictureID = m_blipIndexKeyMap.get(blipIndex);
			}											
			
			//Crop From Left(fillRect/left)
			OliveArtSimpleProperty cropFromLeftProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x0102);
			
			//Crop From Top(fillRect/top)
			OliveArtSimpleProperty cropFromTopProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x0100);
			
			//Crop From Rigth(fillRect/right)
			OliveArtSimpleProperty cropFromRigthProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x0103);
			
			//Crop From Bottom(fillRect/bottom)
			OliveArtSimpleProperty cropFromBottomProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x0101);
			
			// The source rectangle stays null when none of the four crop properties is present.
			// Otherwise missing sides count as 0 and present ones are converted and truncated. For
			// example, 1000 gives 1.5258033 × 1000 + 0.5015 ≈ 1526.30, so 1526.
			PercentageBoundProperty srcRect = null;
			
			if(cropFromLeftProp == null && cropFromTopProp == null && cropFromRigthProp == null && cropFromBottomProp == null)	
				srcRect = null;
			else{
				srcRect = new PercentageBoundProperty((cropFromLeftProp == null) ? 0 : (int)convertStretchValue(cropFromLeftProp.getValue()),
						                              (cropFromTopProp == null) ? 0 : (int)convertStretchValue(cropFromTopProp.getValue()),
						                              (cropFromRigthProp == null) ? 0 : (int)convertStretchValue(cropFromRigthProp.getValue()),
						                              (cropFromBottomProp == null) ? 0 : (int)convertStretchValue(cropFromBottomProp.getValue()));
			}
			// The stretch rectangle is always all zeros.
			PercentageBoundProperty stretchRect = new PercentageBoundProperty(0, 0, 0, 0);		
			
			//Create blipFill
			return new FillProperty.BlipFill(pictureID, srcRect, stretchRect);
		}
		else
			return null;		
	}

	
	// scales a fixed-point crop value into percentage units
	private float convertStretchValue(float stretchValue03)
	{
		// Linear map with an offset of about 0.5, so 0 maps to 0.5 and truncates to 0 in the
		// caller, and 65536 maps to about 99995.5.
		return 1.5258033F * stretchValue03 + 0.50146484F;
	}
	
	
	private BlackWhiteMode createBwMode(OliveArtOPT opt)
	{
		// Automatic when property 0x0304 is missing. Otherwise Utils maps the raw value.
		OliveArtSimpleProperty bwModeProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x0304);	
		return (bwModeProp == null) ? BlackWhiteMode.Automatic : Utils.getBwMode(bwModeProp.getValue());
	}

	
	/**
	 * Returns a LineProperties in every case. It is empty when property 0x01FF has bit 0x00080000
	 * set and bit 0x8 clear. Otherwise it holds a width and, for a positive width, compound type,
	 * dash, fill, line ends, join, cap and miter limit.
	 */
	private LineProperties createLineProperties(OliveArtOPT opt)
	{
		LineProperties lineProperties = new LineProperties();
		OliveArtSimpleProperty nolineDrawDashProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x01FF);
		
		// no line when the line flag is marked as used but switched off
		if(!(nolineDrawDashProp != null && (nolineDrawDashProp.getValue() & 0x00080000) != 0 && (nolineDrawDashProp.getValue() & 0x00000008) == 0))
		{
			//line width	
			OliveArtSimpleProperty lineWidthProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01CB);
			// The width starts at 0 and keeps that value unless a rule below assigns one.
			int lineWidth = 0;
			if(lineWidthProp == null)
			{
				if(nolineDrawDashProp != null)
				{
					// With flag property 0x01FF present and no width property, 9525 is used when
					// bits 0x00080000 and 0x8 are both set. It is also used when bits 0x00100000
					// and 0x10 are set and property 0x0301 is absent. Otherwise the width stays 0.
					if((nolineDrawDashProp.getValue() & 0x00080000) != 0 && (nolineDrawDashProp.getValue() & 0x00000008) != 0)
						lineWidth = 9525;
					else if((nolineDrawDashProp.getValue() & 0x00100000) != 0 && (nolineDrawDashProp.getValue() & 0x00000010) != 0)
					{
						OliveArtSimpleProperty shapeMasterProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x0301);							
						if(shapeMasterProp == null)
							lineWidth = 9525;
					}						
				}
				else if(nolineDrawDashProp == null)
				{
					// Without the flag property, a shape gets 9525 only when neither 0x0301 nor
					// the blip property 0x0104 is present. A picture with no line properties
					// therefore gets width 0.
					OliveArtSimpleProperty shapeMasterProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x0301);								
					if(shapeMasterProp == null)
					{
						OliveArtSimpleProperty blipProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x0104);							
						if(blipProp == null)
							lineWidth = 9525;
					}
				}				
			}			
			else
			{
				// An explicit width of 0 is treated as 9525.
				lineWidth = lineWidthProp.getValue();
				if(lineWidth == 0)
					lineWidth = 9525;
			}			
			lineProperties.setProperty(LineProperties.Width, WidthProperty.create(WidthProperty.EMUS, lineWidth));
			// A zero width is still recorded above, but every other line property is skipped.
			if(lineWidth > 0)
			{
				//compound type
				OliveArtSimpleProperty lineCompoundProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01CD);	
				lineProperties.setProperty(LineProperties.CompoundType, EnumProperty.create((lineCompoundProp == null) ? LineCompoundType.SINGLE_LINE : Utils.getLineCompoundType(lineCompoundProp.getValue())));
				//Dash style
				OliveArtSimpleProperty lineDashingProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01CE);
				lineProperties.setProperty(LineProperties.DashProperty, (lineDashingProp == null) ? LineDashProperty.SOLID : Utils.getLineDashProperty(lineDashingProp.getValue()));
				
				//opacity
				OliveArtSimpleProperty opacityProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01C1);
				// Opacity from 0x01C1 in the 0–100000 form of getOpacity. It is only used where
				// the opacity property exists.
				int lineOpacity = getOpacity(opt, (short)0x01C1);
				
				//Pattern
				OliveArtSimpleProperty lineTypeProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x01C4);						
				// Line type 1 builds a pattern line fill from the blip store, as for shape fills.
				// A missing pattern property or blip store leaves the line without a fill.
				if(lineTypeProp != null && lineTypeProp.getValue() == 1)
				{
					OliveArtSimpleProperty patternProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(0x01C5);
					if(patternProp != null)
					{
						if(m_bseList != null){
							int patternIndex = patternProp.getValue() - 1;
							// The index is 1-based and must name an existing blip store entry.
							OliveArtBSE bse = m_bseList.get(patternIndex);							
							final byte[] patternUID = bse.getUid();
							PresetPattern patternEnum = Utils.getPresetPattern(patternUID);
							
							//get background color
							OliveArtSimpleProperty bgColorProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01C2);
							
							//get forground color
							OliveArtSimpleProperty fgColorProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01C0);
							
							ColorProperty bgColor = bgColorProp == null ? ColorProperty.White : ColorProperty.formARGBBase(getColor(bgColorProp.getValue(), 255).getRGB());
							
							ColorProperty fgColor = fgColorProp == null ? ColorProperty.DARK : ColorProperty.formARGBBase(getColor(fgColorProp.getValue(), 255).getRGB());
						
							FillProperty.PatternFill patternFill = new FillProperty.PatternFill(patternEnum, bgColor, fgColor);
							lineProperties.setProperty(LineProperties.Fill, patternFill);
						}
					}					
				}
				else
				{
					// Any other line type gives a solid fill. A present colour property uses
					// getLineColor, which reads properties 448 and 449, the same ids as 0x01C0 and
					// 0x01C1.
					OliveArtSimpleProperty lineColorProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01C0);
					if(lineColorProp != null)
					{										
						Color color = getLineColor(opt);	
						// With an opacity property, the colour gets an alpha filter. Without one,
						// the colour's own ARGB value is used.
						if (opacityProp != null) {
							lineProperties
									.setProperty(
											LineProperties.Fill,
											new FillProperty.SolidFill(
													ColorProperty
															.formRGBBase(
																	color.getRGB(),
																	ImmutableList.of(new AlphaColorFilter(
																			lineOpacity)))));							
						} else {
							lineProperties
									.setProperty(
											LineProperties.Fill,
											new FillProperty.SolidFill(ColorProperty
													.formARGBBase(
															color.getRGB())));
						}						
					}
					else
					{						
						// Without a colour property the line is black: with an alpha filter when
						// opacity is present, otherwise DARK.
						if(opacityProp != null){
							// opaque black
							lineProperties.setProperty(LineProperties.Fill,
									new FillProperty.SolidFill(ColorProperty.formRGBBase(-16777216, ImmutableList.of(new AlphaColorFilter(lineOpacity)))));
						}
						else{
							lineProperties.setProperty(LineProperties.Fill, new FillProperty.SolidFill(ColorProperty.DARK));
						}												
					}
				}
				
				//line head end type
				OliveArtSimpleProperty headLineEndTypeProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01D0);
				// Missing end properties default to no end, medium width and medium length for
				// both the head and the tail.
				lineProperties.setProperty(LineProperties.HeadLineEndType,EnumProperty.create((headLineEndTypeProp == null) ? LineStyle.EndType.NONE : Utils.getEndType(headLineEndTypeProp.getValue())));
				//line head end with
				OliveArtSimpleProperty headLineEndWidthProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01D2);
				lineProperties.setProperty(LineProperties.HeadLineEndWidth,EnumProperty.create((headLineEndWidthProp == null) ? LineStyle.EndWidth.Medium : Utils.getEndWidth(headLineEndWidthProp.getValue())));
				//line head end length
				OliveArtSimpleProperty headLineEndLengthProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01D3);
				lineProperties.setProperty(LineProperties.HeadLineEndLength,EnumProperty.create((headLineEndLengthProp == null) ? LineStyle.EndLength.Medium : Utils.getEndLength(headLineEndLengthProp.getValue())));
				//line tail end type
				OliveArtSimpleProperty tailLineEndTypeProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01D1);
				lineProperties.setProperty(LineProperties.TailLineEndType,EnumProperty.create((tailLineEndTypeProp == null) ? LineStyle.EndType.NONE : Utils.getEndType(tailLineEndTypeProp.getValue())));
				//line tail end with
				OliveArtSimpleProperty tailLineEndWidthProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01D4);
				lineProperties.setProperty(LineProperties.TailLineEndWidth,EnumProperty.create((tailLineEndWidthProp == null) ? LineStyle.EndWidth.Medium : Utils.getEndWidth(tailLineEndWidthProp.getValue())));
				//line tail end length
				OliveArtSimpleProperty tailLineEndLengthProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01D5);
				lineProperties.setProperty(LineProperties.TailLineEndLength,EnumProperty.create((tailLineEndLengthProp == null) ? LineStyle.EndLength.Medium : Utils.getEndLength(tailLineEndLengthProp.getValue())));
				
				//line join
				OliveArtSimpleProperty lineJoinProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01D6);					
				// Missing join, cap and miter properties default to Round, Flat and zero.
				lineProperties.setProperty(LineProperties.LineJoin_2,EnumProperty.create((lineJoinProp == null) ? LineStyle.LineJoin.Round : Utils.getLineJoin(lineJoinProp.getValue())));
				
				//line cap
				OliveArtSimpleProperty lineCapProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01d7);					
				lineProperties.setProperty(LineProperties.Cap,EnumProperty.create((lineCapProp == null) ? LineStyle.LineCap.Flat : Utils.getLineCap(lineCapProp.getValue())));
				
				//The limit to which the line joins can be drawn before the line join become beveled
				OliveArtSimpleProperty lineJoinMiterLimitProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(0x01cc);
				lineProperties.setProperty(LineProperties.LineJoinMiterLimit,(lineJoinMiterLimitProp == null) ? PercentageProperty.ZERO : PercentageProperty.create(lineJoinMiterLimitProp.getValue()));
			}				
		}
		return lineProperties;
	}

	
	
	private TransformComponent createTransformProperties(OliveArtOPT opt, OliveArtContainer spContainer)
	{
	    TransformComponent xfrm = new TransformComponent();
	    //rotation
	    int rotation = getRotation(opt);
	    // Flips come from the shape record. For shapes named "Trapezoid", the vertical flip is
	    // inverted before it is stored.
	    OliveArtSp sp = spContainer.getSpFromSpContainer();
	    boolean flipH = sp.isFlipHoriz();
	    boolean flipV = sp.isFlipVert();
	    if("Trapezoid".equals(spContainer.getShapeName())){
	    	if(flipV)
	    		flipV = false;
	    	else
	    		flipV = true;
	    }
	    	
	    xfrm.setProperty(TransformComponent.HorizontalFlip, flipH);
	    xfrm.setProperty(TransformComponent.VerticalFlip, flipV);
	    // For a trapezoid, mirroring when both or neither stored flags are set is the same as
	    // mirroring when exactly one original flag is set. Every shape therefore mirrors on a
	    // single original flip. For example, 60 becomes 300.
	    if("Trapezoid".equals(spContainer.getShapeName())){
	    	if(flipH && flipV)
	    		rotation = 360 - rotation;
	    	else if(!flipH && !flipV)
	    		rotation = 360 - rotation;
	    }else{
	    	if(flipH && !flipV)
	    		rotation = 360 - rotation;
	    	else if(!flipH && flipV)
	    		rotation = 360- rotation;
	    }
	    // The stored rotation is degrees × 60000.
	    xfrm.setProperty(TransformComponent.Rotation, rotation * 60000);
		
		// The anchor is scaled by 1587.5 and truncated, as for groups. The recentring swap below
		// uses the already mirrored rotation.
		Rectangle anchor = Utils.getAnchorFromSpContainer(spContainer); 
		long x = (long) (anchor.x * 1587.5f);
		long y = (long) (anchor.y * 1587.5f);
		long width = (long) (anchor.width * 1587.5f);	
		long height = (long) (anchor.height * 1587.5f);
		
		long centerX = x + width / 2;
		long centerY = y + height / 2;
		
		// near-vertical rotations swap width and height around the center
		if ((45 <= rotation && rotation < 135) || (225 <= rotation && rotation < 315)) {
			// Add-and-subtract swap. For example, width 3000 and height 1000 become 1000 and 3000,
			// and x and y move so the centre stays fixed.
			width = width + height;
			height = width - height;
			width = width - height;
			x = centerX - width / 2;
			y = centerY - height / 2;
		}

		xfrm.setProperty(TransformComponent.Offset, Coordinate.of(x, y));
	    xfrm.setProperty(TransformComponent.Extents,Size.of(width, height));
		
		return xfrm;
	}

	/**
	 * Returns null without a property table. Otherwise it builds locks, black-and-white mode,
	 * outline, transform, preset geometry and, when a matching solver rule exists, the start and
	 * end connections.
	 */
	private ConnectionShape convertConnectionShape(OliveArtContainer spContainer) {
		OliveArtOPT opt = spContainer.getOPTfromSpContainer();
		if (opt == null)
			return null;
		// Connection keys use their own per-sheet scope and the shape id, and are appended like
		// other shape keys.
		KeyFactory.Scope scope = KeyFactory.Scope.get(ConnectionShape.class,
				m_persistId + "03_Slide_ConnectionShape");
		if (null == m_pptContext.getIDFactory().getKeyGenerator((scope))) {
			m_pptContext.getIDFactory().setKeyGenerator(scope, new KeyFactory.KeyGenerator(1L));
		}

		int shapeId = spContainer.getShapeId();
		Key shapeKey = m_pptContext.getIDFactory().getKeyGenerator(scope).createNewKey(String.valueOf(shapeId));
		m_pptContext.getIDFactory().getKeyGenerator(scope).appendKey(shapeKey);

		ConnectionShape.Builder builder = new ConnectionShape.Builder(shapeKey, spContainer.getShapeName());

		// Connectors take every lock flag except noCrop and noTextEdit.
		List<LOCKNAME> tmpLocks = new ArrayList<LOCKNAME>();
		tmpLocks.add(LOCKNAME.noAdjustHandles);
		tmpLocks.add(LOCKNAME.noChangeArrowheads);
		tmpLocks.add(LOCKNAME.noChangeAspect);
		tmpLocks.add(LOCKNAME.noChangeShapeType);
		tmpLocks.add(LOCKNAME.noEditPoints);
		tmpLocks.add(LOCKNAME.noGroup);
		tmpLocks.add(LOCKNAME.noMove);
		tmpLocks.add(LOCKNAME.noResize);
		tmpLocks.add(LOCKNAME.noRotation);
		tmpLocks.add(LOCKNAME.noSlection);
		Map<LOCKNAME, Boolean> lockMap = createLockProperties(tmpLocks, opt);
		Iterator<LOCKNAME> itr = lockMap.keySet().iterator();

		while (itr.hasNext()) {
			LOCKNAME lockName = itr.next();
			switch (lockName) {
			case noAdjustHandles:// 0: noadjusthandles
				builder.noAdjustHandles(lockMap.get(lockName));
				break;
			case noChangeArrowheads:// 1: nochangearrowheads
				builder.noChangeArrowheads(lockMap.get(lockName));
				break;
			case noChangeAspect:// 2: nochangeaspect
				builder.noChangeAspect(lockMap.get(lockName));
				break;
			case noChangeShapeType:
				builder.noChangeShapeType(lockMap.get(lockName));
				break;
			case noEditPoints:// 4: noeditpoints
				builder.noEditPoints(lockMap.get(lockName));
				break;
			case noGroup:// 5 nogroup
				builder.noGroup(lockMap.get(lockName));
				break;
			case noMove:// 6 nomove
				builder.noMove(lockMap.get(lockName));
				break;
			case noResize:// 7 noresize
				builder.noResize(lockMap.get(lockName));
				break;
			case noRotation:// 8 norotation
				builder.noRotation(lockMap.get(lockName));
				break;
			case noSlection:// 9 noselection
				builder.noSlection(lockMap.get(lockName));
				break;
			default:
				break;
			}
		}

		// convert blackwhitemode
		builder.setBWMode(createBwMode(opt));

		// convert lineproperties
		builder.setShapeOutlineStyle(createLineProperties(opt));

		// convert shape transform
		builder.setTransform(createTransformProperties(opt, spContainer));

		// convert shape adjustvalue
		String shapeName07 = Utils.formatShapeName(spContainer.getShapeName());
		// getAdjustValues returns null for the listed arrow and callout names and an empty map
		// when no adjust property is present. Both lead to a preset geometry without adjust
		// values.
		Map<String, Double> adjs = getAdjustValues(opt, shapeName07);
		if (adjs != null && adjs.size() > 0) {
			builder.setGeometry(new PresetGeometryProvider(new PresetGeometryProperty(shapeName07, adjs)));
		} else {
			builder.setGeometry(new PresetGeometryProvider(new PresetGeometryProperty(shapeName07)));
		}
		// The first connector rule in the solver whose connector id equals this shape's id is
		// used. Without a solver or a matching rule, the connection is left unattached.
		OliveArtConnectorRule findCr = null;
		if (m_solverContainer != null && m_solverContainer.getChildRecords().size() > 0) {
			int solverNum = m_solverContainer.getChildRecords().size();
			for (int i = 0; i != solverNum; i++) {
				OliveArtRecord r = m_solverContainer.getChild(i);
				if (r instanceof OliveArtConnectorRule) {
					OliveArtConnectorRule cr = (OliveArtConnectorRule) r;
					if (cr.getSpIdConnector() == shapeId) {
						findCr = cr;
						break;
					}
				}
			}
			// a connector may have no rule in the solver container
			if (findCr != null) {
				int spIdStart = findCr.getSpIdStart();
				int csIndexStart = findCr.getCsIndexStart();
				int spIdEnd = findCr.getSpIdEnd();
				int csIndexEnd = findCr.getCsIndexEnd();
				// Endpoint keys are created in a per-sheet Shape scope from the start and end
				// shape ids. They are not appended, unlike the keys of the shapes being built.
				KeyFactory.Scope scope1 = KeyFactory.Scope.get(Shape.class,
						m_persistId + "03_Slide_Shape");
				if (null == m_pptContext.getIDFactory().getKeyGenerator((scope1))) {
					m_pptContext.getIDFactory().setKeyGenerator(scope1, new KeyFactory.KeyGenerator(1L));
				}
				Key startShapeID = m_pptContext.getIDFactory().getKeyGenerator(scope1)
						.createNewKey(String.valueOf(spIdStart));
				Key endShapeID = m_pptContext.getIDFactory().getKeyGenerator(scope1)
						.createNewKey(String.valueOf(spIdEnd));
				// Each endpoint is paired with the connection-site index stored in the rule.
				builder.setStartPoint(startShapeID, csIndexStart);
				builder.setEndPoint(endShapeID, csIndexEnd);
			}
		}
		return builder.build(m_pptContext);
	}


	/**
	 * Used when a shape container has no property table. Everything comes from fixed values: only
	 * the shape type is locked, the fill is white, the outline is a 9525-wide solid DARK line, and
	 * text insets and wrapping use the defaults of createTextBodyProperties.
	 */
	private TextShape convertDefaultShape(OliveArtContainer spContainer) {
		int shapeType = spContainer.getSpFromSpContainer().getShapeType();
		KeyFactory.Scope scope = KeyFactory.Scope.get(TextShape.class,
				m_persistId + "03_Slide_TextShape");
		if (null == m_pptContext.getIDFactory().getKeyGenerator((scope))) {
			m_pptContext.getIDFactory().setKeyGenerator(scope, new KeyFactory.KeyGenerator(1L));
		}

		int shapeId = spContainer.getShapeId();
		Key shapeKey = m_pptContext.getIDFactory().getKeyGenerator(scope).createNewKey(String.valueOf(shapeId));
		m_pptContext.getIDFactory().getKeyGenerator(scope).appendKey(shapeKey);

		TextShape.Builder builder = new TextShape.Builder(shapeKey, spContainer.getShapeName());

		// lockproperties
		builder.noAdjustHandles(false);
		builder.noChangeArrowheads(false);
		builder.noChangeAspect(false);
		builder.noChangeShapeType(true);
		builder.noEditPoints(false);
		builder.noGroup(false);
		builder.noMove(false);
		builder.noResize(false);
		builder.noRotation(false);
		builder.noSlection(false);
		builder.noTextEdit(false);

		// convert blackwhitemode
		builder.setBWMode(BlackWhiteMode.Automatic);

		// covert fillproperties

		FillProperty.SolidFill solidFill = new FillProperty.SolidFill(ColorProperty.White);
		// With no property table, no fill type can be read, so white is used directly.
		builder.setShapeFill(solidFill);

		LineProperties lineProperties = new LineProperties();

		lineProperties.setProperty(LineProperties.Width, WidthProperty.create(WidthProperty.EMUS, 9525));
		lineProperties.setProperty(LineProperties.CompoundType, EnumProperty.create(LineCompoundType.SINGLE_LINE));
		lineProperties.setProperty(LineProperties.DashProperty, LineDashProperty.SOLID);
		lineProperties.setProperty(LineProperties.Fill, new FillProperty.SolidFill(ColorProperty.DARK));
		lineProperties.setProperty(LineProperties.HeadLineEndType,
				EnumProperty.create(LineStyle.EndType.NONE));
		lineProperties.setProperty(LineProperties.HeadLineEndWidth,
				EnumProperty.create(LineStyle.EndWidth.Medium));
		lineProperties.setProperty(LineProperties.HeadLineEndLength,
				EnumProperty.create(LineStyle.EndLength.Medium));
		lineProperties.setProperty(LineProperties.TailLineEndType,
				EnumProperty.create(LineStyle.EndType.NONE));
		lineProperties.setProperty(LineProperties.TailLineEndWidth,
				EnumProperty.create(LineStyle.EndWidth.Medium));
		lineProperties.setProperty(LineProperties.TailLineEndLength,
				EnumProperty.create(LineStyle.EndLength.Medium));

		lineProperties.setProperty(LineProperties.LineJoin_2, EnumProperty.create(LineStyle.LineJoin.Round));
		lineProperties.setProperty(LineProperties.Cap, EnumProperty.create(LineStyle.LineCap.Flat));
		lineProperties.setProperty(LineProperties.LineJoinMiterLimit, PercentageProperty.ZERO);

		builder.setShapeOutlineStyle(lineProperties);

		// convert textboxstyle
		TextBodyProperties textBodyProperties = new TextBodyProperties();
		// The same defaults createTextBodyProperties applies when the matching properties are
		// absent, except that auto-fit is ShapeFix here.
		textBodyProperties.setProperty(TextBodyProperties.TextDirection_2,
				EnumProperty.create(TextBoxStyle.TextDirection.Horizontal));
		textBodyProperties.setProperty(TextBodyProperties.AutoWrap, BooleanProperty.TRUE);

		textBodyProperties.setProperty(TextBodyProperties.PaddingLeft,
				WidthProperty.create(WidthProperty.EMUS, 91440));
		textBodyProperties.setProperty(TextBodyProperties.PaddingTop,
				WidthProperty.create(WidthProperty.EMUS, 45720));
		textBodyProperties.setProperty(TextBodyProperties.PaddingRight,
				WidthProperty.create(WidthProperty.EMUS, 91440));
		textBodyProperties.setProperty(TextBodyProperties.PaddingBottom,
				WidthProperty.create(WidthProperty.EMUS, 45720));

		textBodyProperties.setProperty(TextBodyProperties.FromWordArt, BooleanProperty.FALSE);

		textBodyProperties.setProperty(TextBodyProperties.Upright, BooleanProperty.TRUE);

		textBodyProperties.setProperty(TextBodyProperties.TextAutoFix,
				EnumProperty.create(TextBoxStyle.TextAutoFit.ShapeFix));
		builder.setTextBodyProperties(textBodyProperties);

		// convert transform
		TransformComponent xfrm = new TransformComponent();
		// Rotation starts at 0 because there is no property table to read. A single flip therefore
		// stores 360 degrees, which falls outside both swap ranges.
		int rotation = 0;

		OliveArtSp sp = spContainer.getSpFromSpContainer();
		boolean flipH = sp.isFlipHoriz();
		boolean flipV = sp.isFlipVert();
		if ("Trapezoid".equals(spContainer.getShapeName())) {
			if (flipV)
				flipV = false;
			else
				flipV = true;
		}

		xfrm.setProperty(TransformComponent.HorizontalFlip, flipH);
		xfrm.setProperty(TransformComponent.VerticalFlip, flipV);

		if ("Trapezoid".equals(spContainer.getShapeName())) {
			if ((flipH && flipV))
				rotation = 360 - rotation;
			else if (!(flipH || flipV)) {
				rotation = 360 - rotation;
			}
		} else {
			if (flipH && !flipV)
				rotation = 360 - rotation;
			else if (!flipH && flipV) {
				rotation = 360 - rotation;
			}
		}

		xfrm.setProperty(TransformComponent.Rotation, rotation * 1000 * 60);

		Rectangle anchor = Utils.getAnchorFromSpContainer(spContainer);
		long x = (long) (anchor.x * 1587.5F);
		long y = (long) (anchor.y * 1587.5F);
		long width = (long) (anchor.width * 1587.5F);
		long height = (long) (anchor.height * 1587.5F);

		// The centre and recentring use integer halves, as in createTransformProperties.
		long centerX = x + (long) Math.floor(width / 2);
		long centerY = y + (long) Math.floor(height / 2);
		if (45 <= rotation && rotation < 135 || 225 <= rotation && rotation < 315) {
			long tmp = width;
			width = height;
			height = tmp;
			x = centerX - (long) Math.floor(width / 2);
			y = centerY - (long) Math.floor(height / 2);
		}

		xfrm.setProperty(TransformComponent.Offset, (Coordinate.of(x, y)));
		xfrm.setProperty(TransformComponent.Extents, (Size.of(width, height)));
		builder.setTransform(xfrm);

		// convert shape geometry
		if (shapeType == 0) {
			// Type 0 asks convertFreefrom for a path. Geometry is set only if one comes back.
			// Other types use the preset named by their formatted shape name.
			FreeformGeometry freeformGeometry = convertFreefrom(spContainer);
			if (freeformGeometry != null)
				builder.setGeometry(new FreeformGeometryProvider(freeformGeometry));
		} else {
			String shapeName07 = Utils.formatShapeName(spContainer.getShapeName());
			builder.setGeometry(new PresetGeometryProvider(new PresetGeometryProperty(shapeName07)));
		}

		// Text conversion needs a client textbox and a text box wrapper. List properties are added
		// only for placeholder shapes with a matching master style.
		OliveArtTextBoxWrapper textBoxWrapper = null;
		OliveArtClientTextBoxPPT clientTextBox = (OliveArtClientTextBoxPPT) spContainer
				.getClientTextboxFromSpContainer();
		if (clientTextBox != null) {
			textBoxWrapper = Utils.getTextBoxWrapper(spContainer);
			if (textBoxWrapper != null) {
				ListProperties listProperties = createListProperties(spContainer, textBoxWrapper);
				if (listProperties != null)
					builder.setTextListProperties(listProperties);
			}
		}
		// The shape is built first because the text tree convertor writes into the content, span
		// and paragraph trees the built shape owns.
		TextShape textShape = builder.build(m_pptContext);
		// Called with false for the placeholder argument, since a shape without a property table
		// is not checked for placeholders.
		if (textBoxWrapper != null) {
			m_textTreeConvertor.setTextTree(textShape.getContentTree());
			m_textTreeConvertor.setSpanPropertiesTree(textShape.getSpanTree());
			m_textTreeConvertor.setParagraphPropertiesTree(textShape.getParagraphTree());
			m_textTreeConvertor.generatePropertiesTree(textBoxWrapper, false);
		}
		return textShape;
	}

	private TextShape convertTextShape(OliveArtContainer spContainer) {
		int shapeType = spContainer.getSpFromSpContainer().getShapeType();
		OliveArtOPT opt = spContainer.getOPTfromSpContainer();

		// Freeform types 0 and 100 need both vertex and segment data. If either is missing the
		// shape returns null and is dropped.
		if (opt != null && ((shapeType == 0) || (100 == shapeType))) {
			byte[] verticesInfo = opt.getVerticesInfo();
			byte[] segmentsInfo = opt.getSegmentsInfo();

			if (verticesInfo == null) {
				return null;
			}

			if (segmentsInfo == null) {
				return null;
			}
		}

		// A shape with no property table is built from fixed defaults.
		if (opt == null) {
			return convertDefaultShape(spContainer);
		}

		boolean isWordArt = false;
		// The presence of the array property 0x00C0 marks WordArt. WordArt text is taken from that
		// data later, and the shape fill and outline are skipped.
		OliveArtArrayProperty geoTextProp = (OliveArtArrayProperty) (opt.getOliveArtPropertyById(0x00C0));
		if (geoTextProp != null) {
			isWordArt = true;
		}

		final String scopeString = m_persistId + "03_Slide_TextShape";
		KeyFactory.Scope textShapeScope = KeyFactory.Scope.get(TextShape.class, scopeString);
		if (m_pptContext.getIDFactory().getKeyGenerator(textShapeScope) == null) {
			m_pptContext.getIDFactory().setKeyGenerator(textShapeScope, new KeyFactory.KeyGenerator(1L));
		}

		int shapeId = spContainer.getShapeId();
		Key textShapeID = m_pptContext.getIDFactory().getKeyGenerator(textShapeScope)
				.createNewKey(String.valueOf(shapeId));
		m_pptContext.getIDFactory().getKeyGenerator(textShapeScope).appendKey(textShapeID);

		TextShape.Builder textShapeBuilder = new TextShape.Builder(textShapeID, spContainer.getShapeName());

		// Text shapes take every lock flag except noCrop.
		List<LOCKNAME> lockNameList = new ArrayList<LOCKNAME>();
		lockNameList.add(LOCKNAME.noAdjustHandles);
		lockNameList.add(LOCKNAME.noChangeArrowheads);
		lockNameList.add(LOCKNAME.noChangeAspect);
		lockNameList.add(LOCKNAME.noChangeShapeType);
		lockNameList.add(LOCKNAME.noEditPoints);
		lockNameList.add(LOCKNAME.noGroup);
		lockNameList.add(LOCKNAME.noMove);
		lockNameList.add(LOCKNAME.noResize);
		lockNameList.add(LOCKNAME.noRotation);
		lockNameList.add(LOCKNAME.noSlection);
		lockNameList.add(LOCKNAME.noTextEdit);
		Map<LOCKNAME, Boolean> lockMap = createLockProperties(lockNameList, opt);
		for (LOCKNAME lockName : lockMap.keySet()) {
			switch (lockName) {
			case noAdjustHandles:
				textShapeBuilder.noAdjustHandles(lockMap.get(lockName));
				break;
			case noChangeArrowheads:
				textShapeBuilder.noChangeArrowheads(lockMap.get(lockName));
				break;

			case noChangeAspect:
				textShapeBuilder.noChangeAspect(lockMap.get(lockName));
				break;

			case noChangeShapeType:
				textShapeBuilder.noChangeShapeType(lockMap.get(lockName));
				break;

			case noEditPoints:
				textShapeBuilder.noEditPoints(lockMap.get(lockName));
				break;

			case noGroup:
				textShapeBuilder.noGroup(lockMap.get(lockName));
				break;

			case noMove:
				textShapeBuilder.noMove(lockMap.get(lockName));
				break;

			case noResize:
				textShapeBuilder.noResize(lockMap.get(lockName));
				break;

			case noRotation:
				textShapeBuilder.noRotation(lockMap.get(lockName));
				break;

			case noSlection:
				textShapeBuilder.noSlection(lockMap.get(lockName));
				break;

			case noTextEdit:
				textShapeBuilder.noTextEdit(lockMap.get(lockName));
				break;

			default:
				break;
			}
		}

		textShapeBuilder.setBWMode(createBwMode(opt));

		if (!isWordArt) {
			FillProperty fillProperty = createFillProperty(spContainer);
			if (fillProperty != null) {
				textShapeBuilder.setShapeFill(fillProperty);
			}
		}
		// True for shapes with a placeholder atom, except date, footer and slide-number
		// placeholders on slides. The result is also passed to the text tree convertor.
		boolean isPlaceHolder = isPlaceHolder(spContainer);
		if (isPlaceHolder) {
			textShapeBuilder.setPlaceHolder(createPlaceHolderProperties(spContainer));
		}

		if (!isWordArt) {
			textShapeBuilder.setShapeOutlineStyle(createLineProperties(opt));
		}

		textShapeBuilder.setTextBodyProperties(createTextBodyProperties(opt));
		textShapeBuilder.setTransform(createTransformProperties(opt, spContainer));
		// && binds tighter than ||, so type 0 always becomes a freeform, while type 100 does so
		// only without adjust values. Type 100 with adjust values, and all other types, use a
		// preset geometry.
		if ((shapeType == 0) || ((100 == shapeType)) && (!hasAdjustValues(opt))) {
			FreeformGeometry freeformGeometry = convertFreefrom(spContainer);
			if (freeformGeometry != null) {
				textShapeBuilder.setGeometry(new FreeformGeometryProvider(freeformGeometry));
			}
		} else {
			String shapeName07 = Utils.formatShapeName(spContainer.getShapeName());
			// Adjust values are attached only when the map is non-empty.
			Map<String, Double> adjs = getAdjustValues(opt, shapeName07);
			if (adjs != null && adjs.size() > 0) {
				textShapeBuilder.setGeometry(new PresetGeometryProvider(new PresetGeometryProperty(shapeName07, adjs)));
			} else {
				textShapeBuilder
						.setGeometry(new PresetGeometryProvider(new PresetGeometryProperty(shapeName07)));
			}
		}

		OliveArtTextBoxWrapper textBoxWrapper = null;

		// The same text prerequisites as in convertDefaultShape: a client textbox, a wrapper, and
		// placeholder data for list properties.
		OliveArtClientTextBoxPPT clientTextBox = (OliveArtClientTextBoxPPT) spContainer.getClientTextboxFromSpContainer();

		if (clientTextBox != null) {
			textBoxWrapper = Utils.getTextBoxWrapper(spContainer);
			if (textBoxWrapper != null) {
				ListProperties listProperties = createListProperties(spContainer, textBoxWrapper);
				if (listProperties != null) {
					textShapeBuilder.setTextListProperties(listProperties);
				}
			}
		}

		// Built before the text trees are filled, for the same reason as in convertDefaultShape.
		TextShape textShape = textShapeBuilder.build(m_pptContext);

		if (textBoxWrapper != null) {
			OliveArtClientDataPPT clientData = (OliveArtClientDataPPT) spContainer.getClientDataFromSpContainer();
			if (clientData != null) {
				StyleTextProp9Atom styleTextProp9Atom = null;
				OutlineTextRefAtom outlineTextRefAtom = textBoxWrapper.getOutlineTextRefAtom();
				// Text with an outline reference takes its extended style from the outline
				// container, using the outline index and this slide's identifier (-1 when not
				// found). Other text takes it from the shape's client data.
				if (outlineTextRefAtom != null) {
					if (m_outlineTextProps9Container != null) {
						int outlineIndex = outlineTextRefAtom.getIndex();
						styleTextProp9Atom = m_outlineTextProps9Container.getStyleTextProp9Atom(outlineIndex, getSlideIdRef(m_persistId));
					}
				} else {
					styleTextProp9Atom = clientData.getStyleTextProp9Atom();
				}
				// The style atom is handed over only when one was found.
				if (styleTextProp9Atom != null) {
					m_textTreeConvertor.setStyleTextProp9Atom(styleTextProp9Atom);
				}
			}

			m_textTreeConvertor.setTextTree(textShape.getContentTree());
			m_textTreeConvertor.setSpanPropertiesTree(textShape.getSpanTree());
			m_textTreeConvertor.setParagraphPropertiesTree(textShape.getParagraphTree());

			// The placeholder flag lets the tree convertor treat placeholder text differently from
			// plain text boxes.
			m_textTreeConvertor.generatePropertiesTree(textBoxWrapper, isPlaceHolder);
		}

		// WordArt text is appended after the regular text trees have been generated.
		if (isWordArt) {
			generateWordArtPropertiesTree(textShape, spContainer);
		}
		return textShape;
	}


	/**
	 * Appends the WordArt string and styles it as a single run. The shape's property table must be
	 * present, and nothing happens when it holds no geometry text.
	 */
	public void generateWordArtPropertiesTree(TextShape textShape, OliveArtContainer spContainer) {

		OliveArtOPT opt = spContainer.getOPTfromSpContainer();
		byte[] geoText = opt.getGeoText();
		if (geoText != null) {
			// The bytes are decoded as UTF-16 little-endian text.
			String geoTextString = StringUtil.getFromUnicodeLE(geoText);
			int len = geoTextString.length();

			textShape.getContentTree().appendText(geoTextString);

			SpanProperties spanProp = new SpanProperties();

			// The size defaults to 36 points. Otherwise it is the high 16 bits of property 0x00C3:
			// 0x00240000 gives 36, stored as 3600.
			int fontSize = 36;
			OliveArtSimpleProperty pointSizeProp = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(0x00C3));
			if (pointSizeProp != null) {
				int pointSize = pointSizeProp.getValue();
				fontSize = pointSize >> 16;
			}

			spanProp.setProperty(SpanProperties.FontSize, WidthProperty.create(WidthProperty.POINT, fontSize * 100));

			// The shape's fill becomes the text fill, and the line properties become the text
			// outline.
			FillProperty fillProperty = createFillProperty(spContainer);
			if(fillProperty != null){
				spanProp.setProperty(SpanProperties.TextFill, fillProperty);
			}
			

			spanProp.setProperty(SpanProperties.TextLine,
					ContainerProperty.create(createLineProperties(opt)));

			// The span and paragraph properties are placed at the last character position, len-1,
			// so the text must be non-empty.
			textShape.getSpanTree().setElementAtPosition(spanProp, len - 1);
			textShape.getParagraphTree().setElementAtPosition(new ParagraphProperties(), len - 1);
		}
	}


	/**
	 * Rescales one stored adjust value for the named preset shape using a fixed linear formula per
	 * group of shapes. Names outside every group keep the value unchanged.
	 */
	private double convertAdjustValue(double adjustValue03, String shapeName07) {
		// Zero becomes 1e-08, a near-zero non-zero value, before any shape-specific formula is
		// applied.
		if (adjustValue03 == 0) {
			return 1e-08;
		}
		// Star shapes invert the value. For example, 2500 gives 49999.68 − 11573.83 ≈ 38425.86.
		if ("Star4".equals(shapeName07) || "Star8".equals(shapeName07) || "Star16".equals(shapeName07)
				|| "Star24".equals(shapeName07) || "Star32".equals(shapeName07)) {
			return 49999.68346595933 - 4.629531388152078 * adjustValue03;
		}
		if ("Parallelogram".equals(shapeName07)) {
			return 6.146583750605718 * adjustValue03 + 0.38079470199591015;
		}
		if ("Trapezoid".equals(shapeName07)) {
			return 9.965583173996176 * adjustValue03 + -0.6271510516235139;
		}
		// For example, 3600 gives 4.6296 × 3600 − 0.43 ≈ 16666.21.
		if ("RoundRect".equals(shapeName07)) {
			return 4.629621229303697 * adjustValue03 + -0.4282150147446373;
		}
		if ("Octagon".equals(shapeName07) || "Hexagon".equals(shapeName07) || "Plus".equals(shapeName07)
				|| "Can".equals(shapeName07) || "Cube".equals(shapeName07) || "Bevel".equals(shapeName07)
				|| "Donut".equals(shapeName07) || "NoSmoking".equals(shapeName07) || "Triangle".equals(shapeName07)
				|| "Sun".equals(shapeName07) || "Moon".equals(shapeName07) || "BentConnector3".equals(shapeName07)
				|| "CurvedConnector3".equals(shapeName07) || "Plaque".equals(shapeName07)) {
			// This group includes the two connector names that also take the "adj1" key in
			// getAdjustValues.
			return 4.629738899542706 * adjustValue03 + -0.6526036288560135;
		}
		if ("FoldedCorner".equals(shapeName07)) {
			return -4.629606099110546 * adjustValue03 + 99999.7458703939;
		}
		if ("SmileyFace".equals(shapeName07)) {
			return 4.631304347826087 * adjustValue03 + -76486.69217391305;
		}
		if ("BracketPair".equals(shapeName07) || "BracePair".equals(shapeName07) || "LeftBrace".equals(shapeName07)
				|| "RightBrace".equals(shapeName07) || "VerticalScroll".equals(shapeName07)
				|| "HorizontalScroll".equals(shapeName07)) {
			return 4.629601963504428 * adjustValue03 + 0.29879415217146743;
		}
		if ("LeftBracket".equals(shapeName07) || "RightBracket".equals(shapeName07)) {
			return 11.365243004418263 * adjustValue03 + 0.43888070691900793;
		}
		if ("WedgeRectCallout".equals(shapeName07) || "WedgeRoundRectCallout".equals(shapeName07)
				|| "WedgeEllipseCallout".equals(shapeName07) || "CloudCallout".equals(shapeName07)) {
			return 4.629697372796808 * adjustValue03 + -50000.44812105088;
		}
		// Any other shape passes the value through unchanged, apart from zero.
		return adjustValue03;
	}


	/**
	 * Returns null for the listed names, so those presets keep their defaults. It also returns
	 * null for a null table. Otherwise it returns the converted values of properties 327–334 under
	 * preset keys, which may be an empty map.
	 */
	private Map<String, Double> getAdjustValues(OliveArtOPT opt, String shapeName07) {
		if ("RightArrow".equals(shapeName07) || "LeftArrow".equals(shapeName07)
				|| "UpArrow".equals(shapeName07) || "DownArrow".equals(shapeName07)
				|| "LeftRightArrow".equals(shapeName07) || "UpDownArrow".equals(shapeName07)
				|| "QuadArrow".equals(shapeName07) || "LeftRightUpArrow".equals(shapeName07)
				|| "BentArrow".equals(shapeName07) || "UturnArrow".equals(shapeName07)
				|| "LeftUpArrow".equals(shapeName07) || "BentUpArrow".equals(shapeName07)
				|| "CurvedRightArrow".equals(shapeName07) || "CurvedLeftArrow".equals(shapeName07)
				|| "CurvedUpArrow".equals(shapeName07) || "CurvedDownArrow".equals(shapeName07)
				|| "StripedRightArrow".equals(shapeName07) || "NotchedRightArrow".equals(shapeName07)
				|| "HomePlate".equals(shapeName07) || "Chevron".equals(shapeName07) 
				|| "RightArrowCallout".equals(shapeName07)
				|| "LeftArrowCallout".equals(shapeName07) || "UpArrowCallout".equals(shapeName07)
				|| "DownArrowCallout".equals(shapeName07) || "LeftRightArrowCallout".equals(shapeName07)
				|| "UpDownArrowCallout".equals(shapeName07) || "QuadArrowCallout".equals(shapeName07) 
				|| "CircularArrow".equals(shapeName07)
				|| "Arc".equals(shapeName07) || "BlockArc".equals(shapeName07) 
				|| "Ribbon2".equals(shapeName07)
				|| "Ribbon".equals(shapeName07) || "EllipseRibbon2".equals(shapeName07)
				|| "EllipseRibbon".equals(shapeName07) || "Wave".equals(shapeName07)
				|| "DoubleWave".equals(shapeName07) 
				|| "BorderCallout1".equals(shapeName07)
				|| "BorderCallout2".equals(shapeName07) || "BorderCallout3".equals(shapeName07)
				|| "AccentCallout1".equals(shapeName07) || "AccentCallout2".equals(shapeName07)
				|| "AccentCallout3".equals(shapeName07) || "Callout1".equals(shapeName07)
				|| "Callout2".equals(shapeName07) || "Callout3".equals(shapeName07)
				|| "AccentBorderCallout1".equals(shapeName07) || "AccentBorderCallout2".equals(shapeName07)
				|| "AccentBorderCallout3".equals(shapeName07)) {
			return null;
		}
		// When both the first and second values are present, every present value from 327 to 334
		// is stored as adj1…adj8.
		if (opt != null){
			OliveArtSimpleProperty adjustValue1Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(327));
			OliveArtSimpleProperty adjustValue2Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(328));
			OliveArtSimpleProperty adjustValue3Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(329));
			OliveArtSimpleProperty adjustValue4Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(330));
			OliveArtSimpleProperty adjustValue5Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(331));
			OliveArtSimpleProperty adjustValue6Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(332));
			OliveArtSimpleProperty adjustValue7Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(333));
			OliveArtSimpleProperty adjustValue8Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(334));

			Map<String, Double> adjs = new HashMap<String, Double>();

			if (adjustValue1Prop != null) {
				if (adjustValue2Prop != null) {
					adjs.put("adj1", new Double(convertAdjustValue(adjustValue1Prop.getValue(), shapeName07)));
					adjs.put("adj2", new Double(convertAdjustValue(adjustValue2Prop.getValue(), shapeName07)));
					if (adjustValue3Prop != null) {
						adjs.put("adj3", new Double(convertAdjustValue(adjustValue3Prop.getValue(), shapeName07)));
					}

					if (adjustValue4Prop != null) {
						adjs.put("adj4", new Double(convertAdjustValue(adjustValue4Prop.getValue(), shapeName07)));
					}

					if (adjustValue5Prop != null) {
						adjs.put("adj5", new Double(convertAdjustValue(adjustValue5Prop.getValue(), shapeName07)));
					}

					if (adjustValue6Prop != null) {
						adjs.put("adj6", new Double(convertAdjustValue(adjustValue6Prop.getValue(), shapeName07)));
					}

					if (adjustValue7Prop != null) {
						adjs.put("adj7", new Double(convertAdjustValue(adjustValue7Prop.getValue(), shapeName07)));
					}

					if (adjustValue8Prop != null) {
						adjs.put("adj8", new Double(convertAdjustValue(adjustValue8Prop.getValue(), shapeName07)));
					}
				} else {
					// A lone first value is keyed "adj1" for the two connector names and "adj" for
					// every other shape.
					if ("BentConnector3".equals(shapeName07) || "CurvedConnector3".equals(shapeName07)) {
						adjs.put("adj1", new Double(convertAdjustValue(adjustValue1Prop.getValue(), shapeName07)));
					} else {
						adjs.put("adj", new Double(convertAdjustValue(adjustValue1Prop.getValue(), shapeName07)));
					}
				}
			} else {
				// A lone second value is stored as "adj2". Values 3–8 are ignored unless both the
				// first and second are present.
				if (adjustValue2Prop != null) {
					adjs.put("adj2", new Double(convertAdjustValue(adjustValue2Prop.getValue(), shapeName07)));
				}
			}
			return adjs;
		}
		return null;
	}

	
	/**
	 * True when any of properties 327–334 is present. The property table must be non-null.
	 */
	private boolean hasAdjustValues(OliveArtOPT opt){
		OliveArtSimpleProperty adjustValue1Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(327));
		OliveArtSimpleProperty adjustValue2Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(328));
		OliveArtSimpleProperty adjustValue3Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(329));
		OliveArtSimpleProperty adjustValue4Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(330));
		OliveArtSimpleProperty adjustValue5Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(331));
		OliveArtSimpleProperty adjustValue6Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(332));
		OliveArtSimpleProperty adjustValue7Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(333));
		OliveArtSimpleProperty adjustValue8Prop = (OliveArtSimpleProperty) (opt.getOliveArtPropertyById(334));
		if (adjustValue1Prop == null && adjustValue2Prop == null &&
		    adjustValue3Prop == null && adjustValue4Prop == null &&
		    adjustValue5Prop == null && adjustValue6Prop == null &&
		    adjustValue7Prop == null && adjustValue8Prop == null){
			return false;
		}
		return true;
	}

    /**
     * Converts a freeform description record in the given sp container to a freeform geometry.<br>
     * @param spContainer the sp container which the freeform description is from
     * @return the converted freeform geometry
     */
	private FreeformGeometry convertFreefrom(OliveArtContainer spContainer) {
        // Get freeform data.
        OliveArtOPT opt = spContainer.getOPTfromSpContainer();
        // Freeform data needs a property table and both vertex and segment arrays. Each array must
        // have at least the 6-byte header; otherwise null is returned.
        if (opt == null) {
            return null;
        }

        byte[] vertexInfo = opt.getVerticesInfo();
        byte[] segmentInfo = opt.getSegmentsInfo();
        if (vertexInfo == null) {
            return null;
        }
        if (segmentInfo == null) {
            return null;
        }

        if (vertexInfo.length < 6 || segmentInfo.length < 6) {
            return null;
        }

        FreeformGeometry.Builder builder = new FreeformGeometry.Builder();

        // Counts come from each array's first short, capped by the bytes after the header. For
        // example, 30 bytes of 8-byte vertices give at most 3, even if 5 are declared.
        int pnum = countElements(vertexInfo, LittleEndian.getShort(vertexInfo, 0));
        int snum = countElements(segmentInfo, LittleEndian.getShort(segmentInfo, 0));

        // A single path is produced, with normal fill and stroke.
        builder.addPath();
        builder.setFill(CommonPath.Fill.Norm);
        builder.setStroke(true);
        // Path size comes from the geometry bounds; falls back to 21600 when empty
        OliveArtSimpleProperty pGeometryLeft = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(320);
        OliveArtSimpleProperty pGeometryTop = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(321);
        OliveArtSimpleProperty pGeometryRight = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(322);
        OliveArtSimpleProperty pGeometryBottom = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(323);

        double geometryLeft = pGeometryLeft == null ? 0 : pGeometryLeft.getValue();
        double geometryTop = pGeometryTop == null ? 0 : pGeometryTop.getValue();
        double geometryRight = pGeometryRight == null ? 0 : pGeometryRight.getValue();
        double geometryBottom = pGeometryBottom == null ? 0 : pGeometryBottom.getValue();

        double geometryWidth = geometryRight - geometryLeft;
        double geometryHeight = geometryBottom - geometryTop;

        // The fallback applies only when both the width and the height are non-positive. If one is
        // positive, the other keeps its computed value, even 0.
        if (!(geometryWidth > 0) && !(geometryHeight > 0)) {
            geometryWidth = 21600f;
            geometryHeight = 21600f;
        }

        builder.setPathWidth(geometryWidth);
        builder.setPathHeight(geometryHeight);

        // An element size of 8 reads two 32-bit little-endian coordinates per vertex, and 4 reads
        // two 16-bit ones. Any other size consumes vertices without adding commands.
        int size = Freeform.getActualSizeOfElements(vertexInfo);
        byte[] element, p1, p2, p3, pnext, pnext2;

        // vcounter is the next unread vertex. The loop ends once every counted vertex is used,
        // even if segments remain.
        int vcounter = 0;
        for (int i = 0; i < snum; i++) {
            if (vcounter >= pnum) {
                break;
            }
            element = Freeform.getElement(i, segmentInfo);
            // A move consumes one vertex.
            if (Arrays.equals(element, Freeform.SEGMENTINFO_MOVETO)) {
                p1 = Freeform.getElement(vcounter++, vertexInfo);
                if (8 == size) {
                    int x = LittleEndian.getInt(p1, 0);
                    int y = LittleEndian.getInt(p1, 4);
                    Expression ex = new LiteralValueExpression(x);
                    Expression ey = new LiteralValueExpression(y);
                    builder.addMoveCommand(ex, ey);
                } else if (4 == size) {
                    short x = LittleEndian.getShort(p1, 0);
                    short y = LittleEndian.getShort(p1, 2);
                    Expression ex = new LiteralValueExpression(x);
                    Expression ey = new LiteralValueExpression(y);
                    builder.addMoveCommand(ex, ey);
                }
            } else if (Arrays.equals(element, Freeform.SEGMENTINFO_ESCAPE)) {
                // A segment equal to SEGMENTINFO_ESCAPE consumes one vertex and adds a line to it.
                p1 = Freeform.getElement(vcounter++, vertexInfo);
                if (8 == size) {
                    int x = LittleEndian.getInt(p1, 0);
                    int y = LittleEndian.getInt(p1, 4);
                    Expression ex = new LiteralValueExpression(x);
                    Expression ey = new LiteralValueExpression(y);
                    builder.addLineCommand(ex, ey);
                } else if (4 == size) {
                    short x = LittleEndian.getShort(p1, 0);
                    short y = LittleEndian.getShort(p1, 2);
                    Expression ex = new LiteralValueExpression(x);
                    Expression ey = new LiteralValueExpression(y);
                    builder.addLineCommand(ex, ey);
                }
            } else if (Arrays.equals(element, Freeform.SEGMENTINFO_QUADTO)) {
                // A quadratic curve consumes two vertices. If fewer remain, the whole loop stops.
                if (vcounter + 2 > pnum) {
                    break;
                }
                p1 = Freeform.getElement(vcounter++, vertexInfo);
                p2 = Freeform.getElement(vcounter++, vertexInfo);

                if (8 == size) {
                    int x1 = LittleEndian.getInt(p1, 0);
                    int y1 = LittleEndian.getInt(p1, 4);
                    int x2 = LittleEndian.getInt(p2, 0);
                    int y2 = LittleEndian.getInt(p2, 4);
                    Expression ex1 = new LiteralValueExpression(x1);
                    Expression ey1 = new LiteralValueExpression(y1);
                    Expression ex2 = new LiteralValueExpression(x2);
                    Expression ey2 = new LiteralValueExpression(y2);
                    builder.addQuadBezCommand(ex1, ey1, ex2, ey2);
                } else if (4 == size) {
                    short x1 = LittleEndian.getShort(p1, 0);
                    short y1 = LittleEndian.getShort(p1, 2);
                    short x2 = LittleEndian.getShort(p2, 0);
                    short y2 = LittleEndian.getShort(p2, 2);
                    Expression ex1 = new LiteralValueExpression(x1);
                    Expression ey1 = new LiteralValueExpression(y1);
                    Expression ex2 = new LiteralValueExpression(x2);
                    Expression ey2 = new LiteralValueExpression(y2);
                    builder.addQuadBezCommand(ex1, ey1, ex2, ey2);
                }
            } else if (Arrays.equals(element, Freeform.SEGMENTINFO_CUBICTO)
                    || Arrays.equals(element, Freeform.SEGMENTINFO_CUBICTO2)) {
                // The segment after a cubic marker is always consumed. If the one after that is
                // SEGMENTINFO_CUBICTO, the first byte of the consumed segment gives a curve count,
                // three vertices each, and it is skipped too. Otherwise a single curve is read.
                i += 1;
                if (i >= snum) {
                    break;
                }
                pnext = Freeform.getElement(i, segmentInfo);
                pnext2 = i + 1 < snum ? Freeform.getElement(i + 1, segmentInfo) : null;
                if (Arrays.equals(pnext2, Freeform.SEGMENTINFO_CUBICTO)) {
                    i += 1;
                    // For example, segments [CUBICTO, 0x03…, CUBICTO] draw three curves from nine
                    // vertices, stopping early if vertices run out.
                    int CubicBezNum = pnext[0] & 0xFF;
                    for (int n = 0; n < CubicBezNum && vcounter + 3 <= pnum; n++) {
                        p1 = Freeform.getElement(vcounter++, vertexInfo);
                        p2 = Freeform.getElement(vcounter++, vertexInfo);
                        p3 = Freeform.getElement(vcounter++, vertexInfo);
                        if (8 == size) {
                            int x1 = LittleEndian.getInt(p1, 0);
                            int y1 = LittleEndian.getInt(p1, 4);
                            int x2 = LittleEndian.getInt(p2, 0);
                            int y2 = LittleEndian.getInt(p2, 4);
                            int x3 = LittleEndian.getInt(p3, 0);
                            int y3 = LittleEndian.getInt(p3, 4);
                            Expression ex1 = new LiteralValueExpression(x1);
                            Expression ey1 = new LiteralValueExpression(y1);
                            Expression ex2 = new LiteralValueExpression(x2);
                            Expression ey2 = new LiteralValueExpression(y2);
                            Expression ex3 = new LiteralValueExpression(x3);
                            Expression ey3 = new LiteralValueExpression(y3);
                            builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                        } else if (4 == size) {
                            short x1 = LittleEndian.getShort(p1, 0);
                            short y1 = LittleEndian.getShort(p1, 2);
                            short x2 = LittleEndian.getShort(p2, 0);
                            short y2 = LittleEndian.getShort(p2, 2);
                            short x3 = LittleEndian.getShort(p3, 0);
                            short y3 = LittleEndian.getShort(p3, 2);
                            Expression ex1 = new LiteralValueExpression(x1);
                            Expression ey1 = new LiteralValueExpression(y1);
                            Expression ex2 = new LiteralValueExpression(x2);
                            Expression ey2 = new LiteralValueExpression(y2);
                            Expression ex3 = new LiteralValueExpression(x3);
                            Expression ey3 = new LiteralValueExpression(y3);
                            builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                        }
                    }
                } else {
                    // The single-curve form needs three vertices. With fewer the loop stops.
                    if (vcounter + 3 > pnum) {
                        break;
                    }
                    p1 = Freeform.getElement(vcounter++, vertexInfo);
                    p2 = Freeform.getElement(vcounter++, vertexInfo);
                    p3 = Freeform.getElement(vcounter++, vertexInfo);

                    if (8 == size) {
                        int x1 = LittleEndian.getInt(p1, 0);
                        int y1 = LittleEndian.getInt(p1, 4);
                        int x2 = LittleEndian.getInt(p2, 0);
                        int y2 = LittleEndian.getInt(p2, 4);
                        int x3 = LittleEndian.getInt(p3, 0);
                        int y3 = LittleEndian.getInt(p3, 4);
                        Expression ex1 = new LiteralValueExpression(x1);
                        Expression ey1 = new LiteralValueExpression(y1);
                        Expression ex2 = new LiteralValueExpression(x2);
                        Expression ey2 = new LiteralValueExpression(y2);
                        Expression ex3 = new LiteralValueExpression(x3);
                        Expression ey3 = new LiteralValueExpression(y3);
                        builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                    } else if (4 == size) {
                        short x1 = LittleEndian.getShort(p1, 0);
                        short y1 = LittleEndian.getShort(p1, 2);
                        short x2 = LittleEndian.getShort(p2, 0);
                        short y2 = LittleEndian.getShort(p2, 2);
                        short x3 = LittleEndian.getShort(p3, 0);
                        short y3 = LittleEndian.getShort(p3, 2);
                        Expression ex1 = new LiteralValueExpression(x1);
                        Expression ey1 = new LiteralValueExpression(y1);
                        Expression ex2 = new LiteralValueExpression(x2);
                        Expression ey2 = new LiteralValueExpression(y2);
                        Expression ex3 = new LiteralValueExpression(x3);
                        Expression ey3 = new LiteralValueExpression(y3);
                        builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                    }
                }
            } else if (Arrays.equals(element, Freeform.SEGMENTINFO_ESCAPE2)) {
                // A segment equal to SEGMENTINFO_ESCAPE2 draws one cubic from the next three
                // vertices.
                if (vcounter + 3 > pnum) {
                    break;
                }
                p1 = Freeform.getElement(vcounter++, vertexInfo);
                p2 = Freeform.getElement(vcounter++, vertexInfo);
                p3 = Freeform.getElement(vcounter++, vertexInfo);
                if (8 == size) {
                    int x1 = LittleEndian.getInt(p1, 0);
                    int y1 = LittleEndian.getInt(p1, 4);
                    int x2 = LittleEndian.getInt(p2, 0);
                    int y2 = LittleEndian.getInt(p2, 4);
                    int x3 = LittleEndian.getInt(p3, 0);
                    int y3 = LittleEndian.getInt(p3, 4);
                    Expression ex1 = new LiteralValueExpression(x1);
                    Expression ey1 = new LiteralValueExpression(y1);
                    Expression ex2 = new LiteralValueExpression(x2);
                    Expression ey2 = new LiteralValueExpression(y2);
                    Expression ex3 = new LiteralValueExpression(x3);
                    Expression ey3 = new LiteralValueExpression(y3);
                    builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                } else if (4 == size) {
                    short x1 = LittleEndian.getShort(p1, 0);
                    short y1 = LittleEndian.getShort(p1, 2);
                    short x2 = LittleEndian.getShort(p2, 0);
                    short y2 = LittleEndian.getShort(p2, 2);
                    short x3 = LittleEndian.getShort(p3, 0);
                    short y3 = LittleEndian.getShort(p3, 2);
                    Expression ex1 = new LiteralValueExpression(x1);
                    Expression ey1 = new LiteralValueExpression(y1);
                    Expression ex2 = new LiteralValueExpression(x2);
                    Expression ey2 = new LiteralValueExpression(y2);
                    Expression ex3 = new LiteralValueExpression(x3);
                    Expression ey3 = new LiteralValueExpression(y3);
                    builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                }
            } else if (Arrays.equals(element, Freeform.SEGMENTINFO_CUBICTO3)) {
                // After a third-form cubic marker, the next segment decides. SEGMENTINFO_ESCAPE2
                // draws one curve. A following SEGMENTINFO_CUBICTO3 takes a count from the next
                // segment's first byte. Any other pair adds nothing.
                i++;
                if (i >= snum) {
                    break;
                }
                pnext = Freeform.getElement(i, segmentInfo);
                if (Arrays.equals(pnext, Freeform.SEGMENTINFO_ESCAPE2)) {
                    if (vcounter + 3 > pnum) {
                        break;
                    }
                    p1 = Freeform.getElement(vcounter++, vertexInfo);
                    p2 = Freeform.getElement(vcounter++, vertexInfo);
                    p3 = Freeform.getElement(vcounter++, vertexInfo);
                    if (8 == size) {
                        int x1 = LittleEndian.getInt(p1, 0);
                        int y1 = LittleEndian.getInt(p1, 4);
                        int x2 = LittleEndian.getInt(p2, 0);
                        int y2 = LittleEndian.getInt(p2, 4);
                        int x3 = LittleEndian.getInt(p3, 0);
                        int y3 = LittleEndian.getInt(p3, 4);
                        Expression ex1 = new LiteralValueExpression(x1);
                        Expression ey1 = new LiteralValueExpression(y1);
                        Expression ex2 = new LiteralValueExpression(x2);
                        Expression ey2 = new LiteralValueExpression(y2);
                        Expression ex3 = new LiteralValueExpression(x3);
                        Expression ey3 = new LiteralValueExpression(y3);
                        builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                    } else if (4 == size) {
                        short x1 = LittleEndian.getShort(p1, 0);
                        short y1 = LittleEndian.getShort(p1, 2);
                        short x2 = LittleEndian.getShort(p2, 0);
                        short y2 = LittleEndian.getShort(p2, 2);
                        short x3 = LittleEndian.getShort(p3, 0);
                        short y3 = LittleEndian.getShort(p3, 2);
                        Expression ex1 = new LiteralValueExpression(x1);
                        Expression ey1 = new LiteralValueExpression(y1);
                        Expression ex2 = new LiteralValueExpression(x2);
                        Expression ey2 = new LiteralValueExpression(y2);
                        Expression ex3 = new LiteralValueExpression(x3);
                        Expression ey3 = new LiteralValueExpression(y3);
                        builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                    }
                } else {
                    pnext2 = i + 1 < snum ? Freeform.getElement(i + 1, segmentInfo) : null;
                    if (Arrays.equals(pnext2, Freeform.SEGMENTINFO_CUBICTO3)) {
                        i += 1;
                        int CubicBezNum = pnext[0] & 0xFF;
                        for (int n = 0; n < CubicBezNum && vcounter + 3 <= pnum; n++) {
                            p1 = Freeform.getElement(vcounter++, vertexInfo);
                            p2 = Freeform.getElement(vcounter++, vertexInfo);
                            p3 = Freeform.getElement(vcounter++, vertexInfo);
                            if (8 == size) {
                                int x1 = LittleEndian.getInt(p1, 0);
                                int y1 = LittleEndian.getInt(p1, 4);
                                int x2 = LittleEndian.getInt(p2, 0);
                                int y2 = LittleEndian.getInt(p2, 4);
                                int x3 = LittleEndian.getInt(p3, 0);
                                int y3 = LittleEndian.getInt(p3, 4);
                                Expression ex1 = new LiteralValueExpression(x1);
                                Expression ey1 = new LiteralValueExpression(y1);
                                Expression ex2 = new LiteralValueExpression(x2);
                                Expression ey2 = new LiteralValueExpression(y2);
                                Expression ex3 = new LiteralValueExpression(x3);
                                Expression ey3 = new LiteralValueExpression(y3);
                                builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                            } else if (4 == size) {
                                short x1 = LittleEndian.getShort(p1, 0);
                                short y1 = LittleEndian.getShort(p1, 2);
                                short x2 = LittleEndian.getShort(p2, 0);
                                short y2 = LittleEndian.getShort(p2, 2);
                                short x3 = LittleEndian.getShort(p3, 0);
                                short y3 = LittleEndian.getShort(p3, 2);
                                Expression ex1 = new LiteralValueExpression(x1);
                                Expression ey1 = new LiteralValueExpression(y1);
                                Expression ex2 = new LiteralValueExpression(x2);
                                Expression ey2 = new LiteralValueExpression(y2);
                                Expression ex3 = new LiteralValueExpression(x3);
                                Expression ey3 = new LiteralValueExpression(y3);
                                builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                            }
                        }
                    }
                }

            } else if (Arrays.equals(element, Freeform.SEGMENTINFO_LINETO)) {
                // The segment after a line marker decides what follows. ESCAPE adds one line,
                // CLOSE closes the path, and a second byte of zero takes the first byte as a line
                // count. Any other segment is consumed with no command.
                i += 1;
                if (i >= snum) {
                    break;
                }
                pnext = Freeform.getElement(i, segmentInfo);
                if (Arrays.equals(pnext, Freeform.SEGMENTINFO_ESCAPE)) {
                    if (vcounter + 1 <= pnum) {
                        p1 = Freeform.getElement(vcounter++, vertexInfo);
                        if (8 == size) {
                            int x = LittleEndian.getInt(p1, 0);
                            int y = LittleEndian.getInt(p1, 4);
                            Expression ex = new LiteralValueExpression(x);
                            Expression ey = new LiteralValueExpression(y);
                            builder.addLineCommand(ex, ey);
                        } else if (4 == size) {
                            short x = LittleEndian.getShort(p1, 0);
                            short y = LittleEndian.getShort(p1, 2);
                            Expression ex = new LiteralValueExpression(x);
                            Expression ey = new LiteralValueExpression(y);
                            builder.addLineCommand(ex, ey);
                        }
                    }
                } else if (Arrays.equals(pnext, Freeform.SEGMENTINFO_CLOSE)) {
                    builder.addCloseCommand();
                } else if (pnext[1] == 0x0000) {
                    // For example, a segment starting 0x04 0x00 adds up to four lines, stopping
                    // when vertices run out.
                    int lineToNum = pnext[0] & 0xFF;
                    for (int n = 0; n < lineToNum && vcounter < pnum; n++) {
                        p1 = Freeform.getElement(vcounter++, vertexInfo);
                        if (8 == size) {
                            int x = LittleEndian.getInt(p1, 0);
                            int y = LittleEndian.getInt(p1, 4);
                            Expression ex = new LiteralValueExpression(x);
                            Expression ey = new LiteralValueExpression(y);
                            builder.addLineCommand(ex, ey);
                        } else if (4 == size) {
                            short x = LittleEndian.getShort(p1, 0);
                            short y = LittleEndian.getShort(p1, 2);
                            Expression ex = new LiteralValueExpression(x);
                            Expression ey = new LiteralValueExpression(y);
                            builder.addLineCommand(ex, ey);
                        }
                    }
                }
            } else if (Arrays.equals(element, Freeform.SEGMENTINFO_END)) {
            }
            // All vertices consumed: close the path if the next segment asks for it
            if (i + 1 < snum && vcounter == pnum) {
                // The inspected segment is consumed whether or not it closes the path.
                i++;
                pnext = Freeform.getElement(i, segmentInfo);
                if (Arrays.equals(pnext, Freeform.SEGMENTINFO_CLOSE)) {
                    builder.addCloseCommand();
                }
            }
        }
        // The result may hold only the path settings when no segment matched.
        return builder.build();

    }


    /**
     * Clamps the declared count to what the bytes after the 6-byte header can hold. It returns 0
     * for a non-positive element size or a negative declared count.
     */
    private static int countElements(byte[] info, int declared) {
        int elementSize = Freeform.getActualSizeOfElements(info);
        if (elementSize <= 0) {
            return 0;
        }
        int available = (info.length - 6) / elementSize;
        return Math.max(0, Math.min(declared, available));
    }

    
    /**
	 * To judge whether a shape is a placeholder or not.<br>
	 * @param spContainer the spContainer which describes the shape.<br>
	 * @return true if the shape has a placeholder atom, except date, footer and slide number
	 *         placeholders on a slide
	 */
    private boolean isPlaceHolder(OliveArtContainer spContainer) {
        if (spContainer.getClientDataFromSpContainer() != null) {
            OliveArtClientDataPPT clientData = (OliveArtClientDataPPT) spContainer.getClientDataFromSpContainer();
            if (clientData.getPlaceholderAtom() != null) {
                PlaceholderAtom phAtom = clientData.getPlaceholderAtom();
                if (phAtom != null) {
                    // The placement id is mapped to a placeholder type. On slides, date, footer
                    // and slide-number types are left as plain shapes, matching
                    // createPlaceHolderProperties.
                    PlaceHolderStyle.Type type = Utils.getPlaceHolderType(phAtom.getPlacementId());
                    if ((Utils.SheetType.Slide == m_sheetType) && (PlaceHolderStyle.Type.DateTime == type || PlaceHolderStyle.Type.Footer == type || PlaceHolderStyle.Type.SlideNumber == type)) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }
	/**
	 * The shape's property table must be non-null. The fill type comes from property 384 or is
	 * inferred below. The result can be null, which leaves the shape's fill unset.
	 */
	private FillProperty createFillProperty(OliveArtContainer spContainer) {
		Color color;
		Key pictureID;
		FillProperty prop = null;
		OliveArtOPT opt = spContainer.getOPTfromSpContainer();
		short shapeType = spContainer.getSpFromSpContainer().getShapeType();
		OliveArtSimpleProperty fillOpacity = (OliveArtSimpleProperty) opt
				.getOliveArtPropertyById(386);
		// Opacity in the 0–100000 form, used only when property 386 exists.
		int opacity = getOpacity(opt, (short) 386);
		OliveArtSimpleProperty fillTypeProp = (OliveArtSimpleProperty) opt
				.getOliveArtPropertyById(384);
		int fillType = -1;
		OliveArtSimpleProperty fillColorProp = (OliveArtSimpleProperty) opt
				.getOliveArtPropertyById(385);
		// Without an explicit fill type, infer a solid fill from the other fill properties
		if (null == fillTypeProp) {
			// Without a fill type, a fill colour implies solid. Otherwise black-and-white mode 8
			// or 9 implies solid. Any other mode value leaves the type at -1 without checking the
			// flags below.
			if (fillColorProp != null) {
				fillType = 0;
			} else {
				OliveArtSimpleProperty bwModeProp = (OliveArtSimpleProperty) opt
						.getOliveArtPropertyById(772);
				if (bwModeProp != null) {
					if (9 == bwModeProp.getValue()
							|| 8 == bwModeProp.getValue()) {
						fillType = 0;
					}
				} else {
					OliveArtSimpleProperty noFillHitTestProp = (OliveArtSimpleProperty) opt
							.getOliveArtPropertyById(447);
					// With no mode, fill flags with bits 0x100000 and 0x10 both set imply solid.
					// With no flags either, a missing property 769 implies solid.
					if (noFillHitTestProp != null) {
						if (((noFillHitTestProp.getValue() & 0x100000) != 0)
								&& (noFillHitTestProp.getValue() & 0x10) != 0) {
							fillType = 0;
						}
					} else {
						OliveArtSimpleProperty shapeMasterProp = (OliveArtSimpleProperty) opt
								.getOliveArtPropertyById(769);
						if (shapeMasterProp == null) {
							fillType = 0;
						}
					}
				}
			}
		} else {
			fillType = fillTypeProp.getValue();
		}
		if (fillType == -1) {
			// An uninferred type gives a transparent solid fill rather than null.
			prop = new FillProperty.SolidFill(ColorProperty.TRANSPARENT);
		} else {
			switch (fillType) {
			case 0:
				// A null colour, meaning the fill is switched off, leaves the result null. With an
				// opacity property the colour gets an alpha filter; without one its ARGB value is
				// used.
				color = getFillColor(opt);
				if (null != color) {
					if (null != fillOpacity) {
						prop = new FillProperty.SolidFill(
								null == color ? ColorProperty.TRANSPARENT
										: ColorProperty.formRGBBase(
												color.getRGB(),
												ImmutableList
														.of(new AlphaColorFilter(
																opacity))));
					} else {
						prop = new FillProperty.SolidFill(
								null == color ? ColorProperty.TRANSPARENT
										: ColorProperty.formARGBBase(color
												.getRGB()));
					}
				}
				break;
			case 1:
				OliveArtSimpleProperty patternProp = (OliveArtSimpleProperty) opt
						.getOliveArtPropertyById(390);
				// Pattern lookup works as in createBackground. The fill is created only when the
				// UID maps to a known pattern, with opacity appended when property 386 exists.
				if (null != patternProp && null != m_bseList) {
					int patternIndex = patternProp.getValue() - 1;
					OliveArtBSE bse = m_bseList.get(patternIndex);
					byte[] patternUID = bse.getUid();
					PresetPattern patternEnum = Utils
							.getPresetPattern(patternUID);
					OliveArtSimpleProperty bgColorProp = (OliveArtSimpleProperty) opt
							.getOliveArtPropertyById(387);
					OliveArtSimpleProperty fgColorProp = (OliveArtSimpleProperty) opt
							.getOliveArtPropertyById(385);
					ColorProperty bgColor = null == bgColorProp ? ColorProperty.White
							: ColorProperty.formARGBBase(getColor(
									bgColorProp.getValue(), 255).getRGB());
					ColorProperty fgColor = null == fgColorProp ? ColorProperty.DARK
							: ColorProperty.formARGBBase(getColor(
									fgColorProp.getValue(), 255).getRGB());
					if (patternEnum != null) {
						if (null != fillOpacity) {
							prop = new FillProperty.PatternFill(patternEnum,
									bgColor, fgColor,
									PercentageProperty.create(opacity));
						} else {
							prop = new FillProperty.PatternFill(patternEnum,
									bgColor, fgColor);
						}
					}
				}
				break;
			case 2:
			case 3:
				OliveArtSimpleProperty pictProp = (OliveArtSimpleProperty) opt
						.getOliveArtPropertyById(390);
				// The picture key is resolved as in createBackground. Opacity is added as a
				// percentage when present. Type 2 uses the form with a null or opacity fourth
				// argument and true.
				if (pictProp != null) {
					int blipIndex = pictProp.getValue() - 1;
					pictureID = null;
					if (null == m_blipIndexKeyMap.get(blipIndex)) {
						if (null != m_pptContext.getIDFactory()
								.getKeyGenerator(PPTContext.BLIP_KEY)) {
							pictureID = m_pptContext.getIDFactory()
									.getKeyGenerator(PPTContext.BLIP_KEY)
									.applyNewKey();
							m_blipIndexKeyMap.put(new Integer(blipIndex),
									pictureID);
						}
					} else {
						pictureID = m_blipIndexKeyMap.get(blipIndex);
					}
					PercentageBoundProperty srcRect = new PercentageBoundProperty(
							0, 0, 0, 0);
					PercentageBoundProperty stretchRect = new PercentageBoundProperty(
							0, 0, 0, 0);
					if (null != fillOpacity) {
						if (2 == fillType) {
							prop = new FillProperty.BlipFill(pictureID,
									srcRect, stretchRect,
									PercentageProperty.create(opacity), true);
						} else {
							prop = new FillProperty.BlipFill(pictureID,
									srcRect, stretchRect,
									PercentageProperty.create(opacity));
						}
					} else {
						if (2 == fillType) {
							prop = new FillProperty.BlipFill(pictureID,
									srcRect, stretchRect, null, true);
						} else {
							prop = new FillProperty.BlipFill(pictureID,
									srcRect, stretchRect);
						}
					}
				}
				break;
			case 4:
				// Types 4 and 7 give linear gradients.
				prop = createLinearGradientFill(spContainer);
				break;
			case 5:
				prop = createPathGradientFill(spContainer,
						PathShadeType.Rectangle, fillType);
				break;
			case 6:
				// Type 6 shades as a rectangle for shape types 1 and 2 and as a circle for every
				// other type.
				if (1 == shapeType || 2 == shapeType) {
					prop = createPathGradientFill(spContainer,
							PathShadeType.Rectangle, fillType);
				} else if (3 == shapeType) {
					prop = createPathGradientFill(spContainer,
							PathShadeType.Circle, fillType);
				} else {
					prop = createPathGradientFill(spContainer,
							PathShadeType.Circle, fillType);
				}
				break;
			case 7:
				prop = createLinearGradientFill(spContainer);
				break;
			case 8:
				prop = createPathGradientFill(spContainer,
						PathShadeType.Rectangle, fillType);
				break;
			// Other fill types leave the result null.
			default:
			}
		}
		return prop;
	}


	/**
	 * Only placeholder shapes get list properties. The text type comes from the slide list's text
	 * header set at the outline index, or from the wrapper's own header atom. The first master
	 * style of the same type is converted. Otherwise null is returned.
	 */
	private ListProperties createListProperties(OliveArtContainer spContainer,
			OliveArtTextBoxWrapper textBoxWrapper) {
		if (null != spContainer.getClientDataFromSpContainer()) {
			OliveArtClientDataPPT clientData = (OliveArtClientDataPPT) spContainer
					.getClientDataFromSpContainer();
			if (null != clientData.getPlaceholderAtom()) {
				// -1 when no header is found, which matches no style and so gives null.
				int textType = -1;
				OutlineTextRefAtom outlineTextRefAtom = textBoxWrapper
						.getOutlineTextRefAtom();
				if (outlineTextRefAtom != null) {
					int index = outlineTextRefAtom.getIndex();
					if (null != m_slideListWithTextContainer) {
						SlideListWithTextContainer.TextHeaderSet[] tHeads = m_slideListWithTextContainer
								.getTextHeaderSet(m_persistId);
						// An outline index past the header sets leaves the type at -1. For
						// example, index 2 with two sets.
						if (index < tHeads.length) {
							SlideListWithTextContainer.TextHeaderSet findHeaderSet = tHeads[index];
							TextHeaderAtom tHeaderAtom = findHeaderSet
									.getTextHeaderAtom();
							if (null != tHeaderAtom) {
								textType = tHeaderAtom.getTextType();
							}
						}
					}
				} else if (null != textBoxWrapper.getTextHeaderAtom()) {
					textType = textBoxWrapper.getTextHeaderAtom().getTextType();
				}
				TextMasterStyleAtom textMasterStyleAtom = null;
				TextMasterStyleAtom titleTextMasterStyleAtom = null;
				TextMasterStyleAtom bodyTextMasterStyleAtom = null;
				TextMasterStyleAtom otherTextMasterStyleAtom = null;
				// Title (type 0) and body (type 1) styles are collected for inheritance, with the
				// scan stopping once both are seen.
				if (null != m_textMasterStyleAtoms
						&& m_textMasterStyleAtoms.length > 0) {
					boolean titleStyleFound = false;
					boolean bodyStyleFound = false;
					for (int i = 0; i != m_textMasterStyleAtoms.length; i++) {
						if (m_textMasterStyleAtoms[i].getTextType() == 0) {
							titleTextMasterStyleAtom = m_textMasterStyleAtoms[i];
							titleStyleFound = true;
						} else if (1 == m_textMasterStyleAtoms[i].getTextType()) {
							bodyTextMasterStyleAtom = m_textMasterStyleAtoms[i];
							bodyStyleFound = true;
						}
						if (titleStyleFound && bodyStyleFound) {
							break;
						}
					}
					for (int i = 0; i != m_textMasterStyleAtoms.length; i++) {
						if (4 == m_textMasterStyleAtoms[i].getTextType()) {
							otherTextMasterStyleAtom = m_textMasterStyleAtoms[i];
							break;
						}
					}
					// Without a type-4 style in the master set, the document-level other-text
					// style is used.
					if (otherTextMasterStyleAtom == null) {
						otherTextMasterStyleAtom = m_otherTextMasterStyleAtom;
					}
					// Only the first style whose type equals the text type is converted.
					for (int i = 0; i != m_textMasterStyleAtoms.length; i++) {
						if (m_textMasterStyleAtoms[i].getTextType() == textType) {
							textMasterStyleAtom = m_textMasterStyleAtoms[i];
							ListPropertiesConvertor lpConvertor = new ListPropertiesConvertor(
									m_fontMap, m_slideSchemeColorSchemeAtom);
							return lpConvertor.convertListProperties(textType,
									textMasterStyleAtom,
									titleTextMasterStyleAtom,
									bodyTextMasterStyleAtom,
									otherTextMasterStyleAtom);
						}
					}
					return null;
				}
			}
		}
		return null;
	}


	/**
	 * Builds a path gradient from the shade colour array or from the fill and back colours. Stops
	 * and offsets are scaled to 0–100000. Returns null only when the array declares no elements.
	 */
	private FillProperty.PathGradientFill createPathGradientFill(
			OliveArtContainer spContainer, PathShadeType pathShadeType,
			int fillType) {
		OliveArtArrayProperty shadeColorsProp;
		OliveArtSimpleProperty shadeTypeProp;
		float toLeftPercent;
		float toTopPercent;
		float toRightPercent;
		float toBottomPercent;
		OliveArtOPT opt = spContainer.getOPTfromSpContainer();
		FillProperty.PathGradientFill.Builder pgfBuilder = new FillProperty.PathGradientFill.Builder();
		shadeColorsProp = (OliveArtArrayProperty) opt
				.getOliveArtPropertyById(407);
		int numShadeColors = 0;
		int[] arrayColor = null;
		float[] arrayPercent = null;
		int[] arrayOpacity = null;
		// Each array element is read as a colour in its first 4 bytes and a 16.16 fixed-point
		// position in the next 4. For example, 0x8000 gives 0.5.
		if (shadeColorsProp != null && !shadeColorsProp.getComplexIsEmpty()) {
			numShadeColors = shadeColorsProp.getNumberOfElementsInArray();
			arrayColor = new int[numShadeColors];
			arrayPercent = new float[numShadeColors];
			if (2 == numShadeColors) {
				for (int i = 0; i != numShadeColors; i++) {
					byte[] elem = shadeColorsProp.getElement(i);
					int shadeColor = LittleEndian.getInt(elem, 0);
					float shadePercent = LittleEndian.getInt(elem, 4) / 65536f;
					arrayColor[i] = shadeColor;
					arrayPercent[i] = shadePercent;
				}
				OliveArtSimpleProperty fillOpacityProp = (OliveArtSimpleProperty) opt
						.getOliveArtPropertyById(386);
				OliveArtSimpleProperty fillBackOpacityProp = (OliveArtSimpleProperty) opt
						.getOliveArtPropertyById(388);
				// Opacities come from properties 386 and 388 only when there are exactly two
				// stops. Other stop counts leave arrayOpacity null, and only the two-stop branches
				// read it.
				arrayOpacity = new int[numShadeColors];
				arrayOpacity[0] = getOpacity(fillOpacityProp);
				arrayOpacity[1] = getOpacity(fillBackOpacityProp);
			} else {
				for (int i = 0; i != numShadeColors; i++) {
					byte[] elem = shadeColorsProp.getElement(i);
					int shadeColor = LittleEndian.getInt(elem, 0);
					float shadePercent = LittleEndian.getInt(elem, 4) / 65536f;
					arrayColor[i] = shadeColor;
					arrayPercent[i] = shadePercent;
				}
			}
		} else {
			// Without an array there are two stops: property 385 or 0xFF000000 at position 0, and
			// 387 or 0xFFFFFFFF at 1. Both branches of the 412 test give the same result.
			OliveArtSimpleProperty fillColorProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(385);
			OliveArtSimpleProperty fillBackColorProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(387);
			OliveArtSimpleProperty fillOpacityProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(386);
			OliveArtSimpleProperty fillBackOpacityProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(388);
			numShadeColors = 2;
			arrayColor = new int[numShadeColors];
			arrayPercent = new float[numShadeColors];
			arrayOpacity = new int[numShadeColors];
			arrayColor[0] = null == fillColorProp ? 0xFF000000
					: fillColorProp.getValue();
			shadeTypeProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(412);
			if (null != shadeTypeProp) {
				if ((shadeTypeProp.getValue() & 8) != 0) {
					arrayColor[1] = null == fillBackColorProp ? 0xFFFFFFFF
							: fillBackColorProp.getValue();
				} else {
					arrayColor[1] = null == fillBackColorProp ? 0xFFFFFFFF
							: fillBackColorProp.getValue();
				}
			} else {
				arrayColor[1] = null == fillBackColorProp ? 0xFFFFFFFF
						: fillBackColorProp.getValue();
			}
			arrayPercent[0] = 0;
			arrayPercent[1] = 1;
			arrayOpacity[0] = getOpacity(fillOpacityProp);
			arrayOpacity[1] = getOpacity(fillBackOpacityProp);
		}
		if (numShadeColors > 0) {
			// a focus of 0 is the default: as without the property, the back colour comes first
			OliveArtSimpleProperty fillFocusProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(396);
			if (null != fillFocusProp && fillFocusProp.getValue() != 0) {
				int focusValue = fillFocusProp.getValue();
				// A focus of 100 keeps the colours in file order. Any other non-zero focus adds no
				// stops at all.
				if (100 == focusValue) {
					if (2 != numShadeColors) {
						for (int i = 0; i != numShadeColors; i++) {
							pgfBuilder
									.addStopPosition((int) (arrayPercent[i] * 1000 * 100));
							pgfBuilder.addStopColor(ColorProperty
									.formARGBBase(getColor(arrayColor[i], 255)
											.getRGB()));
						}
					} else {
						pgfBuilder
								.addStopPosition((int) (arrayPercent[0] * 1000 * 100));
						pgfBuilder
								.addStopPosition((int) (arrayPercent[1] * 1000 * 100));
						pgfBuilder
								.addStopColor(ColorProperty.formRGBBase(
										arrayOpacity[0],
										getColor(arrayColor[0], 255).getRGB()));
						pgfBuilder
								.addStopColor(ColorProperty.formRGBBase(
										arrayOpacity[1],
										getColor(arrayColor[1], 255).getRGB()));
					}
				}
			} else {
				// Without a focus, the stop colors are added in reverse order
				if (2 != numShadeColors) {
					// Without a focus, positions keep their order but colours are added
					// last-first. For example, stops (red 0, blue 1) become blue at 0 and red at
					// 100000.
					for (int i = 0; i != numShadeColors; i++) {
						pgfBuilder
								.addStopPosition((int) (arrayPercent[i] * 1000 * 100));
					}
					for (int j = numShadeColors - 1; j >= 0; j--) {
						pgfBuilder.addStopColor(ColorProperty
								.formARGBBase(getColor(arrayColor[j], 255)
										.getRGB()));
					}
				} else {
					// With two stops, the back stop comes first and each colour carries its own
					// opacity.
					pgfBuilder
							.addStopPosition((int) (arrayPercent[0] * 1000 * 100));
					pgfBuilder
							.addStopPosition((int) (arrayPercent[1] * 1000 * 100));
					pgfBuilder.addStopColor(ColorProperty.formRGBBase(
							arrayOpacity[1],
							getColor(arrayColor[1], 255).getRGB()));
					pgfBuilder.addStopColor(ColorProperty.formRGBBase(
							arrayOpacity[0],
							getColor(arrayColor[0], 255).getRGB()));
				}
			}
			// The fill-to rectangle depends on which of properties 397–400 exist, not their
			// values. With none, right and bottom are 1. Left and right only set left and bottom
			// to 1. Top and bottom only set top and right to 1.
			OliveArtSimpleProperty fillToLeftProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(397);
			OliveArtSimpleProperty fillToTopProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(398);
			OliveArtSimpleProperty fillToRightProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(399);
			OliveArtSimpleProperty fillToBottomProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(400);
			toLeftPercent = 0;
			toTopPercent = 0;
			toRightPercent = 0;
			toBottomPercent = 0;
			if (null == fillToLeftProp && null == fillToTopProp
					&& null == fillToRightProp && null == fillToBottomProp) {
				toRightPercent = 1;
				toBottomPercent = 1;
			} else if (null != fillToLeftProp && null == fillToTopProp
					&& null != fillToRightProp && null == fillToBottomProp) {
				toLeftPercent = 1;
				toBottomPercent = 1;
			} else if (null == fillToLeftProp && null != fillToTopProp
					&& null == fillToRightProp && null != fillToBottomProp) {
				toTopPercent = 1;
				toRightPercent = 1;
			} else if (null != fillToLeftProp && null != fillToTopProp
					&& null != fillToRightProp && null != fillToBottomProp) {
				// With all four present, type 6 centres the offsets at 0.5 and type 5 sets left
				// and top to 1, whatever property 831 holds. Other combinations leave all four at
				// 0.
				OliveArtSimpleProperty bgShapeProp = (OliveArtSimpleProperty) opt
						.getOliveArtPropertyById(831);
				if (null != bgShapeProp && bgShapeProp.getValue() > 0) {
					if (6 == fillType) {
						toLeftPercent = .5f;
						toTopPercent = .5f;
						toRightPercent = .5f;
						toBottomPercent = .5f;
					} else if (5 == fillType) {
						toLeftPercent = 1;
						toTopPercent = 1;
					}
				} else {
					if (6 == fillType) {
						toLeftPercent = .5f;
						toTopPercent = .5f;
						toRightPercent = .5f;
						toBottomPercent = .5f;
					} else if (5 == fillType) {
						toLeftPercent = 1;
						toTopPercent = 1;
					}
				}
			}
			// Each fraction is scaled to 0–100000. For example, 0.5 gives 50000.
			pgfBuilder.setLeftOffset(PercentageProperty
					.create((int) (toLeftPercent * 1000 * 100)));
			pgfBuilder.setTopOffset(PercentageProperty
					.create((int) (toTopPercent * 1000 * 100)));
			pgfBuilder.setRightOffset(PercentageProperty
					.create((int) (toRightPercent * 1000 * 100)));
			pgfBuilder.setBottomOffset(PercentageProperty
					.create((int) (toBottomPercent * 1000 * 100)));
			// The shade type comes from the caller, and tiling is always clamped.
			pgfBuilder.setShadeType(EnumProperty.create(pathShadeType));
			pgfBuilder.setTileMode(EnumProperty
					.create(ShaderTileMode.Clamp));

			return pgfBuilder.build();
		}
		return null;
	}
    
    /**
     * Builds a linear gradient like createPathGradientFill, and adds the angle, the focus-based
     * mirroring and the scaling flag. Returns null only when the colour array declares no
     * elements.
     */
    private FillProperty.LinearGradientFill createLinearGradientFill(OliveArtContainer spContainer) {
    	OliveArtOPT opt = spContainer.getOPTfromSpContainer();
    	FillProperty.LinearGradientFill.Builder lgfBuilder = new FillProperty.LinearGradientFill.Builder();
    	int numShadeColors = 0;
    	int arrayColor[] = null;
    	float arrayPercent[] = null;
    	int arrayOpacity[] = null;
    	OliveArtArrayProperty shadeColorsProp = (OliveArtArrayProperty)opt.getOliveArtPropertyById(407);
    	if (null == shadeColorsProp || shadeColorsProp.getComplexIsEmpty()) {
    	    OliveArtSimpleProperty fillColorProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(385);
    	    OliveArtSimpleProperty fillBackColorProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(387);
    	    OliveArtSimpleProperty fillOpacityProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(386);
    	    OliveArtSimpleProperty fillBackOpacityProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(388);
    	    
    	    numShadeColors = 2;
    	    arrayColor = new int[numShadeColors];
            arrayPercent = new float[numShadeColors];
        	arrayOpacity = new int[numShadeColors];
        	// Without an array, the defaults are -16777216 (0xFF000000) and -1 (0xFFFFFFFF). When
        	// property 412 has bit 0x8, the back colour is first decoded by getPPTColor.
        	arrayColor[0] = (null == fillColorProp ? -16777216 : fillColorProp.getValue());
        	
        	OliveArtSimpleProperty shadeTypeProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(412);
            if (null != shadeTypeProp) {
            	if ((shadeTypeProp.getValue() & 0x00000008) != 0) {
                	arrayColor[1] = (null == fillBackColorProp ? -1 : getPPTColor(fillBackColorProp.getValue(), 0));
            	}
            	else {
                	arrayColor[1] = (null == fillBackColorProp ? -1 : fillBackColorProp.getValue());
            	}
            }
            else {
            	arrayColor[1] = (null == fillBackColorProp ? -1 : fillBackColorProp.getValue());
            }
            
            arrayPercent[0] = 0.0f;
            arrayPercent[1] = 1.0f;
            arrayOpacity[0] = getOpacity(fillOpacityProp);
            arrayOpacity[1] = getOpacity(fillBackOpacityProp);
    	}
    	else {
    	    // Array elements are read as in createPathGradientFill, with opacities only for
    	    // exactly two stops.
    	    numShadeColors = shadeColorsProp.getNumberOfElementsInArray();
    		arrayColor = new int[numShadeColors];
    		arrayPercent = new float[numShadeColors];
    		if (2 == numShadeColors) {
    		    OliveArtSimpleProperty fillOpacityProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(386);
        	    OliveArtSimpleProperty fillBackOpacityProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(388);
        	    arrayOpacity = new int[numShadeColors];
        	    
            	for (int i=0; i!=numShadeColors; ++i) {
            		byte element[] = shadeColorsProp.getElement(i);
            		int shadeColor = LittleEndian.getInt(element, 0);
            		float shadePercent = (LittleEndian.getInt(element, 4) / 65536.0f );
            		arrayColor[i] = shadeColor;
            		arrayPercent[i] = shadePercent;
            	}
            	arrayOpacity[0] = getOpacity(fillOpacityProp);
            	arrayOpacity[1] = getOpacity(fillBackOpacityProp);
    		}
    		else {
    		    for (int i=0; i!=numShadeColors; ++i) {
    	    		byte element[] = shadeColorsProp.getElement(i);
    	    		int shadeColor = LittleEndian.getInt(element, 0);
    	    		float shadePercent = (LittleEndian.getInt(element, 4) / 65536.0f );
    	    		arrayColor[i] = shadeColor;
    	    		arrayPercent[i] = shadePercent;
    	    	}
    		}
    	}
    	if (0 < numShadeColors) {
    	    // The angle is remapped by getFillAngle, and the 90-degree case selects the order of
    	    // the mirrored halves below.
    	    int fillAngle = getFillAngle(opt);
    	    
    	    // a focus of 0 is the default: as without the property, the back colour comes first
    	    OliveArtSimpleProperty fillFocusProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(396);
    	    if (null != fillFocusProp && fillFocusProp.getValue() != 0) {
    	        int focusValue = fillFocusProp.getValue();
    	        // A focus of 100 keeps file order. For two stops this means colour 0 at 0 and
    	        // colour 1 at 100000, each with its opacity.
    	        if (100 == focusValue) {
    	        	if(2!=numShadeColors){
    	        		for(int i=0;i!=numShadeColors;++i){
    	        			lgfBuilder.addStopPosition((int) (arrayPercent[i] * 1000.0f * 100));
    	        			lgfBuilder.addStopColor(ColorProperty.formARGBBase(getColor(arrayColor[i], 0xff).getRGB() ));
    	        		}
    	        	}else{
    	        		lgfBuilder.addStopPosition((int) (arrayPercent[0] * 1000.0f * 100));
    					lgfBuilder.addStopPosition((int) (arrayPercent[1] * 1000.0f * 100));
    					lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[0], getColor(arrayColor[0], 0xff).getRGB() ));
    					lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[1], getColor(arrayColor[1], 0xff).getRGB() ));
    	        	}
    			}
    	        else if (50 == focusValue) {
    	            // A focus of 50 mirrors the gradient: positions p/2 fill the first half and
    	            // 0.5 + p/2 the second. With two stops at angle 90, colours 0, 1, 0 go at 0,
    	            // 50000 and 100000.
    	            if (90 == fillAngle) {
    	                
    	            	if (2!=numShadeColors) {
    	            		for (int i=0; i!=numShadeColors; ++i) {
        						lgfBuilder.addStopPosition((int) (((arrayPercent[i] / 2.0f)) * 1000.0f * 100));
        						lgfBuilder.addStopColor(ColorProperty.formARGBBase(getColor(arrayColor[i], 0xff).getRGB() ));
        					}
    	            		
        					for (int i=0; i!=numShadeColors; ++i) {
        						lgfBuilder.addStopPosition((int) ((0.5 + (arrayPercent[i] / 2.0f) ) * 1000.0f * 100));
        					}
    	            		
        					for (int i = numShadeColors - 1; i >= 0; --i) {
        						lgfBuilder.addStopColor(ColorProperty.formARGBBase(getColor(arrayColor[i], 0xff).getRGB() ));
        					}
    	            	}
    	            	else{
    	            		lgfBuilder.addStopPosition((int) (arrayPercent[0] * 1000.0f * 100));
        					lgfBuilder.addStopPosition((int) ((arrayPercent[1] / 2.0f) * 1000.0f * 100));
        					lgfBuilder.addStopPosition((int) (arrayPercent[1] * 1000.0f * 100));
        					lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[0], getColor(arrayColor[0], 0xff).getRGB() ));
        					lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[1], getColor(arrayColor[1], 0xff).getRGB() ));
        					lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[0], getColor(arrayColor[0], 0xff).getRGB() ));
    	            	}
    	               
    	            }
    	            else {
    	            	// At other angles with a focus of 50, the halves swap order. Two stops
    	            	// give colours 1, 0, 1 at 0, 50000 and 100000.
    	            	if(2!=numShadeColors){
    	            		for (int i=0; i!=numShadeColors; ++i) {
        						lgfBuilder.addStopPosition((int) (((arrayPercent[i] / 2.0f)) * 1000.0f * 100));
        					}
        					for (int i = numShadeColors - 1; i >= 0; --i) {
        						lgfBuilder.addStopColor(ColorProperty.formARGBBase(getColor(arrayColor[i], 0xff).getRGB() ));
        					}
        					for (int i=0; i!=numShadeColors; ++i) {
        						lgfBuilder.addStopPosition((int) ((0.5 + (arrayPercent[i] / 2.0f)) * 1000.0f * 100));
        						lgfBuilder.addStopColor(ColorProperty.formARGBBase(getColor(arrayColor[i], 0xff).getRGB() ));
        					}
    	            	}
    	            	else{
    	            		lgfBuilder.addStopPosition((int) (arrayPercent[0] * 1000.0f * 100));
        					lgfBuilder.addStopPosition((int) ((arrayPercent[1] / 2.0f) * 1000.0f * 100));
        					lgfBuilder.addStopPosition((int) (arrayPercent[1] * 1000.0f * 100));
        					
        					lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[1], getColor(arrayColor[1], 0xff).getRGB() ));
        					lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[0], getColor(arrayColor[0], 0xff).getRGB() ));
        					lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[1], getColor(arrayColor[1], 0xff).getRGB() ));
    	            	}
    				}
    			}
    	        else if (-50 == focusValue) {
    				// A focus of -50 reverses the rule for 50. At angle 90, two stops give colours
    				// 1, 0, 1; at other angles they give 0, 1, 0.
    				if (90 == fillAngle) {
    					if(2!=numShadeColors){
    						for (int i=0; i!=numShadeColors; ++i) {
    							lgfBuilder.addStopPosition((int) (((arrayPercent[i] / 2.0f)) * 1000.0f * 100));
    						}
    						for (int i = numShadeColors - 1; i >= 0; --i) {
    							lgfBuilder.addStopColor(ColorProperty.formARGBBase(getColor(arrayColor[i], 0xff).getRGB() ));
    						}
    						for (int i=0; i!=numShadeColors; ++i) {
    							lgfBuilder.addStopPosition((int) ((0.5 + (arrayPercent[i] / 2.0f)) * 1000.0f * 100));
    							lgfBuilder.addStopColor(ColorProperty.formARGBBase(getColor(arrayColor[i], 0xff).getRGB() ));
    						}
    					}
    					else{
    						lgfBuilder.addStopPosition((int) (arrayPercent[0] * 1000.0f * 100));
    						lgfBuilder.addStopPosition((int) ((arrayPercent[1] / 2.0f) * 1000.0f * 100));
    						lgfBuilder.addStopPosition((int) (arrayPercent[1] * 1000.0f * 100));
    						lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[1], getColor(arrayColor[1], 0xff).getRGB() ));
    						lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[0], getColor(arrayColor[0], 0xff).getRGB() ));
    						lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[1], getColor(arrayColor[1], 0xff).getRGB() ));
    					}
    	            }
    	            else {
    	            	if(2!=numShadeColors){
    	            		for (int i=0; i!=numShadeColors; ++i) {
    							lgfBuilder.addStopPosition((int) (((arrayPercent[i] / 2.0f)) * 1000.0f * 100));
    							lgfBuilder.addStopColor(ColorProperty.formARGBBase(getColor(arrayColor[i], 0xff).getRGB() ));
    						}
    						for (int i=0; i!=numShadeColors; ++i) {
    							lgfBuilder.addStopPosition((int) ((0.5 + (arrayPercent[i] / 2.0f)) * 1000.0f * 100));
    						}
    						for (int i = numShadeColors - 1; i >= 0; --i) {
    							lgfBuilder.addStopColor(ColorProperty.formARGBBase(getColor(arrayColor[i], 0xff).getRGB() ));
    						}
    					}
    					else{
    						lgfBuilder.addStopPosition((int) (arrayPercent[0] * 1000.0f * 100));
    						lgfBuilder.addStopPosition((int) ((arrayPercent[1] / 2.0f) * 1000.0f * 100));
    						lgfBuilder.addStopPosition((int) (arrayPercent[1] * 1000.0f * 100));
    						lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[0], getColor(arrayColor[0], 0xff).getRGB() ));
    						lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[1], getColor(arrayColor[1], 0xff).getRGB() ));
    						lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[0], getColor(arrayColor[0], 0xff).getRGB() ));
    					}
    	            }
    	            
    	        }
    	        else {
    	            
    	        	// Any other non-zero focus adds stops only for exactly two stops, in file
    	        	// order.
    	        	if (2 == numShadeColors) {
    					lgfBuilder.addStopPosition((int) (arrayPercent[0] * 1000.0f * 100));
    					lgfBuilder.addStopPosition((int) (arrayPercent[1] * 1000.0f * 100));

    					lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[0], getColor(arrayColor[0], 0xff).getRGB() ));
    					lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[1], getColor(arrayColor[1], 0xff).getRGB() ));
    				}
    	        }
    	    } 
    	    else {
    	        // Without a focus, colours are added last-first, as in createPathGradientFill. For
    	        // two stops this means colour 1 at 0 and colour 0 at 100000.
    	        if (2 != numShadeColors) {
    	        	for (int i = 0; i != numShadeColors; ++i) {
    					lgfBuilder.addStopPosition((int) (arrayPercent[i] * 1000.0f * 100));
    				}
    	        	for (int i = numShadeColors - 1; i >= 0; --i) {
						lgfBuilder.addStopColor(ColorProperty.formARGBBase(getColor(arrayColor[i], 0xff).getRGB() ));
					}
    	        }
    	        else {
    	        	lgfBuilder.addStopPosition((int) (arrayPercent[0] * 1000.0f * 100));
    				lgfBuilder.addStopPosition((int) (arrayPercent[1] * 1000.0f * 100));

    				lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[1], getColor(arrayColor[1], 0xff).getRGB() ));
    				lgfBuilder.addStopColor(ColorProperty.formRGBBase(arrayOpacity[0], getColor(arrayColor[0], 0xff).getRGB() ));
    	        }
    	    }
    	    // The stored angle is degrees × 60000. For example, the default 90 gives 5400000.
    	    lgfBuilder.setDegree( new DegreeProperty(fillAngle * 60000) );

    	    boolean isScale = false;
    	    OliveArtTertiaryOPT tertiaryOpt = spContainer.getTertiaryOPTfromSpContainer();
    	    if (tertiaryOpt != null) {
	    	    OliveArtSimpleProperty nofillHitTestProp = (OliveArtSimpleProperty)tertiaryOpt.getOliveArtPropertyById(447);
	    	    // Scaling is on only when the tertiary table's property 447 has both bits 0x20 and
	    	    // 0x00200000 set.
	    	    if (nofillHitTestProp != null && ((nofillHitTestProp.getValue() & 0x00000020) != 0) &&
	    	    		((nofillHitTestProp.getValue() & 0x00200000) != 0)) {
	    	    	isScale = true;
	    	    }
    	    }
    	    
    	    lgfBuilder.setScaled( BooleanProperty.create(isScale) );
    	    lgfBuilder.setTileMode( EnumProperty.create(ShaderTileMode.Clamp) );
    	    return lgfBuilder.build();
    	}
    	return null;
    }

    
    private PlaceHolderProperties createPlaceHolderProperties(OliveArtContainer spContainer) {
        OliveArtClientDataPPT clientData = (OliveArtClientDataPPT)spContainer.
                              getClientDataFromSpContainer();
        if (null != clientData) {
            PlaceholderAtom placeholder = clientData.getPlaceholderAtom();
            if (null != placeholder) {
                PlaceHolderProperties placeHolderProperties = new PlaceHolderProperties();
                // Returns null for slide date, footer and slide-number placeholders, and when
                // there is no client data or placeholder atom. Otherwise it records the type,
                // position index and mapped size.
                PlaceHolderStyle.Type placeholderType = Utils.getPlaceHolderType(placeholder.getPlacementId());
                
                // slide里不放置此三个占位符
                if ( Utils.SheetType.Slide == m_sheetType 
                        && ( PlaceHolderStyle.Type.DateTime == placeholderType
                        || PlaceHolderStyle.Type.Footer == placeholderType
                        || PlaceHolderStyle.Type.SlideNumber == placeholderType) )
                {
                    return null;
                }
                
                placeHolderProperties.setProperty(PlaceHolderProperties.Type, EnumProperty.create(placeholderType));
                placeHolderProperties.setProperty(PlaceHolderProperties.Index, IntProperty.create(placeholder.getPosition()));
                placeHolderProperties.setProperty(PlaceHolderProperties.Size, EnumProperty.create(Utils.getPlaceHolderSize(placeholder.getSize())));
                return placeHolderProperties;
            }
        }
        return null;
    }

    
    private TextBodyProperties createTextBodyProperties(OliveArtOPT opt) {
        TextBodyProperties textBodyProperties = new TextBodyProperties();
        // Missing properties give horizontal text, wrapping, insets of 91440 left and right and
        // 45720 top and bottom, and not-WordArt.
        OliveArtSimpleProperty textDirProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(137);
        textBodyProperties.setProperty(TextBodyProperties.TextDirection_2, EnumProperty.create( (null == textDirProp ? TextBoxStyle.TextDirection.Horizontal: Utils.getTextDirection(textDirProp.getValue()))));
        
        OliveArtSimpleProperty wrapTextProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(133);
        // Only a value of exactly 2 turns wrapping off.
        if (null != wrapTextProp && 2 == wrapTextProp.getValue()) {
            textBodyProperties.setProperty(TextBodyProperties.AutoWrap, BooleanProperty.FALSE);
        }
        else {
            textBodyProperties.setProperty(TextBodyProperties.AutoWrap, BooleanProperty.TRUE);
        }

        OliveArtSimpleProperty paddingLeftProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(129);
        textBodyProperties.setProperty(TextBodyProperties.PaddingLeft, WidthProperty.create(WidthProperty.EMUS, (null == paddingLeftProp ? 91440 : paddingLeftProp.getValue())) );
        
        OliveArtSimpleProperty paddingTopProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(130);
        textBodyProperties.setProperty(TextBodyProperties.PaddingTop, WidthProperty.create(WidthProperty.EMUS, (null == paddingTopProp ? 45720 : paddingTopProp.getValue())) );

        OliveArtSimpleProperty paddingRightProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(131);
        textBodyProperties.setProperty(TextBodyProperties.PaddingRight, WidthProperty.create(WidthProperty.EMUS, (null == paddingRightProp ? 91440 : paddingRightProp.getValue())) );

        OliveArtSimpleProperty paddingBottomProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(132);
        textBodyProperties.setProperty(TextBodyProperties.PaddingBottom, WidthProperty.create(WidthProperty.EMUS, (null == paddingBottomProp ? 45720 : paddingBottomProp.getValue())) );
        
        // Property 192 is the same id as 0x00C0 checked in convertTextShape, so FromWordArt agrees
        // with that WordArt test.
        OliveArtArrayProperty geoTextUnicodeProp = (OliveArtArrayProperty)opt.getOliveArtPropertyById(192);
        if (null != geoTextUnicodeProp) {
            textBodyProperties.setProperty(TextBodyProperties.FromWordArt, BooleanProperty.TRUE );
        } 
        else {
            textBodyProperties.setProperty(TextBodyProperties.FromWordArt, BooleanProperty.FALSE );
        }
        
        // Any positive value of property 191 clears Upright, and the same value then decides
        // auto-fit.
        OliveArtSimpleProperty rotateTextProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(191);
        if (null != rotateTextProp && rotateTextProp.getValue() > 0) {
        	textBodyProperties.setProperty(TextBodyProperties.Upright, BooleanProperty.FALSE);
        }
        else {
        	textBodyProperties.setProperty(TextBodyProperties.Upright, BooleanProperty.TRUE);
        }
        
        OliveArtSimpleProperty fitTextToShapeProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(191);
        if (null != fitTextToShapeProp && fitTextToShapeProp.getValue() > 0) {
        	int fitTextToShapeValue = fitTextToShapeProp.getValue(); 
        	// Auto-fit needs bits 0x40000 and 0x20000. With bit 0x2 as well it is ShapeFix (for
        	// example 0x00060002), without it NormalScaleFix (0x00060000). Other positive values
        	// leave auto-fit unset.
        	if (((fitTextToShapeValue & 0x00040000) != 0) && 
        			((fitTextToShapeValue & 0x00020000) != 0 && 
        					(fitTextToShapeValue & 0x00000002) != 0)) {
        		textBodyProperties.setProperty(TextBodyProperties.TextAutoFix, EnumProperty.create(TextBoxStyle.TextAutoFit.ShapeFix));
        	}
        	else if (((fitTextToShapeValue & 0x00040000) != 0) && 
        			((fitTextToShapeValue & 0x00020000) != 0 && 
        					(fitTextToShapeValue & 0x00000002) == 0)) {
        		textBodyProperties.setProperty(TextBodyProperties.TextAutoFix, EnumProperty.create(TextBoxStyle.TextAutoFit.NormalScaleFix));
        	}
        }
        else {
        	// An absent or non-positive property gives NoFix.
        	textBodyProperties.setProperty(TextBodyProperties.TextAutoFix, EnumProperty.create(TextBoxStyle.TextAutoFit.NoFix));
        }
        
        return textBodyProperties;
    }

    
    /**
     * Colour from property 448, 0 when absent. Alpha is property 449 shifted right by 8 and capped
     * at 255. For example, 0x8000 gives 128.
     */
    private Color getLineColor(OliveArtOPT opt) {
        OliveArtSimpleProperty lineColorProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(448);
        OliveArtSimpleProperty lineOpacityProp = (OliveArtSimpleProperty)opt.getOliveArtPropertyById(449);
        
        int rgb = 0;
        if (null != lineColorProp) {
            rgb = lineColorProp.getValue();
        }
        
        int alpha = 255;
        int tmp = (null == lineOpacityProp ? 255 : (lineOpacityProp.getValue() >> 8));
        
        if (tmp >= 255) {
            alpha = 255;
        }else {
            alpha = 0x000000FF & tmp;
        }
        
        return getColor(rgb, alpha);
    }

	/**
	 * Returns null when the fill flags (447) have bit 0x100000 set and 0x10 clear. Otherwise it
	 * returns a colour from getColor with property 386 as alpha, 255 when absent.
	 */
	private Color getFillColor(OliveArtOPT opt) {

		OliveArtSimpleProperty fillColor = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(385);
		OliveArtSimpleProperty fillStyleBooleanProperties = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(447);
		OliveArtSimpleProperty fillOpacity = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(386);

		if (fillStyleBooleanProperties != null && ((fillStyleBooleanProperties.getValue() & 0x100000) != 0) && (fillStyleBooleanProperties.getValue() & 0x10) == 0)// 没有填充色

		{
			return null;
		}
		int fillStyleBooleanPropertiesValue = fillStyleBooleanProperties == null ? 0 : fillStyleBooleanProperties.getValue();

		int value = 0;
		// Without a fill colour, flags with both bits give white, and other flags give 0. Without
		// flags, mode 9 gives white, mode 8 black and other modes 0. With no mode either, white is
		// used only when property 769 is absent.
		if (fillColor == null) {
			if (fillStyleBooleanProperties != null) {
				if ((fillStyleBooleanProperties.getValue() & 0x100000) != 0 && (fillStyleBooleanProperties.getValue() & 0x10) != 0) {
					value = 0xffFFFFFF;
				}
			} else {
				OliveArtSimpleProperty bWMode = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(772);
				if (bWMode != null) {
					if (9 == bWMode.getValue()) {
						value = 0xffFFFFFF;
					} else if (8 == bWMode.getValue()) {
						value = 0xff000000;
					}
				} else {
					OliveArtSimpleProperty fillTypeProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(769);
					if (fillTypeProp == null) {
						value = 0xffFFFFFF;
					}
				}
			}
		} else {
			if (fillColor != null) {
				value = fillColor.getValue();
			}
		}
		// Opacity is shifted right by 8 and capped. For example, 0x8000 gives 128 and 0x10000
		// gives 255.
		int opacity = 255;
		opacity = fillOpacity == null ? 255 : fillOpacity.getValue() >> 8;
		opacity = opacity >= 255 ? 255 : (0xff & opacity);
		return getColor(value, opacity);
	}


	private Color getColor(int color, int opacity) {
		// Values from 0x08000000 to 0x08000007 are scheme slots 0–7 and are replaced by the scheme
		// atom's colour when an atom exists. Larger values and other offsets are used unchanged.
		if (color >= 0x08000000) {
			int colorIndex = color - 0x08000000;
			if (colorIndex >= 0 && colorIndex <= 7 && m_slideSchemeColorSchemeAtom != null) {
				color = m_slideSchemeColorSchemeAtom.getColor(colorIndex);
			}
		}

		Color c = new Color(color, true);
		// The colour is rebuilt with its blue and red components passed in swapped positions and
		// the given opacity replacing the alpha.
		c = new Color(c.getBlue(), c.getGreen(), c.getRed(), opacity);
		return c;
	}


	/**
	 * 255 when the property is absent. Otherwise the value is shifted right by 8 and capped at
	 * 255, so 0x8000 gives 128.
	 */
	private int getOpacity(OliveArtSimpleProperty fillOpacity) {
		int opacity = 255;
		if (fillOpacity != null) {
			opacity = fillOpacity.getValue() >> 8;
			opacity = opacity < 255 ? (0xff & opacity) : 255;
		}
		return opacity;
	}


	private int getOpacity(OliveArtOPT opt, short id) {
		OliveArtSimpleProperty property = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(id);
		int opacity = 255;
		if (property != null) {
			opacity = property.getValue() >> 8;
			opacity = opacity < 255 ? (0xff & opacity) : 255;
		}
		// Rescales the 0–255 opacity to 0–100000. For example, 128 gives 128 / 255 × 100000 ≈
		// 50196, and absent gives 100000.
		opacity = (int) (((opacity / 255f) * 1000f) * 100f);
		return opacity;
	}


	private int getRotation(OliveArtOPT opt) {
		int rotation = 0;

		OliveArtSimpleProperty property = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(4);
		rotation = property == null ? 0 : property.getValue();

		// Whole degrees sit in the high 16 bits. For example, 0x002D0000 gives 45. An arithmetic
		// shift keeps negative angles negative before normalisation.
		rotation = ((rotation >> 16) % 360);

		return (int) Utils.NormalizeAngle(rotation);
	}


	private int getFillAngle(OliveArtOPT opt) {
		OliveArtSimpleProperty property = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(395);
		int fillAngle = property == null ? 0 : property.getValue();

		// High 16 bits, reduced mod 360, then remapped. 0 becomes 90, -90 and 90 become 0, -135
		// becomes 45, -45 becomes 315, and 180 becomes 270. Other angles pass straight to
		// normalisation, so a missing property gives 90.
		fillAngle = (fillAngle >> 16) % 360;

		if (fillAngle == 0) {
			fillAngle = 90;
		} else {
			if (fillAngle == -90) {
				fillAngle = 0;
			} else {
				if (fillAngle == -135) {
					fillAngle = 45;
				} else {
					if (fillAngle == -45) {
						fillAngle = 315;
					} else {
						if (fillAngle == 180) {
							fillAngle = 270;
						} else {
							if (fillAngle == 90) {
								fillAngle = 0;
							}
						}
					}
				}
			}
		}
		return (int) Utils.NormalizeAngle(fillAngle);
	}


	private int getSlideIdRef(int psrIdSlide) {
		if (m_slideListWithTextContainer != null) {
			SlideListWithTextContainer.SlideAtomsSet[] slidesAtomSets = m_slideListWithTextContainer.getSlideAtomsSets();
			for (int i = 0; i != slidesAtomSets.length; ++i) {
				// Finds the slide persist atom with this persist id and returns its identifier. It
				// returns -1 without a slide list or a match.
				if (slidesAtomSets[i].getSlidePersistAtom().getPersistIdRef() == psrIdSlide) {
					return slidesAtomSets[i].getSlidePersistAtom().getIdentifier();
				}
			}
		} else {
			return -1;
		}

		return -1;
	}


	private int getMainMasterPersistId(int slideIdRef) {
		if (m_masterListWithTextContainer != null) {
			SlideListWithTextContainer.SlideAtomsSet[] masterAtomSets = m_masterListWithTextContainer.getSlideAtomsSets();
			for (int i = 0; i != masterAtomSets.length; ++i) {
				// Inverse lookup in the master list: identifier to persist id, -1 without a list
				// or a match. Callers then build paths with -1, which find no container in a
				// normal file.
				if (masterAtomSets[i].getSlidePersistAtom().getIdentifier() == slideIdRef) {
					return masterAtomSets[i].getSlidePersistAtom().getPersistIdRef();
				}
			}
		} else {
			return -1;
		}
		return -1;
	}


	public PPTContext getPPTContext() {
		return m_pptContext;
	}


	public void setPPTContext(PPTContext pptContext) {
		this.m_pptContext = pptContext;
	}


	public SlideSchemeColorSchemeAtom getSlideSchemeColorSchemeAtom() {
		return m_slideSchemeColorSchemeAtom;
	}


	public OliveArtContainer getSolverContainer() {
		return m_solverContainer;
	}


	public TextMasterStyleAtom[] getTextMasterStyleAtoms() {
		return m_textMasterStyleAtoms;
	}


	public SlideListWithTextContainer getMasterListWithTextContainer() {
		return m_masterListWithTextContainer;
	}


	/**
	 * Null until prepare() has run.
	 */
	public TextTreeConvertor getTextTreeConvertor() {
		return m_textTreeConvertor;
	}


	public int getPersistId() {
		return m_persistId;
	}


	public ResourceEntityContainer getResourceEntityContainer() {
		return m_resourceEntityContainer;
	}


	public SlideListWithTextContainer getSlideListWithTextContainer() {
		return m_slideListWithTextContainer;
	}


	/**
	 * Decodes a packed colour: parameter in bits 16–23, function in bits 8–11 and flags in bits
	 * 12–15. The low byte picks a base colour from a fixed table. The grey, function, XOR and
	 * invert steps then apply in that order, and the result is 0xRRGGBB without alpha.
	 */
	private int getPPTColor(int color, int nolineDrawDash) {
		// 第3个byte为参数，第2个byte的低nybble为function，高nybble为附加flag，
		// 最低的byte为颜色索引
		// 默认为白色
		int resultColor = 0xffffff;

		int parameter = (color) >> 16;
		parameter = parameter & 0xff;

		int nFunctionBits = (color & 0xf00) >> 8;
		// Shifting by 8 leaves the flag nybble at 0x10–0xF0, so the flag tests below use 0x20,
		// 0x40 and 0x80.
		int nAdditionalFlags = (color & 0xf000) >> 8;
		int nColorIndex = (color & 0xff);

		int nPropColor = 0;
		int nCProp = 0;

		// color index (stored in 1 byte) represents a system color
		// or RGB color parameter
		switch (nColorIndex) {
		case 0x00:
			resultColor = 0xc8d0d4;
			break;
		case 0x01:
			resultColor = 0x000000;
			break;
		case 0x02:
			resultColor = 0xc8d0d4;
			break;
		case 0x03:
			resultColor = 0x6a240a;
			break;
		case 0x04:
			resultColor = 0xffffff;
			break;
		case 0x05:
			resultColor = 0xffffff;
			break;
		case 0x06:
			resultColor = 0x6a240a;
			break;
		case 0x07:
			resultColor = 0xffffff;
			break;
		case 0x08:
			resultColor = 0x808080;
			break;
		case 0x09:
			resultColor = 0x000000;
			break;
		case 0x0a:
			resultColor = 0x808080;
			break;
		case 0x0b:
			resultColor = 0x808080;
			break;
		case 0x0c:
			resultColor = 0xc8d0d4;
			break;
		case 0x0d:
			resultColor = 0xe1ffff;
			break;
		case 0x0e:
			resultColor = 0x000000;
			break;
		case 0x0f:
			resultColor = 0x000000;
			break;
		case 0x10:
			resultColor = 0xc8d0d4;
			break;
		case 0x11:
			resultColor = 0xffffff;
			break;
		case 0x12:
			resultColor = 0x000000;
			break;
		case 0x13:
			resultColor = 0xc8d0d4;
			break;
		// Indexes 0xF0–0xF7 and 0xFF take the base colour from the whole packed value through
		// getColor instead of the table. Index 0xF1 takes this path whether or not bit 0x8 of the
		// second argument is set.
		case 0xf0:
			nCProp = 385;
			nPropColor = color;
			break;
		case 0xf1:
			if ((nolineDrawDash & 0x8) == 0) {
				nCProp = 385;// 填充
				nPropColor = color;
			} else {
				nCProp = 448;
				nPropColor = color;
			}
			break;
		case 0xf2:
			nCProp = 448;// 线条颜色
			nPropColor = color;
			break;
		case 0xf3:
			nCProp = 513;// 阴影颜色
			nPropColor = color;
			break;
		case 0xf4: {
			nCProp = 385;// 填充颜色
			nPropColor = color;
			break;
		}

		case 0xf5: {
			nCProp = 387;// 填充背景颜色
			nPropColor = color;
			break;
		}
		case 0xf6: {
			nCProp = 450;// 线条背景颜色
			nPropColor = color;
			break;
		}
		case 0xf7:
			nCProp = 385;// 填充颜色
			nPropColor = color;
			break;
		case 0xff:
			nCProp = 385;// 填充颜色
			nPropColor = color;
			break;
		}
		if (nCProp != 0) {
			int eertpedf = 0;
			if ((eertpedf & nPropColor) == 0) {
				resultColor = getColor(nPropColor, 255).getRGB();
			}
		}

		// gray scale
		if (0 != (nAdditionalFlags & 0x80)) {
			// Flag 0x80 turns the base colour grey using the luminance weights 77, 151 and 28,
			// which sum to 256. White therefore stays 255.
			int nZwi = luminance(resultColor);
			resultColor = make_color(nZwi, nZwi, nZwi);
		}
		switch (nFunctionBits) {
		case 1:// scale by parameter
			// Function 1 scales each channel by parameter/256. For example, channel 200 with
			// parameter 128 gives 100.
			resultColor = make_color(red(resultColor) * parameter >> 8, green(resultColor) * parameter >> 8, blue(resultColor) * parameter >> 8);
			break;
		case 2:// blend toward white
		{
			// Function 2 blends toward white: (c × p + (255 − p) × 255) >> 8. For example, channel
			// 0 with p = 128 gives 126.
			int nZwi = (255 - parameter) * 255;// invert, then scale to 255
			resultColor = make_color((red(resultColor) * parameter + nZwi) >> 8, (green(resultColor) * parameter + nZwi) >> 8, (blue(resultColor) * parameter + nZwi) >> 8);
		}
			break;
		case 3:// add parameter
		{
			// Functions 3 and 4 add or subtract the parameter per channel, clamped to 0–255.
			int ColorIndex = red(resultColor) + parameter;
			int ColorIndex1 = green(resultColor) + parameter;
			int ColorIndex2 = blue(resultColor) + parameter;
			if (ColorIndex > 0xff) {
				ColorIndex = 0xff;
			}
			if (ColorIndex1 > 0xff) {
				ColorIndex1 = 0xff;
			}
			if (ColorIndex2 > 0xff) {
				ColorIndex2 = 0xff;
			}
			resultColor = make_color(ColorIndex, ColorIndex1, ColorIndex2);
		}
			break;
		case 4:// subtract parameter
		{
			int ColorIndex = red(resultColor) - parameter;
			int ColorIndex1 = green(resultColor) - parameter;
			int ColorIndex2 = blue(resultColor) - parameter;
			if (ColorIndex < 0) {
				ColorIndex = 0;
			}
			if (ColorIndex1 < 0) {
				ColorIndex1 = 0;
			}
			if (ColorIndex2 < 0) {
				ColorIndex2 = 0;
			}
			resultColor = make_color(ColorIndex, ColorIndex1, ColorIndex2);
		}
			break;
		case 5:// parameter minus colour
		{
			// Function 5 subtracts each channel from the parameter, with results below 0 clamped
			// to 0.
			int ColorIndex = parameter - red(resultColor);
			int ColorIndex1 = parameter - green(resultColor);
			int ColorIndex2 = parameter - blue(resultColor);
			if (ColorIndex < 0) {
				ColorIndex = 0;
			}
			if (ColorIndex1 < 0) {
				ColorIndex1 = 0;
			}
			if (ColorIndex2 < 0) {
				ColorIndex2 = 0;
			}
			resultColor = make_color(ColorIndex, ColorIndex1, ColorIndex2);
		}
			break;
		case 6: // threshold against parameter
		{
			// Function 6 thresholds each channel: 0xFF when it is at least the parameter,
			// otherwise 0.
			int ColorIndex = red(resultColor) >= parameter ? 0xff : 0x00;
			int ColorIndex1 = green(resultColor) >= parameter ? 0xff : 0x00;
			int ColorIndex2 = blue(resultColor) >= parameter ? 0xff : 0x00;
			resultColor = make_color(ColorIndex, ColorIndex1, ColorIndex2);
		}
			break;
		default:
			break;
		}

		// Flag 0x40 flips the top bit of each channel and flag 0x20 inverts every channel. They
		// are applied after the function, in that order.
		if ((nAdditionalFlags & 0x40) != 0)
			resultColor = make_color(red(resultColor) ^ 0x80, green(resultColor) ^ 0x80, blue(resultColor) ^ 0x80);

		if ((nAdditionalFlags & 0x20) != 0)
			resultColor = make_color(255 - red(resultColor), 255 - green(resultColor), 255 - blue(resultColor));

		return resultColor;
	}


	private int red(int color) {
		return (0xff & (color >> 16));
	}


	private int green(int color) {
		return 0xff & (color >> 8);
	}


	private int blue(int color) {
		return 0xff & (color);
	}


	/**
	 * Packs three channels as 0xRRGGBB. Callers keep channels within 0–255, so no masking is done
	 * here.
	 */
	private int make_color(int red, int green, int blue) {
		return (blue | (red << 16 | (green << 8)));
	}


	private int luminance(int color) {
		int red = red(color);
		int green = green(color);
		int blue = blue(color);
		// Weighted luminance. For example, pure green 0x00FF00 gives (255 × 151) >> 8 = 150.
		return ((red * 77) + (green * 151) + (blue * 28)) >> 8;
	}
}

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

/**
 * Base for converting one sheet, such as a slide, master, notes page or notes master, identified
 * by its persist id. It gathers the styles, color scheme, background and placeholder containers
 * that sheet draws on.
 */
public abstract class SheetConvertor {

	protected Utils.SheetType m_sheetType;
	protected int m_persistId;
	protected PPTContext m_pptContext;
	protected ResourceEntityContainer m_resourceEntityContainer;
	protected int m_slideNumber;
	protected Map<Integer, Key> m_blipIndexKeyMap;

	protected SlideSchemeColorSchemeAtom m_slideSchemeColorSchemeAtom;
	protected OliveArtContainer m_solverContainer;
	protected OliveArtContainer m_bgSpContainer;
	protected TextMasterStyleAtom[] m_textMasterStyleAtoms;
	protected TextMasterStyleAtom m_otherTextMasterStyleAtom;
	protected TextMasterStyleAtom m_notesTextMasterStyleAtom;

	protected SlideListWithTextContainer m_masterListWithTextContainer;
	protected SlideListWithTextContainer m_slideListWithTextContainer;
	private HeadersFootersContainer m_slideHeadersFootersContainer;

	private OliveArtContainer m_genericDateSpContainer;
	private OliveArtContainer m_dateTimeSpContainer;
	private OliveArtContainer m_footerSpContainer;
	private OliveArtContainer m_slideNumberSpContainer;
	
	private OutlineTextProps9Container m_outlineTextProps9Container;

	protected Map<Integer, FontProperties> m_fontMap;
	protected TextTreeConvertor m_textTreeConvertor;
	
	protected List<OliveArtBSE> m_bseList;

	/**
	 * The constructor only stores its arguments. All record lookups are deferred to prepare, which
	 * must run before the text tree convertor or the font map is used.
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
		// The document container sits at a fixed path with no persist id. When it is missing, the
		// document-level fields stay unset and the whole notes branch is skipped.
		ResourcePath drp = new ResourcePath("/", "DocumentContainer");
		if (m_resourceEntityContainer.contain(drp)) {
			PersistResourceEntity re = (PersistResourceEntity) m_resourceEntityContainer.get(drp);
			Record r = re.getResource();
			if (r instanceof DocumentContainer) {
				DocumentContainer document = (DocumentContainer) r;
				DocumentAtom da = document.getDocumentAtom();

				// Each document-level field is assigned only when the record exists. A missing
				// record leaves the field at its previous value, null on first use.
				if (document.getMasterListWithTextContainer() != null) {
					this.m_masterListWithTextContainer = document.getMasterListWithTextContainer();
				}
				if (document.getSlideListWithTextContainer() != null) {
					this.m_slideListWithTextContainer = document.getSlideListWithTextContainer();
				}
				if (document.getSlideHeadersFootersContainer() != null) {
					this.m_slideHeadersFootersContainer = document.getSlideHeadersFootersContainer();
				}
				if(document.getDocInfoListContainer()!=null&&document.getDocInfoListContainer().getDocProgTagsContainer()!=null
						&&document.getDocInfoListContainer().getDocProgTagsContainer().getPP9ProgBinaryTagContainer()!=null
						&&document.getDocInfoListContainer().getDocProgTagsContainer().getPP9ProgBinaryTagContainer().getBinaryTagDataBlob()!=null){
					this.m_outlineTextProps9Container = document.getDocInfoListContainer().getDocProgTagsContainer().getPP9ProgBinaryTagContainer().getBinaryTagDataBlob().getOutlineTextProps9Container();
				}
				if ((document.getDocumentTextInfoContainer() != null) && (document.getDocumentTextInfoContainer().getTextMasterStyleAtom() != null)) {
					TextMasterStyleAtom tmsa = document.getDocumentTextInfoContainer().getTextMasterStyleAtom();
					// text type 4 holds the style for "other" text
					if (4 == tmsa.getTextType()) {
						this.m_otherTextMasterStyleAtom = tmsa;
					}
				}
				
				// The blip store list is read from the drawing group container. It stays null when
				// any container on the way is missing.
				if(document.getDrawingGroupContainer()!=null&&document.getDrawingGroupContainer().getDggContainer()!=null&&
						document.getDrawingGroupContainer().getDggContainer().getBStoreContainerFromDggContainer()!=null){
					OliveArtContainer bStoreContainer = document.getDrawingGroupContainer().getDggContainer().getBStoreContainerFromDggContainer();
					if(bStoreContainer!=null){
						m_bseList = bStoreContainer.getBSElistFromBStoreContainer();
					}
				}
				
				// Only Notes and NotesMaster sheets read notes records here. Other sheet types go
				// straight to the slide lookup below.
				if (Utils.SheetType.Notes == m_sheetType) {
					ResourcePath nsrp = new ResourcePath("/", "NotesContainer", m_persistId);
					if (m_resourceEntityContainer.contain(nsrp)) {
						PersistResourceEntity nsre = (PersistResourceEntity) m_resourceEntityContainer.get(nsrp);
						Record nsr = nsre.getResource();
						if (nsr instanceof NotesContainer) {
							NotesContainer notes = (NotesContainer) nsr;
							NotesAtom na = notes.getNotesAtom();
							
							// Notes color scheme precedence is the notes' own scheme when it does
							// not inherit, otherwise the notes master's. The check at the
							// background step only takes the notes' own scheme when the notes
							// master could not supply one.
							boolean colorSchemeIsGet = false;
							if (!na.inheritsMasterScheme()) {
								this.m_slideSchemeColorSchemeAtom = notes.getSlideSchemeColorSchemeAtom();
								colorSchemeIsGet = true;
							}
							// The notes master is found through the document atom, not through the
							// notes record. For Notes sheets the document atom must therefore be
							// present.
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
									// The notes master's slide id ref names the main master, whose
									// notes text style is used for this sheet.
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
					// A notes master consults no inherit flags. Its own scheme and first shape
					// container are taken as they are, and the scheme may be null.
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

		// This lookup runs for every sheet type, notes sheets included. When no SlideContainer is
		// stored under m_persistId, the id is tried as a MainMasterContainer instead.
		ResourcePath srp = new ResourcePath("/", "SlideContainer", m_persistId);
		if (m_resourceEntityContainer.contain(srp)) {
			PersistResourceEntity re = (PersistResourceEntity) m_resourceEntityContainer.get(srp);
			Record sr = re.getResource();
			if (sr instanceof SlideContainer) {
				SlideContainer slide = (SlideContainer) sr;
				// The solver container comes from the slide's own drawing, never from its master.
				if (slide.getDrawingContainer() != null && slide.getDrawingContainer().getDgContainer() != null) {
					this.m_solverContainer = slide.getDrawingContainer().getDgContainer().getSolverContainer();
				}
				// A per-slide headers and footers container replaces the document-level one read
				// earlier.
				if(slide.getPerSlideHeadersFootersContainer()!=null){
					m_slideHeadersFootersContainer = slide.getPerSlideHeadersFootersContainer();
				}
				// The slide atom is dereferenced without a null check, unlike the layout's atom
				// further down. A SlideContainer without one ends prepare with an exception.
				SlideAtom slideAtom = slide.getSlideAtom();
				int mId = slideAtom.getMasterIdRef();
				// The resolved id may name a main master or a slide used as a layout.
				// MainMasterContainer is tried first and SlideContainer only when that path is
				// absent.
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

				// Color scheme precedence for a slide is its own scheme, then the master's, then
				// the layout's. A slide that inherits the scheme but not the background still
				// takes its own scheme.
				boolean colorSchemeIsGet = false;
				if (!slideAtom.inheritsMasterScheme()) {
					this.m_slideSchemeColorSchemeAtom = slide.getSlideSchemeColorSchemeAtom();
					colorSchemeIsGet = true;
				}
				// A slide with its own background uses the first shape container of its drawing as
				// the background shape.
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
			// This also runs for Notes and NotesMaster sheets, whose ids normally name a
			// NotesContainer. It changes nothing for them unless a MainMasterContainer is stored
			// under the same id.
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
					// A master always uses its own scheme, overwriting any value set earlier, even
					// with null.
					this.m_slideSchemeColorSchemeAtom = slideMaster.getSlideSchemeColorSchemeAtom();
					if(slideMaster.getDrawingContainer()!=null&&slideMaster.getDrawingContainer().getDgContainer()!=null&&
							slideMaster.getDrawingContainer().getDgContainer().getFirstSpContainerFromDgContainer()!=null){
						this.m_bgSpContainer = slideMaster.getDrawingContainer().getDgContainer().getFirstSpContainerFromDgContainer();
					}
				}
			}
		}

		// The font map is rebuilt from the whole resource container on every call, not only for
		// this sheet.
		FontConvertor fontConvertor = new FontConvertor(m_pptContext);
		this.m_fontMap = fontConvertor.getFontFromDocument(m_resourceEntityContainer);
		// m_slideNumber is read here but not set by the constructor. It stays 0 unless it is
		// assigned before prepare runs.
		this.m_textTreeConvertor = new TextTreeConvertor(m_persistId, m_slideNumber, m_fontMap);
		// Every value handed over may be null when its record was not found. The text tree
		// convertor receives exactly what the lookups above produced.
		this.m_textTreeConvertor.setSlideListWithTextContainer(m_slideListWithTextContainer);
		this.m_textTreeConvertor.setSlideSchemeColorSchemeAtom(m_slideSchemeColorSchemeAtom);
		this.m_textTreeConvertor.setTextMasterStyleAtoms(m_textMasterStyleAtoms);
		this.m_textTreeConvertor.setOtherTextMasterStyleAtom(m_otherTextMasterStyleAtom);
		this.m_textTreeConvertor.setNotesTextMasterStyleAtom(m_notesTextMasterStyleAtom);
		this.m_textTreeConvertor.setSlideHeadersFootersContainer(m_slideHeadersFootersContainer);
	}
}

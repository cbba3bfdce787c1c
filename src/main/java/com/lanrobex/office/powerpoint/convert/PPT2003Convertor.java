/*
 * Converts a parsed binary presentation held in a ResourceEntityContainer into model objects and
 * registers them through a PPTContextAccessor. convertContent runs in a fixed order: embedded
 * fonts, picture resources, the font table and presentation properties, and then, from the
 * DocumentContainer, slide masters, layouts, the notes master, notes and finally slides. Progress
 * goes to the convert-status listener on a 0 to 10000 scale. Per-instance maps turn persist ids
 * and list identifiers into Keys, and each later stage reads keys that an earlier stage recorded,
 * so the stages cannot be reordered. Keys are allocated lazily from the context's ID factory.
 */
package com.lanrobex.office.powerpoint.convert;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.PPTContextAccessor;
import com.lanrobex.office.powerpoint.convert.ppt.FontConvertor;
import com.lanrobex.office.powerpoint.convert.ppt.NotesConvertor;
import com.lanrobex.office.powerpoint.convert.ppt.NotesMasterConvertor;
import com.lanrobex.office.powerpoint.convert.ppt.PictureConvertor;
import com.lanrobex.office.powerpoint.convert.ppt.PresentationPropertiesConvertor;
import com.lanrobex.office.powerpoint.convert.ppt.SlideConvertor;
import com.lanrobex.office.powerpoint.convert.ppt.SlideLayoutConvertor;
import com.lanrobex.office.powerpoint.convert.ppt.SlideMasterConvertor;
import com.lanrobex.office.powerpoint.convert.ppt.Utils;
import com.lanrobex.office.powerpoint.extract.PersistResourceEntity;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.DocumentAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.DocumentContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.slidelist.SlideListWithTextContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.slidelist.SlidePersistAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.NotesContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.SlideContainer;
import com.lanrobex.office.powerpoint.model.objects.BlipResource;
import com.lanrobex.office.powerpoint.model.objects.EmbedFontResource;
import com.lanrobex.office.powerpoint.model.objects.Note;
import com.lanrobex.office.powerpoint.model.objects.NoteMaster;
import com.lanrobex.office.powerpoint.model.objects.Slide;
import com.lanrobex.office.powerpoint.model.objects.SlideLayout;
import com.lanrobex.office.powerpoint.model.objects.SlideMaster;
import com.lanrobex.office.powerpoint.model.shape.RootShape;
import com.lanrobex.office.powerpoint.model.shape.Shape;
import com.lanrobex.office.powerpoint.properties.FontProperties;
import com.lanrobex.office.powerpoint.properties.PresentationProperties;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.util.KeyFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds all of its lookup state in instance maps that nothing clears, so a second convertContent
 * call on the same instance reuses earlier keys and skips sheets already registered under them.
 */
public class PPT2003Convertor extends DocumentConvertor {

	/**
	 * Master persist id to master key; written only through appendSlideMasterKey, which rejects a
	 * second key for the same id.
	 */
	private Map<Integer, Key> SlideMaster_PersistId_Key = new HashMap<Integer, Key>();
	/**
	 * Holds both layout persist ids and master persist ids (from the empty-layout fallback),
	 * because both kinds of id are used as keys here.
	 */
	private Map<Integer, Key> SlideLayout_PersistId_Key = new HashMap<Integer, Key>();
	private Map<Integer, Key> Notes_PersistId_Key = new HashMap<Integer, Key>();
	private Map<Integer, Key> NotesMaster_PersistId_Key = new HashMap<Integer, Key>();
	/**
	 * Notes list identifier to notes key; slides look up their SlideAtom notes reference here, and
	 * a miss gives the slide a null notes key.
	 */
	private Map<Integer, Key> Notes_NotesIdRef_Key = new HashMap<Integer, Key>();
	/**
	 * One map instance handed to PictureConvertor first and then to every sheet convertor, so all
	 * of them use the same map.
	 */
	private Map<Integer, Key> Blip_Index_Key = new HashMap<Integer, Key>();
	/**
	 * Master key to the first layout converted for that master; later layouts of the same master
	 * do not replace it.
	 */
	private Map<Key, Key> SlideMaster_SlideLayout_Key = new HashMap<Key, Key>();
	/**
	 * Master list identifier to master key; the layout pass uses it to find the master that a
	 * layout's SlideAtom points to.
	 */
	private Map<Integer, Key> SlideMaster_MasterIdRef_Key = new HashMap<Integer, Key>();
	/**
	 * Keyed by the master-list entry identifier of a layout sheet, which slides match against
	 * their own SlideAtom masterIdRef.
	 */
	private Map<Integer, Key> SlideLayout_MasterIdRef_Key = new HashMap<Integer, Key>();
	/**
	 * Master list identifier to master persist id; used only by the slide fallback to derive a
	 * layout key for a master that has no layout.
	 */
	private Map<Integer, Integer> SlideMaster_MasterIdRef_PersistId = new HashMap<Integer, Integer>();

	@Override
	public void convertContent(PPTContextAccessor contextAccessor,
			ResourceEntityContainer res) throws Exception {

		// The early returns below leave progress at 0; only a full run reaches 10000.
		this.setProgress(0);
		checkCancel();

		if (contextAccessor == null) {
			return;
		}

		if (res == null) {
			return;
		}

		PPTContext pptContext = contextAccessor.getPPTContext();
		if (pptContext == null) {
			return;
		}

		// font
		FontConvertor fontConvertor = new FontConvertor(pptContext);
		// Each embedded font is appended in the map's iteration order; a null or empty map adds
		// nothing.
		Map<String, EmbedFontResource> embedFontMap = fontConvertor.getEmbedFontFromDocument(res);
		if (embedFontMap != null && embedFontMap.size() > 0) {
			Iterator<String> iterFont = embedFontMap.keySet().iterator();
			while (iterFont.hasNext()) {
				String strTypeFace = iterFont.next();
				contextAccessor.appendEmbedTypeface(embedFontMap
						.get(strTypeFace));
			}
		}
		
		this.setProgress(1000);

		// blip;
		PictureConvertor pictureConvertor = new PictureConvertor(pptContext, Blip_Index_Key);
		// The picture convertor receives Blip_Index_Key before any sheet convertor is built with
		// it.
		Map<Key, BlipResource> blipMap = pictureConvertor.getPictureResourceMapFromDocument(res);
		if (blipMap != null && blipMap.size() > 0) {
			Iterator<Key> iterBlip = blipMap.keySet().iterator();
			while (iterBlip.hasNext()) {
				Key blipID = iterBlip.next();
				contextAccessor.appendBlipResource(blipID, blipMap.get(blipID));
			}
		}

		this.setProgress(2000);

		// Font Map;
		Map<Integer, FontProperties> fontMap = fontConvertor.getFontFromDocument(res);

		
		// presentation properties;
		PresentationPropertiesConvertor presentationPropertiesConvertor = new PresentationPropertiesConvertor(fontMap);
		// A null result leaves the context's presentation properties unset and the first slide
		// number at 1.
		PresentationProperties presentationProperties = presentationPropertiesConvertor.convertFromDocument(res);
		if (presentationProperties != null) {
			contextAccessor.setPresentationProperties(presentationProperties);
		}

		int firstSlideNumber = 1;
		if (presentationProperties != null) {
			// Example: a value of 5 makes the first converted slide number 5, because slideNumber
			// starts one below and is incremented before each conversion.
			firstSlideNumber = presentationProperties.getIntProperty(PresentationProperties.FirstSlideNumber, 1);
		}
		
		this.setProgress(3000);
		
		// slideMaster, slideLayout, notes;
		// SlideMaster
		ResourcePath documentPath = new ResourcePath("/", "DocumentContainer");
		// Masters, layouts, notes and slides all depend on the DocumentContainer; without it the
		// method goes straight to the final progress step.
		if (res.contain(documentPath)) {
			PersistResourceEntity documentEntity = (PersistResourceEntity) res
					.get(documentPath);
			if (documentEntity != null) {
				Record record = documentEntity.getResource();
				if (record instanceof DocumentContainer) {
					DocumentContainer document = (DocumentContainer) record;
					SlideListWithTextContainer slwt = document
							.getSlideListWithTextContainer();
					SlideListWithTextContainer mlwt = document
							.getMasterListWithTextContainer();
					SlideListWithTextContainer nlwt = document
							.getNotesListWithTextContainer();
					DocumentAtom da = document.getDocumentAtom();
					// Masters must be finished before the layout pass, which needs
					// SlideMaster_MasterIdRef_Key and each master's layout scope.
					if (mlwt != null) {
						SlideListWithTextContainer.SlideAtomsSet[] masterSets = mlwt.getSlideAtomsSets();
						for (int i = 0; i != masterSets.length; i++) {
							SlidePersistAtom mm = masterSets[i]
									.getSlidePersistAtom();
							int slideMasterPersistId = mm.getPersistIdRef();
							int masterIdRef = mm.getIdentifier();
							// The same master-list entries are tried both as MainMasterContainer
							// and as SlideContainer, and the path that exists decides whether an
							// entry is treated as a master or a layout.
							ResourcePath slideMasterPath = new ResourcePath(
									"/", "MainMasterContainer",
									slideMasterPersistId);
							if (res.contain(slideMasterPath)) {
								Key slideMasterID = getSlideMasterKey(
										slideMasterPersistId, pptContext,
										PPTContext.SLIDE_MASTER_KEY);
								// A master already registered under this key is not converted or
								// appended again.
								if (contextAccessor.getPPTContext()
										.getSlideMaster(slideMasterID) == null) {
									SlideMasterConvertor slideMasterConvertor = new SlideMasterConvertor(
											slideMasterPersistId, pptContext,
											Blip_Index_Key, fontMap, res,
											Utils.SheetType.SlideMaster);
									SlideMaster slideMaster = slideMasterConvertor
											.convertFromDocument();
									contextAccessor.appendSlideMaster(
											slideMasterID, slideMaster);
									// If two masters share an identifier, the first one converted
									// keeps the mapping.
									if (SlideMaster_MasterIdRef_Key.get(Integer
											.valueOf(masterIdRef)) == null) {
										SlideMaster_MasterIdRef_Key.put(
												Integer.valueOf(masterIdRef),
												slideMasterID);
									}

									if (SlideMaster_MasterIdRef_PersistId
											.get(Integer.valueOf(masterIdRef)) == null) {
										SlideMaster_MasterIdRef_PersistId
												.put(Integer.valueOf(masterIdRef),
														Integer.valueOf(slideMasterPersistId));
									}
								}
							}
						}
						this.setProgress(5000);
						// Layout
						for (int j = 0; j != masterSets.length; j++) {
							SlidePersistAtom ml = masterSets[j]
									.getSlidePersistAtom();
							int slideLayoutPersistId = ml.getPersistIdRef();
							int masterIdRef = ml.getIdentifier();
							ResourcePath slideLayoutPath = new ResourcePath(
									"/", "SlideContainer", slideLayoutPersistId);
							if (res.contain(slideLayoutPath)) {
								PersistResourceEntity slideLayoutEntity = (PersistResourceEntity) res
										.get(slideLayoutPath);
								Record slideLayoutRecord = slideLayoutEntity
										.getResource();
								if (slideLayoutRecord instanceof SlideContainer) {
									SlideContainer s = (SlideContainer) slideLayoutRecord;
									// The layout's own SlideAtom links it to a master from the
									// first pass; a layout whose master was never recorded is
									// skipped.
									int slideMasterIdRef = s.getSlideAtom()
											.getMasterIdRef();
									if (SlideMaster_MasterIdRef_Key
											.get(Integer
													.valueOf(slideMasterIdRef)) != null) {
										Key slideMasterID = SlideMaster_MasterIdRef_Key
												.get(Integer
														.valueOf(slideMasterIdRef));
										// The layout key is looked up by the layout's own persist
										// id, so every layout sheet gets its own key even when
										// several point at the same master.
										Key slideLayoutID = getSlideLayoutKey(
												slideLayoutPersistId,
												pptContext,
												contextAccessor
														.getPPTContext()
														.getSlideMaster(
																slideMasterID)
														.getLayoutScope());
										if (contextAccessor.getPPTContext()
												.getSlideLayout(slideLayoutID) == null) {
											SlideLayoutConvertor slideLayoutConvertor = new SlideLayoutConvertor(
													slideLayoutPersistId,
													slideMasterID, pptContext,
													Blip_Index_Key, res,
													Utils.SheetType.SlideLayout);
											SlideLayout slideLayout = slideLayoutConvertor
													.convertFromDocument();
											contextAccessor.appendSlideLayout(
													slideLayoutID, slideLayout);

											// Here masterIdRef is the list entry's identifier, not
											// the SlideAtom value. Example: an entry with
											// identifier 7 makes every slide whose SlideAtom
											// masterIdRef is 7 use this layout.
											if (SlideLayout_MasterIdRef_Key
													.get(Integer
															.valueOf(masterIdRef)) == null) {
												SlideLayout_MasterIdRef_Key
														.put(Integer
																.valueOf(masterIdRef),
																slideLayoutID);
											}
											if (SlideMaster_SlideLayout_Key
													.get(slideMasterID) == null) {
												SlideMaster_SlideLayout_Key
														.put(slideMasterID,
																slideLayoutID);
											}
										}
									}
								}
							}
						}
					}

					this.setProgress(7000);

					// Notes Master
					Key notesMasterID = null;
					// Without a DocumentAtom, notesMasterID stays null, and that also skips every
					// notes page below.
					if (da != null) {
						int notesMasterPersistId = da
								.getNotesMasterPersistIdRef();
						ResourcePath notesMasterPath = new ResourcePath("/",
								"NotesContainer", notesMasterPersistId);
						if (res.contain(notesMasterPath)) {
							PersistResourceEntity notesMasterEntity = (PersistResourceEntity) res
									.get(notesMasterPath);
							Record notesMasterRecord = notesMasterEntity
									.getResource();
							if (notesMasterRecord instanceof NotesContainer) {
								// The notes master key comes from the fixed NOTE_MASTER_KEY scope,
								// while notes keys below come from the notes master's own scope.
								notesMasterID = getNotesMasterKey(
										notesMasterPersistId, pptContext,
										PPTContext.NOTE_MASTER_KEY);
								if (contextAccessor.getPPTContext()
										.getNoteMaster(notesMasterID) == null) {
									NotesMasterConvertor notesMasterConvertor = new NotesMasterConvertor(
											notesMasterPersistId, pptContext,
											Blip_Index_Key, res, Utils.SheetType.NotesMaster);
									NoteMaster notesMaster = notesMasterConvertor
											.convertFromNotes();
									contextAccessor.appendNoteMaster(
											notesMasterID, notesMaster);
								}
							}
						}
					}

					// Notes
					if (nlwt != null && notesMasterID != null) {
						// Notes pages are converted only when a notes master exists, since their
						// key scope and their convertor both need the notes master key.
						SlideListWithTextContainer.SlideAtomsSet[] notesSets = nlwt.getSlideAtomsSets();
						for (int n = 0; n != notesSets.length; n++) {
							SlidePersistAtom nt = notesSets[n]
									.getSlidePersistAtom();
							int notesPersistId = nt.getPersistIdRef();
							int notesIdRef = nt.getIdentifier();
							ResourcePath notesPath = new ResourcePath("/",
									"NotesContainer", notesPersistId);
							if (res.contain(notesPath)) {
								PersistResourceEntity notesEntity = (PersistResourceEntity) res
										.get(notesPath);
								Record notesRecord = notesEntity.getResource();
								if (notesRecord instanceof NotesContainer) {
									Key notesID = getNotesKey(
											notesPersistId,
											pptContext,
											contextAccessor.getPPTContext()
													.getNoteMaster(notesMasterID)
													.getNoteScope());
									if (contextAccessor.getPPTContext()
											.getNote(notesID) == null) {
										NotesConvertor notesConvertor = new NotesConvertor(
												notesPersistId, notesMasterID,
												pptContext, Blip_Index_Key,
												res, Utils.SheetType.Notes);
										Note notes = notesConvertor
												.convertFromNotes();
										contextAccessor.appendNote(notesID,
												notes);
										// A slide finds its notes through this identifier, so
										// notes that were skipped or already registered leave the
										// slide with a null notes key.
										if (Notes_NotesIdRef_Key.get(Integer
												.valueOf(notesIdRef)) == null) {
											Notes_NotesIdRef_Key.put(
													Integer.valueOf(notesIdRef),
													notesID);
										}
									}
								}
							}
						}
					}

					this.setProgress(8000);

					// Slide
					if (slwt != null) {
						SlideListWithTextContainer.SlideAtomsSet[] slideSets = slwt.getSlideAtomsSets();
						// Starts one below the first number and is incremented only when a slide
						// is actually converted, so skipped entries use no number.
						int slideNumber = firstSlideNumber - 1;
						for (int k = 0; k != slideSets.length; k++) {
							SlidePersistAtom sd = slideSets[k]
									.getSlidePersistAtom();
							int slidePersistId = sd.getPersistIdRef();
							ResourcePath slidePath = new ResourcePath("/",
									"SlideContainer", slidePersistId);
							if (res.contain(slidePath)) {
								PersistResourceEntity slideEntity = (PersistResourceEntity) res
										.get(slidePath);
								Record slideRecord = slideEntity.getResource();
								if (slideRecord instanceof SlideContainer) {
									SlideContainer slideContainer = (SlideContainer) slideRecord;
									int masterIdRef = slideContainer
											.getSlideAtom().getMasterIdRef();
									int notesIdRef = slideContainer
											.getSlideAtom().getNotesIdRef();
									// First choice: a real layout recorded under the slide's
									// masterIdRef. Otherwise the else branch handles slides whose
									// masterIdRef matches a master that has no layout.
									if (SlideLayout_MasterIdRef_Key.get(Integer
											.valueOf(masterIdRef)) != null) {
										Key slideLayoutID = SlideLayout_MasterIdRef_Key
												.get(Integer
														.valueOf(masterIdRef));
										Key notesID = Notes_NotesIdRef_Key
												.get(Integer
														.valueOf(notesIdRef));
										slideNumber++;
										SlideConvertor slideConvertor = new SlideConvertor(
												slidePersistId, slideLayoutID,
												notesID, pptContext,
												Blip_Index_Key, res,
												Utils.SheetType.Slide, slideNumber);
										Slide slide = slideConvertor
												.convertFromSlide();
										contextAccessor.appendSlide(slide);
									} else {
										// Fallback needs both the master key and its persist id
										// from the first pass; if either is missing the slide is
										// not converted.
										if (SlideMaster_MasterIdRef_Key.get(Integer.valueOf(masterIdRef)) != null) {
											Key smID = SlideMaster_MasterIdRef_Key.get(Integer.valueOf(masterIdRef));
											if (SlideMaster_MasterIdRef_PersistId.get(Integer.valueOf(masterIdRef)) != null) {
												Key slID = null;
												// Unboxing is safe here only because the enclosing
												// check has already shown the entry is non-null.
												int slideMasterPersistId = SlideMaster_MasterIdRef_PersistId.get(Integer.valueOf(masterIdRef));
												// The key comes from the master's persist id, which
												// no layout sheet shares.
												slID = getSlideLayoutKey(slideMasterPersistId, pptContext, contextAccessor.getPPTContext().getSlideMaster(smID).getLayoutScope());
												// The empty layout is built only once per master;
												// later slides on the same master get the same
												// cached key and find it already registered.
												if (contextAccessor.getPPTContext().getSlideLayout(slID) == null) {
													// no layout for this master yet: add an empty one
													KeyFactory.Scope rootShapeScope = KeyFactory.Scope.get(Shape.class, "03_Slide_Shape");
													// Creates a generator for this shape scope starting
													// at 1 if there is none, and otherwise shares the
													// existing generator with other users of the scope.
													if (pptContext.getIDFactory().getKeyGenerator(rootShapeScope) == null) {
														pptContext.getIDFactory().setKeyGenerator(rootShapeScope, new KeyFactory.KeyGenerator(1L));
													}
													// The root shape key is made from the master persist
													// id in string form.
													Key rootShapeID = pptContext.getIDFactory().getKeyGenerator(rootShapeScope).createNewKey(String.valueOf(slideMasterPersistId));

													RootShape.Builder rootShapeBuilder = new RootShape.Builder(rootShapeID, "EmptyRootShape");
													SlideLayout sl = new SlideLayout(pptContext, (RootShape) rootShapeBuilder.build(pptContext), smID);
													contextAccessor.appendSlideLayout(slID, sl);
												}
												// getSlideLayoutKey returns null when the layout
												// scope has no generator, and this check keeps such
												// slides from being converted.
												if (slID != null) {
													Key notesID = Notes_NotesIdRef_Key.get(Integer.valueOf(notesIdRef));
													slideNumber++;
													SlideConvertor slideConvertor = new SlideConvertor(slidePersistId, slID, notesID, pptContext, Blip_Index_Key, res, Utils.SheetType.Slide, slideNumber);
													Slide slide = slideConvertor.convertFromSlide();
													contextAccessor.appendSlide(slide);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// Reached whether or not a DocumentContainer was found, but not after the early null
		// returns.
		this.setProgress(10000);
	}

	/**
	 * Plain cache lookups; each returns null for a persist id that has no key yet.
	 */
	private Key getSlideMasterKey(int persistId) {
		return SlideMaster_PersistId_Key.get(Integer.valueOf(persistId));
	}

	private Key getSlideLayoutKey(int persistId) {
		return SlideLayout_PersistId_Key.get(Integer.valueOf(persistId));
	}

	private Key getNotesMasterKey(int persistId) {
		return NotesMaster_PersistId_Key.get(Integer.valueOf(persistId));
	}

	private Key getNotesKey(int persistId) {
		return Notes_PersistId_Key.get(Integer.valueOf(persistId));
	}

	/**
	 * Allocates a key with applyNewKey only on a cache miss and only if the scope has a generator.
	 * Otherwise it records nothing and returns null, so a repeated id always gets the same key.
	 */
	public Key getNotesKey(int persistId, PPTContext pptContext,
			KeyFactory.Scope notesScope) {
		if (getNotesKey(persistId) == null) {
			if (pptContext.getIDFactory().getKeyGenerator(notesScope) != null) {
				Key notesID = pptContext.getIDFactory().getKeyGenerator(notesScope).applyNewKey();
				appendNotesKey(persistId, notesID);
			}
		}
		return getNotesKey(persistId);
	}

	/**
	 * Same lazy allocation, for the notes master map.
	 */
	public Key getNotesMasterKey(int persistId, PPTContext pptContext,
			KeyFactory.Scope notesMasterScope) {
		if (getNotesMasterKey(persistId) == null) {
			if (pptContext.getIDFactory().getKeyGenerator(notesMasterScope) != null) {
				Key notesMasterID = pptContext.getIDFactory().getKeyGenerator(notesMasterScope).applyNewKey();
				appendNotesMasterKey(persistId, notesMasterID);
			}
		}
		return getNotesMasterKey(persistId);
	}

	/**
	 * Same lazy allocation, for the slide master map.
	 */
	public Key getSlideMasterKey(int persistId, PPTContext pptContext,
			KeyFactory.Scope slideMasterScope) {
		if (getSlideMasterKey(persistId) == null) {
			if (pptContext.getIDFactory().getKeyGenerator(slideMasterScope) != null) {
				Key masterID = pptContext.getIDFactory().getKeyGenerator(slideMasterScope).applyNewKey();
				appendSlideMasterKey(persistId, masterID);
			}
		}
		return getSlideMasterKey(persistId);
	}

	/**
	 * Same lazy allocation for layouts; callers pass either a layout persist id or a master persist
	 * id as the key.
	 */
	public Key getSlideLayoutKey(int persistId, PPTContext pptContext,
			KeyFactory.Scope slideLayoutScope) {
		if (getSlideLayoutKey(persistId) == null) {
			if (pptContext.getIDFactory().getKeyGenerator(slideLayoutScope) != null) {
				Key layoutID = pptContext.getIDFactory().getKeyGenerator(slideLayoutScope).applyNewKey();
				appendSlideLayoutKey(persistId, layoutID);
			}
		}
		return getSlideLayoutKey(persistId);
	}

	/**
	 * Throws IllegalArgumentException if the persist id already has a key; the lazy getters call
	 * it only after a miss, so only outside callers can trigger this.
	 */
	public void appendNotesKey(int persistId, Key ID) {
		if (Notes_PersistId_Key.get(Integer.valueOf(persistId)) == null) {
			Notes_PersistId_Key.put(Integer.valueOf(persistId), ID);
		} else {
			throw new IllegalArgumentException("Notes persistId : Key ["
					+ persistId + " : " + ID.getValue() + "]"
					+ " already exists!");
		}
	}

	/**
	 * Same duplicate rule, for the notes master map.
	 */
	public void appendNotesMasterKey(int persistId, Key ID) {
		if (NotesMaster_PersistId_Key.get(Integer.valueOf(persistId)) == null) {
			NotesMaster_PersistId_Key.put(Integer.valueOf(persistId), ID);
		} else {
			throw new IllegalArgumentException("NotesMaster persistId : Key ["
					+ persistId + " : " + ID.getValue() + "]"
					+ " already exists!");
		}
	}

	/**
	 * Same duplicate rule, for the slide master map.
	 */
	public void appendSlideMasterKey(int persistId, Key ID) {
		if (SlideMaster_PersistId_Key.get(Integer.valueOf(persistId)) == null) {
			SlideMaster_PersistId_Key.put(Integer.valueOf(persistId), ID);
		} else {
			throw new IllegalArgumentException(
					"SlideMaster persistId : Key [" + persistId + " : "
							+ ID.getValue() + "]" + " already exists!");
		}
	}

	/**
	 * Same duplicate rule; since masters and layouts share this map, a master persist id equal to
	 * a layout persist id would collide here.
	 */
	public void appendSlideLayoutKey(int persistId, Key ID) {
		if (SlideLayout_PersistId_Key.get(Integer.valueOf(persistId)) == null) {
			SlideLayout_PersistId_Key.put(Integer.valueOf(persistId), ID);
		} else {
			throw new IllegalArgumentException(
					"SlideLayout persistId : Key [" + persistId + " : "
							+ ID.getValue() + "]" + " already exists!");
		}
	}
	
	/**
	 * Forwards the value unchanged to the listener provided by the base convertor; values run from
	 * 0 to 10000.
	 */
	private void setProgress(int newProgress){
		getConvertStatusListener().onConvertProgressChanged(newProgress);
	}
}

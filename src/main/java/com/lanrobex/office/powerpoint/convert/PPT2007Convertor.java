/*
 * Converts an unpacked PPTX package, held in a resource container keyed by ResourcePath, into the
 * slide model of a PPTContext. convertContent first reads the package root relationships to find
 * the presentation part. It then reads the presentation relationships to find the view-properties,
 * presentation-properties and table-style parts, registers every image in the container as a blip,
 * and walks the slide id list, converting each slide. Converting a slide first converts its layout
 * and notes. A layout pulls in its slide master, a note pulls in its notes master, and each master
 * pulls in its theme. The path-keyed maps are shared across this walk, so each layout, master,
 * note and notes master is converted once and later slides reuse its key.
 */
package com.lanrobex.office.powerpoint.convert;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.PPTContextAccessor;
import com.lanrobex.office.powerpoint.convert.pptx.NoteConvertor;
import com.lanrobex.office.powerpoint.convert.pptx.NoteMasterConvertor;
import com.lanrobex.office.powerpoint.convert.pptx.PresentationPropertiesConvertor;
import com.lanrobex.office.powerpoint.convert.pptx.SlideConvertor;
import com.lanrobex.office.powerpoint.convert.pptx.SlideLayoutConvertor;
import com.lanrobex.office.powerpoint.convert.pptx.SlideMasterConvertor;
import com.lanrobex.office.powerpoint.convert.pptx.TableStylesConvertor;
import com.lanrobex.office.powerpoint.convert.pptx.ThemeConvertor;
import com.lanrobex.office.powerpoint.extract.ImageResourceEntity;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.extract.XMLResourceEntity;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_Presentation;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_SlideIdList;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_SlideIdListEntry;
import com.lanrobex.office.powerpoint.extractor.pptx.rel.CT_Relationship;
import com.lanrobex.office.powerpoint.extractor.pptx.rel.CT_Relationships;
import com.lanrobex.office.powerpoint.model.objects.BlipResource;
import com.lanrobex.office.powerpoint.model.objects.Note;
import com.lanrobex.office.powerpoint.model.objects.NoteMaster;
import com.lanrobex.office.powerpoint.model.objects.Slide;
import com.lanrobex.office.powerpoint.model.objects.SlideLayout;
import com.lanrobex.office.powerpoint.model.objects.SlideMaster;
import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.properties.TableStyleProperties;
import com.lanrobex.office.powerpoint.util.FileUtil;
import com.lanrobex.office.powerpoint.util.Key;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PPT2007Convertor extends DocumentConvertor {

	/**
	 * Maps each slide master part path to its key. The entry is written before the master body is
	 * converted, so any later reference returns early.
	 */
	private Map<ResourcePath, Key> mastersMap = new HashMap<ResourcePath, Key>();
	/**
	 * Maps each layout path to its key. The entry is written only after the layout is fully
	 * converted and its master's layout scope has produced the key.
	 */
	private Map<ResourcePath, Key> layoutsMap = new HashMap<ResourcePath, Key>();
	/**
	 * Maps each notes part path to its key. The entry is written only when the notes master
	 * resolves, so a note that bailed out has no entry and is attempted again if referenced again.
	 */
	private Map<ResourcePath, Key> notesMap = new HashMap<ResourcePath, Key>();
	/**
	 * Maps each notes master path to its key. Like mastersMap, it is filled before conversion
	 * starts.
	 */
	private Map<ResourcePath, Key> noteMasterMap = new HashMap<ResourcePath, Key>();
	/**
	 * Maps every image part path to its blip key. It is filled by appendImages before any slide is
	 * converted and handed to every part convertor so picture relationships can be resolved to
	 * blips.
	 */
	public HashMap<ResourcePath, Key> imageMap = new HashMap<ResourcePath, Key>();
	/**
	 * Set from the presentation relationships in convertContent. It stays null when there is no
	 * tableStyles relationship, in which case convertTableStyles does nothing.
	 */
	private ResourcePath tableStylesPath = null;
	/**
	 * Guards convertTableStyles so it runs at most once, on the first slide master converted.
	 */
	private boolean tableStyleConverted = false;

	@Override
	public void convertContent(PPTContextAccessor contextAccessor, ResourceEntityContainer res) throws Exception {

		// Progress runs from 0 to 10000: 1000 after parsing the presentation, 3000 after scanning
		// its relationships, 4000 after properties and images, and the remaining 6000 is shared
		// evenly across the slides.
		setProgress(0);
		// 表示关系rels的路径
		ResourcePath rels_path = new ResourcePath("/_rels/", ".rels");
		// The root relationships part at /_rels/.rels; the cast expects it to be present and
		// parsed as XML.
		XMLResourceEntity rels_entity = (XMLResourceEntity) res.get(rels_path);
		CT_Relationships ct_rels = (CT_Relationships) rels_entity.getResource();
		// 根据rels中对presentation的表示获取presentationPath
		String presentationPath = getPresnetationPath(ct_rels);
		// 表示presentation的路径
		ResourcePath presentation_path = new ResourcePath("/", presentationPath);
		// 表示PresentationPropertiesPath的路径
		ResourcePath presentationPropertiespath = null;
		// 表示ViewPropertiesPath的路径
		ResourcePath viewPropertiesPath = null;
		XMLResourceEntity presentationEntity = (XMLResourceEntity) res.get(presentation_path);
		CT_Presentation presentation = (CT_Presentation) presentationEntity.getResource();
		// When the presentation has no slide id list, nothing is converted (no properties, images,
		// table styles or slides) and progress jumps from 1000 to 10000.
		CT_SlideIdList sldIdLst = presentation.sldIdLst;
		setProgress(1000);
		// 开始convert
		if (sldIdLst != null) {
			List<CT_SlideIdListEntry> sldId = sldIdLst.sldId;
			// 表示presentation关系文件的rels的路径
			ResourcePath preRels_path = new ResourcePath(presentationPath, "_rels/presentation.xml.rels");
			// The relationships part name is fixed as presentation.xml.rels, whatever file name
			// the root relationships gave the presentation part.
			XMLResourceEntity preRelsEntity = (XMLResourceEntity) res.get(preRels_path);
			CT_Relationships preRelationships = (CT_Relationships) preRelsEntity.getResource();

			// Every relationship is scanned without a break, so if a type occurs more than once,
			// the last target wins. Targets are resolved against the presentation part's path.
			for (CT_Relationship rel : preRelationships.Relationship) {
				if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/viewProps".equals(rel.Type)) {
					viewPropertiesPath = new ResourcePath(presentation_path.getAbsolutePath(), rel.Target);
				}
				if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/presProps".equals(rel.Type)) {
					presentationPropertiespath = new ResourcePath(presentation_path.getAbsolutePath(), rel.Target);
				}
				if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles".equals(rel.Type)) {
					tableStylesPath = new ResourcePath(presentation_path.getAbsolutePath(), rel.Target);
				}

			}

			setProgress(3000);

			// Either properties path may still be null here when its relationship is absent; both
			// are passed through as they are.
			convertPresentationProperties(res, presentation_path, presentationPropertiespath, viewPropertiesPath,
					contextAccessor);
			// Images must be registered before the slide loop so that imageMap is complete when
			// each slide, layout, master and theme convertor receives it.
			appendImages(contextAccessor, res);
			setProgress(4000);
			int count = sldId.size();
			int i = 0;
			for (CT_SlideIdListEntry entry : sldId) {
				// id is the numeric slide id; id2 is the relationship id used to find the slide
				// part.
				int id = (int) entry.id;
				String rId = entry.id2;
				// A 1-based position found by searching the list again for the same relationship
				// id, so a duplicated rId gives every duplicate the first match's number.
				int slideNum = getSlideNumBySlideId(rId, sldId);
				// 根据rId从preRelsEntity中找到对应的target,即slide的路径
				String target = getTargetById(preRelsEntity, rId);
				ResourcePath slidePath = new ResourcePath(presentation_path.getAbsolutePath(), target);

				convertSlide(res, slidePath, contextAccessor, id, slideNum);
				i++;
				// For example, with count 4, after the second slide i is 2 and progress is
				// 10000*(0.4+2*0.15)=7000; after the last slide it reaches 10000. An empty list
				// never enters the loop, so count is never divided into.
				setProgress((int) (10000 * (0.4 + i * (0.6 / count))));
			}
		}
		setProgress(10000);
	}

	/**
	 * Every image entity in the container gets a fresh blip key, whether or not any slide refers
	 * to it. The key and resource are appended to the context and the key is remembered in
	 * imageMap by path.
	 */
	public void appendImages(PPTContextAccessor contextAccessor, ResourceEntityContainer res) {
		Set<ResourcePath> set = res.getAllResourcePath();
		for (ResourcePath path : set) {
			if (res.get(path) instanceof ImageResourceEntity) {
				ImageResourceEntity entity = (ImageResourceEntity) res.get(path);
				File file = entity.getTempFile();
				BlipResource blipResource = new BlipResource(contextAccessor.getPPTContext(), file,
						FileUtil.getExtension(file));
				Key blipRef = contextAccessor.getPPTContext().getIDFactory().getKeyGenerator(PPTContext.BLIP_KEY)
						.applyNewKey();
				imageMap.put(path, blipRef);
				contextAccessor.appendBlipResource(blipRef, blipResource);
			}
		}

	}

	/**
	 * Returns the target of the first officeDocument relationship, or null when there is none.
	 */
	public String getPresnetationPath(CT_Relationships rels) {
		String presentationPath = null;
		for (CT_Relationship rel : rels.Relationship) {
			if (rel.Type.equals("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument")) {
				presentationPath = rel.Target;
				break;
			}
		}
		return presentationPath;

	}

	/**
	 * Does nothing for a null path; otherwise appends each parsed table style to the context in
	 * list order.
	 */
	public void convertTableStyles(ResourceEntityContainer res, ResourcePath tableStylesPath,
			PPTContextAccessor contextAccessor) {
		if (tableStylesPath != null) {
			TableStylesConvertor convertor = new TableStylesConvertor();
			convertor.convert(res, tableStylesPath);
			List<TableStyleProperties> propLst = convertor.getTableStyleList();
			for (TableStyleProperties prop : propLst) {
				contextAccessor.appendTableStyle(prop);
			}
		}
	}

	/**
	 * The slide's layout and notes are converted before the slide itself so their keys exist to be
	 * passed to the Slide constructor.
	 */
	public void convertSlide(ResourceEntityContainer res, ResourcePath slidePath, PPTContextAccessor contextAccessor,
			int slideId, int slideNum) {
		checkCancel();
		Key layoutKey = null;
		Key noteKey = null;
		// The slide's relationships part sits in a _rels folder beside it: for a slide file
		// slide1.xml it is _rels/slide1.xml.rels.
		ResourcePath slideRels_path = new ResourcePath(slidePath.getAbsolutePath(), "_rels/" + slidePath.getFileName()
				+ ".rels");
		XMLResourceEntity slideRels = (XMLResourceEntity) res.get(slideRels_path);
		CT_Relationships ct_rels = (CT_Relationships) slideRels.getResource();

		// There is no break here, so with several layout or notes relationships the last one wins.
		// layoutKey stays null when no layout relationship exists.
		for (CT_Relationship rel : ct_rels.Relationship) {
			if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout".equals(rel.Type)) {
				ResourcePath slideLayoutPath = new ResourcePath(slidePath.getAbsolutePath(), rel.Target);
				convertSlideLayout(res, slideLayoutPath, contextAccessor);
				layoutKey = layoutsMap.get(slideLayoutPath);
			}
			if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesSlide".equals(rel.Type)) {
				ResourcePath notePath = new ResourcePath(slidePath.getAbsolutePath(), rel.Target);
				convertNote(res, notePath, contextAccessor);
				// Stays null when convertNote bailed out because of missing notes relationships or
				// a missing notes master.
				noteKey = notesMap.get(notePath);
			}
		}

		// 根据slide目录convert,slide的路径即slidePath
		SlideConvertor slideConvertor = new SlideConvertor(slideId, slideNum, contextAccessor.getPPTContext(),
				Slide.class, slidePath.getFileName(), slidePath, slideRels, imageMap, res);
		slideConvertor.convert(res, slidePath);
		Slide slide = null;
		// An unnamed slide uses the constructor without a name; the flags and background below are
		// applied the same way in both cases.
		if (slideConvertor.getSlideName() == null) {
			slide = new Slide(contextAccessor.getPPTContext(), slideConvertor.rootShape, layoutKey, noteKey);
		} else {
			slide = new Slide(slideConvertor.getSlideName(), contextAccessor.getPPTContext(), slideConvertor.rootShape, layoutKey,
					noteKey);
		}
		slide.setShowMasterPlaceholderAnimations(slideConvertor
				.isShowMasterPlaceholderAnimations());
		slide.setShowMasterShapes((slideConvertor.isShowMasterShapes()));
		slide.setShowSlide(slideConvertor.isShowSlide());
		// The background is set only when the convertor produced one; otherwise the Slide keeps
		// whatever its constructor gave it.
		if(slideConvertor.background != null){
			slide.setBackground(slideConvertor.background);
		}
		// The color override is written into the map the Slide already owns, so it must come after
		// construction.
		slideConvertor.setColorOverMap(res, slidePath, slide.getColorSchemeOverrideMap());
		// 将slide绑定到context上
		contextAccessor.appendSlide(slide);
	}

	/**
	 * Idempotent by notesMap. It returns without registering anything when the notes relationships
	 * part is missing, when there is no notesMaster relationship, or when that master got no key.
	 */
	public void convertNote(ResourceEntityContainer res, ResourcePath notePath, PPTContextAccessor contextAccessor) {
		checkCancel();
		if (notesMap.containsKey(notePath)) {
			return;
		} else {
			ResourcePath notesRels_path = new ResourcePath(notePath.getAbsolutePath(), "_rels/" + notePath.getFileName()
					+ ".rels");
			Key notesMasterKey = null;
			XMLResourceEntity notesRels = (XMLResourceEntity) res.get(notesRels_path);
			if(notesRels == null){
				return;
			}
			CT_Relationships ct_rels = (CT_Relationships) notesRels.getResource();
			for (CT_Relationship rel : ct_rels.Relationship) {
				if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesMaster".equals(rel.Type)) {
					ResourcePath notesMasterPath = new ResourcePath(notePath.getAbsolutePath(), rel.Target);
					convertNoteMaster(res, notesMasterPath, contextAccessor);
					notesMasterKey = noteMasterMap.get(notesMasterPath);
					break;
				}
			}
			if(notesMasterKey == null){
				return;
			}

			NoteConvertor noteConvertor = new NoteConvertor(contextAccessor.getPPTContext(), Note.class,
					notePath.getFileName(), notePath, notesRels, imageMap, res);
			noteConvertor.convert(res, notePath);
			Note note = null;
			if (noteConvertor.getName() == null) {
				note = new Note(contextAccessor.getPPTContext(), noteConvertor.rootShape, notesMasterKey);
			} else {
				note = new Note(noteConvertor.getName(), contextAccessor.getPPTContext(), noteConvertor.rootShape,
						notesMasterKey);
			}
			note.setShowMasterShapes(noteConvertor.isShowMasterShapes());
			note.setShowMasterPlaceholderAnimations(noteConvertor.isShowMasterPlaceholderAnimations());
			noteConvertor.setColorOverMap(res, notePath, note.getColorSchemeOverrideMap());
			// The note key is drawn from the generator for the notes master's own scope. If the
			// master was never appended to the context, the note is dropped and no key is
			// recorded.
			NoteMaster noteMaster = contextAccessor.getPPTContext().getNoteMaster(notesMasterKey);
			if (noteMaster != null) {
				Key noteKey = contextAccessor.getPPTContext().getIDFactory().getKeyGenerator(noteMaster.getNoteScope())
						.applyNewKey();
				notesMap.put(notePath, noteKey);
				contextAccessor.appendNote(noteKey, note);
			}

		}
	}

	/**
	 * A fresh key is applied before the cache check, so a repeat call still consumes a key from
	 * the generator and then discards it.
	 */
	public void convertNoteMaster(ResourceEntityContainer res, ResourcePath noteMasterPath,
			PPTContextAccessor contextAccessor) {
		checkCancel();
		Key noteMasterKey = contextAccessor.getPPTContext().getIDFactory()
				.getKeyGenerator(PPTContext.NOTE_MASTER_KEY).applyNewKey();
		if (noteMasterMap.containsKey(noteMasterPath)) {
			return;
		} else {
			// Recorded before conversion, so if the relationships part is missing the path still
			// maps to a key with no NoteMaster appended, and notes using it are then dropped in
			// convertNote.
			noteMasterMap.put(noteMasterPath, noteMasterKey);
			ResourcePath noteMasterRels_Path = new ResourcePath(noteMasterPath.getAbsolutePath(), "_rels/"
					+ noteMasterPath.getFileName() + ".rels");
			XMLResourceEntity noteMasterRels = (XMLResourceEntity) res.get(noteMasterRels_Path);
			if(noteMasterRels == null){
				return;
			}
			CT_Relationships ct_rels = (CT_Relationships) noteMasterRels.getResource();
			ResourcePath themePath = null;
			for (CT_Relationship rel : ct_rels.Relationship) {
				if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme".equals(rel.Type)) {
					themePath = new ResourcePath(noteMasterPath.getAbsolutePath(), rel.Target);
					break;
				}
			}

			// convertTheme keeps no map, so each master converts its theme part again even when it
			// is shared.
			Theme theme = convertTheme(res, themePath, contextAccessor);

			NoteMasterConvertor noteMasterConvertor = new NoteMasterConvertor(contextAccessor.getPPTContext(),
					noteMasterPath, noteMasterRels, imageMap, NoteMaster.class, noteMasterPath.getFileName());
			noteMasterConvertor.convert(res, noteMasterPath);
			NoteMaster noteMaster = null;
			if (noteMasterConvertor.getName() == null) {
				noteMaster = new NoteMaster(contextAccessor.getPPTContext(), theme, noteMasterConvertor.rootShape);
			} else {
				noteMaster = new NoteMaster(noteMasterConvertor.getName(), contextAccessor.getPPTContext(), theme,
						noteMasterConvertor.rootShape);
			}
			noteMasterConvertor.setColorOverMap(res, noteMasterPath, noteMaster.getColorSchemeOverrideMap());
			noteMaster.setNotesStyle(noteMasterConvertor.getNoteStyle());
			contextAccessor.appendNoteMaster(noteMasterKey, noteMaster);

		}

	}

	// 转换theme
	public Theme convertTheme(ResourceEntityContainer res, ResourcePath themePath, PPTContextAccessor contextAccessor) {
		checkCancel();
		ThemeConvertor themeConvertor = null;
		ResourcePath themeRels_Path = new ResourcePath(themePath.getAbsolutePath(), "_rels/" + themePath.getFileName()
				+ ".rels");
		if (res.contain(themeRels_Path)) {
			themeConvertor = new ThemeConvertor(contextAccessor.getPPTContext(),
					(XMLResourceEntity) res.get(themeRels_Path), themePath, imageMap);
		} else {
			themeConvertor = new ThemeConvertor(contextAccessor.getPPTContext());
		}
		return themeConvertor.convert(res, themePath);
	}

	// 转换presentationProperties
	public void convertPresentationProperties(ResourceEntityContainer entities, ResourcePath presentationPath,
			ResourcePath presentationPropertiesPath, ResourcePath viewPropertiesPath,
			PPTContextAccessor contextAccessor) {
		PresentationPropertiesConvertor convertor = new PresentationPropertiesConvertor();
		convertor.convert(entities, presentationPath, presentationPropertiesPath, viewPropertiesPath);
		// The converted properties replace whatever the context held, once per document.
		contextAccessor.setPresentationProperties(convertor.getPresentationProperties());
	}

	// 转换slideLayout
	public void convertSlideLayout(ResourceEntityContainer res, ResourcePath slideLayoutPath,
			PPTContextAccessor contextAccessor) {
		checkCancel();
		if (layoutsMap.containsKey(slideLayoutPath)) {
			return;
		} else {
			Key masterKey = null;
			ResourcePath slideLayoutRels_Path = new ResourcePath(slideLayoutPath.getAbsolutePath(), "_rels/"
					+ slideLayoutPath.getFileName() + ".rels");
			XMLResourceEntity slideLayoutRels = (XMLResourceEntity) res.get(slideLayoutRels_Path);
			CT_Relationships ct_rels = (CT_Relationships) slideLayoutRels.getResource();

			for (CT_Relationship rel : ct_rels.Relationship) {
				if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster".equals(rel.Type)) {
					ResourcePath slideMasterPath = new ResourcePath(slideLayoutPath.getAbsolutePath(), rel.Target);
					convertSlideMaster(res, slideMasterPath, contextAccessor);
					// Only the first slideMaster relationship is used; masterKey stays null when
					// there is none.
					masterKey = mastersMap.get(slideMasterPath);
					break;
				}
			}
			SlideLayoutConvertor slideLayoutConvertor = new SlideLayoutConvertor(contextAccessor.getPPTContext(),
					SlideLayout.class, slideLayoutPath.getFileName(), slideLayoutPath, slideLayoutRels, imageMap);
			slideLayoutConvertor.convert(res, slideLayoutPath);
			SlideLayout slideLayout = new SlideLayout(contextAccessor.getPPTContext(), slideLayoutConvertor.rootShape,
					masterKey);
			slideLayout.setShowMasterPlaceholderAnimations(slideLayoutConvertor.isShowMasterPlaceholderAnimations());
			slideLayout.setShowMasterShapes(slideLayoutConvertor.isShowMasterShapes());
			// Matching name and type are copied only when present; the background is copied even
			// when null.
			if (slideLayoutConvertor.getMatchingName() != null) {
				slideLayout.setMatchingName(slideLayoutConvertor.getMatchingName());
			}
			if (slideLayoutConvertor.getType() != null) {
				slideLayout.setType(slideLayoutConvertor.getType());
			}
			slideLayout.setPreserve(slideLayoutConvertor.isPreserve());
			slideLayout.setBackground(slideLayoutConvertor.background);
			slideLayout.setUserDrawn(slideLayoutConvertor.isUserDrawn());
			slideLayoutConvertor.setColorOverMap(res, slideLayoutPath, slideLayout.getColorSchemeOverrideMap());
			// 将生成的slidelayout绑定到context

			SlideMaster slideMaster = contextAccessor.getPPTContext().getSlideMaster(masterKey);
			// Keys are unique within the owning master's layout scope. The cache entry is written
			// only after the layout is appended-ready, so a failure above leaves no entry behind.
			Key layoutKey = contextAccessor.getPPTContext().getIDFactory()
					.getKeyGenerator(slideMaster.getLayoutScope()).applyNewKey();
			layoutsMap.put(slideLayoutPath, layoutKey);

			contextAccessor.appendSlideLayout(layoutKey, slideLayout);
		}

	}

	// 转换slideMaster
	public void convertSlideMaster(ResourceEntityContainer res, ResourcePath slideMasterPath,
			PPTContextAccessor contextAccessor) {
		checkCancel();
		// As in convertNoteMaster, the key is applied before the cache check and is discarded on a
		// repeat call.
		Key masterKey = contextAccessor.getPPTContext().getIDFactory().getKeyGenerator(PPTContext.SLIDE_MASTER_KEY)
				.applyNewKey();
		if (mastersMap.containsKey(slideMasterPath)) {
			return;
		} else {
			mastersMap.put(slideMasterPath, masterKey);
			ResourcePath slideMasterRels_Path = new ResourcePath(slideMasterPath.getAbsolutePath(), "_rels/"
					+ slideMasterPath.getFileName() + ".rels");
			XMLResourceEntity slideMasterRels = (XMLResourceEntity) res.get(slideMasterRels_Path);
			CT_Relationships ct_rels = (CT_Relationships) slideMasterRels.getResource();
			ResourcePath themePath = null;
			for (CT_Relationship rel : ct_rels.Relationship) {
				if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme".equals(rel.Type)) {
					themePath = new ResourcePath(slideMasterPath.getAbsolutePath(), rel.Target);
					break;
				}
			}
			Theme theme = convertTheme(res, themePath, contextAccessor);
			SlideMasterConvertor slideMasterConvertor = new SlideMasterConvertor(contextAccessor.getPPTContext(),
					slideMasterPath, slideMasterRels, imageMap, SlideMaster.class, slideMasterPath.getFileName());
			slideMasterConvertor.convert(res, slideMasterPath);
			SlideMaster slideMaster = new SlideMaster(contextAccessor.getPPTContext(), theme,
					slideMasterConvertor.rootShape);
			slideMaster.setPreserve(slideMasterConvertor.isPreserve());
			slideMaster.setBackground(slideMasterConvertor.background);
			slideMaster.setTitleStyle(slideMasterConvertor.getTitleStyle());
			slideMaster.setBodyStyle(slideMasterConvertor.getBodyStyle());
			slideMaster.setOtherStyle(slideMasterConvertor.getOtherStyle());
			// 生成colorSchemeOverride
			slideMasterConvertor.setColorOverMap(res, slideMasterPath, slideMaster.getColorSchemeOverrideMap());

			// The master is appended before table styles are converted, and before any of its
			// layouts are built.
			contextAccessor.appendSlideMaster(masterKey, slideMaster);
			// 表格样式只在第一个slideMaster转换时转换一次
			if (!tableStyleConverted) {
				convertTableStyles(res, tableStylesPath, contextAccessor);
				tableStyleConverted = true;
			}
		}

	}

	// 根据id获取该slideId在这个list中的位置
	public int getSlideNumBySlideId(String id, List<CT_SlideIdListEntry> sldId) {
		int num = 1;
		for (CT_SlideIdListEntry entry : sldId) {
			if (id.equals(entry.id2)) {
				break;
			} else {
				num++;
			}
		}
		return num;
	}

	// 根据id获取target
	public static String getTargetById(XMLResourceEntity preRelsEntity, String id) {
		String target = null;
		CT_Relationships relationships = (CT_Relationships) preRelsEntity.getResource();
		for (CT_Relationship relationship : relationships.Relationship) {
			if (id.equals(relationship.Id)) {
				target = relationship.Target;
				break;
			}
		}
		return target;
	}

	/**
	 * Forwards the 0 to 10000 value to the status listener supplied by the base class.
	 */
	private void setProgress(int newProgress) {
		getConvertStatusListener().onConvertProgressChanged(newProgress);
	}
}

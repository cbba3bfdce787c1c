/*
 * Reads an OOXML presentation package from an EntityManager and writes its model through
 * PPTSyncWriter. Starting from the root relationships, it finds the main presentation part and the
 * props and table-style parts. It then converts presentation-level settings and stores every file
 * entity as an ImageFile before walking the slide id list. Each slide loads its layout through
 * loadSlide, which in turn loads that layout's master, theme and, once only, the table styles
 * through loadSlideMaster. Part-name-to-key maps make sure each layout and master is converted
 * once, and they give slides and layouts the keys of their parents. A master must be stored before
 * its layouts, because the layout key generator is read from the master record.
 */
package com.lanrobex.office.powerpoint.loader;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.PPTSyncWriter;
import com.lanrobex.office.powerpoint.extractor.EntityManager;
import com.lanrobex.office.powerpoint.extractor.FileEntity;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.RelationshipPart;
import com.lanrobex.office.powerpoint.format.ooxml.drawing.ThemeColorScheme;
import com.lanrobex.office.powerpoint.animation.Presentation;
import com.lanrobex.office.powerpoint.animation.Slide;
import com.lanrobex.office.powerpoint.format.ooxml.presentation.SlideId;
import com.lanrobex.office.powerpoint.format.ooxml.presentation.SlideIdList;
import com.lanrobex.office.powerpoint.animation.SlideLayout;
import com.lanrobex.office.powerpoint.animation.SlideMaster;
import com.lanrobex.office.powerpoint.format.ooxml.relationship.Relationship;
import com.lanrobex.office.powerpoint.format.ooxml.relationship.Relationships;
import com.lanrobex.office.powerpoint.convert.AnimationConverter;
import com.lanrobex.office.powerpoint.loader.convert.ColorConverter;
import com.lanrobex.office.powerpoint.convert.ParagraphStyle;
import com.lanrobex.office.powerpoint.convert.RecordListBuilder;
import com.lanrobex.office.powerpoint.loader.convert.ShapeStyle;
import com.lanrobex.office.powerpoint.convert.TextStyle;
import com.lanrobex.office.powerpoint.convert.ThemeConverter;
import com.lanrobex.office.powerpoint.model.StyleCache;
import com.lanrobex.office.powerpoint.fonts.FontResolver;
import com.lanrobex.office.powerpoint.fonts.ImageFile;
import com.lanrobex.office.powerpoint.fonts.StyleItem;
import com.lanrobex.office.powerpoint.fonts.StyleRecord;
import com.lanrobex.office.powerpoint.fonts.ThemeStyle;
import com.lanrobex.office.powerpoint.style.StyleRegistry;
import com.lanrobex.office.powerpoint.util.FileUtils;
import com.lanrobex.office.powerpoint.util.Key;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds a presentation from an OOXML package.
 */
public final class PresentationLoader extends Exporter {
	
	/**
	 * Maps a master part name to the key under which that master's StyleRecord is stored with
	 * putNotes. The entry is added before conversion, so a repeat request for the same part
	 * returns early.
	 */
	private Map<PartName, Key> masterPartRefs = new HashMap<PartName, Key>();
	/**
	 * Maps a layout part name to the key under which its StyleItem is stored with putLayout;
	 * slides read this map to get their layout key.
	 */
	private Map<PartName, Key> slidePartRefs = new HashMap<PartName, Key>();
	/**
	 * Maps a media part name to the key its ImageFile was stored under. The same map instance is
	 * handed to every style and theme converter. buildDocument does not clear this map, the two
	 * maps above, or the fields below.
	 */
	public HashMap<PartName, Key> slideRefsByPart = new HashMap<PartName, Key>();
	
	/**
	 * Set from the presentation relationships in buildDocument before any master is loaded, and
	 * read when the first master loads.
	 */
	private PartName tableStylesPart = null;
	private boolean tableStylesLoaded = false;
	
	public PresentationLoader() {
		super();
	}
	
	/**
	 * When the presentation has no slide id list, only the presentation part is read. Props,
	 * media, table styles and slides are all handled inside that branch.
	 */
	@Override
	public final void buildDocument(PPTSyncWriter output, EntityManager extraction) {
		RelationshipPart root = (RelationshipPart) extraction.getEntity(new PartName("/_rels/", ".rels"));
		Relationships relationships = (Relationships) root.getContent();
		String targetPart = null;
		// The first relationship of the officeDocument type wins, and its target names the
		// presentation part. If none matches, targetPart stays null.
		for (Relationship relationship : (List<Relationship>) relationships.relationships) {
			Relationship r = relationship;
			if (r.type.equals("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument")) {
				targetPart = r.target;
				break;
			}
		}


        Presentation presentation;
		PartName docname = new PartName("/", targetPart);
		RelationshipPart wrapper = (RelationshipPart) extraction.getEntity(docname);
		presentation = (Presentation) wrapper.getContent();


        PartName tgt_viewProps = null;
        PartName tgt_presProps = null;

        SlideIdList list = presentation.sldIdList;
        if (list != null) {
            List<SlideId> slideIds = list.slideIds;

            // The presentation's relationships part is located by using the target part as the
            // path and the fixed name presentation.xml.rels.
            RelationshipPart presentationPart = (RelationshipPart) extraction.getEntity(new PartName(targetPart, "_rels/presentation.xml.rels"));
            Relationships _rels = (Relationships) presentationPart.getContent();

			// There is no break here, so when a type occurs more than once, the last relationship
			// of that type wins. Targets are resolved against the presentation part's path.
			for (Relationship aRels : (List<Relationship>) _rels.relationships) {
				Relationship rel = aRels;
				if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/viewProps".equals(rel.type)) {
					tgt_viewProps = new PartName(docname.getPath(), rel.target);
				}
				if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/presProps".equals(rel.type)) {
					tgt_presProps = new PartName(docname.getPath(), rel.target);
				}
				if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles".equals(rel.type)) {
					tableStylesPart = new PartName(docname.getPath(), rel.target);
				}
			}

            {
                // presentation, presentation properties and view properties
                AnimationConverter conv = new AnimationConverter();
                // Either props part may be null when the presentation relationships do not include
                // it.
                conv.convertAnimation(extraction, docname, tgt_presProps,
                        tgt_viewProps);
                output.setShapeTree(conv.getOutput());
            }

            {
                // Media
                Set<PartName> partRefs = extraction.getPartNames();
                // Every FileEntity in the package becomes an ImageFile with a key from the
                // PPTContext.slideKey generator. These keys are recorded before any slide, layout
                // or master is converted, because those converters are given slideRefsByPart.
                for (PartName partRef : partRefs) {
                    if (extraction.getEntity(partRef) instanceof FileEntity) {
                        File imageFile = ((FileEntity) extraction.getEntity(partRef)).getFile();
                        ImageFile image = new ImageFile(output.getContext(), imageFile, FileUtils.getExtension(imageFile));

                        Key ref = output.getContext().getHandleRegistry().get(PPTContext.slideKey).next();
                        slideRefsByPart.put(partRef, ref);
                        output.putMaster(ref, image);
                    }
                }
            }

			// Slides
			for (SlideId slideId : slideIds) {
				// The slide id is narrowed to int by the cast.
				int activation = (int) slideId.id;
				String ref = slideId.relationshipId;
				// 1-based position of the slide in the slide id list
				int position = 1;
				// Scans the list up to the entry with this relationship id; for the third entry,
				// position ends at 3. If relationship ids repeat, the position of the first one is
				// used.
				Iterator<SlideId> it = slideIds.iterator();
				while (it.hasNext() && !ref.equals((it.next()).relationshipId)) {
					position++;
				}
				// Resolves the relationship id to the slide part's target; the result is null if
				// the presentation relationships lack that id.
				String slidePartLocation = findRelationshipTarget(presentationPart, ref);

				PartName _name = new PartName(docname.getPath(), slidePartLocation);

				PresentationLoader inner = this;
				// reset is called before each slide, and again at the start of each layout and
				// master load.
				inner.reset();
				Key master = null;

                Relationships rels;
				RelationshipPart relationshipPart  = (RelationshipPart) extraction.getEntity(new PartName(_name.getPath(), "_rels/" + _name.getName() + ".rels"));
				rels = (Relationships) relationshipPart.getContent();
				// Only the first slideLayout relationship is followed, and loading it also loads
				// its master. master stays null if the slide has no such relationship.
				for (Relationship rel : (List<Relationship>) rels.relationships) {
					if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout".equals(rel.type)) {
						PartName _master = new PartName(_name.getPath(), rel.target);
						inner.loadSlide(extraction, _master, output);
						master = (Key) inner.slidePartRefs.get(_master);
						break;
					}
				}

				TextStyle style = new TextStyle(activation, position, output.getContext(), ThemeStyle.class, _name.getName(), _name, relationshipPart, inner.slideRefsByPart);
				style.applyFrom(extraction, _name);

                // The ThemeStyle gets the key computed by TextStyle and the layout key, and the
                // three flags are copied from TextStyle in this order.
                ThemeStyle obj = new ThemeStyle(output.getContext(), style.styleKey, master, null);
				obj.setHidden(style.isBold());
				obj.setEnabled(style.isItalic());
				obj.setFlagged(style.isUnderline());
				if(style.styleLookup != null)
					obj.setStyleLookup(style.styleLookup);

                StyleCache cache = obj.getCache();
                // The color map override is applied only when the slide part itself is present in
                // the package.
                if (extraction.containsPartName(_name)) {
                    RelationshipPart wrapper_slide = (RelationshipPart) extraction.getEntity(_name);
                    Slide slide_content = (Slide) wrapper_slide.getContent();
                    if (slide_content.colorMapOverride != null) {
                        TextStyle.applyColorMapOverride(cache, slide_content.colorMapOverride);
                    }
                }

                output.addSlide(obj);
			}
		}
	}
	
	/**
	 * Does nothing when the presentation has no tableStyles relationship. Otherwise each
	 * StyleRegistry built from that part is stored with putObjectByUuid, in list order.
	 */
	private static void loadTableStyles(EntityManager extraction, PartName tableStylesPart, PPTSyncWriter output) {
		if (tableStylesPart != null) {
			// Table Styles
			RecordListBuilder styleBuilder = new RecordListBuilder();
			styleBuilder.applyFrom(extraction, tableStylesPart);
			List<StyleRegistry> styles = styleBuilder.getRecords();
			for (StyleRegistry styleRegistry : styles) {
				output.putObjectByUuid(styleRegistry);
			}
		}
	}
	
	/**
	 * Converts one layout part into a StyleItem and stores it. A repeat call for the same part
	 * returns at the check below, so a layout shared by several slides is converted once.
	 */
	private  void loadSlide(EntityManager extraction, PartName slidePartTarget, PPTSyncWriter output) {
		PresentationLoader inner = this;
		inner.reset();

		if(slidePartRefs.containsKey(slidePartTarget)) {
			return;
		}

		Key theme = null;


		Relationships rels;
		RelationshipPart relationshipPart = (RelationshipPart) extraction.getEntity(new PartName(slidePartTarget.getPath(), "_rels/" + slidePartTarget.getName() + ".rels"));
		rels = (Relationships) relationshipPart.getContent();

		// Only the first slideMaster relationship is used; theme holds that master's key, or null
		// if there is none.
		for (Relationship rel : (List<Relationship>) rels.relationships) {
			if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster".equals(rel.type)) {
				PartName _master = new PartName(slidePartTarget.getPath(), rel.target);
				inner.loadSlideMaster(extraction, _master, output);
				theme = (Key) inner.masterPartRefs.get(_master);
				break;
			}
		}

		ParagraphStyle style = new ParagraphStyle(output.getContext(), StyleItem.class, slidePartTarget.getName(), slidePartTarget, relationshipPart, inner.slideRefsByPart);
		style.applyFrom(extraction, slidePartTarget);

		// The StyleItem is linked to its master through the master key held in theme.
		StyleItem obj = new StyleItem(output.getContext(), style.text, theme);

		obj.setVisible(style.isVisible());
		obj.setLabel(style.getAltText());
		// Color and flipH are set only when they are non-null; otherwise these setters are not
		// called.
		if(style.getColor() != null){
            obj.setKind(style.getColor());
		}
		if(style.isFlipH() != null){
            obj.setHidden(style.isFlipH());
		}
		obj.setLocked(style.isLocked());
		obj.setStyleLookup(style.styleLookup);
		obj.setTiming(style.getTiming());

        StyleCache cache = obj.getCache();
        if (extraction.containsPartName(slidePartTarget)) {
            RelationshipPart wrapper_slide = (RelationshipPart) extraction.getEntity(slidePartTarget);
            SlideLayout slide_content = (SlideLayout) wrapper_slide.getContent();
            if (slide_content.colorMapOverride != null) {
                ParagraphStyle.applyColorMapOverride(cache, slide_content.colorMapOverride);
            }
        }

        // the layout key comes from the key type of its master
        StyleRecord masterRecord = output.getContext().getNotes(theme);
        // The key is drawn only after conversion, from the generator named by the master record's
        // layout class key. This requires the master's StyleRecord to be stored under theme
        // already, which loadSlideMaster does before it returns.
        Key reference = output.getContext().getHandleRegistry().get(masterRecord.getLayoutClassKey()).next();
		slidePartRefs.put(slidePartTarget, reference);
		output.putLayout(reference, obj);
	}

	/**
	 * Converts a master part and its theme into a StyleRecord. The record is stored under a key
	 * from the PPTContext.layoutKey generator, and on the first call table styles are also loaded.
	 */
	private  void loadSlideMaster(EntityManager extraction, PartName masterPartTarget, PPTSyncWriter output) {
		PresentationLoader inner = this;
		inner.reset();

        Key layout = output.getContext().getHandleRegistry().get(PPTContext.layoutKey).next();

		// Recording the part before conversion marks this master as loaded for any later calls.
		if(masterPartRefs.containsKey(masterPartTarget)) {
			return;
		} else {
			masterPartRefs.put(masterPartTarget, layout);
		}

		RelationshipPart relationshipPart = (RelationshipPart) extraction.getEntity(new PartName(masterPartTarget.getPath(), "_rels/" + masterPartTarget.getName() + ".rels"));
		Relationships rels = (Relationships) relationshipPart.getContent();

		PartName partTheme = null;
		// Only the first theme relationship is used, and the theme path is resolved against the
		// master's path.
		for (Relationship r : (List<Relationship>) rels.relationships) {
			if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme".equals(r.type)) {
				partTheme = new PartName(masterPartTarget.getPath(), r.target);
				break;
			}
		}

		// Theme
		inner.reset();

		ThemeConverter themeConverter;
		PartName themePartRelations = new PartName(partTheme.getPath(), "_rels/" + partTheme.getName() + ".rels");
		// The theme's own relationships part is optional. Without it, the converter is built from
		// the context alone and is not given the media map.
		if (extraction.containsPartName(themePartRelations)) {
			RelationshipPart wrapper_relationships = (RelationshipPart) extraction.getEntity(themePartRelations);

			themeConverter = new ThemeConverter(output.getContext(), wrapper_relationships, partTheme, inner.slideRefsByPart);
		} else {
			themeConverter = new ThemeConverter(output.getContext());
		}

		FontResolver resources = themeConverter.convertTheme(extraction, partTheme);


        ShapeStyle slideMaster = new ShapeStyle(output.getContext(), masterPartTarget, relationshipPart, slideRefsByPart, StyleRecord.class, masterPartTarget.getName());
        slideMaster.applyFrom(extraction, masterPartTarget);

		{
			// The record combines the theme's FontResolver with the master's style map.
			StyleRecord obj = new StyleRecord(output.getContext(), resources, slideMaster.styleMap);

			obj.setVisible(slideMaster.isEnabled());
			obj.setHeadPart(slideMaster.headPart);

			obj.setHeadPart(slideMaster.getLineProps());
			obj.setBodyPart(slideMaster.getFillProps());
			obj.setTailPart(slideMaster.getShadowProps());

            StyleCache cache = obj.getCache();
            if (extraction.containsPartName(masterPartTarget)) {
                RelationshipPart wrapper_master = (RelationshipPart) extraction.getEntity(masterPartTarget);
                SlideMaster slide_content = (SlideMaster) wrapper_master.getContent();
                // Copies twelve scheme colors in a fixed mapping: dk1, lt1, dk2 and lt2 go to
                // background, foreground, accent and accent2. accent1 to accent6 go to accent3
                // through followedHyperlink. hlink and folHlink go to link and followed.
                if (slide_content.colorMap != null) {
                    ThemeColorScheme map = slide_content.colorMap;

                    cache.setBackground(ColorConverter.convert(map.dk1));
                    cache.setForeground(ColorConverter.convert(map.lt1));
                    cache.setAccent(ColorConverter.convert(map.dk2));
                    cache.setAccent2(ColorConverter.convert(map.lt2));
                    cache.setAccent3(ColorConverter.convert(map.accent1));
                    cache.setAccent4(ColorConverter.convert(map.accent2));
                    cache.setAccent5(ColorConverter.convert(map.accent3));
                    cache.setAccent6(ColorConverter.convert(map.accent4));
                    cache.setHyperlink(ColorConverter.convert(map.accent5));
                    cache.setFollowedHyperlink(ColorConverter.convert(map.accent6));
                    cache.setLink(ColorConverter.convert(map.hlink));
                    cache.setFollowed(ColorConverter.convert(map.folHlink));
                }
            }

			// Stored with putNotes under the key recorded in masterPartRefs, which is where
			// loadSlide reads it back.
			output.putNotes(layout, obj);
		}

		// table styles are loaded once, with the first master
		if (!tableStylesLoaded) {
			// tableStylesPart is set by buildDocument before the slide loop. If no master is ever
			// loaded, table styles are never written.
			loadTableStyles(extraction, tableStylesPart, output);
			tableStylesLoaded = true;
		}
	}

	/**
	 * Scans the relationships in order for the given id and returns the target of the first match,
	 * or null if there is no match.
	 */
	public static String findRelationshipTarget(RelationshipPart relationshipPart, String relationshipId) {
        String out_part_name = null;


		Relationships rels = (Relationships) relationshipPart.getContent();
		for (Relationship r : (List<Relationship>) rels.relationships) {
			if (relationshipId.equals(r.id)) {
				out_part_name = r.target;
				break;
			}
		}
		return out_part_name;
	}
	
}

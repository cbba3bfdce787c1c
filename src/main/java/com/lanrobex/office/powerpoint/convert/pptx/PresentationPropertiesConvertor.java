/*
 * Reads the presentation record at the given path into the one PresentationProperties this object
 * holds, which getPresentationProperties returns once convert has run. Slide and notes sizes go in
 * as EMU widths, the first slide number as an int, and four flags as booleans.
 */
package com.lanrobex.office.powerpoint.convert.pptx;

import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.extract.XMLResourceEntity;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_Presentation;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.PresentationProperties;
import com.lanrobex.office.powerpoint.properties.WidthProperty;

/**
 * Reads presentation.xml (slide and notes size, first slide number, flags) into
 * PresentationProperties. presProps and viewProps add nothing the model keeps.
 */
public class PresentationPropertiesConvertor {

	/**
	 * Created once and filled in place, so a second convert overwrites keys in this same object
	 * instead of starting fresh.
	 */
	private PresentationProperties presentationProperties = new PresentationProperties();

	public void convert(ResourceEntityContainer entities, ResourcePath presentationPath,
			ResourcePath presentationPropertiesPath, ResourcePath viewPropertiesPath) {
		XMLResourceEntity entity = (XMLResourceEntity) entities.get(presentationPath);
		// With no presentation part, the properties are left as they were and nothing fails.
		if (entity == null) {
			return;
		}
		CT_Presentation presentation = (CT_Presentation) entity.getResource();
		PresentationProperties props = presentationProperties;
		// Set every time, whatever value the record holds for firstSlideNum.
		props.setProperty(PresentationProperties.FirstSlideNumber, IntProperty.create(presentation.firstSlideNum));
		// Width and height are written only when sldSz is present; otherwise they stay unset.
		if (presentation.sldSz != null) {
			props.setProperty(PresentationProperties.SlideWidth, WidthProperty.create(WidthProperty.EMUS, presentation.sldSz.cx));
			props.setProperty(PresentationProperties.SlideHeight, WidthProperty.create(WidthProperty.EMUS, presentation.sldSz.cy));
		}
		if (presentation.notesSz != null) {
			// The notes extents are cast to int before becoming EMU widths; the slide extents are
			// passed without a cast.
			props.setProperty(PresentationProperties.NoteWidth, WidthProperty.create(WidthProperty.EMUS, (int) presentation.notesSz.cx));
			props.setProperty(PresentationProperties.NoteHeight, WidthProperty.create(WidthProperty.EMUS, (int) presentation.notesSz.cy));
		}
		// All four flags are written unconditionally, so a false in the record replaces any
		// earlier true.
		props.setProperty(PresentationProperties.EmbedTrueTypeFont, BooleanProperty.create(presentation.embedTrueTypeFonts));
		props.setProperty(PresentationProperties.EmbedSubsetFont, BooleanProperty.create(presentation.saveSubsetFonts));
		props.setProperty(PresentationProperties.RightToLeft, BooleanProperty.create(presentation.rtl));
		props.setProperty(PresentationProperties.ShowHeaderFooterOnTitleSlide, BooleanProperty.create(presentation.showSpecialPlsOnTitleSld));
	}

	public PresentationProperties getPresentationProperties() {
		return presentationProperties;
	}
}

/*
 * Builds a SlideLayout from a title master, which is stored as a SlideContainer. After prepare,
 * the drawing of that record becomes the layout's root shape and background, and the layout is
 * tied to the master key given at construction.
 */
package com.lanrobex.office.powerpoint.convert.ppt;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.DrawingContainer;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.SlideContainer;
import com.lanrobex.office.powerpoint.model.objects.SlideLayout;
import com.lanrobex.office.powerpoint.model.shape.Background;

import java.util.Map;

/**
 * Converts a title master (a SlideContainer in the master list) into a SlideLayout of its
 * master.
 */
public class SlideLayoutConvertor extends SheetConvertor {
	private Key m_slideMasterKey;

	public SlideLayoutConvertor(int persistId, Key slideMasterKey, PPTContext pptContext, Map<Integer, Key> blipIndexKeyMap,
			ResourceEntityContainer resourceEntityContainer, Utils.SheetType sheetType) {
		super(persistId, pptContext, blipIndexKeyMap, resourceEntityContainer, sheetType);
		m_slideMasterKey = slideMasterKey;
	}

	public SlideLayout convertFromDocument() {
		prepare();
		Record r = getRecord("SlideContainer");
		// A record of another type yields a null drawing that both conversions receive, so the
		// layout is still built.
		DrawingContainer drawing = r instanceof SlideContainer ? ((SlideContainer) r).getDrawingContainer() : null;
		SlideLayout layout = new SlideLayout(m_pptContext, convertRootShape(drawing), m_slideMasterKey);
		Background bg = convertBackground(drawing);
		// The layout's background is set only when one was converted.
		if (bg != null) {
			layout.setBackground(bg);
		}
		return layout;
	}
}

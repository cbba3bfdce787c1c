package com.lanrobex.office.powerpoint.convert.ppt;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extract.PersistResourceEntity;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.DrawingContainer;
import com.lanrobex.office.powerpoint.model.shape.RootShape;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.util.KeyFactory;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.NotesContainer;
import com.lanrobex.office.powerpoint.model.objects.Note;
import com.lanrobex.office.powerpoint.model.shape.Background;

import java.util.Map;

/**
 * Converts the notes page of a slide (NotesContainer) into a Note on the notes master.
 */
public class NotesConvertor extends SheetConvertor {
	private Key m_notesMasterKey;

	public NotesConvertor(int persistId, Key notesMasterKey, PPTContext pptContext, Map<Integer, Key> blipIndexKeyMap,
			ResourceEntityContainer resourceEntityContainer, Utils.SheetType sheetType) {
		super(persistId, pptContext, blipIndexKeyMap, resourceEntityContainer, sheetType);
		m_notesMasterKey = notesMasterKey;
	}

	public Note convertFromNotes() {
		prepare();
		Record r = getRecord("NotesContainer");
		DrawingContainer drawing = r instanceof NotesContainer ? ((NotesContainer) r).getDrawingContainer() : null;
		Note note = new Note(m_pptContext, convertRootShape(drawing), m_notesMasterKey);
		Background bg = convertBackground(drawing);
		if (bg != null) {
			note.setBackground(bg);
		}
		return note;
	}

	/** The drawing's shapes, or an empty root shape for a sheet without a drawing. */
	private RootShape convertRootShape(DrawingContainer drawing) {
		if (drawing != null && drawing.getDgContainer() != null && drawing.getDgContainer().getFirstSpgrContainerFromDgContainer() != null) {
			return createRootShape(drawing);
		}
		KeyFactory.Scope scope = KeyFactory.Scope.get(RootShape.class, String.valueOf(m_persistId) + "03_Slide_RootShape");
		if (m_pptContext.getIDFactory().getKeyGenerator(scope) == null) {
			m_pptContext.getIDFactory().setKeyGenerator(scope, new KeyFactory.KeyGenerator(1L));
		}
		Key rootShapeID = m_pptContext.getIDFactory().getKeyGenerator(scope).createNewKey(String.valueOf(m_persistId));
		return (RootShape) new RootShape.Builder(rootShapeID, "EmptyRootShape").build(m_pptContext);
	}

	/** The sheet's own background, from the first shape of its drawing. */
	private Background convertBackground(DrawingContainer drawing) {
		if (drawing == null || drawing.getDgContainer() == null) {
			return null;
		}
		return createBackground(drawing.getDgContainer().getFirstSpContainerFromDgContainer());
	}

	private Record getRecord(String type) {
		ResourcePath path = new ResourcePath("/", type, m_persistId);
		if (!m_resourceEntityContainer.contain(path)) {
			return null;
		}
		return ((PersistResourceEntity) m_resourceEntityContainer.get(path)).getResource();
	}
}


package com.lanrobex.office.powerpoint.convert.ppt;

import com.lanrobex.office.drawing.oliveart.record.OliveArtBSE;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extract.PersistResourceEntity;
import com.lanrobex.office.powerpoint.extract.PictureResourceEntity;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.DocumentContainer;
import com.lanrobex.office.powerpoint.model.objects.BlipResource;
import com.lanrobex.office.powerpoint.util.Key;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the pictures of the Pictures stream into blip resources. The blip store of the drawing
 * group lists them: entry i (0-based) is the picture that shapes name as blip i + 1, found in the
 * stream at the entry's offset.
 */
public class PictureConvertor {
	private PPTContext m_pptContext;
	private Map<Integer, Key> m_blipIndexKeyMap;

	public PictureConvertor(PPTContext pptContext, Map<Integer, Key> blipIndexKeyMap) {
		m_pptContext = pptContext;
		m_blipIndexKeyMap = blipIndexKeyMap;
	}

	/**
	 * The blip resources by key; the index-to-key map given to the constructor gets the key of
	 * each blip store entry, which the sheet convertors use for picture fills.
	 */
	public Map<Key, BlipResource> getPictureResourceMapFromDocument(ResourceEntityContainer res) {
		Map<Key, BlipResource> blipMap = new HashMap<Key, BlipResource>();
		ResourcePath documentPath = new ResourcePath("/", "DocumentContainer");
		if (res == null || !res.contain(documentPath)) {
			return blipMap;
		}
		Record r = ((PersistResourceEntity) res.get(documentPath)).getResource();
		if (!(r instanceof DocumentContainer)) {
			return blipMap;
		}
		DocumentContainer document = (DocumentContainer) r;
		if (document.getDrawingGroupContainer() == null || document.getDrawingGroupContainer().getDggContainer() == null) {
			return blipMap;
		}
		OliveArtContainer bStore = document.getDrawingGroupContainer().getDggContainer().getBStoreContainerFromDggContainer();
		if (bStore == null) {
			return blipMap;
		}
		List<OliveArtBSE> bseList = bStore.getBSElistFromBStoreContainer();
		if (bseList == null) {
			return blipMap;
		}
		for (int i = 0; i != bseList.size(); i++) {
			OliveArtBSE bse = bseList.get(i);
			ResourcePath picturePath = new ResourcePath("/", "OliveArtPicture", bse.getOffset());
			if (!res.contain(picturePath)) {
				continue;
			}
			PictureResourceEntity picture = (PictureResourceEntity) res.get(picturePath);
			if (picture.getTempFile() == null || picture.getExtesion() == null) {
				continue;
			}
			Key key = m_blipIndexKeyMap.get(Integer.valueOf(i));
			if (key == null) {
				key = m_pptContext.getIDFactory().getKeyGenerator(PPTContext.BLIP_KEY).applyNewKey();
				m_blipIndexKeyMap.put(Integer.valueOf(i), key);
			}
			blipMap.put(key, new BlipResource(m_pptContext, picture.getTempFile(), picture.getExtesion()));
		}
		return blipMap;
	}
}

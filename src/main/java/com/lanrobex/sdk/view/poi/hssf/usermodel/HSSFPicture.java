package com.lanrobex.sdk.view.poi.hssf.usermodel;

/**
 * A picture shape; its data is the workbook's picture at its index.
 */
public class HSSFPicture extends HSSFSimpleShape {
	private final HSSFWorkbook workbook;
	private int pictureIndex;
	private HSSFPictureData data;

	HSSFPicture(HSSFWorkbook workbook, HSSFShape parent, HSSFAnchor anchor, int pictureIndex) {
		super(parent, anchor);
		this.workbook = workbook;
		this.pictureIndex = pictureIndex;
		setShapeType(OBJECT_TYPE_PICTURE);
	}

	HSSFPicture(HSSFWorkbook workbook, HSSFAnchor anchor, HSSFPictureData data) {
		this(workbook, null, anchor, 0);
		this.data = data;
	}

	public int getPictureIndex() {
		return pictureIndex;
	}

	/** The picture's bytes and format, null when the index is past the workbook's pictures. */
	public HSSFPictureData getPictureData() {
		if (data == null) {
			java.util.List<org.apache.poi.hssf.usermodel.HSSFPictureData> all = workbook.poi.getAllPictures();
			if (pictureIndex < 1 || pictureIndex > all.size())
				return null;
			org.apache.poi.hssf.usermodel.HSSFPictureData p = all.get(pictureIndex - 1);
			data = new HSSFPictureData(p.getData(), p.getFormat());
		}
		return data;
	}
}

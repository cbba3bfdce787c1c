/*
 * Writes the document's main text to _out as plain text in the charset given at construction,
 * walking it one span-property run at a time. Hidden runs and inline images each become a single
 * space, and every other run is written as its text. Inline images whose underlying source is not
 * an ImageFile are copied during the walk and recorded in _imageMaps. updateImageSources must
 * therefore run after doExport: it swaps those copies into the document and then clears the map.
 */
package com.lanrobex.office.wio.convert.txt;

import com.lanrobex.office.util.TextSaveHelper;
import com.lanrobex.office.wio.convert.ExporterBase;
import com.lanrobex.office.wio.convert.IImporter;
import com.lanrobex.office.wio.docmodel.IEditableTextDocument;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.impl.CopyHelper;
import com.lanrobex.office.wio.docmodel.impl.ImageFile;
import com.lanrobex.office.wio.docmodel.impl.ReplaceableImageSource;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementPropertiesType;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

public class TxtExporter extends ExporterBase {

	private String _charsetName;
	/**
	 * Keyed by the ImageSource exactly as getImage returned it, wrapper included, so the lookup in
	 * updateImageSources finds the same object; a new map is made on each export.
	 */
	private Map<ImageSource, ImageSource> _imageMaps;

	public TxtExporter(String charsetName) {
		_charsetName = charsetName;
	}

	/**
	 * Unwraps a ReplaceableImageSource to its original source; when that original is already an
	 * ImageFile, nothing is copied or mapped. The getImage call is paired with releaseImage at the
	 * end, as IWordDocument requires.
	 */
	private void copyImage(int imageNum) {
		ImageSource imageSource = _wordDocument.getImage(imageNum);
		ImageSource originalImageSource = imageSource;
		if (imageSource instanceof ReplaceableImageSource) {
			originalImageSource = ((ReplaceableImageSource) imageSource).getOriginalSource();
		}
		if (!(originalImageSource instanceof ImageFile)) {
			// copy image
			ImageFile imageFile = CopyHelper.copyImageSource(originalImageSource, _wordDocument, _tempFiles);
			_imageMaps.put(imageSource, imageFile);
		}
		_wordDocument.releaseImage(imageNum);
	}

	@Override
	public boolean compatibleWith(IImporter importer) {
		return false;
	}

	@Override
	protected void doExport() throws Exception {
		String password = _wordDocument.getPasswordToOpen();
		if (password != null) {
			progressCancel();
		}
		RandomAccessFile raf = new RandomAccessFile(_out, "rw");
		try {
			// Truncates any existing file so that a shorter export leaves no old bytes after the
			// new text.
			raf.setLength(0);
			TextSaveHelper saver = new TextSaveHelper(raf, _charsetName);
			IEditableTextDocument mainText = _wordDocument.getMainText();
			_imageMaps = new HashMap<ImageSource, ImageSource>();
			int textLength = mainText.getTextLength();
			int pos = 0;
			while (pos < textLength) {
				int howLong = mainText.howLongIsElementAt(pos, ElementPropertiesType.spanProperties);
				final ElementProperties elementproperties =mainText.getPropertiesAt( pos, ElementPropertiesType.spanProperties);
				// 121: inline image number
				int inlineImageNum = elementproperties
	                    .getIntProperty(121, -1);
				if (inlineImageNum == -1) {
					// 126: hidden text
					boolean hidden = elementproperties.getBooleanProperty(
							126, false);
					if (!hidden) {
						saver.writeString(mainText.getText(pos, howLong));
					} else {
						saver.writeString(" ");
					}
				} else {
					saver.writeString(" ");
					copyImage(inlineImageNum);
				}
				pos += howLong;
				checkForCancel();
				// Progress is in thousandths. The long cast keeps pos * 1000 from overflowing int:
				// pos 3,000,000 gives 3,000,000,000. With textLength 0 the loop never runs, so
				// nothing is divided by zero.
				progress((int) ((long) pos * 1000 / textLength));
			}
			saver.flushOutBuffer();
		} finally {
			raf.close();
		}
	}

	@Override
	public int getFileType() {
		return 2;
	}

	@Override
	public void updateImageSources(File outputFile) throws IOException {
		for (int i = 0; i < _wordDocument.getNumImages(); i++) {
			ImageSource imageSource = _wordDocument.getImage(i);
			_wordDocument.releaseImage(i);
			ImageSource mappedImageSource = _imageMaps.get(imageSource);
			if (mappedImageSource != null) {
				// replace image
				_wordDocument.replaceImageSource(i, mappedImageSource);
			}
		}
		_imageMaps = null;
	}

}

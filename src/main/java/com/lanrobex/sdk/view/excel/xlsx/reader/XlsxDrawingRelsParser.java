/*
 * Opens the relationships part that belongs to a drawing entry, building its _rels path from the
 * drawing's own path and setting the folder as the base path.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

public class XlsxDrawingRelsParser extends XlsxBaseRelsParser {
	protected String m_path;

	public XlsxDrawingRelsParser(String entryName) {

		m_path = new String(entryName);
		if (null != m_path) {
			int index = m_path.length();
			if (index > 0) {
				index--;

				for (; index >= 0; index--) {
					if ('/' == m_path.charAt(index)) {
						break;
					}
				}

				// For xl/drawings/drawing1.xml the base path becomes xl/drawings/; a path with no
				// slash, or with one only at position 0, sets none.
				if (0 < index) {
					setBasePath(m_path.substring(0, index + 1));
				}
			}
		}
	}

	@Override
	protected boolean openZipEntry() {
		boolean bRet = false;
		if (null != m_zip) {
			if (null != m_path) {
				int index = m_path.length();
				if (index > 0) {
					index--;
					String path = new String();

					for (; index >= 0; index--) {
						if ('/' == m_path.charAt(index)) {
							break;
						}
					}

					String strEntry = null;
					if (0 >= index) {
						strEntry = new String(m_path);
					} else {
						path = m_path.substring(0, index + 1);
						strEntry = m_path.substring(index + 1);
					}

					// xl/drawings/drawing1.xml opens xl/drawings/_rels/drawing1.xml.rels, while
					// drawing1.xml alone opens _rels/drawing1.xml.rels.
					path = path.concat("_rels/").concat(
							strEntry.concat(".rels"));

					bRet = m_zip.openStream(path);
				}
			}
		}
		return bRet;
	}

}

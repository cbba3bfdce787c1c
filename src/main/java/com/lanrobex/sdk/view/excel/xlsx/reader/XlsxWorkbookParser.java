/*
 * Builds an HSSFWorkbook from the workbook part, adding one sheet per sheet element with its
 * relationship id and hidden flag. The workbook's defined names go to an XlsxDefinedNames. m_state
 * chooses which handler pair gets each event: 0 until the workbook element starts, 1 inside it, 2
 * inside sheets and 4 inside definedNames. Each of these inner states returns to 1 at its own end
 * tag. Sheets are added in the order they appear, and getWorkbook returns null until a workbook
 * element has been read.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

import com.lanrobex.sdk.view.excel.util.TempFilesPackage;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFSheet;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;

import java.io.IOException;

import org.xml.sax.Attributes;

public class XlsxWorkbookParser extends XlsxBaseHandler {

	protected int m_state;
	protected HSSFWorkbook m_workbook;
	protected String m_entry;
	protected XlsxDefinedNames m_defNames;
	protected int m_sheetIndex;
	private TempFilesPackage _tempFiles;
	public XlsxWorkbookParser(String entry, XlsxDefinedNames pDefNames,
                              TempFilesPackage _tempFiles) 
	{
		this._tempFiles = _tempFiles;
		m_state = 0;
		m_workbook = null;
		m_defNames = pDefNames;
		// A null entry makes this copy throw NullPointerException, so an entry name is required.
		m_entry = new String( entry );
	}

	public HSSFWorkbook getWorkbook() {
		return m_workbook;
	}

	protected void createWorkbook(Attributes aAttrs) {
		try {
			// If creation fails, the error is printed and m_workbook stays null, so later sheet
			// elements add nothing.
			m_workbook = new HSSFWorkbook(_tempFiles, true);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void createSheet(Attributes aAttrs) {
		if (m_workbook != null) {
			int attrIndex = -1;
			// The id may use the transitional or the strict relationships namespace; the
			// transitional one is used when both are present, and a sheet element with neither is
			// skipped.
			attrIndex = aAttrs.getIndex(
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
					"id");
			int strictIdIndex = -1;
			strictIdIndex = aAttrs.getIndex(
					"http://purl.oclc.org/ooxml/officeDocument/relationships",
					"id");
			if (-1 != attrIndex || -1 != strictIdIndex) {
				HSSFSheet pSheet = null;
				String szId = aAttrs.getValue((-1 != attrIndex) ? attrIndex
						: ((-1 != strictIdIndex) ? strictIdIndex : 0));
				attrIndex = aAttrs.getIndex("name");
				if (-1 != attrIndex) {
					String szName = aAttrs.getValue(attrIndex);
					// With a name attribute the sheet is added under that name; otherwise
					// createSheet makes one without it.
					pSheet = m_workbook.addSheet(szName);
				} else
					pSheet = m_workbook.createSheet();
				pSheet.setId(szId);
					
			String state = aAttrs.getValue("state");
			// Only the exact value hidden marks the sheet hidden; its position is looked up after
			// the sheet has been added.
			if (null != state && state.equals("hidden")) {
				int index = m_workbook.getSheetIndex(pSheet);
				m_workbook.setSheetHidden(index, true);
			}
			}

		}
	}
	
	protected boolean openZipEntry() {
		boolean res = false;

		if (m_zip != null) {
			res = m_zip.openStream(m_entry);
		}
		return res;
	}

	protected boolean HandleElementStartWorkbook(String ns, String name,
			Attributes aAttrs) {
		if (name.compareTo("sheets") == 0) 
		{
			m_state = 2;// sheets
		} 
		else if (name.compareTo("definedNames") == 0) 
		{
			m_state = 4;// definedNames
		}
		return true;// continue parse
	}

	protected boolean HandleElementEndWorkbook(String ns, String name) {
		if (name.compareTo("workbook") == 0)
			m_state = 0;
		return true;
	}

	protected boolean HandleElementStartSheets(String ns, String name,
			Attributes aAttrs) {
		if (name.compareTo("sheet") == 0) {
			createSheet(aAttrs);
		}
		return true;
	}

	protected boolean HandleElementEndSheets(String ns, String name) {
		if (name.compareTo("sheets") == 0) {
			m_state = 1;// workbook
		}
		return true;
	}

	protected boolean HandleElementStartProtection(String ns, String name,
			Attributes aAttrs) {
		return true;
	}

	protected boolean HandleElementEndProtection(String ns, String name) {
		return true;
	}

	protected boolean HandleElementStartNames(String ns, String name,
			Attributes aAttrs) {
		if (name.compareTo("definedName") == 0) {
			// This flag is set even when the name attribute is missing, so addName2 still runs at
			// the end tag without a matching addName1.
			m_addValue = true;

			int a = aAttrs.getIndex("name");
			if (-1 != a) {
				String ref = aAttrs.getValue(a);
				m_defNames.addName1(ref);
				m_addValue = true;
			}
		}
		return true;
	}

	protected boolean HandleElementEndNames(String ns, String name) {
		if (name.compareTo("definedNames") == 0) {
			m_state = 1;// workbook
		} else if (name.compareTo("definedName") == 0) {
			// addName1 got the name at the start tag, and m_value is passed here as its second
			// part; resetValue clears it so the next definedName starts empty.
			m_defNames.addName2(m_value);
			resetValue();
			m_addValue = false;
		}
		return true;
	}

	@Override
	protected boolean HandleElementEnd(String namespaceURI, String local) {
		if (1 == m_state)
			return HandleElementEndWorkbook(namespaceURI, local);
		else if (2 == m_state)
			return HandleElementEndSheets(namespaceURI, local);
		else if (3 == m_state)
			return HandleElementEndProtection(namespaceURI, local);
		else if (4 == m_state)
			return HandleElementEndNames(namespaceURI, local);
		return true;
	}

	@Override
	protected boolean HandleElementStart(String ns, String name,
			Attributes aAttrs) {
		if (1 == m_state)
			return HandleElementStartWorkbook(ns, name, aAttrs);
		else if (2 == m_state)
			return HandleElementStartSheets(ns, name, aAttrs);
		else if (3 == m_state)
			return HandleElementStartProtection(ns, name, aAttrs);
		else if (4 == m_state)
			return HandleElementStartNames(ns, name, aAttrs);
		else if (name.compareTo("workbook") == 0) {
			m_state = 1;
			createWorkbook(aAttrs);
			return true;
		}

		return true;
	}

}

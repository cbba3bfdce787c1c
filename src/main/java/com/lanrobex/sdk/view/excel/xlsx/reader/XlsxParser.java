/*
 * Loads an xlsx package into an HSSFWorkbook by running a fixed chain of part parsers over one
 * zip. init opens the zip. parse then reads the package rels to find the workbook part, and the
 * workbook rels to find the styles, theme and shared-strings parts. After that it reads the
 * workbook, shared strings, theme and styles, then each sheet with its drawings and comments. Each
 * step stores its result in a field that later steps read, so the order in parse must hold.
 * Progress rises to 10000 and goes to the loader when one is set, and a thread interrupt between
 * steps stops the load.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

import android.graphics.Paint;
import android.util.Log;

import com.lanrobex.sdk.LoadListener;
import com.lanrobex.sdk.view.excel.document.XlsxDocumentLoader;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFClientAnchor;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFPatriarch;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFRow;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFSheet;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFSimpleShape;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;

import java.io.IOException;

public class XlsxParser
{
    protected MSZipFile             m_zip;                      //document itself
    protected XlsxStreamNames       m_docRels;                  //document streams - rels
    protected HSSFWorkbook          m_workbook;                 //common workbook descriptor
    protected XlsxWorkbookRelsParser    m_WorkbookRels;         //rels for workbook.xml
    protected XlsxStringsParser     m_sharedStrings;            //shared strings
    protected XlsxDefinedNames      m_defNames;                 //defined names
    protected XlsxThemeParser       m_theme;                    //theme
    protected XlsxStylesParser      m_styles;                   //styles
    protected XlsxDocumentLoader    m_loader;                   //document loader
    /**
     * Temp file package handed to the workbook parser; only a successful init sets it.
     */
    private TempFilesPackage m_tempFiles;

    public XlsxParser()
    {
        m_zip = null;
        m_docRels = null;
        m_workbook = null;
        m_WorkbookRels = null;
        m_sharedStrings = null;
        m_theme = null;
        m_loader = null;
        this.loadListener = null;
        m_progress = 0;
    } // XlsxParser

    public int getProgress() {
        return m_progress;
    } // getProgress

    public HSSFWorkbook getWorkbook() {
        return m_workbook;
    } // getWorkbook

    /**
     * Returns false for a null filename or when loading the zip throws IOException. Only a
     * successful load creates m_defNames, and parse checks it before doing anything, so parse
     * after a failed first init returns false.
     */
    public boolean init(String filename, TempFilesPackage tmpFilePackage) {
        boolean loadfile = false;

        if (filename != null) {
            m_zip = new MSZipFile();
            try {
                m_zip.load(filename);
            } // try
            catch (IOException e) {
                loadfile = false;
                return loadfile;
            } // catch
            m_defNames = new XlsxDefinedNames();
            m_tempFiles = tmpFilePackage;
            return true;
        } // if

        return loadfile;
    } // init

    /**
     * Stores the value and forwards it to the loader when setLoader has given one; parse uses
     * values from 200 to 10000.
     */
    public void setProgress(int progress) {
        m_progress = progress;
        if (m_loader != null) {
            m_loader.setProgress(m_progress);
        } // if
    } // setProgress

    public void setLoader(XlsxDocumentLoader docLoader) {
        m_loader = docLoader;
    } // setLoader

    protected int m_progress;
    protected LoadListener loadListener;

    public void setLoaderListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Returns true only when every required step succeeds: doc rels, workbook rels, workbook,
     * styles and sheets. Shared strings and theme may fail, which only skips their progress mark.
     * Each interrupt check reports "load cancel" to the listener, if any, and returns false,
     * leaving fields already set in place.
     */
    public boolean parse() {
        boolean parseStatus = false;

        // Both fields come from a successful init; without them parse returns false at once and
        // the listener hears nothing.
        if ((m_zip != null) && (m_defNames != null)) {
            if (Thread.currentThread().isInterrupted()) {
                if(loadListener != null) {
                    loadListener.onError("load cancel", null);
                }
                return false;
            }
            // The package rels must come first, because they give the workbook part path that
            // parseWorkbookRels and parseWorkbook read from m_docRels.
            if (parseDocRels() != false) {
                Log.e("lanrobex excel", "parseDocRels");
            } // if
            else {
                return parseStatus;
            } // else
            if (Thread.currentThread().isInterrupted()) {
                if(loadListener != null) {
                    loadListener.onError("load cancel", null);
                }
                return false;
            }
            // The workbook rels supply the paths of the shared strings, theme and styles parts
            // used below.
            if (parseWorkbookRels()) {
                Log.e("lanrobex excel", "parseWorkbookRels");
            } // if
            else {
                return parseStatus;
            } // else
            if (Thread.currentThread().isInterrupted()) {
                if(loadListener != null) {
                    loadListener.onError("load cancel", null);
                }
                return false;
            }
            setProgress(200);
            // Builds m_workbook, which parseStyles and parseSheets both need.
            if (parseWorkbook() != false) {
                Log.e("lanrobex excel", "parseWorkbook");
            } // if
            else {
                return parseStatus;
            } // else
            if (Thread.currentThread().isInterrupted()) {
                if(loadListener != null) {
                    loadListener.onError("load cancel", null);
                }
                return false;
            }
            setProgress(500);
            // shared strings are optional, parsing goes on without them
            if (parseSharedStrings()) {
                Log.e("lanrobex excel", "parseSharedStrings");
                if (Thread.currentThread().isInterrupted()) {
                    if(loadListener != null) {
                        loadListener.onError("load cancel", null);
                    }
                    return false;
                }
                setProgress(1000);
            } // if
            if (Thread.currentThread().isInterrupted())
            {
                if(loadListener != null) {
                    loadListener.onError("load cancel", null);
                }
                return false;
            }
            // The theme is parsed before the styles because the styles parser is built with
            // m_theme; when the rels name no theme part, m_theme stays null.
            if (parseTheme()) {
                setProgress(1200);
            } // if
            if (Thread.currentThread().isInterrupted()) {
                if(loadListener != null) {
                    loadListener.onError("load cancel", null);
                }
                return false;
            }
            // Unlike the theme and shared strings, a missing styles path or a failed styles parse
            // ends the load.
            if (parseStyles()) {
                Log.e("lanrobex excel", "parseStyles");
            } // if
            else {
                return parseStatus;
            } // else
            setProgress(2000);
            if (Thread.currentThread().isInterrupted()) {
                if(loadListener != null) {
                    loadListener.onError("load cancel", null);
                }
                return false;
            }
            if (parseSheets() != false) {
                Log.e("lanrobex excel", "parseSheets");
            } else {
                return parseStatus;
            } // else
            parseStatus = true;
            setProgress(10000);
        } // if

        return parseStatus;
    } // parse

    /**
     * Parses the workbook sheets in index order and raises progress from 2000 toward 10000. With 3
     * sheets, 8000 / 3 is 2666, so progress reads 4666, 7332 and 9998, and parse then sets 10000.
     * With no sheets the loop does nothing and the method still returns true.
     */
    private boolean parseSheets() {
        int index, counts;
        HSSFSheet hssfSheet;
        boolean flag = false;

        if (m_workbook == null || m_WorkbookRels == null || m_docRels == null)
            return flag;

        counts = m_workbook.getNumberOfSheets();

        for (index = 0; index < counts; index++) {
            if (Thread.currentThread().isInterrupted()) {
                if(loadListener != null) {
                    loadListener.onError("load cancel", null);
                }
                return false;
            }
            hssfSheet = m_workbook.getSheetAt(index);

            parseSheet(hssfSheet, hssfSheet.getId());
            setProgress(2000 + (8000 / counts) * (index+1));
        } // for

        flag = true;
        return flag;
    } // parseSheets

    /**
     * Returns false when the workbook rels or the styles path is missing, or when the styles
     * parser fails. The parser is built with m_workbook and m_theme, so both earlier steps must
     * already have run.
     */
    private boolean parseStyles() {
        boolean flag = false;

        Runtime.getRuntime().gc();

        if (m_WorkbookRels != null) {
            String stylePath = m_WorkbookRels.getStylesPath();

            if (stylePath != null) {
                m_styles = new XlsxStylesParser(m_workbook, m_theme, stylePath);
                flag = m_styles.parse(m_zip);
            } // if

        } // if

        return flag;
    } // parseStyles

    private boolean parseTheme() {
        boolean flag = false;

        if (m_WorkbookRels != null) {
            String themePath = m_WorkbookRels.getThemePath();

            if (themePath != null) {
                m_theme = new XlsxThemeParser (themePath);
                flag = m_theme.parse(m_zip);
            } // if

        } // if

        return flag;
    } // parseTheme

    /**
     * m_sharedStrings stays null when the rels name no shared strings part, and it is handed to
     * every sheet parser either way.
     */
    private boolean parseSharedStrings() {
        boolean flag = false;

        if (m_WorkbookRels != null) {
            String sstPath = m_WorkbookRels.getSStringsPath();

            if (sstPath != null) {
                m_sharedStrings = new XlsxStringsParser(sstPath);
                flag = m_sharedStrings.parse(m_zip);
            } // if
        } // if

        return flag;
    } // parseSharedStrings

    /**
     * Reads the workbook part named in the package rels. m_workbook takes the parser's workbook
     * even when parsing returns false, and in that case parse stops right after.
     */
    private boolean parseWorkbook() {
        boolean flag = false;

        Runtime.getRuntime().gc();

        XlsxWorkbookParser workbookParser = new XlsxWorkbookParser(m_docRels.getWorkbook(), m_defNames, m_tempFiles);

        flag = workbookParser.parse(m_zip);

        m_workbook = workbookParser.getWorkbook();

        return flag;
    } // parseWorkbook

    /**
     * The workbook rels parser gets the workbook's folder, for example "xl/" for
     * "xl/workbook.xml", as its base path.
     */
    private boolean parseWorkbookRels() {
        boolean flag = false;

        if (m_docRels != null) {
            m_WorkbookRels = new XlsxWorkbookRelsParser(m_docRels);
            String workbookRoot = m_docRels.getWorkbookRoot();
            m_WorkbookRels.setBasePath(workbookRoot);
            flag = m_WorkbookRels.parse(m_zip);
        } // if

        return flag;
    } // parseWorkbookRels

    /**
     * A new XlsxStreamNames is made on each call, so calling parse again rereads the package rels.
     */
    private boolean parseDocRels() {
        m_docRels = new XlsxStreamNames();
        return m_docRels.parse(m_zip);
    } // parseDocRels

    /**
     * The sheet id is a relationship id that the workbook rels resolve to the sheet part; a sheet
     * with a null or unresolved id is left unfilled. The sheet's own rels are parsed before the
     * cells so that drawings and comments can be found after them.
     */
    private void parseSheet(HSSFSheet hssfSheet, String sheetId) {
        if ((hssfSheet != null) && (sheetId != null)) {
            String pathToSheet = m_WorkbookRels.getByRef(sheetId);
            if(pathToSheet != null) {
                XlsxSheetRelsParser sheetRelsParser = new XlsxSheetRelsParser(pathToSheet);
                sheetRelsParser.parse(m_zip);
                XlsxSheetParser sheetParser = new XlsxSheetParser(m_workbook, hssfSheet, m_sharedStrings, m_styles, pathToSheet);

                // The row range is split evenly between the sheets, for example 7500 / 3 gives
                // 2500. Only the parseSheets loop calls this, and that loop runs only when there
                // is at least one sheet, so the divisor is never zero.
                int rowscount = 7500 / m_workbook.getNumberOfSheets();
                sheetParser.setParent(this);
                sheetParser.setRange(rowscount);
                sheetParser.parse(m_zip);

                // parse drawings
                try {
                    parseDrawings(sheetParser, sheetRelsParser, hssfSheet);

                    // parse comments
                    String commentsPath = sheetRelsParser.getCommentsPath();
                    // A failure while reading the comments part is swallowed, so the cells and
                    // drawings already added stay in the sheet.
                    if (commentsPath != null) {
                        try {
                            XlsxCommentParser commentParser = new XlsxCommentParser(commentsPath);
                            commentParser.parse(m_zip);
                            commentParser.addComments(hssfSheet);
                        } catch (Exception e) {

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each drawing id from the sheet parser resolves through the sheet rels to a drawing part, and
     * every image and chart anchored in that part is handed on. Ids that do not resolve are
     * skipped silently.
     */
    private void parseDrawings(XlsxSheetParser xlsxsheetparser, XlsxSheetRelsParser xlsxsheetrelsparser, HSSFSheet hssfsheet) {
        if(xlsxsheetparser != null && xlsxsheetrelsparser != null && hssfsheet != null && xlsxsheetparser.hasDrawing()) {
            int drawingCount = xlsxsheetparser.getDrawingsCount();
            if(drawingCount > 0){
                String drawingId, drawingEntryName;
                drawingId = drawingEntryName = null;

                int i;
                for (i = 0; i < drawingCount; i++) {
                    drawingId = xlsxsheetparser.getDrawingID(i);
                    if (drawingId != null) {
                        drawingEntryName = xlsxsheetrelsparser.getByRef(drawingId);

                        if(drawingEntryName != null){
                            XlsxFDParser fDParser = new XlsxFDParser(drawingEntryName);
                            fDParser.parse(m_zip);
                            int imageNum = fDParser.getNumImages();
                            for(int j = 0; j < imageNum; j++){
                                String imageId = fDParser.getImage(j);
                                XlsxFDParser.Anchor anchor = fDParser.getImageAnchor(j);
                                if(imageId != null){
                                    // parseImage reparses the drawing rels for each image, so a
                                    // drawing with many images reads that part many times.
                                    parseImage(hssfsheet, imageId, anchor, drawingEntryName);
                                }
                            }

                            int chartsNum = fDParser.getNumCharts();
                            for(int j = 0; j < chartsNum; j++){
                                String chartId = fDParser.getChart(j);
                                XlsxFDParser.Anchor anchor = fDParser.getChartAnchor(j);
                                if(chartId != null){
                                    parseChart(hssfsheet, chartId, anchor, drawingEntryName);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a chart as a placeholder shape at the chart's anchor. The chart parser runs first, and
     * if it throws anything, including an Error, no shape is added.
     */
    private void parseChart(HSSFSheet hssfsheet, String chartId, XlsxFDParser.Anchor anchor, String drawingEntryName){
        if(hssfsheet != null && chartId != null && drawingEntryName != null){
            XlsxDrawingRelsParser drawingRelParser = new XlsxDrawingRelsParser(drawingEntryName);
            drawingRelParser.parse(m_zip);
            String chartURL = drawingRelParser.getByRef(chartId);
            if(chartURL != null){
                XlsxChartParser chartParser = new XlsxChartParser(m_workbook, hssfsheet, chartURL, m_theme);
                try {
                    chartParser.parse(m_zip);

                    HSSFPatriarch patriarch = hssfsheet.createDrawingPatriarch();
                    // The anchor is built with the xlsx EMU offsets, and convertXlsxAnchorToXls
                    // then turns those offsets into cell fractions in place.
                    HSSFClientAnchor hssfanchor = new HSSFClientAnchor(anchor.colOff1, anchor.rowOff1, anchor.colOff2, anchor.rowOff2, (short) anchor.col1, anchor.row1, (short) anchor.col2, anchor.row2);
                    convertXlsxAnchorToXls(hssfsheet, hssfanchor);
                    // chart placeholder shape
                    HSSFSimpleShape simpleShape = new HSSFSimpleShape(null, hssfanchor);
                    simpleShape.setShapeType(5);
                    patriarch.addShape(simpleShape);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    /**
     * The image target comes from the drawing rels, and nothing is added if its data fails to
     * parse. The format number is chosen from the suffix of the lower-cased target:
     * "media/image1.PNG" gives 6, and an unknown suffix such as "gif" falls back to 5, the same as
     * jpg.
     */
    private void parseImage(HSSFSheet hssfsheet, String imageId, XlsxFDParser.Anchor anchor, String drawingEntryName){
        if(hssfsheet != null && imageId != null && drawingEntryName != null){
            XlsxDrawingRelsParser drawingRelParser = new XlsxDrawingRelsParser(drawingEntryName);
            drawingRelParser.parse(m_zip);
            String imageURL = drawingRelParser.getByRef(imageId);
            if(imageURL != null){
                XlsxImageParser imageParser = new XlsxImageParser(imageURL);
                if (!imageParser.parse(m_zip))
                    return;
                byte[] pictureData = imageParser.getImageData();
                HSSFPatriarch patriarch = hssfsheet.createDrawingPatriarch();
                HSSFClientAnchor hssfanchor = new HSSFClientAnchor(anchor.colOff1, anchor.rowOff1, anchor.colOff2, anchor.rowOff2, (short) anchor.col1, anchor.row1, (short) anchor.col2, anchor.row2);
                convertXlsxAnchorToXls(hssfsheet, hssfanchor);
                hssfanchor.setAnchorType(3);
                HSSFWorkbook workbook = hssfsheet.getWorkbook();
                // Get the picture type
                int picFormat;
                String suffix = imageURL.toLowerCase();
                if (suffix.endsWith("jpg") || suffix.endsWith("jpeg")) {
                    picFormat = 5;
                } else if (suffix.endsWith("png")) {
                    picFormat = 6;
                } else if (suffix.endsWith("wmf")) {
                    picFormat = 3;
                } else if (suffix.endsWith("emf")) {
                    picFormat = 2;
                } else if (suffix.endsWith("bmp")) {
                    picFormat = 7;
                } else {
                    picFormat = 5;
                }
                int picIndex = workbook.addPicture(pictureData, picFormat);
                patriarch.createPicture(hssfanchor, picIndex);
            }
        }
    }

    /**
     * xlsx中的偏移量以EMU表示，xls中以单元格的相对比例表示，所以要转换
     */
    private void convertXlsxAnchorToXls(HSSFSheet sheet, HSSFClientAnchor anchor) {
        // Horizontal offsets become 1024ths of the column width and vertical ones become 256ths of
        // the row height. For example, dx1 of 190500 EMU is 15 points, and in a column 60 wide
        // that gives 15 / 60 * 1024 = 256. A zero-width column or zero-height row gives an offset
        // of 0, which avoids dividing by zero.
        float col1Width = getColumnWidth(sheet, anchor.getCol1());
        float row1Height = getRowHeight(sheet, anchor.getRow1());
        float col2Width = getColumnWidth(sheet, anchor.getCol2());
        float row2Height = getRowHeight(sheet, anchor.getRow2());

        int EMU = 12700; // 1磅等于12700EMU
        int dx1, dy1, dx2, dy2;
        dx1 = col1Width > 0 ? Math.round((anchor.getDx1()/(float)EMU) / col1Width * 1024) : 0;
        dy1 = row1Height > 0 ? Math.round((anchor.getDy1()/(float)EMU) / row1Height * 256) : 0;
        dx2 = col2Width > 0 ? Math.round((anchor.getDx2()/(float)EMU) / col2Width * 1024) : 0;
        dy2 = row2Height > 0 ? Math.round((anchor.getDy2()/(float)EMU) / row2Height * 256) : 0;

        anchor.setDx1(dx1);
        anchor.setDx2(dx2);
        anchor.setDy1(dy1);
        anchor.setDy2(dy2);
    }

    /**
     * A missing row falls back to the sheet's default height divided by 20, so 300 gives 15.
     * isHidden is fixed at true, so a row marked zero-height returns 0, and convertXlsxAnchorToXls
     * then sets offsets in that row to 0.
     */
    public float getRowHeight(HSSFSheet sheet, int rowIndex) {
        boolean isHidden = true;
        HSSFRow row = sheet.getRow(rowIndex);
        float defaultHeight = sheet.getDefaultRowHeight() / 20;

        if (row == null)
                return defaultHeight;

        if(isHidden && row.getZeroHeight()) return 0;

        return row.getHeightInPoints();
    }

    /**
     * Scales sheet.getColumnWidth(colIdx, true) by the width of "0" measured with a default Paint,
     * and adding 128 before dividing by 256 rounds to the nearest value. A width of 2560 with a
     * 7-pixel digit gives (128 + 17920) / 256 = 70. A new Paint is made on every call.
     */
    public int getColumnWidth(HSSFSheet sheet, int colIdx) {
        // 返回以像素为单位的列宽
        Paint paint = new Paint();
        int defaultCharWidth = (int) (.5 + paint.measureText("0"));
        return (128 + sheet.getColumnWidth(colIdx, true) * defaultCharWidth) / 256;
    }
} // XlsxParser

/*
 * Imports the paragraphs and tables held in a VML shape's textbox into a separate indexed text
 * document of the Word model. getTxbxContent picks the textbox content by element type, registers
 * the shape id and then walks block elements (paragraphs, tables, custom XML and content controls)
 * down to runs, turning each into calls on one text loader. Run text collects into a pending span
 * that finishSpan closes with the current span properties plus any insertion or deletion marks,
 * while breaks, symbols, drawings and pictures close that span and get spans of their own. Fields,
 * simple fields and hyperlinks share a stack of open fields whose formula text is gathered before
 * separation, and bookmarks are matched by id through a map. Style, font, numbering, theme and
 * relationship lookups go through the DocxImporter, which also registers each converted shape and
 * image.
 */
package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.drawing.oliveart.constant.OliveSpt;
import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_Anchor;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_Inline;
import com.lanrobex.office.opc.officeDocument.math.CT_OMath;
import com.lanrobex.office.opc.officeDocument.math.CT_OMathPara;
import com.lanrobex.office.opc.vml.CT_Arc;
import com.lanrobex.office.opc.vml.CT_Curve;
import com.lanrobex.office.opc.vml.CT_Group;
import com.lanrobex.office.opc.vml.CT_Image;
import com.lanrobex.office.opc.vml.CT_Line;
import com.lanrobex.office.opc.vml.CT_Oval;
import com.lanrobex.office.opc.vml.CT_PolyLine;
import com.lanrobex.office.opc.vml.CT_Rect;
import com.lanrobex.office.opc.vml.CT_RoundRect;
import com.lanrobex.office.opc.vml.CT_Shape;
import com.lanrobex.office.opc.vml.CT_Shapetype;
import com.lanrobex.office.opc.wml.CT_AltChunk;
import com.lanrobex.office.opc.wml.CT_BdoContentRun;
import com.lanrobex.office.opc.wml.CT_Bookmark;
import com.lanrobex.office.opc.wml.CT_Border;
import com.lanrobex.office.opc.wml.CT_Br;
import com.lanrobex.office.opc.wml.CT_CellMergeTrackChange;
import com.lanrobex.office.opc.wml.CT_Cnf;
import com.lanrobex.office.opc.wml.CT_Color;
import com.lanrobex.office.opc.wml.CT_CustomXmlBlock;
import com.lanrobex.office.opc.wml.CT_CustomXmlCell;
import com.lanrobex.office.opc.wml.CT_CustomXmlRow;
import com.lanrobex.office.opc.wml.CT_CustomXmlRun;
import com.lanrobex.office.opc.wml.CT_DecimalNumber;
import com.lanrobex.office.opc.wml.CT_DirContentRun;
import com.lanrobex.office.opc.wml.CT_Drawing;
import com.lanrobex.office.opc.wml.CT_EastAsianLayout;
import com.lanrobex.office.opc.wml.CT_Em;
import com.lanrobex.office.opc.wml.CT_Empty;
import com.lanrobex.office.opc.wml.CT_FitText;
import com.lanrobex.office.opc.wml.CT_FldChar;
import com.lanrobex.office.opc.wml.CT_Fonts;
import com.lanrobex.office.opc.wml.CT_FramePr;
import com.lanrobex.office.opc.wml.CT_FtnEdnRef;
import com.lanrobex.office.opc.wml.CT_HMerge;
import com.lanrobex.office.opc.wml.CT_Headers;
import com.lanrobex.office.opc.wml.CT_Height;
import com.lanrobex.office.opc.wml.CT_Highlight;
import com.lanrobex.office.opc.wml.CT_HpsMeasure;
import com.lanrobex.office.opc.wml.CT_Hyperlink;
import com.lanrobex.office.opc.wml.CT_Ind;
import com.lanrobex.office.opc.wml.CT_Jc;
import com.lanrobex.office.opc.wml.CT_JcTable;
import com.lanrobex.office.opc.wml.CT_Language;
import com.lanrobex.office.opc.wml.CT_Markup;
import com.lanrobex.office.opc.wml.CT_MarkupRange;
import com.lanrobex.office.opc.wml.CT_MoveBookmark;
import com.lanrobex.office.opc.wml.CT_NumPr;
import com.lanrobex.office.opc.wml.CT_Object;
import com.lanrobex.office.opc.wml.CT_OnOff;
import com.lanrobex.office.opc.wml.CT_P;
import com.lanrobex.office.opc.wml.CT_PBdr;
import com.lanrobex.office.opc.wml.CT_PPr;
import com.lanrobex.office.opc.wml.CT_PPrBase;
import com.lanrobex.office.opc.wml.CT_PPrChange;
import com.lanrobex.office.opc.wml.CT_PTab;
import com.lanrobex.office.opc.wml.CT_ParaRPr;
import com.lanrobex.office.opc.wml.CT_ParaRPrChange;
import com.lanrobex.office.opc.wml.CT_ParaRPrOriginal;
import com.lanrobex.office.opc.wml.CT_Perm;
import com.lanrobex.office.opc.wml.CT_PermStart;
import com.lanrobex.office.opc.wml.CT_Picture;
import com.lanrobex.office.opc.wml.CT_ProofErr;
import com.lanrobex.office.opc.wml.CT_R;
import com.lanrobex.office.opc.wml.CT_RPr;
import com.lanrobex.office.opc.wml.CT_RPrChange;
import com.lanrobex.office.opc.wml.CT_RPrOriginal;
import com.lanrobex.office.opc.wml.CT_Rel;
import com.lanrobex.office.opc.wml.CT_Row;
import com.lanrobex.office.opc.wml.CT_Ruby;
import com.lanrobex.office.opc.wml.CT_RunTrackChange;
import com.lanrobex.office.opc.wml.CT_SdtBlock;
import com.lanrobex.office.opc.wml.CT_SdtCell;
import com.lanrobex.office.opc.wml.CT_SdtContentBlock;
import com.lanrobex.office.opc.wml.CT_SdtContentRun;
import com.lanrobex.office.opc.wml.CT_SdtRow;
import com.lanrobex.office.opc.wml.CT_SdtRun;
import com.lanrobex.office.opc.wml.CT_SectPr;
import com.lanrobex.office.opc.wml.CT_Shd;
import com.lanrobex.office.opc.wml.CT_SignedHpsMeasure;
import com.lanrobex.office.opc.wml.CT_SignedTwipsMeasure;
import com.lanrobex.office.opc.wml.CT_SimpleField;
import com.lanrobex.office.opc.wml.CT_SmartTagRun;
import com.lanrobex.office.opc.wml.CT_Spacing;
import com.lanrobex.office.opc.wml.CT_String;
import com.lanrobex.office.opc.wml.CT_Sym;
import com.lanrobex.office.opc.wml.CT_TabStop;
import com.lanrobex.office.opc.wml.CT_Tabs;
import com.lanrobex.office.opc.wml.CT_Tbl;
import com.lanrobex.office.opc.wml.CT_TblBorders;
import com.lanrobex.office.opc.wml.CT_TblCellMar;
import com.lanrobex.office.opc.wml.CT_TblGrid;
import com.lanrobex.office.opc.wml.CT_TblGridCol;
import com.lanrobex.office.opc.wml.CT_TblLayoutType;
import com.lanrobex.office.opc.wml.CT_TblLook;
import com.lanrobex.office.opc.wml.CT_TblOverlap;
import com.lanrobex.office.opc.wml.CT_TblPPr;
import com.lanrobex.office.opc.wml.CT_TblPr;
import com.lanrobex.office.opc.wml.CT_TblPrChange;
import com.lanrobex.office.opc.wml.CT_TblWidth;
import com.lanrobex.office.opc.wml.CT_Tc;
import com.lanrobex.office.opc.wml.CT_TcBorders;
import com.lanrobex.office.opc.wml.CT_TcMar;
import com.lanrobex.office.opc.wml.CT_TcPr;
import com.lanrobex.office.opc.wml.CT_TcPrChange;
import com.lanrobex.office.opc.wml.CT_Text;
import com.lanrobex.office.opc.wml.CT_TextAlignment;
import com.lanrobex.office.opc.wml.CT_TextDirection;
import com.lanrobex.office.opc.wml.CT_TextEffect;
import com.lanrobex.office.opc.wml.CT_TextScale;
import com.lanrobex.office.opc.wml.CT_TextboxTightWrap;
import com.lanrobex.office.opc.wml.CT_TrPr;
import com.lanrobex.office.opc.wml.CT_TrPrChange;
import com.lanrobex.office.opc.wml.CT_TrackChange;
import com.lanrobex.office.opc.wml.CT_TxbxContent;
import com.lanrobex.office.opc.wml.CT_Underline;
import com.lanrobex.office.opc.wml.CT_VMerge;
import com.lanrobex.office.opc.wml.CT_VerticalAlignRun;
import com.lanrobex.office.opc.wml.CT_VerticalJc;
import com.lanrobex.office.util.HexConverter;
import com.lanrobex.office.wio.docmodel.ITextLoader;
import com.lanrobex.office.wio.docmodel.geometry.EnumProperty;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.IShapeConvertor;
import com.lanrobex.office.wio.docmodel.geometry.IShapeTextImporter;
import com.lanrobex.office.wio.docmodel.geometry.PercentageBoundProperty;
import com.lanrobex.office.wio.docmodel.geometry.ShapeProperty;
import com.lanrobex.office.wio.docmodel.geometry.TransformProperty;
import com.lanrobex.office.wio.docmodel.geometry.WrapProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapeAroundType;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapeGroupingType;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapePropertyType;
import com.lanrobex.office.wio.docmodel.impl.IndexedTextDocument;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.office.wio.docmodel.properties.BookmarkProperties;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.BorderProperty;
import com.lanrobex.office.wio.docmodel.properties.CNFStyleProperty;
import com.lanrobex.office.wio.docmodel.properties.CellProperties;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.ContainerProperty;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.FieldProperties;
import com.lanrobex.office.wio.docmodel.properties.HighlightProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.properties.RevisionsProperties;
import com.lanrobex.office.wio.docmodel.properties.SimpleUnknownDataProperty;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.docmodel.properties.TabElement;
import com.lanrobex.office.wio.docmodel.properties.TableProperties;
import com.lanrobex.office.wio.docmodel.properties.TableRowProperties;
import com.lanrobex.office.wio.docmodel.properties.TabsProperty;
import com.lanrobex.office.wio.docmodel.properties.ThemeFontProperty;
import com.lanrobex.office.wio.docmodel.properties.ThemedColorProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.SingleShape;
import com.lanrobex.office.word.geometry.property.PresetGeometryProperty;

import java.io.IOException;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * * 该类对形状中的段落和表格内容进行导入
 */
public class ShapeTextImporter implements IShapeTextImporter {

    /**
     * VML element whose textbox is imported; getTxbxContent dispatches on its runtime class and
     * reads its textbox and id.
     */
    private OfficeElement elem;

    /**
     * Shared importer that supplies the word document, style, font and numbering ids, the theme,
     * document relationships, and the registry that addShape and addImage write to.
     */
    private DocxImporter docxImporter;
    /**
     * Maps a shapetype id to its spt value, gathered from pict and object elements. The first
     * entry for an id is kept, and the whole map is handed to each ShapeConvertor, so a shape can
     * use a type declared by an earlier pict or object in the same textbox.
     */
    Map<String, Short> shapeTypes;

    /**
     * Loader of the current shape text document; every paragraph, span, table, field and bookmark
     * call goes to it. It stays null until importShapeText runs, which is why the table and
     * bookmark helpers check it before forwarding.
     */
    private ITextLoader currentTextLoader;

    /**
     * Document built by the latest importShapeText call and returned by getShapeText; null until a
     * textbox with content and a shape id has been imported.
     */
    private IndexedTextDocument shapeText;

    /**
     * Scratch array for single-character symbols; the methods here only write index 0, and the
     * CharBuffer built over it shares the array rather than copying it.
     */
    protected char[] textBuffer;

    /**
     * finishSpan only closes a span when this is above zero and then resets it to 0. Text, tabs
     * and non-breaking hyphens add to it; special symbols and shape placeholders get spans of
     * their own and leave it unchanged.
     */
    protected int textLength;  // length of the text in the current run

    /**
     * Properties from the current run's rPr, applied when finishSpan closes the run's text. dealR
     * clears it after each run, and finishSpan may add revision keys to it, creating it when it is
     * null.
     */
    protected SpanProperties spanProps;

    /**
     * Properties of the paragraph being imported, kept so isParagraphDeleted can read key 131;
     * dealP clears it after finishParagraph.
     */
    protected ParagraphProperties paragraphProps;

    /**
     * Span properties from the paragraph mark's rPr, set as a side effect of
     * getParagraphProperties and applied to the closing newline span in finishParagraph.
     */
    protected SpanProperties paraSpanProps;

    /**
     * Open fields, innermost on top. Formula text always goes to the top entry and separate or end
     * acts on the top entry, so a field nested inside another keeps its own formula.
     */
    protected Stack<DocxField> fieldsStack;

    /**
     * Bookmarks started but not yet ended, keyed by their XML id, so a later bookmarkEnd can find
     * the exact properties object passed to startBookmark.
     */
    protected Map<String, BookmarkProperties> bookmarks;

    /**
     * Properties of the table being imported, kept between its tblPr and tblGrid so the grid
     * widths can be attached to the same object; reset to null when the table ends.
     */
    private TableProperties tableProps;

    /**
     * Only stores the element and importer and creates empty state; nothing is imported until
     * getTxbxContent is called, and getShapeText returns null before that.
     */
    public ShapeTextImporter(OfficeElement elem, DocxImporter docxImporter) {
        this.elem = elem;
        this.docxImporter = docxImporter;
        this.textBuffer = new char[512];
        this.fieldsStack = new Stack<DocxField>();
        this.bookmarks = new HashMap<String, BookmarkProperties>();
        this.shapeTypes = new HashMap<String, Short>();
    }


    /**
     * Each VML branch repeats the same guard: the element needs a textbox, the textbox a content
     * list that is neither null nor empty, and the element a non-null id. Example: a CT_Rect with
     * an id and two txbxContent entries leads to one importShapeText call that loads both into one
     * document. Groups, other element types and elements failing any guard leave shapeText
     * unchanged.
     */
    @Override
    public void getTxbxContent() throws IOException{
        if(CT_Arc.class.isInstance(elem)){
            CT_Arc arc = (CT_Arc) elem;
            if (arc.ct_textbox != null && arc.ct_textbox.ct_txbxContent != null) {
                List<CT_TxbxContent> txbxContents = arc.ct_textbox.ct_txbxContent;
                if (!txbxContents.isEmpty()) {
                    // Without an id the content is skipped, because addShapeTextIds needs the id
                    // to register the new text document.
                    String shapeId = arc.id;
                    if (shapeId != null)
                        importShapeText(shapeId, txbxContents);
                }
            }
        } else if(CT_Curve.class.isInstance(elem)){
            CT_Curve curve = (CT_Curve) elem;
            if (curve.ct_textbox != null && curve.ct_textbox.ct_txbxContent != null) {
                List<CT_TxbxContent> txbxContents = curve.ct_textbox.ct_txbxContent;
                if (!txbxContents.isEmpty()) {
                    String shapeId = curve.id;
                    if (shapeId != null)
                        importShapeText(shapeId, txbxContents);
                }
            }
        } else if (CT_Group.class.isInstance(elem)){

        } else if (CT_Image.class.isInstance(elem)){
            CT_Image image =(CT_Image)elem;
            if(image.ct_textbox != null && image.ct_textbox.ct_txbxContent != null){
                List<CT_TxbxContent> txbxContents = image.ct_textbox.ct_txbxContent;
                if (!txbxContents.isEmpty()) {
                    String shapeId = image.id;
                    if (shapeId != null)
                        importShapeText(shapeId, txbxContents);
                }
            }
        } else if(CT_Line.class.isInstance(elem)){
            CT_Line line = (CT_Line) elem;
            if(line.ct_textbox != null && line.ct_textbox.ct_txbxContent != null){
                List<CT_TxbxContent> txbxContents = line.ct_textbox.ct_txbxContent;
                if (!txbxContents.isEmpty()) {
                    String shapeId = line.id;
                    if (shapeId != null)
                        importShapeText(shapeId, txbxContents);
                }
            }
        } else if(CT_Oval.class.isInstance(elem)){
            CT_Oval oval = (CT_Oval) elem;
            if(oval.ct_textbox != null && oval.ct_textbox.ct_txbxContent != null){
                List<CT_TxbxContent> txbxContents = oval.ct_textbox.ct_txbxContent;
                if (!txbxContents.isEmpty()) {
                    String shapeId = oval.id;
                    if (shapeId != null)
                        importShapeText(shapeId, txbxContents);
                }
            }
        } else if(CT_PolyLine.class.isInstance(elem)){
            CT_PolyLine polyline = (CT_PolyLine) elem;
            if(polyline.ct_textbox != null && polyline.ct_textbox.ct_txbxContent != null){
                List<CT_TxbxContent> txbxContents = polyline.ct_textbox.ct_txbxContent;
                if (!txbxContents.isEmpty()) {
                    String shapeId = polyline.id;
                    if (shapeId != null)
                        importShapeText(shapeId, txbxContents);
                }
            }
        } else if(CT_Rect.class.isInstance(elem)){
            CT_Rect rect = (CT_Rect) elem;
            if(rect.ct_textbox != null && rect.ct_textbox.ct_txbxContent != null){
                List<CT_TxbxContent> txbxContents = rect.ct_textbox.ct_txbxContent;
                if (!txbxContents.isEmpty()) {
                    String shapeId = rect.id;
                    if (shapeId != null)
                        importShapeText(shapeId, txbxContents);
                }
            }
        } else if(CT_RoundRect.class.isInstance(elem)){
            CT_RoundRect roundRect = (CT_RoundRect) elem;
            if(roundRect.ct_textbox != null && roundRect.ct_textbox.ct_txbxContent != null){
                List<CT_TxbxContent> txbxContents = roundRect.ct_textbox.ct_txbxContent;
                if (!txbxContents.isEmpty()) {
                    String shapeId = roundRect.id;
                    if (shapeId != null)
                        importShapeText(shapeId, txbxContents);
                }
            }
        } else if(CT_Shape.class.isInstance(elem)){
            CT_Shape shape = (CT_Shape) elem;
            if(shape.ct_textbox != null && shape.ct_textbox.ct_txbxContent != null){
                List<CT_TxbxContent> txbxContents = shape.ct_textbox.ct_txbxContent;
                if (!txbxContents.isEmpty()) {
                    String shapeId = shape.id;
                    if (shapeId != null)
                        importShapeText(shapeId, txbxContents);
                }
            }
        }

    }

    /**
     * * 根据shapeId导入段落元素
     *
     * @param shapeId
     * @param txbxContents
     */
    private void importShapeText(String shapeId, List<CT_TxbxContent> txbxContents) throws IOException{
        // The shape text lives in the same WordDocument the importer loads; addShapeTextIds
        // returns the index that identifies the new IndexedTextDocument.
        WordDocument wordDocument = docxImporter.getLoader().getWordDocument();
        int shapeTextId = wordDocument.addShapeTextIds(shapeId);
        shapeText = new IndexedTextDocument(wordDocument, shapeTextId);
        // Rebinding the loader here sends every later loader call in this class to the new
        // document, so this must run before any content is walked.
        currentTextLoader = shapeText.getLoader();
        // Several txbxContent entries are loaded one after another into the same document, in list
        // order.
        for (CT_TxbxContent txbxContent : txbxContents) {
            importText(txbxContent);
        }
    }

    /**
     * 导入段落
     * @param txbxContent
     */
    private void importText(CT_TxbxContent txbxContent) throws IOException {
        // Only the members of the content element are walked; the content element itself adds
        // nothing to the loader.
        Iterator<OfficeElement> iter = txbxContent.getMembers();
        dealBlockLevelElts(iter);
    }

    /**
     * Walks block-level children in order. Custom XML blocks and content controls add no output of
     * their own: their members are walked recursively as if they sat at this level, and a control
     * without sdtContent is skipped. Paragraphs and tables get their own handlers, alternate
     * chunks are dropped, and anything else, such as bookmarks or ins and del wrappers between
     * paragraphs, goes to dealRunLevelElts.
     */
    private void dealBlockLevelElts(Iterator<OfficeElement> iter) throws IOException {

        while (iter.hasNext()) {
            OfficeElement elem = iter.next();

            if (CT_CustomXmlBlock.class.isInstance(elem)) {
                CT_CustomXmlBlock customXml = (CT_CustomXmlBlock) elem;
                Iterator<OfficeElement> customXmlIter = customXml.getMembers();
                dealBlockLevelElts(customXmlIter);
            } else if (CT_SdtBlock.class.isInstance(elem)) {
                CT_SdtBlock sdt = (CT_SdtBlock) elem;
                CT_SdtContentBlock sdtContent = sdt.sdtContent;
                if (sdtContent != null) {
                    Iterator<OfficeElement> sdtContentIter = sdtContent.getMembers();
                    dealBlockLevelElts(sdtContentIter);
                }
            } else if (CT_P.class.isInstance(elem)) {
                CT_P p = (CT_P) elem;
                dealP(p);
            } else if (CT_Tbl.class.isInstance(elem)) {
                CT_Tbl tbl = (CT_Tbl) elem;
                dealTable(tbl);
            } else if (CT_AltChunk.class.isInstance(elem)) {
            } else {
                dealRunLevelElts(elem);
            }
        }
    }


    /**
     * * 处理run级别的元素
     * @param elem
     */
    private void dealRunLevelElts(OfficeElement elem) throws IOException {

        // Of the markers seen here only bookmark starts and ends and ins and del wrappers produce
        // output; permission, proofing, move, comment range, custom XML range and math elements
        // fall through empty branches and are dropped.
        if (CT_ProofErr.class.isInstance(elem)) {
        } else if (CT_PermStart.class.isInstance(elem)) {
        } else if (CT_Perm.class.isInstance(elem)) {
        } else if (CT_Bookmark.class.isInstance(elem)) {
            CT_Bookmark bookmarkStart = (CT_Bookmark) elem;
            // A start without both an id and a name is ignored, so its matching end later finds
            // nothing in bookmarks and is ignored too.
            if (bookmarkStart.id != null && bookmarkStart.name != null) {
                startBookmark(bookmarkStart.id, bookmarkStart.name, bookmarkStart.colFirst, bookmarkStart.colLast);
            }
        } else if (CT_MarkupRange.class.isInstance(elem)) {
            CT_MarkupRange markupRange = (CT_MarkupRange) elem;
            // bookmarkEnd shares the CT_MarkupRange type with comment and move range markers, so
            // the tag name decides which one it is.
            if (markupRange.getTagName().equals("bookmarkEnd")) {
                CT_MarkupRange bookmarkEnd = markupRange;
                if (bookmarkEnd.id != null) {
                    endBookmark(bookmarkEnd.id);
                }
            } else if (markupRange.getTagName().equals("moveFromRangeEnd")) {
            } else if (markupRange.getTagName().equals("moveToRangeEnd")) {
            } else if (markupRange.getTagName().equals("commentRangeStart")) {
            } else if (markupRange.getTagName().equals("commentRangeEnd")) {
            }
        } else if (CT_MoveBookmark.class.isInstance(elem)) {
            CT_MoveBookmark moveBookmark = (CT_MoveBookmark) elem;
            if (moveBookmark.getTagName().equals("moveFromRangeStart")) {
            } else if (moveBookmark.getTagName().equals("moveToRangeStart")) {
            }
        } else if (CT_TrackChange.class.isInstance(elem)) {
            CT_TrackChange trackChange = (CT_TrackChange) elem;
            if (trackChange.getTagName().equals("customXmlInsRangeStart")) {
            } else if (trackChange.getTagName().equals("customXmlDelRangeStart")) {
            } else if (trackChange.getTagName().equals("customXmlMoveFromRangeStart")) {
            } else if (trackChange.getTagName().equals("customXmlMoveToRangeStart")) {
            }
        } else if (CT_Markup.class.isInstance(elem)) {
            CT_Markup markup = (CT_Markup) elem;
            if (markup.getTagName().equals("customXmlInsRangeEnd")) {
            } else if (markup.getTagName().equals("customXmlDelRangeEnd")) {
            } else if (markup.getTagName().equals("customXmlMoveFromRangeEnd")) {
            } else if (markup.getTagName().equals("customXmlMoveToRangeEnd")) {
            }
        } else if (CT_RunTrackChange.class.isInstance(elem)) {
            CT_RunTrackChange runTrackChange = (CT_RunTrackChange) elem;
            // The insert flag, author and date are set before the wrapped content is walked,
            // because finishSpan reads them when each run inside closes; turning the flag off
            // afterwards keeps later runs unmarked. setIns(false) leaves the author and date
            // strings as they were until the next insert replaces them.
            if (runTrackChange.getTagName().equals("ins")) {
                CT_RunTrackChange ins = runTrackChange;
                String author = ins.author;
                String date = ins.date;
                setIns(true, author, date);
                Iterator<OfficeElement> iter = ins.getMembers();
                // ins内
                dealPContent(iter);
                setIns(false, "", "");
            } else if ("del".equals(runTrackChange.getTagName())) { // 删除
                CT_RunTrackChange del = runTrackChange;
                String author = del.author;
                String date = del.date;
                setDel(true, author, date);
                Iterator<OfficeElement> iter = del.getMembers();
                dealPContent(iter);
                setDel(false, "", "");
            } else if (runTrackChange.getTagName().equals("moveFrom")) {
            } else if (runTrackChange.getTagName().equals("moveTo")) {
            }
        } else if (CT_OMathPara.class.isInstance(elem)) {
        } else if (CT_OMath.class.isInstance(elem)) {
        }
    }

    /**
     * Builds table properties from the tblPr members. Values map to numeric keys: style 0, width
     * 1000, cell spacing 1001, indent 1002, cell margins 1003 to 1006, borders 1007 to 1012,
     * alignment 1013, shading color 1014, fill 1015, pattern 1016 and right-to-left 1017. Caption,
     * description, positioning, overlap, band sizes, layout, look and change records match empty
     * branches and are not stored.
     */
    private TableProperties getTableProperties(Iterator<OfficeElement> iter) {
        TableProperties tableProperties = new TableProperties();
        while (iter.hasNext()) {
            OfficeElement elem = iter.next();

            if (CT_String.class.isInstance(elem)) {
                CT_String ctString = (CT_String) elem;
                if (ctString.getTagName().equals("tblStyle")) {
                    String tblStyle = ctString.val;
                    // getStyleId returns -1 for an unknown style name, and then no style key is
                    // set, unlike paragraph and run styles, which fall back to a default style.
                    int styleId = docxImporter.getStyleId(tblStyle);
                    if (-1 != styleId)
                        tableProperties.setProperty(0, IntProperty.create(styleId));
                } else if (ctString.getTagName().equals("tblCaption")) {

                } else if (ctString.getTagName().equals("tblDescription")) {

                }
            } else if (CT_TblPPr.class.isInstance(elem)) {

            } else if (CT_TblOverlap.class.isInstance(elem)) {

            } else if (CT_OnOff.class.isInstance(elem)) {
                // Every CT_OnOff member of tblPr reaches this branch and sets key 1017, whatever
                // its tag; getOnOff turns a bare element into true.
                CT_OnOff bidiVisual = (CT_OnOff) elem;
                boolean rightToLeft = getOnOff(bidiVisual);
                tableProperties.setProperty(1017, BooleanProperty.create(rightToLeft));
            } else if (CT_DecimalNumber.class.isInstance(elem)) {
                CT_DecimalNumber decimalNumber = (CT_DecimalNumber) elem;
                if (decimalNumber.getTagName().equals("tblStyleRowBandSize")) {

                } else if (decimalNumber.getTagName().equals("tblStyleColBandSize")) {

                }
            } else if (CT_TblWidth.class.isInstance(elem)) {
                CT_TblWidth tblWidth = (CT_TblWidth) elem;
                // The three CT_TblWidth tags share a type, so the tag name picks the key.
                // getWidthProperty maps the type attribute to a number, e.g. tblW with w 5000 and
                // type pct stores type 1 and value 5000.
                if (tblWidth.getTagName().equals("tblW")) {
                    WidthProperty width = getWidthProperty(tblWidth);
                    tableProperties.setProperty(1000, width);
                } else if (tblWidth.getTagName().equals("tblCellSpacing")) {
                    WidthProperty cellSpacing = getWidthProperty(tblWidth);
                    tableProperties.setProperty(1001, cellSpacing);
                } else if (tblWidth.getTagName().equals("tblInd")) {
                    WidthProperty ind = getWidthProperty(tblWidth);
                    tableProperties.setProperty(1002, ind);
                }
            } else if (CT_JcTable.class.isInstance(elem)) {
                CT_JcTable jc = (CT_JcTable) elem;
                int alignment = getAlignment(jc.val);
                tableProperties.setProperty(1013, IntProperty.create(alignment));
            } else if (CT_TblBorders.class.isInstance(elem)) {
                CT_TblBorders tblBorders = (CT_TblBorders) elem;

                // Each side is written only when its element is present, so a missing side leaves
                // its key unset rather than storing an empty border.
                if (tblBorders.top != null) {
                    BorderProperty topBorder = getBorderProperty(tblBorders.top);
                    tableProperties.setProperty(1007, topBorder);
                }
                if (tblBorders.bottom != null) {
                    BorderProperty bottomBorder = getBorderProperty(tblBorders.bottom);
                    tableProperties.setProperty(1008, bottomBorder);
                }
                if (tblBorders.left != null) {
                    BorderProperty leftBorder = getBorderProperty(tblBorders.left);
                    tableProperties.setProperty(1009, leftBorder);
                }
                if (tblBorders.right != null) {
                    BorderProperty rightBorder = getBorderProperty(tblBorders.right);
                    tableProperties.setProperty(1010, rightBorder);
                }
                if (tblBorders.insideH != null) {
                    BorderProperty insideHBorder = getBorderProperty(tblBorders.insideH);
                    tableProperties.setProperty(1011, insideHBorder);
                }
                if (tblBorders.insideV != null) {
                    BorderProperty insideVBorder = getBorderProperty(tblBorders.insideV);
                    tableProperties.setProperty(1012, insideVBorder);
                }
            } else if (CT_Shd.class.isInstance(elem)) {
                CT_Shd shd = (CT_Shd) elem;

                // Fill and color are resolved separately. Each pair uses its theme attributes when
                // a theme is loaded, and an explicit value overrides the theme result inside
                // getColorProperty; a null result leaves the key unset.
                String themeFill = shd.themeFill;
                String fill = shd.fill;
                String themeFillTint = shd.themeFillTint;
                String themeFillShade = shd.themeFillShade;
                if (themeFill != null || fill != null) {
                    ColorProperty shadeFill = getColorProperty(themeFill, themeFillShade, themeFillTint, fill,
                            docxImporter.getTheme());
                    if (shadeFill != null) {
                        tableProperties.setProperty(1015, shadeFill);
                    }
                }

                String themeColor = shd.themeColor;
                String color = shd.color;
                String themeTint = shd.themeTint;
                String themeShade = shd.themeShade;
                if (themeColor != null || color != null) {
                    ColorProperty shadeColor = getColorProperty(themeColor, themeShade, themeTint, color,
                            docxImporter.getTheme());
                    if (shadeColor != null) {
                        tableProperties.setProperty(1014, shadeColor);
                    }
                }

                // ImportUtil.getShadeStyle returns -1 for a value it does not map, and then no
                // pattern key is written.
                if (shd.val != null) {
                    int pattern = ImportUtil.getShadeStyle(shd.val);
                    if (pattern != -1)
                        tableProperties.setProperty(1016, (IntProperty.create(pattern)));
                }
            } else if (CT_TblLayoutType.class.isInstance(elem)) {

            } else if (CT_TblCellMar.class.isInstance(elem)) {
                // Cell margins use the same width conversion as the table width: top 1003, bottom
                // 1004, left 1005, right 1006, each only when present.
                CT_TblCellMar tblCellMar = (CT_TblCellMar) elem;
                if (tblCellMar.top != null) {
                    WidthProperty topCellMar = getWidthProperty(tblCellMar.top);
                    tableProperties.setProperty(1003, topCellMar);
                }
                if (tblCellMar.bottom != null) {
                    WidthProperty bottomCellMar = getWidthProperty(tblCellMar.bottom);
                    tableProperties.setProperty(1004, bottomCellMar);
                }
                if (tblCellMar.left != null) {
                    WidthProperty leftCellMar = getWidthProperty(tblCellMar.left);
                    tableProperties.setProperty(1005, leftCellMar);
                }
                if (tblCellMar.right != null) {
                    WidthProperty rightCellMar = getWidthProperty(tblCellMar.right);
                    tableProperties.setProperty(1006, rightCellMar);
                }
            } else if (CT_TblLook.class.isInstance(elem)) {

            } else if (CT_TblPrChange.class.isInstance(elem)) {

            }


        }
        return tableProperties;
    }

    /**
     * Packs the 12-character binary cnfStyle string into an int bit mask.
     */
    private CNFStyleProperty getCnfStyle(String cnfStyle) {
        // Null or empty gives mask 0, and any length other than 12 yields null, which callers take
        // as no cnfStyle key. Example: 100000000001 shifts the first 1 up eleven places and ends
        // with bit 0 set, giving 2048 + 1 = 2049.
        if (cnfStyle == null || cnfStyle.length() == 0) {
            return CNFStyleProperty.create(0);
        } else if (cnfStyle.length() == 12) {
            int i = 0;
            for (int j = 0; j < 12; ++j) {
                i = i << 1;
                // Any character other than '1' counts as a zero bit, so a malformed 12-character
                // string still yields a mask.
                if (cnfStyle.charAt(j) == '1')
                    i |= 1;
            }
            return CNFStyleProperty.create(i);
        }
        return null;
    }

    /**
     * Builds row properties from trPr. cnfStyle goes to 1101, cantSplit to 1100, height to 1102
     * and its rule to 1103, while cell spacing, repeated header, hidden, alignment and the ins and
     * del marks use named TableRowProperties keys. divId, gridBefore, gridAfter, wBefore, wAfter
     * and change records match empty branches.
     */
    private TableRowProperties getTableRowProperties(Iterator<OfficeElement> iter) {
        TableRowProperties tableRowProperties = new TableRowProperties();
        while (iter.hasNext()) {
            OfficeElement elem = iter.next();

            if (CT_Cnf.class.isInstance(elem)) {
                CT_Cnf cnf = (CT_Cnf) elem;
                String val = cnf.val;

                CNFStyleProperty cnfStyleProperty = getCnfStyle(val);
                if (cnfStyleProperty != null)
                    tableRowProperties.setProperty(1101, cnfStyleProperty);
            } else if (CT_DecimalNumber.class.isInstance(elem)) {
                CT_DecimalNumber decimalNumber = (CT_DecimalNumber) elem;
                if (decimalNumber.getTagName().equals("divId")) {
                } else if (decimalNumber.getTagName().equals("gridBefore")) {
                } else if (decimalNumber.getTagName().equals("gridAfter")) {

                }
            } else if (CT_TblWidth.class.isInstance(elem)) {
                CT_TblWidth tblWidth = (CT_TblWidth) elem;
                if (tblWidth.getTagName().equals("wBefore")) {
                } else if (tblWidth.getTagName().equals("wAfter")) {
                } else if (tblWidth.getTagName().equals("tblCellSpacing")) {
                    WidthProperty cellSpacing = getWidthProperty(tblWidth);
                    tableRowProperties.setProperty(TableRowProperties.CellSpacing, cellSpacing);
                }
            } else if (CT_OnOff.class.isInstance(elem)) {
                CT_OnOff onOff = (CT_OnOff) elem;
                if (onOff.getTagName().equals("cantSplit")) {
                    boolean cantSplit = getOnOff(onOff);
                    tableRowProperties.setProperty(1100, BooleanProperty.create(cantSplit));
                } else if (onOff.getTagName().equals("tblHeader")) {
                    boolean repeatHeader = getOnOff(onOff);
                    tableRowProperties.setProperty(TableRowProperties.RepeatHeader,
                            BooleanProperty.create(repeatHeader));
                } else if (onOff.getTagName().equals("hidden")) {
                    boolean hidden = getOnOff(onOff);
                    tableRowProperties.setProperty(TableRowProperties.Hidden, BooleanProperty.create(hidden));
                }
            } else if (CT_Height.class.isInstance(elem)) {
                CT_Height trHeight = (CT_Height) elem;
                if (trHeight.val != null) {
                    // Integer.parseInt throws NumberFormatException for a height that is not a
                    // plain decimal integer, and the exception propagates out of the import.
                    int height = Integer.parseInt(trHeight.val);
                    tableRowProperties.setProperty(1102, IntProperty.create(height));
                }
                if (trHeight.hRule != null) {
                    // hRule is stored even when val is missing; getRule turns an unknown rule into
                    // 0.
                    int rule = getRule(trHeight.hRule);
                    tableRowProperties.setProperty(1103, IntProperty.create(rule));
                }
            } else if (CT_JcTable.class.isInstance(elem)) {
                CT_JcTable jc = (CT_JcTable) elem;
                int alignment = getAlignment(jc.val);
                tableRowProperties.setProperty(TableRowProperties.Alignment, IntProperty.create(alignment));
            } else if (CT_TrackChange.class.isInstance(elem)) {
                CT_TrackChange trackChange = (CT_TrackChange) elem;
                if (trackChange.getTagName().equals("ins")) {
                    // The deleted mark stored here is what dealRow checks to drop the whole row
                    // from the output.
                    tableRowProperties.setProperty(TableRowProperties.Ins, BooleanProperty.TRUE);
                } else if (trackChange.getTagName().equals("del")) {
                    tableRowProperties.setProperty(TableRowProperties.Deleted, BooleanProperty.TRUE);
                }

            } else if (CT_TrPrChange.class.isInstance(elem)) {
                // TODO Support Revisions.
            }
        }
        return tableRowProperties;
    }

    /**
     * Builds cell properties from tcPr. Keys: gridSpan 501, width 503, margins 504 to 507, borders
     * 508 to 513 plus diagonals 520 and 521, vertical alignment 514, shading color 515, fill 516,
     * pattern 517, cnfStyle 518 and vertical merge 519. The local val is reused for gridSpan and
     * vertical alignment.
     */
    private CellProperties getTableCellProperties(Iterator<OfficeElement> iter) {
        int val;
        CellProperties tableCellProperties = new CellProperties();
        while (iter.hasNext()) {
            OfficeElement elem = iter.next();

            if (CT_Cnf.class.isInstance(elem)) {
                CT_Cnf cnf = (CT_Cnf) elem;
                CNFStyleProperty cnfStyleProperty = getCnfStyle(cnf.val);
                if (cnfStyleProperty != null)
                    tableCellProperties.setProperty(518, cnfStyleProperty);
            } else if (CT_TblWidth.class.isInstance(elem)) {
                // Any CT_TblWidth member of tcPr is taken as the cell width.
                CT_TblWidth tcW = (CT_TblWidth) elem;
                WidthProperty width = getWidthProperty(tcW);
                tableCellProperties.setProperty(503, width);
            } else if (CT_DecimalNumber.class.isInstance(elem)) {
                // Every CT_DecimalNumber member of tcPr is taken as gridSpan; the value is parsed
                // as a decimal int and stored as read, e.g. 3 for a cell spanning three grid
                // columns.
                CT_DecimalNumber gridSpan = (CT_DecimalNumber) elem;
                if (gridSpan.val != null) {
                    val = Integer.parseInt(gridSpan.val);
                    tableCellProperties.setProperty(501, IntProperty.create(val));
                }
            } else if (CT_HMerge.class.isInstance(elem)) {

            } else if (CT_VMerge.class.isInstance(elem)) {
                CT_VMerge vMerge = (CT_VMerge) elem;
                // A vMerge without val, or with continue, marks a cell that continues the merge
                // from the row above and stores 1; any other value, such as restart, stores 0.
                // Example: an empty vMerge element stores 1.
                if (vMerge.val == null || "continue".equals(vMerge.val)) {
                    tableCellProperties.setProperty(519, IntProperty.create(1));
                } else {
                    tableCellProperties.setProperty(519, IntProperty.create(0));
                }
            } else if (CT_TcBorders.class.isInstance(elem)) {
                // Borders follow the table order, with the two diagonals added at 520 and 521;
                // absent sides leave their keys unset.
                CT_TcBorders tcBorders = (CT_TcBorders) elem;
                if (tcBorders.top != null) {
                    BorderProperty topBorder = getBorderProperty(tcBorders.top);
                    tableCellProperties.setProperty(508, topBorder);
                }
                if (tcBorders.bottom != null) {
                    BorderProperty bottomBorder = getBorderProperty(tcBorders.bottom);
                    tableCellProperties.setProperty(509, bottomBorder);
                }
                if (tcBorders.left != null) {
                    BorderProperty leftBorder = getBorderProperty(tcBorders.left);
                    tableCellProperties.setProperty(510, leftBorder);
                }
                if (tcBorders.right != null) {
                    BorderProperty rightBorder = getBorderProperty(tcBorders.right);
                    tableCellProperties.setProperty(511, rightBorder);
                }
                if (tcBorders.insideH != null) {
                    BorderProperty insideHBorder = getBorderProperty(tcBorders.insideH);
                    tableCellProperties.setProperty(512, insideHBorder);
                }
                if (tcBorders.insideV != null) {
                    BorderProperty insideVBorder = getBorderProperty(tcBorders.insideV);
                    tableCellProperties.setProperty(513, insideVBorder);
                }
                if (tcBorders.tl2br != null) {
                    BorderProperty tl2brBorder = getBorderProperty(tcBorders.tl2br);
                    tableCellProperties.setProperty(520, tl2brBorder);
                }
                if (tcBorders.tr2bl != null) {
                    BorderProperty tr2blBorder = getBorderProperty(tcBorders.tr2bl);
                    tableCellProperties.setProperty(521, tr2blBorder);
                }
            } else if (CT_Shd.class.isInstance(elem)) {
                // Same shading handling as for tables, with color 515, fill 516 and pattern 517.
                CT_Shd shd = (CT_Shd) elem;

                String themeFill = shd.themeFill;
                String fill = shd.fill;
                String themeFillTint = shd.themeFillTint;
                String themeFillShade = shd.themeFillShade;
                if (themeFill != null || fill != null) {
                    ColorProperty shadeFill = getColorProperty(themeFill, themeFillShade, themeFillTint, fill,
                            docxImporter.getTheme());
                    if (shadeFill != null) {
                        tableCellProperties.setProperty(516, shadeFill);
                    }
                }

                String themeColor = shd.themeColor;
                String color = shd.color;
                String themeTint = shd.themeTint;
                String themeShade = shd.themeShade;
                if (themeColor != null || color != null) {
                    ColorProperty shadeColor = getColorProperty(themeColor, themeShade, themeTint, color,
                            docxImporter.getTheme());
                    if (shadeColor != null) {
                        tableCellProperties.setProperty(515, shadeColor);
                    }
                }

                if (shd.val != null) {
                    int pattern = ImportUtil.getShadeStyle(shd.val);
                    if (pattern != -1)
                        tableCellProperties.setProperty(517, (IntProperty.create(pattern)));
                }

            } else if (CT_OnOff.class.isInstance(elem)) {
                CT_OnOff onOff = (CT_OnOff) elem;
                if (onOff.getTagName().equals("noWrap")) {
                } else if (onOff.getTagName().equals("tcFitText")) {
                } else if (onOff.getTagName().equals("hideMark")) {
                }
            } else if (CT_TcMar.class.isInstance(elem)) {
                CT_TcMar tcMar = (CT_TcMar) elem;
                if (tcMar.top != null) {
                    WidthProperty topMar = getWidthProperty(tcMar.top);
                    tableCellProperties.setProperty(504, topMar);
                }
                if (tcMar.bottom != null) {
                    WidthProperty bottomMar = getWidthProperty(tcMar.bottom);
                    tableCellProperties.setProperty(505, bottomMar);
                }
                if (tcMar.left != null) {
                    WidthProperty leftMar = getWidthProperty(tcMar.left);
                    tableCellProperties.setProperty(506, leftMar);
                }
                if (tcMar.right != null) {
                    WidthProperty rightMar = getWidthProperty(tcMar.right);
                    tableCellProperties.setProperty(507, rightMar);
                }
            } else if (CT_TextDirection.class.isInstance(elem)) {
            } else if (CT_VerticalJc.class.isInstance(elem)) {
                CT_VerticalJc verticalJc = (CT_VerticalJc) elem;
                // getVAlignment returns -1 for values it does not know, including a missing val,
                // and then key 514 is left unset.
                val = getVAlignment(verticalJc.val);
                if (-1 != val)
                    tableCellProperties.setProperty(514, IntProperty.create(val));
            } else if (CT_Headers.class.isInstance(elem)) {
            } else if (CT_TrackChange.class.isInstance(elem)) {
                CT_TrackChange trackChange = (CT_TrackChange) elem;
                if (trackChange.getTagName().equals("cellIns")) {
                } else if (trackChange.getTagName().equals("cellDel")) {
                }
            } else if (CT_CellMergeTrackChange.class.isInstance(elem)) {
            } else if (CT_TcPrChange.class.isInstance(elem)) {
            }
        }
        return tableCellProperties;
    }

    /**
     * Emits startTable, then reads tblPr and tblGrid from the front of the member list. At the
     * first other member it restarts with a fresh iterator over all members and hands them to
     * dealContentRowContent, so the row that stopped the loop is still processed. endTable always
     * follows, even for a table with no rows.
     */
    private void dealTable(CT_Tbl tbl) throws IOException {

        startTable();
        // 表格属性
        Iterator<OfficeElement> iter = tbl.getMembers();
        while (iter.hasNext()) {
            OfficeElement elem = iter.next();
            if (CT_TblPr.class.isInstance(elem)) {
                CT_TblPr tblPr = (CT_TblPr) elem;
                TableProperties tableProperties = getTableProperties(tblPr.getMembers());
                // Stored in the field before it is sent to the loader so that a following tblGrid
                // can add the raw grid to the same object.
                tableProps = tableProperties;
                setTableProperties(tableProps);
            } else if (CT_TblGrid.class.isInstance(elem)) {
                CT_TblGrid tblGrid = (CT_TblGrid) elem;
                if (tblGrid.gridCol != null && !tblGrid.gridCol.isEmpty()) {
                    List<Integer> rawGrid = new ArrayList<Integer>();
                    for (CT_TblGridCol tblGridCol : tblGrid.gridCol) {
                        // A gridCol without w is 0 wide; a non-numeric w throws
                        // NumberFormatException. Widths are kept in file order, one per grid column.
                        rawGrid.add(tblGridCol.w == null ? 0 : Integer.valueOf(tblGridCol.w));
                    }
                    // The grid is attached only when a tblPr came first; a table without tblPr
                    // keeps no grid widths.
                    if (tableProps != null) {
                        tableProps.setRawGrid(rawGrid);
                    }
                }
            } else {
                iter = tbl.getMembers();
                dealContentRowContent(iter);
                break;
            }
        }

        endTable();
        // Clearing the field keeps a later table's grid from attaching to this table's properties
        // when that later table has no tblPr.
        tableProps = null;
    }

    /**
     * Same restart pattern as dealTable: a leading tcPr sets the cell properties, then all members
     * are walked as block content, which recurses into paragraphs and nested tables. endCell is
     * emitted for every cell, including one with no content.
     */
    private void dealCell(CT_Tc tc) throws IOException {
        Iterator<OfficeElement> iter = tc.getMembers();
        while (iter.hasNext()) {
            OfficeElement elem = iter.next();
            if (CT_TcPr.class.isInstance(elem)) {
                CT_TcPr tcPr = (CT_TcPr) elem;

                CellProperties tableCellProperties = getTableCellProperties(tcPr.getMembers());
                setCellProperties(tableCellProperties);
            } else {
                iter = tc.getMembers();
                dealBlockLevelElts(iter);
                break;
            }
        }
        endCell();
    }

    /**
     * Walks the members of a row. Cells go to dealCell; custom XML and content-control cells are
     * unwrapped recursively; bookmarks and ins and del wrappers are handled as at run level, with
     * their content walked as paragraph content. Move, comment range, custom XML range and math
     * markers are dropped.
     */
    private void dealContentCellContent(Iterator<OfficeElement> iter) throws IOException {

        while (iter.hasNext()) {
            OfficeElement elem = iter.next();

            if (CT_Tc.class.isInstance(elem)) {
                CT_Tc tc = (CT_Tc) elem;
                dealCell(tc);
            } else if (CT_CustomXmlCell.class.isInstance(elem)) {
                CT_CustomXmlCell customXml = (CT_CustomXmlCell) elem;
                dealContentCellContent(customXml.getMembers());
            } else if (CT_SdtCell.class.isInstance(elem)) {
                CT_SdtCell sdt = (CT_SdtCell) elem;
                dealContentCellContent(sdt.getMembers());
            } else if (CT_Bookmark.class.isInstance(elem)) {
                CT_Bookmark bookmarkStart = (CT_Bookmark) elem;
                if (bookmarkStart.id != null && bookmarkStart.name != null) {
                    startBookmark(bookmarkStart.id, bookmarkStart.name, bookmarkStart.colFirst, bookmarkStart.colLast);
                }
            } else if (CT_MarkupRange.class.isInstance(elem)) {
                CT_MarkupRange markupRange = (CT_MarkupRange) elem;
                if (markupRange.getTagName().equals("bookmarkEnd")) {
                    CT_MarkupRange bookmarkEnd = markupRange;
                    if (bookmarkEnd.id != null)
                        endBookmark(bookmarkEnd.id);
                } else if (markupRange.getTagName().equals("moveFromRangeEnd")) {
                } else if (markupRange.getTagName().equals("moveToRangeEnd")) {
                } else if (markupRange.getTagName().equals("commentRangeStart")) {
                } else if (markupRange.getTagName().equals("commentRangeEnd")) {
                }
            } else if (CT_MoveBookmark.class.isInstance(elem)) {
                CT_MoveBookmark moveBookmark = (CT_MoveBookmark) elem;
                if (moveBookmark.getTagName().equals("moveFromRangeStart")) {
                } else if (moveBookmark.getTagName().equals("moveToRangeStart")) {
                }
            } else if (CT_TrackChange.class.isInstance(elem)) {
                CT_TrackChange trackChange = (CT_TrackChange) elem;
                if (trackChange.getTagName().equals("customXmlInsRangeStart")) {
                } else if (trackChange.getTagName().equals("customXmlDelRangeStart")) {
                } else if (trackChange.getTagName().equals("customXmlMoveFromRangeStart")) {
                } else if (trackChange.getTagName().equals("customXmlMoveToRangeStart")) {
                }
            } else if (CT_Markup.class.isInstance(elem)) {
                CT_Markup markup = (CT_Markup) elem;
                if (markup.getTagName().equals("customXmlInsRangeEnd")) {
                } else if (markup.getTagName().equals("customXmlDelRangeEnd")) {
                } else if (markup.getTagName().equals("customXmlMoveFromRangeEnd")) {
                } else if (markup.getTagName().equals("customXmlMoveToRangeEnd")) {
                }
            } else if (CT_RunTrackChange.class.isInstance(elem)) {
                CT_RunTrackChange runTrackChange = (CT_RunTrackChange) elem;
                if (runTrackChange.getTagName().equals("ins")) {
                    CT_RunTrackChange ins = runTrackChange;
                    String author = ins.author;
                    String date = ins.date;
                    // The insert flag wraps the walk so that runs closed inside it carry the
                    // insertion keys; the flag is cleared right after.
                    setIns(true, author, date);
                    // ins内
                    dealPContent(ins.getMembers());
                    setIns(false, "", "");
                } else if ("del".equals(runTrackChange.getTagName())) { // 删除
                    CT_RunTrackChange del = runTrackChange;
                    String author = del.author;
                    String date = del.date;
                    setDel(true, author, date);
                    dealPContent(del.getMembers());
                    setDel(false, "", "");
                } else if (runTrackChange.getTagName().equals("moveFrom")) {
                } else if (runTrackChange.getTagName().equals("moveTo")) {
                }
            } else if (CT_OMathPara.class.isInstance(elem)) {
            } else if (CT_OMath.class.isInstance(elem)) {
            }
        }

    }

    /**
     * A row whose trPr carries a deleted mark is dropped entirely: the method returns before row
     * properties, cells or endRow reach the loader. Otherwise trPr is applied first, all members
     * are walked again as cell content, and endRow closes the row.
     */
    private void dealRow(CT_Row tr) throws IOException {
        boolean tableRowDeleted = false;
        TableRowProperties tableRowProperties = null;
        Iterator<OfficeElement> iter = tr.getMembers();
        while (iter.hasNext()) {
            OfficeElement elem = iter.next();
            if (CT_TrPr.class.isInstance(elem)) {
                CT_TrPr trPr = (CT_TrPr) elem;
                tableRowProperties = getTableRowProperties(trPr.getMembers());

                // The second argument makes a row without a del mark count as not deleted.
                tableRowDeleted = tableRowProperties.getBooleanProperty(TableRowProperties.Deleted, false);
                if (tableRowDeleted)
                    return;
                setTableRowProperties(tableRowProperties);
            } else {
                iter = tr.getMembers();
                dealContentCellContent(iter);
                break;
            }
        }
        // tableRowDeleted is always false here, since the deleted case returned early; a row with
        // no members still gets endRow.
        if (!tableRowDeleted)
            endRow();
    }

    /**
     * Walks table members after tblPr and tblGrid. Rows go to dealRow, custom XML rows and
     * content-control rows are unwrapped recursively (a control without sdtContent is skipped),
     * and bookmarks and ins or del wrappers between rows are handled as elsewhere. Proofing,
     * permission, math and range markers are dropped.
     */
    private void dealContentRowContent(Iterator<OfficeElement> iter) throws IOException {

        while (iter.hasNext()) {
            OfficeElement elem = iter.next();

            if (CT_Row.class.isInstance(elem)) {
                CT_Row tr = (CT_Row) elem;

                dealRow(tr);
            } else if (CT_CustomXmlRow.class.isInstance(elem)) {
                CT_CustomXmlRow customXml = (CT_CustomXmlRow) elem;
                dealContentRowContent(customXml.getMembers());
            } else if (CT_SdtRow.class.isInstance(elem)) {
                CT_SdtRow sdt = (CT_SdtRow) elem;
                if (sdt.sdtContent != null) {
                    dealContentRowContent(sdt.sdtContent.getMembers());
                }
            } else if (CT_ProofErr.class.isInstance(elem)) {
            } else if (CT_PermStart.class.isInstance(elem)) {
            } else if (CT_Perm.class.isInstance(elem)) {
            } else if (CT_RunTrackChange.class.isInstance(elem)) {
                CT_RunTrackChange runTrackChange = (CT_RunTrackChange) elem;
                if (runTrackChange.getTagName().equals("ins")) {
                    CT_RunTrackChange ins = runTrackChange;
                    String author = ins.author;
                    String date = ins.date;
                    setIns(true, author, date);
                    // ins内
                    dealPContent(ins.getMembers());
                    setIns(false, "", "");
                } else if ("del".equals(runTrackChange.getTagName())) { // 删除
                    CT_RunTrackChange del = runTrackChange;
                    String author = del.author;
                    String date = del.date;
                    setDel(true, author, date);
                    dealPContent(del.getMembers());
                    setDel(false, "", "");
                } else if (runTrackChange.getTagName().equals("moveFrom")) {
                } else if (runTrackChange.getTagName().equals("moveTo")) {
                }
            } else if (CT_OMathPara.class.isInstance(elem)) {
            } else if (CT_OMath.class.isInstance(elem)) {
            } else if (CT_Bookmark.class.isInstance(elem)) {
                CT_Bookmark bookmarkStart = (CT_Bookmark) elem;
                if (bookmarkStart.id != null && bookmarkStart.name != null) {
                    startBookmark(bookmarkStart.id, bookmarkStart.name, bookmarkStart.colFirst, bookmarkStart.colLast);
                }
            } else if (CT_MarkupRange.class.isInstance(elem)) {
                CT_MarkupRange markupRange = (CT_MarkupRange) elem;
                if (markupRange.getTagName().equals("bookmarkEnd")) {
                    CT_MarkupRange bookmarkEnd = markupRange;
                    if (bookmarkEnd.id != null)
                        endBookmark(bookmarkEnd.id);
                } else if (markupRange.getTagName().equals("moveFromRangeEnd")) {
                } else if (markupRange.getTagName().equals("moveToRangeEnd")) {
                } else if (markupRange.getTagName().equals("commentRangeStart")) {
                } else if (markupRange.getTagName().equals("commentRangeEnd")) {
                }
            } else if (CT_MoveBookmark.class.isInstance(elem)) {
                CT_MoveBookmark moveBookmark = (CT_MoveBookmark) elem;
                if (moveBookmark.getTagName().equals("moveFromRangeStart")) {
                } else if (moveBookmark.getTagName().equals("moveToRangeStart")) {
                }
            } else if (CT_TrackChange.class.isInstance(elem)) {
                CT_TrackChange trackChange = (CT_TrackChange) elem;
                if (trackChange.getTagName().equals("customXmlInsRangeStart")) {
                } else if (trackChange.getTagName().equals("customXmlDelRangeStart")) {
                } else if (trackChange.getTagName().equals("customXmlMoveFromRangeStart")) {
                } else if (trackChange.getTagName().equals("customXmlMoveToRangeStart")) {
                }
            } else if (CT_Markup.class.isInstance(elem)) {
                CT_Markup markup = (CT_Markup) elem;
                if (markup.getTagName().equals("customXmlInsRangeEnd")) {
                } else if (markup.getTagName().equals("customXmlDelRangeEnd")) {
                } else if (markup.getTagName().equals("customXmlMoveFromRangeEnd")) {
                } else if (markup.getTagName().equals("customXmlMoveToRangeEnd")) {
                }
            }
        }
    }

    /**
     * A leading pPr is converted and sent to the loader before any text, then all members are
     * walked again as paragraph content. finishParagraph always runs, so an empty paragraph still
     * yields its newline and endParagraph, and both paragraph fields are cleared so the next
     * paragraph starts without them.
     */
    private void dealP(CT_P p) throws IOException {
        Iterator<OfficeElement> iter = p.getMembers();
        while (iter.hasNext()) {
            OfficeElement elem = iter.next();
            if (CT_PPr.class.isInstance(elem)) {
                CT_PPr pPr = (CT_PPr) elem;
                ParagraphProperties paragraphProperties = getParagraphProperties(pPr.getMembers());
                paragraphProps = paragraphProperties;
                // getParagraphProperties has already set paraSpanProps when the pPr holds an rPr;
                // finishParagraph uses it for the newline span.
                currentTextLoader.setParagraphProperties(paragraphProps);
            } else {
                iter = p.getMembers();
                dealPContent(iter);
                break;
            }
        }
        finishParagraph();
        paragraphProps = null;
        paraSpanProps = null;
    }

    /**
     * Reads an on/off attribute: 1, on, true and t give true; 0, off, false and f give false. A
     * missing val gives true, as does any other string, e.g. yes.
     */
    private boolean getOnOff(CT_OnOff onOff) {
        String val = onOff.val;
        if (val != null) {
            if ("1".equals(val) || "on".equals(val) || "true".equals(val) || "t".equals(val)) {
                return true;
            } else if ("0".equals(val) || "off".equals(val) || "false".equals(val) || "f".equals(val)) {
                return false;
            }
        }
        // 缺省为true
        return true;
    }

    /**
     * Maps a height or line rule: auto 0, exact 1, atLeast 2. Null or any other value gives 0, the
     * same as auto.
     */
    private int getRule(String ruleValue) {
        int rule = 0;
        if ("auto".equals(ruleValue)) {
            rule = 0;
        } else if ("exact".equals(ruleValue)) {
            rule = 1;
        } else if ("atLeast".equals(ruleValue)) {
            rule = 2;
        }
        return rule;
    }

    private ParagraphProperties getParagraphProperties(Iterator<OfficeElement> iter) {
        ParagraphProperties pragraphProperties = new ParagraphProperties();
        RevisionsProperties revisionsProperties = null;
        while (iter.hasNext()) {
            OfficeElement elem = iter.next();
            if (CT_String.class.isInstance(elem)) {
                CT_String string = (CT_String) elem;
                if (string.val != null) {
                    String pStyle = string.val;
                    // An unknown pStyle falls back to the id of the style named Normal, and that
                    // id is stored as getStyleId returns it.
                    int styleId = docxImporter.getStyleId(pStyle);
                    if (-1 == styleId)
                        styleId = docxImporter.getStyleId("Normal");
                    pragraphProperties.setProperty(0, IntProperty.create(styleId));
                }
            } else if (CT_OnOff.class.isInstance(elem)) {
                CT_OnOff onOff = (CT_OnOff) elem;
                if (onOff.getTagName().equals("keepNext")) {
                } else if (onOff.getTagName().equals("keepLines")) {
                } else if (onOff.getTagName().equals("pageBreakBefore")) {
                } else if (onOff.getTagName().equals("widowControl")) {
                } else if (onOff.getTagName().equals("suppressLineNumbers")) {
                } else if (onOff.getTagName().equals("suppressAutoHyphens")) {
                } else if (onOff.getTagName().equals("kinsoku")) {
                } else if (onOff.getTagName().equals("wordWrap")) {
                } else if (onOff.getTagName().equals("overflowPunct")) {
                } else if (onOff.getTagName().equals("topLinePunct")) {
                } else if (onOff.getTagName().equals("autoSpaceDE")) {
                } else if (onOff.getTagName().equals("autoSpaceDN")) {
                } else if (onOff.getTagName().equals("bidi")) {
                } else if (onOff.getTagName().equals("adjustRightInd")) {
                } else if (onOff.getTagName().equals("snapToGrid")) {
                } else if (onOff.getTagName().equals("contextualSpacing")) {
                } else if (onOff.getTagName().equals("mirrorIndents")) {
                } else if (onOff.getTagName().equals("suppressOverlap")) {
                }
            } else if (CT_FramePr.class.isInstance(elem)) {

            } else if (CT_NumPr.class.isInstance(elem)) {
                CT_NumPr numPr = (CT_NumPr) elem;
                if (numPr.numId != null) {
                    // numId is parsed as a decimal int and mapped through getNumberingID to the
                    // document's list id; a non-numeric value throws NumberFormatException.
                    int numID = Integer.parseInt(numPr.numId.val);
                    int listId = docxImporter.getNumberingID(numID);
                    pragraphProperties.setProperty(209, IntProperty.create(listId));
                }
                if (numPr.ilvl != null) {
                    // The level is stored as read, zero-based as in the XML, without checking it
                    // against the list definition.
                    int listLevel = Integer.parseInt(numPr.ilvl.val);
                    pragraphProperties.setProperty(210, IntProperty.create(listLevel));
                }

            } else if (CT_PBdr.class.isInstance(elem)) {
                CT_PBdr pBdr = (CT_PBdr) elem;
                // Each present border side is converted on its own; absent sides leave their keys
                // unset.
                if (pBdr.top != null) {
                    BorderProperty topBorder = getBorderProperty(pBdr.top);
                    pragraphProperties.setProperty(214, topBorder);
                }
                if (pBdr.bottom != null) {
                    BorderProperty bottomBorder = getBorderProperty(pBdr.bottom);
                    pragraphProperties.setProperty(215, bottomBorder);
                }
                if (pBdr.left != null) {
                    BorderProperty leftBorder = getBorderProperty(pBdr.left);
                    pragraphProperties.setProperty(216, leftBorder);
                }
                if (pBdr.right != null) {
                    BorderProperty rightBorder = getBorderProperty(pBdr.right);
                    pragraphProperties.setProperty(217, rightBorder);
                }
                if (pBdr.bar != null) {
                    BorderProperty barBorder = getBorderProperty(pBdr.bar);
                    pragraphProperties.setProperty(219, barBorder);
                }
                if (pBdr.between != null) {
                    BorderProperty betweenBorder = getBorderProperty(pBdr.between);
                    pragraphProperties.setProperty(219, betweenBorder);
                }
            } else if (CT_Shd.class.isInstance(elem)) {
                CT_Shd shd = (CT_Shd) elem;

                String themeFill = shd.themeFill;
                String fill = shd.fill;
                String themeFillTint = shd.themeFillTint;
                String themeFillShade = shd.themeFillShade;
                // Same shading handling as tables and cells, with color 211, fill 212 and pattern
                // 213 for paragraphs.
                if (themeFill != null || fill != null) {
                    ColorProperty shadeFill = getColorProperty(themeFill, themeFillShade, themeFillTint, fill,
                            docxImporter.getTheme());
                    if (shadeFill != null) {
                        pragraphProperties.setProperty(212, shadeFill);
                    }
                }

                String themeColor = shd.themeColor;
                String color = shd.color;
                String themeTint = shd.themeTint;
                String themeShade = shd.themeShade;
                if (themeColor != null || color != null) {
                    ColorProperty shadeColor = getColorProperty(themeColor, themeShade, themeTint, color,
                            docxImporter.getTheme());
                    if (shadeColor != null) {
                        pragraphProperties.setProperty(211, shadeColor);
                    }
                }

                if (shd.val != null) {
                    int pattern = ImportUtil.getShadeStyle(shd.val);
                    if (pattern != -1)
                        pragraphProperties.setProperty(213, (IntProperty.create(pattern)));
                }
            } else if (CT_Tabs.class.isInstance(elem)) {
                CT_Tabs tabs = (CT_Tabs) elem;
                TabsProperty tabsProperty = getTabsProperty(tabs);
                // getTabsProperty returns null for an empty tab list, and then key 221 stays
                // unset.
                if (tabsProperty != null)
                    pragraphProperties.setProperty(221, tabsProperty);
            } else if (CT_TextDirection.class.isInstance(elem)) {

            } else if (CT_Spacing.class.isInstance(elem)) {
                CT_Spacing spacing = (CT_Spacing) elem;
                Integer value;
                // Each value is stored as read in the XML's units, e.g. before 240 stores 240;
                // Integer.valueOf throws for a value that is not a decimal integer.
                if (spacing.before != null) {
                    value = Integer.valueOf(spacing.before);
                    pragraphProperties.setProperty(203, IntProperty.create(value));
                }
                if (spacing.after != null) {
                    value = Integer.valueOf(spacing.after);
                    pragraphProperties.setProperty(204, IntProperty.create(value));
                }
                if (spacing.line != null) {
                    value = Integer.valueOf(spacing.line);
                    pragraphProperties.setProperty(206, IntProperty.create(value));
                }
                if (spacing.lineRule != null) {
                    int rule = getRule(spacing.lineRule);
                    pragraphProperties.setProperty(205, IntProperty.create(rule));
                }
            } else if (CT_Ind.class.isInstance(elem)) {
                CT_Ind ind = (CT_Ind) elem;
                if (ind.left != null) {
                    // Indents are parsed as decimal ints and stored as read; a non-numeric value
                    // throws NumberFormatException.
                    int leftIndent = Integer.parseInt(ind.left);
                    pragraphProperties.setProperty(200, IntProperty.create(leftIndent));
                }
                if (ind.right != null) {
                    int rightIndent = Integer.parseInt(ind.right);
                    pragraphProperties.setProperty(201, IntProperty.create(rightIndent));
                }
                if (ind.hanging != null) {
                    int hangingIndent = Integer.parseInt(ind.hanging);
                    pragraphProperties.setProperty(202, IntProperty.create(hangingIndent));
                }
                if (ind.firstLine != null) {
                    int firstLineIndent = Integer.parseInt(ind.firstLine);
                    pragraphProperties.setProperty(202, IntProperty.create(firstLineIndent));
                }
            } else if (CT_Jc.class.isInstance(elem)) {
                CT_Jc jc = (CT_Jc) elem;
                // getAlignment maps unknown and missing values to 0, so key 208 is always set once
                // a jc element is present.
                int alignment = getAlignment(jc.val);
                pragraphProperties.setProperty(208, IntProperty.create(alignment));
            } else if (CT_TextAlignment.class.isInstance(elem)) {
            } else if (CT_TextboxTightWrap.class.isInstance(elem)) {
            } else if (CT_DecimalNumber.class.isInstance(elem)) {
                CT_DecimalNumber decimalNumber = (CT_DecimalNumber) elem;
                if (decimalNumber.getTagName().equals("outlineLvl")) {
                } else if (decimalNumber.getTagName().equals("divId")) {
                }
            } else if (CT_Cnf.class.isInstance(elem)) {
            } else if (CT_ParaRPr.class.isInstance(elem)) {
                CT_ParaRPr paraRPr = (CT_ParaRPr) elem;
                // Stored in the field rather than in the returned properties; this is how the
                // paragraph mark's run formatting reaches finishParagraph.
                SpanProperties paraSpanProperties = getSpanProperties(paraRPr.getMembers());
                paraSpanProps = paraSpanProperties;
            } else if (CT_SectPr.class.isInstance(elem)) {
            } else if (CT_PPrChange.class.isInstance(elem)) {
                // The old paragraph properties are built by a recursive call on the pPr inside the
                // change and wrapped twice: under key 1804 in a RevisionsProperties, which is
                // stored under key 296 here. Id, author and date are stored even when no old pPr
                // is present.
                CT_PPrChange pPrChange = (CT_PPrChange) elem;
                if (pPrChange.id != null)
                    pragraphProperties.setProperty(299, StringProperty.create(pPrChange.id));

                if (pPrChange.author != null) {
                    pragraphProperties.setProperty(298, StringProperty.create(pPrChange.author));
                }
                if (pPrChange.date != null) {
                    pragraphProperties.setProperty(297, StringProperty.create(pPrChange.date));
                }
                if (pPrChange.pPr != null) {
                    revisionsProperties = new RevisionsProperties();
                    CT_PPrBase pPrBase = pPrChange.pPr;
                    ParagraphProperties revisionsParagraphProperties = getParagraphProperties(pPrBase.getMembers());
                    revisionsProperties.setProperty(
                            1804, new ContainerProperty(revisionsParagraphProperties));

                    pragraphProperties.setProperty(296, new ContainerProperty(revisionsProperties));
                }
            }
        }


        // For each key set in the old properties but absent from the current ones, the current
        // properties get an explicit default, so both sides of the revision carry the key.
        // Example: an old pPr with line spacing and a current one without it stores 206 = 240
        // here; missing colors get 0xFF000000, a missing list id -1, and most other keys 0.
        if (revisionsProperties != null) {
            ContainerProperty containerProperty = (ContainerProperty) revisionsProperties
                    .getProperty(1804);
            if (containerProperty != null) {
                // Only keys 200 to 206, 208, 209, 211 to 213 and 220 are checked; other keys set
                // only in the old properties get no default.
                ElementProperties oldParagraphProperties = containerProperty.getProperties();
                // 没有该属性,则赋以默认值
                if (oldParagraphProperties.getProperty(200) != null
                        && pragraphProperties.getProperty(200) == null)
                    pragraphProperties.setProperty(200, IntProperty.ZERO);

                if (oldParagraphProperties.getProperty(201) != null
                        && pragraphProperties.getProperty(201) == null)
                    pragraphProperties.setProperty(201, IntProperty.ZERO);

                if (oldParagraphProperties.getProperty(202) != null
                        && pragraphProperties.getProperty(202) == null)
                    pragraphProperties.setProperty(202, IntProperty.ZERO);

                if (oldParagraphProperties.getProperty(203) != null
                        && pragraphProperties.getProperty(203) == null)
                    pragraphProperties.setProperty(203, IntProperty.ZERO);

                if (oldParagraphProperties.getProperty(204) != null
                        && pragraphProperties.getProperty(204) == null)
                    pragraphProperties.setProperty(204, IntProperty.ZERO);

                if (oldParagraphProperties.getProperty(205) != null
                        && pragraphProperties.getProperty(205) == null)
                    pragraphProperties.setProperty(205, IntProperty.ZERO);

                if (oldParagraphProperties.getProperty(206) != null
                        && pragraphProperties.getProperty(206) == null)
                    pragraphProperties.setProperty(206, IntProperty.create(240));

                if (oldParagraphProperties.getProperty(208) != null
                        && pragraphProperties.getProperty(208) == null)
                    pragraphProperties.setProperty(208, IntProperty.ZERO);

                if (oldParagraphProperties.getProperty(209) != null
                        && pragraphProperties.getProperty(209) == null)
                    pragraphProperties.setProperty(209, IntProperty.create(-1));

                if (oldParagraphProperties.getProperty(211) != null
                        && pragraphProperties.getProperty(211) == null)
                    pragraphProperties.setProperty(211, new ColorProperty(0xFF000000));

                if (oldParagraphProperties.getProperty(212) != null
                        && pragraphProperties.getProperty(212) == null)
                    pragraphProperties.setProperty(212, new ColorProperty(0xFF000000));

                if (oldParagraphProperties.getProperty(213) != null
                        && pragraphProperties.getProperty(213) == null)
                    pragraphProperties.setProperty(213, IntProperty.ZERO);

                if (oldParagraphProperties.getProperty(220) != null
                        && pragraphProperties.getProperty(220) == null)
                    pragraphProperties.setProperty(220, BooleanProperty.FALSE);
            }
        }
        return pragraphProperties;
    }

    /**
     * Maps jc values left 0, center 1, right 2, both 3, distribute 4; null and any other value
     * give 0, the same as left.
     */
    private int getAlignment(String justification) {
        int alignment = 0;
        if ("left".equals(justification)) {
            alignment = 0;
        } else if ("center".equals(justification)) {
            alignment = 1;
        } else if ("right".equals(justification)) {
            alignment = 2;
        } else if ("both".equals(justification)) {
            alignment = 3;
        } else if ("distribute".equals(justification)) {
            alignment = 4;
        }
        return alignment;
    }

    /**
     * Maps vAlign values top 0, center 1, both 2, bottom 3; anything else, including null, gives
     * -1 so the caller can leave the key unset.
     */
    private int getVAlignment(String justification) {
        int vAlignment = -1;
        if ("top".equals(justification)) {
            vAlignment = 0;
        } else if ("center".equals(justification)) {
            vAlignment = 1;
        } else if ("bottom".equals(justification)) {
            vAlignment = 3;
        } else if ("both".equals(justification)) {
            vAlignment = 2;
        }
        return vAlignment;
    }

    /**
     * Builds run properties from rPr members. Keys: style 0, fonts 100 ascii, 101 complex script,
     * 102 east Asian, 103 hAnsi, italic 104, bold 105, underline 106, size 107, color 108, shading
     * fill 109, shading color 110, pattern 111, vertical alignment 112, underline color 113,
     * strike 114, effects 115, vanish 116, spacing 117, highlight 119, border 120, right-to-left
     * 123, small caps 127, caps 128, scale 129, position 130, del 131, ins 132, change author 198,
     * date 197 and revisions 138. It is also called recursively for the old properties of a
     * change.
     */
    public SpanProperties getSpanProperties(Iterator<OfficeElement> iter) {
        SpanProperties spanProperties = new SpanProperties();
        RevisionsProperties revisionsProperties = null;
        while (iter.hasNext()) {
            OfficeElement elem = iter.next();
            if (CT_TrackChange.class.isInstance(elem)) {
                CT_TrackChange trackChange = (CT_TrackChange) elem;
                // These marks sit inside rPr and flag the run only through its properties; the ins
                // and del wrapper elements are handled separately through setIns and setDel.
                if (trackChange.getTagName().equals("ins")) {
                    spanProperties.setProperty(132, BooleanProperty.TRUE);
                } else if (trackChange.getTagName().equals("del")) {
                    spanProperties.setProperty(131, BooleanProperty.TRUE);
                } else if (trackChange.getTagName().equals("moveFrom")) {
                } else if (trackChange.getTagName().equals("moveTo")) {
                }
            } else if (CT_String.class.isInstance(elem)) {
                CT_String string = (CT_String) elem;
                if (string.val != null) {
                    String rStyle = string.val;
                    // An unknown rStyle falls back to the style named Default Paragraph Font.
                    int styleId = docxImporter.getStyleId(rStyle);
                    if (-1 == styleId)
                        styleId = docxImporter.getStyleId("Default Paragraph Font");
                    spanProperties.setProperty(0, IntProperty.create(styleId));
                }
            } else if (CT_Fonts.class.isInstance(elem)) {
                CT_Fonts rFonts = (CT_Fonts) elem;
                // For each script the plain font is written first and the theme font second, so a
                // theme font replaces the plain one under the same key when a theme is loaded;
                // with no theme getThemeFontProperty returns null and the plain font stays.
                if (rFonts.ascii != null) {
                    IntProperty asciiFont = getFontProperty(rFonts.ascii);
                    spanProperties.setProperty(100, asciiFont);
                }
                if (rFonts.asciiTheme != null) {
                    ThemeFontProperty asciiThemeFont = getThemeFontProperty(rFonts.asciiTheme);
                    if (asciiThemeFont != null)
                        spanProperties.setProperty(100, asciiThemeFont);
                }

                if (rFonts.hAnsi != null) {
                    IntProperty hAnsiFont = getFontProperty(rFonts.hAnsi);
                    spanProperties.setProperty(103, hAnsiFont);
                }
                if (rFonts.hAnsiTheme != null) {
                    ThemeFontProperty hAnsiThemeFont = getThemeFontProperty(rFonts.hAnsiTheme);
                    if (hAnsiThemeFont != null)
                        spanProperties.setProperty(103, hAnsiThemeFont);
                }

                if (rFonts.eastAsia != null) {
                    IntProperty eastAsiaFont = getFontProperty(rFonts.eastAsia);
                    spanProperties.setProperty(102, eastAsiaFont);
                }
                if (rFonts.eastAsiaTheme != null) {
                    ThemeFontProperty eashAsiaThemeFont = getThemeFontProperty(rFonts.eastAsiaTheme);
                    if (eashAsiaThemeFont != null)
                        spanProperties.setProperty(102, eashAsiaThemeFont);
                }

                if (rFonts.cs != null) {
                    IntProperty csFont = getFontProperty(rFonts.cs);
                    spanProperties.setProperty(101, csFont);
                }
                if (rFonts.cstheme != null) {
                    ThemeFontProperty csthemeFont = getThemeFontProperty(rFonts.cstheme);
                    if (csthemeFont != null)
                        spanProperties.setProperty(101, csthemeFont);
                }
            } else if (CT_OnOff.class.isInstance(elem)) {
                CT_OnOff onOff = (CT_OnOff) elem;
                if (onOff.getTagName().equals("b")) {
                    // b and i go through getOnOff, so an empty b element means bold and one with
                    // val 0 stores an explicit false rather than leaving the key unset.
                    boolean bold = getOnOff(onOff);
                    spanProperties.setProperty(105, BooleanProperty.create(bold));
                } else if (onOff.getTagName().equals("bCs")) {
                } else if (onOff.getTagName().equals("i")) {
                    boolean italic = getOnOff(onOff);
                    spanProperties.setProperty(104, BooleanProperty.create(italic));
                } else if (onOff.getTagName().equals("iCs")) {
                } else if (onOff.getTagName().equals("caps")) {
                    boolean caps = getOnOff(onOff);
                    spanProperties.setProperty(128, BooleanProperty.create(caps));
                } else if (onOff.getTagName().equals("smallCaps")) {
                    boolean smallCaps = getOnOff(onOff);
                    spanProperties.setProperty(127, BooleanProperty.create(smallCaps));
                } else if (onOff.getTagName().equals("strike")) {
                    boolean strike = getOnOff(onOff);
                    // strike stores 1 or 0. Example: strike on then dstrike on gives 2, while
                    // dstrike off then strike on gives 1.
                    spanProperties.setProperty(114, IntProperty.create(strike ? 1 : 0));
                } else if (onOff.getTagName().equals("dstrike")) {
                    // strike (1) and dstrike (2) share key 114; dstrike off writes 0 only when
                    // strike has not set it.
                    boolean dstrike = getOnOff(onOff);
                    if (dstrike || spanProperties.getProperty(114) == null)
                        spanProperties.setProperty(114, IntProperty.create(dstrike ? 2 : 0));
                } else if (onOff.getTagName().equals("outline")) {
                    boolean outline = getOnOff(onOff);
                    spanProperties.setProperty(115, BooleanProperty.create(outline));
                } else if (onOff.getTagName().equals("shadow")) {
                    boolean shadow = getOnOff(onOff);
                    spanProperties.setProperty(115, BooleanProperty.create(shadow));
                } else if (onOff.getTagName().equals("emboss")) {
                    boolean emboss = getOnOff(onOff);
                    spanProperties.setProperty(115, BooleanProperty.create(emboss));
                } else if (onOff.getTagName().equals("imprint")) {
                    boolean imprint = getOnOff(onOff);
                    spanProperties.setProperty(115, BooleanProperty.create(imprint));
                } else if (onOff.getTagName().equals("noProof")) {
                } else if (onOff.getTagName().equals("snapToGrid")) {
                } else if (onOff.getTagName().equals("vanish")) {
                    boolean vanish = getOnOff(onOff);
                    spanProperties.setProperty(116, BooleanProperty.create(vanish));
                } else if (onOff.getTagName().equals("webHidden")) {
                } else if (onOff.getTagName().equals("rtl")) {
                    boolean rightToLeft = getOnOff(onOff);
                    spanProperties.setProperty(123, BooleanProperty.create(rightToLeft));
                } else if (onOff.getTagName().equals("cs")) {
                } else if (onOff.getTagName().equals("specVanish")) {
                } else if (onOff.getTagName().equals("oMath")) {
                }
            } else if (CT_Color.class.isInstance(elem)) {
                CT_Color color = (CT_Color) elem;

                // When both theme color and val are absent, or only a theme color is given and no
                // theme is loaded, getColorProperty returns null and the run gets AUTOCOLOR rather
                // than no color key.
                ColorProperty colorProperty = getColorProperty(color.themeColor, color.themeShade, color.themeTint,
                        color.val, docxImporter.getTheme());
                if (colorProperty == null)
                    colorProperty = ColorProperty.AUTOCOLOR;
                spanProperties.setProperty(108, colorProperty);
            } else if (CT_SignedTwipsMeasure.class.isInstance(elem)) {
                CT_SignedTwipsMeasure spacing = (CT_SignedTwipsMeasure) elem;
                if (spacing.val != null) {
                    // Spacing, scale, size and position are stored as parsed integers in the XML's
                    // own units with no conversion; sz is in half-points, so sz 24 stores 24.
                    int characterSpacing = Integer.parseInt(spacing.val);
                    spanProperties.setProperty(117, IntProperty.create(characterSpacing));
                }
            } else if (CT_TextScale.class.isInstance(elem)) {
                CT_TextScale w = (CT_TextScale) elem;
                if (w.val != null) {
                    int characterScale = Integer.parseInt(w.val);
                    spanProperties.setProperty(129, IntProperty.create(characterScale));
                }

            } else if (CT_HpsMeasure.class.isInstance(elem)) {
                CT_HpsMeasure hpsMeasure = (CT_HpsMeasure) elem;
                if (hpsMeasure.getTagName().equals("kern")) {
                } else if (hpsMeasure.getTagName().equals("sz")) {
                    if (hpsMeasure.val != null) {
                        int size = Integer.parseInt(hpsMeasure.val);
                        spanProperties.setProperty(107, IntProperty.create(size));
                    }
                } else if (hpsMeasure.getTagName().equals("szCs")) {
                }
            } else if (CT_SignedHpsMeasure.class.isInstance(elem)) {
                CT_SignedHpsMeasure position = (CT_SignedHpsMeasure) elem;
                if (position.val != null) {
                    int textPosition = Integer.parseInt(position.val);
                    spanProperties.setProperty(130, IntProperty.create(textPosition));
                }
            } else if (CT_Highlight.class.isInstance(elem)) {
                CT_Highlight highlight = (CT_Highlight) elem;
                if (highlight.val != null) {
                    // The highlight name is converted by ImportUtil and stored whatever it
                    // returns.
                    HighlightProperty highlightProperty = ImportUtil.getHighlightProperty(highlight.val);
                    spanProperties.setProperty(119, highlightProperty);
                }
            } else if (CT_Underline.class.isInstance(elem)) {
                CT_Underline underline = (CT_Underline) elem;
                if (underline.val != null) {
                    // The underline style comes from ImportUtil and is stored even when it maps to
                    // none.
                    int underlineStyle = ImportUtil.getUnderlineStyle(underline.val);
                    spanProperties.setProperty(106, IntProperty.create(underlineStyle));
                }
                // Underline color is resolved even when val is absent, and is set only when
                // getColorProperty returns one.
                ColorProperty underlineColor = getColorProperty(
                        underline.themeColor, underline.themeShade, underline.themeTint, underline.color, docxImporter.getTheme());
                if (underlineColor != null) {
                    spanProperties.setProperty(113, underlineColor);
                }
            } else if (CT_TextEffect.class.isInstance(elem)) {
            } else if (CT_Border.class.isInstance(elem)) {
                CT_Border border = (CT_Border) elem;

                // The run border is converted like a table border, with default style 0 and size 4
                // when attributes are missing.
                BorderProperty borderProperty = getBorderProperty(border);
                spanProperties.setProperty(120, borderProperty);
            } else if (CT_Shd.class.isInstance(elem)) {
                // Same shading handling as paragraphs, with fill 109, color 110 and pattern 111
                // for runs.
                CT_Shd shd = (CT_Shd) elem;

                String themeFill = shd.themeFill;
                String fill = shd.fill;
                String themeFillTint = shd.themeFillTint;
                String themeFillShade = shd.themeFillShade;
                if (themeFill != null || fill != null) {
                    ColorProperty shadeFill = getColorProperty(themeFill, themeFillShade, themeFillTint, fill,
                            docxImporter.getTheme());
                    if (shadeFill != null) {
                        spanProperties.setProperty(109, shadeFill);
                    }
                }

                String themeColor = shd.themeColor;
                String color = shd.color;
                String themeTint = shd.themeTint;
                String themeShade = shd.themeShade;
                if (themeColor != null || color != null) {
                    ColorProperty shadeColor = getColorProperty(themeColor, themeShade, themeTint, color,
                            docxImporter.getTheme());
                    if (shadeColor != null) {
                        spanProperties.setProperty(110, shadeColor);
                    }
                }

                if (shd.val != null) {
                    int pattern = ImportUtil.getShadeStyle(shd.val);
                    if (pattern != -1)
                        spanProperties.setProperty(111, (IntProperty.create(pattern)));
                }
            } else if (CT_FitText.class.isInstance(elem)) {
            } else if (CT_VerticalAlignRun.class.isInstance(elem)) {
                CT_VerticalAlignRun vertAlign = (CT_VerticalAlignRun) elem;
                if (vertAlign.val != null) {
                    String vertAlignValue = vertAlign.val;
                    // Unknown vertAlign values store 0, the same as baseline.
                    int baseline = 0;
                    if ("baseline".equals(vertAlignValue)) {
                        baseline = 0;
                    } else if ("superscript".equals(vertAlignValue)) {
                        baseline = 1;
                    } else if ("subscript".equals(vertAlignValue)) {
                        baseline = 2;
                    }
                    spanProperties.setProperty(112, IntProperty.create(baseline));
                }
            } else if (CT_Em.class.isInstance(elem)) {
            } else if (CT_Language.class.isInstance(elem)) {
            } else if (CT_EastAsianLayout.class.isInstance(elem)) {
            } else if (CT_RPrChange.class.isInstance(elem)) {
                // Author and date go to 198 and 197; the old rPr is built by a recursive call and
                // wrapped under 1805 in a RevisionsProperties stored under 138.
                CT_RPrChange rPrChange = (CT_RPrChange) elem;
                if (rPrChange.author != null)
                    spanProperties.setProperty(198, StringProperty.create(rPrChange.author));
                if (rPrChange.date != null)
                    spanProperties.setProperty(197, StringProperty.create(rPrChange.date));

                if (rPrChange.rPr != null) {
                    revisionsProperties = new RevisionsProperties();
                    CT_RPrOriginal rPrOriginal = rPrChange.rPr;
                    SpanProperties revisionsSpanProperties = getSpanProperties(rPrOriginal.getMembers());
                    revisionsProperties.setProperty(1805,
                            new ContainerProperty(revisionsSpanProperties));
                    spanProperties.setProperty(138, new ContainerProperty(revisionsProperties));
                }
            } else if (CT_ParaRPrChange.class.isInstance(elem)) {

                // A paragraph mark's property change is stored under the same keys as a run's,
                // since both end up in span properties.
                CT_ParaRPrChange paraRPrChange = (CT_ParaRPrChange) elem;

                if (paraRPrChange.author != null)
                    spanProperties.setProperty(198, StringProperty.create(paraRPrChange.author));
                if (paraRPrChange.date != null)
                    spanProperties.setProperty(197, StringProperty.create(paraRPrChange.date));

                if (paraRPrChange.rPr != null) {
                    revisionsProperties = new RevisionsProperties();
                    CT_ParaRPrOriginal paraRPrOriginal = paraRPrChange.rPr;
                    SpanProperties revisionsSpanProperties = getSpanProperties(paraRPrOriginal.getMembers());
                    revisionsProperties.setProperty(1805,
                            new ContainerProperty(revisionsSpanProperties));

                    spanProperties.setProperty(138, new ContainerProperty(revisionsProperties));
                }
            }
        }


        // Same defaulting as for paragraphs: each listed key set only in the old run properties
        // gets an explicit default in the current ones. Example: an old rPr with sz and a current
        // one without stores 107 = 21; a missing scale gets 100, missing colors 0xFFFFFFFF,
        // highlight None and flags false.
        if (revisionsProperties != null) {
            ContainerProperty containerProperty = (ContainerProperty) revisionsProperties
                    .getProperty(1805);
            if (containerProperty != null) {
                ElementProperties oldSpanProperties = containerProperty.getProperties();
                if (oldSpanProperties.getProperty(104) != null
                        && spanProperties.getProperty(104) == null)
                    spanProperties.setProperty(104, BooleanProperty.FALSE);

                if (oldSpanProperties.getProperty(105) != null
                        && spanProperties.getProperty(105) == null)
                    spanProperties.setProperty(105, BooleanProperty.FALSE);

                if (oldSpanProperties.getProperty(106) != null
                        && spanProperties.getProperty(106) == null)
                    spanProperties.setProperty(106, IntProperty.create(0));

                if (oldSpanProperties.getProperty(113) != null
                        && spanProperties.getProperty(113) == null)
                    spanProperties.setProperty(113, new ColorProperty(0xFFFFFFFF));

                if (oldSpanProperties.getProperty(107) != null
                        && spanProperties.getProperty(107) == null)
                    spanProperties.setProperty(107, IntProperty.create(21));

                if (oldSpanProperties.getProperty(108) != null
                        && spanProperties.getProperty(108) == null)
                    spanProperties.setProperty(108, new ColorProperty(0xFFFFFFFF));

                if (oldSpanProperties.getProperty(112) != null
                        && spanProperties.getProperty(112) == null)
                    spanProperties.setProperty(112, IntProperty.create(0));

                if (oldSpanProperties.getProperty(114) != null
                        && spanProperties.getProperty(114) == null)
                    spanProperties.setProperty(114, IntProperty.create(0));

                if (oldSpanProperties.getProperty(116) != null
                        && spanProperties.getProperty(116) == null)
                    spanProperties.setProperty(116, BooleanProperty.FALSE);

                if (oldSpanProperties.getProperty(117) != null
                        && spanProperties.getProperty(117) == null)
                    spanProperties.setProperty(117, IntProperty.create(0));

                if (oldSpanProperties.getProperty(119) != null
                        && spanProperties.getProperty(119) == null)
                    spanProperties.setProperty(119, HighlightProperty.None);

                if (oldSpanProperties.getProperty(123) != null
                        && spanProperties.getProperty(123) == null)
                    spanProperties.setProperty(123, BooleanProperty.FALSE);

                if (oldSpanProperties.getProperty(129) != null
                        && spanProperties.getProperty(129) == null)
                    spanProperties.setProperty(129, IntProperty.create(100));

                if (oldSpanProperties.getProperty(130) != null
                        && spanProperties.getProperty(130) == null)
                    spanProperties.setProperty(130, IntProperty.create(0));
            }
        }
        return spanProperties;
    }


    /**
     * Unknown font names map to id 0 instead of -1.
     */
    private IntProperty getFontProperty(String fontName) {
        int fontID = docxImporter.getFontID(fontName);
        if (-1 == fontID) // 找不到字体设为0
            fontID = 0;
        return IntProperty.create(fontID);
    }

    /**
     * Resolves a theme font slot name to the font name the theme gives it, then to a font id (0
     * when unknown), and pairs that id with the slot number from getThemeFontID. Returns null when
     * no theme is loaded.
     */
    private ThemeFontProperty getThemeFontProperty(String themeFontName) {
        DrawMLTheme theme = docxImporter.getTheme();
        if (theme != null) {
            String fontName = theme.getFontName(themeFontName);
            int fontID = docxImporter.getFontID(fontName);
            if (-1 == fontID) // 找不到字体设为0
                fontID = 0;
            int themeFontID = getThemeFontID(themeFontName);
            return new ThemeFontProperty(fontID, themeFontID);
        }
        return null;
    }

    /**
     * Major slots map eastAsia 0, bidi 1, ascii 2, hAnsi 3, and minor slots 4 to 7 in the same
     * order. Any unmatched name gives 2. Example: minorHAnsi gives 7.
     */
    private int getThemeFontID(String themeFontName) {
        int themeFontID = 2;
        if (themeFontName.startsWith("major")) {
            if (themeFontName.compareTo("majorAscii") == 0)
                themeFontID = 2;
            else if (themeFontName.compareTo("majorHAnsi") == 0)
                themeFontID = 3;
            else if (themeFontName.compareTo("majorBidi") == 0)
                themeFontID = 1;
            else if (themeFontName.compareTo("majorEastAsia") == 0)
                themeFontID = 0;
        } else if (themeFontName.startsWith("minor")) {
            if (themeFontName.compareTo("minorAscii") == 0)
                themeFontID = 6;
            else if (themeFontName.compareTo("minorHAnsi") == 0)
                themeFontID = 7;
            else if (themeFontName.compareTo("minorBidi") == 0)
                themeFontID = 5;
            else if (themeFontName.compareTo("minorEastAsia") == 0)
                themeFontID = 4;
        }
        return themeFontID;
    }

    /**
     * A missing w gives width 0; a missing or unknown type gives type 5 as for auto. Types: auto
     * 5, dxa 2, nil 0, pct 1. Example: w 1440 with type dxa gives create(2, 1440). A w that is not
     * a decimal integer throws NumberFormatException.
     */
    private WidthProperty getWidthProperty(CT_TblWidth tblWidth) {
        int width = 0;
        int widthType = 5;
        if (tblWidth.w != null) {
            width = Integer.parseInt(tblWidth.w);
        }
        if (tblWidth.type != null) {
            String type = tblWidth.type;
            if ("auto".equals(type)) {
                widthType = 5;
            } else if ("dxa".equals(type)) {
                widthType = 2;
            } else if ("nil".equals(type)) {
                widthType = 0;
            } else if ("pct".equals(type)) {
                widthType = 1;
            }
        }
        return WidthProperty.create(widthType, width);
    }

    /**
     * Returns null when neither a theme color name nor a color value is given. With a name and a
     * theme, the theme color is built from shade (default 0xFF) and tint (default 0), each parsed
     * by HexConverter, and kept with its name and modifiers. A non-null color then replaces that
     * result: auto gives AUTOCOLOR, anything else a plain color from HexConverter.getHexInt with
     * the top byte forced to 0xFF.
     */
    private ColorProperty getColorProperty(String colorName, String strShade, String strTint, String color,
                                           DrawMLTheme theme) {

        ColorProperty colorProperty = null;
        if (colorName != null) {
            int tint = 0;
            int shade = 0xFF;
            if (strTint != null) {
                tint = HexConverter.getHexUByte(strTint);
            }
            if (strShade != null) {
                shade = HexConverter.getHexUByte(strShade);
            }
            // Without a theme the name is ignored and only the color value can produce a result.
            if (theme != null) {
                colorProperty = new ThemedColorProperty(0xFF000000 | theme.getColor(colorName, shade, tint).getRGB(),
                        colorName, shade, tint);
            }
        }

        if (color != null) {
            colorProperty = ColorProperty.AUTOCOLOR;
            if (!"auto".equals(color)) {
                colorProperty = new ColorProperty(0xFF000000 | HexConverter.getHexInt(color));
            }
        }
        return colorProperty;
    }

    /**
     * A missing val gives style 0 and a missing sz gives 4; the color may be null when no color
     * attributes are set. sz must be a decimal integer.
     */
    private BorderProperty getBorderProperty(CT_Border border) {
        int borderStyle = 0;
        if (border.val != null) {
            borderStyle = ImportUtil.getBorderStyle(border.val);
        }

        int borderSize = 4;   // 0.5pt == 4 eighths
        if (border.sz != null) {
            borderSize = Integer.parseInt(border.sz);
        }

        ColorProperty borderColor = getColorProperty(border.themeColor, border.themeShade, border.themeTint,
                border.color, docxImporter.getTheme());

        BorderProperty borderProperty = BorderProperty.create(borderStyle, borderSize, borderColor);
        return borderProperty;
    }

    /**
     * Turns each tab stop into a TabElement of alignment, position and leader. Alignment codes:
     * clear 0, left 1, center 2, right 3, decimal 4, bar 5, num 6; leader codes: none 1, dot 2,
     * hyphen 3, underscore 4, heavy 5, middleDot 6. Returns null for a missing or empty tab list.
     */
    private TabsProperty getTabsProperty(CT_Tabs tabs) {
        int alignment = 0;
        int position = 0;
        int leader = 0;

        List<CT_TabStop> tab = tabs.tab;
        if (tab != null && !tab.isEmpty()) {
            ArrayList<TabElement> tabArray = new ArrayList<TabElement>();
            for (CT_TabStop tabStop : tab) {
                if (tabStop.val != null) {
                    String val = tabStop.val;
                    if (val.compareTo("clear") == 0)
                        alignment = 0;
                    else if (val.compareTo("left") == 0)
                        alignment = 1;
                    else if (val.compareTo("center") == 0)
                        alignment = 2;
                    else if (val.compareTo("right") == 0)
                        alignment = 3;
                    else if (val.compareTo("decimal") == 0)
                        alignment = 4;
                    else if (val.compareTo("bar") == 0)
                        alignment = 5;
                    else if (val.compareTo("num") == 0)
                        alignment = 6;
                }

                if (tabStop.pos != null) {
                    // Integer.decode accepts a sign and a 0x or # prefix; a value it cannot parse
                    // throws NumberFormatException.
                    position = Integer.decode(tabStop.pos);
                }

                if (tabStop.leader != null) {
                    String strLeader = tabStop.leader;
                    if (strLeader.compareTo("none") == 0)
                        leader = 1;
                    else if (strLeader.compareTo("dot") == 0)
                        leader = 2;
                    else if (strLeader.compareTo("hyphen") == 0)
                        leader = 3;
                    else if (strLeader.compareTo("underscore") == 0)
                        leader = 4;
                    else if (strLeader.compareTo("heavy") == 0)
                        leader = 5;
                    else if (strLeader.compareTo("middleDot") == 0)
                        leader = 6;
                }

                tabArray.add(new TabElement(alignment, position, leader));
            }
            if (!tabArray.isEmpty())
                return new TabsProperty(tabArray);
        }
        return null;
    }

    /**
     * Walks paragraph content. Custom XML, smart tag, content-control, dir and bdo wrappers are
     * unwrapped recursively; runs, simple fields and hyperlinks get their own handlers; rel
     * elements are dropped; everything else goes to dealRunLevelElts for bookmarks and revision
     * wrappers.
     */
    private void dealPContent(Iterator<OfficeElement> iter) throws IOException {

        while (iter.hasNext()) {
            OfficeElement elem = iter.next();

            if (CT_Text.class.isInstance(elem)) {
                CT_Text text = (CT_Text) elem;
                if ("fldData".equals(text.getTagName())) {
                }
            }
            if (CT_CustomXmlRun.class.isInstance(elem)) {
                CT_CustomXmlRun customXml = (CT_CustomXmlRun) elem;
                Iterator<OfficeElement> customXmlIter = customXml.getMembers();
                dealPContent(customXmlIter);
            } else if (CT_SmartTagRun.class.isInstance(elem)) {
                CT_SmartTagRun smartTag = (CT_SmartTagRun) elem;
                Iterator<OfficeElement> smartTagIter = smartTag.getMembers();
                dealPContent(smartTagIter);
            } else if (CT_SdtRun.class.isInstance(elem)) {
                CT_SdtRun sdt = (CT_SdtRun) elem;
                CT_SdtContentRun sdtContent = sdt.sdtContent;
                if (sdtContent != null) {
                    Iterator<OfficeElement> sdtContentIter = sdtContent.getMembers();
                    dealPContent(sdtContentIter);
                }
            } else if (CT_DirContentRun.class.isInstance(elem)) {
                CT_DirContentRun dir = (CT_DirContentRun) elem;
                Iterator<OfficeElement> dirIter = dir.getMembers();
                dealPContent(dirIter);
            } else if (CT_BdoContentRun.class.isInstance(elem)) {
                CT_BdoContentRun bdo = (CT_BdoContentRun) elem;
                Iterator<OfficeElement> bdoIter = bdo.getMembers();
                dealPContent(bdoIter);
            } else if (CT_R.class.isInstance(elem)) {
                CT_R r = (CT_R) elem;
                dealR(r);
            } else if (CT_SimpleField.class.isInstance(elem)) {
                CT_SimpleField fldSimple = (CT_SimpleField) elem;
                dealFldSimple(fldSimple);
            } else if (CT_Hyperlink.class.isInstance(elem)) {
                CT_Hyperlink hyperlink = (CT_Hyperlink) elem;
                dealHyperlink(hyperlink);
            } else if (CT_Rel.class.isInstance(elem)) {

            } else {
                dealRunLevelElts(elem);
            }
        }

    }


    /**
     * Handles one run. textLength restarts at 0, text from t and delText is loaded straight into
     * the loader and counted, and finishSpan at the end closes it as one span with the run's
     * properties. Breaks, symbols, soft hyphens and shapes close the text gathered so far and add
     * their own spans, after which later text starts a new pending span. spanProps is cleared at
     * the end so the next run does not inherit it.
     */
    private void dealR(CT_R r) throws IOException {
        textLength = 0;
        Iterator<OfficeElement> iter = r.getMembers();
        while (iter.hasNext()) {
            OfficeElement elem = iter.next();
            if (CT_RPr.class.isInstance(elem)) {
                CT_RPr rPr = (CT_RPr) elem;
                SpanProperties spanProperties = getSpanProperties(rPr.getMembers());
                // Properties are applied only when a span closes, so an rPr affects all text of
                // the run still pending at that point, whatever its position among the members.
                spanProps = spanProperties;
            } else if (CT_Br.class.isInstance(elem)) {
                CT_Br br = (CT_Br) elem;
                // A br without a type, or with any other type, inserts nothing.
                if (br.type != null) {
                    String type = br.type;
                    if ("textWrapping".equals(type)) { // 自动换行
                        insertTextWrappingBreak();
                    } else if ("page".equals(type)) { // 分页符
                        insertPageBreak();
                    } else if ("column".equals(type)) { // 列分隔符
                        insertColumnBreak();
                    }
                }
            } else if (CT_Text.class.isInstance(elem)) {
                CT_Text text = (CT_Text) elem;
                if (text.getTagName().equals("t")) {
                    CT_Text t = text;
                    if (t.content != null) {
                        textLength += t.content.length();
                        currentTextLoader.text(t.content);
                    }
                } else if (text.getTagName().equals("delText")) {
                    CT_Text delText = text;
                    if (delText.content != null) {
                        textLength += delText.content.length();
                        currentTextLoader.text(delText.content);
                    }
                } else if (text.getTagName().equals("instrText")) {
                    CT_Text instrText = text;
                    if (instrText.content != null) {
                        // Instruction text is not loaded as text; it is added to the formula of
                        // the innermost open field and dropped when no field is open.
                        appendFieldFormulaText(instrText.content);
                    }
                } else if (text.getTagName().equals("delInstrText")) {
                }
            } else if (CT_Rel.class.isInstance(elem)) {
            } else if (CT_Empty.class.isInstance(elem)) {
                CT_Empty empty = (CT_Empty) elem;
                if (empty.getTagName().equals("noBreakHyphen")) {
                    // A non-breaking hyphen joins the run's text span and counts toward
                    // textLength, unlike the special symbols below.
                    currentTextLoader.text("\u2011");
                    ++textLength;
                } else if (empty.getTagName().equals("softHyphen")) {
                    insertSpecialSymbol("\ue009");
                } else if (empty.getTagName().equals("dayShort")) {
                } else if (empty.getTagName().equals("monthShort")) {
                } else if (empty.getTagName().equals("yearShort")) {
                } else if (empty.getTagName().equals("dayLong")) {
                } else if (empty.getTagName().equals("monthLong")) {
                } else if (empty.getTagName().equals("yearLong")) {
                } else if (empty.getTagName().equals("separator")) {
                    insertSpecialSymbol("\ue009");
                } else if (empty.getTagName().equals("continuationSeparator")) {
                    insertSpecialSymbol("\ue009");
                } else if (empty.getTagName().equals("pgNum")) {
                } else if (empty.getTagName().equals("annotationRef")) {
                    insertSpecialSymbol("\ue00a");
                } else if (empty.getTagName().equals("footnoteRef")) {
                } else if (empty.getTagName().equals("endnoteRef")) {
                } else if (empty.getTagName().equals("cr")) {
                } else if (empty.getTagName().equals("tab")) {
                    insertTab();
                } else if (empty.getTagName().equals("lastRenderedPageBreak")) {
                }
            } else if (CT_Sym.class.isInstance(elem)) {
                CT_Sym sym = (CT_Sym) elem;
                String fontName = sym.font;
                String chars = sym.char2;
                if (fontName != null && chars != null) {
                    // The char attribute is converted by HexConverter and placed as one character
                    // in its own span carrying the sym font.
                    int symbol = HexConverter.getHexUShort(chars);
                    insertSymbol(fontName, symbol);
                }

            } else if (CT_Object.class.isInstance(elem)) {
                CT_Object object = (CT_Object) elem;
                dealObject(object);
            } else if (CT_Picture.class.isInstance(elem)) {
                CT_Picture pict = (CT_Picture) elem;
                dealPict(pict);
            } else if (CT_FldChar.class.isInstance(elem)) {
                CT_FldChar fldChar = (CT_FldChar) elem;
                if (fldChar.fldCharType != null) {
                    String fldCharType = fldChar.fldCharType;
                    // begin pushes a field, separate starts it in the loader with the formula
                    // gathered so far, end closes it. Example: begin, instrText " PAGE ",
                    // separate, t "3", end gives a field with formula " PAGE " and result text 3.
                    if ("begin".equals(fldCharType)) {
                        startField();
                    } else if ("separate".equals(fldCharType)) {
                        separateField();
                    } else if ("end".equals(fldCharType)) {
                        endField();
                    }
                }
            } else if (CT_Ruby.class.isInstance(elem)) {
            } else if (CT_FtnEdnRef.class.isInstance(elem)) {
                CT_FtnEdnRef ftnEdnRef = (CT_FtnEdnRef) elem;
                if (ftnEdnRef.getTagName().equals("footnoteReference")) {
                } else if (ftnEdnRef.getTagName().equals("endnoteReference")) {
                }
            } else if (CT_Markup.class.isInstance(elem)) {
            } else if (CT_Drawing.class.isInstance(elem)) {
                CT_Drawing drawing = (CT_Drawing) elem;
                dealDrawing(drawing);
            } else if (CT_PTab.class.isInstance(elem)) {

            }
        }
        finishSpan();
        spanProps = null;
    }


    private void dealDrawing(CT_Drawing ct_drawing) throws IOException {
        Iterator<OfficeElement> iter = ct_drawing.getMembers();
        while (iter.hasNext()) {
            OfficeElement elem = iter.next();
            if (CT_Anchor.class.isInstance(elem) || CT_Inline.class.isInstance(elem)) {
                IShapeConvertor drawingConvertor = new DrawingConvertor(elem, docxImporter);
                Shape drawing = drawingConvertor.convert();
                if (drawing != null) {
                    SpanProperties spanProperties = new SpanProperties();
                    int drawingId = docxImporter.addShape(drawing);
                    spanProperties.setProperty(139, IntProperty.create(drawingId));
                    // Closing the pending text first keeps the run's text and the placeholder in
                    // separate spans; the placeholder does not change textLength.
                    finishSpan();
                    currentTextLoader.text("\ue001");
                    currentTextLoader.setSpanProperties(spanProperties);
                    currentTextLoader.endSpan();
                }
            }
        }

    }

    private void dealPict(CT_Picture pict) throws IOException {
        if (pict.shapeTypes != null && !pict.shapeTypes.isEmpty()) {
            List<CT_Shapetype> lst = pict.shapeTypes;
            for (CT_Shapetype shapetype : lst) {
                String typeId = shapetype.id;
                Short shapeType = shapetype.spt.shortValue();
                // Put only when the id is absent, so a later shapetype with a known id does not
                // replace the first one for the rest of the import.
                if (shapeTypes.get(typeId) == null)
                    shapeTypes.put(typeId, shapeType);
            }
        }
        Iterator<OfficeElement> iter = pict.getMembers();
        while (iter.hasNext()) {
            OfficeElement elem = iter.next();
            if (CT_Image.class.isInstance(elem) || CT_Shape.class.isInstance(elem)) {
                IShapeConvertor shapeConvertor = new ShapeConvertor(elem, shapeTypes, docxImporter);
                Shape imageShape = shapeConvertor.convert();
                if (imageShape != null) {
                    finishSpan();
                    SpanProperties spanProperties = new SpanProperties();
                    int wordShapeId = docxImporter.addShape(imageShape);
                    spanProperties.setProperty(139, IntProperty.create(wordShapeId));
                    currentTextLoader.text("\ue008");
                    currentTextLoader.setSpanProperties(spanProperties);
                    currentTextLoader.endSpan();
                }
            }
        }

    }

    /**
     * Same handling as dealPict for shapetypes, images and shapes, plus drawing children passed to
     * dealDrawing.
     */
    private void dealObject(CT_Object object) throws IOException {
        if (object.shapeTypes != null && !object.shapeTypes.isEmpty()) {
            List<CT_Shapetype> lst = object.shapeTypes;
            for (CT_Shapetype shapetype : lst) {
                String typeId = shapetype.id;
                Short shapeType = shapetype.spt.shortValue();
                if (shapeTypes.get(typeId) == null)
                    shapeTypes.put(typeId, shapeType);
            }
        }
        Iterator<OfficeElement> iter = object.getMembers();
        while (iter.hasNext()) {
            OfficeElement elem = iter.next();
            if (CT_Image.class.isInstance(elem) || CT_Shape.class.isInstance(elem)) {
                IShapeConvertor shapeConvertor = new ShapeConvertor(elem, shapeTypes, docxImporter);
                Shape imageShape = shapeConvertor.convert();
                if (imageShape != null) {
                    SpanProperties spanProperties = new SpanProperties();
                    int wordShapeId = docxImporter.addShape(imageShape);
                    spanProperties.setProperty(139, IntProperty.create(wordShapeId));
                    finishSpan();
                    currentTextLoader.text("\ue008");
                    currentTextLoader.setSpanProperties(spanProperties);
                    currentTextLoader.endSpan();
                }
            } else if (CT_Drawing.class.isInstance(elem)) {
                CT_Drawing ct_drawing = (CT_Drawing) elem;
                dealDrawing(ct_drawing);

            }
        }

    }

    /**
     * Maps a simple field onto the same stack calls as a fldChar field, so it nests inside or
     * around complex fields; its members become the field result.
     */
    private void dealFldSimple(CT_SimpleField fldSimple) throws IOException {
        startField();
        //		设置fldsimple的公式内容
        if (fldSimple.instr != null) {
            String instr = fldSimple.instr;
            appendFieldFormulaText(instr);
        }
//		中断字段(此时fldsimple显示result)
        separateField();
//		之后的都是结果
        dealPContent(fldSimple.getMembers());
//		结束字段
        endField();

    }

    /**
     * When the relationship lookup throws OOXMLException, the target is left out of the formula
     * and the hyperlink text is still imported.
     */
    private void dealHyperlink(CT_Hyperlink hyperlink) throws IOException {
        try {
            String id = hyperlink.id;
            String anchor = hyperlink.anchor;
            // startHyperlink opens a field with a HYPERLINK formula and separates it, so the
            // hyperlink's runs become the field result, closed by endHyperlink.
            startHyperlink(id, anchor);
            dealPContent(hyperlink.getMembers());
            endHyperlink();
        } catch (OOXMLException e) {
        }
    }

    /**
     * Closes the pending text span; with no pending text it does nothing, so a second call in a
     * row has no effect. Revision flags add their keys to spanProps, creating it when missing.
     * Example: inside an ins by author A, a run with text abc has textLength 3, so spanProps gets
     * 132 = true, 1811 = A and 1813 = its date before endSpan, and textLength returns to 0.
     */
    private void finishSpan() {
        if (textLength > 0) {
            // Delete keys are written before insert keys; a run inside both wrappers gets both
            // sets.
            if (isDel) {
                if (spanProps == null) spanProps = new SpanProperties();
                spanProps.setProperty(131, BooleanProperty.TRUE);
                spanProps.setProperty(1810, new StringProperty(delAuthor));
                spanProps.setProperty(1812, new StringProperty(delDate));

            }
            if (isIns) {
                if (spanProps == null) spanProps = new SpanProperties();
                spanProps.setProperty(132, BooleanProperty.TRUE);
                spanProps.setProperty(1811, new StringProperty(insAuthor));
                spanProps.setProperty(1813, new StringProperty(insDate));
            }
            if (spanProps != null)
                currentTextLoader.setSpanProperties(spanProps);
            currentTextLoader.endSpan();
            textLength = 0;
        }
    }

    /**
     * No text is pending here because each run closes its span in dealR, so the newline forms its
     * own span, carrying the paragraph mark's run properties when present, before the paragraph
     * ends.
     */
    private void finishParagraph() {
        isParagraphDeleted();
        currentTextLoader.text("\n");
        if (paraSpanProps != null)
            currentTextLoader.setSpanProperties(paraSpanProps);
        currentTextLoader.endSpan();
        currentTextLoader.endParagraph();
    }

    /**
     * 是否为删除的段落
     */
    private boolean isParagraphDeleted() {
        // Reads key 131 from the current paragraph properties; gives false when there are no
        // properties or no such key.
        if (paragraphProps != null) {
            BooleanProperty deletedProp = (BooleanProperty) paragraphProps.getProperty(131);
            if (deletedProp != null) {
                return deletedProp.getBooleanValue();
            }
        }
        return false;
    }


    /**
     * Inserts a text wrapping break.
     */
    private void insertTextWrappingBreak() {
        insertSpecialSymbol("\ue002");
    }

    /**
     * Inserts a page break.
     */
    private void insertPageBreak() {
        insertSpecialSymbol("\ue000");
    }

    /**
     * Inserts a column break.
     */
    private void insertColumnBreak() {
        insertSpecialSymbol("\ue001");
    }

    /**
     * Helper function.
     */
    private void insertImage(String relID, int width, int height, boolean hidden, int drawingID, SimpleUnknownDataProperty simpleUnknownDataProperty) {
        finishSpan();
        if (this.spanProps == null)
            this.spanProps = new SpanProperties();

        if (this.spanProps != null) {
            ShapeProperty.Builder spBuilder = new ShapeProperty.Builder();
            spBuilder.setShapeId(StringProperty.create(String.valueOf(drawingID)));
            spBuilder.setShapeType(IntProperty.create(75));
            spBuilder.setShapeName(StringProperty.create(OliveSpt.typeToName((short) 75)));
            // 默认为InlineImage
            spBuilder.setShapeGroupingType(EnumProperty.create(ShapeGroupingType.InlineImage));
            spBuilder.setShapeGeometry(PresetGeometryProperty.createDefault());
            spBuilder.setShapePropertyType(EnumProperty.create(ShapePropertyType.DocxShape));

            TransformProperty.Builder tpBuilder = new TransformProperty.Builder();
            tpBuilder.setAroundType(EnumProperty.create(ShapeAroundType.Inline));
            tpBuilder.setShapeWrap(new WrapProperty.WrapInline());
            tpBuilder.setOffsetX(WidthProperty.create(2, 0L));
            tpBuilder.setOffsetY(WidthProperty.create(2, 0L));
            // Example: a width of 914400 becomes 914400 * 20 / 12700 = 1440; the integer division
            // drops any remainder.
            tpBuilder.setWidth(WidthProperty.create(2, width * 20 / 12700));
            tpBuilder.setHeight(WidthProperty.create(2, height * 20 / 12700));
            spBuilder.setShapeTransform(tpBuilder.build());

            // 此处应该设置图像ID。
            int blipRef = -1;
            // addImage failing with OOXMLException leaves blipRef at -1, and the shape is then
            // built without a picture fill.
            try {
                blipRef = docxImporter.addImage(relID);
            } catch (OOXMLException e) {
            }
            if (blipRef != -1) {
                FillProperty.BlipFill blipFill = new FillProperty.BlipFill(
                        IntProperty.create(blipRef), new PercentageBoundProperty(0, 0, 0, 0),
                        new PercentageBoundProperty(0, 0, 0, 0), null, null);
                // The blip fill is wrapped in a group fill with NoFill as its second part, with
                // zero crop and stretch bounds.
                FillProperty.GroupFill groupFill = new FillProperty.GroupFill(blipFill,
                        FillProperty.NoFill.getInstance());
                spBuilder.setShapeFill(groupFill);
            }

            ShapeProperty shapeProperty = spBuilder.build();
            Shape inlineImage = new SingleShape(shapeProperty);
            int inlineImageId = docxImporter.addShape(inlineImage);

            // This local hides the field, so the image span gets only key 139 and none of the
            // run's formatting.
            SpanProperties spanProps = new SpanProperties();
            spanProps.setProperty(139, IntProperty.create(inlineImageId));
            currentTextLoader.text("\ue001");
            currentTextLoader.setSpanProperties(spanProps);
            currentTextLoader.endSpan();
            docxImporter.updateDrawingID(drawingID);
        }
    }

    private void insertObject(String relID, int width, int height, SimpleUnknownDataProperty simpleUnknownDataProperty) {
        // Delegates as a visible picture with drawing id 0.
        insertImage(relID, width, height, false, 0, simpleUnknownDataProperty);
    }

    /**
     * The clone is taken before finishSpan runs, copying the run's formatting, and key 126 marks
     * it as special. The pending text is closed first so it keeps spanProps, then the symbol is
     * loaded as its own one-character span; textLength is not changed.
     */
    private void insertSpecialSymbol(String specialSymbol) {
        SpanProperties spanProperties = null;
        if (spanProps != null) {
            spanProperties = (SpanProperties) spanProps.clone();
        } else
            spanProperties = new SpanProperties();
        spanProperties.setProperty(126, BooleanProperty.TRUE);
        finishSpan();
        currentTextLoader.setSpanProperties(spanProperties);
        currentTextLoader.text(specialSymbol);
        currentTextLoader.endSpan();
    }

    /**
     * Fast insert method.
     *
     * @param chars  the source chars.
     * @param start  first char of the source array to insert.
     * @param length length of the inserted text.
     */
    private void text(char[] chars, int start, int length) {
        // Counts toward textLength, so these characters join the pending span rather than getting
        // their own.
        textLength += length;
        final CharBuffer charBuffer = CharBuffer.wrap(chars, start, length);
        currentTextLoader.text(charBuffer);
    }

    /**
     * With no font the character joins the pending text span through text. With a font it gets its
     * own span: a clone of the run properties with the font id under keys 100 and 103, the ascii
     * and hAnsi slots used by getSpanProperties. The mask keeps the low 16 bits, so 0x1F0B7
     * becomes 0xF0B7.
     */
    private void insertSymbol(String fontName, int symbol) {
        if (fontName == null) {
            textBuffer[0] = (char) (symbol & 0x0000FFFF);
            text(textBuffer, 0, 1);
        } else {
            SpanProperties spanProperties = null;
            int fontID = docxImporter.getFontID(fontName);

            if (spanProps != null) {
                spanProperties = (SpanProperties) spanProps.clone();
            } else
                spanProperties = new SpanProperties();

            spanProperties.setProperty(100, IntProperty.create(fontID));
            spanProperties.setProperty(103, IntProperty.create(fontID));
            finishSpan();
            currentTextLoader.setSpanProperties(spanProperties);
            textBuffer[0] = (char) (symbol & 0x0000FFFF);
            CharBuffer charBuffer = CharBuffer.wrap(textBuffer, 0, 1);
            currentTextLoader.text(charBuffer);
            currentTextLoader.endSpan();
        }
    }


    /**
     * A tab stays inside the current text span and counts as one character toward textLength.
     */
    private void insertTab() {
        currentTextLoader.text("\t");
        ++textLength;
    }

    /**
     * Appends to the formula of the innermost open field, starting it when null; with no open
     * field the text is dropped. Example: HYPERLINK followed by a quoted target forms one
     * concatenated formula.
     */
    private void appendFieldFormulaText(String fieldFormulaText) {
        DocxField docxField = null;
        if (!fieldsStack.empty()) {
            docxField = fieldsStack.peek();
            if (docxField._formula == null)
                docxField._formula = fieldFormulaText;
            else {
                String s = docxField._formula;
                docxField._formula = s + fieldFormulaText;
            }
        }
    }

    private void startField() {
        // _started stays false until separateField hands the field to the loader; endField uses it
        // to decide whether a start must be emitted first.
        DocxField docxField = new DocxField();
        docxField._started = false;
        fieldsStack.push(docxField);
    }

    private void separateField() {
        // Precondition: a field is open, since peek on an empty Stack throws EmptyStackException.
        // The formula, when set, goes under key 700 of the field properties; without a loader
        // nothing is emitted and _started stays false.
        DocxField docxField = fieldsStack.peek();
        if (currentTextLoader != null) {
            FieldProperties fieldProperties = new FieldProperties();
            if (docxField._formula != null)
                fieldProperties.setProperty(700, new StringProperty(docxField._formula));
            currentTextLoader.startField(fieldProperties);
            docxField._started = true;
        }
    }

    private void endField() {
        // An end with no open field is ignored. A field that never saw a separate is started
        // first, so the loader gets a start before each end; the field is then popped.
        if (fieldsStack.empty()) {
            return;
        }
        DocxField docxField = fieldsStack.peek();
        if (!docxField._started)
            separateField();
        fieldsStack.pop();
        currentTextLoader.endField();
    }

    /**
     * Emulates behavior of the hyperlink by surrounding content of "hyperlink"
     * with the "HYPERLINK" field.
     *
     * @param id     id of the relationships with the address of the link
     * @param anchor part of the link that points to anchor in target content
     *               (target content is the content that hyperlink points to)
     * @throws OOXMLException exception could occurs while accessing data from
     *                        relationship file
     */
    private void startHyperlink(String id, String anchor) throws OOXMLException {
        // Hyperlink address can be spread among relationship and 'anchor'
        // property
        startField();
        appendFieldFormulaText("HYPERLINK ");
        String target = null;
        try {
            // A failed relationship lookup is swallowed here, so the formula simply lacks a
            // target; an anchor alone gives a formula like HYPERLINK \l "A" .
            target = docxImporter._documentRels.getTargetById(id);
        } catch (OOXMLException e) {
        }
        // Empty targets and anchors are skipped so no empty quoted arguments enter the formula.
        if (target != null && target.length() != 0)
            appendFieldFormulaText("\"" + target + "\" ");

        if (anchor != null && anchor.length() != 0)
            appendFieldFormulaText("\\l \"" + anchor + "\" ");

//	    Having the formula we can show the result of the field.
		separateField();
    }

    /**
     * Finishes field that emulates behavior of the hyperlink.
     */
    private void endHyperlink() {
        endField();
    }

    private void startTable() {
        // These table helpers forward to the loader only when one is bound, so before
        // importShapeText they do nothing.
        if (currentTextLoader != null)
            currentTextLoader.startTable();
    }

    private void endCell() {
        if (currentTextLoader != null)
            currentTextLoader.endCell();
    }

    private void endRow() {
        if (currentTextLoader != null)
            currentTextLoader.endRow();
    }

    private void endTable() {
        if (currentTextLoader != null)
            currentTextLoader.endTable();
    }

    private void setTableProperties(TableProperties tableProperties) {
        if (currentTextLoader != null)
            currentTextLoader.setTableProperties(tableProperties);
    }

    private void setCellProperties(CellProperties cellProperties) {
        if (currentTextLoader != null)
            currentTextLoader.setCellProperties(cellProperties);
    }

    private void setTableRowProperties(TableRowProperties tableRowProperties) {
        if (currentTextLoader != null)
            currentTextLoader.setTableRowProperties(tableRowProperties);
    }

    private void startBookmark(String id, String name, String colFirst, String colLast) {
        if (currentTextLoader != null) {
            // The name goes under 400, and a name starting with an underscore, e.g. _Toc1, is
            // flagged under 401. The properties are kept by id so endBookmark can pass the same
            // object; a second start with the same id replaces the earlier entry.
            BookmarkProperties bookmarkProperties = new BookmarkProperties();
            bookmarkProperties.setProperty(400, new StringProperty(name));
            if (name.length() > 0 && name.charAt(0) == '_')
                bookmarkProperties.setProperty(401, BooleanProperty.TRUE);

            currentTextLoader.startBookmark(bookmarkProperties);
            bookmarks.put(id, bookmarkProperties);
        }
    }

    // id指向bookmarkproperties，见map bookmarks
    private void endBookmark(String id) {
        // An id with no open bookmark is ignored; removing the entry after ending lets the same id
        // be used again.
        BookmarkProperties bookmarkProperties = bookmarks.get(id);
        if (bookmarkProperties != null) {
            currentTextLoader.endBookmark(bookmarkProperties);
            bookmarks.remove(id);
        }
    }

    /**
     * Returns the document from the latest import, or null if getTxbxContent found no importable
     * text.
     */
    public IndexedTextDocument getShapeText() {
        return shapeText;
    }

    /**
     * Delete state set by setDel around del wrappers and read by finishSpan when each run's span
     * closes.
     */
    boolean isDel = false;
    String delAuthor = "";
    String delDate = "";

    /**
     * Turning the flag off keeps the last author and date; they are only read while the flag is
     * on.
     */
    public void setDel(boolean isDel, String author, String date) {
        this.isDel = isDel;
        if (isDel) {
            delAuthor = author;
            delDate = date;
        }
    }


    /**
     * Insert state set by setIns around ins wrappers and read by finishSpan in the same way as the
     * delete state.
     */
    boolean isIns = false;
    String insAuthor = "";
    String insDate = "";

    /**
     * As with setDel, only turning the flag on replaces the stored author and date.
     */
    public void setIns(boolean isIns, String author, String date) {
        this.isIns = isIns;
        if (isIns) {
            insAuthor = author;
            insDate = date;
        }
    }
}

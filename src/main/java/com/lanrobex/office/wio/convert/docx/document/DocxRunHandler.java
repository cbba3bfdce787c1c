package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLTagHandler;
import com.lanrobex.office.drawing.oliveart.constant.OliveSpt;
import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_Anchor;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_Inline;
import com.lanrobex.office.wio.convert.docx.AlternateContent.AlternateContentHandler;
import com.lanrobex.office.wio.convert.docx.DrawingConvertor;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.ShapeConvertor;
import com.lanrobex.office.wio.convert.docx.drawing.DocxDrawingHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.EmptyValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.WeakConsumer;
import com.lanrobex.office.wio.docmodel.ITextLoader;
import com.lanrobex.office.wio.docmodel.geometry.EnumProperty;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.IShapeConvertor;
import com.lanrobex.office.wio.docmodel.geometry.PercentageBoundProperty;
import com.lanrobex.office.wio.docmodel.geometry.ShapeProperty;
import com.lanrobex.office.wio.docmodel.geometry.TransformProperty;
import com.lanrobex.office.wio.docmodel.geometry.WrapProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapeAroundType;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapeGroupingType;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapePropertyType;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.SimpleUnknownDataProperty;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.SingleShape;
import com.lanrobex.office.word.geometry.property.PresetGeometryProperty;

import java.io.IOException;
import java.nio.CharBuffer;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DocxRunHandler extends OOXMLFixedTagWithChildrenHandler implements IRunContentConsumer, DocxRPrHandler.IDocxRPrObserver
{
	public void addShapeType(String typeId, Short shapeType)
	{
		_docx.addShapeType(typeId, shapeType);
	}

	public void addShape(OfficeElement art)
	{
        if (!_customMarkFollows){
            finishSpan();
		    IShapeConvertor wsCon = new ShapeConvertor(art, _docx.getShapeTypes(), _docx);
		    Shape workingShape = null;


		    try
		    {
			    workingShape = wsCon.convert();
		    }
		    catch (IOException e)

		    {
		    }

		    if (workingShape != null)
		    {
			    SpanProperties shapeProp = new SpanProperties();
			    int shapeID = _docx.addShape(workingShape);
			    shapeProp.setProperty(139, IntProperty.create(shapeID));

			    _textLoader.text("\uE008");
			    _textLoader.setSpanProperties(shapeProp);
			    _textLoader.endSpan();
		    }
        }
	}
	
	public void addDrawing(OfficeElement drawing)
	{
		if( ((CT_Inline.class.isInstance(drawing)) || (CT_Anchor.class.isInstance(drawing)) ) && !_customMarkFollows )
		{
			finishSpan();
		
			IShapeConvertor drawCon = new DrawingConvertor(drawing, _docx);
			Shape workingShape = null;
			try
			{
				workingShape = drawCon.convert();
			}
		    catch (IOException e)
			{
			}

			if (workingShape != null)
			{
				SpanProperties shapeProp = new SpanProperties();
				int shapeID = _docx.addShape(workingShape);
				shapeProp.setProperty(139, IntProperty.create(shapeID));

				_textLoader.text("\uE001");
				_textLoader.setSpanProperties(shapeProp);
				_textLoader.endSpan();
			}
		}
		
	}
		
	private void finishSpan()
	{
		if(_textLength > 0)
		{
			if(isDel){
				
				if(_spanProps==null){
					_spanProps = new SpanProperties();
				}
				_spanProps.setProperty(131, BooleanProperty.TRUE);
				_spanProps.setProperty(1810, new StringProperty(delAuthor));
				_spanProps.setProperty(1812, new StringProperty(delDate));
				
			}
			
			if (isIns)
			{
				if(_spanProps==null){
					_spanProps = new SpanProperties();
				}
				_spanProps.setProperty(132, BooleanProperty.TRUE);
				_spanProps.setProperty(1811, new StringProperty(insAuthor));
				_spanProps.setProperty(1813, new StringProperty(insDate));
			}
			if (_spanProps != null)
			{
				_textLoader.setSpanProperties(_spanProps);
			}
			_textLoader.endSpan();
			_textLength = 0;
		}
	}

	private void insertNote(int noteID, int propertyID, String noteSymbolStr, boolean customMarkFollowed)
	{
        if (!_customMarkFollows && noteID != -1)
        {
		finishSpan();
		if (!customMarkFollowed)
		{
			SpanProperties spanProperties = null;
			if (_spanProps != null)
			{
				spanProperties = (SpanProperties) _spanProps.clone();
			}
			else
			{
				spanProperties = new SpanProperties();
			}

			_textLoader.text(noteSymbolStr);

			spanProperties.setProperty(
				propertyID,
				IntProperty.create(noteID));
			_textLoader.setSpanProperties(spanProperties);
			_textLoader.endSpan();
		}
		else
		{
			_customMarkFollows = true;
			_noteID = noteID;
			_notePropertyID = propertyID;
		}

        }
    }

	/**
	 * Dispatches a child tag of the run to its registered handler.
	 */
	public void HandleRunContent(OOXMLParser parser, String sTagName, Attributes attrbs) throws SAXException
	{
		OOXMLTagHandler newHandler = null;
		String strippedTagName = StripTagName(sTagName, parser);
		newHandler = m_HandlersMap.get(strippedTagName);
		if (newHandler != null)
		{
			StartAndPushHandler(newHandler, parser, sTagName, attrbs);
		}
		else
		{
			strippedTagName = StripTagName(sTagName, parser.GetNameSpaceByID(-10));
			newHandler = m_HandlersMap.get(strippedTagName);
			if (newHandler != null)
			{
				StartAndPushHandler(newHandler, parser, sTagName, attrbs);
			}
			else
			{
				parser.StartUnknownTag();
			}
		}
	}

	protected void InitTagTree()
	{
		m_HandlersMap = new HashMap<String, OOXMLTagHandler>();
		m_HandlersMap.put("br", new DocxBreakHandler(this));
		m_HandlersMap.put("t", new DocxTextHandler(this));
		m_HandlersMap.put("delText", new DocxDelTextHandler(this));
		m_HandlersMap.put("noBreakHyphen", new EmptyValueHandler("noBreakHyphen", new InsertNoBreakHyphenConsumer(this)));
		m_HandlersMap.put("softHyphen", new EmptyValueHandler("softHyphen", new InsertSoftHyphenConsumer(this)));
		m_HandlersMap.put("separator", new EmptyValueHandler("separator", new InsertSeparatorConsumer(this)));
		m_HandlersMap.put("continuationSeparator", new EmptyValueHandler("continuationSeparator", new InsertContinuationSeparatorConsumer(this)));
		m_HandlersMap.put("footnoteReference", new DocxFootnoteIDHandler(this));
		m_HandlersMap.put("endnoteReference", new DocxEndnoteIDHandler(this));
		m_HandlersMap.put("commentReference", new DocxCommentReferenceHandler(this));
		m_HandlersMap.put("footnoteRef", new DocxFootnoteRefHandler(this));
		m_HandlersMap.put("endnoteRef", new DocxEndnoteRefHandler(this));
		m_HandlersMap.put("annotationRef", new DocxAnnotationRefHandler(this));
		m_HandlersMap.put("sym", new DocxSymbolHandler(this));
		m_HandlersMap.put("tab", new DocxTabHandler(this));		
		m_HandlersMap.put("object", new DocxObjectHandler(this, _docx));
		m_HandlersMap.put("pict", new DocxPictHandler(this, _docx,false));
		m_HandlersMap.put("fldChar", new DocxFldCharHandler(_docx));
		m_HandlersMap.put("instrText", new DocxInstrTextHandler(_docx));
		m_HandlersMap.put("drawing", new DocxDrawingHandler(this));
		m_HandlersMap.put("AlternateContent", new AlternateContentHandler(this, _docx));
		
	}

	public DocxRunHandler(IDocxDocument docx)
	{
		super("r");
		if (docx != null)
		{
			_docx = docx;
			m_rPr = new DocxRPrHandler(this, _docx);
			_charBuffer = new char[20];
		}
	}

	//IRPrObserver implementation
	public void OnRPrFinished(SpanProperties props) throws OOXMLException
	{
		_spanProps = props;
	}

	//OOXMLTagHandler implementation
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException
	{
		super.OnTagEnd(parser);
		finishSpan();
		_spanProps = null;
	}

	//OOXMLTagHandler implementation
	public void StartParsingTag(String sTagName, Attributes attrbs, OOXMLParser parser)
		throws OOXMLException
	{
		super.StartParsingTag(sTagName, attrbs, parser);

		_rPrHandled = false;
		_textLength = 0;

		if(m_HandlersMap == null)
			InitTagTree();

		_textLoader = _docx.getCurrentTextLoader();
	}

	public void commentReference(String commentID)
	{
        finishSpan();
        if (!_docx.commentExists(commentID)){
		    _docx.startComment(commentID);
		    _docx.endComment(commentID);
        }
	}

	//OOXMLFixedTagWithChildrenHandler implementation
	public void handleStartElement(OOXMLParser pParser, String sTagName, Attributes attrbs)
		throws SAXException
	{
		String sStrippedTagName = StripTagName(sTagName, pParser);

		if (sStrippedTagName.compareTo("rPr") == 0)
		{
			StartAndPushHandler(m_rPr, pParser, sTagName, attrbs);
		}
		else
		{
			if (!_rPrHandled)
			{
				_rPrHandled = true;
			}

			HandleRunContent(pParser, sTagName, attrbs);
		}

	}

	public void insertAnnotationRef() throws OOXMLException
	{            
        if (!_customMarkFollows){
            insertSpecialSymbol("\uE00A");
        }
	}

	public void insertColumnBreak() throws OOXMLException
	{
        if (!_customMarkFollows){
            insertSpecialSymbol("\uE001");
        }
	}

	public void insertEndnote(String noteID, boolean customMarkFollows)
	{
        insertNote(
                _docx.getEndnoteID(noteID),
                124,
                "\uE003",
                customMarkFollows);
	}

	public void insertEndnoteRef()
	{
        if (!_customMarkFollows){
            insertSpecialSymbol("\uE007");
        }
	}

	public void insertFootnote(String noteID, boolean customMarkFollows)
	{
        insertNote(
                _docx.getFootnoteID(noteID),
                125,
                "\uE004",
                customMarkFollows);
	}

	public void insertFootnoteRef()
	{
     	if (!_customMarkFollows){
			insertSpecialSymbol("\uE006");
        }
	}

	public void insertImage(String picName, int width, int height, boolean hidden, int drawingID,SimpleUnknownDataProperty thirdPartyProp) throws OOXMLException{
        if (!_customMarkFollows)
        {
		    finishSpan();
		    if (_spanProps == null)
		    {
			    _spanProps = new SpanProperties();
		    }
		    if( _spanProps != null )
			{
			    ShapeProperty.Builder builder = new ShapeProperty.Builder();
			    //shape type used for inline pictures
			    final int SHAPETYPEID = 75;
				
			    builder.setShapeId(StringProperty.create(String.valueOf(drawingID)));
			    builder.setShapeType(IntProperty.create(SHAPETYPEID));
			    builder.setShapeName(StringProperty.create(OliveSpt.typeToName((short)SHAPETYPEID)));
			    builder.setShapeGroupingType(EnumProperty.create(ShapeGroupingType.InlineImage));
			    builder.setShapeGeometry(PresetGeometryProperty.createDefault());
			    builder.setShapePropertyType(EnumProperty.create(ShapePropertyType.DocxShape));
				
			    com.lanrobex.office.wio.docmodel.geometry.TransformProperty.Builder transform = new TransformProperty.Builder();
			    transform.setAroundType(EnumProperty.create(ShapeAroundType.Inline));
			    WrapProperty wp = new WrapProperty.WrapInline();
			    transform.setShapeWrap(wp);
			    transform.setOffsetX(WidthProperty.create(2, 0L));
			    transform.setOffsetY(WidthProperty.create(2, 0L));
			    transform.setWidth(WidthProperty.create(2, width * 20 / 12700));
			    transform.setHeight(WidthProperty.create(2, height * 20 / 12700));
			
				builder.setShapeTransform(transform.build());
			    
			    int picid = _docx.addImage(picName);
			    FillProperty.BlipFill blip = new FillProperty.BlipFill(IntProperty.create(picid), new PercentageBoundProperty(0, 0, 0, 0), new PercentageBoundProperty(0, 0, 0, 0), null, null);
				
			    FillProperty.GroupFill fill = new FillProperty.GroupFill(blip, FillProperty.NoFill.getInstance());
			    builder.setShapeFill(fill);
			    
			    ShapeProperty sp = builder.build();
		        Shape workingShape = new SingleShape(sp);
			
			    int workingShapeID = _docx.addShape(workingShape);
                SpanProperties shapeProp = new SpanProperties();
                shapeProp.setProperty(139, IntProperty.create(workingShapeID));
                _textLoader.text("\uE001");
                _textLoader.setSpanProperties(shapeProp);
                _textLoader.endSpan();
			    
                _docx.updateDrawingID(drawingID);
            }
        }
	}

	public void insertObject(String thePlaceHolder, int width, int height,SimpleUnknownDataProperty thirdPartyProp)
			throws OOXMLException
	{
		if (!_customMarkFollows){
			insertImage(thePlaceHolder, width, height, false, 0,thirdPartyProp);
        }
	}

	public void insertPageBreak() throws OOXMLException
	{
        if (!_customMarkFollows){
            insertSpecialSymbol("\uE000");
        }
	}

	public void insertPicture(String thePlaceHolder,SimpleUnknownDataProperty thirdPartyProp)
        throws OOXMLException {
        if (!_customMarkFollows){
            insertImage(thePlaceHolder, -1, -1, false,0,thirdPartyProp);
        }
    }

	protected void insertSpecialSymbol(String symbol)
	{
		SpanProperties spanProp = null;
		if (_spanProps != null)
		{
			spanProp = (SpanProperties) _spanProps.clone();
		}
		else
		{
			spanProp = new SpanProperties();
		}
		spanProp.setProperty(126, BooleanProperty.TRUE);
		finishSpan();
		_textLoader.setSpanProperties(spanProp);
		_textLoader.text(symbol);
		_textLoader.endSpan();
	}

	public void insertSymbol(String fontName, int code)
	{
		if (fontName == null)
		{
			_charBuffer[0] = (char) (code & 0xffff);
			text(_charBuffer, 0, 1);
		}
		else
		{
			int fontIDStr = _docx.getFontID(fontName);

			SpanProperties spanProp = null;
			if (_spanProps != null)
			{
				spanProp = (SpanProperties) _spanProps.clone();
			}
			else
			{
				spanProp = new SpanProperties();
			}

			spanProp.setProperty(100, IntProperty.create(fontIDStr));
			spanProp.setProperty(103, IntProperty.create(fontIDStr));

			finishSpan();
			if (_customMarkFollows)
			{
				_customMarkFollows = false;
				spanProp.setProperty(
					_notePropertyID,
					IntProperty.create(_noteID));
			}

			_textLoader.setSpanProperties(spanProp);
			_charBuffer[0] = (char) (code & 0xffff);
			CharBuffer chars =
				CharBuffer.wrap(_charBuffer, 0, 1);
			_textLoader.text(chars);
			_textLoader.endSpan();
		}
	}

	public void insertTab()
	{
        if (!_customMarkFollows){
            _textLoader.text("\u0009");
            ++_textLength;
        }
	}

	public void insertTextWrappingBreak() throws OOXMLException
	{
        if (!_customMarkFollows){
            insertSpecialSymbol("\uE002");
        }
	}

	public void text(char[] theText, int start, int length)
	{
	    _textLength += length;
		CharBuffer chars = CharBuffer.wrap(theText, start, length);
		_textLoader.text(chars);

		if (_customMarkFollows)
		{
			_customMarkFollows = false;
			if (_spanProps != null)
			{
				SpanProperties spanProp =
					new SpanProperties();
				spanProp = (SpanProperties) _spanProps.clone();
				spanProp.setProperty(
					_notePropertyID,
					IntProperty.create(_noteID));

				_textLoader.setSpanProperties(spanProp);
				_textLoader.endSpan();
				_textLength = 0;
			}
		}
	}
	protected HashMap<String, OOXMLTagHandler> m_HandlersMap;
	protected ITextLoader _textLoader;
	protected SpanProperties _spanProps;
	protected boolean _customMarkFollows;
	protected int _noteID;
	protected int _notePropertyID;
	protected char[] _charBuffer;
	protected IDocxDocument _docx;
	protected DocxRPrHandler m_rPr;
	protected boolean _rPrHandled;

	protected int _textLength;

	static class InsertContinuationSeparatorConsumer
		extends WeakConsumer<DocxRunHandler>
		implements EmptyValueHandler.IEmptyValueConsumer
	{
		public InsertContinuationSeparatorConsumer(DocxRunHandler consumer)
		{
			super(consumer);
		}

		public void consumeValue() throws OOXMLException
		{
			if (!_consumer.get()._customMarkFollows)
			{
				_consumer.get().insertSpecialSymbol("\uE009");
			}
		}
	}
	static class InsertSeparatorConsumer
		extends WeakConsumer<DocxRunHandler>
		implements EmptyValueHandler.IEmptyValueConsumer
	{
		public InsertSeparatorConsumer(DocxRunHandler consumer)
		{
			super(consumer);
		}

		public void consumeValue() throws OOXMLException
		{
			if (!_consumer.get()._customMarkFollows)
			{
				_consumer.get().insertSpecialSymbol("\uE008");
			}
		}
	}

	static class InsertSoftHyphenConsumer
		extends WeakConsumer<DocxRunHandler>
		implements EmptyValueHandler.IEmptyValueConsumer
	{
		public InsertSoftHyphenConsumer(DocxRunHandler consumer)
		{
			super(consumer);
		}

		public void consumeValue() throws OOXMLException
		{
			if (!_consumer.get()._customMarkFollows)
			{
				_consumer.get().insertSpecialSymbol("\uE00B");
			}
		}
	}

	static class InsertNoBreakHyphenConsumer
		extends WeakConsumer<DocxRunHandler>
		implements EmptyValueHandler.IEmptyValueConsumer
	{
		public InsertNoBreakHyphenConsumer(DocxRunHandler consumer)
		{
			super(consumer);
		}

		public void consumeValue() throws OOXMLException
		{
			if (!_consumer.get()._customMarkFollows)
			{
				_consumer.get()._textLoader.text("\u2011");
			}
			_consumer.get()._textLength++;
		}
	}

	boolean isDel=false;
	String delAuthor="";
	String delDate="";
	
	public void setDel(boolean isDel,String delAuthor,String delDate)
	{
		this.isDel = isDel;
		if(isDel)
		{
			this.delAuthor = delAuthor;
			this.delDate = delDate;
		}
	}

	boolean isIns=false;
	String insAuthor="";
	String insDate="";
	
	public void setIns(boolean isIns, String insAuthor, String insDate)
	{
		this.isIns = isIns;
		this.insAuthor = insAuthor;
		this.insDate = insDate;
	}

}

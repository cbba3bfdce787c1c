/*
 * Collects one text box run into a CT_R. Properties, text, field characters and empty marks go to
 * nested handlers that report back through the consumer methods. Breaks and symbols are built
 * directly from their start tags. VML pictures come back through an anonymous consumer, and
 * DrawingML drawings through the inner DrawingPictures, which turns each reported image into a
 * small drawing element. Everything is appended to the same run, which goes to IRConsumer when the
 * r tag closes.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_Blip;
import com.lanrobex.office.opc.dml.CT_PositiveSize2D;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_Inline;
import com.lanrobex.office.opc.wml.CT_Br;
import com.lanrobex.office.opc.wml.CT_Drawing;
import com.lanrobex.office.opc.wml.CT_Empty;
import com.lanrobex.office.opc.wml.CT_FldChar;
import com.lanrobex.office.opc.wml.CT_Picture;
import com.lanrobex.office.opc.wml.CT_R;
import com.lanrobex.office.opc.wml.CT_RPr;
import com.lanrobex.office.opc.wml.CT_Sym;
import com.lanrobex.office.opc.wml.CT_Text;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;
import com.lanrobex.office.wio.convert.docx.drawing.DocxDrawingHandler;
import com.lanrobex.office.wio.docmodel.properties.SimpleUnknownDataProperty;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds a run of a text box: rPr, text, field characters and instructions, tabs and the other
 * empty marks, breaks and symbols (attributes only, read here), VML pictures and the pictures of
 * DrawingML drawings, in document order. Other children are skipped. The parent gets it at the end tag.
 */
public class RHandler extends OOXMLFixedTagWithChildrenHandler implements RPrHandler.IRPrConsumer,
		TextHandler.ITextConsumer, FldCharHandler.IFldCharConsumer, EmptyHandler.IEmptyConsumer {

	public interface IRConsumer {
		void addR(CT_R r);
	}

	private IRConsumer parentConsumer;

	/**
	 * Shared by the consumer methods, the anonymous picture consumer and DrawingPictures, which
	 * all append to it.
	 */
	private CT_R r;

	public RHandler(IRConsumer parentConsumer) {
		super("r");
		this.parentConsumer = parentConsumer;
		r = new CT_R();
		r.setTagName("r");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addR(r);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
		String tag = StripTagName(name, parser);
		// Attributes of br and sym are looked up by qualified name using the prefix of the
		// namespace with id -1; an absent one is stored as null.
		String pref = parser.GetNameSpaceByID(-1).getPrefix();
		if ("rPr".equals(tag)) {
			StartAndPushHandler(new RPrHandler(this), parser, name, attributes);
			return;
		} else if ("t".equals(tag) || "delText".equals(tag) || "instrText".equals(tag) || "delInstrText".equals(tag)) {
			// One handler serves all four text names; the tag is passed so the resulting element
			// keeps its own name.
			StartAndPushHandler(new TextHandler(this, tag), parser, name, attributes);
			return;
		} else if ("fldChar".equals(tag)) {
			StartAndPushHandler(new FldCharHandler(this), parser, name, attributes);
			return;
		} else if ("tab".equals(tag) || "noBreakHyphen".equals(tag) || "softHyphen".equals(tag) || "cr".equals(tag)
				|| "pgNum".equals(tag) || "annotationRef".equals(tag) || "lastRenderedPageBreak".equals(tag)) {
			// The seven empty marks share EmptyHandler, each keeping its tag name.
			StartAndPushHandler(new EmptyHandler(this, tag), parser, name, attributes);
			return;
		} else if ("pict".equals(tag)) {
			// an inner consumer: the handler of a pict leads back here through its text boxes
			StartAndPushHandler(new PictureHandler(new PictureHandler.IPictureConsumer() {
				public void addPicture(CT_Picture picture) {
					r.appendMember(picture);
				}
			}), parser, name, attributes);
			return;
		} else if ("drawing".equals(tag)) {
			// DrawingPictures is an inner class, so the images it receives are appended to this
			// same run.
			StartAndPushHandler(new DocxDrawingHandler(new DrawingPictures()), parser, name, attributes);
			return;
		} else if ("br".equals(tag)) {
			CT_Br br = new CT_Br();
			br.setTagName(tag);
			br.type = attributes.getValue(pref + "type");
			br.clear = attributes.getValue(pref + "clear");
			r.appendMember(br);
		} else if ("sym".equals(tag)) {
			CT_Sym sym = new CT_Sym();
			sym.setTagName(tag);
			sym.font = attributes.getValue(pref + "font");
			sym.char2 = attributes.getValue(pref + "char");
			r.appendMember(sym);
		}
		// Reached by br, sym and unrecognized tags; br and sym are already appended, and their
		// subtree goes the same way as an unknown tag.
		parser.StartUnknownTag();
	}

	/**
	 * Takes the pictures of a DrawingML drawing (wp:inline or a shown wp:anchor) as the drawing
	 * handlers report them, each as a drawing of an inline holding its extent and blip, which
	 * ShapeTextImporter converts into a picture shape. Other run content of a drawing is not
	 * reported to it.
	 */
	private class DrawingPictures implements IRunContentConsumer {

		/**
		 * Builds drawing > inline > (extent, blip) from the reported values: width and height
		 * become cx and cy, and relId becomes the blip's embed. For width 914400 and height
		 * 457200, the extent gets cx 914400L and cy 457200L. isPlaceholder, docPrID and bookmarks
		 * are not kept.
		 */
		public void insertImage(String relId, int width, int height, boolean isPlaceholder, int docPrID,
				SimpleUnknownDataProperty bookmarks) {
			CT_PositiveSize2D extent = new CT_PositiveSize2D();
			extent.setTagName("extent");
			extent.cx = Long.valueOf(width);
			extent.cy = Long.valueOf(height);
			CT_Blip blip = new CT_Blip();
			blip.setTagName("blip");
			blip.embed = relId;
			CT_Inline inline = new CT_Inline();
			inline.setTagName("inline");
			inline.appendMember(extent);
			inline.appendMember(blip);
			CT_Drawing drawing = new CT_Drawing();
			drawing.setTagName("drawing");
			drawing.appendMember(inline);
			r.appendMember(drawing);
		}

		/**
		 * These callbacks and the rest below do nothing, so any such content reported by the
		 * drawing handlers leaves the run unchanged.
		 */
		public void insertAnnotationRef() {
		}

		public void insertColumnBreak() {
		}

		public void insertEndnote(String endnoteId, boolean bsameAsPrev) {
		}

		public void insertEndnoteRef() {
		}

		public void insertFootnote(String rid, boolean bsameAsPrev) {
		}

		public void insertFootnoteRef() {
		}

		public void insertObject(String rid, int width, int height, SimpleUnknownDataProperty bookmarks) {
		}

		public void insertPageBreak() {
		}

		public void insertPicture(String relId, SimpleUnknownDataProperty bookmarks) {
		}

		public void text(char[] text, int len, int start) {
		}

		public void insertTab() {
		}

		public void insertTextWrappingBreak() {
		}

		public void insertSymbol(String fontName, int charCode) {
		}

		public void commentReference(String commentId) {
		}

		public void addShapeType(String nid, Short shapeType) {
		}

		public void addShape(OfficeElement shape) {
		}

		public void addDrawing(OfficeElement shapePart) {
		}
	}

	@Override
	public void addRPr(CT_RPr rPr) {
		r.appendMember(rPr);
	}

	@Override
	public void addText(CT_Text text) {
		r.appendMember(text);
	}

	@Override
	public void addFldChar(CT_FldChar fldChar) {
		r.appendMember(fldChar);
	}

	@Override
	public void addEmpty(CT_Empty empty) {
		r.appendMember(empty);
	}
}

/*
 * Holds one PowerPoint drawing record whose payload is a list of OliveArt records, and writes it
 * back out. Those records are either built from fixed default shapes or parsed from bytes. Parsing
 * reads the top-level records as a chain of siblings, then walks the tree depth-first to pair each
 * client text box with the shape id of the nearest preceding OliveArtSp in the same list, giving
 * m_textboxWrappers. The date, footer and slide-number lookups go through those wrappers: the
 * first wrapper holding the wanted atom supplies a shape id, which is then matched against the
 * shape containers inside the container returned by getFirstSpgrContainerFromDgContainer. writeOut
 * refreshes every wrapper before it sums child sizes, so the header length covers the updated text
 * boxes.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.slide;

import com.lanrobex.office.drawing.oliveart.property.OliveArtBoolProperty;
import com.lanrobex.office.drawing.oliveart.property.OliveArtRGBProperty;
import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtDg;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecord;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecordFactory;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSp;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSpgr;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.drawing.OliveArtClientAnchorPPT;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.drawing.OliveArtClientDataPPT;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.drawing.OliveArtClientTextBoxPPT;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.drawing.OliveArtRecordFactoryPPT;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.shape.PlaceholderAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.FooterMCAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.GenericDateMCAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.MasterTextPropAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.MasterTextPropRun;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.OliveArtTextBoxWrapper;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.OutlineTextRefAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.SlideNumberMCAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.SpellingFlags;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.StyleTextPropAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextCharsAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextHeaderAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextSIException;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextSIRun;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextSpecialInfoAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Its record children are kept as OliveArt records in m_oliveArtChildren. getDgContainer and
 * getOliveArtDg both expect element 0 to be the 0xF002 container.
 */
public class DrawingContainer extends RecordContainer{

	/**
	 * The value 0 serves twice. createChildren compares it with the selector argument, so it
	 * matches IN_MAINMASTERCONTAINER, and the getters use it as the index of the first OliveArt
	 * child.
	 */
	public static final int DRAWINGCONTAINER = 0x000;
	/**
	 * Returned by getRecordType and set as the header type by the default constructor; 1036 is
	 * 0x40C.
	 */
	public static final int TYPE = (int) 1036L;
	/**
	 * Selectors for the default constructor. In createChildren only 0 and IN_SLIDECONTAINER
	 * produce shapes; any other value leaves the 0xF002 container with no children.
	 */
	public static final int IN_MAINMASTERCONTAINER = 0;
	public static final int IN_SLIDECONTAINER = 1;
	public static final int IN_NOTESCONTAINER = 2;
	public static final int IN_HANDOUTCONTAINER = 3;

	/**
	 * Base shape ids. createChildren numbers the master shapes 0x400 to 0x406 and the slide shapes
	 * 0x800 to 0x803, and sets each drawing's last id to the base plus its shape count.
	 */
	public static final int MAINMASTERCONTAINER_START_SHAPEID = 0x400;
	public static final int SLIDECONTAINER_START_SHAPEID = 0x800;

	/**
	 * Bases for notes and handout drawings; createChildren builds no shapes for those selectors.
	 */
	public static final int NOTESCONTAINER_START_SHAPEID = 0x1000;
	public static final int HANDOUTCONTAINER_START_SHAPEDID = 0x2000;

	/**
	 * Filled lazily by getOliveArtDg and not cleared when setOliveArtChildren swaps the children.
	 */
	private OliveArtDg m_dg;
	/**
	 * The default constructor stores exactly one element here, the 0xF002 container; the parsing
	 * constructor stores every top-level sibling it reads.
	 */
	private OliveArtRecord[] m_oliveArtChildren;
	/**
	 * One wrapper per client text box, each tagged with the shape id it belongs to; the atom
	 * lookups search these in array order.
	 */
	private OliveArtTextBoxWrapper[] m_textboxWrappers;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * Builds a default drawing for the given kind of container
	 * (see the IN_* constants).
	 */
	public DrawingContainer(int inWhichContainer) {

		// Header fields are set directly because no bytes are read; the length is left for
		// writeOut to compute from the children.
		setOptions((short) 0x000F);
		setType((short) DrawingContainer.TYPE);
		// Must be set before createChildren runs, because addTextBoxWrapper copies the existing
		// array and needs it non-null.
		m_textboxWrappers = new OliveArtTextBoxWrapper[0];
		createChildren(inWhichContainer);
	}

	/**
	 * Builds a drawing record, then a group container, then one shape container per placeholder,
	 * plus one extra shape container added directly to the 0xF002 container after the group. This
	 * is done for the master (selector 0) or for a slide. A wrapper is registered for each
	 * placeholder text box, in the same order as the shapes.
	 */
	private void createChildren(int inWhichContainer) {
		OliveArtContainer dgContainer = new OliveArtContainer((short) 0xF002);
		OliveArtDg dg;
		OliveArtContainer spContainer;
		OliveArtSp sp;
		OliveArtSpgr spgr;
		OliveArtOPT opt;
		OliveArtClientAnchorPPT clientAnchor;
		OliveArtClientDataPPT clientData;
		OliveArtClientTextBoxPPT clientTextBox;
		OliveArtTextBoxWrapper textBoxWrapper;

		TextHeaderAtom textHeaderAtom;
		TextCharsAtom textCharsAtom;
		MasterTextPropAtom masterTextPropAtom;
		MasterTextPropRun[] masterTextPropRuns;
		TextSpecialInfoAtom textSpecialInfoAtom;
		TextSIException textSIException;

		if (DRAWINGCONTAINER == inWhichContainer) {

			dg = new OliveArtDg();
			dg.setDrawingId((short) 1);
			// The last shape id is derived from the count: 0x400 + 6 = 0x406, the highest id
			// assigned below.
			dg.setNumShapes(6);
			dg.setLastMSOSPID(MAINMASTERCONTAINER_START_SHAPEID
					+ dg.getNumShapes());
			dgContainer.addChildRecord(dg);

			// This group container is what findContainerByShapeId searches. Shape 0x401, built at
			// the end, is added outside it.
			OliveArtContainer spgrContainer = new OliveArtContainer((short) 0xF003);

			// The first child of the group is the group shape itself (0x400), which findContainer
			// skips with its initial iter.next().
			spContainer = new OliveArtContainer((short) 0xF004);
			spgr = new OliveArtSpgr();
			spContainer.addChildRecord(spgr);
			sp = new OliveArtSp((short) 0);
			sp.setShapeId(MAINMASTERCONTAINER_START_SHAPEID + 0x000);
			sp.setFlags(0x0005);
			spContainer.addChildRecord(sp);
			spgrContainer.addChildRecord(spContainer);

			// Shapes 0x402 to 0x406 repeat one pattern: shape record, property table, anchor,
			// client data holding a placeholder atom, then a client text box. Their property
			// tables differ only in the 0x0080 value, and only this first one also carries 0x0087.
			spContainer = new OliveArtContainer((short) 0xF004);
			sp = new OliveArtSp((short) 0x0001);
			sp.setShapeId(MAINMASTERCONTAINER_START_SHAPEID + 0x002);
			sp.setFlags(0x0A00);
			spContainer.addChildRecord(sp);
			opt = new OliveArtOPT();
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x007F, false, false, 0x00050001));
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x0080, false, false, 0x041F24D0));
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x0087, false, false, 0x00000001));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x0181, false, false, 0x08000004));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x0183, false, false, 0x08000000));
			opt.addOliveArtProperty(new OliveArtBoolProperty((short) 0x01BF, false, false, 0x00110001));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x01C0, false, false, 0x08000001));
			opt.addOliveArtProperty(new OliveArtBoolProperty((short) 0x01FF, false, false, 0x00090001));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x0201, false, false, 0x08000002));
			// sortProperties and updateInstance run only after the last addOliveArtProperty, so
			// both work on the complete list.
			opt.sortProperties();
			opt.updateInstance();

			spContainer.addChildRecord(opt);
			clientAnchor = new OliveArtClientAnchorPPT();
			clientAnchor.setCol1((short) 0x0120);
			clientAnchor.setFlag((short) 0x00AD);
			clientAnchor.setDx1((short) 0x1560);
			clientAnchor.setRow1((short) 0x037D);

			spContainer.addChildRecord(clientAnchor);
			clientData = new OliveArtClientDataPPT();

			// Placement positions run from 0 to 4 over the five master placeholders, in the order
			// the shapes are added.
			PlaceholderAtom placeholderAtom = new PlaceholderAtom();
			placeholderAtom.setPlacementId((byte) 0x01);
			placeholderAtom.setPosition(0x00000000);
			placeholderAtom.setSize((byte) 0x00);
			clientData.appendChildRecord(placeholderAtom);
			// An IOException from updateClientData is swallowed, so construction carries on with
			// the record as it stands.
			try {
				clientData.updateClientData();
			} catch (IOException e) {
			}

			spContainer.addChildRecord(clientData);
			clientTextBox = new OliveArtClientTextBoxPPT();
			textHeaderAtom = new TextHeaderAtom();
			// Text type 0 here, 1 for the next shape and 4 for the last three shapes.
			textHeaderAtom.setTextType(0);
			clientTextBox.appendChildRecord(textHeaderAtom);
			textCharsAtom = new TextCharsAtom();
			// The title text is 12 characters; the two runs below each cover 13, one more than the
			// character count.
			textCharsAtom.setText("单击此处编辑母版标题样式");
			clientTextBox.appendChildRecord(textCharsAtom);
			masterTextPropAtom = new MasterTextPropAtom();
			masterTextPropAtom.addMasterTextPropRun(new MasterTextPropRun(13,
					(short) 0x0000));
			clientTextBox.appendChildRecord(masterTextPropAtom);

			textSpecialInfoAtom = new TextSpecialInfoAtom();
			textSIException = new TextSIException();
			textSIException.setSpellInfo(new SpellingFlags((short) 0x0000));
			textSIException.setMasks(0x00000001);
			// A single special-info run over all 13 positions, the same length as the master-text
			// run above.
			textSpecialInfoAtom.addTextSIRun(new TextSIRun(13, textSIException));
			clientTextBox.appendChildRecord(textSpecialInfoAtom);

			try {
				// Called only after the last atom is appended, and before the wrapper is created
				// from this text box.
				clientTextBox.updateTextBoxData();
			} catch (IOException e) {
			}
			textBoxWrapper = new OliveArtTextBoxWrapper(clientTextBox);
			// The wrapper takes the id of the shape just built (0x402 here). That id is how
			// getFooterSpContainer and the other lookups map an atom back to its shape container.
			textBoxWrapper.setShapeId(sp.getShapeId());
			this.addTextBoxWrapper(textBoxWrapper);

			spContainer.addChildRecord(clientTextBox);
			spgrContainer.addChildRecord(spContainer);

			spContainer = new OliveArtContainer((short) 0xF004);
			sp = new OliveArtSp((short) 0x0001);
			sp.setShapeId(MAINMASTERCONTAINER_START_SHAPEID + 0x003);
			sp.setFlags(0x0A00);
			spContainer.addChildRecord(sp);
			opt = new OliveArtOPT();
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x007F, false, false, 0x00050001));
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x0080, false, false, 0x03F570BC));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x0181, false, false, 0x08000004));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x0183, false, false, 0x08000000));
			opt.addOliveArtProperty(new OliveArtBoolProperty((short) 0x01BF, false, false, 0x00110001));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x01C0, false, false, 0x08000001));
			opt.addOliveArtProperty(new OliveArtBoolProperty((short) 0x01FF, false, false, 0x00090001));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x0201, false, false, 0x08000002));
			opt.sortProperties();
			opt.updateInstance();
			spContainer.addChildRecord(opt);

			clientAnchor = new OliveArtClientAnchorPPT();
			clientAnchor.setCol1((short) 0x0120);
			// The anchor values are fixed per shape. Shapes 0x404 to 0x406 share flag 0x0f5e and
			// row 0x108A and differ only in col1 and dx1.
			clientAnchor.setFlag((short) 0x03F0);
			clientAnchor.setDx1((short) 0x1560);
			clientAnchor.setRow1((short) 0x0f13);
			spContainer.addChildRecord(clientAnchor);
			clientData = new OliveArtClientDataPPT();

			placeholderAtom = new PlaceholderAtom();
			placeholderAtom.setPlacementId((byte) 0x02);
			placeholderAtom.setPosition(0x00000001);
			placeholderAtom.setSize((byte) 0x00);
			clientData.appendChildRecord(placeholderAtom);
			try {
				clientData.updateClientData();
			} catch (IOException e) {
			}

			spContainer.addChildRecord(clientData);
			clientTextBox = new OliveArtClientTextBoxPPT();
			textHeaderAtom = new TextHeaderAtom();
			textHeaderAtom.setTextType(1);
			clientTextBox.appendChildRecord(textHeaderAtom);
			textCharsAtom = new TextCharsAtom();
			// Five lines separated by \r: 12 + 1, then three lines of 3 + 1, then 3 characters, 28
			// in all. The runs 13, 4, 4, 4, 4 sum to 29, and the single special-info run below
			// also covers 29.
			textCharsAtom.setText("单击此处编辑母版文本样式\r第二级\r第三级\r第四级\r第五级");
			clientTextBox.appendChildRecord(textCharsAtom);
			masterTextPropAtom = new MasterTextPropAtom();
			masterTextPropRuns = new MasterTextPropRun[5];
			masterTextPropRuns[0] = new MasterTextPropRun(13, (short) 0x0000);
			masterTextPropRuns[1] = new MasterTextPropRun(4, (short) 0x0001);
			masterTextPropRuns[2] = new MasterTextPropRun(4, (short) 0x0002);
			masterTextPropRuns[3] = new MasterTextPropRun(4, (short) 0x0003);
			masterTextPropRuns[4] = new MasterTextPropRun(4, (short) 0x0004);
			masterTextPropAtom.setMasterTextPropRuns(masterTextPropRuns);
			clientTextBox.appendChildRecord(masterTextPropAtom);

			textSpecialInfoAtom = new TextSpecialInfoAtom();
			textSIException = new TextSIException();
			textSIException.setSpellInfo(new SpellingFlags((short) 0x0000));
			textSIException.setMasks(0x00000001);
			textSpecialInfoAtom.addTextSIRun(new TextSIRun(29, textSIException));
			clientTextBox.appendChildRecord(textSpecialInfoAtom);

			try {
				clientTextBox.updateTextBoxData();
			} catch (IOException e) {
			}
			textBoxWrapper = new OliveArtTextBoxWrapper(clientTextBox);
			textBoxWrapper.setShapeId(sp.getShapeId());
			this.addTextBoxWrapper(textBoxWrapper);

			spContainer.addChildRecord(clientTextBox);
			spgrContainer.addChildRecord(spContainer);

			spContainer = new OliveArtContainer((short) 0xF004);
			sp = new OliveArtSp((short) 0x0001);
			sp.setShapeId(MAINMASTERCONTAINER_START_SHAPEID + 0x004);
			sp.setFlags(0x0A00);
			spContainer.addChildRecord(sp);
			opt = new OliveArtOPT();
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x007F, false, false, 0x00050001));
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x0080, false, false, 0x03F57850));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x0181, false, false, 0x08000004));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x0183, false, false, 0x08000000));
			opt.addOliveArtProperty(new OliveArtBoolProperty((short) 0x01BF, false, false, 0x00110001));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x01C0, false, false, 0x08000001));
			opt.addOliveArtProperty(new OliveArtBoolProperty((short) 0x01FF, false, false, 0x00090001));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x0201, false, false, 0x08000002));
			opt.sortProperties();
			opt.updateInstance();
			spContainer.addChildRecord(opt);
			clientAnchor = new OliveArtClientAnchorPPT();
			clientAnchor.setCol1((short) 0x0120);
			clientAnchor.setFlag((short) 0x0f5e);
			clientAnchor.setDx1((short) 0x0660);
			clientAnchor.setRow1((short) 0x108A);
			spContainer.addChildRecord(clientAnchor);
			clientData = new OliveArtClientDataPPT();

			placeholderAtom = new PlaceholderAtom();
			placeholderAtom.setPlacementId((byte) 0x07);
			placeholderAtom.setPosition(0x00000002);
			placeholderAtom.setSize((byte) 0x01);
			clientData.appendChildRecord(placeholderAtom);
			try {
				clientData.updateClientData();
			} catch (IOException e) {
			}

			spContainer.addChildRecord(clientData);
			clientTextBox = new OliveArtClientTextBoxPPT();
			textHeaderAtom = new TextHeaderAtom();
			textHeaderAtom.setTextType(4);
			clientTextBox.appendChildRecord(textHeaderAtom);

			textCharsAtom = new TextCharsAtom();
			// A two-byte text payload set as raw bytes instead of through setText.
			byte[] bs = new byte[2];
			bs[0] = (byte) 0x2A;
			textCharsAtom.setTextData(bs);
			clientTextBox.appendChildRecord(textCharsAtom);
			StyleTextPropAtom styleTextPropAtom = new StyleTextPropAtom();
			// Style run bytes are set as a fixed table rather than built from run objects.
			byte[] bs1 = new byte[20];
			bs1[0] = (byte) 0x02;
			bs1[10] = (byte) 0x02;
			bs1[16] = (byte) 0x02;
			bs1[18] = (byte) 0x0E;
			styleTextPropAtom.setRunData(bs1);
			clientTextBox.appendChildRecord(styleTextPropAtom);

			GenericDateMCAtom genericDateMCAtom = new GenericDateMCAtom();
			// getGenericDateSpContainer resolves to this shape, 0x404, when the wrapper built
			// below reports this atom through getGenericDateMCAtom.
			genericDateMCAtom.setTextPosition(0x00000000);
			clientTextBox.appendChildRecord(genericDateMCAtom);

			textSpecialInfoAtom = new TextSpecialInfoAtom();
			textSIException = new TextSIException();
			textSIException.setSpellInfo(new SpellingFlags((short) 0x0000));
			textSIException.setMasks(0x00000001);
			// Two special-info runs of length 1 each; the footer and slide-number text boxes below
			// use the same pair.
			textSpecialInfoAtom.addTextSIRun(new TextSIRun(1, textSIException));
			textSIException = new TextSIException();
			textSIException.setSpellInfo(new SpellingFlags((short) 0x0000));
			textSIException.setMasks(0x00000001);
			textSpecialInfoAtom.addTextSIRun(new TextSIRun(1, textSIException));
			clientTextBox.appendChildRecord(textSpecialInfoAtom);

			try {
				clientTextBox.updateTextBoxData();
			} catch (IOException e) {
			}
			textBoxWrapper = new OliveArtTextBoxWrapper(clientTextBox);
			textBoxWrapper.setShapeId(sp.getShapeId());
			this.addTextBoxWrapper(textBoxWrapper);

			spContainer.addChildRecord(clientTextBox);
			spgrContainer.addChildRecord(spContainer);

			spContainer = new OliveArtContainer((short) 0xF004);
			sp = new OliveArtSp((short) 0x0001);
			sp.setShapeId(MAINMASTERCONTAINER_START_SHAPEID + 0x005);
			sp.setFlags(0x0A00);
			spContainer.addChildRecord(sp);
			opt = new OliveArtOPT();
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x007F, false, false, 0x00050001));
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x0080, false, false, 0x03F577A8));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x0181, false, false, 0x08000004));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x0183, false, false, 0x08000000));
			opt.addOliveArtProperty(new OliveArtBoolProperty((short) 0x01BF, false, false, 0x00110001));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x01C0, false, false, 0x08000001));
			opt.addOliveArtProperty(new OliveArtBoolProperty((short) 0x01FF, false, false, 0x00090001));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x0201, false, false, 0x08000002));
			opt.sortProperties();
			opt.updateInstance();
			spContainer.addChildRecord(opt);
			clientAnchor = new OliveArtClientAnchorPPT();
			clientAnchor.setCol1((short) 0x07B0);
			clientAnchor.setFlag((short) 0x0f5e);
			clientAnchor.setDx1((short) 0x0ed0);
			clientAnchor.setRow1((short) 0x108A);
			spContainer.addChildRecord(clientAnchor);
			clientData = new OliveArtClientDataPPT();

			placeholderAtom = new PlaceholderAtom();
			placeholderAtom.setPlacementId((byte) 0x09);
			placeholderAtom.setPosition(0x00000003);
			placeholderAtom.setSize((byte) 0x02);
			clientData.appendChildRecord(placeholderAtom);
			try {
				clientData.updateClientData();
			} catch (IOException e) {
			}

			spContainer.addChildRecord(clientData);
			clientTextBox = new OliveArtClientTextBoxPPT();
			textHeaderAtom = new TextHeaderAtom();
			textHeaderAtom.setTextType(4);
			clientTextBox.appendChildRecord(textHeaderAtom);

			textCharsAtom = new TextCharsAtom();
			byte[] bs2 = new byte[2];
			bs2[0] = (byte) 0x2A;
			textCharsAtom.setTextData(bs2);
			clientTextBox.appendChildRecord(textCharsAtom);
			styleTextPropAtom = new StyleTextPropAtom();
			// Differs from bs5 only at index 10 (1 here, 2 there); both tables are two bytes
			// longer than the 20-byte table of shape 0x404.
			byte[] bs3 = new byte[22];
			bs3[0] = (byte) 0x02;
			bs3[7] = (byte) 0x08;
			bs3[10] = (byte) 0x01;
			bs3[12] = (byte) 0x02;
			bs3[18] = (byte) 0x02;
			bs3[20] = (byte) 0x0E;
			styleTextPropAtom.setRunData(bs3);
			clientTextBox.appendChildRecord(styleTextPropAtom);

			FooterMCAtom footerMCAtom = new FooterMCAtom();
			// getFooterSpContainer resolves to shape 0x405 when this text box's wrapper reports
			// the footer atom.
			footerMCAtom.setTextPosition(0x00000000);
			clientTextBox.appendChildRecord(footerMCAtom);

			textSpecialInfoAtom = new TextSpecialInfoAtom();
			textSIException = new TextSIException();
			textSIException.setSpellInfo(new SpellingFlags((short) 0x0000));
			textSIException.setMasks(0x00000001);
			textSpecialInfoAtom.addTextSIRun(new TextSIRun(1, textSIException));
			textSIException = new TextSIException();
			textSIException.setSpellInfo(new SpellingFlags((short) 0x0000));
			textSIException.setMasks(0x00000001);
			textSpecialInfoAtom.addTextSIRun(new TextSIRun(1, textSIException));
			clientTextBox.appendChildRecord(textSpecialInfoAtom);

			try {
				clientTextBox.updateTextBoxData();
			} catch (IOException e) {
			}
			textBoxWrapper = new OliveArtTextBoxWrapper(clientTextBox);
			textBoxWrapper.setShapeId(sp.getShapeId());
			this.addTextBoxWrapper(textBoxWrapper);

			spContainer.addChildRecord(clientTextBox);
			spgrContainer.addChildRecord(spContainer);

			spContainer = new OliveArtContainer((short) 0xF004);
			sp = new OliveArtSp((short) 0x0001);
			sp.setShapeId(MAINMASTERCONTAINER_START_SHAPEID + 0x006);
			sp.setFlags(0x0A00);
			spContainer.addChildRecord(sp);
			opt = new OliveArtOPT();
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x007F, false, false, 0x00050001));
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x0080, false, false, 0x03F58668));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x0181, false, false, 0x08000004));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x0183, false, false, 0x08000000));
			opt.addOliveArtProperty(new OliveArtBoolProperty((short) 0x01BF, false, false, 0x00110001));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x01C0, false, false, 0x08000001));
			opt.addOliveArtProperty(new OliveArtBoolProperty((short) 0x01FF, false, false, 0x00090001));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x0201, false, false, 0x08000002));
			opt.sortProperties();
			opt.updateInstance();
			spContainer.addChildRecord(opt);
			clientAnchor = new OliveArtClientAnchorPPT();
			clientAnchor.setCol1((short) 0x1020);
			clientAnchor.setFlag((short) 0x0f5e);
			clientAnchor.setDx1((short) 0x1560);
			clientAnchor.setRow1((short) 0x108A);
			spContainer.addChildRecord(clientAnchor);
			clientData = new OliveArtClientDataPPT();

			placeholderAtom = new PlaceholderAtom();
			placeholderAtom.setPlacementId((byte) 0x08);
			placeholderAtom.setPosition(0x00000004);
			placeholderAtom.setSize((byte) 0x02);
			clientData.appendChildRecord(placeholderAtom);
			try {
				clientData.updateClientData();
			} catch (IOException e) {
			}

			spContainer.addChildRecord(clientData);
			clientTextBox = new OliveArtClientTextBoxPPT();
			textHeaderAtom = new TextHeaderAtom();
			textHeaderAtom.setTextType(4);
			clientTextBox.appendChildRecord(textHeaderAtom);

			textCharsAtom = new TextCharsAtom();
			byte[] bs4 = new byte[2];
			bs4[0] = (byte) 0x2A;
			textCharsAtom.setTextData(bs4);
			clientTextBox.appendChildRecord(textCharsAtom);
			styleTextPropAtom = new StyleTextPropAtom();
			byte[] bs5 = new byte[22];
			bs5[0] = (byte) 0x02;
			bs5[7] = (byte) 0x08;
			bs5[10] = (byte) 0x02;
			bs5[12] = (byte) 0x02;
			bs5[18] = (byte) 0x02;
			bs5[20] = (byte) 0x0E;
			styleTextPropAtom.setRunData(bs5);
			clientTextBox.appendChildRecord(styleTextPropAtom);

			SlideNumberMCAtom slideNumberMCAtom = new SlideNumberMCAtom();
			// getSlideNumberSpContainer resolves to shape 0x406 when this text box's wrapper
			// reports the slide-number atom.
			slideNumberMCAtom.setTextPosition(0x00000000);
			clientTextBox.appendChildRecord(slideNumberMCAtom);

			textSpecialInfoAtom = new TextSpecialInfoAtom();
			textSIException = new TextSIException();
			textSIException.setSpellInfo(new SpellingFlags((short) 0x0000));
			textSIException.setMasks(0x00000001);
			textSpecialInfoAtom.addTextSIRun(new TextSIRun(1, textSIException));
			textSIException = new TextSIException();
			textSIException.setSpellInfo(new SpellingFlags((short) 0x0000));
			textSIException.setMasks(0x00000001);
			textSpecialInfoAtom.addTextSIRun(new TextSIRun(1, textSIException));
			clientTextBox.appendChildRecord(textSpecialInfoAtom);

			try {
				clientTextBox.updateTextBoxData();
			} catch (IOException e) {
			}
			textBoxWrapper = new OliveArtTextBoxWrapper(clientTextBox);
			textBoxWrapper.setShapeId(sp.getShapeId());
			this.addTextBoxWrapper(textBoxWrapper);

			spContainer.addChildRecord(clientTextBox);
			spgrContainer.addChildRecord(spContainer);

			// The group is closed here; the shape built next goes straight into the 0xF002
			// container, after the group.
			dgContainer.addChildRecord(spgrContainer);

			// Shape 0x401 has flags 0x0C00 and no anchor, client data or text box. It therefore
			// gets no wrapper, and it sits outside the group that findContainerByShapeId searches.
			spContainer = new OliveArtContainer((short) 0xF004);
			sp = new OliveArtSp((short) 0x0001);
			sp.setShapeId(MAINMASTERCONTAINER_START_SHAPEID + 0x001);
			sp.setFlags(0x0C00);
			spContainer.addChildRecord(sp);
			opt = new OliveArtOPT();
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x0181, false, false, 0x08000000));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x0183, false, false, 0x08000005));
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x0193, false, false, 0x008B9F8E));
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x0194, false, false, 0x0068BDDE));
			opt.addOliveArtProperty(new OliveArtBoolProperty((short) 0x01BF, false, false, 0x00120012));
			opt.addOliveArtProperty(new OliveArtBoolProperty((short) 0x01FF, false, false, 0x00080000));
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x0304, false, false, 0x00000009));
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x033F, false, false, 0x00010001));
			opt.sortProperties();
			opt.updateInstance();
			spContainer.addChildRecord(opt);
			dgContainer.addChildRecord(spContainer);

		} else if (IN_SLIDECONTAINER == inWhichContainer) {
			dg = new OliveArtDg();
			dg.setDrawingId((short) 2);
			dg.setNumShapes(3);
			// Slide drawing: id 2 with three shapes, so the last id is 0x800 + 3 = 0x803. The
			// layout matches the master but has two placeholders.
			dg.setLastMSOSPID(SLIDECONTAINER_START_SHAPEID + dg.getNumShapes());
			dgContainer.addChildRecord(dg);

			OliveArtContainer spgrContainer = new OliveArtContainer((short) 0xF003);
			spContainer = new OliveArtContainer((short) 0xF004);
			spgr = new OliveArtSpgr();
			spContainer.addChildRecord(spgr);
			sp = new OliveArtSp((short) 0);
			sp.setShapeId(SLIDECONTAINER_START_SHAPEID + 0x000);
			sp.setFlags(0x0005);
			spContainer.addChildRecord(sp);
			spgrContainer.addChildRecord(spContainer);

			spContainer = new OliveArtContainer((short) 0xF004);
			sp = new OliveArtSp((short) 0x0001);
			sp.setShapeId(SLIDECONTAINER_START_SHAPEID + 0x002);
			sp.setFlags(0x0220);
			spContainer.addChildRecord(sp);
			opt = new OliveArtOPT();
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x007F, false,
					false, 0x00040000));
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x0080, false,
					false, 0x03F58E88));
			opt.addOliveArtProperty(new OliveArtBoolProperty((short) 0x01BF, false,
					false, 0x00010001));
			opt.addOliveArtProperty(new OliveArtBoolProperty((short) 0x01FF, false,
					false, 0x00010001));
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x0301, false,
					false, 0x00000402));
			opt.sortProperties();
			opt.updateInstance();
			spContainer.addChildRecord(opt);
			clientAnchor = new OliveArtClientAnchorPPT();
			clientAnchor.setCol1((short) 0x01B0);
			clientAnchor.setFlag((short) 0x053E);
			clientAnchor.setDx1((short) 0x14D0);
			clientAnchor.setRow1((short) 0x08DC);
			spContainer.addChildRecord(clientAnchor);
			clientData = new OliveArtClientDataPPT();

			PlaceholderAtom placeholderAtom = new PlaceholderAtom();
			placeholderAtom.setPlacementId((byte) 0x0F);
			placeholderAtom.setPosition(0x00000000);
			placeholderAtom.setSize((byte) 0x00);
			clientData.appendChildRecord(placeholderAtom);
			try {
				clientData.updateClientData();
			} catch (IOException e) {
			}

			spContainer.addChildRecord(clientData);
			clientTextBox = new OliveArtClientTextBoxPPT();
			// Slide placeholders carry no text of their own, only an outline text reference. Its
			// indexes 0 and 1 follow placeholder positions 0 and 1.
			OutlineTextRefAtom outlineTextRefAtom = new OutlineTextRefAtom();
			outlineTextRefAtom.setIndex(0x00000000);
			clientTextBox.appendChildRecord(outlineTextRefAtom);

			try {
				clientTextBox.updateTextBoxData();
			} catch (IOException e) {
			}
			textBoxWrapper = new OliveArtTextBoxWrapper(clientTextBox);
			textBoxWrapper.setShapeId(sp.getShapeId());
			this.addTextBoxWrapper(textBoxWrapper);

			spContainer.addChildRecord(clientTextBox);
			spgrContainer.addChildRecord(spContainer);

			spContainer = new OliveArtContainer((short) 0xF004);
			sp = new OliveArtSp((short) 0x0001);
			sp.setShapeId(SLIDECONTAINER_START_SHAPEID + 0x003);
			sp.setFlags(0x0220);
			spContainer.addChildRecord(sp);
			opt = new OliveArtOPT();
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x007F, false,
					false, 0x00040000));
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x0080, false,
					false, 0x03F591E4));
			opt.addOliveArtProperty(new OliveArtBoolProperty((short) 0x01BF, false,
					false, 0x00010001));
			opt.addOliveArtProperty(new OliveArtBoolProperty((short) 0x01FF, false,
					false, 0x00010001));
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x0301, false,
					false, 0x00000403));
			opt.sortProperties();
			opt.updateInstance();
			spContainer.addChildRecord(opt);
			clientAnchor = new OliveArtClientAnchorPPT();
			clientAnchor.setCol1((short) 0x0360);
			clientAnchor.setFlag((short) 0x0990);
			clientAnchor.setDx1((short) 0x1320);
			clientAnchor.setRow1((short) 0x0de0);
			spContainer.addChildRecord(clientAnchor);
			clientData = new OliveArtClientDataPPT();

			placeholderAtom = new PlaceholderAtom();
			placeholderAtom.setPlacementId((byte) 0x10);
			placeholderAtom.setPosition(0x00000001);
			placeholderAtom.setSize((byte) 0x00);
			clientData.appendChildRecord(placeholderAtom);
			try {
				clientData.updateClientData();
			} catch (IOException e) {
			}

			spContainer.addChildRecord(clientData);
			clientTextBox = new OliveArtClientTextBoxPPT();
			outlineTextRefAtom = new OutlineTextRefAtom();
			outlineTextRefAtom.setIndex(0x00000001);
			clientTextBox.appendChildRecord(outlineTextRefAtom);

			try {
				clientTextBox.updateTextBoxData();
			} catch (IOException e) {
			}
			textBoxWrapper = new OliveArtTextBoxWrapper(clientTextBox);
			textBoxWrapper.setShapeId(sp.getShapeId());
			this.addTextBoxWrapper(textBoxWrapper);

			spContainer.addChildRecord(clientTextBox);
			spgrContainer.addChildRecord(spContainer);

			dgContainer.addChildRecord(spgrContainer);

			// Shape 0x801 uses the same flags and property values as master shape 0x401 and is
			// likewise placed outside the group.
			spContainer = new OliveArtContainer((short) 0xF004);
			sp = new OliveArtSp((short) 0x0001);
			sp.setShapeId(SLIDECONTAINER_START_SHAPEID + 0x001);
			sp.setFlags(0x0C00);
			spContainer.addChildRecord(sp);
			opt = new OliveArtOPT();
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x0181, false,
					false, 0x08000000));
			opt.addOliveArtProperty(new OliveArtRGBProperty((short) 0x0183, false,
					false, 0x08000005));
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x0193, false,
					false, 0x008B9F8E));
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x0194, false,
					false, 0x0068BDDE));
			opt.addOliveArtProperty(new OliveArtBoolProperty((short) 0x01BF, false,
					false, 0x00120012));
			opt.addOliveArtProperty(new OliveArtBoolProperty((short) 0x01FF, false,
					false, 0x00080000));
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x0304, false,
					false, 0x00000009));
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x033F, false,
					false, 0x00010001));
			opt.sortProperties();
			opt.updateInstance();
			spContainer.addChildRecord(opt);
			dgContainer.addChildRecord(spContainer);
		}

		// For any selector other than 0 or IN_SLIDECONTAINER, this holds an empty 0xF002 container
		// and no wrappers are added, so getOliveArtDg returns null.
		m_oliveArtChildren = new OliveArtRecord[] { dgContainer };

	}

	/**
	 * Parses a drawing record from its 8-byte header at start. contents is the payload after the
	 * header, with the length read from it, so source must hold start + 8 + that length bytes or
	 * arraycopy throws.
	 */
	public DrawingContainer(byte[] source, int start, int len) {
		// Grab the record header
		readHeader(source, start);
		// Grab the important bits of the header
		byte[] contents = new byte[getLength()];

		// Grab the main bits
		System.arraycopy(source, start + 8, contents, 0, contents.length);

		/**
		 * Work out what children we have
		 */
		OliveArtRecordFactory factory = new OliveArtRecordFactoryPPT();
		// Top-level children are collected in file order and copied into the array; the wrappers
		// come from a later walk of that tree, so they follow depth-first order.
		Vector<OliveArtRecord> vtrRecord = new Vector<OliveArtRecord>();
		findOliveArtChildren(factory, contents, 0, contents.length, vtrRecord);

		m_oliveArtChildren = new OliveArtRecord[vtrRecord.size()];
		for (int i = 0; i != m_oliveArtChildren.length; i++) {
			m_oliveArtChildren[i] = vtrRecord.get(i);
		}
		/**
		 * Work out the TextBoxWrapper
		 */
		Vector<OliveArtTextBoxWrapper> vtrWrapper = new Vector<OliveArtTextBoxWrapper>();
		// Wrappers are derived from the parsed tree here, so at load time they line up with the
		// text boxes actually present.
		findOliveArtTextboxRecord(m_oliveArtChildren, vtrWrapper);

		m_textboxWrappers = new OliveArtTextBoxWrapper[vtrWrapper.size()];
		for (int j = 0; j != m_textboxWrappers.length; j++) {
			m_textboxWrappers[j] = vtrWrapper.get(j);
		}

	}

	/**
	 * Reads one record at startPos, then recurses for the next sibling, so recursion depth equals
	 * the number of top-level records. Example: with 100 payload bytes and a first header length
	 * of 84, the record spans 92 bytes, leaving 8. That is enough for another header at offset 92;
	 * a remainder under 8 ends the chain.
	 */
	private void findOliveArtChildren(OliveArtRecordFactory factory,
			byte[] source, int startPos, int lenToGo, Vector<OliveArtRecord> found) {
		// How big is this record?
		int oliveArtBytes = LittleEndian.getInt(source, startPos + 4) + 8;

		// Create it
		OliveArtRecord r = factory.createRecord(source, startPos);

		// Fill that out
		r.fillFields(source, startPos, factory);

		// Record it was found
		found.add(r);

		int size = r.getRecordSize();
		// A parser that reports a different size cannot shift the walk. If the header says 84 and
		// the parser says 60, the next record is still read 92 bytes on.
		if (size != oliveArtBytes) {
			size = oliveArtBytes; // the length from the record header wins
		}
		// Reached only when header length plus 8 is negative, for example -20 giving -12. Stopping
		// keeps startPos from moving backwards.
		if (size < 8) {
			// A record is never shorter than its header
			return;
		}
		startPos += size;
		lenToGo -= size;
		// Do we have another
		if (lenToGo >= 8) {
			findOliveArtChildren(factory, source, startPos, lenToGo, found);
		}
	}

	/**
	 * Depth-first search: a client text box becomes a wrapper, a container is searched
	 * recursively, and any other record is skipped. Only the same list is scanned for the shape
	 * record, so a text box whose OliveArtSp sits elsewhere keeps the wrapper's initial shape id.
	 */
	private void findOliveArtTextboxRecord(OliveArtRecord[] toSearch,
			Vector<OliveArtTextBoxWrapper> found) {
		for (int i = 0; i != toSearch.length; i++) {
			if (toSearch[i] instanceof OliveArtClientTextBoxPPT) {
				/**
				 * Found it, now find the OliveArtSp before it
				 */
				OliveArtClientTextBoxPPT tb = (OliveArtClientTextBoxPPT) toSearch[i];
				OliveArtTextBoxWrapper w = new OliveArtTextBoxWrapper(tb);
				found.add(w);

				/**
				 * Look for the OliveArtSp before it
				 */
				for (int j = i; j >= 0; j--) {
					if (toSearch[j] instanceof OliveArtSp) {
						OliveArtSp sp = (OliveArtSp) toSearch[j];
						w.setShapeId(sp.getShapeId());
						break;
					}
				}
			} else if (toSearch[i].isContainerRecord()) {
				// Get its Children
				List<OliveArtRecord> childrenL = toSearch[i].getChildRecords();
				// The child list is copied into an array so the same array-based recursion can
				// walk it.
				OliveArtRecord[] children = new OliveArtRecord[childrenL.size()];
				childrenL.toArray(children);

				// Recurse
				findOliveArtTextboxRecord(children, found);
			}
		}
	}

	/**
	 * Returns element 0 only if its type is 0xF002. A null or empty child array gives null, and a
	 * non-container at index 0 fails the cast with ClassCastException.
	 */
	public OliveArtContainer getDgContainer() {
		if (m_oliveArtChildren != null && m_oliveArtChildren.length > 0) {
			OliveArtContainer container = (OliveArtContainer) m_oliveArtChildren[DRAWINGCONTAINER];
			if ((short) 0xF002 == container
					.getType()) {
				return container;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Finds the first OliveArtDg among the direct children of element 0 and caches it. Unlike
	 * getDgContainer it checks neither the array nor the type, so it requires an OliveArtContainer
	 * at index 0.
	 */
	public OliveArtDg getOliveArtDg() {
		if (m_dg == null) {
			OliveArtContainer dgContainer = (OliveArtContainer) m_oliveArtChildren[DRAWINGCONTAINER];
			Iterator<OliveArtRecord> it = dgContainer.getChildIterator();
			while (it.hasNext()) {
				OliveArtRecord r = it.next();
				if (r instanceof OliveArtDg) {
					m_dg = (OliveArtDg) r;
					break;
				}
			}
		}
		return m_dg;
	}

	/**
	 * Looks up a shape container by id inside the group container of the 0xF002 container. Returns
	 * null when either container is missing or no shape matches.
	 */
	public OliveArtContainer findContainerByShapeId(int shapeId) {
		OliveArtContainer dgContainer = getDgContainer();
		if (null != dgContainer) {
			OliveArtContainer firstSpgrContainer = dgContainer
					.getFirstSpgrContainerFromDgContainer();
			if (null != firstSpgrContainer) {
				return findContainer(firstSpgrContainer, shapeId);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Skips the first child, the group's own shape container, then matches shape containers by id
	 * and searches nested groups recursively; the first match wins. The group must have at least
	 * one child, or the initial next() throws NoSuchElementException.
	 */
	private OliveArtContainer findContainer(OliveArtContainer spgrContainer,
			int shapeId) {
		Iterator<OliveArtRecord> iter = spgrContainer.getChildIterator();
		iter.next();
		while (iter.hasNext()) {
			OliveArtRecord r = iter.next();
			if ((short) 0xF004 == r.getType()) {
				OliveArtContainer spContainer = (OliveArtContainer) r;
				if (shapeId == spContainer.getShapeId()) {
					return spContainer;
				}
			} else if ((short) 0xF003 == r.getType()) {
				OliveArtContainer found = findContainer((OliveArtContainer) r, shapeId);
				if (null != found) {
					return found;
				}
			}
		}

		return null;
	}

	/**
	 * Each of these four lookups takes the shape id of the first wrapper holding the matching atom
	 * and resolves it through findContainerByShapeId. If no wrapper holds the atom, the result is
	 * null.
	 */
	public OliveArtContainer getGenericDateSpContainer() {
		Integer genericDateMCAtomShapeId = getGenericDateMCAtomShapeId();
		if (null != genericDateMCAtomShapeId) {
			return findContainerByShapeId(genericDateMCAtomShapeId);
		} else {
			return null;
		}
	}

	/**
	 * Keyed on getDateTimeMCAtom; createChildren appends no atom of that type to any text box.
	 */
	public OliveArtContainer getDateTimeSpContainer() {
		Integer dateTimeMCAtomShapeId = getDateTimeMCAtomShapeId();
		if (null != dateTimeMCAtomShapeId) {
			return findContainerByShapeId(dateTimeMCAtomShapeId);
		} else {
			return null;
		}
	}

	/**
	 * Keyed on the footer atom, which createChildren places only in the master's shape 0x405.
	 */
	public OliveArtContainer getFooterSpContainer() {
		Integer footerMCAtomShapeId = getFooterMCAtomShapeId();
		if (null != footerMCAtomShapeId) {
			return findContainerByShapeId(footerMCAtomShapeId);
		} else {
			return null;
		}
	}

	/**
	 * Keyed on the slide-number atom, which createChildren places only in the master's shape
	 * 0x406.
	 */
	public OliveArtContainer getSlideNumberSpContainer() {
		Integer SlideNumberMCAtomShapeId = getSlideNumberMCAtomShapeId();
		if (null != SlideNumberMCAtomShapeId) {
			return findContainerByShapeId(SlideNumberMCAtomShapeId);
		} else {
			return null;
		}
	}

	/**
	 * Wrappers are scanned in array order and the first hit wins, so if two text boxes hold the
	 * atom, the earlier one's shape id is returned. A null or empty array gives null.
	 */
	private Integer getGenericDateMCAtomShapeId() {
		if (m_textboxWrappers != null && m_textboxWrappers.length > 0) {
			for (int i = 0; i != m_textboxWrappers.length; i++) {
				OliveArtTextBoxWrapper textBoxWrapper = this.m_textboxWrappers[i];
				if (textBoxWrapper.getGenericDateMCAtom() != null) {
					return new Integer(textBoxWrapper.getShapeId());
				}
			}
			return null;
		} else {
			return null;
		}
	}

	private Integer getDateTimeMCAtomShapeId() {
		if (m_textboxWrappers != null && m_textboxWrappers.length > 0) {
			for (int i = 0; i != m_textboxWrappers.length; i++) {
				OliveArtTextBoxWrapper textBoxWrapper = this.m_textboxWrappers[i];
				if (textBoxWrapper.getDateTimeMCAtom() != null) {
					return new Integer(textBoxWrapper.getShapeId());
				}
			}
			return null;
		} else {
			return null;
		}
	}

	private Integer getFooterMCAtomShapeId() {
		if (m_textboxWrappers != null && m_textboxWrappers.length > 0) {
			for (int i = 0; i != m_textboxWrappers.length; i++) {
				OliveArtTextBoxWrapper textBoxWrapper = this.m_textboxWrappers[i];
				if (textBoxWrapper.getFooterMCAtom() != null) {
					return new Integer(textBoxWrapper.getShapeId());
				}
			}
			return null;
		} else {
			return null;
		}
	}

	private Integer getSlideNumberMCAtomShapeId() {
		if (m_textboxWrappers != null && m_textboxWrappers.length > 0) {
			for (int i = 0; i != m_textboxWrappers.length; i++) {
				OliveArtTextBoxWrapper textBoxWrapper = this.m_textboxWrappers[i];
				if (textBoxWrapper.getSlideNumberMCAtom() != null) {
					return new Integer(textBoxWrapper.getShapeId());
				}
			}
			return null;
		} else {
			return null;
		}
	}

	/**
	 * Always null, because this record's children are OliveArt records, reached through
	 * getOliveArtChildren instead.
	 */
	@Override
	public Record[] getChildRecords() {
		return null;
	}

	public OliveArtRecord[] getOliveArtChildren() {
		return m_oliveArtChildren;
	}

	/**
	 * Replaces the children without rebuilding m_textboxWrappers or clearing m_dg, so both keep
	 * referring to the old records.
	 */
	public void setOliveArtChildren(OliveArtRecord[] oliveArtChildren) {
		m_oliveArtChildren = oliveArtChildren;
	}

	public OliveArtTextBoxWrapper[] getTextboxWrappers() {
		return m_textboxWrappers;
	}

	/**
	 * Grows the array by one on each call and copies every existing wrapper, so adding n wrappers
	 * costs about n squared over two copies. New wrappers go last, after those from parsing or
	 * construction.
	 */
	public void addTextBoxWrapper(OliveArtTextBoxWrapper txtbox) {
		OliveArtTextBoxWrapper[] tw = new OliveArtTextBoxWrapper[m_textboxWrappers.length + 1];
		System.arraycopy(m_textboxWrappers, 0, tw, 0, m_textboxWrappers.length);
		tw[m_textboxWrappers.length] = txtbox;
		m_textboxWrappers = tw;
	}

	/**
	 * Write the contents of the record back, so it can be written to disk
	 */
	@Override
	public void writeOut(OutputStream out) throws IOException {
		// Update any text wrappers
		for (int i = 0; i < m_textboxWrappers.length; i++) {
			// Each wrapper is written to a null stream before the size loop runs. If that changes
			// its text box, the new size is counted in newSize.
			m_textboxWrappers[i].writeOut(null);
		}

		// Now the children
		int newSize = 0;
		// newSize excludes this record's own 8-byte header. A single 500-byte child gives a length
		// field of 500 and 508 bytes written in all.
		for (int i = 0; i < m_oliveArtChildren.length; i++) {
			newSize += m_oliveArtChildren[i].getRecordSize();
		}

		// Header - ver/instance, type, size
		LittleEndian.putShort(getOptions(), out);
		LittleEndian.putShort(getType(), out);
		LittleEndian.putInt(newSize, out);

		// The OliveArtRecords for the children
		byte[] b = new byte[newSize];
		// Children are serialized back to back into one buffer sized from getRecordSize. Each
		// child's serialize must therefore write no more than its reported size, and done advances
		// by the count serialize returns.
		int done = 0;
		for (int i = 0; i < m_oliveArtChildren.length; i++) {
			int written = m_oliveArtChildren[i].serialize(b, done);
			done += written;
		}
		// The buffer is written whole, so any bytes a child did not fill stay zero in the output.
		out.write(b);
	}
}

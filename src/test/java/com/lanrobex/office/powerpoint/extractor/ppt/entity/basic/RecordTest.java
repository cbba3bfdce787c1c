package com.lanrobex.office.powerpoint.extractor.ppt.entity.basic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.headerfooter.HeadersFootersAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.headerfooter.HeadersFootersContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.SlideAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextCharsAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextMasterStyleAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextSIRun;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextSpecialInfoAtom;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {

	/** Little-endian bytes of the given 16-bit (s) and 32-bit (i) values, as "s:1,i:2". */
	private static byte[] le(String spec) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (String part : spec.split(",")) {
			String[] kv = part.split(":");
			long v = Long.decode(kv[1]);
			int n = kv[0].equals("s") ? 2 : kv[0].equals("b") ? 1 : 4;
			for (int i = 0; i < n; i++) {
				out.write((int) (v >> (8 * i)) & 0xFF);
			}
		}
		return out.toByteArray();
	}

	private static byte[] concat(byte[]... parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] p : parts) {
			out.write(p, 0, p.length);
		}
		return out.toByteArray();
	}

	@Test
	public void containerIsBuiltWithItsChildrenAndWrittenBack() throws Exception {
		// headers/footers atom: format 0, flags date (1) and footer (0x20)
		byte[] atom = le("s:0,s:4058,i:4,s:0,s:0x21");
		// footer text "Hi" (CString of instance 2)
		byte[] footer = concat(le("s:0x20,s:4026,i:4"), le("s:0x48,s:0x69"));
		// a record of a type no class handles
		byte[] unknown = le("s:0,s:9999,i:2,s:7");
		byte[] body = concat(atom, footer, unknown);
		// instance 3 (slides), version 0xF (container)
		byte[] doc = concat(le("s:0x3F,s:4057,i:" + body.length), body);

		Record r = Record.buildRecordAtOffset(doc, 0);
		assertTrue(r instanceof HeadersFootersContainer);
		assertEquals(3, r.getInstance());
		assertTrue(r.isContainer());
		HeadersFootersContainer hf = (HeadersFootersContainer) r;
		assertTrue(hf.hasDate());
		assertTrue(hf.hasFooter());
		assertFalse(hf.hasSlideNumber());
		Record[] children = r.getChildRecords();
		assertEquals(3, children.length);
		assertTrue(children[0] instanceof HeadersFootersAtom);
		assertEquals("Hi", ((CString) children[1]).getTextString());
		assertTrue(children[2] instanceof UnknownRecord);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		r.writeOut(out);
		assertArrayEquals(doc, out.toByteArray());
	}

	@Test
	public void childRunningPastTheEndIsCut() {
		// the second child says 100 bytes, but only 4 follow
		byte[] b = concat(le("s:0,s:9999,i:2,s:7"), le("s:0,s:9998,i:100,i:5"));
		Record[] rs = Record.findChildRecords(b, 0, b.length);
		assertEquals(2, rs.length);
		assertEquals(4, ((UnknownRecord) rs[1]).getRemainData().length);
		// less than a header left: nothing more is read
		assertEquals(1, Record.findChildRecords(b, 0, 13).length);
	}

	@Test
	public void cutTextAtomKeepsTheTextThatIsThere() {
		// a CString that says 100 bytes, but only "Hi" follows
		byte[] b = concat(le("s:0x20,s:4026,i:100"), le("s:0x48,s:0x69"));
		Record[] rs = Record.findChildRecords(b, 0, b.length);
		assertEquals("Hi", ((CString) rs[0]).getTextString());
	}

	@Test
	public void slideAtomAndTextAtoms() {
		// geom, 8 placeholder types, master id 0x80000000, notes id 256, flags: scheme only
		byte[] slide = concat(le("s:2,s:1007,i:24,i:0,i:0,i:0"), le("i:0x80000000,i:256,s:2,s:0"));
		SlideAtom sa = (SlideAtom) Record.buildRecordAtOffset(slide, 0);
		assertEquals(0x80000000, sa.getMasterIdRef());
		assertEquals(256, sa.getNotesIdRef());
		assertTrue(sa.inheritsMasterScheme());
		assertFalse(sa.inheritsMasterBackground());

		byte[] chars = concat(le("s:0,s:4000,i:6"), le("s:0x41,s:0x4E2D,s:0x0D"));
		assertEquals("A\u4E2D\r", ((TextCharsAtom) Record.buildRecordAtOffset(chars, 0)).getText());

		// two runs: 3 characters with spelling flags (mask 1), 2 with spelling and language
		// (mask 3); the second run's language must not be read as the next run's count
		byte[] si = concat(le("s:0,s:4010,i:22"), le("i:3,i:1,s:4"), le("i:2,i:3,s:1,s:0x409"));
		TextSIRun[] runs = ((TextSpecialInfoAtom) Record.buildRecordAtOffset(si, 0)).getTextSIRuns();
		assertEquals(2, runs.length);
		assertEquals(3, runs[0].getCount());
		assertEquals(2, runs[1].getCount());
	}

	@Test
	public void masterStyleLevelAfterEastAsianFontIsReadInPlace() throws Exception {
		// two levels; the first sets size 18 and a new East Asian font (mask 0x1020000), the
		// second is centred (paragraph mask 0x800) and sets size 24
		byte[] levels = concat(le("s:2,i:0,i:0x1020000,s:18,s:3"), le("i:0x800,s:1,i:0x20000,s:24"));
		byte[] b = concat(le("s:0,s:4003,i:" + levels.length), levels);
		TextMasterStyleAtom a = (TextMasterStyleAtom) Record.buildRecordAtOffset(b, 0);
		assertEquals(24, a.getTextMasterStyleLevels()[1].getTextCFException().getFontSize());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		a.writeOut(out);
		assertArrayEquals(b, out.toByteArray());
	}
}

package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.core.binary.records.base.BlipEntry;
import com.lanrobex.office.powerpoint.core.binary.records.base.PptContainer;
import java.util.Vector;

public class SlideListContainer extends PptContainer {

	public static final int TYPE = 0x07D6;

	private RecordSet[] slides;

	public SlideListContainer(byte[] dat, int start, int len) {
		readHeader(dat, start);
		children = BlipEntry.parseRecords(dat, start + 8, len - 8);
		
		// Now divvy them up
		Vector all = new Vector();
		
		final int childrenLength = children.length;
		for (int i=0; i != childrenLength; ++i) {
			if (children[i] instanceof CurrentUserAtom) {
				// Find all children, until the next CurrentUserAtom
				//  (or the end)
				int lastPos = i+1;
				for (lastPos = i+1; lastPos < childrenLength && !(children[lastPos] instanceof CurrentUserAtom); ++lastPos) {
				}
				// Spit that out as a set
				BlipEntry[] setRecords = new BlipEntry[(lastPos-i)-1];
				System.arraycopy(children, i+1, setRecords, 0, setRecords.length);
				all.add(
					new RecordSet(
						(CurrentUserAtom)children[i],
						setRecords
					)
				);
				
				// Jump to the last one
				i += setRecords.length;
			}
		}
		
		slides = (RecordSet[]) all.toArray(
				new RecordSet[all.size()]);
	}
}

/*
 * When the activity is created, it builds a PresentationDocument from three null arguments and
 * parses it. It then steps through the document's slide list, stepping through its slide-ID list
 * inside that loop. Nothing from either list is kept or shown.
 */
package com.lanrobex.office.powerpoint.convert.pptx;

import android.app.Activity;
import android.os.Bundle;

import com.lanrobex.office.powerpoint.data.model.PresentationDocument;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends Activity {

	List items = new ArrayList();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PresentationDocument dml = new PresentationDocument(null, null, null);
		dml.parse();

		com.lanrobex.office.powerpoint.collection.ElementList allSlides = dml.getAllSlides();
		com.lanrobex.office.powerpoint.collection.ElementList slideIDs = dml.getSlideIds();

		com.lanrobex.office.powerpoint.collection.ElementIterator slidesIterator = allSlides.getIterator();
		com.lanrobex.office.powerpoint.collection.ElementIterator slidesIDIterator = slideIDs.getIterator();
		// The values returned by next() are discarded, so these loops only advance the two
		// iterators.
		while (slidesIterator.hasNext()) {
			slidesIterator.next();

			while (slidesIDIterator.hasNext()) {
				slidesIDIterator.next();
			}
		}
	}
}

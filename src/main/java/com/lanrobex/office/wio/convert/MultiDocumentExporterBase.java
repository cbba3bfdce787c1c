/*
 * Spreads per-mille progress across sequential export phases. setPromilsToFinish closes the
 * current phase at its end mark and sets the next phase's end mark, and doProgress maps an item
 * count into that range.
 */
package com.lanrobex.office.wio.convert;

import com.lanrobex.office.OOXML.OOXMLException;

public abstract class MultiDocumentExporterBase extends ExporterBase {

	protected int _percentageToFinish;
	protected int _percentageFinished;
	protected int _currentPercentage;

	protected void setPromilsToFinish(int count) throws OOXMLException {
		_percentageFinished = _percentageToFinish;
		_currentPercentage = _percentageToFinish;
		progress(_currentPercentage);
		_percentageToFinish = count;
	}

	protected void doProgress(long current, long count) {
		if (count == 0)
			return;

		// Interpolates linearly between the phase start and end: with 200 finished, an end of 600
		// and item 3 of 4, this gives 200 + 3 * 400 / 4 = 500. A report goes out only when the
		// value rises, and 1000 is held at 999.
		int p = (int) (_percentageFinished + (current * (_percentageToFinish - _percentageFinished)) / count);

		if (p == 1000)
			p = 999;

		if (p > _currentPercentage) {
			_currentPercentage = p;
			progress(_currentPercentage);
		}
	}
}

/*
 * Maps progress reported on an input scale of 0 to _inHigh onto the subrange _low to _low + _range
 * of 0 to 1000, and passes the result to progressNotified.
 */
package com.lanrobex.util;

public abstract class ProgressObserver
{
	private final static int MAX_PROGRESS = 1000;

	private int _progress = 0;
	private int _inHigh = MAX_PROGRESS;

	private int _low = 0;
	private int _range = MAX_PROGRESS; // from _low to _high

	public final void notifyProgress(int progress)
	{
		if (progress < 0)
		{
			return;
		}

		// Values above _inHigh are dropped rather than clamped, and _progress stays as it was.
		if (progress <= _inHigh)
		{
			_progress = progress;
			// With bounds (200, 600, 50), progress 25 yields 200 + 25 * 400 / 50 = 400; the long
			// product keeps the multiplication from overflowing int.
			progressNotified((int) (_low + (long) progress * _range / _inHigh));
		}
	}

	public final void notifyProgressInc(int increase)
	{
		if (increase < 0)
			return;

		this.notifyProgress(_progress + increase);
	}

	public final void setBounds(int low, int high, int inHigh)
	{
		// Invalid bounds are ignored without error, and the previous mapping stays.
		if (low < 0 || low > high || high > MAX_PROGRESS || inHigh <= 0)
			return;

		_low = low;
		_range = high - low;
		_inHigh = inHigh;
		_progress = 0;
	}

	protected abstract void progressNotified(int progress);

	public static void notify(ProgressObserver observer, int progress)
	{
		if (observer != null)
			observer.notifyProgress(progress);
	}

	public static void notifyInc(ProgressObserver observer, int increase)
	{
		if (observer != null)
			observer.notifyProgressInc(increase);
	}

	public static void setBounds(ProgressObserver observer, int low, int high, int inHigh)
	{
		if (observer != null)
			observer.setBounds(low, high, inHigh);
	}
}

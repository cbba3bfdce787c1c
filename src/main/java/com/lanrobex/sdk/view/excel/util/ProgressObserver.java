package com.lanrobex.sdk.view.excel.util;

/**
 * Mechanism for tracking progress of lengthy tasks.
 */
public abstract class ProgressObserver
{
	/**
	 * Upper bound of the input range.
	 */
	private int _inHigh = 1000;
	private int _low = 0;
	private int _progress = 0;

	private int _range = 1000;

	/**
	 * These static helpers do nothing for a null observer, so callers may pass an optional one.
	 */
	public static void notify(final ProgressObserver observer, final int progress)
	{
		if (observer == null)
		{
			return;
		}

		observer.notifyProgress(progress);
	}

	public static void notifyInc(final ProgressObserver observer, final int inc)
	{
		if (observer == null)
		{
			return;
		}

		observer.notifyProgressInc(inc);
	}

	public static void setBounds(final ProgressObserver observer, final int low, final int high, final int inHigh)
	{
		if (observer == null)
		{
			return;
		}

		observer.setBounds(low, high, inHigh);
	}

	/**
	 * Call this to update progress in range 0..inHigh.
	 */
	public final void notifyProgress(final int progress)
	{
		assert progress >= 0 && progress <= _inHigh;

		_progress = progress;

		// Multiplying before dividing keeps small steps from truncating to zero. For example, low
		// 100, high 500, inHigh 50 and progress 25 give 100 + 25 * 400 / 50 = 300. An inHigh of 0
		// makes this divide by zero.
		progressNotified(_low + progress * _range / _inHigh);
	}

	/**
	 * Call this to update progress by a non-negative increment.
	 */
	public final void notifyProgressInc(final int inc)
	{
		assert inc >= 0;

		// Increments add up from the last notifyProgress or setBounds.
		notifyProgress(_progress + inc);
	}

	/**
	 * Override this to place the progress notification. The progress passed is in
	 * the range low..high.
	 */
	protected abstract void progressNotified(int progress);

	/**
	 * Call this to set progress limits, 0..1000 by default.
	 */
	public final void setBounds(final int low, final int high, final int inHigh)
	{
		assert low >= 0 && low <= high;
		assert high <= 1000;
		assert inHigh >= 0;

		_low = low;
		_range = high - low;
		_inHigh = inHigh;
		// Each new stage counts its increments from zero.
		_progress = 0;
	}
}

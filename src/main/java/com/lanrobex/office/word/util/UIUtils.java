/*
 * Keeps a cached display density for pixel conversion and wraps common Android feedback: short or
 * long toasts from a string or a resource id, and simple dialogs whose button and title labels
 * come from ResourceCenter.
 */
package com.lanrobex.office.word.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.lanrobex.office.word.resource.ResourceCenter;

public class UIUtils
{
	/**
	 * Holds 1 until initFromContext runs, so computeDP returns the dp value unchanged before then.
	 */
	private static float sDisplayDensity = 1;

	public static void initFromContext(Context context)
	{
		sDisplayDensity = context.getResources().getDisplayMetrics().density;
	}

	public static float getDisplayDensity()
	{
		return sDisplayDensity;
	}

	@Deprecated
	public static int computeDP(int dp)
	{
		// Adding 0.5 before truncating rounds positive results to the nearest pixel, e.g. dp 3 at
		// density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dp * sDisplayDensity + 0.5f);
	}

	/**
	 * Reads the density from the context on every call and returns it unrounded, independent of
	 * the cached value.
	 */
	public static float dipToPixel(Context context, int dip)
	{
		return dip * context.getResources().getDisplayMetrics().density;
	}

	public static void toast(final Context context, int textId)
	{
		toast(context, null, textId, true);
	}

	public static void longToast(final Context context, int textId)
	{
		toast(context, null, textId, false);
	}

	public static void toast(final Context context, String text)
	{
		toast(context, text, 0, true);
	}

	public static void toast(final Context context, String text, int textId, boolean shortLength)
	{
		int showLength = (shortLength ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
		// Text takes priority; the resource id is used only when SUtils.isEmpty(text) holds, which
		// is how the two resource-id overloads work, since they pass null text.
		if (SUtils.isEmpty(text))
		{
			Toast.makeText(context, textId, showLength).show();
		}
		else
		{
			Toast.makeText(context, text, showLength).show();
		}
	}

	public static void confirm(Context context, int messageTextId, DialogInterface.OnClickListener listener)
	{
		// The negative button's listener does nothing, so pressing it only closes the dialog; the
		// caller's listener runs only for the positive button.
		new AlertDialog.Builder(context)
				.setTitle(ResourceCenter.getText(context, 3))
				.setMessage(messageTextId)
				.setPositiveButton(ResourceCenter.getText(context, 1), listener)
				.setNegativeButton(ResourceCenter.getText(context, 4),
						new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
							}
						}).show();
	}

	public static void alert(Context context, String title, String message)
	{
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(ResourceCenter.getText(context, 5), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
					}
				}).show();
	}
}

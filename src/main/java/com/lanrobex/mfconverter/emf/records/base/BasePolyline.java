/*
 * Base for single polyline records. readL and readS parse the bounds, a checked point count, and
 * then 32-bit or 16-bit points. addToPlaybackPath lets a subclass add its shape to the device's
 * current figure while a path is being recorded.
 */
package com.lanrobex.mfconverter.emf.records.base;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;

import java.io.IOException;

public abstract class BasePolyline extends EMFRecord {
	protected Rect bounds;
	protected int numberOfPoints;
	protected Point[] points;

	public BasePolyline(int iType) {
		super(iType);
	}

	
	@Override
	public void draw(PlaybackDevice playback) {

	}


	protected void addToPlaybackPath(PlaybackDevice playback, Path path)
	{
		// Outside a path bracket nothing is added. The current figure is created on first use, so
		// several shapes gather in one Path.
		if (playback.isPathStarted()) 
		{
			if (playback.getCurrentFigure() == null)
			{
				playback.setCurrentFigure(new Path());
			}
			playback.getCurrentFigure().addPath(path);
		}
	}


	public Rect getBounds() {
		return bounds;
	}

	public int getNumberOfPoints() {
		return numberOfPoints;
	}

	public Point[] getPoints() {
		return points;
	}

	public void readL(InputStreamWrapper in, int len) throws IOException {
		setBounds(in.readRectL());
		setNumberOfPoints(checkPointCount(in.readDWord(), len));
		setPoints(in.readPointL(getNumberOfPoints()));
	}

	public void readS(InputStreamWrapper in, int len) throws IOException {
		setBounds(in.readRectL());
		setNumberOfPoints(checkPointCount(in.readDWord(), len));
		setPoints(in.readPointS(getNumberOfPoints()));
	}

	/**
	 * Rejects negative counts and any count above len/4, since each point needs at least four
	 * bytes; for len 40 the limit is 10.
	 */
	private static int checkPointCount(int count, int len) throws IOException {
		if (count < 0 || count > len / 4) {
			throw new IOException("Invalid number of points: " + count);
		}
		return count;
	}

	public void setBounds(Rect bounds) {
		this.bounds = bounds;
	}

	public void setNumberOfPoints(int p) {
		this.numberOfPoints = p;
	}

	public void setPoints(Point[] p) {
		this.points = p;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(super.toString());
		// Needs points to have been set by a read or by setPoints first.
		for (int i = 0; i < points.length; i++) {
			Point p = points[i];
			sb.append(" p: ").append(i).append(" x ").append(p.x).append(" y ")
					.append(p.y);

		}
		return sb.toString();
	}

}

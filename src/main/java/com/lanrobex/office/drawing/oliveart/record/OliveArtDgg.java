/*
 * Reads and writes the drawing group record: four ints followed by a list of id clusters whose
 * length comes from the body size, not from the stored count. The stored count is the cluster
 * array length plus one, recomputed on write by getNumIdClusters, and getRecordSize grows by 8
 * bytes per cluster. m_maxDrawingGroupId tracks the largest drawing id seen in clusters read or
 * added, and can also be set directly.
 */
package com.lanrobex.office.drawing.oliveart.record;

import com.lanrobex.office.drawing.util.LittleEndian;
import com.lanrobex.office.drawing.util.RecordFormatException;

import proguard.annotation.Keep;

/**
 * The drawing group (OfficeArtFDGG): the largest shape id, the number of id clusters plus one, the
 * shapes and drawings saved, then one (drawing id, shapes used) pair per cluster.
 */
public class OliveArtDgg extends OliveArtRecord {
	@Keep
	public static final short TYPE = (short) 0xF006;
	public static final String RECORD_DESCRIPTION = "OliveArtDgg";

	/**
	 * One id cluster (OfficeArtIDCL).
	 */
	public static class FileIdCluster {
		private int m_drawingGroupId;
		private int m_numShapeIdsUsed;

		public FileIdCluster(int drawingGroupId, int numShapeIdsUsed) {
			m_drawingGroupId = drawingGroupId;
			m_numShapeIdsUsed = numShapeIdsUsed;
		}

		public int getDrawingGroupId() {
			return m_drawingGroupId;
		}

		public int getNumShapeIdsUsed() {
			return m_numShapeIdsUsed;
		}

		public void setNumShapeIdsUsed(int numShapeIdsUsed) {
			m_numShapeIdsUsed = numShapeIdsUsed;
		}
	}

	private int m_shapeIdMax;
	private int m_numShapesSaved;
	private int m_drawingsSaved;
	/**
	 * Empty, not null, until set; serialize and getRecordSize read its length.
	 */
	private FileIdCluster[] m_fileIdClusters = new FileIdCluster[0];
	/**
	 * fillFields and addCluster only raise this value, never lower it.
	 */
	private int m_maxDrawingGroupId;

	public OliveArtDgg() {
		setVer((short) 0);
		setInstance((short) 0);
		setType(TYPE);
	}

	@Override
	public int fillFields(byte[] data, int offset, OliveArtRecordFactory recordFactory) {
		int bytesRemaining = readHeader(data, offset);
		int pos = offset + 8;
		int size = 0;
		m_shapeIdMax = LittleEndian.getInt(data, pos + size);
		size += 4;
		// cidcl is the number of clusters plus one
		size += 4;
		m_numShapesSaved = LittleEndian.getInt(data, pos + size);
		size += 4;
		m_drawingsSaved = LittleEndian.getInt(data, pos + size);
		size += 4;
		// The body must hold the 16 fixed bytes and then whole 8-byte clusters: a stated length of
		// 32 gives (32 - 16) / 8 = 2 clusters, while 20 throws.
		if (bytesRemaining < size || (bytesRemaining - size) % 8 != 0) {
			throw new RecordFormatException("OliveArtDgg: bad record length " + bytesRemaining);
		}
		m_fileIdClusters = new FileIdCluster[(bytesRemaining - size) / 8];
		for (int i = 0; i < m_fileIdClusters.length; i++) {
			m_fileIdClusters[i] = new FileIdCluster(LittleEndian.getInt(data, pos + size), LittleEndian.getInt(data, pos + size + 4));
			m_maxDrawingGroupId = Math.max(m_maxDrawingGroupId, m_fileIdClusters[i].getDrawingGroupId());
			size += 8;
		}
		// Returns the bytes parsed, so the stated length and the return value agree once the check
		// above passes.
		return 8 + size;
	}

	@Override
	public int serialize(byte[] data, int offset) {
		int pos = offset + writeHeader(data, offset);
		LittleEndian.putInt(data, pos, m_shapeIdMax);
		pos += 4;
		// Written from the array, so with 2 clusters the stored count is 3 whatever was read.
		LittleEndian.putInt(data, pos, getNumIdClusters());
		pos += 4;
		LittleEndian.putInt(data, pos, m_numShapesSaved);
		pos += 4;
		LittleEndian.putInt(data, pos, m_drawingsSaved);
		pos += 4;
		for (FileIdCluster cluster : m_fileIdClusters) {
			LittleEndian.putInt(data, pos, cluster.getDrawingGroupId());
			LittleEndian.putInt(data, pos + 4, cluster.getNumShapeIdsUsed());
			pos += 8;
		}
		return getRecordSize();
	}

	@Override
	public int getRecordSize() {
		// Header, four fixed ints and 8 bytes per cluster: 8 + 16 + 8 * 2 = 40 for two clusters.
		return 8 + 16 + 8 * m_fileIdClusters.length;
	}

	@Override
	public short getType() {
		return TYPE;
	}

	@Override
	public String getRecordName() {
		return RECORD_DESCRIPTION;
	}

	public int getShapeIdMax() {
		return m_shapeIdMax;
	}

	public void setShapeIdMax(int shapeIdMax) {
		m_shapeIdMax = shapeIdMax;
	}

	/**
	 * The number of id clusters plus one, as the format stores it.
	 */
	public int getNumIdClusters() {
		return m_fileIdClusters.length + 1;
	}

	public int getNumShapesSaved() {
		return m_numShapesSaved;
	}

	public void setNumShapesSaved(int numShapesSaved) {
		m_numShapesSaved = numShapesSaved;
	}

	public int getDrawingsSaved() {
		return m_drawingsSaved;
	}

	public void setDrawingsSaved(int drawingsSaved) {
		m_drawingsSaved = drawingsSaved;
	}

	public int getMaxDrawingGroupId() {
		return m_maxDrawingGroupId;
	}

	public void setMaxDrawingGroupId(int maxDrawingGroupId) {
		m_maxDrawingGroupId = maxDrawingGroupId;
	}

	public FileIdCluster[] getFileIdClusters() {
		return m_fileIdClusters;
	}

	public void setFileIdClusters(FileIdCluster[] fileIdClusters) {
		m_fileIdClusters = fileIdClusters;
	}

	public void addCluster(int dgId, int numShapedUsed) {
		// Copies into an array one longer, so an array taken earlier from getFileIdClusters does
		// not show later adds.
		FileIdCluster[] clusters = new FileIdCluster[m_fileIdClusters.length + 1];
		System.arraycopy(m_fileIdClusters, 0, clusters, 0, m_fileIdClusters.length);
		clusters[m_fileIdClusters.length] = new FileIdCluster(dgId, numShapedUsed);
		m_fileIdClusters = clusters;
		m_maxDrawingGroupId = Math.max(m_maxDrawingGroupId, dgId);
	}
}

package com.lanrobex.office.powerpoint.extract;

import com.lanrobex.office.crypto.CryptionInfo;
import com.lanrobex.office.crypto.rc4.RC4Base;
import com.lanrobex.office.crypto.rc4.RC4Crypto;
import com.lanrobex.office.exceptions.FileCorruptedException;
import com.lanrobex.office.exceptions.PasswordInvalidException;
import com.lanrobex.office.exceptions.UnsupportedCryptographyException;
import com.lanrobex.office.io.PositionInputStream;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.filestruct.CurrentUserAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.filestruct.PersistDirectoryAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.filestruct.UserEditAtom;
import com.lanrobex.olereader.OleInputStream;
import com.lanrobex.olereader.OleReader;

import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * OleReader的类扩展，方便修改和使用
 * 
 * 
 */
public class OLEReaderWrapper {
	public final static String SUMMARY_INFORMATION = "\u0005SummaryInformation";
	public final static String DOCUMENT_SUMMARY_INFORMATION = "\u0005DocumentSummaryInformation";

	public final static String PPT_POWER_POINT_STREAM = "PowerPoint Document";
	public final static String PPT_CURRENT_USER_STREAM = "Current User";
	public final static String PPT_PICTURES_STREAM = "Pictures";
	public final static String PPT_ENCRYPTED_SUMMARY_STREAM = "EncryptedSummary";

	private OleReader reader;

	private CurrentUserAtom currentUserAtom;
	private LinkedList<Entry<UserEditAtom, PersistDirectoryAtom>> persistDirectory;

	private int encPersistId;
	private CryptionInfo cryptionInfo;

	public OLEReaderWrapper(OleReader reader) throws IOException {
		this.reader = reader;
		readCurrentUserAtom();
		this.persistDirectory = new LinkedList<Entry<UserEditAtom, PersistDirectoryAtom>>();
		readPersistDirectory(currentUserAtom.getOffsetToCurrentEdit());
		if (persistDirectory.size() == 1) {
			encPersistId = persistDirectory.getFirst().key
					.getEncryptSessionPersistIdRef();
		} else {
			// 1048575: no encryption session persist object
			encPersistId = 1048575;
		}
	}

	private void readCurrentUserAtom() throws IOException {
		PositionInputStream currentUserStream = reader
				.openStream(PPT_CURRENT_USER_STREAM);
		try {
			currentUserAtom = new CurrentUserAtom(currentUserStream);
		} finally {
			currentUserStream.close();
		}
	}

	private void readPersistDirectory(int offset) throws IOException {
		PositionInputStream powerPointStream = reader
				.openStream(PPT_POWER_POINT_STREAM);
		try {
		Set<Integer> visitedOffsets = new HashSet<Integer>();
		while (true) {
			if (!visitedOffsets.add(offset))
				throw new FileCorruptedException();
			powerPointStream.position(offset);
			UserEditAtom userEditAtom = new UserEditAtom(powerPointStream);
			userEditAtom.setLastOnDiskOffset(offset);
			int offsetPersistDirectory = userEditAtom.getOffsetPersistDirectory();
			powerPointStream.position(offsetPersistDirectory);
			PersistDirectoryAtom persistDirectoryAtom = new PersistDirectoryAtom(
					powerPointStream);
			persistDirectoryAtom.setLastOnDiskOffset(offsetPersistDirectory);
			persistDirectory.add(Entry.of(userEditAtom, persistDirectoryAtom));
			int lastEditOffset = userEditAtom.getOffsetLastEdit();
			if (lastEditOffset <= 0) {
				break;
			}
			offset = lastEditOffset;
		}
		} finally {
			powerPointStream.close();
		}
	}

	public boolean isNeedPassword() {
		return (encPersistId != 1048575);
	}

	public boolean checkPassword(@Nonnull String password)
			throws UnsupportedCryptographyException, FileCorruptedException,
			IOException {
		if (!isNeedPassword() || cryptionInfo != null)
			throw new IllegalStateException();
		try {
			OleInputStream stream = reader.openStream(PPT_POWER_POINT_STREAM);
			try {
			int offset = getOffset(encPersistId);
			if (offset == -1)
				throw new FileCorruptedException();
			stream.position(offset + 8);
			RC4Base rc4 = RC4Crypto.create(stream, password);
			cryptionInfo = rc4.getCryptionInfo();
			return true;
			} finally {
				stream.close();
			}
		} catch (PasswordInvalidException e) {
			return false;
		}
	}

	public CurrentUserAtom getCurrentUserAtom() {
		return currentUserAtom;
	}

	public Integer[] getAllPersistIds() {
		Set<Integer> ids = new HashSet<Integer>();
		for (Entry<UserEditAtom, PersistDirectoryAtom> entry : persistDirectory) {
			entry.value.getAllPersistIds(ids);
		}
		return ids.toArray(new Integer[ids.size()]);
	}

	public int getOffset(int persistId) {
		for (Entry<UserEditAtom, PersistDirectoryAtom> entry : persistDirectory) {
			int offset = entry.value.getOffset(persistId);
			if (offset != -1)
				return offset;
		}
		return -1;
	}

	public int getDocumentContainerPersistId() {
		return persistDirectory.getFirst().key.getDocPersistIdRef();
	}

	public PersistObjectStream openPersistObject(int persistId)
			throws IOException {
		PersistObjectStream stream = new PersistObjectStream(this, persistId);
		if (persistId != encPersistId) {
			stream.setCryptoInfo(cryptionInfo);
		}
		return stream;
	}

	public PositionInputStream getPowerPointDocument() throws IOException {
		return reader.openStream(PPT_POWER_POINT_STREAM);
	}

	public OLEStream getPictures() throws IOException {
		OLEStream stream = new OLEStream(reader.openStream(PPT_PICTURES_STREAM));
		stream.setCryptionInfo(cryptionInfo);
		return stream;
	}

	public void close() throws IOException {
		reader.close();
	}

	private static class Entry<K, V> {
		K key;
		V value;

		public static <K, V> Entry<K, V> of(K key, V value) {
			Entry<K, V> e = new Entry<K, V>();
			e.key = key;
			e.value = value;
			return e;
		}
	}
}

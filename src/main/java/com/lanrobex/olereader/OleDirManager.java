/*
 * Loads the directory of a compound file: it follows the directory's sector chain through the FAT,
 * cuts each sector into 128-byte entries and keeps them in file order, so an entry's id is its
 * index in the list. A path stack of entry ids holds the current storage, starting at entry 0;
 * openStorage pushes a child storage and goBackStorage pops it. listFiles, findStream and
 * openStorage search only the children of the storage on top of the stack, walking left and right
 * links from its child entry. Entry 0 also supplies the mini stream's start sector and size.
 */
package com.lanrobex.olereader;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * The Directory Manager maintains a list of DirEntry of the directory.
 * </p>
 * <p>
 * The entry list can be traced by {@code left} {@code right} {@code child}. The
 * entry represents a file or folder by CFB format. The file/folder can be
 * opened by {@code type} using the start sector.
 * </p>
 * 
 */
class OleDirManager {

	/**
	 * After construction each link (left and right to siblings, child to the first entry inside)
	 * is an index into the entry list or DIR_NOSTREAM.
	 */
	public static class DirEntry {
		public String name;
		private byte type;
		private int left;
		private int right;
		private int child;
		public int sectorStart;
		public long streamSize;
	}

	/**
	 * No stream avaliable.
	 */
	private static final int DIR_NOSTREAM = -1;
	private static final int DIR_ENTRY_SIZE = 128;
	private static final byte OBJECT_TYPE_UNKNOWN = 0x00; // Unknown or
															// unallocated
	private static final byte OBJECT_TYPE_STORAGE = 0x01; // Storage object
	private static final byte OBJECT_TYPE_STREAM = 0x02; // Stream object
	private static final byte OBJECT_TYPE_ROOT = 0x05; // Root object

	/**
	 * 当前我们只设置50个，理论没有上限。
	 */
	private static final int MAX_PATH = 50;

	/**
	 * The list of files and folders.
	 */
	private List<DirEntry> entries = new ArrayList<DirEntry>();

	/**
	 * The {@code DirEntry} path to traverse the entries.
	 */
	private int[] path = new int[MAX_PATH];

	/**
	 * The available length of the {@code path}.
	 */
	private int pathSize;

	/**
	 * Construct from the beginning of the directory sector in the file.
	 * 
	 * @param sectorLocation
	 *            The directory start sector.
	 * @throws IOException
	 */
	OleDirManager(OleReader reader, int sectorLocation) throws IOException {
		// Entry 0 is the starting storage; goBackStorage never pops below it.
		this.path[0] = 0;
		this.pathSize = 1;

		ByteBuffer sectorBuf = ByteBuffer.allocate(reader.sectorSize);
		sectorBuf.order(ByteOrder.LITTLE_ENDIAN);

		byte[] nameBytes = new byte[64];
		// A 512-byte sector gives 4 entries and a 4096-byte sector gives 32.
		int entryCountEachSector = reader.sectorSize / DIR_ENTRY_SIZE;
		// -2 marks the end of the sector chain
		Set<Integer> visitedSectors = new HashSet<Integer>();
		while (sectorLocation != OleReader.SECTOR_END_OF_CHAIN) {
			OleReader.validateSectorLocation(sectorLocation);
			// A sector seen twice means the chain loops, which would otherwise read forever.
			if (!visitedSectors.add(sectorLocation)) {
				throw new OleCorruptedException();
			}

			reader.readSector(sectorLocation, sectorBuf);
			sectorBuf.rewind();
			for (int i = 0; i < entryCountEachSector; i++) {
				// The reads below consume 64 + 2 + 1 + 1 + 12 + 36 + 4 + 8 = 128 bytes, so each
				// pass ends exactly at the start of the next entry.
				sectorBuf.get(nameBytes);
				short nameLength = sectorBuf.getShort();
				byte objectType = sectorBuf.get();
				/* byte color = */sectorBuf.get();
				int left = sectorBuf.getInt();
				int right = sectorBuf.getInt();
				int child = sectorBuf.getInt();
				// skip 16 bytes CLSID
				// skip 4 bytes State Bits
				// skip 8 bytes CreationTime
				// skip 8 bytes ModifiedTime
				sectorBuf.position(sectorBuf.position() + 16 + 4 + 8 + 8);
				int sectorStart = sectorBuf.getInt();
				long streamSize = sectorBuf.getLong();

				DirEntry entry = new DirEntry();
				if (objectType == OBJECT_TYPE_ROOT
						|| objectType == OBJECT_TYPE_STORAGE
						|| objectType == OBJECT_TYPE_STREAM) {
					// The length is in bytes and includes a two-byte terminator, so it must lie
					// between 2 and 66; a 10-character name has length 22 and 20 bytes are
					// decoded.
					if (nameLength < 2 || nameLength - 2 > nameBytes.length) {
						throw new OleCorruptedException();
					}
					entry.name = new String(nameBytes, 0, nameLength - 2,
							"UTF-16LE");
					entry.type = objectType;
					entry.left = left;
					entry.right = right;
					entry.child = child;
					entry.sectorStart = sectorStart;
					entry.streamSize = streamSize;
				} else {
					// Any other type, unused slots included, still takes its place in the list so
					// ids stay equal to indexes, but it gets no name and no links.
					entry.type = OBJECT_TYPE_UNKNOWN;
					entry.child = DIR_NOSTREAM;
					entry.right = DIR_NOSTREAM;
					entry.left = DIR_NOSTREAM;
					entry.sectorStart = OleReader.SECTOR_END_OF_CHAIN;
					entry.streamSize = 0;
				}
				this.entries.add(entry);
			}
			sectorLocation = reader.fat.getNextLocation(sectorLocation);
			sectorBuf.rewind();
		}

		// Links are checked only after every sector is read, because the entry count is known only
		// then.
		for (DirEntry entry : this.entries) {
			if (entry.type == OBJECT_TYPE_UNKNOWN) {
				continue;
			}

			entry.left = normalizeID(entry.left);
			entry.right = normalizeID(entry.right);
			entry.child = normalizeID(entry.child);
		}
	}

	/**
	 * Keeps DIR_NOSTREAM and any id inside the list; any other value, such as 12 in an 8-entry
	 * list or -2, becomes DIR_NOSTREAM so later lookups can't run past the list.
	 */
	private int normalizeID(int ID) {
		if (ID != DIR_NOSTREAM) {
			if (ID < 0 || ID >= this.entries.size()) {
				ID = DIR_NOSTREAM;
			}
		}
		return ID;
	}

	/**
	 * Open a storage, that is enter into a folder.
	 * 
	 * @param name
	 *            the folder name.
	 */
	boolean openStorage(String name) {
		// Only a storage is entered; a stream, a missing name or a current storage with no
		// children returns false and leaves the path unchanged.
		int childID = findChildEntryID(name);
		if (childID != OleDirManager.DIR_NOSTREAM) {
			DirEntry child = this.entries.get(childID);
			if (child.type == OleDirManager.OBJECT_TYPE_STORAGE) {
				// The path array doubles when full, so nesting depth has no fixed limit.
				if (this.pathSize == this.path.length) {
					this.path = Arrays.copyOf(this.path, this.path.length * 2);
				}
				this.path[this.pathSize++] = childID;
				return true;
			}
		}
		return false;
	}

	/**
	 * Maps each name under the current storage to true for a storage and false otherwise; equal
	 * names keep one key.
	 */
	Map<String, Boolean> listFiles() {
		Map<String, Boolean> files = new HashMap<String, Boolean>();

		int id = this.path[this.pathSize - 1];
		DirEntry entry = this.entries.get(id);
		int index = entry.child;

		listTo(index, files);
		return files;
	}

	/**
	 * Walks the sibling links depth first with an explicit stack; the visited flags make a link
	 * cycle end instead of looping, so each reachable entry is added once.
	 */
	private void listTo(int index, Map<String, Boolean> files) {
		boolean[] visited = new boolean[this.entries.size()];
		Deque<Integer> pending = new ArrayDeque<Integer>();
		if (index != OleDirManager.DIR_NOSTREAM) {
			pending.push(index);
		}
		while (!pending.isEmpty()) {
			int current = pending.pop();
			if (visited[current]) {
				continue;
			}
			visited[current] = true;

			DirEntry entry = this.entries.get(current);
			files.put(entry.name,
					entry.type == OleDirManager.OBJECT_TYPE_STORAGE);

			if (entry.right != OleDirManager.DIR_NOSTREAM) {
				pending.push(entry.right);
			}
			if (entry.left != OleDirManager.DIR_NOSTREAM) {
				pending.push(entry.left);
			}
		}

	}

	/**
	 * Returns null when the name is missing or names something other than a stream.
	 */
	DirEntry findStream(String name) {
		DirEntry entry = findChildEntry(name);
		if (entry != null && entry.type == OleDirManager.OBJECT_TYPE_STREAM) {
			return entry;
		}
		return null;
	}

	boolean goBackStorage() {
		if (this.pathSize > 1) {
			pathSize--;
			return true;
		}
		return false;
	}

	private DirEntry findChildEntry(String name) {
		int id = this.path[this.pathSize - 1];
		DirEntry entry = this.entries.get(id);
		int index = entry.child;

		if (index != OleDirManager.DIR_NOSTREAM) {
			DirEntry child = this.entries.get(index);

			int childID = findChildEntryID(child, index, name);
			if (childID != OleDirManager.DIR_NOSTREAM) {
				return this.entries.get(childID);
			}
		}
		return null;
	}

	private int findChildEntryID(String name) {
		int id = this.path[this.pathSize - 1];
		DirEntry entry = this.entries.get(id);
		int index = entry.child;

		if (index != OleDirManager.DIR_NOSTREAM) {
			DirEntry child = this.entries.get(index);
			return findChildEntryID(child, index, name);
		}
		return OleDirManager.DIR_NOSTREAM;
	}

	/**
	 * Depth-first search from ID over left and right links, matching names without regard to case
	 * and returning the first match; visited flags stop link cycles. The entry argument is the
	 * entry at ID, saving one lookup.
	 */
	private int findChildEntryID(DirEntry entry, int ID, String name) {
		boolean[] visited = new boolean[this.entries.size()];
		Deque<Integer> pending = new ArrayDeque<Integer>();
		pending.push(ID);
		while (!pending.isEmpty()) {
			int currentID = pending.pop();
			if (visited[currentID]) {
				continue;
			}
			visited[currentID] = true;

			DirEntry current = (currentID == ID) ? entry : this.entries
					.get(currentID);
			if (current.type == OleDirManager.OBJECT_TYPE_UNKNOWN) {
				continue;
			}

			if (name.equalsIgnoreCase(current.name)) {
				return currentID;
			}

			if (current.right != OleDirManager.DIR_NOSTREAM) {
				pending.push(current.right);
			}
			if (current.left != OleDirManager.DIR_NOSTREAM) {
				pending.push(current.left);
			}
		}
		return OleDirManager.DIR_NOSTREAM;
	}

	/**
	 * The mini stream's start sector and size are read from entry 0.
	 */
	int getMiniStreamStartSector() {
		return this.entries.get(0).sectorStart;
	}

	long getMiniStreamSize() {
		return this.entries.get(0).streamSize;
	}

}

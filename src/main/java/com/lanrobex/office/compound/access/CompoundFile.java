package com.lanrobex.office.compound.access;

import com.lanrobex.office.compound.exception.FileExtensionErrorException;
import com.lanrobex.office.compound.exception.FileIsNotCompoundException;
import com.lanrobex.office.compound.olivefs.filesystem.OliveFSFileSystem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilePermission;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;

/**
 * This class is used for reading and getting information from the compound file, and it could create a new
 * compound file with the inputStream of its every stream.
 */
public class CompoundFile {
	
		/**
		 * Created by either constructor and released by close(); all reading and writing of the
		 * file system goes through it.
		 */
		private OliveFSFileSystem oliveFS = null;

		private OfficeType officeType;
		
		private String fileName;
		
		private Storage root;
	    /**
	     * Create an empty CompundFileSystem corresponding to the specified OfficeType.
	     * @param officeType WORD, EXCEL or POWERPOINT
	     * @throws IOException
	     */
		public CompoundFile(OfficeType officeType) throws IOException {
			// A file built in memory has no file name, so getFileName() returns null for it.
			oliveFS = new OliveFSFileSystem();
			
			// Building the root Storage walks the whole directory tree at once.
			root = new Storage(oliveFS.getRoot(),null);
			this.officeType = officeType;
		}
		
		/**
	     * Create CompundFileSystem corresponding to the specified OfficeType.
	     * @param file
	     * @param officeType WORD, EXCEL or POWERPOINT
	     * @throws IOException
	     */
		public CompoundFile(File file, OfficeType officeType) throws IOException {
			this(file.getAbsolutePath(), officeType);
		}

	    /**
	     * Create CompundFileSystem corresponding to the specified OfficeType.
	     * @param filePath
	     * @param officeType WORD, EXCEL or POWERPOINT
	     * @throws IOException
	     */
		public CompoundFile(String filePath, OfficeType officeType) throws IOException {
			// The signature is checked before the extension, so a file that is not compound is
			// reported as such whatever its name.
			if (isCompoundFile(filePath)) {
				if (checkExtension(filePath, officeType)) {
					oliveFS = new OliveFSFileSystem(new FileInputStream(filePath));
					this.fileName = filePath;
					root = new Storage(oliveFS.getRoot(), null);
					this.officeType = officeType;

				} else {
					throw new FileExtensionErrorException("The extension of the file: "+filePath+" is not correct!");
				}
			} else {
				throw new FileIsNotCompoundException("The file: " + filePath + "is not compound file!");
			}
		}
		
		/**
		 * Close this compoundFile.
		 */
		public void close(){
			// After close, oliveFS and root are null, so any later call on this object, including
			// a second close, throws NullPointerException.
			oliveFS.destroy();
			oliveFS = null;
			fileName = null;
			
			root.close();
			root = null;
			
		}
		/**
		 * Return the data of the stream in the current compound file.
		 * @param streamName the name of the stream
		 * @return the data of the stream
		 * @throws IOException
		 */
		public byte[] getStreamData( String streamName ) throws IOException {
			Stream stream;
			stream = findStream(root,streamName);
			// Null when no stream of that name exists; callers must check before using the data.
			if (stream != null) {
				return stream.open();
			}
			else {
				return null;
			}
		}
		
		/**
		 * Find the stream whose name is the same with the specified streamName recursively, 
		 * and then return it.
		 * @param streamName
		 * @return find stream, null if not found.
		 */
		public Stream findStream( String streamName ) {
			return findStream(root, streamName);
		}
		
		/**
		 * Find the stream recursively and return the found stream.
		 * @param parent
		 * @param streamName
		 * @return find stream, null if not found.
		 */
		public Stream findStream( Storage parent, String streamName ) {
			// Depth-first in child order: a stream inside an earlier storage wins over a later one
			// with the same name. Names match exactly and case-sensitively, and only streams
			// match.
			List<Element> list = parent.getChildren();
			int i = 0;
			Element elem = null;
			while( i != list.size()) {
				elem = list.get(i);
				if( elem.isStorage() ) {
					Stream found = findStream( (Storage) elem, streamName);
					if (found != null) {
						return found;
					}
				} else if( elem.isStream() ) {
					if( streamName.equals(elem.getName())){
						return (Stream) elem;
					}
				}
				i++;
			}
			
			return null;
		}
		
		/**
		 * Create a new storage in the specified parent storage, and return the
		 * created storage.
		 * @param parent
		 * @param storageName
		 * @return created storage
		 * @throws IOException
		 */
		public Storage createStorage( Storage parent, String storageName ) throws IOException{
			// The new storage is not added to the parent's child list, so findStream on the
			// existing tree will not find anything inside it.
			return parent.createStorage(storageName);
		}

		/**
		 * Create a new Stream in the specified parent storage, and return the
		 * created stream.
		 * @param parent
		 * @param streamName
		 * @param inputStream
		 * @return created stream
		 * @throws IOException
		 */
		public Stream createStream( Storage parent,  String streamName, InputStream inputStream) throws IOException {
			return parent.createStream(streamName, inputStream);
		}

		/**
		 * Create a new storage in the root storage, and return the
		 * created storage.
		 * @param storageName
		 * @return created storage
		 * @throws IOException
		 */
		public Storage createStorage( String storageName ) throws IOException{
			return root.createStorage(storageName);
		}

		/**
		 * Create a new Stream in the root storage, and return the
		 * created stream.
		 * @param streamName
		 * @param inputStream
		 * @return created stream
		 * @throws IOException
		 */
		public Stream createStream( String streamName, InputStream inputStream) throws IOException {
			return root.createStream(streamName, inputStream);
		}

		/** 
		* Write the whole filesystem including all entries and all streams to the 
		* specified file.
		* @param outputFilePath The path of the file the filesystem will be written to. 
		*/
		public void writeFileSystem(String outputFilePath) throws IOException{
     
			FileOutputStream out = new FileOutputStream(outputFilePath);
			try {

            String actions = "read,write,execute,delete";
            new FilePermission(outputFilePath,actions);
            
			// The whole file system is written to this one stream, then flushed and closed.
			oliveFS.writeFilesystem(out);
					
			out.flush();
			} finally {
			
			out.close();
			}
		}
		
		/** 
		* Write the whole filesystem including all entries and all streams to the 
		* specified file.
		* @param outputFile The file the filesystem will be written to. 
		*/
		public void writeFileSystem(File outputFile) throws IOException{
			writeFileSystem(outputFile.getAbsolutePath());
		}
		
		private boolean checkExtension( String filePath, OfficeType officeType) {
			// Lower-cased so that ".DOC" or ".Xls" also match; an office type other than the three
			// listed gives false.
			filePath = filePath.toLowerCase();
			if (OfficeType.WORD == officeType) {
				if (filePath.endsWith(CompoundConstants.MS_WORD_EXTENSION)
						|| filePath.endsWith(CompoundConstants.WPS_WORD_EXTENSION)) {
					return true;
				}
			} else if (OfficeType.EXCEL == officeType) {
				if (filePath.endsWith(CompoundConstants.MS_EXCEL_EXTENSION)
						|| filePath.endsWith(CompoundConstants.WPS_EXCEL_EXTENSION)) {
					return true;
				}
			} else if (OfficeType.POWERPOINT == officeType) {
				if (filePath.endsWith(CompoundConstants.MS_POWERPOINT_EXTENSION) 
						|| filePath.endsWith(CompoundConstants.WPS_POWERPOINT_EXTENSION)
						|| filePath.endsWith(CompoundConstants.MS_POWERPOINT_PPS)) {
					return true;
				}
			}
			return false;
		}
		
		/**
		 * return true if the specified file is a compound file, false otherwise.
		 * @param filePath
		 * @return true if the specified file is a compound file, false otherwise.
		 */
		private boolean isCompoundFile( String filePath ) throws IOException {
			// readLong reads the first 8 bytes big-endian, so the constant compares them in file
			// order. A file shorter than 8 bytes throws EOFException here rather than returning
			// false.
			RandomAccessFile raf = new RandomAccessFile(filePath, "r");
			long fileHeader;
			try {
			raf.seek(0);
			
			fileHeader = raf.readLong();
			} finally {
			
			raf.close();
			}

			if ( fileHeader == CompoundConstants.COMPOUND_FILE_HEADER) {
				return true;
			} else {
				return false;
			}
		}

		/**
		 * Return the name of the file.
		 * @return the name of the Compound file associated with this CompoundFileSystem.
		 */
		public String getFileName(){
			return this.fileName;
		}

		/**
		 * Return the root storage of the file.
		 * @return the root storage of the file.
		 */
		public Storage getRoot(){
			return this.root;
		}
		
		/**
		 * Get the officeType of the CompundFileSystem.
		 * @return the officeType of the CompundFileSystem.
		 */
		public OfficeType getOfficeType() {
			return officeType;
		}
}

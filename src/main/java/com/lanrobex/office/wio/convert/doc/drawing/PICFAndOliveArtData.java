/*
 * Parses one picture entry from the data stream: the PICF header, an optional name, then a run of
 * OliveArt records, from which the shape container and any BSE records are kept. All parsing
 * happens in the constructor, and the getters return what it found, or null for anything absent.
 */
package com.lanrobex.office.wio.convert.doc.drawing;

import com.lanrobex.office.drawing.oliveart.record.OliveArtBSE;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecord;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecordFactory;
import com.lanrobex.office.wio.convert.doc.DocImporter;
import com.lanrobex.office.wio.convert.doc.IOLEDataStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PICFAndOliveArtData {

	
	
	PICF picf;                                	// the picture header record
	short cchPicName;		         //the length of the picture name.	
	String stPicName;		         //Name of picture. Ignored if cchPicName is 0;
	OliveArtContainer container;        //shape container record of the picture
	List<OliveArtBSE> bseList;		// BSE records
	DocImporter docImporter;
	
	public PICFAndOliveArtData(){
		
	}
	
	public PICFAndOliveArtData(final IOLEDataStream dataStream,int offset,DocImporter docImporter)throws IOException{
		this.docImporter = docImporter;
		readData(dataStream,offset);
	}

	private void readData(final IOLEDataStream dataStream,int offset)throws IOException{
		
		// Holds the stream's monitor across the seeks and reads, so code that also synchronizes on
		// this stream cannot move its position in the middle of the parse.
		synchronized (dataStream) {
			int remainOffset = 0;
			int remainSize = 0;
			dataStream.seek(OLEOutputStream2.SeekType.begin, offset);
			picf = new PICF(dataStream);
			// Start and size of the record bytes after the header; for example, lcb 200 and
			// cbHeader 68 leave 132 bytes.
			remainOffset = offset + picf.cbHeader;
			remainSize = picf.lcb - picf.cbHeader;
			// mm 102: a picture name follows the header
			if(picf.mm==102){
				dataStream.seek(OLEOutputStream2.SeekType.begin, offset + PICF.RECORD_SIZE);
				cchPicName = dataStream.getUByte();
				// The name takes its length byte plus cchPicName bytes, so a 5-byte name shrinks
				// 132 to 126.
				remainOffset += 1 + cchPicName;
				remainSize -= 1 + cchPicName;
				if(cchPicName>0){
					stPicName = dataStream.getString(cchPicName, "UTF-8");
				}	
			}
			if(remainSize < 0){
				throw new IOException("the PICF lcb is smaller than its header!");
			}
			dataStream.seek(OLEOutputStream2.SeekType.begin, remainOffset);
			byte[] remainData = new byte[remainSize];
			dataStream.read(remainData);
			OliveArtRecordFactory factory = new OliveArtRecordFactoryWord();
			int bytesRemain = remainSize;
			int beginOffset = 0;
			// Absolute stream position of the current record, kept in step with beginOffset so
			// that BSE offsets point into the stream rather than into remainData.
			int beforeOffset = remainOffset;
			while(bytesRemain > 0){
				OliveArtRecord rec = factory.createRecord(remainData, beginOffset);
				int delta = rec.fillFields(remainData, beginOffset, factory);
				// If several SpContainers appear, the last one is the one kept.
				if(-4092 == rec.getType()){ // SpContainer
					container = (OliveArtContainer)rec;				
				}else if(-4089 == rec.getType()){ // BSE
					OliveArtBSE bse = (OliveArtBSE)rec;
					// skip the 8-byte record header and the 36 bytes of BSE fields
					bse.setOffset(beforeOffset + 8 + 36);
					// bseList stays null when no BSE record is found.
					if(bseList == null){
						bseList = new ArrayList<OliveArtBSE>();	
					}
					bseList.add(bse);					
				}
				beginOffset += delta;
				bytesRemain -= delta;
				beforeOffset += delta;
			}
		}
	}
	
	public PICF getPicf() {
		return picf;
	}

	public OliveArtContainer getContainer() {
		return container;
	}

	public List<OliveArtBSE> getBSEList() {
		return bseList;
	}

	
	
}

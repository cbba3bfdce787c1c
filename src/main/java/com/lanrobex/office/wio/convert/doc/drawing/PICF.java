/*
 * Reads and writes the 68-byte picture header that comes before picture data. The stream
 * constructor reads each field in file order and rejects any header size other than 68. write
 * emits the same layout but keeps only lcb, the goal sizes, the scales and the four borders, and
 * puts fixed values in every other field. getWidthInTwips and getHeightInTwips combine each goal
 * size with its scale.
 */
package com.lanrobex.office.wio.convert.doc.drawing;

import com.lanrobex.office.wio.convert.doc.IOLEDataStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

public class PICF {

	
	/**
	 * Header length in bytes, checked on read and always written back as cbHeader.
	 */
	public static final int RECORD_SIZE = 0x44;
	/**
	 * Total byte count of the picture data, this header included; PICFAndOliveArtData subtracts
	 * cbHeader from it to size the bytes that follow.
	 */
	int lcb;
	int cbHeader;
	short mm;
	short xExt;
	short yExt;
	short swHMF;
	int grf;
	int padding1;
	short mmPM;
	int padding2;
	short dxaGoal;
	short dyaGoal;
	/**
	 * mx and my are read as unsigned 16-bit values, 0 to 65535, and are stored in ints so they
	 * stay non-negative.
	 */
	int mx;
	int my;
	short dxaReserved1;
	short dyaReserved1;
	short dxaReserved2;
	short dyaReserved2;
	byte fReserved;
	byte bpp;
	Brc80 brcTop80;
	Brc80 brcLeft80;
	Brc80 brcBottom80;
	Brc80 brcRight80;
	short dxaReserved3;
	short dyaReserved3;
	short cProps;
	
	/**
	 * Leaves the four borders null; set them before calling write, which calls write on each one.
	 */
	public PICF(){
		
	}
	
	public PICF(IOLEDataStream dataStream) throws IOException{
		
		lcb = dataStream.getInt();
		cbHeader = dataStream.getUShort();
		if(cbHeader != RECORD_SIZE){
			throw new IOException("the PICF size must be 68!");
		}
		mm = dataStream.getShort();
		xExt = dataStream.getShort();
		yExt = dataStream.getShort();
		swHMF = dataStream.getShort();
		grf = dataStream.getInt();
		padding1 = dataStream.getInt();
		mmPM = dataStream.getShort();
		padding2 = dataStream.getInt();
		dxaGoal = dataStream.getShort();
		dyaGoal = dataStream.getShort();
		mx = dataStream.getUShort();
		my = dataStream.getUShort();
		dxaReserved1 = dataStream.getShort();
		dyaReserved1 = dataStream.getShort();
		dxaReserved2 = dataStream.getShort();
		dyaReserved2 = dataStream.getShort();
		fReserved = dataStream.getByte();
		bpp = dataStream.getByte();
		// Each border is read from the stream in turn, so this order fixes their layout in the
		// file.
		brcTop80 = new Brc80(dataStream);
		brcLeft80 = new Brc80(dataStream);
		brcBottom80 = new Brc80(dataStream);
		brcRight80 = new Brc80(dataStream);
		dxaReserved3 = dataStream.getShort();
		dyaReserved3 = dataStream.getShort();
		cProps = dataStream.getShort();
		
		
	}
	
	/**
	 * Returns 68 without counting: the fields before the borders take 46 bytes and the three
	 * shorts after them take 6, which leaves 16 bytes for the four Brc80 writes.
	 */
	public int write(OLEOutputStream2 oleOutputStream2) throws IOException {

		oleOutputStream2.putInt(lcb);
		oleOutputStream2.putUShort(RECORD_SIZE);
		// mm is written as a constant, not as the value that was read.
		oleOutputStream2.putShort((short) 0x0064);// mm
		oleOutputStream2.putShort((short) 0);// xExt;//width
		oleOutputStream2.putShort((short) 0);// yExt;//height
		oleOutputStream2.putShort((short) 0x0000);// swHMF
		oleOutputStream2.putInt((short) 0);// grf
		oleOutputStream2.putInt((short) 0);// padding1
		oleOutputStream2.putShort((short) 0x0000);// mmPM
		oleOutputStream2.putInt((short) 0);// padding2
		oleOutputStream2.putUShort(dxaGoal);
		oleOutputStream2.putUShort(dyaGoal);
		oleOutputStream2.putUShort(mx);
		oleOutputStream2.putUShort(my);
		oleOutputStream2.putShort((short) 0);// dxaReserved1
		oleOutputStream2.putShort((short) 0);// dyaReserved1
		oleOutputStream2.putShort((short) 0);// dxaReserved2
		oleOutputStream2.putShort((short) 0);// dyaReserved2
		oleOutputStream2.putByte((byte) 0);// fReserved
		oleOutputStream2.putByte((byte) 0);// bpp
		brcTop80.write(oleOutputStream2);
		brcLeft80.write(oleOutputStream2);
		brcBottom80.write(oleOutputStream2);
		brcRight80.write(oleOutputStream2);
		oleOutputStream2.putShort((short) 0);// dxaReserved3
		oleOutputStream2.putShort((short) 0);// dyaReserved3
		oleOutputStream2.putShort((short) 0);// cProps
		
		return RECORD_SIZE;
	}

	
	public int getLcb() {
		return lcb;
	}

	public void setLcb(int lcb) {
		this.lcb = lcb;
	}

	public int getCbHeader() {
		return cbHeader;
	}

	public void setCbHeader(int cbHeader) {
		this.cbHeader = cbHeader;
	}

	public short getMm() {
		return mm;
	}

	public void setMm(short mm) {
		this.mm = mm;
	}

	public short getDxaGoal() {
		return dxaGoal;
	}

	public void setDxaGoal(short dxaGoal) {
		this.dxaGoal = dxaGoal;
	}

	public short getDyaGoal() {
		return dyaGoal;
	}

	public void setDyaGoal(short dyaGoal) {
		this.dyaGoal = dyaGoal;
	}

	public int getMx() {
		return mx;
	}

	public void setMx(int mx) {
		this.mx = mx;
	}

	public int getMy() {
		return my;
	}

	public void setMy(int my) {
		this.my = my;
	}
	
	/**
	 * Goal width scaled by mx in thousandths, so dxaGoal 1440 with mx 500 gives 720.0; the product
	 * is computed in int before the division.
	 */
	public double getWidthInTwips(){
		return (dxaGoal * mx) / 1000.0;
	}
	public double getHeightInTwips(){
		return (dyaGoal * my) / 1000.0;
	}

	public Brc80 getBrcTop80() {
		return brcTop80;
	}

	public void setBrcTop80(Brc80 brcTop80) {
		this.brcTop80 = brcTop80;
	}

	public Brc80 getBrcLeft80() {
		return brcLeft80;
	}

	public void setBrcLeft80(Brc80 brcLeft80) {
		this.brcLeft80 = brcLeft80;
	}

	public Brc80 getBrcBottom80() {
		return brcBottom80;
	}

	public void setBrcBottom80(Brc80 brcBottom80) {
		this.brcBottom80 = brcBottom80;
	}

	public Brc80 getBrcRight80() {
		return brcRight80;
	}

	public void setBrcRight80(Brc80 brcRight80) {
		this.brcRight80 = brcRight80;
	}
	
	
	
}

/*
 * Packs and unpacks a 32-bit date-time value: minute in bits 0-5, hour 6-10, day 11-15, month
 * 16-19, year offset from 1900 in 20-28, and weekday 29-31. The constructor decodes a word from a
 * byte array and adds 1900 back to the year. getArray builds a word from its parts and expects the
 * year already reduced by 1900.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.compound.util.BitFieldFactory;
import com.lanrobex.office.compound.util.LittleEndian;

public class DTTM {

	/** 0 分钟*/
	private int mint;//mint在low 0-5 bit

	/** 6 小时*/
	private int hr;

	/** 11 日期*/
	private int dom;

	/** 16 月份*/
	private int mon;

	/** 20 年度*/
	private int yr;

	/** 29 星期*/
	private int wdy;

	public DTTM(byte[] dopArray,int offset){

		// dttm int 占4 个字节
		int dttm = LittleEndian.getInteger(dopArray, offset);
		// Each mask selects the bits of one field from the little-endian word.
		mint = BitFieldFactory.getInstance(0x3f).getValue(dttm);
		hr = BitFieldFactory.getInstance(0x7c0).getValue(dttm);
		dom = BitFieldFactory.getInstance(0xf800).getValue(dttm);
		mon = BitFieldFactory.getInstance(0xf0000).getValue(dttm);
		yr = 1900 + BitFieldFactory.getInstance(0x1ff00000).getValue(dttm);

		// The top three bits are extracted one at a time and recombined in the same order to form
		// the weekday.
		int tmp = BitFieldFactory.getInstance(0xe0000000).getValue(dttm);
		int a = BitFieldFactory.getInstance(0x4).getValue(tmp);
		int b = BitFieldFactory.getInstance(0x2).getValue(tmp);
		int c = BitFieldFactory.getInstance(0x1).getValue(tmp);
		// 29-31bit
		wdy = (a << 2) | (b << 1) | c;
	}

	@Override
	public String toString() {
		return "DTTM [mint=" + mint + ", hr=" + hr + ", dom=" + dom + ", mon="
				+ mon + ", yr=" + yr + ", wdy=" + wdy + "]";
	}

	public int getMint() {
		return mint;
	}

	public void setMint(int mint) {
		this.mint = mint;
	}

	public int getHr() {
		return hr;
	}

	public void setHr(int hr) {
		this.hr = hr;
	}

	public int getDom() {
		return dom;
	}

	public void setDom(int dom) {
		this.dom = dom;
	}

	public int getMon() {
		return mon;
	}

	public void setMon(int mon) {
		this.mon = mon;
	}

	public int getYr() {
		return yr;
	}

	public void setYr(int yr) {
		this.yr = yr;
	}

	public int getWdy() {
		return wdy;
	}

	public void setWdy(int wdy) {
		this.wdy = wdy;
	}

	/***
	 * 获取一个dttm 的值
	 */
	public static int getArray(int min, int hr, int dom, int mon, int yr, int wdy){
		// Parts are not masked, so each must fit its field width, e.g. hour below 32. For example,
		// minute 30 and hour 14 with zeros elsewhere give 30 | 896 = 926.
		hr = hr << 6;
		dom = dom << 11;
		mon = mon << 16;
		yr = yr << 20;
		wdy = wdy << 29;

		return min | hr | dom | mon | yr | wdy;
	}
}

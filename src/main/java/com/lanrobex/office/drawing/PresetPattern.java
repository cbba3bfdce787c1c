/*
 * Each constant packs an 8x8 two-colour pattern into a long, one bit per pixel. create paints set
 * bits in the foreground colour and clear bits in the background colour into an Android bitmap.
 * createDIB copies a fixed 1-bit BMP header and palette, then writes the eight rows into the pixel
 * area.
 */
package com.lanrobex.office.drawing;

import android.graphics.Bitmap;

/**
 * 预设图案填充，每个图案为 8x8 的单色位图
 */
public enum PresetPattern {
	/** 斜线 */
	DarkDownwardDiagonal(-7364398918847928781L), 
	/** 横线 */
	DarkHorizontal(281470681808895L), 
	/** 斜线 */
	DarkUpwardDiagonal(-7407463933164689716L), 
	/** 竖线 */
	DarkVertical(3689348814741910323L), 
	/** 斜线(有点) */
	DashedDownwardDiagonal(149826210693120L), 
	/** 横线(有点) */
	DashedHorizontal(1030792151055L), 
	/** 斜线(有点) */
	DashedUpwardDIagonal(18838876323840L), 
	/** 竖线(有点) */
	DashedVertical(1157442765156581633L), 
	/** 对角线B模型 */
	DiagonalBrick(-9132697408585580416L), 
	Divot(108087490703788032L), 
	/** 菱形(有点小) */
	DottedDiamond(19140367140257793L), 
	/** 网格(有点) */
	DottedGrid(281479271743573L), 
	/** 砖纹背景 */
	HorizontalBrick(1157443791653765631L), 
	/** 方格(黑白) */
	LargeCheckerBoard(-1085102596360827121L), 
	/** 点纹(有点) */
	LargeConfetti(-5679035711978730355L), 
	/** 网格背景 */
	LargeGrid(72340172838076927L), 
	/** 斜线 */
	LightDownwardDiagonal(-8627733527439072751L), 
	/** 横线、背景白 */
	LightHorizontal(1095216660735L), 
	/** 斜线 */
	LightUpwardDiagonal(1234624599046636680L), 
	/** 竖线 */
	LightVertical(1229782938247303441L), 
	/** 横线 */
	NarrowHorizontal(71777214294589695L), 
	/** 竖线 */
	NarrowVertical(-6148914691236517206L), 
	/** 网格 */
	OpenDiamond(-9205038693938355647L), 
	/** 10% */
	Pct10(4503603923386369L), 
	/** 20% */
	Pct20(19140371435225105L), 
	/** 25% */
	Pct25(4904776310130295825L), 
	/** 30% */
	Pct30(-8622948160776101291L), 
	/** 40% */
	Pct40(-6316955617947440555L), 
	/** 5% */
	Pct5(68719476737L), 
	/** 50% */
	Pct50(-6172840429334713771L), 
	/** 60% */
	Pct60(-6134559686464263561L), 
	/** 70% */
	Pct70(-4904776310130295826L), 
	/** 75% */
	Pct75(-19140371435225106L), 
	/** 80% */
	Pct80(-36028831387090953L), 
	/** 90% */
	Pct90(-72057594306363393L), 
	/** 方格(黑、网格白点) */
	Plaid(1085102595176245845L), 
	/** 半圆 */
	Shingle(-9187272664730689088L), 
	/** 方格(黑网格白) */
	SmallCheckerBoard(-7393108928392436071L), 
	/** 点(有点) */
	SmallConfetti(2307109682042507265L), 
	/** 网格 */
	SmallGrid(1229783960449520127L), 
	/** 实心菱形 */
	SolidDiamond(2282854562012168L), 
	Sphere(2242539653505847790L), 
	Trellis(-7350042818859014401L), 
	/** 波浪线 */
	Wave(262361066634483712L), 
	/** 黑网格、白背景 */
	Weave(-8483611741857240559L), 
	/** 斜线 */
	WideDownwardDiagonal(-4476454643315112061L), 
	/** 斜线 */
	WideUpwardDiagonal(-9005213415535222591L), 
	/** 锯齿线 */
	ZigZag(1739588478295097985L), 
	/** 黑背景、网格 */
	Cross(72340172838076927L), 
	/** 网(有点) */
	DiagonalCross(-4330353719515355197L), 
	/** 斜线 */
	DownwardDiagonal(-4476454643315112061L), 
	/** 横线 */
	Horizontal(65535L), 
	/** 斜线 */
	UpwardDiagonal(-9005213415535222591L), 
	/** 竖线 */
	Vertical(72340172838076673L);

	/**
	 * Bit i is the pixel at row i / 8, column i % 8, so the lowest byte is the top row and bit 0
	 * is its left pixel.
	 */
	private final long pixelBits;

	PresetPattern(long pixelBits) {
		this.pixelBits = pixelBits;
	}
	

	/**
	 * 
	 * 创建图片
	 *
	 * @param fgColor 前景色
	 * @param bkColor 背景色
	 */
	Bitmap create(int fgColor, int bkColor) {
		int[] pixels = new int[WIDTH * HEIGHT];
		for (int i = 0; i < pixels.length; i++) {
			// 1L keeps the shift in 64 bits, since an int shift would wrap after bit 31. A value
			// of 0xFF would colour only the top row with fgColor.
			if ((pixelBits & (1L << i)) == 0) {
				pixels[i] = bkColor;
			} else {
				pixels[i] = fgColor;
			}
		}

		return Bitmap.createBitmap(pixels, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
	}

	/**
	 * 
	 * @return 二进制
	 */
	byte[] createDIB() {
		// The 14-byte file header, 40-byte info header and 8 palette bytes end at offset 62,
		// followed by 8 rows of 4 bytes each. Bytes past the template start as zero.
		byte[] result = new byte[94];
		System.arraycopy(DIB_DATA, 0, result, 0, DIB_DATA.length);

		int offset = result.length;
		// BMP rows run bottom-up, so row 0 goes in the last 4-byte row at offset 90 and row 7 at
		// offset 62. Only the first byte of each row is set; the other three stay zero as padding.
		for (int i = 0; i < HEIGHT; i++) {
			byte b = (byte) ((0xff) & (pixelBits >> (i * 8)));
			// Bit 0 is the leftmost pixel here, but in a 1-bit BMP the most significant bit is
			// leftmost, so the bits are reversed. The inversion maps set bits to palette index 0
			// and clear bits to index 1.
			b = (byte) (~reverseBit(b));

			offset -= 4; // 每行补齐4个byte

			result[offset] = b;
		}

		return result;
	}

	private static byte reverseBit(byte b) {
		// The masks drop the sign extension from int x = b, so the result fits in 8 bits; 0x01
		// becomes 0x80 and 0x03 becomes 0xC0.
		int x = b;
		x = (x & 0x55) << 1 | (x & 0xaa) >> 1;
		x = (x & 0x33) << 2 | (x & 0xcc) >> 2;
		x = (x & 0x0f) << 4 | (x & 0xf0) >> 4;

		return (byte) x;
	}

	

	// 图片宽度
	private static final int WIDTH = 8;
	// 图片高度
	private static final int HEIGHT = 8;

	// 模板数据
	private static final byte[] DIB_DATA = new byte[] {
			// 文件头, 14
			0x42, 0x4D, // "BM" = 文件类型标志
			(byte) 0x5e, 0x00, 0x00, 0x00, // 整个文件的大小, 94
			0x00, 0x00, // 保留
			0x00, 0x00, // 保留
			0x3E, 0x00, 0x00, 0x00, // 文件头到图片数据的偏移, 62

			// 位图信息头, 40
			0x28, 0x00, 0x00, 0x00, // 位图头的大小, 40
			0x08, 0x00, 0x00, 0x00, // 图片宽度
			0x08, 0x00, 0x00, 0x00, // 图片高度
			0x01, 0x00, // 位图面数量
			0x01, 0x00, // 每像素位数, 1
			0x00, 0x00, 0x00, 0x00, // 压缩格式, 0
			0x20, 0x00, 0x00, 0x00, // 数据大小 (图像大小 + 补齐字节数), 1 * 32
			(byte) 0x89, 0x0B, 0x00, 0x00, // 每米横向像素个数
			(byte) 0x89, 0x0B, 0x00, 0x00, // 每米纵向像素个数
			0x02, 0x00, 0x00, 0x00, // 图片使用颜色数目
			0x02, 0x00, 0x00, 0x00, // 图片文件中的重要颜色数目

			// 调色板, 8
			(byte) 0xFF, (byte) 0xFF,
			(byte) 0xFF, 0x00, // 颜色数组 0
			0x00, 0x00, 0x00, 0x00, // 颜色数组 1
	};
}

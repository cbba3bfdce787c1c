/*
 * Writes 0 and positive ints of up to five digits as Chinese numerals. It picks a branch by digit
 * count and recurses on the remainder. Longer values match no branch and give an empty string.
 */
package com.lanrobex.office.wio.util;

public class IntToSmallChineseNumber {

	public static String toChinese(int input) {
		if (input == 0) {
			return "零";
		}

		String chinese = "";
		String s = String.valueOf(input);

		if (s.length() == 1)// 1到9的个位
		{
			chinese += getCh(input);
		} else if (s.length() == 2)// 2位数10到99
		{
			// Values 10 to 19 start with the ten character alone, so 15 gives "十五" rather than
			// "一十五".
			if (s.substring(0, 1).equals("1"))// 10到19
			{
				chinese += "十";
			} else {
				chinese += getCh(input / 10);
				chinese += "十";
			}
			chinese += toChinese(input % 10);// 个位
		} else if (s.length() == 3)// 100 到999百位
		{
			chinese += toChinese(input / 100);
			chinese += "百";
			// A skipped place gets a zero character, so 105 gives "一百零五".
			if (String.valueOf(input % 100).length() < 2)// 检查是否有十位
			{
				chinese += "零";
			}
			// Inside a larger number a teen gets its one back, so 115 gives "一百一十五".
			if (input % 100 >= 10 && input % 100 < 20) {
				chinese += "一";
			}
			chinese += toChinese(input % 100);
		} else if (s.length() == 4)// 1000到9999千位
		{
			chinese += getCh(input / 1000);
			chinese += "千";
			if (String.valueOf(input % 1000).length() < 3)// 检查是否有百位
			{
				chinese += "零";
			}
			if (input % 1000 >= 10 && input % 1000 < 20) {
				chinese += "一";
			}
			chinese += toChinese(input % 1000);
		} else if (s.length() == 5)// 10000到99999万位
		{
			chinese += getCh(input / 10000);
			chinese += "萬";
			if (String.valueOf(input % 10000).length() < 4)// 检查是否有千位
			{
				chinese += "零";
			}
			if (input % 10000 >= 10 && input % 10000 < 20) {
				chinese += "一";
			}
			chinese += toChinese(input % 10000);
		}

		// Zero remainders leave trailing zero characters. For example, 100 first builds "一百零零" and
		// ends as "一百".
		while (chinese.endsWith("零")) {
			int i = chinese.lastIndexOf("零");
			chinese = chinese.substring(0, i);
		}
		return chinese;
	}

	/**
	 * Only 1 to 9 map to a digit; any other value gives an empty string.
	 */
	private static String getCh(int ch) {
		String chinese = "";
		switch (ch) {
		case 1:
			chinese = "一";
			break;
		case 2:
			chinese = "二";
			break;
		case 3:
			chinese = "三";
			break;
		case 4:
			chinese = "四";
			break;
		case 5:
			chinese = "五";
			break;
		case 6:
			chinese = "六";
			break;
		case 7:
			chinese = "七";
			break;
		case 8:
			chinese = "八";
			break;
		case 9:
			chinese = "九";
			break;
		}
		return chinese;
	}
}

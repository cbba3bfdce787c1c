/*
 * Maps each name1 to a name2 for lookup by GetVal. addName1 then addName2 fill one pending
 * DefName, which is filed into the ordered list only when addName2 finds name1 already set.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

import java.util.ArrayList;

public class XlsxDefinedNames {
	protected ArrayList<DefName> m_arrTmp;
	protected DefName m_tmp;

	public void addName1(String name) {
		if (null != name) {
			if (null == m_tmp) {
				m_tmp = new DefName();
			}
			m_tmp.setName1(name);
		}
	}

	public void addName2(String name) {
		if (null != name) {
			if (null == m_tmp) {
				m_tmp = new DefName();
			}
			m_tmp.setName2(name);
			// If addName2 comes first, the pair waits in m_tmp, and a later addName1 alone does
			// not file it.
			if (null != m_tmp.name1) {
				addToList(m_tmp);
				m_tmp = null;
			}
		}
	}

	// keeps the list sorted so GetVal can use a binary search
	public void addToList(DefName def) {
		if (null != def) {
			if (null == m_arrTmp) {
				m_arrTmp = new ArrayList<DefName>();
			}
			int i = 0;
			int nSize = m_arrTmp.size();
			for (i = 0; i < nSize; i++) {
				DefName temp = m_arrTmp.get(i);
				if (def.compare(temp) < 0) {
					break;
				}
			}

			m_arrTmp.add(i, def);
		}
	}

	public String GetVal(String name) {
		String valRet = null;

		if (null != name && null != m_arrTmp) {
			int l = 0;
			int r = m_arrTmp.size();
			if (r > 0) {
				r--;

				DefName temp;
				for (;;) {
					// l and r are inclusive and move onto mid, so the loop stops once len is 0 and
					// the check below tests both remaining slots: searching c in a, b, c ends with
					// l at 1 and r at 2, and r matches.
					int len = (r - l) / 2;
					int mid = l + len;

					temp = m_arrTmp.get(mid);
					int cmpResult = temp.name1.compareTo(name);
					if (cmpResult < 0) {
						l = mid;
					} else if (cmpResult > 0) {
						r = mid;
					} else {
						break;
					}

					if (len <= 0) {
						break;
					}
				}

				if (r - l <= 1) {
					temp = m_arrTmp.get(l);
					if (temp.name1.compareTo(name) != 0) {
						temp = m_arrTmp.get(r);
						if (temp.name1.compareTo(name) != 0) {
							return valRet;
						}
					}
				}
				valRet = temp.name2;
			}
		}

		return valRet;
	}
}

/*
 * Orders City entries by their letter field: "@" first, then alphabetic letters ascending by
 * String.compareTo, then non-letter groups, which compare equal to each other.
 */
package medical.gzmedical.com.companyproject.utils.area;

import java.util.Comparator;

import medical.gzmedical.com.companyproject.bean.area.City;

/**
 * 城市数据字母排序
 */
public class CompareSort implements Comparator<City> {

	@Override
	public int compare(City o1, City o2) {
		if (o1.getLetter().equals("@")
				|| o2.getLetter().equals("@")) {
			// Two "@" entries give 0; for example "@" vs "B" gives -1 and "B" vs "@" gives 1.
			return o1.getLetter().equals("@") ? (o2.getLetter().equals("@") ? 0 : -1) : 1;
		} else {
			if(!o1.getLetter().matches("[A-z]+")){
				return o2.getLetter().matches("[A-z]+") ? 1 : 0;
			}else if(!o2.getLetter().matches("[A-z]+")){
				return -1;
			}
			return o1.getLetter().compareTo(o2.getLetter());// 升序
				
			
		}
	}
}

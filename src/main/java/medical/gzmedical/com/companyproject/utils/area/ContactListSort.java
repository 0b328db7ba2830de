/*
 * Sorts contact entries by letter: "@" first, then alphabetic letters ascending by
 * String.compareTo, then non-letters.
 */
package medical.gzmedical.com.companyproject.utils.area;

import java.util.Comparator;

import medical.gzmedical.com.companyproject.bean.ConatactSortBean;

public class ContactListSort implements Comparator<ConatactSortBean> {

    @Override
    public int compare(ConatactSortBean o1, ConatactSortBean o2) {
        if (o1.getLetter().equals("@")
                || o2.getLetter().equals("@")) {
            if (o1.getLetter().equals(o2.getLetter())) {
                return 0;
            }
            return o1.getLetter().equals("@") ? -1 : 1;
        } else {
            if(!o1.getLetter().matches("[A-z]+")){
                // A non-letter group goes after any letter group, so "#" vs "A" gives 1; two
                // non-letter groups compare equal.
                return o2.getLetter().matches("[A-z]+") ? 1 : 0;
            }else if(!o2.getLetter().matches("[A-z]+")){
                return -1;
            }
            return o1.getLetter().compareTo(o2.getLetter());// 升序


        }
    }
}

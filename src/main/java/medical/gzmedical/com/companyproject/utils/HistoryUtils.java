/*
 * Keeps a most-recent-first list of up to ten strings in SharedPreferences under one key, stored
 * as one text in which each entry is followed by "#". saveHistory merges an entry into the stored
 * list through sortArray and writes the joined text back. getHistory splits the stored text.
 * deleteOneHistory rebuilds the list without one entry.
 */
package medical.gzmedical.com.companyproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HistoryUtils {

    SharedPreferences sp = null;
    String key;
    String seperator = "#";

    public HistoryUtils(Context mContext, String spName,
                        String key) {
        this.key = key;
        sp = mContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public List<String> saveHistory(String history) {
        List<String> list = new ArrayList<>();
        // Null or empty input writes nothing and returns an empty list.
        if (history == null || history.length() == 0)
            return list;
        list = sortArray(history);
        Iterator itr = list.iterator();
        String joined = "";
        while (itr.hasNext()) {
            joined = joined + (String) itr.next();
            joined = joined + seperator;
        }
        SharedPreferences.Editor ed = sp.edit();
        ed.putString(key, joined);
        // commit writes synchronously, so getHistory sees the new value right away.
        ed.commit();

        return list;
    }

    public String[] getHistory() {
        String history = sp.getString(key, "");
        // split drops trailing empty pieces, so the "#" after the last entry adds no element.
        return history.split(seperator);
    }

    // 将记录移到最前，最多保留10条
    private List<String> sortArray(String history) {
        List<String> list = new ArrayList<String>();
        String[] hisArrays = getHistory();
        // 读取已保存的记录
        for (String s : hisArrays) {
            list.add(s);
        }
        if (list.size() == 0) {
            list.add(history);
        } else {
            // An existing match moves to the front without growing the list, e.g. [a, b, c] with b
            // gives [b, a, c]. A new entry is prepended, and at ten entries the last one is
            // removed first.
            boolean hasRead = false;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(history)) {
                    if (i != 0) {
                        list.remove(i);
                        list.add(0, history);
                    }
                    hasRead = true;
                    break;
                }
            }
            if (!hasRead) {
                if (list.size() < 10) {
                    list.add(0, history);
                } else {
                    list.remove(list.size() - 1);
                    list.add(0, history);
                }
            }
        }

        return list;
    }

    /**
     * 删除一个历史纪录
     *
     * @param oneHistory
     */
    public void deleteOneHistory(String oneHistory) {
        String[] historys = getHistory();
        List<String> intactHistory = new ArrayList<>();
        for (int i = 0; i < historys.length; i++) {
            if (!historys[i].equals(oneHistory)) {
                intactHistory.add(historys[i]);
            }
        }
        deleteHistory();
        // Saving from last to first works because each save prepends. For example, [a, c] is saved
        // as [c] and then [a, c], which keeps the original order.
        for (int i = intactHistory.size() - 1; i >= 0; i--) {
            saveHistory(intactHistory.get(i));
        }
    }

    public void deleteHistory() {
        SharedPreferences.Editor ed = sp.edit();
        ed.remove(key);
        ed.commit();
    }
}

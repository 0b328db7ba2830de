package medical.gzmedical.com.companyproject.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of a sectioned list (CategoryAdapter): the section header followed by its items.
 * Position 0 is the header text, positions 1..n the items.
 */
public class Category {

    private String mCategoryName;
    private List<String> mCategoryItem = new ArrayList<>();

    public Category(String categoryName, List<String> items) {
        mCategoryName = categoryName;
        if (items != null) {
            mCategoryItem.addAll(items);
        }
    }

    /**
     * The header counts as one item.
     */
    public int getItemCount() {
        return mCategoryItem.size() + 1;
    }

    /**
     * @return the header text for position 0, otherwise the item text
     */
    public Object getItem(int position) {
        if (position == 0) {
            return mCategoryName;
        }
        return mCategoryItem.get(position - 1);
    }
}

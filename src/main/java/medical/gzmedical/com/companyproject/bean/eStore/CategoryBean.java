package medical.gzmedical.com.companyproject.bean.eStore;

/**
 * One element of the "cat_list" of product categories (CategoryListProtocol).
 * No caller reads its fields.
 */
public class CategoryBean {
}

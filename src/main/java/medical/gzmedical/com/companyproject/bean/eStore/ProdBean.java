package medical.gzmedical.com.companyproject.bean.eStore;

/**
 * One product of ProdListBean.goods_list.
 * No caller reads its fields.
 */
public class ProdBean {
}

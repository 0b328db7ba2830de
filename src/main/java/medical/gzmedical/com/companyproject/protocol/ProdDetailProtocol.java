/*
 * Posts parameters and assembles one ProdDetailBean from the reply's "data" object: two arrays of
 * attribute values, a product_info object, and the "name" strings of a gallery array. parse fills
 * the bean in a fixed order and sets each list only after its whole array has been read; load
 * keeps the result in mResponse.
 */
package medical.gzmedical.com.companyproject.protocol;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.bean.eStore.ProdDetailBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProdDetailProtocol {
    private ProdDetailBean mResponse;
    private String result;

    public ProdDetailBean load(String url, OkHttpClientManager.Param[] params) {
        LogUtils.e(url);
        try {
            result = OkHttpClientManager.postAsString(url, params);
            LogUtils.e(result);
            mResponse = parse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mResponse;
    }

    private ProdDetailBean parse(String result) {
        Gson gson = new Gson();
        // The bean is created before parsing, so parse never returns null, even when nothing in
        // the body could be read.
        ProdDetailBean response = new ProdDetailBean();
        List<ProdDetailBean.GoodsAttrValue> mGoods_attr_value = new ArrayList<>();
        List<String> mGoods_gallery_list = new ArrayList<>();
        List<ProdDetailBean.ProductAttrValue> mProduct_attr_value = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(result);
            JSONObject data = json.getJSONObject("data");
            // Steps run in the order goods_attr_value, product_attr_value, product_info,
            // goods_gallery_list, and a JSONException stops them there. If product_info is
            // missing, both attribute lists are set, but product_info and the gallery list are not
            // set by this method.
            JSONArray goods_attr_value = data.getJSONArray("goods_attr_value");
            for (int i = 0; i < goods_attr_value.length(); i++) {
                ProdDetailBean.GoodsAttrValue mGoodsAttrValue = gson.fromJson(goods_attr_value.getJSONObject(i).toString(), ProdDetailBean.GoodsAttrValue.class);
                LogUtils.e(mGoodsAttrValue.toString());
                mGoods_attr_value.add(mGoodsAttrValue);
            }
            response.setGoods_attr_value(mGoods_attr_value);
            JSONArray product_attr_value = data.getJSONArray("product_attr_value");
            for (int i = 0; i < product_attr_value.length(); i++) {
                ProdDetailBean.ProductAttrValue mProductAttrValue = gson.fromJson(product_attr_value.getJSONObject(i).toString(), ProdDetailBean.ProductAttrValue.class);
                LogUtils.e(mProductAttrValue.toString() + "***********************");
                mProduct_attr_value.add(mProductAttrValue);
            }
            response.setProduct_attr_value(mProduct_attr_value);
            ProdDetailBean.ProductInfo product_info = gson.fromJson(data.getJSONObject("product_info").toString(), ProdDetailBean.ProductInfo.class);
            LogUtils.e(product_info.toString() + "***********************");
            response.setProduct_info(product_info);
            JSONArray goods_gallery_list = data.getJSONArray("goods_gallery_list");
            for (int i = 0; i < goods_gallery_list.length(); i++) {
                // Only each element's "name" string is kept; an element without "name" throws and
                // ends parsing before the gallery list is set.
                String goods_list_name = goods_gallery_list.getJSONObject(i).getString("name");
                LogUtils.e(goods_list_name + "***********************");
                mGoods_gallery_list.add(goods_list_name);
            }
            response.setGoods_gallery_list(mGoods_gallery_list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}

/*
 * Holds a paged list of goods as three levels of nested mutable holders: a top status code with
 * one Data block, which carries two counts and a list of Datadetails items, each of which carries
 * a list of Sku_list entries. Every nested class is a non-static inner class, so each instance
 * belongs to an instance of its enclosing class, and code outside must create it through that
 * instance, as in bean.new Data() or data.new Datadetails(). Every field is private and is reached
 * only through a plain getter and setter pair with no checks, conversion or copying, so callers
 * see whatever was last stored. Accessor names follow the field names exactly, underscores and
 * mixed case included, such as getTotal_count and getQRcode.
 */
package medical.gzmedical.com.companyproject.bean.eStore;

import java.util.List;

/**
 * Outermost holder with no constructor logic, so status reads 0 and data reads null until the
 * setters run.
 */
public class ProduceListBean {

	/**
	 * Plain int with no check of its value; this class gives no meaning to particular codes.
	 */
	private int status;
	/**
	 * A single nested block, not a list; while it is null, a chained call like getData().getData()
	 * throws NullPointerException, so check it before walking into the item list.
	 */
	private Data data;

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Stores the reference as given; the Data passed in may have been created through a different
	 * ProduceListBean instance, since nothing here links the two.
	 */
	public void setData(Data data) {
		this.data = data;
	}

	public Data getData() {
		return data;
	}

	/**
	 * Non-static inner class: every instance holds a hidden reference to the ProduceListBean it
	 * was created through, and creating one needs that outer instance.
	 */
	public class Data {

		/**
		 * Both counts are stored as given and nothing here relates them to the size of the item
		 * list, so total_count 45 with a list of 10 items is accepted as is.
		 */
		private int total_count;
		private int page_count;
		/**
		 * Same name as the outer class's field but a different type; inside Data, data and
		 * getData() mean this item list, not ProduceListBean's block.
		 */
		private List<Datadetails> data;

		public void setData(List<Datadetails> data) {
			this.data = data;
		}

		/**
		 * Returns the stored list itself, so changes made through the returned list show up in
		 * this object; null until setData is called.
		 */
		public List<Datadetails> getData() {
			return data;
		}

		public void setTotal_count(int total_count) {
			this.total_count = total_count;
		}

		public int getTotal_count() {
			return total_count;
		}

		public void setPage_count(int page_count) {
			this.page_count = page_count;
		}

		public int getPage_count() {
			return page_count;
		}

		/**
		 * Also non-static, so each item keeps a reference to a Data instance, which in turn keeps
		 * one to a ProduceListBean; outside code creates one with data.new Datadetails().
		 */
		public class Datadetails {

			/**
			 * Id fields are plain ints defaulting to 0, so an item whose id was never set reads
			 * the same as one explicitly set to 0.
			 */
			private int goods_id;
			private String goods_name;
			private int shop_id;
			private int category_id;
			private int brand_id;
			/**
			 * Kept as one String rather than a list, unlike group_query below; any splitting into
			 * separate ids is left to callers.
			 */
			private String group_id_array;
			private int promotion_type;
			private int goods_type;
			/**
			 * Every price and the shipping fee are Strings, so arithmetic or sorting by amount
			 * needs parsing first, and the text is kept exactly as set.
			 */
			private String market_price;
			private String price;
			private String promotion_price;
			private String cost_price;
			private int point_exchange_type;
			private int point_exchange;
			private int give_point;
			/**
			 * This and the is_ fields below are ints, not booleans; no value range is enforced, so
			 * anything other than the values callers expect passes through unchanged.
			 */
			private int is_member_discount;
			private String shipping_fee;
			private int shipping_fee_id;
			private int stock;
			private int max_buy;
			private int min_stock_alarm;
			private int clicks;
			private int sales;
			private int collects;
			private int star;
			private int evaluates;
			private int shares;
			private int province_id;
			private int city_id;
			/**
			 * picture is an int while the pic_cover fields below are Strings; no lookup connects
			 * them, each is stored on its own.
			 */
			private int picture;
			private String keywords;
			private String introduction;
			private String description;
			private String QRcode;
			private String code;
			private int is_stock_visible;
			private int is_hot;
			private int is_recommend;
			private int is_new;
			private int is_pre_sale;
			private int is_bill;
			private int state;
			/**
			 * Dates and times are Strings with no parsing, so their format is whatever the setter
			 * received.
			 */
			private String sale_date;
			private String create_time;
			private String update_time;
			private int sort;
			private int real_sales;
			private String brand_name;
			private String brand_pic;
			private String category_name;
			private String pic_cover_micro;
			private String pic_cover_mid;
			private String pic_cover_small;
			private String shop_name;
			private int shop_type;
			private int pic_id;
			private int is_favorite;
			private String promotion_info;
			/**
			 * Unlike group_id_array above, this one is already a list of Strings; null until set.
			 */
			private List<String> group_query;
			/**
			 * Typed with the Sku_list class declared inside this class; each entry carries its own
			 * goods_id, which is never compared with this item's goods_id.
			 */
			private List<Sku_list> sku_list;

			public void setGoods_id(int goods_id) {
				this.goods_id = goods_id;
			}

			public int getGoods_id() {
				return goods_id;
			}

			public void setGoods_name(String goods_name) {
				this.goods_name = goods_name;
			}

			public String getGoods_name() {
				return goods_name;
			}

			public void setShop_id(int shop_id) {
				this.shop_id = shop_id;
			}

			public int getShop_id() {
				return shop_id;
			}

			public void setCategory_id(int category_id) {
				this.category_id = category_id;
			}

			public int getCategory_id() {
				return category_id;
			}

			public void setBrand_id(int brand_id) {
				this.brand_id = brand_id;
			}

			public int getBrand_id() {
				return brand_id;
			}

			public void setGroup_id_array(String group_id_array) {
				this.group_id_array = group_id_array;
			}

			public String getGroup_id_array() {
				return group_id_array;
			}

			public void setPromotion_type(int promotion_type) {
				this.promotion_type = promotion_type;
			}

			public int getPromotion_type() {
				return promotion_type;
			}

			public void setGoods_type(int goods_type) {
				this.goods_type = goods_type;
			}

			public int getGoods_type() {
				return goods_type;
			}

			public void setMarket_price(String market_price) {
				this.market_price = market_price;
			}

			public String getMarket_price() {
				return market_price;
			}

			public void setPrice(String price) {
				this.price = price;
			}

			public String getPrice() {
				return price;
			}

			public void setPromotion_price(String promotion_price) {
				this.promotion_price = promotion_price;
			}

			public String getPromotion_price() {
				return promotion_price;
			}

			public void setCost_price(String cost_price) {
				this.cost_price = cost_price;
			}

			public String getCost_price() {
				return cost_price;
			}

			public void setPoint_exchange_type(int point_exchange_type) {
				this.point_exchange_type = point_exchange_type;
			}

			public int getPoint_exchange_type() {
				return point_exchange_type;
			}

			public void setPoint_exchange(int point_exchange) {
				this.point_exchange = point_exchange;
			}

			public int getPoint_exchange() {
				return point_exchange;
			}

			public void setGive_point(int give_point) {
				this.give_point = give_point;
			}

			public int getGive_point() {
				return give_point;
			}

			public void setIs_member_discount(int is_member_discount) {
				this.is_member_discount = is_member_discount;
			}

			public int getIs_member_discount() {
				return is_member_discount;
			}

			public void setShipping_fee(String shipping_fee) {
				this.shipping_fee = shipping_fee;
			}

			public String getShipping_fee() {
				return shipping_fee;
			}

			public void setShipping_fee_id(int shipping_fee_id) {
				this.shipping_fee_id = shipping_fee_id;
			}

			public int getShipping_fee_id() {
				return shipping_fee_id;
			}

			public void setStock(int stock) {
				this.stock = stock;
			}

			public int getStock() {
				return stock;
			}

			public void setMax_buy(int max_buy) {
				this.max_buy = max_buy;
			}

			public int getMax_buy() {
				return max_buy;
			}

			public void setMin_stock_alarm(int min_stock_alarm) {
				this.min_stock_alarm = min_stock_alarm;
			}

			public int getMin_stock_alarm() {
				return min_stock_alarm;
			}

			public void setClicks(int clicks) {
				this.clicks = clicks;
			}

			public int getClicks() {
				return clicks;
			}

			public void setSales(int sales) {
				this.sales = sales;
			}

			public int getSales() {
				return sales;
			}

			public void setCollects(int collects) {
				this.collects = collects;
			}

			public int getCollects() {
				return collects;
			}

			public void setStar(int star) {
				this.star = star;
			}

			public int getStar() {
				return star;
			}

			public void setEvaluates(int evaluates) {
				this.evaluates = evaluates;
			}

			public int getEvaluates() {
				return evaluates;
			}

			public void setShares(int shares) {
				this.shares = shares;
			}

			public int getShares() {
				return shares;
			}

			public void setProvince_id(int province_id) {
				this.province_id = province_id;
			}

			public int getProvince_id() {
				return province_id;
			}

			public void setCity_id(int city_id) {
				this.city_id = city_id;
			}

			public int getCity_id() {
				return city_id;
			}

			public void setPicture(int picture) {
				this.picture = picture;
			}

			public int getPicture() {
				return picture;
			}

			public void setKeywords(String keywords) {
				this.keywords = keywords;
			}

			public String getKeywords() {
				return keywords;
			}

			public void setIntroduction(String introduction) {
				this.introduction = introduction;
			}

			public String getIntroduction() {
				return introduction;
			}

			public void setDescription(String description) {
				this.description = description;
			}

			public String getDescription() {
				return description;
			}

			public void setQRcode(String QRcode) {
				this.QRcode = QRcode;
			}

			public String getQRcode() {
				return QRcode;
			}

			public void setCode(String code) {
				this.code = code;
			}

			public String getCode() {
				return code;
			}

			public void setIs_stock_visible(int is_stock_visible) {
				this.is_stock_visible = is_stock_visible;
			}

			public int getIs_stock_visible() {
				return is_stock_visible;
			}

			public void setIs_hot(int is_hot) {
				this.is_hot = is_hot;
			}

			public int getIs_hot() {
				return is_hot;
			}

			public void setIs_recommend(int is_recommend) {
				this.is_recommend = is_recommend;
			}

			public int getIs_recommend() {
				return is_recommend;
			}

			public void setIs_new(int is_new) {
				this.is_new = is_new;
			}

			public int getIs_new() {
				return is_new;
			}

			public void setIs_pre_sale(int is_pre_sale) {
				this.is_pre_sale = is_pre_sale;
			}

			public int getIs_pre_sale() {
				return is_pre_sale;
			}

			public void setIs_bill(int is_bill) {
				this.is_bill = is_bill;
			}

			public int getIs_bill() {
				return is_bill;
			}

			public void setState(int state) {
				this.state = state;
			}

			public int getState() {
				return state;
			}

			public void setSale_date(String sale_date) {
				this.sale_date = sale_date;
			}

			public String getSale_date() {
				return sale_date;
			}

			public void setCreate_time(String create_time) {
				this.create_time = create_time;
			}

			public String getCreate_time() {
				return create_time;
			}

			public void setUpdate_time(String update_time) {
				this.update_time = update_time;
			}

			public String getUpdate_time() {
				return update_time;
			}

			public void setSort(int sort) {
				this.sort = sort;
			}

			public int getSort() {
				return sort;
			}

			public void setReal_sales(int real_sales) {
				this.real_sales = real_sales;
			}

			public int getReal_sales() {
				return real_sales;
			}

			public void setBrand_name(String brand_name) {
				this.brand_name = brand_name;
			}

			public String getBrand_name() {
				return brand_name;
			}

			public void setBrand_pic(String brand_pic) {
				this.brand_pic = brand_pic;
			}

			public String getBrand_pic() {
				return brand_pic;
			}

			public void setCategory_name(String category_name) {
				this.category_name = category_name;
			}

			public String getCategory_name() {
				return category_name;
			}

			public void setPic_cover_micro(String pic_cover_micro) {
				this.pic_cover_micro = pic_cover_micro;
			}

			public String getPic_cover_micro() {
				return pic_cover_micro;
			}

			public void setPic_cover_mid(String pic_cover_mid) {
				this.pic_cover_mid = pic_cover_mid;
			}

			public String getPic_cover_mid() {
				return pic_cover_mid;
			}

			public void setPic_cover_small(String pic_cover_small) {
				this.pic_cover_small = pic_cover_small;
			}

			public String getPic_cover_small() {
				return pic_cover_small;
			}

			public void setShop_name(String shop_name) {
				this.shop_name = shop_name;
			}

			public String getShop_name() {
				return shop_name;
			}

			public void setShop_type(int shop_type) {
				this.shop_type = shop_type;
			}

			public int getShop_type() {
				return shop_type;
			}

			public void setPic_id(int pic_id) {
				this.pic_id = pic_id;
			}

			public int getPic_id() {
				return pic_id;
			}

			/**
			 * Stores the caller's list reference, so later changes the caller makes to that list
			 * are seen here.
			 */
			public void setGroup_query(List<String> group_query) {
				this.group_query = group_query;
			}

			public List<String> getGroup_query() {
				return group_query;
			}

			public void setSku_list(List<Sku_list> sku_list) {
				this.sku_list = sku_list;
			}

			/**
			 * Returns the stored list without copying; null if setSku_list was never called.
			 */
			public List<Sku_list> getSku_list() {
				return sku_list;
			}

			public void setIs_favorite(int is_favorite) {
				this.is_favorite = is_favorite;
			}

			public int getIs_favorite() {
				return is_favorite;
			}

			public void setPromotion_info(String promotion_info) {
				this.promotion_info = promotion_info;
			}

			public String getPromotion_info() {
				return promotion_info;
			}

			/**
			 * One entry of an item's sku_list; as a non-static inner class it needs a Datadetails
			 * instance to be created, as in item.new Sku_list().
			 */
			public class Sku_list {

				private int sku_id;
				/**
				 * Shares its name with the enclosing item's goods_id field, so inside Sku_list the
				 * plain name means this field, and Datadetails.this.goods_id is needed to read the
				 * item's value.
				 */
				private int goods_id;
				private String sku_name;
				/**
				 * This field and attr_value_items_format are separate Strings; setting one does
				 * not update the other.
				 */
				private String attr_value_items;
				private String attr_value_items_format;
				private String market_price;
				private String price;
				/**
				 * Named promote_price here, while Datadetails uses promotion_price, so the
				 * accessors differ too: getPromote_price on an entry versus getPromotion_price on
				 * an item.
				 */
				private String promote_price;
				private String cost_price;
				/**
				 * Per-entry stock, kept apart from the item's own stock field; nothing sums
				 * entries into the item total.
				 */
				private int stock;
				private int picture;
				private String code;
				private String QRcode;
				/**
				 * Entries use create_date and update_date where items use create_time and
				 * update_time; all four are plain Strings.
				 */
				private String create_date;
				private String update_date;

				public void setSku_id(int sku_id) {
					this.sku_id = sku_id;
				}

				public int getSku_id() {
					return sku_id;
				}

				public void setGoods_id(int goods_id) {
					this.goods_id = goods_id;
				}

				public int getGoods_id() {
					return goods_id;
				}

				public void setSku_name(String sku_name) {
					this.sku_name = sku_name;
				}

				public String getSku_name() {
					return sku_name;
				}

				public void setAttr_value_items(String attr_value_items) {
					this.attr_value_items = attr_value_items;
				}

				public String getAttr_value_items() {
					return attr_value_items;
				}

				public void setAttr_value_items_format(String attr_value_items_format) {
					this.attr_value_items_format = attr_value_items_format;
				}

				public String getAttr_value_items_format() {
					return attr_value_items_format;
				}

				public void setMarket_price(String market_price) {
					this.market_price = market_price;
				}

				public String getMarket_price() {
					return market_price;
				}

				public void setPrice(String price) {
					this.price = price;
				}

				public String getPrice() {
					return price;
				}

				public void setPromote_price(String promote_price) {
					this.promote_price = promote_price;
				}

				public String getPromote_price() {
					return promote_price;
				}

				public void setCost_price(String cost_price) {
					this.cost_price = cost_price;
				}

				public String getCost_price() {
					return cost_price;
				}

				public void setStock(int stock) {
					this.stock = stock;
				}

				public int getStock() {
					return stock;
				}

				public void setPicture(int picture) {
					this.picture = picture;
				}

				public int getPicture() {
					return picture;
				}

				public void setCode(String code) {
					this.code = code;
				}

				public String getCode() {
					return code;
				}

				public void setQRcode(String QRcode) {
					this.QRcode = QRcode;
				}

				public String getQRcode() {
					return QRcode;
				}

				public void setCreate_date(String create_date) {
					this.create_date = create_date;
				}

				public String getCreate_date() {
					return create_date;
				}

				/**
				 * Like every setter in this file it returns void, so calls cannot be chained and
				 * each field is set by a separate statement.
				 */
				public void setUpdate_date(String update_date) {
					this.update_date = update_date;
				}

				public String getUpdate_date() {
					return update_date;
				}
			}
		}
	}
}

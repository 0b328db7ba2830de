/*
 * Shows the user's consultation orders as a paged list under three tabs (all, in progress,
 * completed), and lets the user cancel or complete an order. Each load runs on a pool thread.
 * getOrder fetches one page through ApiUtils and either replaces orderList (page 1) or appends to
 * it on the UI thread. setAdapterMethod then builds a fresh adapter on the UI thread and, when
 * there is more than one page, attaches the footer and wires paging through itemClick. The fields
 * pageIndex, pageCount and orderStatus carry paging state between threads, and a successful cancel
 * or complete resets pageIndex to 1 and reloads the current tab.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.bean.listViewBean.ConsultOrderListBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.protocol.CommonProtocol;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

/**
 * Acts as its own click listener for the back button and the three tab headers. Its paging fields
 * are read and written by both the UI thread and pool threads.
 */
public class ConsultOrderActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.exist) ImageView mBack;
	@BindView(R.id.tv_titleName) TextView mTitle;

	@BindView(R.id.rl_allOrder) RelativeLayout mAllOrder;
	@BindView(R.id.view_all) View mAllLine;
	@BindView(R.id.rl_doingOrder) RelativeLayout mDoingOrder;
	@BindView(R.id.view_doing) View mDoingLine;
	@BindView(R.id.rl_completeOrder) RelativeLayout mCompleteOrder;
	@BindView(R.id.view_complete) View mCompleteLine;

	@BindView(R.id.rv_consultOrder) RecyclerView mConsultOrderList;
	private ConsulOrderAdapter coAdapter;
	private TextView mLoadMore;
	private ProgressBar mLoading;

	/**
	 * Holds the last page response. When the API returns null, it becomes the empty instance from
	 * getOrderInstance, so later reads never see null.
	 */
	private ConsultOrderListBean.Order order;
	/**
	 * This is the list the adapter reads directly. Page 1 replaces the reference with the response
	 * list, and later pages append to it on the UI thread.
	 */
	private List<ConsultOrderListBean.Order.OrderList> orderList;
	/**
	 * Written only by the touch listener in itemClick.
	 */
	private boolean isCanScroll;
	private View mFooterView;

	private String DOING = "0", COMPLETED = "1"; //0 正在进行中，1 完成
	/**
	 * pageIndex is 1-based, and pageCount is derived from orderCount at ten orders per page.
	 */
	private int pageIndex = 1, pageCount = 0, orderCount = 0;
	/**
	 * An empty string selects the all-orders tab and is passed as the status query value; the
	 * other tabs pass DOING or COMPLETED.
	 */
	private String orderStatus = "";
	private ConsultOrderListBean consultOrderListBean = new ConsultOrderListBean();
	/**
	 * Written from pool threads by cancelOrder and completeOrder.
	 */
	private String status = "0"; //1表示完成或取消成功0则为失败

	/**
	 * A new Handler is created each time an order row is bound, so sendMessage reaches whichever
	 * one was created last. It stays null until the first row is bound.
	 */
	private Handler handler;
	private AlertDialog dialog;

	@Override
	protected View initSuccessView() {
		// ButterKnife fills the @BindView fields from this inflated view, so those fields are null
		// until this method has run.
		View view = View.inflate(UIUtils.getContext(), R.layout.activity_consultorder,null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void initData() {
		mTitle.setText("全部咨询");
		mAllLine.setVisibility(View.VISIBLE);
		// Must run before the first getOrder call, because getOrder changes the visibility of
		// mLoadMore and mLoading, which live inside the footer.
		InflateFooterView();
		mConsultOrderList.setLayoutManager(new MyLinearLayoutManager(this));
		// The network call stays off the UI thread. getOrder must finish before setAdapterMethod,
		// because the new adapter is built over the orderList that getOrder sets.
		ThreadPoolFactory.getNormalPool().execute(new Runnable() {
			@Override
			public void run() {
				getOrder(pageIndex + "", orderStatus);
				setAdapterMethod();
			}
		});
	}

	@Override
	public void initListener() {
		mBack.setOnClickListener(this);
		mAllOrder.setOnClickListener(this);
		mDoingOrder.setOnClickListener(this);
		mCompleteOrder.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The three tab cases follow the same pattern: switch the underline, clear the shown rows,
		// then reload page 1 with that tab's status value.
		switch (v.getId()){
			case R.id.exist:
				finish();
				break;
			case R.id.rl_allOrder:
				mAllLine.setVisibility(View.VISIBLE);
				mDoingLine.setVisibility(View.GONE);
				mCompleteLine.setVisibility(View.GONE);
				// Clears and redraws the list before the new tab's first page arrives.
				if (orderList != null){
					orderList.clear();
					if (coAdapter != null){
						coAdapter.notifyDataSetChanged();
					}
				}
				ThreadPoolFactory.getNormalPool().execute(new Runnable() {
					@Override
					public void run() {
						// Resetting pageIndex to 1 makes getOrder replace the list rather than
						// append to it.
						pageIndex = 1;
						orderStatus = "";
						getOrder(pageIndex + "", orderStatus);
						setAdapterMethod();
					}
				});
				break;
			case R.id.rl_doingOrder:
				mAllLine.setVisibility(View.GONE);
				mDoingLine.setVisibility(View.VISIBLE);
				mCompleteLine.setVisibility(View.GONE);
				if (orderList != null){
					orderList.clear();
					if (coAdapter != null){
						coAdapter.notifyDataSetChanged();
					}
				}
				ThreadPoolFactory.getNormalPool().execute(new Runnable() {
					@Override
					public void run() {
						pageIndex = 1;
						orderStatus = DOING;
						getOrder(pageIndex + "", orderStatus);
						setAdapterMethod();
					}
				});
				break;
			case R.id.rl_completeOrder:
				mAllLine.setVisibility(View.GONE);
				mDoingLine.setVisibility(View.GONE);
				mCompleteLine.setVisibility(View.VISIBLE);
				if (orderList != null){
					orderList.clear();
					if (coAdapter != null){
						coAdapter.notifyDataSetChanged();
					}
				}
				ThreadPoolFactory.getNormalPool().execute(new Runnable() {
					@Override
					public void run() {
						pageIndex = 1;
						orderStatus = COMPLETED;
						getOrder(pageIndex + "", orderStatus);
						setAdapterMethod();
					}
				});
				break;
		}
	}

	private void getOrder(String page, String status){

		// For pages after the first, the footer swaps its load-more label for the progress spinner
		// while the request runs.
		if (Integer.parseInt(page) > 1){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mLoadMore.setVisibility(View.GONE);
					mLoading.setVisibility(View.VISIBLE);
				}
			});
		}

		// This is a blocking request, so it must be called from a pool thread.
		order = ApiUtils.getConsultOrderList(Utils.getValue("user_id"), page, status);
		if (order == null){
			order = consultOrderListBean.getOrderInstance();
		}
		final List<ConsultOrderListBean.Order.OrderList> order_list = order.getOrder_list();
		orderCount = order.getOrder_count();
		// This rounds up to whole pages. With orderCount 25, 2.5 > 2 gives pageCount 3. With 20,
		// 2.0 is not > 2, giving 2. With 0, pageCount is 0.
		if (orderCount / 10.0f > orderCount / 10){
			pageCount = orderCount / 10 + 1;
		}else{
			pageCount = orderCount / 10;
		}

		// Appending happens on the UI thread because the adapter reads orderList there.
		// notifyDataSetChanged follows so the new rows appear.
		if (Integer.parseInt(page) > 1){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					for (int i = 0; i < order_list.size(); i ++){
						orderList.add(order_list.get(i));
					}
					coAdapter.notifyDataSetChanged();
				}
			});
		}else{
			// No notify is needed here, because setAdapterMethod sets a new adapter afterwards. If
			// the response has no list, orderList becomes null and setAdapterMethod replaces it
			// with an empty one.
			orderList = order_list;
		}

		// Restores the load-more label after every load, including page 1.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mLoadMore.setVisibility(View.VISIBLE);
				mLoading.setVisibility(View.GONE);
			}
		});
	}

	private void setAdapterMethod(){

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// With no rows, a toast is shown and an empty list gets an adapter, so
				// getItemCount returns 0 and the RecyclerView shows nothing.
				if (orderList != null && orderList.size() > 0){
					coAdapter = new ConsulOrderAdapter();
					mConsultOrderList.setAdapter(coAdapter);
				}else{
					UIUtils.toast("没有相关数据");
					orderList = new ArrayList<>();
					coAdapter = new ConsulOrderAdapter();
					mConsultOrderList.setAdapter(coAdapter);
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The footer and both paging triggers are attached only when there is more
						// than one page. With a single page, no footer appears and taps load
						// nothing.
						if (pageCount > 1){
							coAdapter.setFooterView(mFooterView);
							itemClick(orderStatus);
						}
					}
				});
			}
		});
	}

	/**
	 * Sends a blocking POST from the calling pool thread. It returns the server's status string,
	 * or "0" when no response came back.
	 */
	private String cancelOrderMethod(String orderId){
		OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[] {
				new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
				new OkHttpClientManager.Param("order_id", orderId)};

		ResponseBean bean = new CommonProtocol().load("https://api.consult.example/api/consult_order/cancel_order", params);
		if (bean != null){
			if (bean.getStatus() != null && bean.getStatus().equals("1")){
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						UIUtils.toast("取消成功");
					}
				});
			}
		}else{
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					UIUtils.toast("取消失败！");
				}
			});
		}
		// The status is passed through as is, so it can be null or any other value. cancelOrder
		// treats everything except "1" as failure.
		return bean != null ? bean.getStatus() : "0";
	}

	/**
	 * Follows the same pattern as cancelOrderMethod, with price, satisfaction and remarks added.
	 * completeOrder forwards its result to sendMessage.
	 */
	private String completeOrderMethod(String orderId, String price, String satisfaction, String remarks){

		LogUtils.e(Utils.getValue("user_id") + "/" +
				orderId + "/" + price + "/" + satisfaction + "/" + remarks);

		OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[] {
				new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
				new OkHttpClientManager.Param("order_id", orderId),
				new OkHttpClientManager.Param("price", price),
				new OkHttpClientManager.Param("satisfaction", satisfaction),
				new OkHttpClientManager.Param("remarks", remarks)};

		ResponseBean bean = new CommonProtocol().load("https://api.consult.example/api/consult_order/cancel_finish", params);
		if (bean != null){
			if (bean.getStatus() != null && bean.getStatus().equals("1")){
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						UIUtils.toast("完成成功");
					}
				});
			}
		}else{
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					UIUtils.toast("完成失败");
				}
			});
		}
		return bean != null ? bean.getStatus() : "0";
	}

	/**
	 * The footer is inflated once and reused by every adapter that setAdapterMethod creates, so
	 * its label and spinner keep the state set by the last getOrder call.
	 */
	private void InflateFooterView() {
		mFooterView = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_footerview, null);
		mLoadMore = mFooterView.findViewById(R.id.tv_loadMore);
		mLoading = mFooterView.findViewById(R.id.pb_loading);
	}

	/**
	 * Reads the outer orderList directly instead of holding its own copy. When a footer is set, it
	 * adds one extra row after the orders.
	 */
	class ConsulOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private static final int TYPE_NORMAL = 0; //正常状态
		private static final int TYPE_FOOTER = 1; //加载状态

		View footerView;

		private OnItemClickListener onItemClickListener;

		public void setOnItemClickLitener(OnItemClickListener onItemClickListener) {
			this.onItemClickListener = onItemClickListener;
		}

		/**
		 * After the field is assigned, getItemCount includes the footer, so getItemCount()-1 is
		 * the footer's own position.
		 */
		public void setFooterView(View footerView) {
			this.footerView = footerView;
			notifyItemInserted(getItemCount()-1);
		}

		public View getFooterView(){
			return footerView;
		}

		@Override
		public int getItemViewType(int position) {
			if (footerView == null){
				return TYPE_NORMAL;
			}
			if (footerView != null && position == getItemCount() - 1) {
				return TYPE_FOOTER;
			} else {
				return TYPE_NORMAL;
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

			// The footer holder wraps the shared footer view. ConsultOrderHolder skips its view
			// lookups for it.
			if (footerView != null && viewType == TYPE_FOOTER) {
				return new ConsultOrderHolder(footerView);
			}
			return new ConsultOrderHolder(LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_consultorder, viewGroup, false));
		}

		@Override
		public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
			final int layoutPosition = holder.getLayoutPosition();

			// The listener is attached to every row, the footer included, so the paging listener
			// from itemClick can see footer taps.
			if (onItemClickListener != null) {
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
					}
				});
			}

			// Returning early here matters: the footer's position equals orderList.size(), so
			// indexing orderList at that position would run past the end.
			if (getItemViewType(position) == TYPE_FOOTER){
				return;
			}

			final ConsultOrderListBean.Order.OrderList orderListObj = orderList.get(layoutPosition);


			if (holder instanceof ConsultOrderHolder){
				ConsultOrderHolder consultOrderHolder = (ConsultOrderHolder) holder;

				// Status 1 shows the price, satisfaction and remarks and hides the buttons. Status
				// 0 shows the cancel and complete buttons. Any other value hides both and colours
				// the label orange.
				if (orderListObj.getStatus() == 1){//已结束

					consultOrderHolder.finishOrder.setVisibility(View.VISIBLE);
					consultOrderHolder.operateOrderBtn.setVisibility(View.GONE);
					consultOrderHolder.orderState.setText("已结束");
					// Restores the layout's default colour captured in the holder, because a
					// recycled holder may still carry the orange colour from a cancelled row.
					consultOrderHolder.orderState.setTextColor(consultOrderHolder.orderStateColors);
					consultOrderHolder.costMoney.setText(orderListObj.getPrice());
					consultOrderHolder.satisfaction.setText(orderListObj.getSatisfaction());
					consultOrderHolder.remarks.setText(orderListObj.getRemarks());

				}else if (orderListObj.getStatus() == 0){ //进行中

					consultOrderHolder.finishOrder.setVisibility(View.GONE);
					consultOrderHolder.operateOrderBtn.setVisibility(View.VISIBLE);
					consultOrderHolder.orderState.setText("进行中");
					consultOrderHolder.orderState.setTextColor(consultOrderHolder.orderStateColors);

				}else{

					consultOrderHolder.finishOrder.setVisibility(View.GONE);
					consultOrderHolder.operateOrderBtn.setVisibility(View.GONE);
					consultOrderHolder.orderState.setText("已取消订单");
					consultOrderHolder.orderState.setTextColor(getResources().getColor(R.color.orange2));
				}
				consultOrderHolder.orderNumber.setText(orderListObj.getOrder_sn());
				consultOrderHolder.name.setText(orderListObj.getHospital_name());

				// Cancelling asks for confirmation first. Only the dialog's confirm button calls
				// cancelOrder and then dismisses the dialog.
				consultOrderHolder.cancleOrder.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						View.OnClickListener listener = new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								cancelOrder(String.valueOf(orderListObj.getOrder_id()));
								DialogUtil.dismissDialog(0);
							}
						};
						DialogUtil.showDialog(ConsultOrderActivity.this,"取消订单吗？",listener);
					}
				});

				consultOrderHolder.completeOrder.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						completeOrder(String.valueOf(orderListObj.getOrder_id()));
					}
				});

				// onBindViewHolder runs on the main thread, so this Handler is bound to the main
				// looper. Message 0 shows a failure toast, 1 reloads page 1 of the current tab and
				// shows a toast, and 2 only refreshes the rows.
				handler = new Handler(){
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						switch (msg.what){
							case 0:
								UIUtils.toast("完成失败");
								break;
							case 1:
								ThreadPoolFactory.getNormalPool().execute(new Runnable() {
									@Override
									public void run() {
										pageIndex = 1;
										getOrder(pageIndex + "", orderStatus);
										setAdapterMethod();
									}
								});
								UIUtils.toast("完成成功");
								break;
							case 2:
								coAdapter.notifyDataSetChanged();
								break;
						}
					}
				};
			}
		}

		@Override
		public int getItemCount() {
			// Returns 0 whenever there are no orders, even if a footer is set, so an empty list
			// shows no footer.
			if (orderList != null && orderList.size() > 0){
				return footerView == null ? orderList.size() : orderList.size() + 1;
			}
			return 0;
		}

		class ConsultOrderHolder extends RecyclerView.ViewHolder{

			LinearLayout finishOrder, operateOrderBtn;
			Button cancleOrder, completeOrder;
			TextView orderNumber, name, orderState, costMoney, satisfaction, remarks;
			ColorStateList orderStateColors;

			public ConsultOrderHolder(View itemView) {
				super(itemView);
				// The footer is recognised by identity, and its holder fields stay null;
				// onBindViewHolder returns before touching them.
				if (itemView == footerView){
					return;
				}
				operateOrderBtn = itemView.findViewById(R.id.ll_operateOrderBtn);
				finishOrder = itemView.findViewById(R.id.ll_finish);
				cancleOrder = itemView.findViewById(R.id.bt_cancleOrder);
				completeOrder = itemView.findViewById(R.id.bt_completeOrder);
				orderNumber = itemView.findViewById(R.id.tv_orderNumber);
				name = itemView.findViewById(R.id.tv_name);
				orderState = itemView.findViewById(R.id.tv_orderState);
				orderStateColors = orderState.getTextColors();
				costMoney = itemView.findViewById(R.id.tv_costMoney);
				satisfaction = itemView.findViewById(R.id.tv_satisfaction);
				remarks = itemView.findViewById(R.id.tv_remarks);
			}
		}
	}

	/**
	 * The status strings "0", "1" and "2" map to the same what values. Any other string, or null,
	 * leaves what at its default of 0, so it is handled as a failure.
	 */
	private void sendMessage(String status){
		Message message = new Message();
		if ("1".equals(status)){
			message.what = 1;
		}else if ("0".equals(status)){
			message.what = 0;
		}else if("2".equals(status)){
			message.what = 2;
		}
		// Until some row has been bound, no handler exists and the message is dropped.
		if (handler != null){
			handler.sendMessage(message);
		}
	}

	/**
	 * Registers two paging triggers that share pageIndex: a tap on the footer row, and a finger
	 * lift when the list cannot scroll further down.
	 */
	private void itemClick(final String status) {

		coAdapter.setOnItemClickLitener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Only a tap on the last row, the footer, loads more. pageIndex advances on footer
				// taps before the bound check, so the condition allows pages up to pageCount. For
				// example, with pageCount 3, footer taps load pages 2 and 3. Later footer taps keep
				// increasing pageIndex until a reload resets it to 1.
				if (position == coAdapter.getItemCount() - 1 && ++pageIndex < pageCount + 1){
					ThreadPoolFactory.getNormalPool().execute(new Runnable() {
						@Override
						public void run() {
							getOrder(pageIndex + "", status);
						}
					});
				}
			}
		});

		// Returning false lets the RecyclerView still receive and handle the touch for scrolling.
		mConsultOrderList.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mFooterView == null){
					return false;
				}
				if (event.getAction() == MotionEvent.ACTION_UP){
					// canScrollVertically(1) is false at the bottom of the list. For example, with
					// pageCount 2 and pageIndex 1, a lift at the bottom loads page 2. The next
					// lift makes pageIndex 3, which is not < 3, so nothing loads.
					isCanScroll = mConsultOrderList.canScrollVertically(1);
					if (!isCanScroll){
						pageIndex ++;
						if (pageIndex < pageCount + 1){
							ThreadPoolFactory.getNormalPool().execute(new Runnable() {
								@Override
								public void run() {
									getOrder(pageIndex + "", status);
								}
							});
						}
					}
				}
				return false;
			}
		});
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	/**
	 * The request runs on a pool thread. When the status is "1", page 1 of the current tab is
	 * reloaded; any other result shows a toast.
	 */
	private void cancelOrder(final String orderId){
		ThreadPoolFactory.getNormalPool().execute(new Runnable() {
			@Override
			public void run() {
				status = cancelOrderMethod(orderId);
				if ("1".equals(status)){
					pageIndex = 1;
					getOrder(pageIndex + "", orderStatus);
					setAdapterMethod();
				}else{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							UIUtils.toast("取消失败");
						}
					});
				}
			}
		});
	}

	/**
	 * The text of the chosen radio button is sent as satisfaction. It is cleared each time a
	 * dialog opens.
	 */
	private String attitude;
	/**
	 * Builds and shows a dialog that collects the cost, remarks and a satisfaction choice, then
	 * submits them for the given order.
	 */
	private void completeOrder(final String orderId){
		attitude = null;
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = getLayoutInflater().inflate(R.layout.dialog_complete_order,null);
		final EditText etCost = view.findViewById(R.id.et_cost);
		final EditText etRemarks = view.findViewById(R.id.et_remarks);
		RadioGroup group = view.findViewById(R.id.rg_satisfaction);
		final RadioButton rbVerySatisfaction = view.findViewById(R.id.rb_verysatisfaction);
		final RadioButton rbSatisfaction = view.findViewById(R.id.rb_satisfaction);
		final RadioButton rbNotSatisfaction = view.findViewById(R.id.rb_notSatisfaction);
		Button btnCancel = view.findViewById(R.id.btn_cancel);
		Button btnSubmit = view.findViewById(R.id.btn_submit);

		builder.setView(view);
		final AlertDialog dlg = builder.create();
		dlg.show();

		// Stores the label of the checked button. If nothing is ever checked, attitude stays null
		// and submission is refused.
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				switch (checkedId){
					case R.id.rb_verysatisfaction:
						attitude = rbVerySatisfaction.getText().toString();
						break;
					case R.id.rb_satisfaction:
						attitude = rbSatisfaction.getText().toString();
						break;
					case R.id.rb_notSatisfaction:
						attitude = rbNotSatisfaction.getText().toString();
						break;
				}
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});

		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The field text is read here on the UI thread, before the work moves to a pool
				// thread.
				final String costText = etCost.getText().toString();
				final String remarksText = etRemarks.getText().toString();

				ThreadPoolFactory.getNormalPool().execute(new Runnable() {
					@Override
					public void run() {
						// Cost, remarks and satisfaction must all be non-empty. Otherwise only a
						// prompt is shown and no request is sent.
						if (costText != "" && costText.length() > 0
								&& remarksText != "" && remarksText.length() > 0
								&& attitude != null && attitude.length() > 0){

							status = completeOrderMethod(
									orderId, costText,
									attitude,
									remarksText
							);
							// A status of "1" makes the handler reload page 1. A status of "0",
							// null or an unrecognised value produces the failure toast.
							sendMessage(status);

						}else{
							UIUtils.UIToast("请填写完整评价信息");
						}
					}
				});

				// The dialog closes as soon as the work is queued, before validation or the
				// request finishes, so values rejected by validation must be entered again.
				dlg.dismiss();
			}
		});
	}
}

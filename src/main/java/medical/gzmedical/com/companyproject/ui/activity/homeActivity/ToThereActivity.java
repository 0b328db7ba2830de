/*
 * Plans a route between two points passed as intent extras and shows its length, time and steps.
 * init reads the coordinates and the city into fromAndTo and currentCity. initData creates the
 * AMap RouteSearch, registers this activity as its listener and searches with the checked travel
 * mode, and each later change of the radio group searches again. Each search runs asynchronously
 * and ends in one of the on...RouteSearched callbacks, which turn the first path found into lines
 * of text for showRoute, or call showNoRoute on a failure or an empty result.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 到这里去: the route from the user (startLat/startLon) to a hospital (endLat/endLon, named by
 * addressName), by bus in currentCity, by car or on foot, as a list of steps.
 */
public class ToThereActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    /**
     * AMap's code for a successful search.
     */
    private static final int SEARCH_OK = 1000;

    ImageView mBack;
    TextView mTitle;
    TextView mAddress;
    RadioGroup mRouteType;
    TextView mSummary;
    ListView mSteps;

    /**
     * Set once in init and reused by every search; a missing coordinate extra reads as 0.0.
     */
    private RouteSearch.FromAndTo fromAndTo;
    /**
     * Used only by the bus search; null when the extra is absent.
     */
    private String currentCity;
    private RouteSearch routeSearch;

    @Override
    public void init() {
        // Without extras an empty Bundle is used, so every coordinate is 0 and search reports a
        // missing position instead of sending a query.
        Bundle b = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(b.getDouble("startLat"), b.getDouble("startLon")),
                new LatLonPoint(b.getDouble("endLat"), b.getDouble("endLon")));
        currentCity = b.getString("currentCity");
    }

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_to_there, null);
        mBack = (ImageView) view.findViewById(R.id.exist);
        mTitle = (TextView) view.findViewById(R.id.top_title);
        mAddress = (TextView) view.findViewById(R.id.tv_address);
        mRouteType = (RadioGroup) view.findViewById(R.id.rg_routeType);
        mSummary = (TextView) view.findViewById(R.id.tv_routeSummary);
        mSteps = (ListView) view.findViewById(R.id.lv_routeSteps);
        mTitle.setText("路线规划");
        String addressName = getIntent().getStringExtra("addressName");
        mAddress.setText("终点：" + (TextUtils.isEmpty(addressName) ? "" : addressName));
        return view;
    }

    @Override
    public void initData() {
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // Starts with the mode the layout has checked; if none is checked the id is -1, which
        // search treats as bus.
        search(mRouteType.getCheckedRadioButtonId());
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRouteType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                search(checkedId);
            }
        });
    }

    private void search(int checkedId) {
        LatLonPoint from = fromAndTo.getFrom();
        LatLonPoint to = fromAndTo.getTo();
        // A point at exactly (0, 0) counts as a missing position, which is the value an absent
        // extra gives.
        if ((from.getLatitude() == 0 && from.getLongitude() == 0) || (to.getLatitude() == 0 && to.getLongitude() == 0)) {
            mSummary.setText("无法获取起点或终点的位置");
            return;
        }
        mSummary.setText("正在规划路线...");
        // Old steps are cleared while the new search runs; the callback fills the list again.
        mSteps.setAdapter(null);
        if (checkedId == R.id.rb_drive) {
            // Default driving strategy with no waypoints, no areas to avoid and no road to avoid.
            routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, null, null, ""));
        } else if (checkedId == R.id.rb_walk) {
            routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(fromAndTo));
        } else {
            // A bus route needs the city it runs in.
            routeSearch.calculateBusRouteAsyn(new RouteSearch.BusRouteQuery(fromAndTo, RouteSearch.BusDefault, currentCity, 0));
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {
        if (rCode != SEARCH_OK || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
            showNoRoute(rCode);
            return;
        }
        // Only the first path is shown; any other paths in the result are ignored.
        BusPath path = result.getPaths().get(0);
        List<String> steps = new ArrayList<>();
        for (BusStep step : path.getSteps()) {
            // A step may have a walking leg, a bus leg or both; a walk of zero length is left out,
            // and a step with both gives two lines, walk first.
            if (step.getWalk() != null && step.getWalk().getDistance() > 0) {
                steps.add("步行" + (int) step.getWalk().getDistance() + "米");
            }
            if (step.getBusLines() != null && !step.getBusLines().isEmpty()) {
                // Only the first bus line offered for a step is described.
                RouteBusLineItem line = step.getBusLines().get(0);
                steps.add("乘坐" + line.getBusLineName() + "，" + line.getDepartureBusStation().getBusStationName()
                        + "上车，经过" + line.getPassStationNum() + "站，" + line.getArrivalBusStation().getBusStationName() + "下车");
            }
        }
        showRoute(path.getDistance(), path.getDuration(), steps);
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        if (rCode != SEARCH_OK || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
            showNoRoute(rCode);
            return;
        }
        DrivePath path = result.getPaths().get(0);
        List<String> steps = new ArrayList<>();
        for (DriveStep step : path.getSteps()) {
            steps.add(step.getInstruction());
        }
        showRoute(path.getDistance(), path.getDuration(), steps);
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
        if (rCode != SEARCH_OK || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
            showNoRoute(rCode);
            return;
        }
        WalkPath path = result.getPaths().get(0);
        List<String> steps = new ArrayList<>();
        for (WalkStep step : path.getSteps()) {
            steps.add(step.getInstruction());
        }
        showRoute(path.getDistance(), path.getDuration(), steps);
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {
        // No riding option on this screen.
    }

    private void showRoute(float distance, long durationSeconds, List<String> steps) {
        // For example, 1500 meters gives "1.5公里" and 850 meters gives "850米".
        String length = distance >= 1000 ? String.format("%.1f公里", distance / 1000) : (int) distance + "米";
        // Minutes round down and never go below 1: 600 seconds give 10 and 45 seconds give 1.
        mSummary.setText("全程" + length + "，约" + Math.max(1, durationSeconds / 60) + "分钟");
        mSteps.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, steps));
    }

    private void showNoRoute(int rCode) {
        // A success code with no path means no route was found; any other code is shown inside the
        // message.
        mSummary.setText(rCode == SEARCH_OK ? "没有找到合适的路线" : "路线规划失败(" + rCode + ")");
        UIUtils.toast("没有找到合适的路线");
    }
}

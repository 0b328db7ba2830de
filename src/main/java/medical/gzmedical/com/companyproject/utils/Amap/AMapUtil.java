/*
 * Formats the straight-line distance from the position stored by Utils.getValue under "latitude"
 * and "longitude" to the given point. All four strings are trimmed and parsed as numbers; any
 * empty or unparsable one gives an empty string. Latitudes must be numbers within 90 and
 * longitudes within 180 degrees. AMapUtils.calculateLineDistance returns metres, shown whole below
 * 3000 and as kilometres to two places from there on.
 */
package medical.gzmedical.com.companyproject.utils.Amap;

import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.math.BigDecimal;

import medical.gzmedical.com.companyproject.utils.Utils;

public class AMapUtil {

    /**
     * 计算用户当前位置（已保存的 latitude / longitude）到目标点的直线距离。
     * 3000 米以内显示 "xxx米"，否则显示保留两位小数的 "x.xx公里"。
     *
     * @return "" when the user's position is not stored yet or a coordinate is empty or not a number
     */
    public static String getDistanceString(String latitude, String longitude) {
        String userLat = Utils.getValue("latitude");
        String userLng = Utils.getValue("longitude");
        if (TextUtils.isEmpty(userLat) || TextUtils.isEmpty(userLng)
                || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return "";
        }
        double startLat;
        double startLng;
        double endLat;
        double endLng;
        try {
            startLat = Double.parseDouble(userLat.trim());
            startLng = Double.parseDouble(userLng.trim());
            endLat = Double.parseDouble(latitude.trim());
            endLng = Double.parseDouble(longitude.trim());
        } catch (NumberFormatException e) {
            return "";
        }
        // For example a stored latitude of 91 gives an empty string.
        if (Double.isNaN(startLat) || Double.isNaN(endLat) || Math.abs(startLat) > 90 || Math.abs(endLat) > 90
                || Math.abs(startLng) > 180 || Math.abs(endLng) > 180) {
            return "";
        }
        double distance = AMapUtils.calculateLineDistance(new LatLng(startLat, startLng), new LatLng(endLat, endLng));
        if (distance < 3000) {
            // The cast drops the fraction: 2999.7 m shows "2999米".
            return (int) distance + "米";
        }
        // 12345.6 m becomes 12.3456, rounded half up to "12.35公里"; exactly 3000 m shows "3.00公里".
        return new BigDecimal(distance / 1000).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "公里";
    }
}

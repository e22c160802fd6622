// Stand-in for the Baidu map SDK's MKSearch. There is no geocoding service: geocode answers on the main
// thread with the address it was given and a point derived from the address string, within about
// 0.1 degree of the city's centre. A blank address is answered with error 100 and no result.
package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;

public class MKSearch {

	private static final int TIANJIN_LAT_E6 = 39125000;
	private static final int TIANJIN_LON_E6 = 117190000;

	private MKSearchListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	public int geocode(final String addr, String city) {
		final MKAddrInfo info = new MKAddrInfo();
		info.strAddr = addr;
		int lat = TIANJIN_LAT_E6;
		int lon = TIANJIN_LON_E6;
		if (city != null && !city.startsWith("天津")) {
			// Other cities: a centre taken from the name, inside China's main area.
			lat = 22000000 + Math.floorMod(city.hashCode(), 23000000);
			lon = 100000000 + Math.floorMod((city + "#").hashCode(), 25000000);
		}
		if (addr != null && addr.trim().length() > 0) {
			info.geoPt = new GeoPoint(lat + Math.floorMod(addr.hashCode(), 200001) - 100000,
					lon + Math.floorMod((addr + "#").hashCode(), 200001) - 100000);
		}
		handler.post(new Runnable() {
			public void run() {
				if (info.geoPt != null) {
					listener.onGetAddrResult(info, 0);
				} else {
					listener.onGetAddrResult(null, 100);
				}
			}
		});
		return 0;
	}
}

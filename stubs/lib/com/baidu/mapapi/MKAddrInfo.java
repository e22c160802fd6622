// Stand-in for the Baidu map SDK's MKAddrInfo: a geocode answer.
package com.baidu.mapapi;

public class MKAddrInfo {

	public GeoPoint geoPt;
	public String strAddr;
}

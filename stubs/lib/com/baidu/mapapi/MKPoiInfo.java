// Stand-in for the Baidu map SDK's MKPoiInfo: a named point of interest.
package com.baidu.mapapi;

public class MKPoiInfo {

	public GeoPoint pt;
	public String name;
}

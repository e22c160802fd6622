// Stand-in for the Baidu map SDK's MKWalkingRouteResult: the stand-in search never produces one.
package com.baidu.mapapi;

public class MKWalkingRouteResult {
}

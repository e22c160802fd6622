// Stand-in for the Baidu map SDK's MKBusLineResult: the stand-in search never produces one.
package com.baidu.mapapi;

public class MKBusLineResult {
}

// Stand-in for the Baidu map SDK's MKSuggestionResult: the stand-in search never produces one.
package com.baidu.mapapi;

public class MKSuggestionResult {
}

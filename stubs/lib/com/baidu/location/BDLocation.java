// Stand-in for the Baidu location SDK's BDLocation: a fix carrying only the address string.
package com.baidu.location;

public class BDLocation {

	private final String addrStr;

	BDLocation(String addrStr) {
		this.addrStr = addrStr;
	}

	public String getAddrStr() {
		return addrStr;
	}
}

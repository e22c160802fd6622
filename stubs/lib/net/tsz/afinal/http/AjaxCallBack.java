// Stands in for the afinal library (net.tsz.afinal), written for this project.
package net.tsz.afinal.http;

/**
 * Receives the outcome of a FinalHttp request on the main thread. onSuccess gets the response
 * body as a String; onFailure gets the error of a failed connection or of an HTTP status of 400
 * or more. Both do nothing here; callers override them.
 */
public class AjaxCallBack<T> {

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, String strMsg) {
	}
}

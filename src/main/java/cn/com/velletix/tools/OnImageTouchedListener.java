/*
 * One-method callback carrying no data; the implementer learns only that the event happened.
 */
package cn.com.velletix.tools;

public interface OnImageTouchedListener {
	void onImageTouched();
}

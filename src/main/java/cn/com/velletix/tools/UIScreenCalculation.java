/*
 * Compares screen and design width, or height, in dp. For example, a 1080 px screen at density 3
 * (360 dp) against a 720 px design at density 2 (360 dp) gives 1.0. Before both put methods run,
 * the fields are 0 and the result is NaN.
 */
package cn.com.velletix.tools;

/**
 * 屏幕与设计稿的比例: 两者都按 dp 计 (像素 / 密度)
 */
public class UIScreenCalculation {
	private int uiWidth;
	private int uiHeight;
	private float uiDensity;
	private int screenWidth;
	private int screenHeight;
	private float screenDensity;

	// 设计稿的宽, 高, 密度
	public void putUI_W_H_D(int width, int height, float density) {
		uiWidth = width;
		uiHeight = height;
		uiDensity = density;
	}

	// 屏幕的宽, 高, 密度
	public void putScreen_W_H_D(int width, int height, float density) {
		screenWidth = width;
		screenHeight = height;
		screenDensity = density;
	}

	public float getScreenUIProportion() {
		return (screenWidth / screenDensity) / (uiWidth / uiDensity);
	}

	public float getScreenUIProportion_Height() {
		return (screenHeight / screenDensity) / (uiHeight / uiDensity);
	}
}

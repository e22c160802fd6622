/*
 * Holds one recommended app: its name, description, picture and the iOS and Android addresses.
 * RecommendApp_JsonAnalysis fills it with "" for any key the response lacks.
 */
package cn.com.velletix.mine;

public class RecommendApp_Model
{
	// app名称
	private String appname;
	// app描述
	private String intro;
	// app图片
	private String pic;
	// ios地址
	private String appurlios;
	// andriod地址
	private String appurlandroid;
	
	/**
	 * All five arguments are Strings, so putting two of them in the wrong order still compiles and
	 * silently swaps the fields.
	 */
	public RecommendApp_Model(String appname, String intro, String pic, String appurlios, String appurlandroid)
	{
		super();
		this.appname = appname;
		this.intro = intro;
		this.pic = pic;
		this.appurlios = appurlios;
		this.appurlandroid = appurlandroid;
	}
	
	public String getAppname()
	{
		return appname;
	}
	
	public void setAppname(String appname)
	{
		this.appname = appname;
	}
	
	public String getIntro()
	{
		return intro;
	}
	
	public void setIntro(String intro)
	{
		this.intro = intro;
	}
	
	public String getPic()
	{
		return pic;
	}
	
	public void setPic(String pic)
	{
		this.pic = pic;
	}
	
	public String getAppurlios()
	{
		return appurlios;
	}
	
	public void setAppurlios(String appurlios)
	{
		this.appurlios = appurlios;
	}
	
	public String getAppurlandroid()
	{
		return appurlandroid;
	}
	
	public void setAppurlandroid(String appurlandroid)
	{
		this.appurlandroid = appurlandroid;
	}

}

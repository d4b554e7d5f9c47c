/*
 * Holds one home tile's drawable resource id and its HTML label text.
 */
package net.renbevel.grammar;

public class HomeItem
{
	Integer iconRes;
	String text;

	public HomeItem(Integer iconRes, String text)
	{
		this.iconRes = iconRes;
		this.text = text;
	}

	public Integer getIconRes()
	{
		return iconRes;
	}

	public String getText()
	{
		return text;
	}

}

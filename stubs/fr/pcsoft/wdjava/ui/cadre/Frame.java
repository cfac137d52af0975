// Stand-in for the runtime's frame (border) of a control: active until released, shows the caption applied to it.
package fr.pcsoft.wdjava.ui.cadre;

public class Frame
{
	private boolean active = true;
	private int caption;

	public void apply(int caption)
	{
		this.caption = caption;
	}

	public boolean isActive()
	{
		return active;
	}

	public void release()
	{
		active = false;
	}
}

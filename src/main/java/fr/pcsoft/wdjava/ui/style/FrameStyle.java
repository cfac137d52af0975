/*
 * Frame style holding a background (id 4), a start value (id 2) and an end value (id 3); other ids
 * go to BaseStyle, which only logs them.
 */
package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.background.Background;
import fr.pcsoft.wdjava.ui.value.StyleValue;

public class FrameStyle extends BaseStyle
{
	private Background background = null;

	private StyleValue startValue = null;
	
	protected StyleValue endValue = null;

	public FrameStyle()
	{
		background = null;
		startValue = null;
		endValue = null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.ui.style.BaseStyle#setProperty(int, java.lang.Object)
	 */
	@Override
	public void setProperty(int nPropertyId, Object value)
	{
		switch (nPropertyId)
		{
		case 4:
			// The value must be a Background or null, or the cast throws; BaseStyle.getProperty
			// resolves inherited and missing backgrounds from this field.
			background = (Background) value;
			break;
		case 2:
			startValue = (StyleValue) value;
			break;
		case 3:
			endValue = (StyleValue) value;
			break;
		default:
			super.setProperty(nPropertyId, value);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.ui.style.BaseStyle#getOwnProperty(int)
	 */
	@Override
	public Object getOwnProperty(int nPropertyId)
	{
		Object result;
		switch (nPropertyId)
		{
		case 4:
			result = background;
			break;
		case 2:
			result = startValue;
			break;
		case 3:
			result = endValue;
			break;
		default:
			result = super.getOwnProperty(nPropertyId);
		}
		return result;
	}

	/**
	 * Méthode permettant de réinitialiser entièrement le style.
	 */
	@Override
	public void clear()
	{
		// Resets only the three fields held here, since BaseStyle keeps no per-instance state.
		background = null;
		startValue = null;
		endValue = null;
	}
}

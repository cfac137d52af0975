/*
 * Style holding a fill (id 4), a dimension (id 2), an index (id 6) and a count (id 7), read and
 * written through switches on the id. Unlike FrameStyle, it neither logs nor stores unknown ids:
 * reads return null and writes are ignored. BoxStyle's fallback therefore ends here.
 */
package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.background.Background;
import fr.pcsoft.wdjava.ui.value.StyleValue;

public class IndexedStyle extends BaseStyle
{
	/**
	 * Shared boxed values used as defaults, so index starts at 0 and count at 1.
	 */
	public static final Integer ZERO_VALUE = new Integer(0);
  public static final Integer ONE_VALUE = new Integer(1);

	private Background fill = null;

	private StyleValue dimension = null;

	private Integer index = ZERO_VALUE;
	
	private Integer count = ONE_VALUE;

	public IndexedStyle()
	{
	}

	public IndexedStyle(Background fill, StyleValue dimension, int index)
	{
		this.fill = fill;
		this.dimension = dimension;
    // Index 0 reuses ZERO_VALUE; any other value gets a new Integer.
    if (index != this.index.intValue())
      this.index = new Integer(index);

    if (1 != this.count.intValue())
      this.count = new Integer(index);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.ui.style.BaseStyle#getOwnProperty(int)
	 */
	@Override
	public Object getOwnProperty(int nPropertyId)
	{
		Object result = null;
		switch (nPropertyId)
		{
		case 4:
			result = fill;
			break;
		case 2:
			result = dimension;
			break;
		case 6:
			result = index;
			break;
		case 7:
			result = count;
			break;
		}
		return result;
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
			fill = (Background) value;
			break;
		case 2:
			dimension = (StyleValue) value;
			break;
		case 6:
			// The cast throws if the value is not an Integer; null is stored as is.
			index = (Integer) value;
			break;
		case 7:
			count = (Integer) value;
			break;
		}
	}

	/**
	 * Méthode permettant de réinitialiser entièrement le style.
	 */
	@Override
	public void clear()
	{
		fill = null;
		dimension = null;
		// After clear, index and count read back as null rather than their defaults of 0 and 1.
		index = null;
		count = null;
	}
}

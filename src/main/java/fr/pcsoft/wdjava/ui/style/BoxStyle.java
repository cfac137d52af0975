/*
 * Box style that adds a frame (id 1), a border flag (id 5) and a caption (id 3) on top of
 * IndexedStyle's fill, dimension, index and count. The caption value is pushed into the frame in
 * two cases. The first is when the caption is set while a frame exists. The second is when the
 * frame is read with inheritance while the caption is the EMPTY_VALUE marker, so the frame carries
 * the default caption.
 */
package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.background.Background;
import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.value.StyleValue;

public final class BoxStyle extends IndexedStyle
{
	private Frame frame = null;
	private boolean hasBorder = false;

	private StyleValue caption = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.ui.style.IndexedStyle#setProperty(int,
	 * java.lang.Object)
	 */
	@Override
	public final void setProperty(int nPropertyId, Object value)
	{
		switch (nPropertyId)
		{
		case 5:
			// Unboxing needs a non-null Boolean here; null throws.
			hasBorder = (Boolean) value;
			break;
		case 1:
			frame = (Frame) value;
			break;
		case 3:
			// The caption reaches the frame only if the frame was set first; setting the frame
			// later does not apply it.
			caption = (StyleValue) value;

			if (caption!=null && frame !=null)
				frame.apply(caption.value);
			break;
		default:
			super.setProperty(nPropertyId, value);
		}
	}

	@Override
	public final Object getProperty(int nPropertyId, boolean bCanInherit)
	{
	  Object value= super.getProperty(nPropertyId, bCanInherit);
	  
	  if (nPropertyId==1)
	  {
	    // Through getProperty(3, true) an EMPTY_VALUE caption becomes the default style value,
	    // which is then applied to the returned frame.
	    if (bCanInherit && caption==EMPTY_VALUE && value!=null)
	    {
	      StyleValue capt = (StyleValue)getProperty(3,true);
	      
	      if (capt!=null)
	        ((Frame)value).apply(capt.value);
	    }
	  }
	  
	  return value;
	}

	public BoxStyle()
	{
		super();
		hasBorder = false;
		frame = null;
		caption = null;
	}

	public BoxStyle(Frame frame, Background fill, StyleValue dimension, StyleValue caption, int index)
	{
		super(fill, dimension, index);

		// Si le cadrage est activé
		if (frame.isActive())
		{
			this.hasBorder = true;

		}

		this.frame = frame;
		this.caption = caption;
	}

	/**
	 * Method that clears all the values of the style
	 */
	@Override
	public final void clear()
	{
		super.clear();

		if (frame != null)
		{
			if (frame instanceof Frame)
			{
				// The frame is released before the reference is dropped.
				frame.release();
			}
			frame = null;
		}

		caption = null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.ui.style.IndexedStyle#getOwnProperty(int)
	 */
	@Override
	public final Object getOwnProperty(int nPropertyId)
	{
		Object result;

		switch (nPropertyId)
		{
		case 1:
			result = frame;
			break;
		case 5:
			// Returns the shared Boolean constants instead of boxing.
			result = hasBorder ? Boolean.TRUE : Boolean.FALSE;
			break;
		case 3:
			result = caption;
			break;
		default:
			result = super.getOwnProperty(nPropertyId);
		}

		return result;
	}
}

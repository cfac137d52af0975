/*
 * Contract for styles read and written by integer property id, with an optional parent and a
 * shared EMPTY_VALUE marker that implementations compare by identity.
 */
package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.value.StyleValue;

public abstract interface StyleSource
{
  static final StyleValue EMPTY_VALUE = new StyleValue(0);
  
  StyleSource getParent();
  
	/**
	 * bInherited lets defaults and inherited values replace missing or empty own values.
	 */
	Object getProperty(int nPropertyId, boolean bInherited);
	
  void setProperty(int nPropertyId, Object value);

	void clear();
}

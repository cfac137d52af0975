/*
 * Base for styles that store properties under integer ids and resolve them for reading.
 * getProperty reads the subclass's own value, and when inheritance is allowed it applies three
 * rules. A missing background (id 4) becomes the default one, an inherited background is resolved
 * against this style, and the EMPTY_VALUE marker becomes the default style value. Subclasses
 * override getOwnProperty and setProperty with switches on the ids they hold and fall back here,
 * where unknown ids are only logged.
 */
package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.background.Background;
import fr.pcsoft.wdjava.ui.background.Backgrounds;
import fr.pcsoft.wdjava.ui.background.InheritedBackground;
import fr.pcsoft.wdjava.ui.value.StyleValue;

public abstract class BaseStyle implements StyleSource
{
  private static final String[] messages = new String[] { decodeString(toCharBuffer("")), decodeString(toCharBuffer("")) };

  @Override
  public Object getProperty(int nPropertyId, boolean bCanInherit)
  {
    // Récupère la valeur positionnée associée à la propriété
    Object value = getOwnProperty(nPropertyId);
    // Ne trouve pas de valeur associée à la propriété...
    if (value==null && bCanInherit)
    {
      if (nPropertyId == 4)
        value = Backgrounds.getDefaultBackground();
      else 
        value = null;
    }
    else if (bCanInherit && nPropertyId == 4 && ((Background) value).isInherited())
    {
      value = ((InheritedBackground) value).resolve(this);
    }
    else if (bCanInherit && value==EMPTY_VALUE)
    {
      value = StyleValue.getDefaultValue();
    }
    
    return value;

  }

  @Override
  public final StyleSource getParent()
  {
    // Styles here have no parent, so inheritance goes only through the defaults above.
    return null;
  }

  public Object getOwnProperty(int nPropertyId)
  {
    // Reached only for ids no subclass handles; it logs the id and reports no value.
    DebugLog.log(messages[1] + nPropertyId + messages[0]);
    return null;
  }
 
  @Override
  public void setProperty(int nPropertyId, Object value)
  {
    // Writes behave the same way: the value is dropped after logging.
    DebugLog.log(messages[1] + nPropertyId + messages[0]);
  }

  private final static String decodeString(char[] chars)
  {
    for (int i = 0, nSize = chars.length; nSize > i; i++)
    {
      switch (i % 5)
      {
      default:
        chars[i] = (char) ((int) chars[i] ^ (int) '@');
        break;
      case 0:
        chars[i] = (char) ((int) chars[i] ^ (int) '<');
        break;
      case 1:
        chars[i] = (char) ((int) chars[i] ^ (int) 'T');
        break;
      case 2:
        chars[i] = (char) ((int) chars[i] ^ (int) '1');
        break;
      case 3:
        chars[i] = (char) ((int) chars[i] ^ (int) '4');
      }
    }
    return new String(chars).intern();
  }

  private final static char[] toCharBuffer(String value)
  {
    char[] result = value.toCharArray();
    if (result.length==1)
      result[0] ^= 64;
    return result;
  }
}

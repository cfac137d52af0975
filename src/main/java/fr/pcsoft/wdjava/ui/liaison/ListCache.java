/*
 * Fills a list control's item list from a bound in-memory table, one page at a time, storing each
 * record's number as an item value. activate moves the table cursor past the last stored record
 * that can still be reached, then loads. reloadData appends records until the page is full or the
 * table ends, and grows the page when loading is fast. Subclasses supply a helper that rebuild
 * creates and starts; it is stopped when the table end is reached, on reset and before rows are
 * removed. A failed text lookup or load clears all bound items.
 */
package fr.pcsoft.wdjava.ui.liaison;

import fr.pcsoft.wdjava.core.IndexUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.storage.StorageMode;
import fr.pcsoft.wdjava.ui.champs.ListControl;
import fr.pcsoft.wdjava.ui.champs.ListDisplay;
import fr.pcsoft.wdjava.ui.champs.ListItem;

public abstract class ListCache extends ListScroller
{
  private static final String[] messages = new String[] { decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars(""))};
  
  /**
   * Time budget in milliseconds; a page loaded in under half of it doubles pageSize.
   */
  protected int     thresholdMs            = 50;
  /**
   * Records per page; -1 lifts the page limit so loading runs to the table end.
   */
  protected int     pageSize               = 0;

  public ListCache(ListControl control)
  {
    super(control);
  }

  protected abstract void stopHelper();

  protected abstract void createHelper();

  protected abstract void startHelper();

  public final void activate()
  {
    if (isLinked())
    {
      // Whether the column already had a selection decides which path below seeks back to the
      // start.
      boolean bSelection = column.selection != null;
      if (!bSelection)
      {
        table.seek(column, key, true, 0x4000L);
      }
      boolean bHasSelection = false;
      // Kept so the caller's table position can be restored once loading is done.
      int csrLast = table.getCursor(column);
      // Recherche si une sélection a été réalisée avant l'activation
      int i;
      // Scanning from the last item means loading resumes after the most recent stored record that
      // still exists; negative item values hold no record and are skipped.
      for (i = itemList.getItemCount() - 1; i >= 0; i--)
      {
        int csr = getItemValue(i);
        if (csr < 0)
        {
          continue;
        }
        bHasSelection = table.gotoRecord(csr, 2);
        if (bHasSelection)
        {
          break;
        }
      }
      // i below zero means no stored record could be reached, so loading starts again from the
      // beginning of the key.
      if (i < 0)
      {
        if (bSelection)
        {
          table.seek(column, key, true, 0x4000L);
        }
      }
      else
      {
        // Steps past the found record so that it is not appended a second time.
        table.move(column, key, true, 1L, 0L);
      }
      reloadData(true, true);
      // A negative cursor means there was no position to restore.
      if (csrLast >= 0)
      {
        table.gotoRecord(csrLast, 0);
      }
    }
  }

  @Override
  public final Object getCachedItem(int index)
  {
    ListItem item = null;
    int nCount = itemList.getItemCount();
    // Out-of-range indexes go to the error manager, and item stays null on that path.
    if ((index < 0) || (index >= nCount))
    {
      if (itemList.getItemCount() == 0)
      {
        WDErreurManager.reportError(Messages.getText(messages[3]) + "\n"
            + Messages.formatMessage(messages[2], itemList.getName(), String.valueOf(IndexUtils.toUserIndex(index))));
      }
      WDErreurManager.reportError(Messages.getMessage(messages[1], itemList.getName()) + "\n"
          + Messages.getMessage(messages[0], String.valueOf(IndexUtils.toUserIndex(index)), itemList.getName(), "", String
              .valueOf(nCount)));

    }
    else
    {
      item = itemList.getItemAt(index);
    }
    return item;
  }

  @Override
public final void reset()
  {
    // Stopping the helper first keeps it from appending rows while the cursor is reset.
    stopHelper();
    cursor = 0;
  }

  @Override
protected final void reloadData(boolean sync, boolean bForceReload)
  {
    // Stays true unless the page filled before the table ended, so the helper is stopped only once
    // no records remain.
    boolean bStop = true;
    
    if (!table.isAtEnd())
    {
      long lTimeStart = System.currentTimeMillis();
      int nIndex = 0;
      
      while (true)
      {
        // The check runs before each load, so one call loads pageSize + 1 records: with pageSize
        // 20, nIndex reaches 21 before the page counts as full.
        if (nIndex > pageSize && pageSize != -1)
        {
          // Taille de page atteinte : le chargement n'est pas terminé
          bStop = false;
        }
        else if (!table.isAtEnd())
        {
          int nRecord = getCurrentRecord();
          // Appending at the current item count keeps the items in table order, each holding its
          // record number.
          setItemValue(itemList.getItemCount(), nRecord);
          // On place le pointeur sur l'enregistrement suivant de la table en
          // mémoire.
          table.move(column, key, true, 1L, 0L);
          nIndex++;
          continue;
        }
        // Calcul du temps.
        long lTime = System.currentTimeMillis() - lTimeStart;
        // With the default threshold of 50 ms, a page loaded in under 25 ms doubles the page size
        // for the next call, for example from 20 to 40.
        if (lTime < thresholdMs / 2)
        {
          // On ajuste la page size à la hausse
          pageSize *= 2;
        }
        break;
      }
    }

    if (bStop)
    {
      stopHelper();
    }
  }

  @Override
public final void onDetach()
  {
    // Rien à faire
  }

  @Override
public final boolean accepts(WDObjet obj)
  {
    return false;
  }

  @Override
public final int indexOfName(String name)
  {
    return 0;
  }

  @Override
public final void onRowChanged(int index, boolean isNewRow)
  {
    // rien à faire
  }

  @Override
public void removeAt(int index)
  {
    if ((table != null) && (column != null))
    {
      itemList.invalidateDrawCache();

      // The helper is stopped and the source reset before items are dropped, so no load runs
      // against the shrinking list.
      stopHelper();      
      resetSource();
      if (index >= 0)
      {
        // Passes the number of items from index to the end, for example 7 for 10 items and index
        // 3; rebuild then restarts loading.
        removeBoundItems(itemList.getItemCount() - index, false);
        rebuild();
        ((ListDisplay) itemList).getPosition(index + 1);
      }
    }
  }

  @Override
public final void onRangeChanged(int startRow, int endRow)
  {
    // Rien à faire
  }

  @Override
public final void execute(String event)
  {
    if (event.equalsIgnoreCase(""))
    {
      removeAt(getOffset());
    }
    else if (event.equalsIgnoreCase(""))
    {
      findAndRemove(true);
    }
    else
    {
      // Events not handled here go to the scroller.
      super.execute(event);
    }
  }

  @Override
public final int findAndRemove(boolean bIgnoreSelectionValue)
  {
    itemList.invalidateDrawCache();
    // A negative index means no match, and the list is then redisplayed instead of removing
    // anything.
    int nIndex = findValueIndex(bIgnoreSelectionValue);
    if (nIndex < 0)
    {
      ((ListDisplay) itemList).listeAffiche(1);
    }
    else
    {
      removeAt(nIndex);
    }
    return nIndex;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * fr.pcsoft.wdjava.ui.liaison.ListScroller#setTextValue(java.lang.String)
   */
  @Override
public final boolean setTextValue(String text)
  {
    // Appel de la méthode parent
    boolean bFound = super.setTextValue(text);
    // Si la valeur n'a pas été trouvée, on supprime les enregistrements
    // mémorisés
    if (!bFound)
    {
      // Clears every bound item when the parent could not find the text.
      removeBoundItems(itemList.getItemCount(), true);
    }
    return bFound;
  }

  @Override
public final boolean isCacheable()
  {
    return true;
  }

  @Override
public final StorageMode getStorageMode()
  {
    return StorageMode.MEMORY;
  }

  @Override
public final void rebuild()
  {
    // Creation must come first, because PagedListCache's startHelper does nothing while its helper
    // is null.
    createHelper();
    startHelper();
  }

  @Override
public final boolean loadFromText(String data) throws WDException
  {
    boolean bValid = super.loadFromText(data);
    if (!bValid)
    {
      removeBoundItems(itemList.getItemCount(), true);
    }
    return bValid;
  }

  private final static String decodeChars(char[] chars)
  {
    // Each character is XORed with one of five key characters chosen by its position modulo 5, and
    // the result is interned.
    for (int i = 0, nSize = chars.length; nSize > i; i++)
    {
      switch (i % 5)
      {
      
      default:
        chars[i] = (char) ((int)       chars[i] ^ (int)      'W');
        break;
      case 0:
        chars[i] = (char) ((int)       chars[i] ^ (int)      'c');
        break;
      case 1:
        chars[i] = (char) ((int)       chars[i] ^ (int)      '?');
        break;
      case 2:
        chars[i] = (char) ((int)       chars[i] ^ (int)      '\'');
        break;
      case 3:
        chars[i] = (char) ((int)       chars[i] ^ (int)      '*');
      }
    }
    return new String(chars).intern();
  }

  private final static char[] prepareChars(String value)
  {
    char[] result = value.toCharArray();
    // A value of a single character gets an extra XOR with 87 before the positional one.
    if (result.length==1)
      result[0] ^= 87;
    return result;
  }
}

/*
 * Drives a ListCache's page loading with a PeriodicRunner that it creates, restarts and stops.
 * Callers can wait for loading to finish, because drain pumps UI events until the runner stops.
 */
package fr.pcsoft.wdjava.ui.liaison;

import fr.pcsoft.wdjava.ui.champs.ListControl;
import fr.pcsoft.wdjava.ui.events.EventPump;

public final class PagedListCache extends ListCache
{
  private PeriodicRunner pager = null;

  public PagedListCache(ListControl control)
  {
    super(control);
  }

  @Override
  protected final void stopHelper()
  {
    if (pager!=null && pager.isRunning())
      pager.stop();
  }

  @Override
  protected final void createHelper()
  {
    pager = new PeriodicRunner(this);
  }

  @Override
  protected final void startHelper()
  {
    if (pager!=null)
    {
      if (pager.isRunning())
        pager.stop();

      // A page holds at least 20 records, or more when the list reports a larger page count.
      pageSize = Math.max(20, getPageCount());      
      pager.start();
    } 
  }

  @Override
  public final void dispose()
  {
    super.dispose();
    stopHelper();
    // After disposal, startHelper and drain do nothing until createHelper runs again.
    pager = null;
  }

  @Override
  public final void removeAt(int index)
  {
    super.removeAt(index);
    // Tells the list that its value changed after each removal.
    itemList.onValueChanged();
  }

  @Override
  public final void drain()
  {
    if (pager == null)
      return;
    
    // Pumping events lets the runner progress; any exception from the pump ends the wait early.
    while (pager.isRunning()==true)
    {
      try
      {
        EventPump.processEvents();
      }
      catch (Exception e)
      {
        return;
      }
    }
  }
}

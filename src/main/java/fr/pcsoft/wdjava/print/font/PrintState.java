/*
 * Holds the print output state of one TextItem: a page number and a layout context set through the
 * PrintOutput calls, plus a reference back to the owning item. The context starts as
 * LayoutContext.getDefault().
 */
package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.print.PrintOutput;
import fr.pcsoft.wdjava.ui.layout.LayoutContext;

/**
 * Etat d'impression associé à un élément de texte.
 */
public final class PrintState implements PrintOutput {

  private int page;
  
  TextItem owner;
  
  LayoutContext context = LayoutContext.getDefault();
  
  PrintState(TextItem owner) {
    this.owner = owner;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public final int getPage() {
    return page;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void setPage(int page) {
    this.page = page;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void setContext(LayoutContext context) {
    this.context = context;
  }

  /**
   * Clears both references and leaves only the page number set, so getPage still answers after
   * release.
   */
  @Override
  public final void release() {
    owner = null;
    context = null;
  }

}

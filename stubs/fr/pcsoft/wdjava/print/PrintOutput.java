// Stand-in for the runtime's printed page.
package fr.pcsoft.wdjava.print;

import fr.pcsoft.wdjava.ui.layout.LayoutContext;

public interface PrintOutput
{
	int getPage();

	void setPage(int page);

	void setContext(LayoutContext context);

	void release();
}

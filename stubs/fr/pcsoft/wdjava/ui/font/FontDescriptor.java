// Stand-in for the runtime's font description.
package fr.pcsoft.wdjava.ui.font;

public interface FontDescriptor
{
	int getFlags();

	String getText();

	int getSize();

	boolean isClipped();

	boolean isUnderlined();

	boolean isStrikeOut();

	boolean isItalic();

	boolean isBold();
}

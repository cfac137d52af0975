// Stand-in for the runtime's fill style: a brush whose apply selects its colour and which is transparent when hidden.
package fr.pcsoft.wdjava.ui.dessin.style;

import fr.pcsoft.wdjava.ui.dessin.canvas.Brush;

public interface DrawStyle extends Brush
{
	void select();

	boolean isHidden();

	int getAlpha();

	int getIndex();

	@Override
	default void apply()
	{
		select();
	}

	@Override
	default boolean isTransparent()
	{
		return isHidden();
	}
}

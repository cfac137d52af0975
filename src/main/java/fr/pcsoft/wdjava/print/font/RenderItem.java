/*
 * Draw style for a PostScriptCanvas that is never hidden and always fully opaque; selecting it
 * sets the canvas color, and its index is that same color.
 */
package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.ui.dessin.style.DrawStyle;

/**
 * Classe implémentant un style de visualisation pour dessiner
 */
final class RenderItem implements DrawStyle
{
	final PostScriptCanvas owner;
	int color = 0;

	public RenderItem(PostScriptCanvas canvas,int color)
	{
		owner=canvas;
		this.color = color;
	}

	@Override
	public final void select()
	{
		owner.setColor(color, true);
	}

	@Override
	public final boolean isHidden()
	{
		return false;
	}

	@Override
	public final int getAlpha()
	{
		return 255;
	}

	@Override
	public final int getIndex()
	{
		return color;
	}
}

package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.ui.dessin.style.DrawStyle;

/**
 * Classe implémentant un style de visualisation pour dessiner
 */
final class RenderItem implements DrawStyle
{
	final PostScriptCanvas owner;
	int index = 0;

	public RenderItem(PostScriptCanvas c,int i)
	{
		owner=c;
		this.index = i;
	}

	@Override
	public final void select()
	{
		owner.setColor(index, true);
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
		return index;
	}
}

// Stand-in for the runtime's base value type: holds one value and compares it as the generated code needs.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDBooleen;

public class WDObjet
{
	/** Set by the runtime when a call reports an error, read by the generated code right after. */
	public static final WDBooleen ErreurDetectee = new WDBooleen();

	protected Object valeur;

	public Object getValeur()
	{
		return valeur;
	}

	public void setValeur(Object v)
	{
		valeur = v instanceof WDObjet ? ((WDObjet) v).getValeur() : v;
	}

	public void setValeur(boolean b)
	{
		setValeur((Object) b);
	}

	public String getString()
	{
		Object v = getValeur();
		return v == null ? "" : String.valueOf(v);
	}

	public WDObjet getProp(EWDPropriete prop)
	{
		return this;
	}

	public boolean opEgal(Object o)
	{
		Object v = o instanceof WDObjet ? ((WDObjet) o).getValeur() : o;
		return getString().equals(v == null ? "" : String.valueOf(v));
	}

	public boolean opEgal(int i)
	{
		return opEgal((Object) i);
	}

	public boolean opEgal(boolean b)
	{
		return opEgal((Object) b);
	}

	public boolean opDiff(Object o)
	{
		return !opEgal(o);
	}
}

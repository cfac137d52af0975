// Stand-in for the runtime's style value: one int value, with a shared default value.
package fr.pcsoft.wdjava.ui.value;

public class StyleValue
{
	private static final StyleValue DEFAULT = new StyleValue(0);

	public int value;

	public StyleValue(int value)
	{
		this.value = value;
	}

	public static StyleValue getDefaultValue()
	{
		return DEFAULT;
	}
}

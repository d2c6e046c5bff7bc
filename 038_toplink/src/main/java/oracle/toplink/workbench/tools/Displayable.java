package oracle.toplink.workbench.tools;

import java.text.Collator;

/**
 * An object shown to the user by its display string and the key of its
 * icon. Displayables sort by their display strings.
 */
public interface Displayable extends Comparable
{
	/** Sorts displayables by their display strings, in the default locale's order. */
	public static final Comparator COMPARATOR = new Comparator();

	public String displayString();

	public String iconKey();

	/**
	 * Compares displayables by their display strings, in the default locale's
	 * order.
	 */
	public static class Comparator implements java.util.Comparator
	{
		private final Collator collator = Collator.getInstance();

		public int compare(Object o1, Object o2)
		{
			return collator.compare(((Displayable) o1).displayString(), ((Displayable) o2).displayString());
		}
	}
}

package oracle.toplink.utility;

import java.text.Collator;
import java.util.Comparator;

/**
 * Compares the display strings of two objects (their <code>toString</code>)
 * in the order of the default locale, ignoring case differences first.
 */
public class StringComparator implements Comparator
{
	private final Collator collator = Collator.getInstance();

	public int compare(Object object1, Object object2)
	{
		String string1 = (object1 == null) ? "" : object1.toString();
		String string2 = (object2 == null) ? "" : object2.toString();
		int result = collator.compare(string1, string2);
		return (result != 0) ? result : string1.compareTo(string2);
	}
}

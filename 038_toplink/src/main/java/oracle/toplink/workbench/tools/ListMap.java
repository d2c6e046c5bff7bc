package oracle.toplink.workbench.tools;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * A map that keeps its keys in the order they were first put.
 */
public class ListMap
	extends LinkedHashMap
{
	public ListMap() {
		super();
	}

	public ListMap(int initialCapacity) {
		super(initialCapacity);
	}

	/**
	 * The keys in the order they were first put.
	 */
	public Iterator orderedKeys() {
		return this.keySet().iterator();
	}

}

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


	/** The key put at the index, in the order keys were first put. */
	public Object getKey(int index) {
		return new java.util.ArrayList(this.keySet()).get(index);
	}

	/** The value of the key put at the index. */
	public Object getValue(int index) {
		return this.get(this.getKey(index));
	}

}

// Stand-in for the mapping runtime's SDK field value (oracle.toplink.sdk.SDKFieldValue).
package oracle.toplink.sdk;

import java.util.Vector;

/**
 * The value of a field that holds a list of elements: nested rows (for
 * aggregates and references) or simple values (for direct collections), each
 * written as an element of the given name.
 */
public class SDKFieldValue implements java.io.Serializable
{
	private final Vector elements;
	private final String elementDataTypeName;
	private final boolean isDirectCollection;

	public SDKFieldValue(Vector elements, String elementDataTypeName, boolean isDirectCollection)
	{
		this.elements = elements;
		this.elementDataTypeName = elementDataTypeName;
		this.isDirectCollection = isDirectCollection;
	}

	public Vector getElements()
	{
		return this.elements;
	}

	public String getElementDataTypeName()
	{
		return this.elementDataTypeName;
	}

	public boolean isDirectCollection()
	{
		return this.isDirectCollection;
	}

	public boolean equals(Object o)
	{
		return (o instanceof SDKFieldValue) && ((SDKFieldValue) o).elements.equals(this.elements);
	}

	public int hashCode()
	{
		return this.elements.hashCode();
	}

	public String toString()
	{
		return this.elementDataTypeName + this.elements;
	}
}

// Stand-in for the mapping runtime's database row (oracle.toplink.publicinterface.DatabaseRow).
package oracle.toplink.publicinterface;

import java.util.LinkedHashMap;
import java.util.Set;

import oracle.toplink.internal.helper.DatabaseField;

/**
 * The fields of one record, in the order they were put, keyed by
 * DatabaseField. A field may be given by its name.
 */
public class DatabaseRow implements java.io.Serializable
{
	private final LinkedHashMap fields = new LinkedHashMap();

	public DatabaseRow()
	{
		super();
	}

	private static DatabaseField fieldFor(Object key)
	{
		return (key instanceof DatabaseField) ? (DatabaseField) key : new DatabaseField((String) key);
	}

	public Object get(Object key)
	{
		return this.fields.get(fieldFor(key));
	}

	public Object put(Object key, Object value)
	{
		return this.fields.put(fieldFor(key), value);
	}

	public Object remove(Object key)
	{
		return this.fields.remove(fieldFor(key));
	}

	public boolean containsKey(Object key)
	{
		return this.fields.containsKey(fieldFor(key));
	}

	public boolean isEmpty()
	{
		return this.fields.isEmpty();
	}

	public int size()
	{
		return this.fields.size();
	}

	/** The fields, as DatabaseFields. */
	public Set keySet()
	{
		return this.fields.keySet();
	}

	public boolean equals(Object o)
	{
		return (o instanceof DatabaseRow) && ((DatabaseRow) o).fields.equals(this.fields);
	}

	public int hashCode()
	{
		return this.fields.hashCode();
	}

	public String toString()
	{
		return "DatabaseRow" + this.fields;
	}
}

// Stand-in for the mapping runtime's key/value association (oracle.toplink.mappings.Association).
package oracle.toplink.mappings;

public class Association implements java.io.Serializable
{
	protected Object key;
	protected Object value;

	public Association()
	{
		super();
	}

	public Association(Object key, Object value)
	{
		this.key = key;
		this.value = value;
	}

	public Object getKey()
	{
		return this.key;
	}

	public Object getValue()
	{
		return this.value;
	}

	public void setKey(Object key)
	{
		this.key = key;
	}

	public void setValue(Object value)
	{
		this.value = value;
	}
}

// Stand-in for the mapping runtime's query key (oracle.toplink.querykeys.QueryKey).
package oracle.toplink.querykeys;

public class QueryKey implements java.io.Serializable
{
	private String name;
	private String fieldName;

	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}

	public void setFieldName(String fieldName)
	{
		this.fieldName = fieldName;
	}

	public String getFieldName()
	{
		return this.fieldName;
	}
}

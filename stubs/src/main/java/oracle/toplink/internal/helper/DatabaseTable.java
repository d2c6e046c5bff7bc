// Stand-in for the mapping runtime's database table (oracle.toplink.internal.helper.DatabaseTable).
package oracle.toplink.internal.helper;

public class DatabaseTable implements java.io.Serializable
{
	private final String name;

	public DatabaseTable(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}

	public String toString()
	{
		return this.name;
	}
}

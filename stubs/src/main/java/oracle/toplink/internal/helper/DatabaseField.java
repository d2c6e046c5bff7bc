// Stand-in for the mapping runtime's database field (oracle.toplink.internal.helper.DatabaseField).
package oracle.toplink.internal.helper;

/**
 * A field (column or XML element) name, optionally qualified by its table
 * ("TABLE.FIELD"). Two fields are equal when their qualified names are.
 */
public class DatabaseField implements java.io.Serializable
{
	private String name;
	private DatabaseTable table;

	public DatabaseField(String qualifiedName)
	{
		int dot = qualifiedName.lastIndexOf('.');
		if (dot == -1) {
			this.name = qualifiedName;
		} else {
			this.name = qualifiedName.substring(dot + 1);
			this.table = new DatabaseTable(qualifiedName.substring(0, dot));
		}
	}

	public String getName()
	{
		return this.name;
	}

	public DatabaseTable getTable()
	{
		return this.table;
	}

	public String getQualifiedName()
	{
		return (this.table == null) ? this.name : this.table.getName() + "." + this.name;
	}

	public boolean equals(Object o)
	{
		return (o instanceof DatabaseField) && ((DatabaseField) o).getQualifiedName().equals(this.getQualifiedName());
	}

	public int hashCode()
	{
		return this.getQualifiedName().hashCode();
	}

	public String toString()
	{
		return this.getQualifiedName();
	}
}

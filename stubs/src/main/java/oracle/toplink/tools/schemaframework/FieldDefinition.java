// Stand-in for the mapping runtime's field definition (oracle.toplink.tools.schemaframework.FieldDefinition).
package oracle.toplink.tools.schemaframework;

/**
 * A column of a table to create: name, type name, size and constraints.
 */
public class FieldDefinition implements java.io.Serializable
{
	private String name;
	private String typeName;
	private int size;
	private int subSize;
	private boolean isPrimaryKey;
	private boolean isIdentity;
	private boolean isUnique;
	private boolean shouldAllowNull = true;

	public FieldDefinition(String name, String typeName)
	{
		this.name = name;
		this.typeName = typeName;
	}

	public String getName() { return this.name; }
	public void setSize(int size) { this.size = size; }
	public void setSubSize(int subSize) { this.subSize = subSize; }
	public void setIsPrimaryKey(boolean value) { this.isPrimaryKey = value; }
	public boolean isPrimaryKey() { return this.isPrimaryKey; }
	public void setIsIdentity(boolean value) { this.isIdentity = value; }
	public void setUnique(boolean value) { this.isUnique = value; }
	public void setShouldAllowNull(boolean value) { this.shouldAllowNull = value; }

	/** The column as it stands in a CREATE TABLE statement. */
	public String buildCreationSQL()
	{
		StringBuffer sql = new StringBuffer(this.name).append(' ').append(this.typeName);
		if (this.size > 0) {
			sql.append('(').append(this.size);
			if (this.subSize > 0) {
				sql.append(',').append(this.subSize);
			}
			sql.append(')');
		}
		if (this.isPrimaryKey || ! this.shouldAllowNull) {
			sql.append(" NOT NULL");
		}
		if (this.isUnique && ! this.isPrimaryKey) {
			sql.append(" UNIQUE");
		}
		return sql.toString();
	}
}

// Stand-in for the mapping runtime's table definition (oracle.toplink.tools.schemaframework.TableDefinition).
package oracle.toplink.tools.schemaframework;

import java.util.Iterator;
import java.util.Vector;

/**
 * A table to create: its fields, primary key and foreign key constraints.
 */
public class TableDefinition implements java.io.Serializable
{
	private String name;
	private String qualifier;
	private final Vector fields = new Vector();
	private final Vector foreignKeys = new Vector();

	public void setName(String name) { this.name = name; }
	public String getName() { return this.name; }
	public void setQualifier(String qualifier) { this.qualifier = qualifier; }
	public void addField(FieldDefinition field) { this.fields.add(field); }
	public void addForeignKeyConstraint(ForeignKeyConstraint constraint) { this.foreignKeys.add(constraint); }
	public Vector getForeignKeyConstraints() { return this.foreignKeys; }

	public String getFullName()
	{
		return (this.qualifier == null || this.qualifier.length() == 0) ? this.name : this.qualifier + "." + this.name;
	}

	public String buildCreationSQL()
	{
		StringBuffer sql = new StringBuffer("CREATE TABLE ").append(this.getFullName()).append(" (");
		Vector keys = new Vector();
		for (Iterator stream = this.fields.iterator(); stream.hasNext(); ) {
			FieldDefinition field = (FieldDefinition) stream.next();
			// Each field's type name goes into the SQL exactly as given, with no translation
			// through a database platform as the runtime's schema framework does.
			sql.append(field.buildCreationSQL());
			if (field.isPrimaryKey()) keys.add(field.getName());
			if (stream.hasNext()) sql.append(", ");
		}
		if ( ! keys.isEmpty()) {
			sql.append(", PRIMARY KEY (");
			for (int i = 0; i < keys.size(); i++) {
				if (i > 0) sql.append(", ");
				sql.append(keys.get(i));
			}
			sql.append(')');
		}
		return sql.append(')').toString();
	}

	public String buildDeletionSQL()
	{
		return "DROP TABLE " + this.getFullName();
	}
}

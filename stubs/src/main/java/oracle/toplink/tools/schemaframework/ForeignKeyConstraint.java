// Stand-in for the mapping runtime's foreign key constraint (oracle.toplink.tools.schemaframework.ForeignKeyConstraint).
package oracle.toplink.tools.schemaframework;

import java.util.Vector;

public class ForeignKeyConstraint implements java.io.Serializable
{
	private String name;
	private String targetTable;
	private Vector sourceFields = new Vector();
	private Vector targetFields = new Vector();

	public void setName(String name) { this.name = name; }
	public String getName() { return this.name; }
	public void setTargetTable(String targetTable) { this.targetTable = targetTable; }
	public void setSourceFields(Vector fields) { this.sourceFields = fields; }
	public void setTargetFields(Vector fields) { this.targetFields = fields; }

	private static String join(Vector fields)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < fields.size(); i++) {
			if (i > 0) sb.append(", ");
			sb.append(fields.get(i));
		}
		return sb.toString();
	}

	/** The constraint as it stands in an ALTER TABLE ... ADD statement. */
	public String buildCreationSQL()
	{
		return "CONSTRAINT " + this.name + " FOREIGN KEY (" + join(this.sourceFields) + ") REFERENCES " + this.targetTable + " (" + join(this.targetFields) + ")";
	}
}

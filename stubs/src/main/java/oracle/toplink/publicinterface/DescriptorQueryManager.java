// Stand-in for the mapping runtime's descriptor query manager (oracle.toplink.publicinterface.DescriptorQueryManager).
package oracle.toplink.publicinterface;

import java.util.Hashtable;
import java.util.Vector;

import oracle.toplink.queryframework.DatabaseQuery;

/**
 * The named queries of a descriptor (name -> vector of queries) and its
 * custom SQL strings.
 */
public class DescriptorQueryManager implements java.io.Serializable
{
	private final Hashtable queries = new Hashtable();
	private String insertSQLString;
	private String updateSQLString;
	private String deleteSQLString;
	private String readAllSQLString;
	private String readObjectSQLString;

	public void addQuery(String name, DatabaseQuery query)
	{
		Vector named = (Vector) this.queries.get(name);
		if (named == null) {
			named = new Vector();
			this.queries.put(name, named);
		}
		named.add(query);
	}

	public Hashtable getQueries()
	{
		return this.queries;
	}

	public void setInsertSQLString(String sql) { this.insertSQLString = sql; }
	public String getInsertSQLString() { return this.insertSQLString; }
	public void setUpdateSQLString(String sql) { this.updateSQLString = sql; }
	public String getUpdateSQLString() { return this.updateSQLString; }
	public void setDeleteSQLString(String sql) { this.deleteSQLString = sql; }
	public String getDeleteSQLString() { return this.deleteSQLString; }
	public void setReadAllSQLString(String sql) { this.readAllSQLString = sql; }
	public String getReadAllSQLString() { return this.readAllSQLString; }
	public void setReadObjectSQLString(String sql) { this.readObjectSQLString = sql; }
	public String getReadObjectSQLString() { return this.readObjectSQLString; }

	private final oracle.toplink.queryframework.DoesExistQuery doesExistQuery = new oracle.toplink.queryframework.DoesExistQuery();

	public oracle.toplink.queryframework.DoesExistQuery getDoesExistQuery() { return this.doesExistQuery; }
}

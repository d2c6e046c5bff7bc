// Stand-in for the mapping runtime's schema manager (oracle.toplink.tools.schemaframework.SchemaManager).
package oracle.toplink.tools.schemaframework;

import java.util.Iterator;

import oracle.toplink.exceptions.DatabaseException;
import oracle.toplink.internal.databaseaccess.DatabaseAccessor;
import oracle.toplink.publicinterface.Session;
import oracle.toplink.sessions.DatabaseSession;

/**
 * Creates tables and their constraints through a session's JDBC accessor.
 */
public class SchemaManager
{
	private final DatabaseSession session;

	public SchemaManager(DatabaseSession session)
	{
		this.session = session;
	}

	public DatabaseSession getSession()
	{
		return this.session;
	}

	private DatabaseAccessor getAccessor()
	{
		Session session = (Session) this.session;
		if (session.getAccessor() == null) {
			this.session.login();
		}
		return (DatabaseAccessor) session.getAccessor();
	}

	/** Drop the table if it exists, then create it. */
	public void replaceObject(TableDefinition table)
	{
		try {
			this.getAccessor().executeUpdate(table.buildDeletionSQL());
		} catch (DatabaseException ex) {
			// the table did not exist
		}
		this.getAccessor().executeUpdate(table.buildCreationSQL());
	}

	public void createConstraints(TableDefinition table)
	{
		for (Iterator stream = table.getForeignKeyConstraints().iterator(); stream.hasNext(); ) {
			ForeignKeyConstraint constraint = (ForeignKeyConstraint) stream.next();
			this.getAccessor().executeUpdate("ALTER TABLE " + table.getFullName() + " ADD " + constraint.buildCreationSQL());
		}
	}
}

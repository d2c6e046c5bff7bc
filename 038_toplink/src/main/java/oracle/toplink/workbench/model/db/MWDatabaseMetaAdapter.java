package oracle.toplink.workbench.model.db;

/**
 * A database meta adapter is the adapter to the database
 * that the model will be based upon. It may be a special
 * adapter based on a specific database or on the ANSI 
 * standard.
 */
public interface MWDatabaseMetaAdapter {
	
	/**
	 * Initialize the database but only with the information about the database,
	 * the tables, and the fields, with no information about primary key or
	 * foreign keys.
	 */
	public void initializeDatabaseWithUnpopulatedTableList() throws MWDatabaseMetaAdapterException;
	
	/**
	 * Populate the specified table with 
	 * all of its field, primary key, and foreign key information.
	 */
	public void updateTable(MWTable table) throws Exception;
}

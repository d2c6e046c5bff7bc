/*
 * Keeps a project's database model: its login infos, its tables, the platform name, and a live
 * JDBC connection with a schema manager built on it. Tables are added, replaced and removed
 * through this class, which fires change events and tells the project and the other tables.
 * Removed or replaced tables are parked in a map keyed by fully qualified name, and a later table
 * of the same name reuses the parked object. login opens the connection from the development login
 * info. getSchemaManager then builds a runtime session whose connector hands back that connection,
 * and logout tears both down. When the project is stored, only fully populated tables, their names
 * and their references are kept; postProjectBuild rebuilds tables from those names after reading.
 */
package oracle.toplink.workbench.model.db;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

import oracle.toplink.sessions.Connector;
import oracle.toplink.sessions.DatabaseLogin;
import oracle.toplink.sessions.DatabaseSession;
import oracle.toplink.sessions.Project;
import oracle.toplink.tools.schemaframework.SchemaManager;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.MWPersistentObject;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.persistence.MWDatabasePlatformManager;
import oracle.toplink.workbench.rules.Rule;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.IndentingPrintWriter;
import oracle.toplink.workbench.tools.iterators.TransformationIterator;

/**
 * A database knows its name, platform, connection info and schema manager.
 * It consists tables, as well as the references between the tables.
 * 
 * Databases, tables, etc. may be populated from an existing database using
 * #DatabaseMetaAdapter, or they may be populated manually by the user.
 * 
 * Only very small projects will have all tables fully populated, because
 * popultating may occur on demand, and is usually a database intensive
 * operation. (Of course, some applications may still want to fully populate
 * everything from an existing database.) 
 */
public class MWDatabase extends MWPersistentObject
{

	// database has logins as possible children
	protected Vector loginInfos;
	/**
	 * Starts as a Vector in initialize; setTablesForTopLink swaps in an ArrayList built from the
	 * stored sorted set.
	 */
	protected List tables;

    /**
     * Login infos are held here by name only. The getters resolve the name each call with a linear
     * search, and they give null when no info of that name is in loginInfos.
     */
    protected String deploymentLoginInfoName;
	protected String developmentLoginInfoName;
    

	
	/**
	 * These names are used as the property or collection names in the change events fired below.
	 */
	public final static String ID_LOGIN_INFOS = "loginInfos";
	public final static String ID_TABLES = "tables";
	/**
	 * Fired with firePropertyChange each time addTable or removeTable changes the list, next to
	 * the item event on ID_TABLES.
	 */
	public final static String ID_UI_TABLE = "add table";
	public final static String DATABASE_CONNECTION_PROPERTY = "databaseConnection";

    
    
	/**
	 * Inner, non-static exception thrown by login, with its message taken from this database's
	 * resource bundle.
	 */
	public class BldrLoginException extends Exception {
        
        public BldrLoginException(String message) {
            super(message);
        }
        
	} 
    
    /**
     * This is the only place the connection associated with this database should be returned
     */
    protected Connection connection;

    /**
     * Built lazily and cached by getSchemaManager; logout clears it so the next call builds a
     * fresh session.
     */
    protected SchemaManager schemaManager;
	// the platform name
	protected String platformName;
	/** Keep track of table objects that are replaced or removed.  This is so we do not fire property changes on them before they get removed
	 * from listeners */
	private Map zombieTables;
	/**
	 * Fired by setPlatformName with the old and new names.
	 */
	public static final String PLATFORM_NAME_PROPERTY = "platformName";
	private ResourceBundle resourceBundle;
	/**
	 * Used by fullyPopulateTable; while it is null, that method does nothing.
	 */
	private MWDatabaseMetaAdapter databaseMetaAdapter;
	
	/**
	 * The Connector given to the runtime DatabaseLogin. It ignores the properties and returns this
	 * database's current JDBC connection, so the runtime session uses the connection opened by
	 * login, or null if not logged in.
	 */
	public class BldrConnector extends MWModelObject implements Connector {
		
		public Connection connect(Properties properties) {
			return MWDatabase.this.getConnection();
		}
		/**
		 * API, debug.
		 */
		public void toString(PrintWriter writer) {
			writer.print("database = " + MWDatabase.this.getName());
		}
    
        /**
         * Gives an empty string, since the connection comes from the enclosing database and not
         * from connector settings.
         */
        public String getConnectionDetails() {
			return "";
		}
	}

	// construction
	private MWDatabase() {
		super();
	}
	
	public MWDatabase(MWProject project, String name, MWDatabasePlatform platform) {
		super(project, name);
		this.setPlatform(platform);
	}
	
	public MWDatabase(MWProject project, String name, String databasePlatformName) {
		super(project, name);
		this.setPlatformName(databasePlatformName);
	}

	// model
	public void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		// Login infos come before tables in the children collection.
		children.addAll(this.loginInfos);
		children.addAll(this.tables);
	}
	protected void initialize(MWModelObject parent) {
		super.initialize(parent);
		this.loginInfos = new Vector();
		// zombieTables is not created on this path; getZombieTableNamed allows for it being null.
		this.tables = new Vector();
	}
	protected void initializeResourceBundle() {
		super.initializeResourceBundle();
		// The bundle supplies the login error messages and the printStatus prefix.
		this.resourceBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.model.db.ModelDbBundle");
	}
	
	/*
	* Event Notification
	*/
	
	private void addLoginInfo(MWLoginInfo info) {
		// Duplicates are found with contains, so with equals. The event carries null as old value
		// and the live vector as new value.
		if (!this.getLoginInfos().contains(info)) {
			this.getLoginInfos().addElement(info);
			this.firePropertyChange(ID_LOGIN_INFOS, null, this.getLoginInfos());
		}
	}

	/**
	 * The new info gets this database as parent, is registered unless an equal one is already
	 * held, and is returned either way.
	 */
	public MWLoginInfo addLoginInfo(String loginName) {
		MWLoginInfo loginInfo = new MWLoginInfo(this, loginName);
		this.addLoginInfo(loginInfo);
		return loginInfo;
	}	

	/**
	 * Gives null and changes nothing when an equal table is already held. If a zombie has the new
	 * table's fully qualified name, the zombie is reinitialized from newTable and stored instead.
	 * It is marked not fully populated so it will be read again. The returned table is the one
	 * actually stored, which may not be the argument.
	 */
	public MWTable addTable(MWTable newTable) {
		if (!this.getTables().contains(newTable)) {
			// Check for zombie tables
			MWTable zombieTable = getZombieTableNamed(newTable.getFullyQualifiedName());
			if (zombieTable != null) {
				newTable = zombieTable.reInitializeFrom(newTable);
				newTable.setIsFullyPopulated(false);
			}
			this.getTables().add(newTable);
			newTable.setParent(this);
			this.firePropertyChange(ID_UI_TABLE);
            this.fireItemAdded(ID_TABLES, newTable);
            return newTable;
		}
        return null;
	}

	/**
	 * True only for the very object found first under the table's name; another table object with
	 * an equal name gives false.
	 */
	public boolean containsTable(MWTable table) {
		return (table == this.getTableNamed(table.getName()));
	}
	
	public void clearZombies() {
		zombieTables.clear();
	}
	/**
	 * This method trys to deregister all the loaded drivers so hopefully drivers
	 * will be reloaded when request next time.
	 * @throws java.sql.SQLException 
	 */
	public static void deregisterAllDrivers() throws SQLException {
			// Runs over DriverManager.getDrivers and deregisters each driver it lists.
			Enumeration enumeration = DriverManager.getDrivers();
			while (enumeration.hasMoreElements()) {
				Driver driver = (Driver) enumeration.nextElement();
				DriverManager.deregisterDriver(driver);
		}
	}

	// accessing
	public String displayString() {
		return this.getName();
	}

    public Connection getConnection() {
        return connection;
    }

	/**
	 * Goes through getSchemaManager, so it may build the runtime session first, with the same
	 * preconditions.
	 */
	public DatabaseSession getDatabaseSession() {
			return (DatabaseSession) getSchemaManager().getSession();
	}

	public MWLoginInfo getDeploymentLoginInfo() {
		if (deploymentLoginInfoName != null) {
			return this.getLoginInfoNamed(deploymentLoginInfoName);
		}
		return null;
	}

	public MWLoginInfo getDevelopmentLoginInfo() {
				
		if (this.developmentLoginInfoName != null) {
			return this.getLoginInfoNamed(developmentLoginInfoName);
		}
		return null;
	}

	public MWDatabaseField getFieldWithQualifiedName(String name) {
		return this.getFieldWithQualifiedName(name, false);
	}
	
	/**
	 * Splits the qualified name into table and field with the MWDatabaseField helpers. With
	 * createIfAbsent, a missing table is created and added, and the field is then looked up or
	 * created on it. Without it, an unknown table gives null.
	 */
	public MWDatabaseField getFieldWithQualifiedName(String name, boolean createIfAbsent) {

		String tableName = MWDatabaseField.getTableNameFromQualifiedName(name);
		String fieldName = MWDatabaseField.getFieldNameFromQualifiedName(name);
		
		MWTable table = getTableNamed(tableName, createIfAbsent);
		if (table == null) {
			return null;
		}
		return table.getFieldNamed(fieldName, createIfAbsent);
	}


	/**
	 * Linear search by exact name equality; the first match wins.
	 */
	public MWLoginInfo getLoginInfoNamed(String name) {
		Iterator loginInfos = this.getLoginInfos().iterator();
		while (loginInfos.hasNext()) {
			MWLoginInfo loginInfo = (MWLoginInfo) loginInfos.next();
			if (loginInfo.getName().equals(name)) {
				return loginInfo;
			}
		}
		return null;
	}

	private Vector getLoginInfos() {
		return this.loginInfos;
	}

	public MWDatabasePlatform getPlatform() {
		// Resolved by name through the platform manager on each call; only the name is stored.
		return MWDatabasePlatformManager.instance().getPlatformNamed(this.getPlatformName());
	}

	public String getPlatformName() {
		return this.platformName;
	}

	public String getToplinkPlatformClassName() {
		return MWDatabasePlatformManager.instance().getToplinkPlatformClassNameFor(this.getPlatformName());
	}


	/**
	 * Needs a platform and a development login info to be set. The first call builds a
	 * DatabaseLogin from the platform's runtime class name and the development login's driver,
	 * URL, user and password. It wraps that login in a new runtime Project and session and caches
	 * the SchemaManager; later calls return the cached one.
	 */
	public SchemaManager getSchemaManager() {
		if (schemaManager != null) {
			return schemaManager;
		}
		
		MWDatabasePlatform bldrPlatform = this.getPlatform();
		MWLoginInfo loginInfo = this.getDevelopmentLoginInfo();
				
				DatabaseLogin login = new DatabaseLogin();
				login.setPlatformClassName(bldrPlatform.getRuntimePlatformClassName());
				login.setDriverClassName(loginInfo.getDriverClass());
				login.setDatabaseURL(loginInfo.getUrl());
				// With an empty header, the development login's URL is passed on as the whole
				// database URL.
				login.setDriverURLHeader("");
				login.setUserName(loginInfo.getUserName());
				login.setPassword(loginInfo.getPassword());
				// This makes the session connect through this database's JDBC connection instead
				// of opening its own.
				login.setConnector(new BldrConnector());
				
				Project runtimeProject = new Project(login);
				DatabaseSession session = runtimeProject.createDatabaseSession();				
				schemaManager = new SchemaManager(session);
				return schemaManager;
	}

	/**
	 * A TreeSet orders by the tables' natural ordering, and tables that compare equal collapse to
	 * one entry.
	 */
	public SortedSet getSortedTables() {
		return new TreeSet(this.getTables());
	}

	/**
	 * The stored table set holds fully populated tables only, sorted.
	 */
	private SortedSet getTablesForTopLink() {
		return new TreeSet(this.getPopulatedTables());
	}

	private List getPopulatedTables() {
		List populatedTables = new ArrayList();
		
		Iterator titer = this.getTables().iterator();
		while (titer.hasNext()) {
			MWTable table = (MWTable)titer.next();
			if (table.isFullyPopulated()) {
				populatedTables.add(table);
			}
		}
		
		return populatedTables;
	}

	public int getTableCount() {
		return this.getTables().size();
	}

	/**
	 * Catalog, schema and short name must each match, and a null on the table side matches only a
	 * null argument. Example: a table with catalog null, schema "HR" and name "EMP" matches (null,
	 * "HR", "EMP") but not ("", "HR", "EMP").
	 */
	public MWTable getTableMatchingCatalogSchemaName(String catalog, String schema, String name) {
		Iterator it = this.getTables().iterator();
		while (it.hasNext()) {
			boolean aBoolean = true;
			MWTable nextTable = (MWTable) it.next();
			String tableCatalog = nextTable.getCatalog();
			if(tableCatalog == null)
			{
				aBoolean = aBoolean && (catalog == null);
			}
			else
			{
				aBoolean = aBoolean && tableCatalog.equals(catalog);
			}
			String tableSchema = nextTable.getSchema();
			if (tableSchema == null)
			{
				aBoolean = aBoolean && (schema == null);
			}
			else
			{
				aBoolean = aBoolean && tableSchema.equals(schema);
			}
			String tableName = nextTable.getShortName();
			if (tableName == null)
			{
				aBoolean = aBoolean && (name == null);
			}
			else
			{
				aBoolean = aBoolean && tableName.equals(name);
			}
			if (aBoolean) {
				return nextTable;
			}
		}
		return null;
	}

	public MWTable getTableNamed(String name) {
		return this.getTableNamed(name, false);
	}

	/**
	 * A null name throws NullPointerException before searching. Matching is exact on getName, and
	 * the first match wins. With createIfAbsent, a miss creates a table owned by this database and
	 * passes it to addTable.
	 */
	public MWTable getTableNamed(String name, boolean createIfAbsent) {
		if (name == null) {
			throw new NullPointerException();
		}
		Iterator it = tables();
		while (it.hasNext()) {
			MWTable nextTable = (MWTable) it.next();
			if (nextTable.getName().equals(name)) {
				return nextTable;
			}
		}	
		if (createIfAbsent) {
			MWTable table = new MWTable(this, name);
			addTable(table);
			return table;
		}
		return null;
	}
	
	/**
	 * This method is case sensitive in the schema and name search.
	 */
	public MWTable getTable(String schema, String name) {
		// A table with no schema is compared as "", so getTable("", "EMP") finds an EMP table that
		// has no schema.
		Iterator tableItr = tables();
		while (tableItr.hasNext()) {
			MWTable table = (MWTable)tableItr.next();
			String tableSchema = table.getSchema() == null ? "" : table.getSchema();
			String tableName = table.getShortName();
			if (tableSchema.equals(schema) && tableName.equals(name)) {
				return table;
			}
		}
		return null;
	}

	/**
	 * Same matching as getTable, with the null-schema-as-"" rule, but ignoring case on both parts.
	 */
	public MWTable getTableNamedAndIgnoreCase(String schema, String name) {
		Iterator tableItr = tables();
		while (tableItr.hasNext()) {
			MWTable table = (MWTable)tableItr.next();
			String tableSchema = table.getSchema() == null ? "" : table.getSchema();
			String tableName = table.getShortName();
			if (tableSchema.equalsIgnoreCase(schema) && tableName.equalsIgnoreCase(name)) {
				return table;
			}
		}
		return null;
	}

	/**
	 * Uses getName, in table order; getTableShortNames below uses getShortName instead.
	 */
	public Collection getTableNames() {
		ArrayList tableNames = new ArrayList();
		Iterator iter = this.tables();
		while (iter.hasNext()) {
			tableNames.add(((MWTable) iter.next()).getName());
        }
		return tableNames;
	}

	public Collection getTableShortNames() {
		ArrayList names = new ArrayList();
		Iterator iter = tables();
		while (iter.hasNext()) {
			names.add(((MWTable) iter.next()).getShortName());
		}
		return names;
	}
	protected List getTables() {
		return this.tables;
        
	}

	/**
	 * A fresh ArrayList each call, so callers may change it, or the tables list, without affecting
	 * each other.
	 */
	public ArrayList getTablesCopy() {
		return new ArrayList(getTables());
	}

	/**
	 * Tables with a null name are skipped rather than compared.
	 */
	public ArrayList getTablesMatchingName(String name) {
		Iterator it = this.getTables().iterator();
		ArrayList tables = new ArrayList();
		while(it.hasNext()) {
			MWTable nextTable = (MWTable) it.next();
			String tableName = nextTable.getName();
			if (tableName != null && tableName.equals(name)) {
				tables.add(nextTable);
			}
		}
		return tables;
	}

	/**
	 * Asks the live connection's metadata for its table types, trimming each and closing the
	 * result set in finally. On any SQLException, partial results are dropped and the list becomes
	 * just "TABLE".
	 */
	public List getTableTypes() {
		List types = new ArrayList();
		try {
			ResultSet resultSet = this.getConnection().getMetaData().getTableTypes();
			try {
				while (resultSet.next()) {
					types.add(resultSet.getString(1).trim());
				}
			} finally {
				resultSet.close();
			}
			return types;
		} catch (SQLException sqle) {
			types.clear();
			types.add("TABLE");
			return types;
		}
	}

	/**
	 * A later zombie with the same fully qualified name replaces the earlier one.
	 */
	private void addZombieTable(MWTable table) {
		// When a Table is deleted or replaced, we treat it like a zombie, keyed by its fully qualified name.
		this.getZombieTables().put(table.getFullyQualifiedName(), table);
	}
	/**
	 * The entry is removed as it is read, so each zombie is reused at most once.
	 */
	private MWTable getZombieTableNamed(String tableName) {
		MWTable table = null;
		if (getZombieTables() != null) {
			table = (MWTable) this.getZombieTables().get(tableName);
			//Since the method is named get, should we be removing here?
			getZombieTables().remove(tableName);
		}
		return table;
	}
	/*
	 * @return Map This is the zombies (Tables) with the key being the table name and 
	 * 
	 * the value being the table.
	 */
	private Map getZombieTables() {
		return this.zombieTables;
	}

	/**
	 * This path creates the zombie map as well as the two lists.
	 */
	public void initialize() {
		super.initialize();
		this.loginInfos = new Vector();
		this.tables = new Vector();
		this.zombieTables = new HashMap();
	}

	public boolean isConnected() {
		return (this.getConnection() != null);
	}

	/**
	 * Checks run in order: not already connected, a development login exists, a non-empty driver
	 * class, then a non-empty URL. Each failure throws BldrLoginException. Driver loading and
	 * connection errors come out as ClassNotFoundException and SQLException, and on success only
	 * the connection is stored.
	 */
	public void login() throws SQLException, ClassNotFoundException, BldrLoginException {
		if (isConnected()) {
			throw new BldrLoginException(this.resourceBundle.getString("youAreAlreadyConnectedToThe"));
		}
		MWLoginInfo login = getDevelopmentLoginInfo();
		if (login == null) {
			throw new BldrLoginException(this.resourceBundle.getString("youMustDefineADevelopment"));
		}
		
		String driverName = login.getDriverClass();
		if (driverName == null || driverName.equals(""))
		{
			throw new BldrLoginException(this.resourceBundle.getString("noDatabaseDriverHasBeenSpecified."));
		}
		
		
		String url = login.getUrl();
		if(url == null	|| url.equals(""))
		{
			throw new BldrLoginException(this.resourceBundle.getString("noURLHasBeenSpecified."));
		}
		String userName = login.getUserName();
		String password = login.getPassword();

		// load the driver so it registers with the DriverManager
		Class.forName(driverName);

		Connection connection = DriverManager.getConnection(url, userName, password);
		this.setConnection(connection);

	}

	public int loginInfoCount() {
		return this.getLoginInfos().size();
	}

	public Iterator loginInfos() {
		return this.getLoginInfos().iterator();
	}

	/**
	 * Does nothing when not connected. The connection is closed and cleared first, then the
	 * runtime session logs out through getDatabaseSession. The schema manager is dropped last so
	 * the next use builds a new one.
	 */
	public void logout() throws SQLException {
		if (this.isConnected()) {
			this.getConnection().close();
			this.setConnection(null);
            this.getDatabaseSession().logout();
		    this.setSchemaManager(null);
		}
	}

	/**
	 * Each error is written on its own line, prefixed by the bundle's database message with this
	 * name, one indent level deeper. The superclass output follows at the same level.
	 */
	protected void printStatus(IndentingPrintWriter ipw) {
		ipw.incrementIndentLevel();
		Iterator errors = allErrors();
		while (errors.hasNext()) {
			ipw.write(this.resourceBundle.getString("database", this.getName()));
			ipw.write(((Rule) errors.next()).message());
			ipw.println();
		}
		super.printStatus(ipw);		
		ipw.decrementIndentLevel();
	}

	/**
	 * The project is told of the removal only while this database belongs to one.
	 */
	public void removedField(MWDatabaseField removedField) {
		super.removedField(removedField);
		if (this.getProject() != null) {
			this.getProject().removedField(removedField);
		}
	}
	
	public void removedReference(MWReference removedReference) {
		super.removedReference(removedReference);
		if (this.getProject() != null) {
			this.getProject().removedReference(removedReference);
		}
	}
		
	/**
	 * After the superclass and project are told, every table still held is also told, so each can
	 * react to a table that has gone.
	 */
	public void removedTable(MWTable removedTable) {
		super.removedTable(removedTable);
		if (this.getProject() != null) {
			this.getProject().removedTable(removedTable);
		}

		Iterator i = this.tables();
		while (i.hasNext()) {
			MWTable table = (MWTable) i.next();
			table.removedTable(removedTable);
		}
	}	

	/**
	 * Fires the same whole-vector event as addLoginInfo, and only when something was removed.
	 */
	private void removeLoginInfo(MWLoginInfo info) {
		if (this.getLoginInfos().contains(info)) {
			this.getLoginInfos().removeElement(info);			
			this.firePropertyChange(ID_LOGIN_INFOS, null, this.getLoginInfos());
		}
	}

	
	/**
	 * Only a table that was in the list is handled. Events are fired, then it is parked as a
	 * zombie, then the removal is passed on to the project and the other tables.
	 */
	public void removeTable(MWTable tableToRemove) {
		if (this.getTables().remove(tableToRemove)) {
	        this.firePropertyChange(ID_UI_TABLE);
	        this.fireItemRemoved(ID_TABLES, tableToRemove);
			addZombieTable(tableToRemove);
			this.removedTable(tableToRemove);
		}
	}

	/**
	* Replace oldTable or nothing happens.
	*/
	public MWTable replaceTable(MWTable oldTable, MWTable newTable) {
		List oldTables = getTablesCopy();
		Iterator tablesCopy = oldTables.iterator();
		while (tablesCopy.hasNext()) {
			MWTable currentTable = (MWTable) tablesCopy.next();
			if (currentTable == oldTable) {
				this.getTables().remove(oldTable);
				
				// Reuse a zombie table with the same fully qualified name, if there is one
				MWTable zombieTable = getZombieTableNamed(newTable.getFullyQualifiedName());
				if (zombieTable != null) {
					newTable = zombieTable.reInitializeFrom(newTable);
				}
				this.addZombieTable(oldTable);
				this.getTables().add(newTable);
				this.getProject().replacedTable(oldTable, newTable);
	
				// The copy taken before the change is the event's old value.
				this.firePropertyChange(ID_TABLES, oldTables, this.getTables());
				oldTable.fireTableReplacedEvent(newTable);
                return newTable;
			}
		}
        return null;
	}
	
	/**
	 * Passes the replacement on to each table so their own references can follow it.
	 */
	public void replacedTable(MWTable oldTable, MWTable newTable) {
		super.replacedTable(oldTable, newTable);

		Iterator it = tables();
		while (it.hasNext()) {			
			((MWTable)it.next()).replacedTable(oldTable, newTable);					
		}
        
        
	}


	public void setConnection(Connection newConnection) {
		this.connection = newConnection;
	}
	
	/**
	* Sets the catalog of the current connection, if connected and cat is not null.
	*/
	public void setDatabaseCatalog(String cat) throws SQLException {
		// Nothing happens when not connected or when cat is null.
		if (isConnected() && cat != null) {
			getConnection().setCatalog(cat);
		}
	}
	
	/**
	 * Null clears only the name, and the info stays in loginInfos. Otherwise the info's name is
	 * stored and the info is added if it is not already held.
	 */
	public void setDeploymentLoginInfo(MWLoginInfo newloginInfo) {

		if (newloginInfo == null) {
			this.deploymentLoginInfoName = null;
            return;
		}
		this.deploymentLoginInfoName = newloginInfo.getName();
		this.addLoginInfo(newloginInfo);
	}
	
	public void setDevelopmentLoginInfo(MWLoginInfo newDevelopmentLoginInfo) {
		if (newDevelopmentLoginInfo == null) {
        	this.developmentLoginInfoName = null;
			return;
		} 
		this.developmentLoginInfoName = newDevelopmentLoginInfo.getName();
		this.addLoginInfo(newDevelopmentLoginInfo);
	}
	/**
	 * Only the platform's name is kept; getPlatform looks it up again.
	 */
	public void setPlatform(MWDatabasePlatform newPlatform) {
		this.setPlatformName(newPlatform.getName());
	}

	public void setPlatformName(String newPlatformName) {
		String oldPlatformName = this.platformName;
		this.platformName = newPlatformName;
		this.firePropertyChange(PLATFORM_NAME_PROPERTY, oldPlatformName, platformName);
	}


	public void setSchemaManager(SchemaManager schemaManager) {
		this.schemaManager = schemaManager;  }

	/**
	 * Called while the project is read. Only fully populated tables were stored, so each one read
	 * back is marked fully populated.
	 */
	private void setTablesForTopLink(SortedSet tableSet) {
		this.tables = new ArrayList(tableSet);		
		this.markTablesAsFullyPopulatedForTopLink();
	}

	private void markTablesAsFullyPopulatedForTopLink() {
		Iterator tableIter = tables();
		while (tableIter.hasNext()) {
			MWTable currTable = (MWTable)tableIter.next();
			currTable.setIsFullyPopulated(true);			
		}
	}
	
	/**
	 * Same count as getTableCount.
	 */
	public int tableCount() {
		return tables.size();
	}

	/**
	 * Iterates a copy, so loops over tables() may add or remove tables without disturbing the
	 * iteration.
	 */
	public Iterator tables() {
		return getTablesCopy().iterator();
	}

	public List getFullyPopulatedTables() {
		ArrayList popTables = new ArrayList();
		Iterator tableIter = tables();
		while (tableIter.hasNext()) {
			MWTable table = (MWTable)tableIter.next();
			if (table.isFullyPopulated()) {
				popTables.add(table);
			}
		}
		return popTables;
	}

	/**
	 * The first login info, or null when there are none, since Vector.get throws
	 * ArrayIndexOutOfBoundsException on an empty vector.
	 */
	public MWLoginInfo getLoginInfo() {
		try {
			return (MWLoginInfo) this.getLoginInfos().get(0);
		} catch (ArrayIndexOutOfBoundsException exception) {
			return null;
		}
	}

	/**
	 * Removes every info while iterating a copy, so each removal can change the real vector and
	 * fire its own event. Then it adds the given info unless it is null.
	 */
	public void setLoginInfo(MWLoginInfo loginInfo) {
		Iterator infos = new Vector(this.getLoginInfos()).iterator();
		while (infos.hasNext()) {
			this.removeLoginInfo((MWLoginInfo) infos.next());
		}
		if (loginInfo != null) {
			this.addLoginInfo(loginInfo);
		}
	}

	/**
	 * Runs after the project is read. Stored table names become tables first, because the
	 * references are then matched to their tables by name. Both fields are then set to null, so
	 * the ...ForTopLink getters compute from the live tables again.
	 */
	protected void postProjectBuild() {
		if (this.tableNameHolders != null) {
			this.addTablesNamed(new TransformationIterator(this.tableNameHolders.iterator()) {
				protected Object transform(Object next) {
					return ((MWTableNameHolder) next).getTableName();
				}
			});
			this.tableNameHolders = null;
		}
		if (this.references != null) {
			this.addReferencesRead(this.references);
			this.references = null;
		}
		super.postProjectBuild();
	}

	/**
	 * The tables' references kept with the project join their source tables, where the meta
	 * adapter has not read the table from the database again.
	 */
	private void addReferencesRead(Collection references) {
		for (Iterator stream = references.iterator(); stream.hasNext(); ) {
			MWReference reference = (MWReference) stream.next();
			// its tables and fields are resolved by their names with the table's other children
			MWTable table = this.getTableNamed(reference.sourceTableHandle.getTableName());
			if (table != null && ! table.isFullyPopulated()) {
				table.addReferenceRead(reference);
			}
		}
	}

	/**
	 * Delegates to the meta adapter when one is set; any exception is printed and not passed on.
	 */
	public void fullyPopulateTable(MWTable table) {
		if (getDatabaseMetaAdapter() != null) {
			try {
				getDatabaseMetaAdapter().updateTable(table);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * schemaName must not be null; tables with no schema never match.
	 */
	public List getTablesWithSchemaNamed(String schemaName) {
		ArrayList tablesWithSchemaName = new ArrayList();
		Iterator tableItr = tables();
		while (tableItr.hasNext()) {
			MWTable mwTable = (MWTable) tableItr.next();
			if (schemaName.equals(mwTable.getSchema())) {
				tablesWithSchemaName.add(mwTable);
			}
		}
		return tablesWithSchemaName;
	}

	public MWDatabaseMetaAdapter getDatabaseMetaAdapter() {
		return databaseMetaAdapter;
	}

	public void setDatabaseMetaAdapter(MWDatabaseMetaAdapter databaseMetaAdapter) {
		this.databaseMetaAdapter = databaseMetaAdapter;
	}
	
	/**
	 * Distinct non-null schema names, in the order the tables first show them.
	 */
	public ArrayList getSchemaNames() {
		ArrayList names = new ArrayList();
		Iterator tableIter = this.tables();
		while (tableIter.hasNext()) {
			MWTable table = (MWTable) tableIter.next();
			String schemaName = table.getSchema();
			if ((schemaName != null) && !names.contains(schemaName)) {
				names.add(schemaName);
			}
		}
		return names;
	}
	
	/**
	 * A schema counts as active when at least one of its tables is fully populated. Example:
	 * schemas A, B, C, where A and C have a populated table and B has none, give a count of 2 and
	 * so true. Fewer than two schema names gives false at once.
	 */
	public boolean hasMultipleActiveSchemas() {
		ArrayList schemaNames = getSchemaNames();
		if (schemaNames.size() < 2) {
			return false;
		}
		int numberOfActiveSchemas = 0;
		
		Iterator schemaNameIter = schemaNames.iterator();
		while (schemaNameIter.hasNext()) {
			if (numberOfActiveSchemas > 1) {
				return true;
			}			
			String schemaName = (String)schemaNameIter.next();
			List tables = getTablesWithSchemaNamed(schemaName);
						
			Iterator tablesForSchemaIter = tables.iterator();
			while (tablesForSchemaIter.hasNext()) {
				MWTable table = (MWTable) tablesForSchemaIter.next();
				if (table.isFullyPopulated()) {
					++numberOfActiveSchemas;
					break;
				}
			}
		}		
		return numberOfActiveSchemas > 1;
	}

	/**
	 * Clears the dirty flags on every child except tables, so tables keep their own state. It then
	 * clears both flags here and lets the parent recheck its branch.
	 */
	public void cleanBranch() {
		Iterator stream = children();

		while(stream.hasNext()) {
			Object child = stream.next();
			if(!(child instanceof MWTable)) {
				((MWModelObject) child).cleanBranch();
			}
		}

		setIsDirty(false);
		setIsDirtyBranch(false);
		getParent().branchMayBeClean();
	}


	/**
	 * A name is split at its first '.' into schema and short name, so "HR.EMP" gives schema "HR"
	 * and table "EMP", while "EMP" gives a table with no schema. Each table is added to the
	 * project's database. Afterwards every table held, not just the new ones, is fully populated
	 * if needed.
	 */
	private void addTablesNamed(Iterator fullyQualifiedTableNames) {
        while (fullyQualifiedTableNames.hasNext()) {
			MWTable table = null;
			String fullyQualifiedTableName = (String) fullyQualifiedTableNames.next();
			int index = fullyQualifiedTableName.indexOf('.');
			if (index != -1) {
				String schemaName = fullyQualifiedTableName.substring(0, fullyQualifiedTableName.indexOf("."));			
				String shortTableName = fullyQualifiedTableName.substring(fullyQualifiedTableName.indexOf(".")+1);
			
				table = new MWTable(this.getProject().getDatabase(), schemaName, shortTableName);
				this.getProject().getDatabase().addTable(table);				
			} else {
				table = new MWTable(this.getProject().getDatabase(), fullyQualifiedTableName);
				this.getProject().getDatabase().addTable(table);				
			}					
		}
		
		Iterator tableIter = tables();
		while (tableIter.hasNext()) {
			MWTable table = (MWTable) tableIter.next();
			table.fullyPopulateTableIfNecessary();
		}
	}
	/**
	 * Holds the table names read with the project until postProjectBuild turns them into tables.
	 */
	private Collection tableNameHolders;
	private void setTableNameHoldersForTopLink(Collection tableNameHolders) {
        this.tableNameHolders = tableNameHolders;
	}

	/**
	 * Outside of reading, the holders are built fresh from the fully qualified names of the fully
	 * populated tables and sorted.
	 */
	private Collection getTableNameHoldersForTopLink() {
		if (tableNameHolders == null) {
			return CollectionTools.sortedSet(tableNameHolders());
		}
        return this.tableNameHolders;
	}

	/** The references of the tables the project keeps, while it is read. */
	private Collection references;

	private void setReferencesForTopLink(Collection references) {
		this.references = references;
	}

	/** The references of the tables the project keeps (its fully populated ones). */
	private Collection getReferencesForTopLink() {
		if (this.references != null) {
			return this.references;
		}
		Collection result = new ArrayList();
		for (Iterator stream = this.getFullyPopulatedTables().iterator(); stream.hasNext(); ) {
			CollectionTools.addAll(result, ((MWTable) stream.next()).references());
		}
		return result;
	}

	/**
	 * Maps each fully populated table to a holder of its fully qualified name, lazily as the
	 * iterator is walked.
	 */
	private Iterator tableNameHolders() {
		return new TransformationIterator(this.getFullyPopulatedTables().iterator()) {
			protected Object transform(Object next) {
				return new MWTableNameHolder(((MWTable) next).getFullyQualifiedName());
			}
		};
	}
}

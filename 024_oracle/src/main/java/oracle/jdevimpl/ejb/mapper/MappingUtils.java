/*
 * Static helpers for a mapping wizard that pairs an entity bean's CMP fields with database table
 * columns, keeping all shared state in an IDE Namespace under the private key constants. Database
 * metadata is fetched lazily from the connection named in the namespace and cached there. Column
 * lists are read from that metadata once per upper-cased table name and cached in a map stored
 * earlier with putColumnWrappersMap. CMP field infos come from the project's EJB module engine,
 * are cached per bean name, and are matched against the deployment's CMP field mappings; the
 * dialog methods drive connection and table choice.
 */
package oracle.jdevimpl.ejb.mapper;

import java.awt.Dimension;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

import oracle.ide.model.Project;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.JdbcConnectionWrapper;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbFieldInfo;
import oracle.jdeveloper.ejb.EjbModuleEngine;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.ejb.EntityEngine;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.resource.PanelsArb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping;
import oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJar;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarHelper;

public class MappingUtils
{
	/**
	 * Highest level handled by getFuzzyMatch; levels 0 up to this value run from exact to loosest
	 * matching.
	 */
	public static final int FUZZY_MATCH_HEURISTICS = 7;
	
	/**
	 * Private namespace keys for the wizard's shared objects; each get/put pair below reads and
	 * writes one of them.
	 */
	private static final String EJB_JAR = "_ejbJar";
	private static final String ORION_EJB_JAR = "_orionEjbJar";
	private static final String ENTITY = "_entity";
	private static final String ENTITY_DEPLOYMENT = "_entityDeployment";
	private static final String CMP_FIELD_MAPPINGS = "_cmpFieldMappings";
	private static final String COLUMN_WRAPPERS_MAP = "_columnWrappersMap";
	private static final String CMP_EJB_FIELD_INFOS_MAP = "_cmpEjbFieldInfosMap";
	private static final String META_DATA = "_metaData";
	private static final String PROJECT = "_project";

	/**
	 * Resolves a named connection through the ConnectionManager and returns its metadata; an empty
	 * name, an unknown connection or any exception while connecting all yield null.
	 */
	public static DatabaseMetaData doSetConnection(String connName)
	{
		DatabaseMetaData metaData = null;
		if (ModelUtil.hasLength(connName))
		{
			try
			{
				// A connection of another kind fails this cast and ends in the catch, giving null.
				JdbcConnectionWrapper wrapper = (JdbcConnectionWrapper) ConnectionManager.getInstance().getConnection(connName);
				if(wrapper != null)
				{
					Connection conn = wrapper.getJdbcConnection();
					metaData = conn.getMetaData();
				}
			}
			catch (Exception e)
			{
				PanelsArb.format(PanelsArb.DB_OBJ_MESSAGE_BAD_CONNECTION, connName);
				metaData = null;
			}
		}
		return metaData;
	}

	/**
	 * Shows the connection panel modally and returns true only when the user confirms with a
	 * non-empty connection name.
	 */
	public static boolean invokeConnectionDialog(JComponent parent, Namespace namespace)
	{
		MappingConnectionPanel mappingConnectionPanel = new MappingConnectionPanel();
		TDialogLauncher launcher = new TDialogLauncher(parent, EJBArb.getString(1001), mappingConnectionPanel, namespace);
		launcher.setInitialSize(new Dimension(400, 300));
		launcher.setPackDialog(true);
		launcher.initDialog();
		mappingConnectionPanel.setNextEnabled();
		// Cleared first so a name left from an earlier run cannot make a cancelled or empty choice
		// look valid.
		CmpProperties.setCurrConnName(namespace, null);
		boolean isOkResponse = launcher.showDialog();
		if (isOkResponse)
		{
			String connName = CmpProperties.getCurrConnName(namespace);
			if (ModelUtil.hasLength(connName))
			{
				EntityDeployment entityDeployment = getEntityDeployment(namespace);
				if (entityDeployment != null)
				{
					// For example a connection named hr gives jdbc/hrDS; true is still returned
					// when no deployment is stored.
					entityDeployment.setDataSource("jdbc/" + connName + "DS");
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Lets the user pick one table and returns its name, or null on cancel or an empty choice.
	 */
	static String invokeBrowseTableDialog(JComponent parent, Namespace namespace)
	{
		// Called only for its side effect of caching the metadata in the namespace before the
		// panel is built.
		getMetaData(namespace);
		SelectTablePanel selectTablePanel = new SelectTablePanel();
		TDialogLauncher launcher = new TDialogLauncher(parent, EJBArb.getString(1002), selectTablePanel, namespace);
		launcher.setInitialSize(new Dimension(400, 400));
		boolean isOkResponse = launcher.showDialog();
		if (isOkResponse)
		{
			// Only the first entry is used; SelectTablePanel leaves exactly one name in its chosen
			// set.
			Object[] chosenTables = (Object[]) namespace.get("chosenTables");
			if (ModelUtil.hasNonNullElement(chosenTables))
			{
				return (String) chosenTables[0];
			}
		}
		return null;
	}

	/**
	 * Returns the first unmapped column, in the set's iteration order, whose name matches the
	 * field name at the given level, or null if none does or the level is outside 0 to 7. Even
	 * levels compare exactly and odd levels ignore case; 0-1 compare whole names, 2-3 use the name
	 * from getFieldNameFromColumn, 4-5 test containment either way, 6-7 containment with the
	 * converted name.
	 */
	static ColumnWrapper getFuzzyMatch(EjbFieldInfo efi, Set unmappedColumnWrappers, int hueristic)
	{
		for (Iterator iter = unmappedColumnWrappers.iterator(); iter.hasNext();)
		{
			ColumnWrapper cw = (ColumnWrapper) iter.next();
			String camelCase;
			switch (hueristic)
			{
				case 0: // ejbName == columnName
					if (efi.name.equals(cw.persistenceName))
					{
						return cw;
					}
					break;
				// Example: field ename and column ENAME fail level 0 but match here.
				case 1: // ejbName == columnName (case insensitive)
					if (efi.name.equalsIgnoreCase(cw.persistenceName))
					{
						return cw;
					}
					break;
				case 2: // ejbName == camelCase(columnName)
					camelCase = EjbUtils.getFieldNameFromColumn(cw.persistenceName);
					if (efi.name.equals(camelCase))
					{
						return cw;
					}
					break;
				case 3: // ejbName == camelCase(columnName) (case insensitive)
					camelCase = EjbUtils.getFieldNameFromColumn(cw.persistenceName);
					if (efi.name.equalsIgnoreCase(camelCase))
					{
						return cw;
					}
					break;
				case 4: // ejbName.contains(columnName) || columnName.contains(ejbName)
					if ((efi.name.indexOf(cw.persistenceName) >= 0) || (cw.persistenceName.indexOf(efi.name) >= 0))
					{
						return cw;
					}
					break;
				// Example: field dept and column DEPTNO fail level 4 on case, but deptno contains
				// dept, so they match here; whichever column the iterator reaches first wins.
				case 5: // ejbName.contains(columnName) || columnName.contains(ejbName) (case insensitive)
					if ((efi.name.toLowerCase().indexOf(cw.persistenceName.toLowerCase()) >= 0) || (cw.persistenceName.toLowerCase().indexOf(efi.name.toLowerCase()) >= 0))
					{
						return cw;
					}
					break;
				case 6: // ejbName.contains(camelCase(columnName)) || camelCase(columnName).contains(ejbName)
					camelCase = EjbUtils.getFieldNameFromColumn(cw.persistenceName);
					if ((efi.name.indexOf(camelCase) >= 0) || (camelCase.indexOf(efi.name) >= 0))
					{
						return cw;
					}
					break;
				case 7: // ejbName.contains(camelCase(columnName)) || camelCase(columnName).contains(ejbName) (case insensitive)
					camelCase = EjbUtils.getFieldNameFromColumn(cw.persistenceName);
					if ((efi.name.toLowerCase().indexOf(camelCase.toLowerCase()) >= 0) || (camelCase.toLowerCase().indexOf(efi.name.toLowerCase()) >= 0))
					{
						return cw;
					}
					break;
			}
		}
		return null;
	}

	static HashMap getColumnWrappers(Namespace namespace, String schemaDotTable)
	{
		return getColumnWrappers(namespace, schemaDotTable, null);
	}

	/**
	 * Uses the deployment's table and also fills in the CMP field names already mapped to its
	 * columns.
	 */
	static HashMap getColumnWrappers(Namespace namespace, EntityDeployment entityDeployment)
	{
		return getColumnWrappers(namespace, entityDeployment.getTable(), entityDeployment);
	}

	/**
	 * Returns the table's columns keyed by column name; null when no metadata is available, and a
	 * new, uncached empty map when the table name is empty.
	 */
	static HashMap getColumnWrappers(Namespace namespace, String schemaDotTable, EntityDeployment entityDeployment)
	{
		DatabaseMetaData metaData = getMetaData(namespace);
		if (metaData == null)
		{
			return null;
		}
		if (!ModelUtil.hasLength(schemaDotTable))
		{
			return new HashMap();
		}
		// Upper-cased so scott.emp and SCOTT.EMP share one cache entry and the metadata lookups
		// use the same spelling.
		schemaDotTable = schemaDotTable.toUpperCase();
		// Entries live as long as the namespace, so each table is read from the database at most
		// once.
		Map columnWrappersMap = getColumnWrappersMap(namespace);
		HashMap columnWrappers = (HashMap) columnWrappersMap.get(schemaDotTable);
		if (columnWrappers == null)
		{
			columnWrappers = new HashMap();
			ResultSet resultSet = null;
			try
			{
				int index = schemaDotTable.indexOf('.');
				// SCOTT.EMP gives index 5, schema SCOTT and table EMP; EMP alone gives index -1,
				// the connection's user name as schema and, since substring(0) is the whole
				// string, table EMP.
				String schema = (index >= 0) ? schemaDotTable.substring(0, index) : metaData.getUserName().toUpperCase();
				String table = schemaDotTable.substring(index + 1);
				// Key names are gathered first so each column below can be flagged as a key when
				// its wrapper is built.
				Set primaryKeyColumns = new HashSet();
				resultSet = metaData.getPrimaryKeys(null, schema, table);
				while (resultSet.next())
				{
					String colName = resultSet.getString("COLUMN_NAME");
					primaryKeyColumns.add(colName);
				}
				resultSet.close();
				resultSet = metaData.getColumns(null, schema, table, null);
				for(int i = 0; resultSet.next(); i++)
				{
					String persistenceName = resultSet.getString("COLUMN_NAME");
					String persistenceType = EjbUtils.renderColumn(resultSet);
					ColumnWrapper cw = new ColumnWrapper
					(
						null// attributeName
						, persistenceName //columnName
						, persistenceType // columnType
						, primaryKeyColumns.contains(persistenceName)
					);
					// Keyed by the column name exactly as the driver returns it, the same key the
					// mapping step below looks up.
					columnWrappers.put(persistenceName, cw);
				}
				resultSet.close();
			}
			catch (SQLException ex)
			{
				// ok; just use what we have so far
			}
			finally
			{
				// Stored in finally so even a partial result from a failed query is cached and
				// reused rather than retried.
				columnWrappersMap.put(schemaDotTable, columnWrappers);
				if (resultSet != null)
				{
					try
					{
						resultSet.close();
					}
					catch (SQLException ex)
					{
						// ignore; nothing more to release
					}
				}
			}
		}
		// The cached wrappers themselves are updated, so names set here are seen by every later
		// caller for this table; mappings whose column is absent are skipped, and nothing here
		// clears a name set by an earlier call.
		if (entityDeployment != null)
		{
			// assign all explicitly mapped pairs
			for (Iterator iter = getCmpMappings(namespace, entityDeployment).iterator(); iter.hasNext();)
			{
				CmpFieldMapping cfm = (CmpFieldMapping) iter.next();
				String persistenceName = cfm.getPersistenceName();
				if (ModelUtil.hasLength(persistenceName) && ModelUtil.hasLength(cfm.getName()))
				{
					ColumnWrapper cw = (ColumnWrapper) columnWrappers.get(persistenceName); // if it's not a column then the database and ultimately the mbean .xml file is out of date
					if (cw != null)
					{
						cw.cmpFieldName = cfm.getName();
					}
				}
			}
		}
		return columnWrappers;
	}

	public static EjbJar getEjbJar(Namespace namespace)
	{
		return (EjbJar) namespace.get(EJB_JAR);
	}

	public static void putEjbJar(Namespace namespace, EjbJar orionEjbJar)
	{
		namespace.put(EJB_JAR, orionEjbJar);
	}

	public static OrionEjbJar getOrionEjbJar(Namespace namespace)
	{
		return (OrionEjbJar) namespace.get(ORION_EJB_JAR);
	}

	public static void putOrionEjbJar(Namespace namespace, OrionEjbJar orionEjbJar)
	{
		namespace.put(ORION_EJB_JAR, orionEjbJar);
	}

	public static Entity getEntity(Namespace namespace)
	{
		return (Entity) namespace.get(ENTITY);
	}

	public static void putEntity(Namespace namespace, Entity entity)
	{
		namespace.put(ENTITY, entity);
	}

	public static EntityDeployment getEntityDeployment(Namespace namespace)
	{
		return (EntityDeployment) namespace.get(ENTITY_DEPLOYMENT);
	}

	public static void putEntityDeployment(Namespace namespace, EntityDeployment entityDeployment)
	{
		namespace.put(ENTITY_DEPLOYMENT, entityDeployment);
	}

	public static ElementList getCmpFieldMappings(Namespace namespace)
	{
		return (ElementList) namespace.get(CMP_FIELD_MAPPINGS);
	}

	public static void putCmpFieldMappings(Namespace namespace, ElementList cmpFieldMappings)
	{
		namespace.put(CMP_FIELD_MAPPINGS, cmpFieldMappings);
	}

	public static Map getColumnWrappersMap(Namespace namespace)
	{
		return (Map) namespace.get(COLUMN_WRAPPERS_MAP);
	}

	public static void putColumnWrappersMap(Namespace namespace, Map columnWrappersMap)
	{
		namespace.put(COLUMN_WRAPPERS_MAP, columnWrappersMap);
	}

	/**
	 * Returns the bean's CMP fields and never null: an empty array when there is no module engine
	 * or no engine for the bean. Found arrays are cached per bean name; misses are not cached, so
	 * they are looked up again on the next call.
	 */
	public static EjbFieldInfo[] getCmpEjbFieldInfos(Namespace namespace, String ejbName)
	{
		// the cmp field infos are cached in the namespace per ejb name
		Map map = (Map) namespace.get(CMP_EJB_FIELD_INFOS_MAP);
		if (map == null)
		{
			map = new HashMap();
			namespace.put(CMP_EJB_FIELD_INFOS_MAP, map);
		}
		EjbFieldInfo[] efis = (EjbFieldInfo[]) map.get(ejbName);
		if (efis == null)
		{
			EjbModuleEngine ejbModuleEngine = EjbAppManager.getEjbModuleEngine(getProject(namespace));
			// The engine is cast to EntityEngine, so the name must refer to an entity bean.
			EntityEngine entityEngine = ((ejbModuleEngine != null) ? (EntityEngine) ejbModuleEngine.getEjbEngine(ejbName) : null);
			if (entityEngine != null)
			{
				efis = entityEngine.getCmpFields();
				map.put(ejbName, efis);
			}
		}
		return ((efis != null) ? efis : new EjbFieldInfo[] {});
	}

	/**
	 * Lists the deployment's CMP field mappings in the order of the bean's CMP fields; fields with
	 * no mapping entry are skipped, and a null deployment gives an empty list.
	 */
	public static List getCmpMappings(Namespace namespace, EntityDeployment entityDeployment)
	{
		List cmpMappings = new ArrayList();
		if (entityDeployment != null)
		{
			EjbFieldInfo[] cmpEfis = getCmpEjbFieldInfos(namespace, entityDeployment.getName());
			if (ModelUtil.hasNonNullElement(cmpEfis))
			{
				ElementList mappings = entityDeployment.getCmpFieldMappings();
				for (int i = 0; i < cmpEfis.length; i++)
				{
					CmpFieldMapping cmpMapping = OrionEjbJarHelper.findCmpFieldMappingByName(mappings, cmpEfis[i].name);
					if (cmpMapping != null)
					{
						cmpMappings.add(cmpMapping);
					}
				}
			}
		}
		return cmpMappings;
	}

	/**
	 * Keeps only the primary key fields of the cached CMP fields, in their order; an empty array
	 * when there are none.
	 */
	public static EjbFieldInfo[] getPkEjbFieldInfos(Namespace namespace, String ejbName)
	{
		List list = new ArrayList();
		EjbFieldInfo[] efis = getCmpEjbFieldInfos(namespace, ejbName);
		if (ModelUtil.hasNonNullElement(efis))
		{
			for (int i = 0; i < efis.length; i++)
			{
				if (efis[i].isPkField())
				{
					list.add(efis[i]);
				}
			}
		}
		EjbFieldInfo[] pkEfis = new EjbFieldInfo[list.size()];
		list.toArray(pkEfis);
		return pkEfis;
	}

	/**
	 * Same as getCmpMappings, limited to primary key fields.
	 */
	public static List getPkMappings(Namespace namespace, EntityDeployment entityDeployment)
	{
		List pkMappings = new ArrayList();
		if (entityDeployment != null)
		{
			EjbFieldInfo[] pkEfis = getPkEjbFieldInfos(namespace, entityDeployment.getName());
			if (ModelUtil.hasNonNullElement(pkEfis))
			{
				ElementList mappings = entityDeployment.getCmpFieldMappings();
				for (int i = 0; i < pkEfis.length; i++)
				{
					CmpFieldMapping pkMapping = OrionEjbJarHelper.findCmpFieldMappingByName(mappings, pkEfis[i].name);
					if (pkMapping != null)
					{
						pkMappings.add(pkMapping);
					}
				}
			}
		}
		return pkMappings;
	}

	/**
	 * Opens metadata lazily from the connection named under currConnName; a failed lookup stores
	 * null, so the next call tries the connection again.
	 */
	public static DatabaseMetaData getMetaData(Namespace namespace)
	{
		DatabaseMetaData metaData = (DatabaseMetaData) namespace.get(META_DATA);
		if (metaData == null)
		{
			metaData = doSetConnection((String) namespace.get("currConnName"));
			putMetaData(namespace, metaData);
		}
		return metaData;
	}

	public static void putMetaData(Namespace namespace, DatabaseMetaData metaData)
	{
		namespace.put(META_DATA, metaData);
	}

	public static Project getProject(Namespace namespace)
	{
		return (Project) namespace.get(PROJECT);
	}

	public static void putProject(Namespace namespace, Project project)
	{
		namespace.put(PROJECT, project);
	}
}

/*
 * Keeps the datasource entries of a data-sources descriptor in step with the database connections
 * known to the IDE connection manager. Every public sync overload resolves settings, the element
 * list and a format flag, then passes them to one implementation. That implementation reads the
 * generated entry names, finds the connection each came from, and then updates, deletes or creates
 * entries as the settings allow. Generated names are built from a fixed prefix for each type plus
 * the connection name, and that naming is the only link between an entry and its connection.
 * Managed datasources depend on connection-pool entries in the same list, which are found by name
 * or appended.
 */
package oracle.jdeveloper.xml.oc4j.ds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.CMUtils;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.deploy.dt.DeploymentOptions;
import oracle.jdeveloper.xml.oc4j.jazn.JaznDataUtil;

public final class DataSourcesUtil {
    private static final String INCLUDE_DATA_SOURCES_KEY = "includeDataSources";
    /**
     * Factory and datasource class used for every connection whose type is not "OTHER_JDBC"; those
     * other connections use their own JDBC driver class instead.
     */
    static final String ORACLE_POOL_DATASOURCES = 
        "oracle.jdbc.pool.OracleDataSource";
    // prefix the jdev connection name before making the per-connection-and-type generated datasource names
    private static final String LEGACYPREFIX = "jdev-connection-legacy-";
    private static final String MANAGEDPREFIX = "jdev-connection-managed-";
    private static final String NATIVEPREFIX = "jdev-connection-native-";
    private static final String POOLPREFIX = "jdev-connection-pool-";

    /**
     * Reads the IDE-wide deployment options. If no options object is stored, datasources are
     * included by default.
     */
    public static boolean includeDataSources() {
        DeploymentOptions depOptions = 
            (((DeploymentOptions)Ide.getSettings().getData("deployment-options")));
        if (depOptions != null) {
            return depOptions.isIncludeDataSources();
        }
        return true;
    }

    public static void syncWithConnectionManager(DataSourcesNode dataSourcesNode, 
                                                 Project project) {
        DataSourcesSettings settings = 
            DataSourcesSettings.getSettings(project);
        syncWithConnectionManager(dataSourcesNode, settings);
    }

    /**
     * An IOException from reading the node is swallowed, so in that case no sync happens and the
     * caller gets no error.
     */
    public static void syncWithConnectionManager(DataSourcesNode dataSourcesNode, 
                                                 DataSourcesSettings settings) {
        try {
            DataSources dataSourcesElem = dataSourcesNode.getDataSources();
            syncWithConnectionManager(dataSourcesNode, 
                                      dataSourcesElem, 
                                      dataSourcesElem.getDataSources(), 
                                      settings);
        } catch (IOException e) {
        }
    }


    public static void syncWithConnectionManager(DataSourcesNode dataSourcesNode, 
                                                 DataSources dataSourcesElem, 
                                                 ElementList dataSources, 
                                                 DataSourcesSettings settings) {
        // The flag is true when there is no node, or when the node's descriptor version differs
        // from this DTD string, which includes a null version. When true, new connections get
        // managed and native entries; when false, they get one legacy entry.
        boolean is10_1 = 
            (dataSourcesNode == null || 
                !"http://xmlns.oracle.com/ias/dtds/data-sources.dtd".equals(dataSourcesNode.getDescriptorVersion()));
        syncWithConnectionManagerImpl(dataSourcesElem, 
                                      dataSources, 
                                      settings, is10_1);
    }
        
    public static void syncWithConnectionManager(DataSources dataSourcesElem, 
                                                 Project project) {
        DataSourcesSettings settings = DataSourcesSettings.getSettings(project);
        // This overload has no node to check, so it always uses the managed-and-native creation
        // path.
        syncWithConnectionManager(dataSourcesElem, settings, true /* is10_1 */ );
    }

    public static void syncWithConnectionManager(DataSources dataSourcesElem, DataSourcesSettings settings, boolean is10_1) {
        syncWithConnectionManagerImpl(dataSourcesElem, 
                                      dataSourcesElem.getDataSources(), 
                                      settings, is10_1);
    }

    
    /**
     * Sync up connections represented in the JDev Connection
     * Manager with generated datasources in _current_ dataSources
     * settings object
     * (meaning we don't need to do a new parse; if we already
     *  have one in hand,
     * @param dataSourcesElem the DataSources XML element
     * @param dataSources the DataSource xml collection from dataSourcesElem (dataSourcesElem.getDataSources())
     * @param settings DataSourceSetttings. 
     *        note: nothing is done unless 'autoSyncOnRunOrDeploy' is set
     */
    private static void syncWithConnectionManagerImpl(DataSources dataSourcesElem, 
                                                      ElementList dataSources, 
                                                      DataSourcesSettings settings,
                                                      boolean is10_1) {
        boolean isCreateDataSources = settings.isCreateDataSources();
        boolean isUpdateDataSources = settings.isUpdateDataSources();
        boolean isDeleteDataSources = settings.isDeleteDataSources();
        boolean isAutoSyncOnRunOrDeploy = settings.isAutoSyncOnRunOrDeploy();
        if (dataSourcesElem != null && dataSources != null && settings != null) {
           // Nothing is touched unless auto-sync is on and at least one of create, update or
           // delete is allowed.
           if ( isAutoSyncOnRunOrDeploy && (isCreateDataSources || isUpdateDataSources || isDeleteDataSources) ) {
                ConnectionManager cm = ConnectionManager.getInstance();
                ArrayList curConnNames = new ArrayList();
                try {
                    // If listing fails (a runtime failure of the manager), the list stays empty and every generated entry counts as
                    // unmatched, so it is deleted when deletion is allowed.
                    curConnNames.addAll(Arrays.asList(cm.getConnectionNamesForClass("CLASS_DATABASE")));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                // traversing the list, if changes are allowed, 
                // of data sources and connections
                // keeping track of which we have seen from the jdev conn mgr list,
                // so that if new connections should be created as datasources, we can if asked
                Iterator dsIter = dataSources.iterator();
                // The loop removes entries from dataSources by index, and updates can append pools
                // to it, so the loop works on this snapshot instead.
                ArrayList tmpDSList = new ArrayList();
                while (dsIter.hasNext()) {
                    tmpDSList.add(dsIter.next());
                }
                Set seenJDevNames = new HashSet();
                // Walking backwards keeps snapshot indices equal to live indices. A removal at
                // dsIndex only shifts entries that were already visited, and pools appended during
                // the loop lie past the snapshot, so they are never visited.
                for (int dsIndex = tmpDSList.size()-1; dsIndex >= 0; dsIndex--) {
                    BaseDataSource dsel = (BaseDataSource)tmpDSList.get(dsIndex);
                    int dsType = dsel.type();
                    // legacy (1), native (2), managed (4), connection pool (8)
                    if (dsType == 1 ||
                               dsType == 4 ||
                               dsType == 8 ||
                               dsType == 2) {
                       // will type cast differently depending on the type:
                       String jdevConnName = extractConnectionName(dsel);
                       if (jdevConnName != null) {
                           if (curConnNames.contains(jdevConnName)) {
                               // A pool is not added to seenJDevNames, so a connection whose only
                               // entry is its pool still gets its datasources created below.
                               if (dsType == 8) {
                                   // skip: pools are updated through their managed datasource
                               } else {
                                   // case: can still modify defn depending on permissions
                                   seenJDevNames.add(jdevConnName);
                                   if (isUpdateDataSources) {
                                       try {
                                           ConnectionDescriptor cd = cm.getConnectionDescriptor(jdevConnName);
                                           if (isUpdateDataSources) {
                                               if (dsType == 4) {
                                                   updateManagedDataSource((ManagedDataSource)dsel, cd, dataSourcesElem, dataSources);
                                               } else if (dsType == 2) {
                                                   updateNativeDataSource((NativeDataSource)dsel, cd, dataSourcesElem, dataSources);
                                               } else {
                                                   // Only legacy (type 1) entries reach this branch.
                                                   updateDataSource((DataSource)dsel, cd);
                                               }
                                           }
                                       } catch (RuntimeException e) {
                                           e.printStackTrace();
                                       }
                                   }                               
                               }
                           } else {
                               // jdev conn name is not in the conn mgr's comprehensive list
                               // case: delete dataSource entry
                               if (isDeleteDataSources) {
                                   // Pools whose connection no longer exists are deleted here as
                                   // well. A removal only shifts later entries, which were already
                                   // handled.
                                   dataSources.remove(dsIndex);
                               } 
                           }
                       }
                   }
               };
               
               // seenJDevNames only ever receives names taken from curConnNames, so a smaller size
               // means at least one connection has no entry. Example: connections "hr" and "scott"
               // with entries only for "hr" gives 1 < 2, so entries for "scott" are created.
               if (isCreateDataSources && seenJDevNames.size() < curConnNames.size()) {
                   // curConnNames: all names from conn mgr
                   // seenJDevNames: names that already have a matching generated datasource
                   // create datasources for the connections not seen yet
                   Iterator connIter = curConnNames.iterator();
                   while (connIter.hasNext()) {
                       String connName = (String)connIter.next();
                       if (!seenJDevNames.contains(connName)) {
                           try {
                               ConnectionDescriptor cd = cm.getConnectionDescriptor(connName);
                               if (is10_1) {
                                 // While building the managed source, createManagedDataSource
                                 // appends its pool, or reuses a pool with the same generated
                                 // name. The list therefore gains pool, then managed, then native.
                                 // For "hr" that is jdev-connection-pool-hr,
                                 // jdev-connection-managed-hr (JNDI jdbc/hrDS) and
                                 // jdev-connection-native-hr (JNDI jdbc/hrCoreDS).
                                 dataSources.add(createManagedDataSource(dataSourcesElem, dataSources, cd));
                                 //!!refact to detect poolization type from cd
                                 if ("OTHER_JDBC".equals(cd.getConnectionType())) {
                                      // no native datasource for non-Oracle connections
                                 } else {
                                      dataSources.add(createNativeDataSource(dataSourcesElem, dataSources, cd));
                                 };
                               } else {
                                 // Only this path creates a legacy entry, through updateDataSource
                                 // via createDataSource.
                                 dataSources.add(createDataSource(dataSourcesElem.createDataSource(), cd));
                               }
                           } catch (RuntimeException e) {
                               // A failure for one connection is printed and the loop goes on.
                               // Entries already appended for it, such as its pool, stay in the
                               // list.
                               e.printStackTrace();
                           }
                       }
                   }
               } else {
                   // nothing to do if !allowcreatechanges || seenJDevNames.size==curConnNames.size
               }
            }
        } else {
            // no dataSourcesElem or datasource entries or settings... nothing to do
        }
    }

    /**
     * Fills a caller-supplied legacy element. For connection "hr" the locations become
     * jdbc/hrCoreDS, jdbc/xa/hrXADS, jdbc/hrDS and jdbc/hrPooledDS, and the name becomes
     * jdev-connection-legacy-hr.
     */
    public static DataSource createDataSource(DataSource ds, ConnectionDescriptor connDesc) {
        String connName = connDesc.getConnectionName();
        ds.setName(generateDataSourceName(connDesc, 1));
        ds.setClassName("com.evermind.sql.DriverManagerDataSource");
        ds.setLocation("jdbc/" + connName + "CoreDS");
        ds.setXaLocation("jdbc/xa/" + connName + "XADS");
        ds.setEjbLocation("jdbc/" + connName + "DS");
        ds.setPooledLocation("jdbc/" + connName + "PooledDS");
        // Driver, user, password and URL are set through the same method the sync loop uses, so
        // created and updated entries agree.
        updateDataSource(ds, connDesc);
        // The timeout is stored as the string "30".
        ds.setInactivityTimeout(String.valueOf(30));
        return ds;
    }

    /**
     * Copies only the connection-derived fields, so on sync the locations and class name set at
     * creation stay as they are. If the URL cannot be built, it is cleared to null rather than
     * left stale.
     */
    private static void updateDataSource(DataSource ds, ConnectionDescriptor connDesc) {
        ds.setConnectionDriver(connDesc.getJdbcDriver());
        ds.setUsername(connDesc.getUsername());
        // The descriptor gets an indirect password reference built from the connection password,
        // not the password text itself.
        ds.setPassword(JaznDataUtil.GetIndirectPassword(connDesc.getPassword()));
        try {
            ds.setUrl(CMUtils.getUrl("JDBC", connDesc));
        } catch (CMException ex) {
            ds.setUrl(null);            
        }        
    }
    
    public static ManagedDataSource createManagedDataSource(DataSources dataSourcesElem, ConnectionDescriptor connDesc) {
        return createManagedDataSource(dataSourcesElem, dataSourcesElem.getDataSources(), connDesc);
    }
    
    public static ManagedDataSource createManagedDataSource(DataSources dataSourcesElem, ElementList dataSources, ConnectionDescriptor connDesc) {
        ManagedDataSource ds = dataSourcesElem.createManagedDataSource();
        connDesc.getConnectionName();
        // The name is set first so that the entry is named even before its pool exists.
        ds.setName(generateDataSourceName(connDesc, 4));
        updateManagedDataSource(ds, connDesc, dataSourcesElem, dataSources);
        return ds;
    }
    
    
    private static void updateManagedDataSource(ManagedDataSource ds, ConnectionDescriptor connDesc, DataSources dataSourcesElem, ElementList dataSources) {
        String connName = connDesc.getConnectionName();
        ds.setJndiName("jdbc/" + connName + "DS");        
        // An existing pool name is kept, so a managed source that already points at some pool
        // stays linked to it, and that pool is the one refreshed.
        String poolName = ds.getConnectionPoolName();
        if (!ModelUtil.hasLength(poolName)) {
            poolName = generateDataSourceName(connDesc, 8);
            ds.setConnectionPoolName(poolName);
        }               
        // Called on every update as well, so a pool deleted by hand is recreated the next time its
        // managed source syncs.
        ConnectionPool pool = findOrCreateConnectionPool(dataSourcesElem, dataSources, poolName);
        updateConnectionPool(pool, connDesc);
    }

    /**
     * Linear scan that matches only type-8 entries with exactly this name. If none matches, a new
     * pool is appended to the given list, so a caller iterating that list directly sees it grow.
     */
    private static ConnectionPool findOrCreateConnectionPool(DataSources dataSourcesElem, ElementList dataSources, String poolName) {
        Iterator iter = dataSources.iterator();
        while (iter.hasNext()) {
            BaseDataSource baseDataSource = (BaseDataSource)iter.next();
            if (baseDataSource.type() == 8 && 
                    poolName.equals(baseDataSource.getName())) {
                return (ConnectionPool)baseDataSource;
            }
        }
        ConnectionPool pool = dataSourcesElem.createConnectionPool();
        pool.setName(poolName);
        dataSources.add(pool);
        return pool;
    }
    
    private static void updateConnectionPool(ConnectionPool pool, ConnectionDescriptor connDesc) {
        // Reuses the pool's factory element if present, so each update rewrites the factory's
        // fields rather than adding another factory.
        ConnectionFactory factory = pool.getOrCreateConnectionFactory();        
        factory.setFactoryClass(getPoolDataSourcesClass(connDesc));
        factory.setUser(connDesc.getUsername());
        // The factory receives the same indirect password form as the datasources.
        factory.setPassword(JaznDataUtil.GetIndirectPassword(connDesc.getPassword()));
        try {
            factory.setUrl(CMUtils.getUrl("JDBC", connDesc));
        } catch (CMException e) {
            factory.setUrl(null);
        }
    }
    
    private static String getPoolDataSourcesClass(ConnectionDescriptor connDesc) {        
        // Non-Oracle JDBC connections name their own driver class as the factory; all other
        // connection types get the Oracle pool datasource class.
        if ("OTHER_JDBC".equals(connDesc.getConnectionType())) {
            return connDesc.getJdbcDriver();
        }
        // Should we evaluate the driver to determine if OracleJDBCCOnnectionPooldatasources is appropriate?
        return ORACLE_POOL_DATASOURCES;
    }
    
    private static String getDataSourcesClass(ConnectionDescriptor connDesc) {        
        // Native datasources follow the same class rule as pool factories.
        return getPoolDataSourcesClass(connDesc);
    }
    
    public static NativeDataSource createNativeDataSource(DataSources dataSourcesElem, ElementList dataSources, ConnectionDescriptor connDesc) {
        NativeDataSource ds = dataSourcesElem.createNativeDataSource();
        connDesc.getConnectionName();
        // The name is assigned inside updateNativeDataSource, not here.
        updateNativeDataSource(ds, connDesc, dataSourcesElem, dataSources);
        return ds;
    }
    
    private static void updateNativeDataSource(NativeDataSource ds, ConnectionDescriptor connDesc, DataSources dataSourcesElem, ElementList dataSources) {
        String connName = connDesc.getConnectionName();
        // The name and JNDI name are regenerated on every update, so both always follow the
        // current connection name. For "hr" they are jdev-connection-native-hr and jdbc/hrCoreDS.
        ds.setName(generateDataSourceName(connDesc, 2));
        ds.setJndiName("jdbc/" + connName + "CoreDS");
        try {
            ds.setUrl(CMUtils.getUrl("JDBC", connDesc));
        } catch (CMException e) {
            ds.setUrl(null);
        }
        ds.setUser(connDesc.getUsername());
        ds.setPassword(JaznDataUtil.GetIndirectPassword(connDesc.getPassword()));
        ds.setDataSourceClass(getDataSourcesClass(connDesc));
    }

    
    private static String generateDataSourceName(ConnectionDescriptor connDesc, int dsType) {
        String connName = connDesc.getConnectionName();
        return generateDataSourceName(connName, dsType);
    }
    
    /**
     * Returns the type's prefix plus the name, for example (“hr”, 8) gives
     * jdev-connection-pool-hr. Any type other than 1, 2, 4 or 8 gives null.
     */
    public static String generateDataSourceName(String name, int dsType) {
          switch (dsType) {
              case 1: // legacy
                  return LEGACYPREFIX + name;
              case 2: // native
                  return NATIVEPREFIX + name;
              case 4: // managed
                  return MANAGEDPREFIX + name;
              case 8: // connection pool
                  return POOLPREFIX + name;
              default:
                  return null; // DataSource type that we don't recognise
          }
    }
    
    /* 
      returns the JDev connection name encoded into the name for the datasource;
       null if the datasource name does not have a required prefix, or does not have a name
     */
    private static String extractConnectionName(BaseDataSource ds) {
        // The prefix must match the entry's own type. For example, "jdev-connection-managed-hr"
        // gives "hr" for type 4 but null for type 2. The "^" anchor strips only the leading
        // prefix, and since the prefixes hold only letters and hyphens, the regex matches them
        // literally.
        String generatedDSName = ds.getName();
        int dsType = ds.type();
        if (generatedDSName == null) {
            return null;
        } else {
            switch (dsType) {
                case 1: // legacy
                   if (!generatedDSName.startsWith(LEGACYPREFIX)) {
                       return null;
                   } else {
                     return generatedDSName.replaceAll("^" + LEGACYPREFIX, "");
                   }
                case 4: // managed
                   if (!generatedDSName.startsWith(MANAGEDPREFIX)) {
                       return null;
                   } else {
                     return generatedDSName.replaceAll("^" + MANAGEDPREFIX, "");
                   }
                case 2: // native
                   if (!generatedDSName.startsWith(NATIVEPREFIX)) {
                       return null;
                   } else {
                     return generatedDSName.replaceAll("^" + NATIVEPREFIX, "");
                   }
                case 8: // connection pool
                   if (!generatedDSName.startsWith(POOLPREFIX)) {
                       return null;
                   } else {
                     return generatedDSName.replaceAll("^" + POOLPREFIX, "");
                   }
                default:
                    return null; // DataSource type that we don't recognise, or don't care abt
            }
        }
    } 
}

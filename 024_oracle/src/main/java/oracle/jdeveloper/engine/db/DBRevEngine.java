/*
 * Loads metadata for the tables chosen in a Namespace and passes it to subclass hooks that build
 * the components. generateComponents first sets the project, the log target and a map of DBTable
 * objects, then runs initializeFromNamespaceImpl and generateComponentsImpl. Tables load in two
 * passes so that exported keys are worked out only after every table, including any the subclass
 * adds, has its imported keys.
 */
package oracle.jdeveloper.engine.db;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.sql.DatabaseMetaData;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.ide.dialogs.ProgressBar;
import oracle.ide.model.Project;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.resource.EJBArb;

public abstract class DBRevEngine {
  protected Namespace _ns;
  protected Project _project;
  protected boolean _logToSystemOut;
  protected PrintStream _printStream;
  protected PrintWriter _printWriter;
  /**
   * Chosen tables keyed by schemaDotTable, in sorted key order.
   */
  protected Map _tablesMap;

  public List generateComponents(Namespace ns) {
    return generateComponents(ns, true, true);
  }
  
  public List generateComponents(Namespace ns, boolean addFiles, boolean openInEditor) {
    initializeFromNamespace(ns);
    return generateComponentsImpl(addFiles, openInEditor);
  }

  protected abstract List generateComponentsImpl(boolean addFiles, boolean openInEditor);
  
  protected void initializeFromNamespace(Namespace ns) {
    _ns = ns;
    _project = DBRevEngineProps.getProject(_ns);
    // A missing flag counts as false, which sends logging to the generator log writer.
    _logToSystemOut = Boolean.TRUE.equals(CmpProperties.getLogToSystemOut(_ns));
    if (_logToSystemOut) {
      _printStream = System.out;
    }
    else {
      _printWriter = EjbAppManager.getGenLogPrintWriter();
    }
    // Tables load before the subclass hook so that the hook can read _tablesMap.
    initializeTables();
    initializeFromNamespaceImpl();
  }
  
  protected abstract void initializeFromNamespaceImpl();
  
  protected void initializeTables() {
    _tablesMap = new TreeMap();

    Object chosenTables[] = CmpProperties.getChosenTables(_ns);
    DatabaseMetaData metaData = CmpProperties.getDatabaseMetaData(_ns);
    ProgressBar _progressBar = CmpProperties.getProgressBar(_ns);
    DBTable dbTable;
    String tableName;
    // A cancel, or any IllegalStateException raised while reading column or index rows, stops
    // loading here and leaves _tablesMap with the tables loaded so far.
    try {
      if (chosenTables != null) {
        // Sorts by the elements' natural order, so they must be mutually Comparable.
        Arrays.sort(chosenTables);
        for (int i = 0; i < chosenTables.length; i++) {
          if (_progressBar != null && _progressBar.hasUserCancelled())
            throw new IllegalStateException(EJBArb.getString(784));
          tableName = chosenTables[i].toString();
          println("Loading metadata for table " + tableName);
          dbTable = new DBTable(metaData, tableName);
          _tablesMap.put(dbTable.schemaDotTable, dbTable);
        }
      }
      // The subclass may add tables to this copy; they count when finding exported keys but are
      // never put into _tablesMap.
      Map fullTableMap = new HashMap(_tablesMap);
      addAllTablesInPersistenceUnitImpl(fullTableMap);
      for (Iterator iter = fullTableMap.values().iterator(); iter.hasNext();) {
        if (_progressBar != null && _progressBar.hasUserCancelled())
          throw new IllegalStateException(EJBArb.getString(784));
        DBTable table = (DBTable)iter.next();
        table.populateExportedKeyMap(fullTableMap);
      }
    }
    catch (IllegalStateException e) {
    }
  }
  
  protected abstract void addAllTablesInPersistenceUnitImpl(Map fullTableMap);
  
  protected void print(String s) {
    if (_logToSystemOut)
      _printStream.print(s);
    else
      _printWriter.print(s);
  }

  protected void println(String s) {
    if (_logToSystemOut)
      _printStream.println(s);
    else
      _printWriter.println(s);
  }
}

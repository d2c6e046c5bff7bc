package oracle.jdevimpl.xml.oc4j.ds;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.DetailNavigable;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.NavigableContext;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.xml.oc4j.ds.BaseDataSource;
import oracle.jdeveloper.xml.oc4j.ds.DataSources;
import oracle.jdevimpl.xml.ParentNavigable;

/**
 * A DataSourcesNavigable shows a panel for the data-sources being
 * edited.
 */
public class DataSourcesNavigable extends ParentNavigable {

  /**
   * Panel classes are cached once loaded and shared by all instances. Each one is loaded by name
   * only when a node of that type is first built.
   */
  private static Class connectionPoolPanelClass;
  private static Class connectionFactoryPanelClass;
  private static Class managedDataSourcePanelClass;
  private static Class nativeDataSourcePanelClass;
  private static Class dataSourcePanelClass;
  private static Class dataSourcesPanelClass;
  
  /** 
   * Constructor initializes the root navigable.
  **/
  public DataSourcesNavigable() {
    super(DsArb.getString(DsArb.DATA_SOURCES_NAV), dataSourcesPanelClass());
  }
  
  /**
   * Lazy initializer
  **/
  private static Class dataSourcesPanelClass() {
    Class ctr = dataSourcesPanelClass;
    if (ctr == null) {
      ctr = loadClass("oracle.jdevimpl.xml.oc4j.ds.DataSourcesPanel");
      dataSourcesPanelClass = ctr;
    }
    return ctr;
  }

  /**
   * Get the data to iterate over. Note: for the data-sources
   * user object, return its child data-source objects.
   * @param dataScope the namespace to be iterated
   * @return an iterator of data-source objects to be navigated
  **/
  protected Iterator getChildIterator(final Namespace dataScope) {
    DataSources dataSources = DataSourcesEditor.getDataSources(dataScope);
    // With no DataSources in the namespace, the tree gets no children instead of failing.
    if (dataSources != null) {
      return dataSources.getDataSources().iterator();
    } else {
      return emptyIterator();
    }
  }

  /**
   * Create a tree node for a BaseDataSource, sets the info and navigables
   * per type correctly.
   * @param context the navigable context
   * @param data the BaseDataSource to display
   * @return a DefaultMutableTreeNode for display
  **/
  protected DefaultMutableTreeNode createTreeNode(final NavigableContext context,
                                                  final Object data) {
    // Every child comes from getChildIterator, which yields only the entries of
    // DataSources.getDataSources(), so each is cast to BaseDataSource.
    return createTreeNodeImpl(context, (BaseDataSource)data);
  }

  /**
   * Create a tree node for a BaseDataSource, sets the info and navigables
   * per type correctly.
   * @param context the navigable context
   * @param bds the BaseDataSource to display
   * @return a DefaultMutableTreeNode for display
  **/
  static DefaultMutableTreeNode createTreeNodeImpl(NavigableContext context,
                                                   BaseDataSource bds) {
    Navigable navigable;
    // The type picks both the label and the panel. Connection pools get a detail panel with a
    // Connection Factory child, and managed and native data sources get a detail panel with no
    // children. Any other value falls to default. A null bds throws NullPointerException here.
    switch(bds.type()) {
      case 8:  // connection pool
        // The data source name fills {0} in the label; for example, "pool1" gives "pool1
        // <Connection Pool>".
        String cpLabel = DsArb.format(DsArb.CONN_POOL_A_PANEL_NAV_TYPE, bds.getName());
        Class cpClass = connectionPoolPanelClass;
        if (cpClass == null) {
          cpClass = loadClass("oracle.jdevimpl.xml.oc4j.ds.ConnectionPoolPanel");
          connectionPoolPanelClass = cpClass;
        }
        Navigable cdNavigable = 
          new Navigable(DsArb.getString(DsArb.CONNECTION_FACTORY_NAV), 
                        connectionFactoryPanelClass == null ? 
                          (connectionFactoryPanelClass = loadClass("oracle.jdevimpl.xml.oc4j.ds.ConnectionFactoryPanel")) :
                          connectionFactoryPanelClass);
        navigable = new DetailNavigable(cpLabel, cpClass,
                                        new Navigable[] {cdNavigable});
        break;
      case 4:  // managed data source
        String mdLabel = DsArb.format(DsArb.MANAGED_DS_NAV_TYPE, bds.getName());
        Class mdClass = managedDataSourcePanelClass;
        if (mdClass == null) {
          mdClass = loadClass("oracle.jdevimpl.xml.oc4j.ds.ManagedDataSourcePanel");
          managedDataSourcePanelClass = mdClass;
        }
        navigable = new DetailNavigable(mdLabel, mdClass, null);
        break;
      case 2:  // native data source
        String ndLabel = DsArb.format(DsArb.NATIVE_DS_NAV_TYPE, bds.getName());
        Class ndClass = nativeDataSourcePanelClass;
        if (ndClass == null) {
          ndClass = loadClass("oracle.jdevimpl.xml.oc4j.ds.NativeDataSourcePanel");
          nativeDataSourcePanelClass = ndClass;
        }
        navigable = new DetailNavigable(ndLabel, ndClass, null);
        break;
      default:
        // Unlike the cases above, the label here is the bare name. This branch also returns at
        // once through the overload that takes a label and a class, so navigable is never set on
        // this path.
        String lLabel = bds.getName();
        Class lClass = dataSourcePanelClass;
        if (lClass == null) {
          lClass = loadClass("oracle.jdevimpl.xml.oc4j.ds.DataSourcePanel");
          dataSourcePanelClass = lClass;
        }
        return createTreeNode(context, bds, DataSourcesEditor.DATA_SOURCE_KEY, lLabel, lClass, null);
    }
    return createTreeNode(context, bds, DataSourcesEditor.DATA_SOURCE_KEY, navigable);
  }

  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch(ClassNotFoundException cnfe) {
      // Turns the checked exception into an Error so callers need not catch it. Only the message
      // is kept.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
  
}

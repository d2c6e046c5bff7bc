package oracle.jdeveloper.xml.oc4j.ds;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface DataSources
{
  public DataSource createDataSource();
  public NativeDataSource createNativeDataSource();
  public ManagedDataSource createManagedDataSource();
  public ConnectionPool createConnectionPool();
  public ElementList getDataSources();
}

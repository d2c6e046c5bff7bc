// Stand-in for the web-service assembler's database port type setting: a port type published from a PL/SQL package (connection, user, data source, Java package, wrapper SQL, publisher options, interface, message format).
package oracle.j2ee.ws.common.tools.api;

public class DBPortType extends PortType
{
  private String dbConnection;
  private String user;
  private String datasource;
  private String javaPackageName;
  private String sql;
  private String[] jpubProps;
  private String interfaceName;
  private MessageFormat messageFormat;

  public void setDbConnection(String dbConnection)
  {
    this.dbConnection = dbConnection;
  }

  public String getDbConnection()
  {
    return dbConnection;
  }

  public void setUser(String user)
  {
    this.user = user;
  }

  public String getUser()
  {
    return user;
  }

  public void setDatasource(String datasource)
  {
    this.datasource = datasource;
  }

  public String getDatasource()
  {
    return datasource;
  }

  public void setJavaPackageName(String javaPackageName)
  {
    this.javaPackageName = javaPackageName;
  }

  public String getJavaPackageName()
  {
    return javaPackageName;
  }

  public void setSql(String sql)
  {
    this.sql = sql;
  }

  public String getSql()
  {
    return sql;
  }

  public void setJpubProps(String[] jpubProps)
  {
    this.jpubProps = jpubProps;
  }

  public String[] getJpubProps()
  {
    return jpubProps;
  }

  public void setInterfaceName(String interfaceName)
  {
    this.interfaceName = interfaceName;
  }

  public String getInterfaceName()
  {
    return interfaceName;
  }

  public void setMessageFormat(MessageFormat messageFormat)
  {
    this.messageFormat = messageFormat;
  }

  public MessageFormat getMessageFormat()
  {
    return messageFormat;
  }
}

package oracle.jdeveloper.webservices;

/**
 * A web service of the earlier JAX-RPC kind published from a PL/SQL package
 * through a generated Java wrapper class.
 */
public class JAXRPCPlsqlModel extends JAXRPCSvcModel
{
  private String m_wrapperClassName;
  private String m_dbConnection;
  private String m_dbPackage;
  private String m_javaPackage;
  private java.util.List m_unitsPublished;

  /** The model of a service not published yet. */
  public JAXRPCPlsqlModel()
  {
    this(true);
  }

  public JAXRPCPlsqlModel(boolean newModel)
  {
    super(newModel);
  }

  public int getType()
  {
    return TYPE_PLSQL;
  }

  /**
   * The qualified name of the generated wrapper class.
   */
  public String getWrapperClassName()
  {
    return m_wrapperClassName;
  }

  public void setWrapperClassName(String wrapperClassName)
  {
    m_wrapperClassName = wrapperClassName;
  }

  public String getDBConnection()
  {
    return m_dbConnection;
  }

  public void setDBConnection(String dbConnection)
  {
    m_dbConnection = dbConnection;
  }

  public String getDBPackage()
  {
    return m_dbPackage;
  }

  public void setDBPackage(String dbPackage)
  {
    m_dbPackage = dbPackage;
  }

  /**
   * The Java package of the generated wrapper class.
   */
  public String getJavaPackage()
  {
    return m_javaPackage;
  }

  public void setJavaPackage(String javaPackage)
  {
    m_javaPackage = javaPackage;
  }

  /**
   * The program units published (ProgramUnit).
   */
  public java.util.List getUnitsPublished()
  {
    return m_unitsPublished;
  }

  public void setUnitsPublished(java.util.List units)
  {
    m_unitsPublished = units;
  }
}

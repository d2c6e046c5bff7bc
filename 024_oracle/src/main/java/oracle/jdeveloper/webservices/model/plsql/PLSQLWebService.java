package oracle.jdeveloper.webservices.model.plsql;

import java.net.URI;
import java.net.URL;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.wsdl.WSDLException;

import oracle.ide.net.URLFactory;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.ConnectionWrapper;
import oracle.jdeveloper.webservices.model.Generator;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.PortType;
import oracle.jdeveloper.webservices.model.ServiceRemover;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.webservices.model.WebService;

/**
 * A web service that publishes the program units of a PL/SQL package of a
 * database connection, through Java wrapper classes generated for them.
 */
public class PLSQLWebService extends WebService
{
  private static final String GENERATED_WRAPPER_CLASSES = "GENERATED_WRAPPER_CLASSES";
  private static final String JPUB_SQL_SCRIPT_LOAD      = "JPUB_SQL_SCRIPT_LOAD";

  private static Validator s_validator;

  /** The connections opened for this service, closed by closeConnections(). */
  private List m_openConnections = new ArrayList();

  public PLSQLWebService()
  {
    super();
  }

  /** A new service with the given target namespace. */
  public PLSQLWebService(java.net.URI targetNamespace)
  {
    this();
    setTargetNamespace(targetNamespace);
  }

  public PLSQLWebService(HashStructure storage)
  {
    super(storage);
  }

  /**
   * The Java name of a PL/SQL name: the underscores dropped, each part
   * capitalized, the first letter upper case for a class name and lower case
   * otherwise. For example "EMP_PKG" gives "EmpPkg" or "empPkg".
   */
  public static String plsqlToJava(String plsqlName, boolean className)
  {
    if (plsqlName == null)
      return null;
    StringBuffer sb = new StringBuffer();
    boolean upper = className;
    String name = plsqlName.toLowerCase();
    for (int i = 0; i < name.length(); i++)
    {
      char c = name.charAt(i);
      if (c == '_' || c == '$' || c == '#' || c == '.')
      {
        upper = sb.length() > 0 || className;
        continue;
      }
      if (sb.length() == 0 && !Character.isJavaIdentifierStart(c))
        sb.append('_');
      sb.append(upper ? Character.toUpperCase(c) : c);
      upper = false;
    }
    return sb.toString();
  }

  /**
   * The JDBC connection of the named database connection, or null when there
   * is no such connection.
   */
  public Connection getConnection(String connectionName) throws Exception
  {
    ConnectionWrapper cw = ConnectionManager.getInstance().getConnection(connectionName);
    if (cw == null)
      return null;
    if (!m_openConnections.contains(cw))
      m_openConnections.add(cw);
    return (Connection) cw.getPresentation("JDBC");
  }

  /**
   * Closes the connections this service opened.
   */
  public void closeConnections()
  {
    for (int i = 0; i < m_openConnections.size(); i++)
      ((ConnectionWrapper) m_openConnections.get(i)).closeConnection();
    m_openConnections.clear();
  }

  protected Validator getDefaultValidator()
  {
    if (s_validator == null)
      s_validator = new PLSQLWebServiceValidator();
    return s_validator;
  }

  /**
   * The WSDL document: wsdl/&lt;uri&gt;.wsdl below the descriptor root.
   */
  public URL getLocalWSDL()
  {
    if (getURI() == null)
      return null;
    return URLFactory.newURL(getDDRoot(), "wsdl/" + getURI().toString() + ".wsdl");
  }

  /**
   * http://&lt;java package as path&gt;/&lt;uri&gt;.wsdl of the default port type,
   * or http://tempuri.org without them.
   */
  protected URI deriveTargetNamespace()
  {
    StringBuffer tns = new StringBuffer("http://");
    List portTypes = getPortTypes();
    String pkg = portTypes.isEmpty() ? null : ((PLSQLPortType) portTypes.get(0)).getJavaPackage();
    if (pkg != null && getURI() != null)
      tns.append(pkg.replace('.', '/')).append('/').append(getURI().toString()).append(".wsdl");
    else
      tns.append("tempuri.org");
    return URI.create(tns.toString());
  }

  /**
   * The port types of a WSDL document: PL/SQL port types named after the WSDL
   * port types.
   */
  protected PortType[] createPortTypes(Iterator portTypes)
    throws WebServiceException, WSDLException
  {
    List result = new ArrayList();
    while (portTypes.hasNext())
      result.add(PLSQLPortType.createFromWSDL(((javax.wsdl.PortType) portTypes.next()).getQName()));
    return (PortType[]) result.toArray(new PortType[result.size()]);
  }

  /**
   * The wrapper classes are generated, not compiled from the project.
   */
  public boolean compileTargetProject(boolean fullCompile)
  {
    return true;
  }

  protected Generator newGenerator(boolean openFiles, GeneratorUI generatorUI, URL sourcePath)
  {
    return new PLSQLGenerator(this, openFiles, generatorUI, sourcePath);
  }

  protected ServiceRemover newRemover()
  {
    return new PLSQLRemover(this);
  }

  /**
   * The port type of the service's PL/SQL package.
   */
  public PLSQLPortType getDefaultPortType()
  {
    return getPortTypes().isEmpty() ? null : (PLSQLPortType) getPortTypes().get(0);
  }

  /**
   * The paths of the wrapper files the last generation wrote (String).
   */
  public List getGeneratedJavaWrapperClasses()
  {
    List files = new ArrayList();
    oracle.javatools.data.ListStructure stored = m_storage.getListStructure(GENERATED_WRAPPER_CLASSES);
    if (stored != null)
      files.addAll(stored);
    return files;
  }

  public void setGeneratedJavaWrapperClasses(List files)
  {
    oracle.javatools.data.ListStructure stored = oracle.javatools.data.ListStructure.newInstance();
    stored.addAll(files);
    m_storage.putListStructure(GENERATED_WRAPPER_CLASSES, stored);
  }

  /**
   * Whether the generated SQL scripts are loaded into the database.
   */
  public boolean getJPubSqlScriptLoad()
  {
    return m_storage.getBoolean(JPUB_SQL_SCRIPT_LOAD, true);
  }

  /**
   * The Java classes of the service's target project (the generated wrappers among them).
   */
  public JavaManager getJavaManager()
  {
    return JavaManager.getJavaManager(getTargetProject());
  }

  /**
   * The SOAP binding of the default port type, or null.
   */
  public oracle.jdeveloper.webservices.model.SOAPBinding getDefaultSOAPBinding()
  {
    if (getDefaultPortType() == null)
      return null;
    List bindings = getBindingsFor(getDefaultPortType());
    for (int i = 0; i < bindings.size(); i++)
      if (bindings.get(i) instanceof oracle.jdeveloper.webservices.model.SOAPBinding)
        return (oracle.jdeveloper.webservices.model.SOAPBinding) bindings.get(i);
    return null;
  }

  /**
   * Whether the schema's elements are namespace qualified.
   */
  public Boolean getQualifiedSchemaElements()
  {
    return Boolean.valueOf(m_storage.getBoolean("QUALIFIED_SCHEMA_ELEMENTS", true));
  }
}

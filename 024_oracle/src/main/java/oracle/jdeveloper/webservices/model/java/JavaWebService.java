package oracle.jdeveloper.webservices.model.java;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.webservices.model.WebService;

/**
 * A web service implemented by Java classes of its target project.
 */
public abstract class JavaWebService extends WebService
{
  /** The WSDL-to-Java settings of the service changed: the Java view of its port types is rebuilt. */
  public static final int CHG_WSDL_TO_JAVA_CHANGE = 100;

  public JavaWebService()
  {
    super();
  }

  public JavaWebService(HashStructure storage)
  {
    super(storage);
  }

  /**
   * The Java classes of the service's target project.
   */
  public JavaManager getJavaManager()
  {
    return JavaManager.getJavaManager(getTargetProject());
  }

  /**
   * The fewest methods a class must publish to be a service.
   */
  public int getMinimumMethods()
  {
    return 1;
  }
}

// Stand-in for the stub/skeleton wizard's model of the earlier (Apache SOAP) web services (its package holds no file of the code base, and it is kept beside the WSDL model it uses, which the stubs module cannot see): the WSDL document, the services a client stub is made for with the class each goes to, and the methods chosen.
package oracle.jdevimpl.webservices.wizard.stubskel;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import com.github.javaparser.StaticJavaParser;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.webservices.wsdl.WSDLModel;

public class StubSkelModel
{
  /** The kinds of class made for a service: a client stub, a server skeleton. */
  public static final Integer STUB = Integer.valueOf(0);
  public static final Integer SKELETON = Integer.valueOf(1);

  private URL m_wsdlURL;
  private String m_webService;
  private WSDLModel m_wsdlModel;
  private boolean m_genAuthCode;
  private boolean m_genStubs = true;
  private boolean m_genSkeletons;
  private boolean m_genMainMethod;
  private boolean m_importWSDLFile;
  private String m_defaultPackage;
  /** "type:service" to { package, class name }. */
  private final Map m_descriptions = new HashMap();
  /** service to the signatures of the methods its stub has. */
  private final Map m_stubs = new LinkedHashMap();

  public void setWebServiceDescURL(URL wsdlURL) throws Exception
  {
    if (wsdlURL == null)
      throw new IllegalArgumentException("no WSDL document");
    m_wsdlURL = wsdlURL;
  }

  public URL getWebServiceDescURL()
  {
    return m_wsdlURL;
  }

  /** The service's name as the wizard shows it. */
  public void setWebService(String webService)
  {
    m_webService = webService;
  }

  public void setWSDLModel(WSDLModel wsdlModel)
  {
    m_wsdlModel = wsdlModel;
  }

  public WSDLModel getWSDLModel()
  {
    return m_wsdlModel;
  }

  public void setGenAuthCode(boolean genAuthCode)
  {
    m_genAuthCode = genAuthCode;
  }

  public boolean getGenAuthCode()
  {
    return m_genAuthCode;
  }

  public void setGenStubs(boolean genStubs)
  {
    m_genStubs = genStubs;
  }

  public boolean getGenStubs()
  {
    return m_genStubs;
  }

  public void setGenSkeletons(boolean genSkeletons)
  {
    m_genSkeletons = genSkeletons;
  }

  public boolean getGenSkeletons()
  {
    return m_genSkeletons;
  }

  /** Whether a stub gets a main method to try it from. */
  public void setGenMainMethod(boolean genMainMethod)
  {
    m_genMainMethod = genMainMethod;
  }

  public boolean getGenMainMethod()
  {
    return m_genMainMethod;
  }

  public void setImportWSDLFile(boolean importWSDLFile)
  {
    m_importWSDLFile = importWSDLFile;
  }

  public boolean getImportWSDLFile()
  {
    return m_importWSDLFile;
  }

  public void setDefaultPackage(String defaultPackage)
  {
    m_defaultPackage = defaultPackage;
  }

  public String getDefaultPackage()
  {
    return m_defaultPackage;
  }

  /** The package and class name the service's stub (or skeleton) goes to. */
  public void addServiceDescription(String service, String pkg, String className, Integer type)
  {
    m_descriptions.put(type + ":" + service, new String[] { pkg, className });
  }

  /** Makes a stub of the service with the methods of these signatures (WebServiceMethod.getMethodSignature). */
  public void addStubToGenerate(String service, Vector methodSignatures)
  {
    m_stubs.put(service, new ArrayList(methodSignatures));
  }

  /** The services a stub is made for. */
  public List getStubsToGenerate()
  {
    return new ArrayList(m_stubs.keySet());
  }

  /** The services a skeleton is made for: none is asked for through this model. */
  public List getSkelsToGenerate()
  {
    return new ArrayList();
  }

  /** The signatures of the methods the service's stub has. */
  public List getStubMethods(String service)
  {
    List methods = (List) m_stubs.get(service);
    return methods == null ? new ArrayList() : methods;
  }

  /** The package the service's class goes to: the one described, else the default package. */
  public String getPackageName(Integer type, String service)
  {
    String[] d = (String[]) m_descriptions.get(type + ":" + service);
    return d != null && d[0] != null ? d[0] : m_defaultPackage;
  }

  /** The service's class: the one described, else its name with "Stub" or "Skeleton". */
  public String getJavaClassName(Integer type, String service)
  {
    String[] d = (String[]) m_descriptions.get(type + ":" + service);
    if (d != null && d[1] != null)
      return d[1];
    return WSDLModel.getValidJavaName(service, true) + (SKELETON.equals(type) ? "Skeleton" : "Stub");
  }

  /** The source file of the service's class, in the active project's first source folder. */
  public URL getArtifactURL(Integer type, String service)
  {
    Project project = Ide.getActiveProject();
    URLPath src = project == null ? null : PathsConfiguration.getInstance(project).getProjectSourcePath();
    if (src == null || src.getFirstEntry() == null)
      return null;
    String pkg = getPackageName(type, service);
    String path = (pkg == null || pkg.length() == 0 ? "" : pkg.replace('.', '/') + "/")
      + getJavaClassName(type, service) + ".java";
    return URLFactory.newURL(src.getFirstEntry(), path);
  }

  /** The source files the generation writes. */
  public URL[] getArtifactURLs()
  {
    List urls = new ArrayList();
    for (Object service : m_stubs.keySet())
    {
      URL url = getArtifactURL(STUB, (String) service);
      if (url != null)
        urls.add(url);
    }
    return (URL[]) urls.toArray(new URL[urls.size()]);
  }

  /** The existing source files the generation can't write; null when there are none. */
  public URL[] getReadOnlyFiles()
  {
    List readOnly = new ArrayList();
    URL[] urls = getArtifactURLs();
    for (int i = 0; i < urls.length; i++)
      if (URLFileSystem.exists(urls[i]) && URLFileSystem.isReadOnly(urls[i]))
        readOnly.add(urls[i]);
    return readOnly.isEmpty() ? null : (URL[]) readOnly.toArray(new URL[readOnly.size()]);
  }

  /** Whether every existing source file the generation writes is Java that parses. */
  public boolean verifyClassesParseable()
  {
    URL[] urls = getArtifactURLs();
    for (int i = 0; i < urls.length; i++)
    {
      if (!URLFileSystem.exists(urls[i]))
        continue;
      try
      {
        StaticJavaParser.parse(new File(URLFileSystem.getPlatformPathName(urls[i])));
      }
      catch (Exception e)
      {
        return false;
      }
    }
    return true;
  }
}

package oracle.jdeveloper.webservices;

import java.awt.Component;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.ide.WebServicesContainer;

/**
 * The model of a web service of the earlier JAX-RPC kind, kept in a web
 * services container: its identity (GUID), its URI and its WSDL document.
 */
public abstract class JAXRPCSvcModel
{
  /** getType() of a service published from a Java class. */
  public static final int TYPE_JAVA  = 1;
  /** getType() of a service published from a PL/SQL package. */
  public static final int TYPE_PLSQL = 2;
  /** getType() of a service that sends and receives JMS messages. */
  public static final int TYPE_JMS   = 3;

  private final boolean m_newModel;
  private String m_guid;
  private String m_uri;
  private URL m_wsdlFileLocation;
  private int m_servicePlatform;
  private String m_targetNamespace;
  private URL m_endpoint;
  private Project m_targetProject;

  /**
   * A model; newModel tells a service not published yet from one read back.
   */
  protected JAXRPCSvcModel(boolean newModel)
  {
    m_newModel = newModel;
  }

  public boolean isNewModel()
  {
    return m_newModel;
  }

  /**
   * TYPE_JAVA or TYPE_PLSQL.
   */
  public abstract int getType();

  public String getGUID()
  {
    return m_guid;
  }

  public void setGUID(String guid)
  {
    m_guid = guid;
  }

  /**
   * The service URI as written.
   */
  public String getURIString()
  {
    return m_uri;
  }

  public URI getURI()
  {
    return m_uri == null ? null : URI.create(m_uri);
  }

  public void setURIString(String uri)
  {
    m_uri = uri;
  }

  public URL getWSDLFileLocation()
  {
    return m_wsdlFileLocation;
  }

  public void setWSDLFileLocation(URL wsdlFileLocation)
  {
    m_wsdlFileLocation = wsdlFileLocation;
  }

  /**
   * The platform the service is published for (one of PlatformUtils' values).
   */
  public int getServicePlatform()
  {
    return m_servicePlatform;
  }

  public void setServicePlatform(int servicePlatform)
  {
    m_servicePlatform = servicePlatform;
  }

  public String getTargetNamespaceString()
  {
    return m_targetNamespace;
  }

  public void setTargetNamespaceString(String targetNamespace)
  {
    m_targetNamespace = targetNamespace;
  }

  /**
   * The address the service is reached at.
   */
  public URL getEndpoint()
  {
    return m_endpoint;
  }

  public void setEndpoint(URL endpoint)
  {
    m_endpoint = endpoint;
  }

  public Project getTargetProject()
  {
    return m_targetProject;
  }

  public void setTargetProject(Project targetProject)
  {
    m_targetProject = targetProject;
  }

  /** The settings kept by beginEdit (field to value), put back by undoEdit. */
  private Map m_editState;

  /**
   * Starts an edit: keeps the model's settings (those of its subclass too) so that undoEdit can
   * put them back.
   */
  public void beginEdit()
  {
    m_editState = new HashMap();
    try
    {
      for (Class c = getClass(); c != Object.class; c = c.getSuperclass())
      {
        Field[] fields = c.getDeclaredFields();
        for (int i = 0; i < fields.length; i++)
        {
          int mod = fields[i].getModifiers();
          if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || fields[i].getName().equals("m_editState"))
            continue;
          fields[i].setAccessible(true);
          m_editState.put(fields[i], fields[i].get(this));
        }
      }
    }
    catch (IllegalAccessException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** Puts back the settings kept by beginEdit; nothing when no edit was begun. */
  public void undoEdit()
  {
    if (m_editState == null)
      return;
    try
    {
      for (Iterator it = m_editState.entrySet().iterator(); it.hasNext(); )
      {
        Map.Entry e = (Map.Entry) it.next();
        ((Field) e.getKey()).set(this, e.getValue());
      }
    }
    catch (IllegalAccessException e)
    {
      throw new IllegalStateException(e);
    }
    m_editState = null;
  }

  /**
   * Checks the model; "ALL_WRITEABLE": every existing file of the service can be written.
   */
  public void validate(String[] checks) throws WebServiceException
  {
    for (int i = 0; i < checks.length; i++)
    {
      if (!"ALL_WRITEABLE".equals(checks[i]))
        continue;
      List readOnly = new ArrayList();
      URL[] files = getServiceFiles();
      for (int j = 0; j < files.length; j++)
        if (URLFileSystem.exists(files[j]) && URLFileSystem.isReadOnly(files[j]))
          readOnly.add(files[j]);
      if (readOnly.size() == 1)
        throw new WebServiceException(WebServicesArb.format(WebServicesArb.READ_ONLY_FILE, readOnly.get(0)));
      if (!readOnly.isEmpty())
      {
        StringBuffer sb = new StringBuffer();
        for (int j = 0; j < readOnly.size(); j++)
          sb.append(readOnly.get(j)).append('\n');
        throw new WebServiceException(WebServicesArb.format(WebServicesArb.READ_ONLY_FILES, sb.toString()));
      }
    }
  }

  /**
   * The .webservice node of this service in its target project; null when it has none.
   */
  public WebServicesContainer findContainer()
  {
    if (m_targetProject == null)
      return null;
    for (Iterator it = m_targetProject.findChildren(WebServicesContainer.class); it.hasNext(); )
    {
      WebServicesContainer c = (WebServicesContainer) it.next();
      if (c.getModel() == this)
        return c;
    }
    return null;
  }

  /** The files of the service: its .webservice file and its WSDL document (those it has). */
  public URL[] getServiceFiles()
  {
    List files = new ArrayList();
    WebServicesContainer container = findContainer();
    if (container != null && container.getURL() != null)
      files.add(container.getURL());
    if (m_wsdlFileLocation != null)
      files.add(m_wsdlFileLocation);
    return (URL[]) files.toArray(new URL[files.size()]);
  }

  /**
   * Ends an edit by generating the service's files; its files must be writeable.
   */
  public void saveEdit(boolean reentrant, boolean showProgressBar, boolean openFiles, Component parent)
    throws Exception
  {
    validate(new String[] { "ALL_WRITEABLE" });
    generate(reentrant, openFiles, parent);
    m_editState = null;
  }

  /** Generates the service's files (called by saveEdit). */
  protected abstract void generate(boolean reentrant, boolean openFiles, Component parent) throws Exception;

  /**
   * Removes the service from its project: its .webservice node, and its files when removeFiles.
   */
  public void remove(Component parent, boolean removeFiles) throws Exception
  {
    validate(new String[] { "ALL_WRITEABLE" });
    URL[] files = getServiceFiles();
    WebServicesContainer container = findContainer();
    if (container != null)
      m_targetProject.remove(container, true);
    if (removeFiles)
      for (int i = 0; i < files.length; i++)
        URLFileSystem.delete(files[i]);
  }

  /**
   * Opens the service's publish wizard on this model (as an edit); true when it was finished.
   */
  public abstract boolean invokeWizard(boolean showProgressBar, boolean openFiles, Component parent);
}

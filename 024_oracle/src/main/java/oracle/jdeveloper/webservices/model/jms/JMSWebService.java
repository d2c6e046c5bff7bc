package oracle.jdeveloper.webservices.model.jms;

import java.net.URI;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import javax.wsdl.WSDLException;
import javax.xml.namespace.QName;

import oracle.ide.net.URLFactory;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.webservices.model.Generator;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.OwnedByWebService;
import oracle.jdeveloper.webservices.model.Port;
import oracle.jdeveloper.webservices.model.PortType;
import oracle.jdeveloper.webservices.model.SOAPBinding;
import oracle.jdeveloper.webservices.model.SOAPPort;
import oracle.jdeveloper.webservices.model.ServiceRemover;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.model.WebService;
import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.jdevimpl.webservices.util.URIUtil;

/**
 * JMSWebService provides an API for creating and modifying webservices defined using JMS transport
 */
public class JMSWebService extends WebService {

  /**
   * A key defining the package to be used for generated java classes in the
   * service HashStructure.
   */
  public static final String PACKAGE = "PACKAGE";

  /**
   * One validator shared by every JMSWebService, created on first use.
   */
  private static Validator s_validator;

  /**
   * Creates and initializes a new WebService. The WebService is not associated with a web project or
   * a WSDL.
   */
  public JMSWebService () {
    super();
  }

  /**
   * Constructs a JMSWebService instance using the specified storage.
   */
  public JMSWebService (HashStructure storage) {
    super(storage);
  }

  /**
   * Non-null only while super.setURI runs. serviceRenamed can act only on a rename notice
   * delivered during that call.
   */
  private URI m_oldURI;

  public void setURI(URI uri) {
    m_oldURI = getURI();
    super.setURI(uri);
    m_oldURI = null;
  }

  /**
   * Sets the package name to be used in the generated web service.
   * <p>
   * @param pkg package name to be used in the generated web service.
   */
  public void setPackage(String pkg) {
    m_storage.putString(PACKAGE,pkg );
  }

  /**
   * Retrieves the package name to be used in the generated web service,
   * defaulting to the target project's default package.
   * <p>
   * @return package name to be used in the generated web service.
   */
  public String getPackage() {
    String pkg = m_storage.getString(PACKAGE);
    // The project's default package is written into storage on first read, so later project
    // changes do not alter it.
    if (pkg == null) {
      pkg = JavaProject.getInstance(getTargetProject()).getDefaultPackage();
      m_storage.putString(PACKAGE, pkg);
    }
    return pkg;
  }

  protected Validator getDefaultValidator() {
    if (s_validator == null) {
      s_validator = new JMSWebServiceValidator();
    }
    return s_validator;
  }

  protected ServiceRemover newRemover() {
    return new JMSRemover(this);
  }

  /**
   * It makes no sense to compile a target project associated with the JMS web service.
   */
  public boolean compileTargetProject(boolean fullCompile) {
    // Reports success without compiling anything.
    return true;
  }

  public boolean structureChanged(OwnedByWebService owned, int changeID) {
    if (super.structureChanged(owned, changeID)) {
      return true;
    }
    // Only a service-level rename, with no owned object, that the base class left unhandled is
    // treated here.
    if ((changeID == CHG_SERVICE_RENAMED) && owned == null) {
      serviceRenamed();
      return true;
    }
    return false;
  }

  /**
   * Renames the default port type to reflect the new service name if it still carries the old one.
   * This is called when the service is renamed.
   */
  private void serviceRenamed() {
    if (m_oldURI != null) {
      JMSPortType jpt = getDefaultPortType();
      QName name = jpt.getName();
      if (m_oldURI != null) {
        // The port type is renamed only if it still carries the old URI in the target namespace. A
        // name the user changed is kept.
        if (name.getNamespaceURI().equals(getTargetNamespace().toString()) && name.getLocalPart().equals(m_oldURI.toString())) {
          jpt.setName(new QName("USE_OWNER_TNS", getURI().toString()));
        }
      }
    }
  }

  /**
   * Create and return an array of PortType instances from the WSDL, given a list of <portType>
   * elements
   */
  protected PortType[] createPortTypes(Iterator portTypes)
                                throws WebServiceException, WSDLException {
    // Returns no port types; for JMS services, port types are not built from WSDL elements here.
    return new PortType[0];
  }

  /**
   * Instantiates and returns a new JMSGenerator for this web service
   */
  protected Generator newGenerator(boolean openFiles, GeneratorUI generatorUI, URL sourcePath) {
    return new JMSGenerator(this, openFiles, generatorUI, sourcePath);
  }

  /**
   * Gets the absolute URL leading to the location in a web project where the JMS web service portion
   * of the WSDL is stored.
   *
   * Returns null if uri is unassigned.
   */
  protected URL getLocalWSDL() {
    if (getURI() == null) {
      return null;
    }
    StringBuffer buf = new StringBuffer();
    buf.append("wsdl/");
    buf.append(getURI().toString());
    buf.append(".wsdl");
    // For URI "Orders" the path is "wsdl/Orders.wsdl", relative to the deployment descriptor root.
    return URLFactory.newURL(getDDRoot(), buf.toString());
  }

  /**
   * Derives a target namespace form the URI of the service
   */
  protected URI deriveTargetNamespace() {
    StringBuffer tns = new StringBuffer();
    tns.append("http://");

    if (getPackage() != null && getURI() != null) {
      tns.append(getPackage().replace('.', '/'));
      tns.append("/");
      tns.append(URIUtil.uriToJava(getURI()) + ".wsdl");
    }
    else {
      tns.append("tempuri.org");
    }
    return URI.create(tns.toString());
  }

  /**
   * returns a default JMS port type or creates a new one if none exists
   */
  public JMSPortType getDefaultPortType() {
    List portTypes = getPortTypes();
    // Port type, SOAP binding and port are created together. A WebServiceException is dropped,
    // leaving whatever was added before it.
    if (portTypes.isEmpty()) {
      try {
        JMSPortType pt = new JMSPortType();
        // Needs a non-null URI, which becomes the port type's local name.
        pt.setName(new QName("USE_OWNER_TNS", getURI().toString()));
        addPortType(pt);
        SOAPBinding bd = new SOAPBinding(pt);
        addBinding(bd);
        SOAPPort port = new SOAPPort();
        port.setBinding(bd);
        port.setURL(getDefaultEndpointFromAppServer(null, true));
        addPort(port);
      }
      catch (WebServiceException ex) {
      }
    }
    // Assumes the first port type is a JMSPortType.
    return (JMSPortType)getPortTypes().get(0);
  }

  /**
   * returns the SOAP Binding of the default port type, or null if none exists
   */
  public SOAPBinding getDefaultSOAPBinding() {
    // May create the default port type, binding and port as a side effect.
    List allBindings = getBindingsFor(getDefaultPortType());
    for (int i = 0; i < allBindings.size(); i++) {
      Object next = allBindings.get(i);
      if (next instanceof SOAPBinding) {
        return (SOAPBinding)next;
      }
    }
    return null;
  }

  /**
   * returns the port using the default SOAP binding, or null if none exists
   */
  public Port getDefaultPort() {
    SOAPBinding binding = getDefaultSOAPBinding();
    List ports = getPorts();
    for (int i = 0; i < ports.size(); i++) {
      Port next = (Port)ports.get(i);
      // Returns null when no SOAP binding exists, since a port's binding never equals null here.
      if (next.getBinding().equals(binding)) {
        return next;
      }
    }
    return null;
  }

  /**
   * Whether the schema's elements are namespace qualified.
   */
  public Boolean getQualifiedSchemaElements()
  {
    return Boolean.valueOf(m_storage.getBoolean("QUALIFIED_SCHEMA_ELEMENTS", true));
  }

  /**
   * The schemas of the custom type mappings.
   */
  public URL[] getCustomTypeMappingSchemaURLs()
  {
    oracle.javatools.data.ListStructure stored = m_storage.getListStructure("CUSTOM_TYPE_MAPPING_SCHEMAS");
    URL[] urls = new URL[stored == null ? 0 : stored.size()];
    for (int i = 0; i < urls.length; i++)
      urls[i] = URLFactory.newURL((String) stored.get(i));
    return urls;
  }
}

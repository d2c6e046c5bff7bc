package oracle.jdeveloper.webservices.model.java;

import java.net.URL;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Observer;
import oracle.ide.model.UpdateMessage;
import oracle.ide.util.ModelUtil;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbContainer;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.webservices.model.Binding;
import oracle.jdeveloper.webservices.model.Port;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.model.res.GeneratorArb;
import oracle.jdeveloper.webservices.model.res.ModelArb;
import oracle.jdeveloper.xml.j2ee.ejb.Session;
import oracle.xml.parser.v2.NSResolver;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLText;

import org.w3c.dom.NodeList;

/**
 * The model for the EJB 2.1 port type class.
 */
public class EJB21PortType extends JavaPortType implements Observer
{
  /**
   * The properties of the <code>EJB21PortType</code> class.
   */
  public static final String  PT_EJB_ID = "PT_EJB_ID";
  /**
   * EJB interface type - Not found
   */
  public static final Integer EJB_NOT_FOUND;

  /**
   * EJB interface type - Entity
   */
  public static final Integer EJB_ENTITY;

  /**
   * EJB interface type - Stateless Session
   */
  public static final Integer EJB_STATELESS_SESSION;

  /**
   * EJB interface type - Stateful Session
   */
  public static final Integer EJB_STATEFUL_SESSION;

  /**
   * EJB interface type - Message Driven
   */
  public static final Integer EJB_MESSAGE;


  /**
   * Creates an empty <code>EJB21PortType</code>.
   */
  public EJB21PortType()
  {
  }

  /**
   * Creates a <code>EJB21PortType</code> with a specific <code>QName</code>.
   * @param name The specific <code>QName</code>.
   */
  public EJB21PortType(QName name)
  {
    super(name);
  }

  /**
   * Creates a <code>EJB21PortType</code> with specific storage
   * @param storage The <code>HashStructure</code> to use as storage.
   */
  public EJB21PortType(HashStructure storage)
  {
    super(storage);
  }


  /**
   * This method stores the EJB ID.
   * @param ejbID The EJB ID/Name
   */
  public void setEjbID(String ejbID)
  {
    String oldEjbID = m_storage.getString(PT_EJB_ID);

    // The ID is checked before anything is stored, so an unknown or unsupported EJB leaves the
    // stored ID, listener and operations unchanged.
    Object ejb = findEJB(ejbID);
    if (ejb.equals(EJB_NOT_FOUND))
    {
      throw new IllegalArgumentException(ModelArb.getString(ModelArb.JAVAWS_EJB_NOT_FOUND_NAME_UNKNOWN));
    }
    else if (!(ejb instanceof EjbEngine))
    {
      throw new IllegalArgumentException(ModelArb.getString(ModelArb.JAVAWS_ONLY_STATELESS_EJBS));
    }

    m_storage.putString(PT_EJB_ID, ejbID);

    m_serviceInterface = ((EjbEngine)ejb).getWebService();

    // changing the EJB ID may change ejb methods
    if (ModelUtil.areDifferent(oldEjbID, ejbID))
    {
      if (oldEjbID != null)
      {
        Object oldEjb = findEJB(oldEjbID);
        if (oldEjb instanceof EjbEngine)
        {
          ((EjbEngine)oldEjb).getEjbContainer().detach(this);
        }
      }

      // now start listening to the new one
      ((EjbEngine)ejb).getEjbContainer().attach(this);

      m_operations = null;
      getOperations(); // rebuild operations
    }
  }

  /**
   * This method returns the EJB ID.
   * @return The EJB ID.
   */
  public String getEjbID()
  {
    // A stored EJB name is converted to an ID once. The key is removed even if no EJB matches, in
    // which case PT_EJB_ID stays as it was. If several EJBs share the name, the last match wins.
    if (m_storage.containsKey(PT_EJB_NAME))
    {
      // convert a stored EJB name into the matching EJB ID
      String name = m_storage.getString(PT_EJB_NAME);
      m_storage.remove(PT_EJB_NAME);

      EjbEngine next;
      Iterator ejbs = EjbAppManager.getEjbModuleEngine(
        getOwningService().getTargetProject()).getEjbEngineMap().values().iterator();
      while (ejbs.hasNext())
      {
        next = (EjbEngine)ejbs.next();
        if (next.getEjbName().equals(name))
        {
          m_storage.putString(PT_EJB_ID, next.getEjbId());
        }
      }
    }

    return m_storage.getString(PT_EJB_ID);
  }

  /**
   * Gets the name of the EJB.
   * @return The name of the EJB.
   */
  public String getEJBName()
  {
    Object ejb = findEJB(getEjbID());
    if (ejb instanceof EjbEngine)
    {
      return ((EjbEngine)ejb).getEjbName();
    }

    return null;
  }

  /**
   * Not supported; always throws <code>IllegalStateException</code>.
   */
  public void setClassName(String name)
  {
    // the class name cannot be set directly on an EJB port type
    // the setEjbID() method should be used instead
    throw new IllegalStateException();
  }

  /**
   * Not supported; always throws <code>IllegalStateException</code>.
   */
  public void setServiceInterface(String name)
  {
    // the service interface cannot be set directly on an EJB port type
    // the setEjbID() method should be used instead
    throw new IllegalStateException();
  }

  /**
   * Gets and returns a validator for the <code>EJB21PortType</code> class.
   * @return A validator for the <code>EJB21PortType</code> class.
   */
  protected Validator getDefaultValidator()
  {
    if (s_validator == null)
    {
      s_validator = new EJB21PortTypeValidator();
    }
    return s_validator;
  }

  /**
   * Gets and returns the class name of the EJB bean.
   * @return The class name of the EJB bean.
   */
  public String getClassName()
  {
    Object ejb = findEJB(getEjbID());
    if (ejb instanceof EjbEngine)
    {
      return ((EjbEngine)ejb).getBean();
    }

    return null;
  }

  /**
   * Unused.
   */
  public void setAutoGeneratedServiceInterface(String serviceInterface)
  {
    // noop
  }

  /**
   * Gets and returns the auto-generated Service Endpoint Interface for 
   * this EJB 2.1 web service.
   * @return The auto-generated Service Endpoint Interface for 
   * this EJB 2.1 web service.
   */
  public String getAutoGeneratedServiceInterface()
  {
    // if the EJB has no web service interface yet, the default name is
    // the EJB's package and name with a "WebService" suffix
    Object ejb = findEJB(getEjbID());
    if (ejb instanceof EjbEngine)
    {
      EjbEngine engine = (EjbEngine)ejb;

      // With no interface on the EJB, the default name is derived from it, e.g. EJB class
      // "com.x.MyBean" and EJB name "Hello" give "com.x.HelloWebService".
      String newName = engine.getWebService();
      if (newName == null)
      {
        StringBuffer sb = new StringBuffer();
        sb.append(JotNames.getPackageFromFullClassName(engine.getEjbClass()));
        sb.append('.');
        sb.append(engine.getEjbName());
        sb.append("WebService");
        newName = sb.toString();
      }
      else if (ModelUtil.areDifferent(newName, m_serviceInterface))
      {
        m_operations = null;
        if (m_serviceInterfaceFile != null)
        {
          m_serviceInterfaceFile.removeSourceFileListener(this);
          m_serviceInterfaceFile = null;
        }
      }
      m_serviceInterface = newName;
    }

    // If the EJB cannot be resolved, the last cached value is returned, which may be null.
    return m_serviceInterface;
  }

  /**
   * This method is an interface method required to enable message
   * listening by the model.
   * @param object The object to modify.
   * @param updateMessage An update/modification message.
   */
  public void update(Object object, UpdateMessage updateMessage)
  {
    int id = updateMessage.getMessageID();
    // Only rename messages are handled. The observed object is the EJB container attached in
    // setEjbID or attachToContainer.
    if (id == UpdateMessage.OBJECT_RENAMED)
    {
      updateWebservicesXml((EjbContainer)object);
    }
  }

  /**
   * Is there a Service Endpoint Interface associated with this EJB 2.1
   * web service?
   * @return Is there a Service Endpoint Interface associated with this
   * EJB 2.1 web service?
   */
  public boolean seiExists()
  {
    EjbEngine engine = getEjbEngine();
    return (engine != null && ModelUtil.hasLength(engine.getWebService()));
  }

  /**
   * Gets and returns the EJB engine.
   * @return The EJB engine.
   */
  public EjbEngine getEjbEngine()
  {
    Object ejb = findEJB(getEjbID());
    if (ejb instanceof EjbEngine)
    {
      return (EjbEngine)ejb;
    }
    return null;
  }

  /**
   * Gets and returns an EJB.
   * @param ejbID The EJB ID of the EJB.
   * @return The EJB engine for a stateless session bean, otherwise the
   * EJB type code.
   */
  Object findEJB(String ejbID)
  {
    if (ejbID == null)
    {
      return EJB_NOT_FOUND;
    }

    EjbEngine ejbEngine = EjbAppManager.getEjbModuleEngine(m_owner.getTargetProject()).getEjbEngineById(ejbID);
    if (ejbEngine != null)
    {
      // Type codes other than 1, 2 and 4 fall through to EJB_NOT_FOUND.
      switch (ejbEngine.getEjbType())
      {
        case 2:
          return EJB_ENTITY;
        case 1:
          Session session = ejbEngine.getSession();
          if (session.getSessionType().equals("Stateless"))
          {
            return ejbEngine;
          }
          else
          {
            return EJB_STATEFUL_SESSION;
          }
        case 4:
          return EJB_MESSAGE;
      }
    }

    return EJB_NOT_FOUND;
  }

  /**
   * Gets and returns the URL of the EJB Jar file in which
   * the EJB target bean is found.
   * @return The EJB Jar file's URL.
   */
  public URL getEJBJarFile()
  {
    Object ejb = findEJB(getEjbID());
    if (ejb instanceof EjbEngine)
    {
      return ((EjbEngine)ejb).getEjbJarNode().getURL();
    }
    return null;
  }

  /**
   * Sets up the EJB Port Type as a listener to an EJB container.
   */
  void attachToContainer()
  {
    String ejbID = m_storage.getString(PT_EJB_ID);
    if (ejbID != null)
    {
      Object ejb = findEJB(ejbID);
      if (ejb instanceof EjbEngine)
      {
        ((EjbEngine)ejb).getEjbContainer().attach(this);
      }
    }
  }

  /**
   * Updates the webservices.xml file.
   * @param ejbContainer The EJB Container to update.
   */
  private void updateWebservicesXml(EjbContainer ejbContainer)
  {
    // Only port components whose names belong to ports bound to this port type are touched.
    Set portNames = new HashSet();
    List bindings = m_owner.getBindingsFor(this);

    for (int i = 0; i < bindings.size(); i++)
    {
      List ports = m_owner.getPortsFor((Binding)bindings.get(i));

      for (int j = 0; j < ports.size(); j++)
      {
        portNames.add(((Port)ports.get(j)).getName());
      }
    }

    XMLSourceNode wsn = (XMLSourceNode)NodeFactory.find(m_owner.getWebservicesXMLFile());

    if (wsn != null)
    {
      XmlModel wsm = wsn.getModel(m_owner.getTargetProject());
      // All ejb-link edits happen in one model transaction. Any exception rolls back every edit
      // made so far. A missing webservices.xml node means nothing is changed.
      wsm.startTransaction(GeneratorArb.getString(GeneratorArb.JAVAWS_UPDATE_WEBSERVICES_XML_UNDO_LABEL));
      try
      {
        XMLDocument doc = (XMLDocument)wsm.getDocument();
        NSResolver nsr = new NSResolver(){
          public String resolveNamespacePrefix(String prefix)
          {
            if (prefix.equals("j2ee"))
            {
              return "http://java.sun.com/xml/ns/j2ee";
            }

            return null;
          }
        };

        NodeList nl = ((XMLElement)doc.getDocumentElement()).selectNodes(
          "j2ee:webservice-description/j2ee:port-component/j2ee:port-component-name",
          nsr);

        XMLElement next, parent, ejbLink;
        XMLText xt;
        for (int i = 0; i < nl.getLength(); i++)
        {
          next = (XMLElement)nl.item(i);
          xt = (XMLText)next.getFirstChild();
          if (xt != null && portNames.contains(xt.getData()))
          {
            parent = (XMLElement)next.getParentNode();
            ejbLink = (XMLElement)parent.selectSingleNode(
              "j2ee:service-impl-bean/j2ee:ejb-link", nsr);
            if (ejbLink == null)
            {
              continue;
            }
            xt = (XMLText)ejbLink.getFirstChild();
            // The ejb-link text is replaced with the container's current EJB name.
            xt.setData(ejbContainer.getEjbName());
          }
        }
        wsm.commitTransaction();
      } 
      catch (Exception ex) 
      {
        wsm.rollbackTransaction();
        Logger.getLogger(EJB21PortType.class.getName()).log(Level.WARNING,
          ex.getMessage(), ex);
      }
    }
  }


  private static final String  PT_EJB_NAME = "PT_EJB_NAME"; // for conversion only

  private static Validator s_validator;

  private String m_serviceInterface;

  static
  {
    EJB_NOT_FOUND = new Integer(0);
    EJB_ENTITY = new Integer(1);
    EJB_STATELESS_SESSION = new Integer(2);
    EJB_STATEFUL_SESSION = new Integer(3);
    EJB_MESSAGE = new Integer(4);
  }
}

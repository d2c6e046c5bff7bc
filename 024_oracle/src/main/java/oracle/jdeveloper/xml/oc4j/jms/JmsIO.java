package oracle.jdeveloper.xml.oc4j.jms;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;

import org.w3c.dom.Document;

/**
 * 
 * Represents an Orion JMS Server descriptor. 
 *   
 */
public class JmsIO extends BindingIO {

  /** The document element for an Orion jms-server descriptor. */
  public static final String ROOT_ELEMENT = "jms";
    
  /** The public ID for an Orion jms-server descriptor. */
  public static final String PUBLIC_ID = "Orion JMS server";

  /** The system ID for an Orion jms-server descriptor. */
  public static final String SYSTEM_ID = 
    "http://xmlns.oracle.com/ias/dtds/jms-server.dtd";

  /** 
   * Gets the XMLBinding for this Document.   
   */
  protected XMLBinding getXMLBinding( Document d) {
    // Each call gets a fresh binding, and the document is not consulted.
    return new JmsBinding();
  }
  
  /**
   * Obtains the data for the OC4J DOCTYPE; the same for every descriptor
   * version.
   */
  protected DoctypeInfo getDoctypeInfo( String descriptorVersion ) {
    return new DoctypeInfo( ROOT_ELEMENT, SYSTEM_ID, PUBLIC_ID);
  }
    
  /**
   * Gets the model for this server configuration.
   */
  public Jms getJms() {
    // This cast relies on JmsBinding naming Jms as its root interface.
    return (Jms)getRootProxy();
  }
  
  /**
   * Shortcut for getJms().getJmsServer(). It returns whatever the binding yields for the
   * jms-server element.
   */
  public JmsServer getJmsServer() {
    Jms j = getJms();
    return j.getJmsServer();
  }
}

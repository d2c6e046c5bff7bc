package oracle.jdeveloper.xml.oc4j.jms;

/**
 * 
 * Model of the Orion JMS Server.  
 *     
 */
public interface Jms {

  /**
   * Bound by JmsBinding to the jms-server child element of the jms root.
   */
  public JmsServer getJmsServer();  
  public void setJmsServer( JmsServer data );
}

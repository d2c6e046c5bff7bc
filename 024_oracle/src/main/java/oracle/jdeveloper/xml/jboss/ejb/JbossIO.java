package oracle.jdeveloper.xml.jboss.ejb;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;

import org.w3c.dom.Document;

/**
 * Reads and writes jboss.xml (the JBoss 3.0 DTD).
 */
public class JbossIO extends BindingIO
{
  public static final String ROOT_ELEMENT = "jboss";

  public static final String PUBLIC_ID = "-//JBoss//DTD JBOSS 3.0//EN";

  public static final String SYSTEM_ID = "http://www.jboss.org/j2ee/dtd/jboss_3_0.dtd";

  protected XMLBinding getXMLBinding(Document document)
  {
    return new JbossBinding();
  }

  /** Every version of the descriptor is written with the 3.0 doctype. */
  protected DoctypeInfo getDoctypeInfo(String descriptorVersion)
  {
    return new DoctypeInfo(ROOT_ELEMENT, SYSTEM_ID, PUBLIC_ID);
  }
}

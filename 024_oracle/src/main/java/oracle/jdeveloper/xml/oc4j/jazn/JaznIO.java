package oracle.jdeveloper.xml.oc4j.jazn;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.oc4j.ear.Jazn;

import org.w3c.dom.Document;

/**
 * Loads and saves a JAZN configuration file (jazn.xml), whose root element is bound to Jazn.
 */
public class JaznIO extends BindingIO
{
  public static final String ROOT_ELEMENT = "jazn";

  protected XMLBinding getXMLBinding(Document document)
  {
    return new JaznBinding();
  }

  protected BindingIO.DoctypeInfo getDoctypeInfo(String version)
  {
    return new BindingIO.DoctypeInfo("", ROOT_ELEMENT, null, null);
  }

  public Jazn getJazn()
  {
    return (Jazn) getRootProxy();
  }
}

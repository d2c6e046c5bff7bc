/*
 * Holds the WSDL namespace URIs, element local names, usages and element keys that the editor code
 * uses to look up elements and metadata. The keys are built once in the static block, each as a
 * two-step path from the definitions root to one child element.
 */
package oracle.jdevimpl.webservices.wsdl;

import java.util.ArrayList;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlUsage;

public class Constants
{
  public static final String EXTENSION = ".wsdl";
  public static final String SCHEMA_NAME = "wsdl.xsd";
  public static final String NS_URI = "http://schemas.xmlsoap.org/wsdl/";
  public static final String SOAP_NS_URI =
    "http://schemas.xmlsoap.org/wsdl/soap/";
  public static final String SOAP_HTTP_TRANSPORT =
    "http://schemas.xmlsoap.org/soap/http";
  public static final String ENCODING_STYLE_ENCODED = 
    "http://schemas.xmlsoap.org/soap/encoding/";
  public static final String ROOT_ELEMENT = "definitions";

  public static final String PART = "part";
  public static final String PORT = "port";
  public static final String MESSAGE = "message";
  public static final String OPERATION = "operation";
  public static final String PORT_TYPE = "portType";
  public static final String BINDING = "binding";
  public static final String SERVICE = "service";
  public static final String IMPORT = "import";
  public static final String TYPES = "types";  
  public static final String TYPE = "type";

  public static final String INPUT = "input";
  public static final String OUTPUT = "output";
  public static final String FAULT = "fault";
  
  /**
   * Usages name the views the model is opened for; USAGE_EDITOR is the one the visual WSDL editor
   * passes to its superclass constructor.
   */
  public static final XmlUsage USAGE_MESSAGE = new XmlUsage(MESSAGE);
  public static final XmlUsage USAGE_PORT_TYPE = new XmlUsage(PORT_TYPE);
  public static final XmlUsage USAGE_BINDING = new XmlUsage(BINDING);
  public static final XmlUsage USAGE_SERVICE = new XmlUsage(SERVICE);
  public static final XmlUsage USAGE_EDITOR = new XmlUsage("WSDL_EDITOR");

  public static final XmlKey KEY_MESSAGE;
  public static final XmlKey KEY_PORT_TYPE;
  public static final XmlKey KEY_BINDING;
  public static final XmlKey KEY_SERVICE;
  public static final XmlKey KEY_IMPORT;
  public static final XmlKey KEY_TYPES;
  public static final XmlKey KEY_DEFS;
  /**
   * ROOT_KEY is assigned before the static block runs, because static initializers execute in
   * textual order, and the block reads its qualified name.
   */
  public static final XmlKey ROOT_KEY =
    ImmutableXmlKey.createElementKey(Constants.NS_URI, ROOT_ELEMENT);

  static
  {
    // One two-slot list is reused for every key. Slot 0 always holds the root's qualified name and
    // slot 1 is replaced before each createElementKey call. For example, KEY_MESSAGE uses
    // [definitions, message], and KEY_PORT_TYPE then uses [definitions, portType].
    ArrayList l = new ArrayList(2);
    l.add(ROOT_KEY.getElementQName());
    l.add(QualifiedName.getQualifiedName(NS_URI, MESSAGE));
    KEY_MESSAGE = ImmutableXmlKey.createElementKey(l);

    l.set(1, QualifiedName.getQualifiedName(NS_URI, PORT_TYPE));
    KEY_PORT_TYPE = ImmutableXmlKey.createElementKey(l);
    
    l.set(1, QualifiedName.getQualifiedName(NS_URI, BINDING));
    KEY_BINDING = ImmutableXmlKey.createElementKey(l);

    l.set(1, QualifiedName.getQualifiedName(NS_URI, SERVICE));
    KEY_SERVICE = ImmutableXmlKey.createElementKey(l);

    l.set(1, QualifiedName.getQualifiedName(NS_URI, IMPORT));
    KEY_IMPORT = ImmutableXmlKey.createElementKey(l);
    
    l.set(1, QualifiedName.getQualifiedName(NS_URI, TYPES));
    KEY_TYPES = ImmutableXmlKey.createElementKey(l);
    
    // KEY_DEFS is the path definitions/definitions, a definitions element nested under the root,
    // whereas ROOT_KEY is the root alone.
    l.set(1, QualifiedName.getQualifiedName(NS_URI, ROOT_ELEMENT));
    KEY_DEFS = ImmutableXmlKey.createElementKey(l);
}

}

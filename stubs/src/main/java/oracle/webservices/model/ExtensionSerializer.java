// Stand-in for the vendor web-service stack's model extension serializer (oracle.webservices.model): writes and reads the extensions of some types.
package oracle.webservices.model;

import javax.xml.namespace.QName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes extensions of its types as XML elements named by the type, and reads them back.
 */
public interface ExtensionSerializer
{
  QName[] getExtensionTypes();

  Element serialize(QName type, Object extension, Document doc) throws SerializationException;

  Object deserialize(QName type, Element element) throws SerializationException;
}

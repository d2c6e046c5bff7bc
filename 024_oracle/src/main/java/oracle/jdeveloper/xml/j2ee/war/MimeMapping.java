package oracle.jdeveloper.xml.j2ee.war;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface MimeMapping
{
  String getExtension();
  void setExtension(String value);
  String getMimeType();
  void setMimeType(String value);
}

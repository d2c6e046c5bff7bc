package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.ElementList;
import oracle.javatools.xml.bind.Pcdata;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface TranslatablePcdata extends Pcdata
{
  String getXmlLang();
  void setXmlLang(String value);
}

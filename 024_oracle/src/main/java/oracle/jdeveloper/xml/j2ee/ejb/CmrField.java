package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface CmrField extends oracle.jdeveloper.xml.j2ee.Describable13
{
  String getCmrFieldName();
  void setCmrFieldName(String value);
  String getCmrFieldType();
  void setCmrFieldType(String value);
  oracle.jdeveloper.xml.j2ee.ejb.CmrField copyTo(oracle.jdeveloper.xml.j2ee.ejb.CmrField target);
}

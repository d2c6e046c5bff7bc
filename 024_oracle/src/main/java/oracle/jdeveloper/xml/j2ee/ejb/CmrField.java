package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface CmrField
{
  String getCmrFieldName();
  void setCmrFieldName(String value);
  String getCmrFieldType();
  void setCmrFieldType(String value);
  oracle.jdeveloper.xml.j2ee.ejb.CmrField copyTo(oracle.jdeveloper.xml.j2ee.ejb.CmrField target);
  // H63: the description EjbJarUtil copies
  String getDescription();
  void setDescription(String value);
}

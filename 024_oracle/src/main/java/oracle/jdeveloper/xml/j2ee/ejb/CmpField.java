package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface CmpField
{
  String getFieldName();
  void setFieldName(String value);
  oracle.jdeveloper.xml.j2ee.ejb.CmpField copyTo(oracle.jdeveloper.xml.j2ee.ejb.CmpField target);
  // H63: the description EjbJarUtil copies
  String getDescription();
  void setDescription(String value);
}

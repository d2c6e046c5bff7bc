package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface CmpField extends oracle.jdeveloper.xml.j2ee.Describable13
{
  String getFieldName();
  void setFieldName(String value);
  oracle.jdeveloper.xml.j2ee.ejb.CmpField copyTo(oracle.jdeveloper.xml.j2ee.ejb.CmpField target);
}

package oracle.jdeveloper.xml.j2ee.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface Query
{
  oracle.jdeveloper.xml.j2ee.ejb.QueryMethod createQueryMethod();
  String getDescription();
  void setDescription(String value);
  oracle.jdeveloper.xml.j2ee.ejb.QueryMethod getQueryMethod();
  void setQueryMethod(oracle.jdeveloper.xml.j2ee.ejb.QueryMethod value);
  QueryMethod getOrCreateQueryMethod();
  String getResultTypeMapping();
  void setResultTypeMapping(String value);
  String getEjbQl();
  void setEjbQl(String value);
  oracle.jdeveloper.xml.j2ee.ejb.Query copyTo(oracle.jdeveloper.xml.j2ee.ejb.Query target);
}

// Stand-in for the web-service assembler's custom type mapping setting: a Java class, its serializer and the XML type it maps to.
package oracle.j2ee.ws.common.tools.api;

import javax.xml.namespace.QName;

public class CustomTypeMapping
{
  private String javaClassName;
  private String serializer;
  private QName xmlTypeQname;

  public void setJavaClassName(String javaClassName)
  {
    this.javaClassName = javaClassName;
  }


  public void setSerializer(String serializer)
  {
    this.serializer = serializer;
  }


  public void setXmlTypeQname(QName xmlTypeQname)
  {
    this.xmlTypeQname = xmlTypeQname;
  }

  public String getJavaClassName()
  {
    return javaClassName;
  }

  public String getSerializer()
  {
    return serializer;
  }

  public QName getXmlTypeQname()
  {
    return xmlTypeQname;
  }
}

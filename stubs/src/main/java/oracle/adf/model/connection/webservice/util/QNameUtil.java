// Stand-in for the model layer's web-service connection utilities (oracle.adf.model.connection.webservice.util.QNameUtil): a QName as text, {namespace}local.
package oracle.adf.model.connection.webservice.util;

import javax.xml.namespace.QName;

public class QNameUtil
{
  public static String encode(QName name)
  {
    return name.toString();
  }

  public static QName decode(String text)
  {
    return QName.valueOf(text);
  }
}

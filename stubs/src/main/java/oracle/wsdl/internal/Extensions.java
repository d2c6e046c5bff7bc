// Part of the stand-in for the vendor WSDL parser: turns the served parser's (wsdl4j) SOAP extensibility elements into the vendor's, by prefixed name.
package oracle.wsdl.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.wsdl.extension.soap.SOAPAddress;
import oracle.wsdl.extension.soap.SOAPBody;
import oracle.wsdl.extension.soap.SOAPOperation;

final class Extensions
{
  private Extensions()
  {
  }

  static Map byName(List elements, String bindingStyle)
  {
    Map map = new LinkedHashMap();
    for (Object o : elements)
    {
      String name;
      Object element;
      if (o instanceof javax.wsdl.extensions.soap.SOAPOperation)
      {
        name = "soap:operation";
        element = new SOAPOperation((javax.wsdl.extensions.soap.SOAPOperation) o, bindingStyle);
      }
      else if (o instanceof javax.wsdl.extensions.soap.SOAPBody)
      {
        name = "soap:body";
        element = new SOAPBody((javax.wsdl.extensions.soap.SOAPBody) o);
      }
      else if (o instanceof javax.wsdl.extensions.soap.SOAPAddress)
      {
        name = "soap:address";
        element = new SOAPAddress((javax.wsdl.extensions.soap.SOAPAddress) o);
      }
      else
        continue;
      List list = (List) map.get(name);
      if (list == null)
        map.put(name, list = new ArrayList());
      list.add(element);
    }
    return map;
  }
}

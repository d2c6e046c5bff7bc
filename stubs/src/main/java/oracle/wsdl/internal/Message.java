// Stand-in for the vendor WSDL parser's message: its parts in document order.
package oracle.wsdl.internal;

import java.util.ArrayList;
import java.util.List;

public class Message
{
  private final javax.wsdl.Message message;

  Message(javax.wsdl.Message message)
  {
    this.message = message;
  }

  public List getParts()
  {
    List parts = new ArrayList();
    for (Object p : message.getOrderedParts(null))
      parts.add(new Part((javax.wsdl.Part) p, message.getQName().getNamespaceURI()));
    return parts;
  }
}

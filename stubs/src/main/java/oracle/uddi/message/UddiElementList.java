// Stand-in for the vendor UDDI client's list elements (businessServices, bindingTemplates, ...): the items of one list element of a UDDI message.
package oracle.uddi.message;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import oracle.uddi.message.util.SequentialAccessOnlyException;

import org.w3c.dom.Element;

public class UddiElementList extends UddiElement
{
  private final List list = new ArrayList();

  protected UddiElementList(Element element, String itemName, Function<Element, Object> item)
  {
    super(element);
    for (Element e : children(element, itemName))
      list.add(item.apply(e));
  }

  public List getUddiElementList() throws SequentialAccessOnlyException
  {
    return list;
  }
}

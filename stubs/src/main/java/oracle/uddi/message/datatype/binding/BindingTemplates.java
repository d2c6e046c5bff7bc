// Stand-in for the vendor UDDI client's bindingTemplates list.
package oracle.uddi.message.datatype.binding;

import oracle.uddi.message.UddiElementList;

import org.w3c.dom.Element;

public class BindingTemplates extends UddiElementList
{
  public BindingTemplates(Element element)
  {
    super(element, "bindingTemplate", BindingTemplate::new);
  }
}

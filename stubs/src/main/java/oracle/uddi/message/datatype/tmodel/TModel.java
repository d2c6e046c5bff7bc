// Stand-in for the vendor UDDI client's tModel: a technical model (a specification, such as a WSDL document) with its overview document and categories.
package oracle.uddi.message.datatype.tmodel;

import java.util.ArrayList;
import java.util.List;

import oracle.uddi.message.UddiElement;

import org.w3c.dom.Element;

public class TModel extends UddiElement
{
  public TModel(Element element)
  {
    super(element);
  }

  public String getTModelKey()
  {
    return attr("tModelKey");
  }

  public String getName()
  {
    return childText("name");
  }

  public String getAuthorizedName()
  {
    return attr("authorizedName");
  }

  public String getOperator()
  {
    return attr("operator");
  }

  /** The overview document, or null. */
  public OverviewDoc getOverviewDoc()
  {
    Element d = child("overviewDoc");
    return d == null ? null : new OverviewDoc(d);
  }

  /** The keyedReferences of the category bag, each as {tModelKey, keyName, keyValue}. */
  public List getCategories()
  {
    List list = new ArrayList();
    for (Element bag : children(element, "categoryBag"))
      for (Element r : children(bag, "keyedReference"))
        list.add(new String[] { r.getAttribute("tModelKey"), r.getAttribute("keyName"), r.getAttribute("keyValue") });
    return list;
  }
}

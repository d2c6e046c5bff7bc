/*
 * Abstract base that gives its subclasses an optional description string. It reads the string in
 * loadFromElement and writes it through inheritedFields, which the subclasses here call right
 * after creating their element.
 */
package oracle.toplink.workbench.model.ejbjar;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class Description extends DomObject {

  String description;


  public String getDescription()
  {
    return description;
  }


  public void inheritedFields(Document doc, Element e)
  {
    optionallyAddText(doc, e, "description", description);
  }


  public void loadFromElement(Element e)
  {
    description = optionalStringFromElement(e, "description");
  }


  public void setDescription(String desc)
  {
    this.description = desc;
  }

}

/*
 * Models a local EJB reference: a name under the ejb-ref-name tag, a ref type, local-home and
 * local names, and an optional ejb-link. loadFromElement lets the parent read first and then takes
 * the four values. toElement writes an ejb-local-ref element with the description first, then the
 * name, type, local-home, local and link, in that order.
 */
package oracle.toplink.workbench.model.ejbjar;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class EjbLocalReference extends NameAndDescription {

  String refType, localHome, local, ejbLink;

  protected String nameTag()
  {
    return "ejb-ref-name";
  }

  public String getRefType()
  {
    return refType;
  }


  public void setRefType(String refTyp)
  {
    this.refType = refTyp;
  }


  public String getEjbLink()
  {
    return ejbLink;
  }


  public void setEjbLink(String link)
  {
    this.ejbLink = link;
  }

  public String getLocalHome()
  {
    return localHome;
  }


  public void setLocalHome(String h)
  {
    this.localHome = h;
  }


  public String getLocal()
  {
    return local;
  }


  public void setLocal(String rem)
  {
    this.local = rem;
  }


  @Override
  public void loadFromElement(Element e)
  {
    super.loadFromElement(e);
    // The ref type, local-home and local go through the required helper, while ejb-link uses the
    // optional one, matching how toElement writes them.
    refType = stringFromElement(e, "ejb-ref-type");
    
    localHome = stringFromElement(e, "local-home");
    local = stringFromElement(e, "local");
    
    ejbLink = optionalStringFromElement(e, "ejb-link");
  }

  @Override
  public Element toElement(Document doc)
  {
    Element e = doc.createElement("ejb-local-ref");
    
    inheritedFields(doc, e);
    
    addText(doc, e, nameTag(), getName());
    addText(doc, e, "ejb-ref-type", refType);
    addText(doc, e, "local-home", localHome);
    addText(doc, e, "local", local);
    optionallyAddText(doc, e, "ejb-link", ejbLink);

    return e;
  }


}

/*
 * Models a remote EJB reference: a name under the ejb-ref-name tag, a ref type, home and remote
 * names, and an optional ejb-link. It has the same shape as the local reference class, but it
 * reads and writes home and remote children inside an ejb-ref element.
 */
package oracle.toplink.workbench.model.ejbjar;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class EjbReference extends NameAndDescription {

  String refType, home, remote, ejbLink;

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

  public String getHome()
  {
    return home;
  }


  public void setHome(String h)
  {
    this.home = h;
  }


  public String getRemote()
  {
    return remote;
  }


  public void setRemote(String rem)
  {
    this.remote = rem;
  }


  @Override
  public void loadFromElement(Element e)
  {
    super.loadFromElement(e);
    refType = stringFromElement(e, "ejb-ref-type");
    
    home = stringFromElement(e, "home");
    remote = stringFromElement(e, "remote");
    
    ejbLink = optionalStringFromElement(e, "ejb-link");
  }

  @Override
  public Element toElement(Document doc)
  {
    Element e = doc.createElement("ejb-ref");
    
    inheritedFields(doc, e);
    
    // After the description, the children are appended in a fixed order: name, type, home and
    // remote, then the link through the optional helper.
    addText(doc, e, nameTag(), getName());
    addText(doc, e, "ejb-ref-type", refType);
    addText(doc, e, "home", home);
    addText(doc, e, "remote", remote);
    optionallyAddText(doc, e, "ejb-link", ejbLink);

    return e;
  }


}

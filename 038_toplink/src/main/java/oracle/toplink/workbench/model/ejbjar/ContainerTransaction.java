/*
 * Represents one container-transaction entry: an optional description, a Vector of Method objects
 * and a trans-attribute string. All three are read from and written back to a DOM element.
 */
package oracle.toplink.workbench.model.ejbjar;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ContainerTransaction extends Description {

  Vector methods;
  String transAttribute;


  public Vector getMethods()
  {
    return methods;
  }


  public String getTransAttribute()
  {
    return transAttribute;
  }


  public void setMethods(Vector v)
  {
    this.methods = v;
  }


  public void setTransAttribute(String txnAttr)
  {
    this.transAttribute = txnAttr;
  }

  @Override
  public void loadFromElement(Element e)
  {
    super.loadFromElement(e);
    
    // Unlike the optional reads in the other classes, the methods and trans-attribute use the
    // required helpers. A new Method serves as the prototype for each method child.
    methods = objectsFromElement(e, "method", new Method());
    transAttribute = stringFromElement(e, "trans-attribute");
  }

  @Override
  public Element toElement(Document doc)
  {
    Element e = doc.createElement("container-transaction");
    
    inheritedFields(doc, e);
    
    addCollection(doc, e, methods);
    addText(doc, e, "trans-attribute", transAttribute);

    return e;
  }

}

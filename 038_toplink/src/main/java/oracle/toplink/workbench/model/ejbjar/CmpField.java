/*
 * Models a CMP field entry: its field name sits in the inherited name slot and is written as a
 * cmp-field element, after the description, under the tag that nameTag returns.
 */
package oracle.toplink.workbench.model.ejbjar;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CmpField extends NameAndDescription {


  public CmpField() {}
  
  public CmpField(String fn)
  {
    setFieldName(fn);
  }
  
  protected String nameTag()
  {
    return "field-name";
  }

  protected String getFieldName()
  {
    return getName();
  }

  protected void setFieldName(String name)
  {
    setName(name);
  }

  public Element toElement(Document doc)
  {
    Element e = doc.createElement("cmp-field");
    
    inheritedFields(doc, e);
    
    addText(doc, e, nameTag(), getName());
    
    return e;
  }

}

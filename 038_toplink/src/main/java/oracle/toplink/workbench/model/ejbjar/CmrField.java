/*
 * Turns the CMP field model into a CMR field. The name tag is renamed to cmr-field-name, and an
 * optional field type is read and written after the inherited data.
 */
package oracle.toplink.workbench.model.ejbjar;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CmrField extends CmpField {

  String fieldType;


  public String getFieldType()
  {
    return fieldType;
  }

  protected String nameTag()
  {
    return "cmr-field-name";
  }


  public void setFieldType(String type)
  {
    this.fieldType = type;
  }


  @Override
  public void loadFromElement(Element e)
  {
    super.loadFromElement(e);
    
    fieldType = optionalStringFromElement(e, "cmr-field-type");
  }

  @Override
  public Element toElement(Document doc)
  {
    Element e = doc.createElement("cmr-field");
    inheritedFields(doc, e);
    
    addText(doc, e, nameTag(), getName());
    // The type is written through the optional helper, mirroring the optional read in
    // loadFromElement.
    optionallyAddText(doc, e, "cmr-field-type", fieldType);
    
    return e;
  }

}

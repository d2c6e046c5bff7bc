// Stand-in for the IDE's XML library: what an attribute value refers to (a file, a class, a bundle ...).
package oracle.bali.xml.model.metadata.refinfo;

public abstract class RefInfo
{
  // what the XML editor asks a reference: whether it can go to the referred declaration,
  // going there, and checking a value (the stand-in's defaults: nothing to go to, every value valid)
  public boolean canGoToDeclaration(oracle.bali.xml.model.XmlContext xmlContext, org.w3c.dom.Node node)
  {
    return false;
  }

  public void goToDeclaration(oracle.bali.xml.model.XmlContext xmlContext, org.w3c.dom.Node node)
  {
  }

  public void validate(oracle.bali.xml.model.XmlContext xmlContext, org.w3c.dom.Node node)
    throws oracle.bali.xml.validator.ValidationException
  {
  }

  public void validate(oracle.bali.xml.model.XmlContext xmlContext, org.w3c.dom.Node node, Object newValue)
    throws oracle.bali.xml.validator.ValidationException
  {
  }
}

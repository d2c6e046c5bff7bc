// Stand-in for the IDE's XML library: what an attribute value refers to (a file, a class, a bundle ...).
package oracle.bali.xml.model.metadata.refinfo;

public abstract class RefInfo
{

  // S5-H2: going to what a value refers to: nothing to go to unless a kind of reference knows it
  public boolean canGoToDeclaration(oracle.bali.xml.model.XmlContext context, org.w3c.dom.Node node)
  {
    return false;
  }

  public void goToDeclaration(oracle.bali.xml.model.XmlContext context, org.w3c.dom.Node node)
  {
  }
}

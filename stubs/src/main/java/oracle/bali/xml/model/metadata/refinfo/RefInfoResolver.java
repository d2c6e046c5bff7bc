// Stand-in for the IDE's XML library: opens the declaration a reference of an XML document refers to (the stand-in has no editor to open it in).
package oracle.bali.xml.model.metadata.refinfo;

import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public class RefInfoResolver
{
  public void goToDeclaration(XmlContext xmlContext, Node node, RefInfo refInfo)
  {
  }
}

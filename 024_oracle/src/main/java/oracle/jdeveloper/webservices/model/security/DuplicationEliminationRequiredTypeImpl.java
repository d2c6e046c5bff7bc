/*
 * Wraps a duplication-elimination-required element as a JaxbNode and keeps its single boolean flag
 * in the unqualified value attribute, which the setter writes and isValue reads back.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Binds duplication-elimination-required. Holds its setting in the value attribute, true or false.
 */
public class DuplicationEliminationRequiredTypeImpl extends JaxbNode implements DuplicationEliminationRequiredType
{
  /**
   * Builds a new element named duplication-elimination-required, with no namespace, in the given
   * document.
   */
  public DuplicationEliminationRequiredTypeImpl(XMLDocument ownerDoc)
  {
    super("duplication-elimination-required", "", ownerDoc);
  }

  public DuplicationEliminationRequiredTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public DuplicationEliminationRequiredTypeImpl(XMLElement node)
  {
    super(node);
  }

  /**
   * The empty namespace keeps the attribute unqualified, so it is the same attribute that isValue
   * reads.
   */
  public void setValue(boolean value)
  {
    super.setJaxbAttrBooleanValue("value", "", value);
  }

  public boolean isValue()
  {
    return super.getJaxbAttrBooleanValue("value", "");
  }
}

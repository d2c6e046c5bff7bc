/*
 * Maps the server-side operation reliability element onto two typed accessors, each tied to one
 * child element slot. Setters pass a JaxbNode child and its index to setElement. Getters pass a
 * new, empty implementation object with the same index to getElement. populateNodeArray matches
 * existing unqualified children into the same two slots.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * 
 * Reliability policy configured for an operation on the server side.
 *
 * 
 * 
 */
public class ReliabilityServerOperationTypeImpl extends JaxbNode implements ReliabilityServerOperationType
{

  public ReliabilityServerOperationTypeImpl(XMLDocument ownerDoc)
  {
    // Creates a new element named reliability-server-operationType with no namespace in the given
    // document.
    super("reliability-server-operationType","",ownerDoc);
  }
  
  
  public ReliabilityServerOperationTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name,namespace,ownerDoc);
  }

  public ReliabilityServerOperationTypeImpl(XMLElement node)
  {
    super(node);
  }

  /**
   * Slot 0 holds duplication-elimination-required; a non-null argument must be a JaxbNode
   * implementation or the cast throws ClassCastException.
   */
  public void setDuplicationEliminationRequired(DuplicationEliminationRequiredType d)
  {
    super.setElement("duplication-elimination-required","",(JaxbNode)d,0);
  }
  
  public DuplicationEliminationRequiredType getDuplicationEliminationRequired()
  {
    DuplicationEliminationRequiredTypeImpl obj = new DuplicationEliminationRequiredTypeImpl(getOwnerDocument());
    return (DuplicationEliminationRequiredType) super.getElement("duplication-elimination-required","",(JaxbNode)obj,0);
  }
  

  public void setGuaranteedDeliveryRequired(GuaranteedDeliveryRequiredType g)
  {
    super.setElement("guaranteed-delivery-required","",(JaxbNode)g,1);
  }
  
  public GuaranteedDeliveryRequiredType getGuaranteedDeliveryRequired()
  {
    GuaranteedDeliveryRequiredTypeImpl obj = new GuaranteedDeliveryRequiredTypeImpl(getOwnerDocument());
    return (GuaranteedDeliveryRequiredType) super.getElement("guaranteed-delivery-required","",(JaxbNode)obj,1);
  }
  

  /**
   * Slot order for the two children: duplication-elimination-required is 0 and
   * guaranteed-delivery-required is 1, matching the accessors and populateNodeArray.
   */
  static final Object[] _ReliabilityServerOperationType = {
    "duplication-elimination-required"
    ,"guaranteed-delivery-required"
  } ;
  
  protected java.lang.Object[] getSchemaObject()
  {
    return _ReliabilityServerOperationType;
  }
  

  /**
   * Children with a null local name are skipped. A named child is stored only when it has no
   * namespace URI, so a namespaced guaranteed-delivery-required is not placed in slot 1. The
   * inherited populateNodeArray runs last.
   */
  public void populateNodeArray(XMLNode node)
  {
    XMLNode n = (XMLNode)node.getFirstChild();
    int i = 0;
    while (n != null)
    {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      if (name == null) {
        n = (XMLNode)n.getNextSibling();
        i++;
      } else {
        if (namespace == null) namespace = "";
        if (name != null && name.equals("duplication-elimination-required") && namespace.equals("")) super.setNodeArrayValue(0,n);
        if (name != null && name.equals("guaranteed-delivery-required") && namespace.equals("")) super.setNodeArrayValue(1,n);
        n = (XMLNode)n.getNextSibling();
        i++;
      }
    }
    super.populateNodeArray(node);
  }
}

/*
 * Offers creating a new JSF h:message element at a drop position inside an editable input
 * component, with its for attribute already set to that component's id. isValidData accepts only
 * an h:message element key. isValidPosition checks the target component and the insertion, and
 * remembers the component's short display name in m_ComponentName for getDisplayName. apply builds
 * a key carrying the for attribute and inserts it in one transaction, committing only if a node
 * was actually inserted.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.operation;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.util.Collections;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.bali.xml.model.datatransfer.operation.AbstractPositionTargetingOperation;
import oracle.bali.xml.share.TransactionToken;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.javatools.datatransfer.TransferUtils;
import oracle.jdevimpl.webapp.jsp.JspMetadataResolver;
import oracle.jdevimpl.webapp.jsp.JspXmlModel;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CreateMessageForComponentOperation extends AbstractPositionTargetingOperation
{
  /**
   * Set by isValidPosition and read by getDisplayName, so the label reflects the last position
   * that passed validation; apply clears it once the name has been taken.
   */
  private String m_ComponentName;
  
  public float getSuitabilityRank()
  {
    return TransferUtils.lowerRank(0.9F);
  }

  @Override
  public String getDisplayName(AbstractModel model, TransferDataInfo data)
  {
    // Falls back to the word Component when no position has been validated, giving for example
    // Create Message for Component.
    return new StringBuffer().append("Create Message for ").append(m_ComponentName == null ? "Component" : m_ComponentName).toString();
  }

  @Override
  public int getSupportedActions()
  {
    return 1;
  }

  @Override
  protected DataFlavor getRequiredDataFlavor()
  {
    return XmlTransferUtils.FLAVOR_XMLKEY;
  }
  
  @Override
  protected boolean isValidData(AbstractModel model, TransferDataInfo data,
                                Object datum)
  { 
    if (datum instanceof XmlKey)
    {
      XmlKey target = (XmlKey) datum;
      // Only an element key for the JSF HTML message tag is accepted; keys for attributes or for
      // other tags are rejected.
      if (target != null && target.getNodeType() == Node.ELEMENT_NODE &&
          "http://java.sun.com/jsf/html".equals(target.getTargetNamespace()) &&
          "message".equals(target.getLocalName()))
        return true;
    }
    return false;
  }

  @Override
  protected boolean isValidPosition(AbstractModel model, DomPosition position,
                                    TransferDataInfo data, Object datum)
  {
    if (position != null &&
        canAttachMessage(model, position.getTargetNode()))
    {
      // The component check and the grammar check must both pass before the name is stored, so a
      // rejected position leaves the previous name unchanged.
      if (model.getXmlMetadataResolver().isValidInsertion(position, Collections.singletonList(datum)))
      {
        m_ComponentName = model.getXmlMetadataResolver().getShortDisplayName(position.getTargetNode());
        
        return true;
      }
    }
    return false;
  }

  protected boolean canAttachMessage(AbstractModel model, Node node)
  {
      JspXmlModel baseModel = (JspXmlModel) model.getBaseModel();
      return ((JspMetadataResolver) 
              baseModel.getMetadataResolver()).isFacesEditableValueHolder(node);
  }
  
  @Override
  public boolean apply(AbstractModel model, DomPosition position,
                       TransferDataInfo data,
                       TransactionToken token)
                       throws IOException,
                              XmlCommitException
  {
    // The name is read before the field is reset, so the transaction is labelled with the
    // validated component.
    String name = getDisplayName(model, data);
    m_ComponentName = null;
    model.startTransaction(name);
    
    boolean success = false;
    
    try
    {
      model.getContext().setTransactionToken(token);
      
      //raw message: the dragged <h:message /> key
      XmlKey rawMessage = (XmlKey) data.getData(FetchMode.STANDARD, false);
      
      Element uiComponent = (Element) position.getTargetNode();
      String id = uiComponent.getAttributeNS(null, "id");
      
      // The new message needs an id to point at; a component without one gets an id generated by
      // the base model.
      if (id == null || "".equals(id))
      {
        JspXmlModel baseModel = (JspXmlModel) model.getBaseModel();
        baseModel.setId(uiComponent, true);
        id = uiComponent.getAttributeNS(null, "id");
      }
      
      //alter original rawMessage: attach attribute for 
      XmlKey fixedIDMessageKey = 
          ImmutableXmlKey.createFixedAttributeElementKey(rawMessage.getElementQNamePath(), null, "for", id);
      
      // The message is inserted at the drop position itself; a null result means the model did not
      // insert it.
      Node message = model.insertXmlKey(fixedIDMessageKey, position);
      
      if (message != null)
      {
        model.commitTransaction();
        success = true;
      }
    }
    finally
    {
      // Rolls back both when the insertion returned null and when a step threw, which also
      // discards any id assigned above.
      if (!success)
      {
        model.rollbackTransaction();
      }
    }
    
    // Returns false when the model did not insert the message; exceptions still propagate after
    // the rollback.
    return success;
  }
}

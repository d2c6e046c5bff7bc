/*
 * Lets a copied JSF h:message element be dropped onto an input component in the same document, so
 * that the message points at that component through its for attribute.
 * getApplicableNodesForDataImpl first rejects data from another base model, or data that is not
 * exactly one h:message element. It then keeps only the candidate nodes that the JSP metadata
 * resolver reports as editable value holders. applyImpl reads the message from the transfer data
 * again, makes sure the target has an id, and writes that id into the message's for attribute
 * inside one transaction, rolling back if any step throws.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.operation;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.bali.xml.model.datatransfer.operation.AbstractNodeTargetingOperation;
import oracle.bali.xml.share.TransactionToken;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.jdevimpl.webapp.jsp.JspMetadataResolver;
import oracle.jdevimpl.webapp.jsp.JspXmlModel;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This operation allows attaching a copied h:message element to a
 * JSF input component (it will attach it using for attribute to it).
 * 
 * NOTE: At this moment we support only AbstractNodeTargetingOperation for
 * potential targets.
 */
public class AttachMessageOperation extends AbstractNodeTargetingOperation
{
    public float getSuitabilityRank()
    {
        return 0.9F;
    }

    @Override
    public String getDisplayName(AbstractModel model, TransferDataInfo data)
    {
        return "Attach Message";
    }

    @Override
    public int getSupportedActions()
    {
        return 1073741824;
    }

    @Override
    protected DataFlavor getRequiredDataFlavor()
    {
        return XmlTransferUtils.FLAVOR_DOCUMENTFRAGMENT;
    }

    @Override
    protected List getApplicableNodesForDataImpl(AbstractModel model,
                                                 List possibleNodes,
                                                 TransferDataInfo data)
    {
        // The message element is edited where it stands, so the dragged nodes must belong to the
        // same base document as the drop target; a drag from another file yields no targets.
        AbstractModel source = XmlTransferUtils.getSourceModel(data);
        //make sure the source is from the same document
        if (source == null || source.getBaseModel() != model.getBaseModel() )
        {
            return Collections.EMPTY_LIST;
        }
        
        //check if the data is appropriate for this operation
        if (!dataContainsFacesMessage(data))
        {
            return Collections.EMPTY_LIST;
        }
        
        //check the potential target(s)
        List applicableNodes = null;
        
        for (int i = 0; i < possibleNodes.size(); i++)
        {
            Node node = (Node) possibleNodes.get(i);
            
            if (canAttachMessage(model, node))
            {
                // The list is created only on the first match, so when no candidate matches, the
                // shared empty list is returned.
                if (applicableNodes == null)
                {
                    applicableNodes = new ArrayList();
                }
                applicableNodes.add(node);
            }
        }
        
        // Callers get a read-only view; for example, with three candidates of which one is an
        // input component, a one-element unmodifiable list is returned.
        return (applicableNodes == null) ? Collections.EMPTY_LIST : Collections.unmodifiableList(applicableNodes);
    }
    
    protected boolean dataContainsFacesMessage(TransferDataInfo data)
    {
       return getSourceFacesMessage(data) != null;
    }    

    /**
     * Returns the UIMessage element if the data contains just single
     * Element with type JSF message.  
     * @param data
     * @return UIMessage element or null 
     */
    protected Element getSourceFacesMessage(TransferDataInfo data)
    {
        // Any failure while reading the transfer data, such as an I/O error or a non-Node entry in
        // the collection, is treated as no message rather than passed on.
        try
        {
            Collection nodes = XmlTransferUtils.getOriginalNodes(data);
            // Exactly one node is required; a selection of an h:message together with any other
            // node is rejected.
            if (nodes != null && nodes.size() == 1)
            {
                Node node = (Node) nodes.iterator().next();
                // The check uses the namespace and the local name, so any prefix bound to the JSF
                // HTML namespace is accepted.
                if ( node.getNodeType() == Node.ELEMENT_NODE &&
                        "http://java.sun.com/jsf/html".equals(node.getNamespaceURI()) &&
                        "message".equals(node.getLocalName()) )
                {
                    return (Element)node;    
                }
            }
        }
        catch (Exception e)
        {
            return null;
        }
        return null; //no appropriate data
    }
   
    protected boolean canAttachMessage(AbstractModel model, Node node)
    {
        // Assumes the base model is a JspXmlModel whose resolver is a JspMetadataResolver; that
        // resolver decides whether the node holds an editable value.
        JspXmlModel baseModel = (JspXmlModel) model.getBaseModel();
        return ((JspMetadataResolver) 
                baseModel.getMetadataResolver()).isFacesEditableValueHolder(node);
    }

    @Override
    protected boolean applyImpl(AbstractModel model, Node node,
                                TransferDataInfo data,
                                TransactionToken token) throws IOException,
                                                               XmlCommitException
    {
        // The element is fetched from the data rather than cached, so it is the original element
        // in the document, and it is modified directly instead of a copy being inserted.
        Element message = getSourceFacesMessage(data);
        String name = getDisplayName(model, data);
        model.startTransaction(name);
        
        boolean success = false;
        
        try
        {
            // The token is set after the transaction starts, so the edits below are tagged with
            // the caller's token.
            model.getContext().setTransactionToken(token);
            
            Element uiComponent = (Element) node;
            String id = uiComponent.getAttributeNS(null, "id");
            
            // A for attribute needs a target id; when the component has none, or an empty one, the
            // base model assigns one and it is read back.
            if (id == null || "".equals(id))
            {
                JspXmlModel baseModel = (JspXmlModel) model.getBaseModel();
                baseModel.setId(uiComponent, true);
                id = uiComponent.getAttributeNS(null, "id");
            }
            
            message.setAttributeNS(null, "for", id);
            
            model.commitTransaction();
            success = true;
        }
        finally
        {
            // success stays false only when a step above threw, so the transaction is rolled back
            // and the exception continues to the caller.
            if (!success)
            {
                model.rollbackTransaction();
            }
        }
        
        // This line is reached only after a commit, so the result is always true; failures surface
        // as exceptions.
        return true;
    }
}

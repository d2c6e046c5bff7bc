package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.operation;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.bali.xml.model.datatransfer.operation.AbstractPositionTargetingOperation;
import oracle.bali.xml.model.task.NoNameTransactionTask;
import oracle.bali.xml.share.TransactionToken;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.javatools.datatransfer.TransferUtils;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.FacetUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Offers dropping an f:facet key onto a JSF component. It applies only while the component has
 * registered facet names that no child f:facet uses yet.
 */
public class CreateGlobalFacetOperation extends AbstractPositionTargetingOperation
{
  // The JSF &lt;f:facet> tag QualifiedName.
  private static final QualifiedName FACET_TAG_NAME =
      QualifiedName.getQualifiedName("http://java.sun.com/jsf/core","facet");

  // The ImmutableXmlKey representing the &lt;f:facet> tag.
  private static final XmlKey FACET_TAG_KEY =
      ImmutableXmlKey.createElementKey(FACET_TAG_NAME);

  
  public int getSupportedActions()
  {
    return 1;
  }

  protected DataFlavor getRequiredDataFlavor()
  {
    return XmlTransferUtils.FLAVOR_XMLKEY;
  }

  /**
   * Two steps above 0.9, so this operation outranks operations at 0.9 or one step higher.
   */
  public float getSuitabilityRank()
  {
    // TransferUtils.higherRank() raises the suitability rank twice above the
    // base rank.
    return TransferUtils.higherRank(TransferUtils.higherRank(
             0.9F));
  }

  /**
   * Null data or a missing medium description falls back to the plain "DragCreate" text.
   */
  public String getDisplayName(AbstractModel model, TransferDataInfo data)
  {
    // The rest of the display name.
    String dispDesc =
        (data == null) ? null :
          (String) data.getMetadata(TransferDataInfo.METADATA_MEDIUM_DESCRIPTION);

    // Render the action/description together to get the full display name.
    if (dispDesc == null)
      return model.getTranslatedString("DragCreate");
    return model.getTranslatedString("DragCreate_Data", dispDesc);
  }

  protected List getApplicableNodesForDataImpl(AbstractModel model, List possibleNodes, TransferDataInfo data)
  {
     // The <f:facet name="foo"> should only be offered when there are unassigned facets.
     if (!isValidData(data))
     {
       return Collections.EMPTY_LIST;  // no applicable nodes with invalid input data!
     }
     
     // only the first potential node is tested for missing facets.
     ArrayList applicableNodes = new ArrayList();
     // Assumes the model context is a JDevXmlContext.
     JDevXmlContext ctxt = (JDevXmlContext)model.getContext();
     
     // An empty candidate list yields an empty list. Candidates after the first are never offered,
     // even if they have free facets.
     if (!possibleNodes.isEmpty())
     {
        Node possibleNode = (Node) possibleNodes.get(0);
        if (areSomeFacetsMissing(possibleNode, ctxt))
        {
          applicableNodes.add(possibleNode);
        }
     }
     
     return applicableNodes;
 }

  protected boolean isValidPosition(AbstractModel model, DomPosition position,
                                    TransferDataInfo data, Object datum)
  {
    // Only valid where the container still has unassigned facets.
    JDevXmlContext ctxt = (JDevXmlContext)model.getContext();
    // The container of the position is checked, not its target node, matching apply, which inserts
    // inside the container.
    Node possibleNode = position.getContainerNode(model.getTreeTraversal());
    if (areSomeFacetsMissing(possibleNode, ctxt))
    {
        return true;
    }
    return false;
  }

  /**
   * Apply the operation.  Use the position to find the container node, since
   * we are dropping this thing on the JSF component.  Hence the implementation
   * logic delegates to the applyImpl( model, node, data, token) method.
   */
  @Override
  public boolean apply(AbstractModel model, DomPosition position,
                       TransferDataInfo data, TransactionToken token)
                       throws IOException, XmlCommitException
  {
       if (position == null)
         return false;

       // The container is resolved under the read lock. The lock is released before applyImpl,
       // which writes through its own transaction task.
       model.acquireReadLock();
       Node containerNode;
       try
       {
         containerNode = position.getContainerNode(model.getTreeTraversal());
       }
       finally
       {
         model.releaseReadLock();
       }

       return applyImpl(model, containerNode, data, token);
  }
  
  protected boolean applyImpl(final AbstractModel model, final Node node,
                              TransferDataInfo data,
                              final TransactionToken token)
                              throws IOException, XmlCommitException
  {
    // Fetched with STANDARD mode here, unlike the NO_SIDE_EFFECTS fetch used for validation. A
    // null key returns false without starting any transaction.
    final XmlKey key = (XmlKey)data.getData(FetchMode.STANDARD, false);
    if (key != null)
    {
      final NoNameTransactionTask task =
        new NoNameTransactionTask()
        {
          protected void performTask(AbstractModel model)
                                     throws XmlCommitException
          {
            model.getContext().setTransactionToken(token);
  
            // Insert the element
            Node newNode =
              model.insertXmlKey(key, DomPositionFactory.inside(node));
  
            // If the node wasn't inserted, then cancel this transaction.
            if (newNode == null)
              cancelTask();
          }
        };
  
      // An XmlCommitException from the task propagates to the caller.
      task.runThrowingXCE(model);
      return true;
    }
    return false;
  }
  
  // Only the <f:facet> key is accepted as valid data.
  @Override
  protected boolean isValidData(AbstractModel model, TransferDataInfo data,
                                Object datum)
  {
    return isValidData(data);
  }

  private boolean isValidData(TransferDataInfo data)
  {
    // get at the object in the drag/drop payload
    // Make sure that the data is exactly "<f:facet>"
    try
    {
      // Validation only inspects the payload, so it fetches with NO_SIDE_EFFECTS. A payload of
      // another type, or one that fails to read, counts as invalid instead of throwing.
      XmlKey key = (XmlKey)data.getData(FetchMode.NO_SIDE_EFFECTS, false);
      if (key != null &&
          FACET_TAG_KEY.equals(key))
      {
        return true;
      }
      return false;
    }
    catch (ClassCastException cce)
    {
      return false;
    }
    catch (IOException ioe)
    {
      return false;
    }
  }

  /**
   * Example: registered names header and footer, with one child f:facet name="header". That leaves
   * footer, so the result is true. With both names used, or no registered names, the result is
   * false. Only element children in the f:facet namespace and local name count, and unregistered
   * names remove nothing.
   */
  private boolean areSomeFacetsMissing(Node uiComponent,
                                         JDevXmlContext ctxt)
   {
     List allFacetNames =
       FacetUtils.getFacetNames(uiComponent, ctxt);

     // if there are no registered facets,
     if (allFacetNames == null ||
         allFacetNames.isEmpty())
     {
       return false;
     }

     // keep track of the names that the UIComponent uses but currently
     // not in use by the instance of the UIComponent
     HashSet usedFacets = new HashSet(allFacetNames);

     // remove the facet names that are already in use from this set.
     for (Node child = uiComponent.getFirstChild();
          child != null;
          child = child.getNextSibling()
         )
     {
       if (child.getNodeType() != Node.ELEMENT_NODE)
       {
         continue;
       }

       if (FACET_TAG_NAME.getNamespace().equals(
               child.getNamespaceURI()) &&
           FACET_TAG_NAME.getName().equals(
               child.getLocalName()))
       {
         Element facetEl = (Element)child;
         String name = facetEl.getAttributeNS(null, "name");
         if (name != null)
         {
           usedFacets.remove(name);
         }
       }
     }

     // return whether or not the leftover facet names which are unused
     // in the document are available.
     return !usedFacets.isEmpty();
   }
  
  
}

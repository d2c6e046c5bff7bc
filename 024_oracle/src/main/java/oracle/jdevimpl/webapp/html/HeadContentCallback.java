/*
 * Steers drag-and-drop of head-only content, meaning elements whose metadata id is in headNodes
 * (link and style), toward the HTML document's head. willMakeInsertValid and
 * hasPrefferedDropLocation decide whether the dropped keys are all such content.
 * getPrefferedDropLocation and updateInsertionPosition then choose a position in the first head
 * element, or failing that in body or title. The last three methods hold the model's read lock for
 * their whole body and release it in a finally block, so every early return still unlocks.
 */
package oracle.jdevimpl.webapp.html;

import java.awt.Point;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.jdevimpl.webapp.common.ImportDataCallback;
import oracle.jdevimpl.webapp.editor.dnd.XmlGuiDropExtension;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.view.DropCaret;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class HeadContentCallback 
  extends ImportDataCallback 
  implements XmlGuiDropExtension 
{
  public HeadContentCallback() 
  {
    super();
  }

  /**
   * Always answers false, so this extension never supplies its own caret and getCustomDropCaret
   * returns null to match.
   */
  public boolean hasCustomDropCaret(final XmlGui gui, final TransferDataInfo dataInfo)
  {
    return false;
  }

  public DropCaret getCustomDropCaret (final XmlGui gui, final TransferDataInfo dataInfo)
  {
    return null;
  }

  /**
   * Looks for head, then body, then title, and applies the same key test whenever one exists. The
   * result is true only when one of those elements is present and the key list is non-empty and
   * holds nothing but head content.
   */
  public boolean willMakeInsertValid (final XmlModel model, final List insertedNodeKeys, final Node parentNode)
  {
    // make sure if the whole list is a valid to insert
    Iterator it;
    
    // does it have a HEAD element to hang from?
    it = XmlDomUtils.findNodes(model, HtmlMetadataKeys.HEAD_EL);
    if (it.hasNext())
      return areAllHeadContentKeys(insertedNodeKeys);
    
    // look for body instead
    it = XmlDomUtils.findNodes(model, HtmlMetadataKeys.BODY_EL);
    if (it.hasNext())
      return areAllHeadContentKeys(insertedNodeKeys);
    
    // must at least have a title element somewhere
    it = XmlDomUtils.findNodes(model, HtmlMetadataKeys.TITLE_EL);
    if (it.hasNext())
      return areAllHeadContentKeys(insertedNodeKeys);
    
    // no suitable target node
    return false;
  }

  /**
   * Returns null when any inserted node is not head content, when the drop is already inside a
   * head, or when no head, body or title exists. Otherwise it returns a position in the first
   * element found: head at offset 0, body at offset 1, or title at offset 2. For example, dropping
   * a link into a paragraph of a document that has a head yields the head at offset 0.
   */
  public DomPosition updateInsertionPosition(final XmlModel model, 
                                             final NodeList insertedNodes, 
                                             final DomPosition insertDropLocation)
  {
      model.acquireReadLock();
      try
        {
          final int count = insertedNodes.getLength();
          // An empty node list passes this loop, unlike areAllHeadContentKeys, which rejects an
          // empty list.
          for (int i=0; i<count; i++)
            {
              Object id = MetadataUtils.getNodeId(insertedNodes.item(i));
              if (!headNodes.contains(id))
                return null;
            }
            
          final Node container = insertDropLocation.getContainerNode();
          Object id = MetadataUtils.getNodeId(container);
          if (HtmlMetadataKeys.HEAD_EL.equals(id))
            return null;
              
          Iterator it = XmlDomUtils.findNodes(model, HtmlMetadataKeys.HEAD_EL);
          if (it.hasNext())
            {
              Node headNode = (Node)it.next();
              return DomPositionFactory.createDomPosition(headNode, 0);
            }
            
          it = XmlDomUtils.findNodes(model, HtmlMetadataKeys.BODY_EL);
          if (it.hasNext())
            {
              Node bodyNode = (Node)it.next();
              return DomPositionFactory.createDomPosition(bodyNode, 1);
            }
            
          it = XmlDomUtils.findNodes(model, HtmlMetadataKeys.TITLE_EL);
          if (it.hasNext())
            {
              Node titleNode = (Node)it.next();
              return DomPositionFactory.createDomPosition(titleNode, 2);
            }
          
          // no target node found
          return null;
        }
      finally
        {
          model.releaseReadLock();
        }
  }
  public boolean hasPrefferedDropLocation(final XmlGui xmlgui,
                                          final DomPosition insertDropLocation, 
                                          final TransferDataInfo dataInfo)
  {
    final AbstractModel model = xmlgui.getView();
    model.acquireReadLock();
    try
      {
        // if dropped inside the head - ignore any preffered location
        final Node container = insertDropLocation.getContainerNode();
        Object id = MetadataUtils.getNodeId(container);
        // A drop already inside the head keeps the user's chosen spot.
        if (HtmlMetadataKeys.HEAD_EL.equals(id))
          return false;
        
        // head content?
        List keys = (List)dataInfo.getMetadata(XmlTransferUtils.KEY_XMLKEY_LIST);
        // With no key-list metadata but a single-key flavor, the key is fetched without side
        // effects and wrapped in a one-element list. An IOException leaves keys null, so the
        // method answers false.
        if (keys == null &&
            XmlTransferUtils.FLAVOR_XMLKEY.equals(dataInfo.getDataFlavor()))
          {
            try
              {
                Object o = dataInfo.getData(FetchMode.NO_SIDE_EFFECTS, true);
                if (o != null)
                  keys = Collections.singletonList((XmlKey) o);
              }
            catch (IOException ioe)
              {
                // ignore
              }
          }
        return (keys != null && areAllHeadContentKeys(keys));
      }
    finally
      {
        model.releaseReadLock();
      }
  }
  
  public DomPosition getPrefferedDropLocation(final XmlGui xmlgui, 
                                              final Point guiLocation, 
                                              final DomPosition insertDropLocation, 
                                              final TransferDataInfo dataInfo)
  {
    // Reads through the base model of the view, while hasPrefferedDropLocation locks the view
    // itself.
    final AbstractModel model = xmlgui.getView().getBaseModel();
    model.acquireReadLock();
    try
      {
        Iterator it = XmlDomUtils.findNodes(model, HtmlMetadataKeys.HEAD_EL);
        if (it.hasNext())
          {
            Node headNode = (Node)it.next();
            // Places the content inside or after the first head found, whatever point the user
            // dropped on.
            return DomPositionFactory.createInsideOrAfterPosition(headNode);
          }
        
        // no head element?
        return insertDropLocation;
      }
    finally
      {
        model.releaseReadLock();
      }
  }

  /**
   * Does the supplied list of keys represent a list of pure head content
   * @param keys list of keys to test
   * @return true if they are all valid
   */
  private static boolean areAllHeadContentKeys(final List keys)
  {
    final int size = keys.size();
    for (int i=0; i < size; i++)
      {
        final XmlKey key = (XmlKey)keys.get(i);
        final Object id = MetadataUtils.getId(key);
        if (!headNodes.contains(id))
          return false;
      }
    // An empty list gives false, so an empty drop never counts as head content.
    return size > 0;
  }

  /**
   * Ids compared against the results of MetadataUtils.getId and getNodeId. The set is filled once
   * in the static block below and holds only the link and style ids, so title, for example, is not
   * treated as movable head content.
   */
  private static final Set headNodes = new HashSet();
  static
    {
      headNodes.add(HtmlMetadataKeys.LINK_EL);
      headNodes.add(HtmlMetadataKeys.STYLE_EL);
    }    
}

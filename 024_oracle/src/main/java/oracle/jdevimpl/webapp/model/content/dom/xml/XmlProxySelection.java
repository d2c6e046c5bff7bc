/*
 * Keeps the editor's range-based selection and the selection of an XML model, or of its
 * layout-editor view, in step in both directions. Local selection changes reach
 * convertToXmlSelection through notifyListeners. That method maps ranges to DOM nodes, a cursor
 * DomPosition or a DomRange and writes them inside transactions. XML model events reach
 * convertXmlSelection through the inner listener, which maps DOM nodes and positions back to ONode
 * ranges under the read lock. The shared synchingSelection flag makes each direction ignore the
 * echo of the other, and reversedRange carries a backward range's direction across the round trip.
 * Both conversions do nothing until init and setDocument have supplied a model and a document.
 */
package oracle.jdevimpl.webapp.model.content.dom.xml;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.position.DomRange;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlModelListener;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.SelectionModel;
import oracle.jdevimpl.webapp.model.content.dom.OAttribute;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.model.range.Range;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class XmlProxySelection extends SelectionModel
  implements XDocumentSupport
{
  private XmlModel xmlModel;
  private ODocument document;
  private ModelListener xmlModelListener = new ModelListener();
  /**
   * True while one direction of synchronisation is running, so that the opposite conversion
   * returns at its guard instead of writing the selection back.
   */
  private boolean synchingSelection;
  /**
   * Set by convertToXmlSelection when the local range runs backwards, so that convertXmlSelection
   * can reverse the rebuilt range and keep its direction.
   */
  private boolean reversedRange;
  
  public void init(XmlModel xmlModel)
  {
    this.xmlModel = xmlModel;
  }

  public XmlContext getXmlContext()
  {
    if (xmlModel != null)
      return xmlModel.getContext();
    
    return null;
  }

  public Document getDomDocument()
  {
    // With no model yet, or after destroy, null is returned and convertToDomPosition will reject
    // every position.
    if (xmlModel != null)
    {
      // reading the document requires the read lock
      xmlModel.acquireReadLock();

      try
      {
        return xmlModel.getDocument();
      }
      finally
      {
        xmlModel.releaseReadLock();
      }
    }
    
    return null;
  }
  
  public void activate()
  {
     convertXmlSelection();
  }
  
  public void deactivate()
  {
    // Raising the guard means the clear is not pushed to the XML selection, so the XML side keeps
    // its selection while this one is emptied.
    synchingSelection = true;
    clear();
    synchingSelection = false;
  }

  public ONode getONodeForDomNode(Node domNode)
  {
    // When the document does not implement XDocumentSupport, null is returned and callers treat
    // the DOM node as unmapped.
    if (document instanceof XDocumentSupport)
    {
      return ((XDocumentSupport)document).getONodeForDomNode(domNode);
    }
    
    System.out.println("XmlProxySelection working of non XmlProxy model.");
    return null;
  }

  public XmlModelListener getXmlModelListener()
  {
    // destroy nulls the listener, so a later call builds a fresh one rather than returning null.
    if (xmlModelListener == null)
      xmlModelListener = new ModelListener();
    
    return xmlModelListener;
  }

  public void setDocument(ODocument doc)
  {
    this.document = doc;
  }
  
  public void destroy()
  {
    // The conversions check xmlModel and document first, so after this they return without acting.
    xmlModelListener = null;
    this.xmlModel = null;
    this.document = null;
  }

  protected void notifyListeners(boolean forced)
  {
    super.notifyListeners(forced);

    // While the value is adjusting, intermediate selections are not written to the XML model; only
    // the settled selection is synchronised.
    if (!isValueIsAdjusting())
    {
      convertToXmlSelection();
    }
  }

  public DomPosition convertToDomPosition(EditPosition editPosition)
  {
    DomPosition pos = XmlDomUtils.convertToDomPosition(editPosition);
    // A position whose target node belongs to a different DOM document than the model's current
    // one is discarded, and the caller sees null.
    if (pos != null && pos.getTargetNode().getOwnerDocument() != getDomDocument())
    {
      pos = null;
    }
    return pos;
  }
  
  public EditPosition convertToEditPosition(DomPosition domPosition)
  {
    if (domPosition == null)
      return null;
    
    ONode selectedNode = getONodeForDomNode(domPosition.getTargetNode());
    if (selectedNode == null)
      return null;

    ONode parent = selectedNode.getParent();
    // The document node or a parentless node cannot be placed by index in a parent, so the
    // position goes at offset 0 inside it.
    if (selectedNode == document || parent == null)
    {
      // no position found - use document
      return document.createPosition(0, selectedNode);
    }

    if (domPosition.isInside())
    {
      if (domPosition.hasAttributeQName())
      {
        QualifiedName attrQName = domPosition.getAttributeQName();
        OAttribute attr = selectedNode.getAttribute(attrQName.getName());
        if (attr != null)
        {
          // The offset is clamped to the attribute value's length, e.g. a value "abc" with a text
          // offset of 5 gives offset 3.
          int offset = Math.min(attr.getValue().length(), domPosition.getTextOffset());
          if (offset != domPosition.getTextOffset())
          {
          }

          return document.createPosition(offset, attr);
        }
        else
        {
          return document.createPosition(selectedNode);
        }
      }
      
      if (domPosition.hasTextOffset())
      {
        return document.createPosition(domPosition.getTextOffset(), selectedNode);
      }
      else
      {
        // With no text offset, a container gets a position at its last offset, that is, after its
        // children.
        if (selectedNode.mayHaveChildren())
        {
         return document.createPosition(selectedNode.getLastOffset(), selectedNode);
        }
        else
        {
          return document.createPosition(selectedNode);
        }
      }
    }
    else
    {
      // find index to parent in grandparent
      int offset = parent.indexOf(selectedNode);
      
      if (domPosition.isBefore())
      {
        return document.createPosition(offset, parent);
      }
      else
      {
        return document.createPosition(offset, parent, 8);
      }
    }
  }

  protected void convertXmlSelection()
  {
    // Returning on synchingSelection stops an update coming from convertToXmlSelection being read
    // straight back.
    if (xmlModel == null || document == null || synchingSelection)
      return;

    // first take the read lock
    xmlModel.acquireReadLock();
    try 
    {
      // Acquired read lock, now synch selection param. on model.
      synchingSelection = true;
      // getModel prefers the layout editor view, so its selection is read when that view exists.
      Selection selection = getModel().getSelection();
      
      // Possible types of selection
      // a) Range of nodes (selection.hasRangeSelection() == true)
      // b) Set of non contigual nodes
      // c) single node selection
      // d) empty sections
      
      // determine selection type
      boolean rangeSelection = selection.hasRangeSelection(); 
      
      ArrayList selectedNodes = new ArrayList();
      if (!rangeSelection)
      {
        // b) c) d)
        EditPosition cursorPosition = null;
        
        Iterator selectedDomNodes = selection.getSelectedNodes();
        while (selectedDomNodes.hasNext())
        {
          Node domNode = (Node)selectedDomNodes.next();
          ONode selectedNode = getONodeForDomNode(domNode);
          // add any node that is not null and has parent (lists)
          if (selectedNode != null && selectedNode.getParent() != null)
          {
            selectedNodes.add(selectedNode);
          }
        }
        
        if (selectedNodes.isEmpty())
        {
          // test for cursor on attribute - if a cursor position is set

          DomPosition cursor = selection.getCursorLocation();
          cursorPosition = convertToEditPosition(cursor);
        }
        else if (selectedNodes.size() == 1)
        {
          // set cursor inside attribute - for proper opening of selected element (resource)
          DomPosition cursor = selection.getCursorLocation();
          // With exactly one selected node, an attribute cursor replaces the node selection below,
          // so the editor opens inside that attribute.
          if (cursor != null && cursor.hasAttributeQName())
          {
            cursorPosition = convertToEditPosition(cursor);
          }
        }
        
        if (cursorPosition != null)
        {
          // c)
          Range cursorRange = document.createRange(cursorPosition);
          setSelection(cursorRange);
          // Each temporary range and position is detached once it has been applied.
          cursorRange.detach();
        }
        else if (selectedNodes.isEmpty())
        {
          // d)
          // removing all nodes
          clear();
        }
        else
        {
          // b)
          // multiple selection, add to Selection
          setSelection((ONode[])selectedNodes.toArray(new ONode[selectedNodes.size()]));
        }
        
        if (cursorPosition != null)
          cursorPosition.detach();
        
        return;
      }
      
      // a)
      DomRange domRange = selection.getRangeSelection();
      EditPosition startPos = convertToEditPosition(domRange.getStart());
      EditPosition endPos = convertToEditPosition(domRange.getEnd());
      
      if (startPos != null && endPos != null)
      {
        Range range = document.createRange(startPos);
        // Equal ends leave a collapsed range at the start position.
        if (!startPos.similar(endPos))
          range.setEnd(endPos);
        
        if (reversedRange)
          range.reverse();
        
        // adjust to xml range coordinate
        if (getSize() != 1 || !getLastRange().similar(range))
          setSelection(range);
        startPos.detach();
        endPos.detach();
        range.detach();
      }
      else
      {
        // If either end cannot be mapped, the local selection is cleared rather than left stale.
        clear();
        if (startPos != null)
          startPos.detach();
        if (endPos != null)
          endPos.detach();
      }
    } finally 
    {
      // The flag is reset and the read lock released even when conversion throws.
      synchingSelection = false;
      xmlModel.releaseReadLock();
    }
  }

  protected void convertToXmlSelection()
  {
    if (xmlModel == null || document == null || synchingSelection)
      return;

    boolean selectionSynchOk = false;
    // The outer transaction on the XML model wraps the selection update; it is rolled back in the
    // finally block unless it commits.
    xmlModel.startTransaction(null);
    try 
    {
      synchingSelection = true;
      // The direction flag is reset here and set again only for a multi-node range below.
      reversedRange = false;
      Collection selectedRanges = getSelection();
      AbstractModel model = getModel();
      Selection selection = model.getSelection();
      Document domDocument = model.getDocument();
      
      DomPosition cursorPosition = null;
      DomRange range = null;
      boolean isEmpty = isEmpty();
      ArrayList selectedDomNodes = new ArrayList();
      if (!isEmpty)
      {
        // Several ranges become a plain set of DOM nodes: each range's single node or common
        // ancestor, with unmapped ones skipped.
        if (selectedRanges.size() != 1)
        {
          // multiple selection
          Iterator ranges = selectedRanges.iterator();
          while (ranges.hasNext())
          {
            Node selectedNode = getNodeFromRange(domDocument, (Range)ranges.next());
            if (selectedNode != null)
            {
              selectedDomNodes.add(selectedNode);
            }
          }
        }
        else
        {
          Range selRange = getLastRange();

          // A caret becomes a cursor plus a zero-width DomRange at that cursor.
          if (isCollapsed())
          {
            // caret position
            EditPosition pos = selRange.getEndPosition();
            
            cursorPosition = convertToDomPosition(pos);
            if (cursorPosition != null)
            {
              range = selection.createDomRange(cursorPosition, cursorPosition);
            }
          }
          else if (isSingleNode())
          {
            // single node selection
            
            // check if attribute is part of range
            EditPosition pos = selRange.getEndPosition();
            // An end position on an attribute selects the attribute's owner node and also sets the
            // cursor there.
            if (pos.hasAttributeName())
            {
              // attribute selection - treat as caret
              cursorPosition = convertToDomPosition(pos);
              if (cursorPosition != null)
              {
                selectedDomNodes.add(cursorPosition.getTargetNode());
              }
            }
            else
            {
              // single ONode selection
              Node selectedNode = getNodeFromRange(domDocument, selRange);
              if (selectedNode != null)
              {
                selectedDomNodes.add(selectedNode);
                
                if (cursorPosition == null)
                {
                  // A single element gets a cursor inside or after it, so the XML side has both
                  // the node and a caret.
                  cursorPosition = DomPositionFactory.createInsideOrAfterPosition(selectedNode);
                }
              }
            }
          }
          else
          {
            // treat the entire selection as DomRange.
            // DomRange has two DomPosition
            EditPosition pos = selRange.getEndPosition();
            cursorPosition = convertToDomPosition(pos);
            
            pos = selRange.getStartPosition();
            DomPosition domRangeStart = convertToDomPosition(pos);
            
            range = selection.createDomRange(domRangeStart, cursorPosition);
            // The DomRange always runs start to end, so a backward local range is recorded only in
            // reversedRange.
            reversedRange = !selRange.isInOrder();
          }
        }
      }
      
      // Update the cursor, DomRange and DomNode selection over one call.
      // DomSelection changes are being synchronized with this to minimize
      // noise.
      boolean xmlSelectionUpdated = false;
      model.startTransaction("Selection Update");
      try 
      {
        // The cursor is set first, and then exactly one of clear, range selection or node set is
        // applied, all in one transaction, so listeners see a single change.
        selection.setCursorLocation(cursorPosition);
        if (isEmpty)
        {
          selection.clear();
        }
        else if (range != null)
        {
          selection.setRangeSelection(range);
        }
        else if (selectedDomNodes.isEmpty())
        {
          selection.clear();
        }
        else
        {
          selection.set(selectedDomNodes);
        }
        model.commitTransaction();
        xmlSelectionUpdated = true;
      } catch (XmlCommitException commitExc)
      {
        model.getLogger().log(Level.SEVERE,"convertToXmlSelection", commitExc);
        xmlSelectionUpdated = false;
      } finally 
      {
        synchingSelection = false;
        // A failed inner commit is logged and rolled back, but the outer transaction still
        // commits.
        if (!xmlSelectionUpdated)
          model.rollbackTransaction();
      }
      
      xmlModel.commitTransaction(false);
      selectionSynchOk = true;
    }catch (XmlCommitException commitExc)
    {
      xmlModel.getLogger().log(Level.SEVERE,"convertToXmlSelection", commitExc);
      selectionSynchOk = false;
      // the transaction is rolled back so the selection in the XmlView is not changed
    } finally 
    {
      synchingSelection = false;
      if (!selectionSynchOk)
        xmlModel.rollbackTransaction();
    }
  }
   
  private class ModelListener extends XmlModelAdapter
  {
    public void modelChanged(XmlModelEvent event)
    {
      int changes = event.getChangeFlags();

      // Replacement of the DOM document disables synchronisation by clearing the local selection
      // without echoing it.
      if (((changes & 0x20) != 0) && event.getDomDocumentPropertyChange() != null)
      {
        // disabling this synchronization if document changes
        deactivate();
      }
      else if ((changes & 0xc0) != 0 || (changes & 7) != 0)
      {
        // For any event carrying bits 0xc0 or 0x7, the local selection is rebuilt from the XML
        // selection.
        convertXmlSelection();
      }
      else if ((changes & 0x20) != 0)
      {
        // Other events with bit 0x20 trigger a rebuild only when the cursor location or range
        // selection property changed.
        if (event.containsPropertyChange("cursorLocation") || event.containsPropertyChange("rangeSelection"))
        {
          convertXmlSelection();
        }
      }
    }
  }

  private static Node getNodeFromRange(Document doc, Range range)
  {
    ONode node = null;
    // A multi-node range is represented by its common ancestor.
    if (range.isSingleNode())
    {
      node = range.getStartPosition().getNode();
    }
    else
    {
      node = range.getCommonAncestor();
    }
    
    return getNodeFromONode(doc, node);
  }
  
  private static Node getNodeFromONode(Document doc, ONode node)
  {
    if (node instanceof XNodeSupport)
    {
      return ((XNodeSupport)node).getDomNode();
    }
    
    System.out.println("XmlProxySelection working of non XmlProxy model.");
    return null;
  }


  private AbstractModel getModel()
  {
    // Selection goes through the layout editor's view when one already exists; otherwise the model
    // itself is used.
    XmlView view = xmlModel.getContext().getExistingView(WebAppEditor.WEBAPP_LAYOUT_EDITOR);
    if (view != null)
    {
      return view;
    }
    
    return xmlModel;
    
  }

}

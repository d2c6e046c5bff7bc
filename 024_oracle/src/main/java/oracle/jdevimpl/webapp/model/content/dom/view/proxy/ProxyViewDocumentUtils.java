package oracle.jdevimpl.webapp.model.content.dom.view.proxy;

import java.util.Iterator;
import java.util.List;

import oracle.jdevimpl.webapp.model.content.dom.GenericElement;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.events.NodeEvent;
import oracle.jdevimpl.webapp.util.ObjectArray;

/**
 * This class contains static utility methods for view mutations
 * and event generation for the ProxyViewDocument.
 */
public class ProxyViewDocumentUtils {

  /**
   * Filled lazily by every mutation method below. Its only use is the assignability test that
   * picks the OElementProxy or GenericElement branch.
   */
  private static Class cachedOElementProxyClass;

  //------------------------------------------------------------------------

  /**
   * View mutation methods below. 
   * Each one dispatches to OElementProxy or GenericElement
   * depending on the type of the view parent.
   */
  //------------------------------------------------------------------------


  /**
   * Append viewChild to viewParent.
   *
   * @param viewParent A viewNode that viewChild will be appended.
   * @param viewChild View node that is appended to viewParent
   * @param notify Whether to fire node events
   */
  public static void appendChildTo(ONode viewParent,
                       ONode viewChild, boolean notify) {

    // update the view tree after changes in the source content
    if (cachedOElementProxyClass == null) {
      cachedOElementProxyClass = OElementProxy.class;        
    } 

    // Any parent that is not an OElementProxy or a subclass of it is cast to GenericElement, so
    // other ONode types fail here with a ClassCastException.
    if ((cachedOElementProxyClass.isAssignableFrom(viewParent.getClass()))) {
      ((OElementProxy) viewParent).appendChildTo(
                                    viewChild, notify);
    }
    else {
      ((GenericElement) viewParent).appendChildTo(
                                    viewChild, notify);
    }
  }

  /**
   * Replace oldViewNode (child of viewParent) into newViewNode. 
   *
   */
  public static void replaceChild(ONode viewParent,
                       ONode  oldViewChild, ONode newViewChild,
                       boolean notify) {
    // update the view tree after changes in the source content

    if (cachedOElementProxyClass == null) {
      cachedOElementProxyClass = OElementProxy.class;        
    } 

    if ((cachedOElementProxyClass.isAssignableFrom(
                     viewParent.getClass()))) {
      ((OElementProxy) viewParent).replaceChild(
                              oldViewChild, newViewChild, notify);
    }
    else {
      ((GenericElement) viewParent).replaceChild(
                              oldViewChild, newViewChild, notify);
    }
  }

  /**
   * Replace view child in viewParent into index  
   *
   */
  public static void replaceChildAt(ONode viewParent,
                       ONode viewChild, int index, 
                       boolean notify) {

    // update the view tree after changes in the source content
    if (cachedOElementProxyClass == null) {
      cachedOElementProxyClass = OElementProxy.class;        
    } 
    if ((cachedOElementProxyClass.isAssignableFrom(
                 viewParent.getClass()))) {
      ((OElementProxy) viewParent).replaceChildAt(viewChild, index, notify);
    }
    else {
      ((GenericElement) viewParent).replaceChildAt(viewChild, index, notify);
    }
  }

  /**
   * Insert viewChild into viewParent at index.
   *
   */
  public static void insertChildAt(ONode viewParent,
                       ONode viewChild, int index, boolean notify) {

    // update the view tree after changes in the source content
    if (cachedOElementProxyClass == null) {
      cachedOElementProxyClass = OElementProxy.class;        
    } 
    if ((cachedOElementProxyClass.isAssignableFrom(
                     viewParent.getClass()))) {
      ((OElementProxy) viewParent).insertChildAt(viewChild, index, notify);
    }
    else {
      ((GenericElement) viewParent).insertChildAt(viewChild, index, notify);
    }
  }


  /**
   * Remove the view child at index from viewParent.
   */
  public static ONode removeChildAt(ONode viewParent,
                       int index, boolean notify) {

    // update the view tree after changes in the source content
    if (cachedOElementProxyClass == null) {
      cachedOElementProxyClass = OElementProxy.class;        
    } 
    if ((cachedOElementProxyClass.isAssignableFrom(
                     viewParent.getClass()))) {
      // Returns whatever the element's removal returns. moveChildren passes that value straight on
      // as the child to re-insert.
      return (((OElementProxy) viewParent).removeChildAt(index, notify));
    }
    else {
      return (((GenericElement) viewParent).removeChildAt(index, notify));
    }
  }

  /**
   * Remove view child from view parent.
   *
   */
  public static ONode removeChild(ONode viewParent,
                       ONode viewChild, 
                       boolean notify) {

    // update the view tree after changes in the source content
    if (cachedOElementProxyClass == null) {
      cachedOElementProxyClass = OElementProxy.class;        
    } 
    if ((cachedOElementProxyClass.isAssignableFrom(
                 viewParent.getClass()))) {
      return (((OElementProxy) viewParent).removeChild(viewChild, notify));
    }
    else {
      return (((GenericElement) viewParent).removeChild(viewChild, notify));
    }
  }
  
  /**
   * Move all children from oldParent to newParent. 
   * If index is given, insertion occurs at index.
   *
   * Use index == -1 to disregard index consideration.
   */
  public static void moveChildren(
                       ONode  oldParent, ONode newParent,
                       int index, boolean notify) {

    // Leaf nodes and empty parents have nothing to move. The count is only read after
    // mayHaveChildren allows children.
    if (!oldParent.mayHaveChildren() || !(oldParent.getChildCount() > 0)) {
      return;
    }

    // The count is captured once, so the loops never re-read getChildCount while the old parent
    // shrinks.
    int count = oldParent.getChildCount();

    if (index == -1) {
      while (count > 0) {
        --count;
        // Always taking index 0 and appending keeps the order. Children A, B, C end up appended as
        // A, B, C.
        ONode child = removeChildAt(oldParent, 0, notify);
        appendChildTo(newParent, child, notify);
      }
    }
    else {
      // insert from the last child backwards so the order is kept
      while (count > 0) {
        --count;
        // Taking from the end and inserting each child at the same index keeps the order. For A,
        // B, C moved to index 2, C goes in first, then B before it, then A, giving A, B, C
        // starting at 2.
        ONode child = removeChildAt(oldParent, count, notify);
        insertChildAt(newParent, child, index, notify);
      }
    }
  }

  /**
   * Fire events to ProxyViewDocument
   */
  public static void fireEvents (ProxyViewDocument viewDocument,
                                    ObjectArray events) {
    // The size is read once, so events added to the array while firing are not delivered by this
    // call.
    int num_events = events.size();

    for (int i = 0; i < num_events; ++i) {
      viewDocument.fireNodeEvent((NodeEvent)events.elementAt(i));
    }
  }

  /**
   * Get node events for the view nodes mapped from sourceNode.
   */
  public static ObjectArray getEvents(
                               ProxyViewDocument viewDocument, 
                               ONode sourceNode,  short type) {
    // retrieve events associated with viewNode


   ObjectArray events = new ObjectArray();

   // The mapping yields null, a single ONode, or a List of ONodes. Anything that is not an ONode
   // is cast to List.
   Object viewObject = viewDocument.getViewNodesFromSourceNode(sourceNode);
    
   NodeEvent event = null;
   if (viewObject != null) {

     if (!(viewObject instanceof ONode)) {
       Iterator viewNodes = ((List) viewObject).iterator();

       while (viewNodes.hasNext()) {
         ONode node = (ONode)viewNodes.next();
         event = getEvent(viewDocument, node, type);
         if (event != null) {
           events.addElement(event);
         }
       }
       // The List case returns here so that the single-node add below only runs for one ONode.
       return events;
     }
     else {
       ONode node = (ONode) viewObject;
       event = getEvent(viewDocument, node, type);
     }

     if (event != null) {
       events.addElement(event);
     }
   }
   // Always an array, never null. It is empty when nothing is mapped or no mapped node has a
   // parent.
   return events;
 }

 /**
  * Returns null for a node without a parent, so detached or root view nodes produce no event. The
  * parent must be an OElement.
  */
 private static NodeEvent getEvent (ProxyViewDocument viewDocument, 
                                    ONode child, short type) {

    int index = 0;
    NodeEvent event = null;

    OElement parent = (OElement) child.getParent();

    // create a node event for node
    if (parent != null) { 
      index = parent.indexOf(child);
      event = new NodeEvent(type, viewDocument, parent, child, index);
    }
    return event;
  } 


  /**
   * Static helpers only; no instances.
   */
  private ProxyViewDocumentUtils() {
  }
}

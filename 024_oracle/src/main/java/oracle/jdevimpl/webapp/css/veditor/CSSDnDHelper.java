package oracle.jdevimpl.webapp.css.veditor;

import java.awt.Point;

import oracle.ide.Context;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.traversal.MetadataNodeFilter;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIterator;

/**
 * This class provides helper methods to perform various important
 * tasks for an external d&d in the visual editor.
 */
public class CSSDnDHelper {
  /**
   * Always reports a preferred position, whatever the context.
   */
  public boolean hasPrefferedDragPosition(Context context) {
    return true;
  }

  /**
   * This method is invoked to determine the preffered drop position. The 
   * preffered drop position is determined based on where the tag required 
   * will fit in the document hierarchy. By default the tag is (specifically)
   * added to the head element if one present in the document. Else the tag 
   * is added as the previous sibling of the BODY element. If neither are
   * present, the target position is left unchanged.
   * @param targetPosition position which is closest to the mouse location
   * @param point mouse drop location
   * @param dropOperation drop action
   * @param context drop context
   * @return appropriate drop position
   */
  public EditPosition getPrefferedDragPosition(
     EditPosition targetPosition, Point point, int dropOperation, Context context) {
    // targetPosition and its node must be non-null, and so must the node's metadata key, because
    // the equals call below needs it.
    ONode targetNode = targetPosition.getNode();
    ODocument doc = targetNode.getDocument();

    /**
     * If a head element is defined, make that element the target.
     * else if a body element is defined, insert before that element.
     * else keep the original target position
     */
    Object targetItem = MetadataUtils.getContentMetadataKey(targetNode);
    if (targetItem.equals(HtmlMetadataKeys.HEAD_EL)) {
      // Moves only a position that is on the head element itself, to the end of head. Any other
      // position inside head stays where it is.
      if (targetPosition.isOn()) {
        // The old position is released before a new one replaces it.
        targetPosition.detach();
        targetPosition = 
            doc.createPosition(targetNode.getLastOffset(), targetNode);
      }
    } else {
      NodeIterator iter =
        doc.createNodeIterator(doc, new MetadataNodeFilter(HtmlMetadataKeys.HEAD_EL));
      // Takes the first matching head node and releases the iterator right after this single
      // lookup.
      ONode headNode = iter.nextNode();
      iter.detach();
      if (headNode != null) {
        // offset to end of head - i.e. add as the last child
        targetPosition.detach();
        targetPosition =
            doc.createPosition(headNode.getLastOffset(), headNode);
      } else {
        iter =
          doc.createNodeIterator(doc, new MetadataNodeFilter(HtmlMetadataKeys.BODY_EL));
        ONode bodyNode = iter.nextNode();
        iter.detach();
        if (bodyNode != null) {
          ONode parent = bodyNode.getParent();
          // A position at body's index within its parent falls just before body. For example, body
          // at index 1 gives position 1, between head-less content and body.
          int index = parent.indexOf(bodyNode);
          targetPosition.detach();
          // offset before body, i.e. add as the previous sibling of BODY
          targetPosition = 
              doc.createPosition(index, parent);
        }
      }
    }
    
    return targetPosition;
  }
}

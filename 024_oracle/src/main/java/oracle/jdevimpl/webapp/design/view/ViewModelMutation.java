/*
 * Holds one queued change to a view model as a tagged record. Each constructor sets type to one of
 * nine codes and fills only the fields that kind needs. The rest keep Java defaults, so a consumer
 * must check type before reading any field.
 */
package oracle.jdevimpl.webapp.design.view;

import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.view.OViewDocument;
import oracle.jdevimpl.webapp.model.events.OAttributeEvent;
import oracle.jdevimpl.webapp.model.events.OTextEvent;
import oracle.jdevimpl.webapp.util.ObjectArray;

class ViewModelMutation {
  final static short  ATTRIBUTE_CHANGED    = 1;
  final static short  TEXT_CHANGED         = 2;
  final static short  REBUILD_TREE         = 3;
  final static short  GET_EVENTS           = 4;
  final static short  HANDLE_NODE_REMOVED  = 5;
  final static short  HANDLE_NODE_INSERTED = 6;
  final static short  FIRE_EVENTS          = 7;
  final static short  RUN_FIXER            = 8;
  final static short  APPLY_INVISIBLE_JSP_ELEMENTS = 9;
    
  /**
   * Holds one of the nine short codes declared above; the field is declared int, so the codes
   * widen into it.
   */
  int                 type;
  OAttributeEvent     attributeEvent;
  OTextEvent          textEvent;
  boolean             rebuildTree;
  short               nodeEvent;
  ONode               sourceNode;
  int                 sourceIndex;
  ObjectArray         events;
  ONode               fixRootNode;
  ONode               applyRootNode;
  OViewDocument       viewDocument;
  ODocument           sourceDocument;
  ONode               parent;

  public ONode getSourceNode() {
      return sourceNode;
  }

  ViewModelMutation(OAttributeEvent attributeEvent) {
      this.type = ATTRIBUTE_CHANGED;
      this.attributeEvent = attributeEvent;
  }

  ViewModelMutation(OTextEvent textEvent) {
      this.type = TEXT_CHANGED;
      this.textEvent = textEvent;
  }

  /**
   * The rebuild kind carries no node; rebuildTree starts out false.
   */
  ViewModelMutation() {
      this.type = REBUILD_TREE;
      this.rebuildTree = false;
  }

  /**
   * Overloads with (ONode, short) and (ONode, int) select different kinds, so a call passing an
   * int index builds HANDLE_NODE_INSERTED rather than GET_EVENTS.
   */
  ViewModelMutation(ONode sourceNode, short nodeEvent) {
      this.type = GET_EVENTS;
      this.sourceNode = sourceNode;
      this.nodeEvent = nodeEvent;
  }

  /**
   * Reads the document immediately, so a null node throws NullPointerException.
   */
  ViewModelMutation(ONode sourceNode) {
      this.type = HANDLE_NODE_REMOVED;
      this.sourceNode = sourceNode;
      this.sourceDocument = sourceNode.getDocument();
  }

  /**
   * The parent and document are captured when the mutation is created, not when it is later
   * handled.
   */
  ViewModelMutation(ONode sourceNode, int sourceIndex) {
      this.type = HANDLE_NODE_INSERTED;
      this.sourceNode = sourceNode;
      this.sourceIndex = sourceIndex;
      this.sourceDocument = sourceNode.getDocument();
      this.parent = (ONode)sourceNode.getParent();
  }

  ViewModelMutation(ObjectArray events) {
      this.type = FIRE_EVENTS;
      this.events = events;
  }

  /**
   * Stores fixRootNode and its document; a null root throws NullPointerException.
   */
  ViewModelMutation(boolean runFixer, ONode fixRootNode) {
      this.type = RUN_FIXER;
      this.fixRootNode = fixRootNode;
      this.sourceDocument = fixRootNode.getDocument();
  }

  ViewModelMutation(OViewDocument viewDocument, ONode applyRootNode) {
      this.type = APPLY_INVISIBLE_JSP_ELEMENTS;
      this.viewDocument = viewDocument;
      this.applyRootNode = applyRootNode;
  }
}

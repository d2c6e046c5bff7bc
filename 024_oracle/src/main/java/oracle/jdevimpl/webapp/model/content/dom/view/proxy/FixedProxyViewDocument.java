/*
 * Builds a view document over a source document and repairs its tree: a model-level fixer inserts
 * missing container elements, and view nodes caught inside chains of flag-4 generated nodes are
 * moved or re-scoped. A rebuild clears the source-to-view map, maps the source document to this
 * view, re-adds every source child, handles template editable regions, then runs the fixer. Source
 * inserts and removals near a template editable region cause a full rebuild. Elsewhere they go
 * through the superclass handler plus a fixer pass or node move, then fire insert or remove
 * events. Index lookups are first redirected through getViewParent, so indices are counted in the
 * right generated scope.
 */
package oracle.jdevimpl.webapp.model.content.dom.view.proxy;

import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.TextNode;
import oracle.jdevimpl.webapp.fixer.ModelLevelFixer;
import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIterator;
import oracle.jdevimpl.webapp.util.Debug;
import oracle.jdevimpl.webapp.util.DocumentUtil;
import oracle.jdevimpl.webapp.util.ObjectArray;

public class FixedProxyViewDocument extends ProxyViewDocument {

  /**
   * Created in the constructor; each fixer step checks for null and is skipped without it.
   */
  private ModelLevelFixer m_Fixer;
  
  public FixedProxyViewDocument(GenericDocument doc, Context cntxt, TextNode node) {
  	super (doc, cntxt, node);
  	
    // The fixer gets this view document, so it works on the view tree rather than the source.
    m_Fixer = new ModelLevelFixer(cntxt, this, false);
  }

  /**
   * The finally keeps loadEnd paired with loadBegin even when a step throws.
   */
  protected void rebuildTree() {
    loadBegin();
    try {
      // REMOVE EXISTING CHILDREN
      for(int i=getChildCount()-1; i>=0; i--)
        removeChildAt(i, false);
      // Children were removed from the last index down so the remaining indices stay valid. The
      // map is cleared only afterwards, so no stale source-to-view entry survives the rebuild.
      m_SourceNodeToViewNodesMap.clear();
      
      // REMAP SOURCE TO VIEW DOCUMENT
      m_SourceNodeToViewNodesMap.put(m_SourceDocument, this);
    
      // ADD CHILDREN OF DOCUMENT
      int nChildren = m_SourceDocument.getChildCount();
      // Each source child is inserted, with its descendants, at the same index it holds in the
      // source.
      for(int i=0; i<nChildren; i++)
        insertChildNChildrenAt(m_SourceDocument.getChildAt(i), i);
      
      // Runs only after every child exists, so it sees the full tree.
      handleTemplateEditableRegion();
      
      // The fixer pass starts at this document and so covers the whole view tree.
      if ( m_Fixer != null )
    	   insertMissingElements(this);
      
      // Debug only: the dump goes next to the document file, with ".viewDump.txt" appended to its
      // name.
      if (Debug.DEBUG_VIEW_DUMP) {
        String dumpFileSpec = getURL().getFile() + ".viewDump.txt";
        
        DocumentUtil.dump(dumpFileSpec, this);
      }
      
    } finally {
      loadEnd();
    }
  }

  /**
   * Same steps as rebuildTree, without loadBegin/loadEnd or the debug dump. The insert and remove
   * handlers call it when a template editable region is near the changed node.
   */
  private void _rebuildTree() {
    // REMOVE EXISTING CHILDREN
    for(int i=getChildCount()-1; i>=0; i--)
      removeChildAt(i);
    m_SourceNodeToViewNodesMap.clear();
    
    // REMAP SOURCE TO VIEW DOCUMENT
    m_SourceNodeToViewNodesMap.put(m_SourceDocument, this);
  
    // ADD CHILDREN OF DOCUMENT
    int nChildren = m_SourceDocument.getChildCount();
    for(int i=0; i<nChildren; i++)
      insertChildNChildrenAt(m_SourceDocument.getChildAt(i), i);

    handleTemplateEditableRegion();
    
    if ( m_Fixer != null )
      insertMissingElements(this);
   
  }
  
	/**
	 * The scope comes from getViewParent, so the superclass counts the index inside that scope
	 * rather than in the given parent.
	 */
	protected int getViewIndex(ONode viewParent, int index) {
		return super.getViewIndex(
			this.getViewParent(viewParent,index),
			index);
	}
	
	protected ONode getViewParent(ONode viewParent, int insertIndex) {
		if(viewParent instanceof FixedProxyViewDocument)
		  return viewParent;

		/* Check for missing containers. */
		int i;
		// Scans the leading generated children, and the first non-generated child ends the scan.
		// The first generated child with flag 4 decides the result.
		if(viewParent.mayHaveChildren()) {
			/* Skipover initial generated content. */
			for(i = 0; i < viewParent.getChildCount(); i++) {
				ONode viewChild = viewParent.getChildAt(i);
				
				/* Validate non-generated content. */
				if(!viewChild.isGeneratedContent())
				  break;
				
				/* Check for generated child/descendant (flag 4 marks generated proxy children). */
				if(viewChild.getFlag((short) 4)) {
					// Descends while the node has exactly one child and that child has flag 4. For
					// example, A(flag 4) holding only B(flag 4), where B has two children, stops
					// at B.
					ONode inflexibleChild = viewChild;
					
					/* Descend through single generated children. */
					while(inflexibleChild != null && inflexibleChild.mayHaveChildren()
					      && inflexibleChild.getChildCount() == 1
					      && inflexibleChild.getChildAt(0).getFlag((short) 4))
					  inflexibleChild = inflexibleChild.getChildAt(0);
					
					// If the reached node has fewer children than insertIndex, the index cannot
					// fall inside it. The code then climbs to the first ancestor without flag 4,
					// or to the root. For example, insertIndex 3 with 2 children climbs.
					if(inflexibleChild.getChildCount() < insertIndex) {
						/* Climb up to the first non-generated ancestor. */
						ONode inflexibleParent = null;
						while((inflexibleParent = inflexibleChild.getParent()) != null) {
							inflexibleChild = inflexibleParent;
							if(!inflexibleParent.getFlag((short) 4))
							  break;
						}
					}
			    
					return inflexibleChild;
				}
			}
		}
		
		/* Check for foreign source. */
		ONode source = viewParent.getForeignSource();
		// With no foreign source, a parent outside flag-4 scope is kept. Inside such scope, the
		// walk climbs to the outermost flag-4 ancestor, the one whose parent lacks the flag.
		if(source == null) {
			/* Are we inside generated ancestor? */
			if(!viewParent.getFlag((short) 4))
			  /* No, do not change scope of view parent. */
			  return viewParent;
			/* Yes, return the outermost generated ancestor so that within
			 * this scope, we can properly account for the object's indices.
			 */
			ONode viewAncestor = viewParent;
			ONode viewAncestorParent = null;
			while((viewAncestorParent = viewAncestor.getParent()) != null) {
				if(!viewAncestorParent.getFlag((short) 4))
				  break;
				viewAncestor = viewAncestorParent;
			}
      return viewAncestor;
		}
		
		/* Check for container node type. */
		if(source.mayHaveChildren())
		  return viewParent;
		/* Move up a level of source scope. */
		ONode sourceParent = source.getParent();
		// A foreign source that can hold children keeps the view parent. Otherwise the scope moves
		// up to the source's parent.
		if(sourceParent != null)
		  return sourceParent;
		
		// A non-container foreign source with no parent keeps the view parent.
		return viewParent;
	}
	
	  
  /**
   * An ONode viewParent is used directly. For a List, the last entry is used, and an empty list
   * skips parenting altogether. A parent that cannot hold children is skipped too. Otherwise the
   * code descends through single flag-4 children, so the view node is attached at the innermost
   * one.
   */
  protected void parent(
  	ONode sourceNode, 
  	Object viewParent, 
  	Object viewNode, 
  	int index)
  {
    /* Only consider ordinal parents. */
    ONode _viewParent = null;
    
    if(viewParent instanceof ONode)
      _viewParent = (ONode) viewParent;
      
    else if(viewParent instanceof List) {
			List list = (List) viewParent;
      if(list.isEmpty())
        return;
        
      _viewParent = (ONode) list.get(list.size() - 1);
    }
    
    /* Only consider container view parents. */
    if(!_viewParent.mayHaveChildren())
      return;
      
    /* Recurse thru inflexible descendants. */
    while((_viewParent != null) && (_viewParent.getChildCount() == 1) && _viewParent.getChildAt(0).getFlag((short) 4)){
      // viewParent is updated as well, because the superclass receives viewParent, not
      // _viewParent.
      _viewParent = _viewParent.getChildAt(0);
      viewParent  = _viewParent;
    }
  	super.parent(sourceNode, viewParent, viewNode, index);
  }
  

  /**
   * The rebuild branch runs no fixer and fires no events. The other branch inserts through the
   * superclass, runs the fixer on the source parent, then fires insert events.
   */
  protected void handleNodeInserted(ONode sourceNode, int sourceIndex) {
  	if( this.templateEditableRegionInVicinity(sourceNode) ) {
  	  this._rebuildTree();
    }
    else {
  	  super.handleNodeInserted(sourceNode, sourceIndex);
      
      // The fixer runs on the view nodes of the inserted node's source parent, so the new node is
      // lifted out of generated wrappers there.
      runFixer(sourceNode.getParent() );
      // event type 0: insert
      ProxyViewDocumentUtils.fireEvents(this, ProxyViewDocumentUtils.getEvents(this, sourceNode, (short) 0));
    }
  }
  
  
  protected void handleNodeRemoved(ONode sourceNode) {
  	if( this.templateEditableRegionInVicinity(sourceNode) ) {      
      this._rebuildTree();
    }
    else {
      // event type 2: remove
      ObjectArray events = ProxyViewDocumentUtils.getEvents(this, sourceNode, (short) 2);
      // The events were collected before any view node is moved or removed, so they describe the
      // tree as it stood.
      Object remappedViews =  this.getViewNodesFromSourceNode(sourceNode);
      
      ONode remappedNode = null;
      
      // For a List mapping, only its first view node is lifted.
      if ( remappedViews instanceof ONode ) {
          remappedNode = ( ONode ) remappedViews;
      }
      else if ( remappedViews instanceof List ) {       
         
         Iterator _iter = ( ( List ) remappedViews ).iterator();
         if ( _iter.hasNext() )
           remappedNode = ( ONode ) _iter.next();
      }
      
      if ( remappedNode != null ) {
      	
      	// MOVE VIEW CHILDREN UP ANY NESTED GENERATED CONTENT
      	// BEFORE REMOVING ALL NODES
      	ONode _prev = remappedNode.getParent();
      	ONode _this = null;
      	
      	// The loop climbs while the parent has flag 4 and exactly one child. Each pass detaches
      	// that wrapper from its own parent and calls appendChildTo on that parent with the
      	// remapped node.
      	while ( _prev != null ) {
          if ( !_prev.getFlag((short) 4) )
            break;
            
          if ( 1 != _prev.getChildCount() )
            break;
            
          _this = _prev;
          _prev = _this.getParent();
          
          // Stops when the wrapper has no parent to move the node into.
          if ( _prev == null )
            break;        
          
          _prev.removeChild(_this);
          
          _prev.appendChildTo(remappedNode);
      	}
      }
      
      // The superclass removes the node only after it has been lifted; the stored events fire
      // last.
      super.handleNodeRemoved(sourceNode);

      ProxyViewDocumentUtils.fireEvents(this, events);
    }
  }

/**
 * An ONode mapping fixes that one node and a List fixes each entry. Any other mapping, such as
 * null, does nothing.
 */
private void runFixer(ONode sourceNode) {
	if ( this.m_Fixer == null ) { return; }
	
	Object remappedViews =  this.getViewNodesFromSourceNode(sourceNode);
	ONode remappedNode = null;
  
  if ( remappedViews instanceof ONode ) {
      remappedNode = ( ONode ) remappedViews;
      this.applyFixerLogic(remappedNode);
  }
  else if ( remappedViews instanceof List ) {
     Iterator iter = ( ( List ) remappedViews ).iterator();
     while ( iter.hasNext() ) {
       remappedNode = ( ONode ) iter.next();
       this.applyFixerLogic(remappedNode);
     }
  }  
  
 
}

/**
 * Climbs from the node's parent while that parent has a parent and flag 4. child tracks the
 * outermost flag-4 wrapper. For example, with P > G1(4) > G2(4) > node, parentNode ends at P and
 * child at G1. G1 is removed, and G2's children, node among them, move into P at G1's old index.
 */
private void applyFixerLogic(ONode node)  {
	if ( node == null ) return;
	
	ONode parentNode = node.getParent();
	
	if ( parentNode == null )  return;
	
	ONode saveParent = parentNode;
	
	ONode child = null;
	
	// Climb out of generated ancestors
	while ((parentNode.getParent() != null )
	        && (parentNode.getFlag((short) 4))) {
	      child = parentNode;
	      parentNode = parentNode.getParent();
	}
	
	if ( child != null ) {
        
  // The index is taken before removal, so the moved children take the wrapper's slot.
  int childIndex = parentNode.indexOf(child) ;
  
  ProxyViewDocumentUtils.removeChild(parentNode, child, false);
    
  ProxyViewDocumentUtils.moveChildren(saveParent, parentNode, childIndex, false);
	}

}

  
  /**
   * For each node with a parent, the fixer is given that parent and node, then asked to insert
   * missing containers using the node's prefix, namespace URI, name and qualified name. An
   * exception at one node is printed and the walk goes on.
   */
  private void insertMissingElements(ONode node) {
  	 NodeIterator iter = _mDocument.createNodeIterator(node, null);
       
     ONode current = null;
     ONode parent = null;
     
     while ( (current =iter.nextNode() ) != null ) {
       
       // SKIP NODES WITHOUT A PARENT
       parent = current.getParent();
       if ( parent == null ) continue;
       
       // CALL THE FIXER AT THE ACTUAL CHILD LEVEL PARENT
       this.m_Fixer.setParent(parent);
       this.m_Fixer.setCurrent(current);

       try {
					 if ( current != null ) {
						 m_Fixer.insertMissingContainerElements(current.getPrefix(),
                                                        current.getContentInfo().getNamespaceUri(),
                                                        current.getName(),
                                                        current.getQualifiedName());
					 }
                                                        
		   } catch ( Exception e ) {
			  e.printStackTrace();
		   }       
     }
       
     // The iterator is detached once the walk ends.
     iter.detach();

  }

}

/*
 * A design-time view document that, after building its view tree, runs a ModelLevelFixer to insert
 * missing container elements and then applies invisible-JSP-element styling. Source edits,
 * expand/collapse requests and edit begin/end events become ViewModelMutation entries queued in
 * viewModelMutationList. asynchronousViewModelUpdate posts a task to the Swing event thread that
 * fires the queued batch inside an edit and, when rebuildFlag is set, rebuilds the whole tree.
 * View nodes carrying flag 4 are collapsed or unwrapped by _removeFixerNode and _applyFixerLogic,
 * and getViewParent steps over chains of them when choosing a parent. Mutation types 8 and 9 are
 * handled here; all others go to the superclass.
 */
package oracle.jdevimpl.webapp.design.view;

import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.model.TextNode;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.design.DesignTimeRenderer;
import oracle.jdevimpl.webapp.design.DesignTimeUtil;
import oracle.jdevimpl.webapp.design.util.InvisibleJspElementsUtil;
import oracle.jdevimpl.webapp.fixer.ModelLevelFixer;
import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;
import oracle.jdevimpl.webapp.model.content.dom.InternalNode;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIterator;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelQueryUtils;
import oracle.jdevimpl.webapp.model.content.dom.view.proxy.ProxyViewDocumentUtils;
import oracle.jdevimpl.webapp.model.events.EditEvent;
import oracle.jdevimpl.webapp.model.events.OAttributeEvent;
import oracle.jdevimpl.webapp.util.Debug;
import oracle.jdevimpl.webapp.util.DocumentUtil;
import oracle.jdevimpl.webapp.util.ObjectArray;

public class DesignTimeFixedViewDocument extends DesignTimeViewDocument
{
  /**
   * Created in the constructor around this document; the null checks elsewhere skip the fixer pass
   * if it is absent.
   */
  private ModelLevelFixer _fixer;
  
  public DesignTimeFixedViewDocument(GenericDocument sourceDocument,
                                     Context context,
                                     TextNode textNode)
  {
    super(sourceDocument, context, textNode);
    
    // The false argument is passed to the fixer as it stands.
    _fixer = new ModelLevelFixer(context, this, false);
  }
  
  /**
   * Full rebuild inside one edit: build the tree, insert missing elements, apply invisible
   * styling, then optionally dump. The finally block closes the edit even if a step throws.
   */
  public void rebuild()
  {
    try
    {
      beginEdit("Rebuild");
      rebuildTree(false);
      if (_fixer != null)
      {
        _insertMissingElements(this);
      }
      
      // Runs after the fixer so that styling lands on the tree as the fixer left it.
      InvisibleJspElementsUtil.applyInvisibleJSPElements(this);
      
      // Dump view document here if there are no errors.  Debug mode must be on.
      // 
      if (Debug.DEBUG_VIEW_DUMP)
      {
        // The dump path is the document URL's file plus a suffix, e.g. /app/page.jsp becomes
        // /app/page.jsp.viewDump.txt.
        String viewDumpFile = getURL().getFile() + ".viewDump.txt";  // NOI18N
        DocumentUtil.dump(viewDumpFile, this);
      }          
    }
    finally
    {
      endEdit();
    }
  }
  
  /**
   * Queues mutations for a source node whose expansion changed and schedules them on the event
   * thread. When the node has no design-time renderer nothing is queued, but the update is still
   * scheduled so any pending mutations are fired.
   */
  public void refresh(ONode sourceNode, boolean expanded)
  {
    DesignTimeDocumentContext docContext = getDocumentContext(sourceNode);
    
    incremental = true;
    
    // if the node is renderable, delete it's parent from the view model and recreate it
    if (mayHaveDesignTimeRenderer(sourceNode))
    {
      // if the renderer is an actionRenderer, always re-render
      DesignTimeRenderer renderer = dte.getRenderer(docContext, sourceNode);
      // Action renderers, on the node or its parent, and the JSTL core renderer, matched by class
      // name, always force a full re-render rather than a local one.
      if(DesignTimeUtil.isActionRenderer(renderer) || 
           DesignTimeUtil.isActionRenderer(sourceNode.getParent()) ||
           "oracle.jdevimpl.webapp.jsp.taglibraries.jstl.JstlCoreRenderer".equals(renderer.getClass().getName()))
      {
        // A mutation built with no arguments plus rebuildFlag makes the event-thread task rebuild
        // the entire tree.
        viewModelMutationList.add(new ViewModelMutation());
        rebuildFlag = true;
      }
      else
      {
        // First get the current parent
        ONode ancestorToReRender = getParentToReRender(docContext, sourceNode, expanded);
        // The parent supplies the index at which the ancestor is recreated further down.
        ONode parentNode = ancestorToReRender.getParent();
        
        // This schedules the update itself and returns, so the queued mutation and rebuildFlag
        // run without waiting for a later update.
        if (templateEditableRegionInVicinity(ancestorToReRender))
        {
          viewModelMutationList.add(new ViewModelMutation()); // do a complete document re-render
          rebuildFlag = true;
          
          // Returning here keeps the closing call from scheduling a second update.
          asynchronousViewModelUpdate();
          return;
        }
  
        // Checked against the ancestor's parent: if it really is an action renderer, a local
        // rebuild is not attempted.
        if( DesignTimeUtil.isReallyActionRenderer(docContext, parentNode) )
        {
          viewModelMutationList.add(new ViewModelMutation()); // do a complete document re-render
          rebuildFlag = true;
        }
        else
        {
          // Local re-render, queued in this order: a type 2 mutation on the ancestor, its
          // destruction, recreation at its current index in parentNode, a null-array mutation, a
          // type 0 build rooted at the ancestor, and another null-array mutation. The order
          // matters because the list is fired front to back.
          viewModelMutationList.add(new ViewModelMutation(ancestorToReRender, (short)2));
          // Destroy the parent
          viewModelMutationList.add(new ViewModelMutation(ancestorToReRender));
          // Recreate the parent
          viewModelMutationList.add(new ViewModelMutation(ancestorToReRender, parentNode.indexOf(ancestorToReRender)));
          viewModelMutationList.add(new ViewModelMutation((ObjectArray)null));
          // Build it from the parent as the root
          viewModelMutationList.add(new ViewModelMutation(ancestorToReRender, (short)0));
          viewModelMutationList.add(new ViewModelMutation((ObjectArray)null));
        }
      }
    }  
    asynchronousViewModelUpdate();
  }
  
  /**
   * Collapsing is a refresh with expanded false.
   */
  public void collapse(ONode sourceNode)
  {
    refresh(sourceNode, false);
  }

  /**
   * Expanding is a refresh with expanded true.
   */
  public void expand(ONode sourceNode)
  {
    refresh(sourceNode, true);
  }

  /**
   * Same pipeline as rebuild, but bracketed by loadBegin/loadEnd instead of an edit and building
   * with true.
   */
  protected void rebuildTree()
  {
    // no model mutation should take place while rebuilding the tree.  also,
    // no model updates should take place until the rebuild is finished.
    loadBegin();
    try
    {
      rebuildTree(true);
      if (_fixer != null)
      {
        _insertMissingElements(this);
      }
      
      InvisibleJspElementsUtil.applyInvisibleJSPElements(this);
      
      // Dump view document here if there are no errors.  Debug mode must be on.
      // 
      if (Debug.DEBUG_VIEW_DUMP)
      {
        String viewDumpFile = getURL().getFile() + ".viewDump.txt";  // NOI18N
        DocumentUtil.dump(viewDumpFile, this);
      }
    }
    finally
    {
      loadEnd();
    }
  }
  
  /**
   * Refines the superclass's choice of view parent so that wrapper chains of flag-4 nodes are
   * taken into account, and can fall back to the source node's parent.
   */
  protected ONode getViewParent(Object viewParentObject, 
                                ONode parentSource, 
                                int sourceParentIndex)
  {
    ONode viewParent = super.getViewParent(viewParentObject, parentSource, sourceParentIndex);
    if(viewParent instanceof DesignTimeFixedViewDocument)
      return viewParent;
    
    // Look among the leading generated children for a chain of nodes fetched from another node
    if (viewParent.mayHaveChildren() )
    {
      // Only the leading run of generated children is scanned; the first non-generated child ends
      // the search.
      int index = 0;
      for (; index < viewParent.getChildCount(); index++)
      {
        ONode viewChild = viewParent.getChildAt(index);
        if (!viewChild.isGeneratedContent())
          break;
        
        // From the first flag-4 child, descend while each node has exactly one child and that
        // child carries flag 4. Example: A(flag 4) with only child B(flag 4), whose children are
        // not flagged, gives B.
        if (viewChild.getFlag((short)4))
        {
          viewParent = viewChild;
          while (viewChild != null && viewChild.mayHaveChildren() && 
                 viewChild.getChildCount() == 1 &&
                 viewChild.getChildAt(0).getFlag((short)4))
          {
            viewChild = viewChild.getChildAt(0);
            viewParent = viewChild;
          }
          
          // If the chosen node has fewer children than the wanted index, climb back up and stop at
          // the first ancestor without flag 4. Example: index 3 and B has one child, so climb to A
          // (flag 4) and then to the original parent (no flag) and return it.
          if( viewParent.getChildCount() < sourceParentIndex )
          {
            ONode node = null;
            while( (node = viewParent.getParent()) != null )
            {
              viewParent = node;
              if( ! node.getFlag((short)4) )
                break;
            }
          }
          
          return viewParent;
        }
      }
    }
    
    // The remaining checks apply when no leading flag-4 child was found.
    ONode sourceNode = viewParent.getForeignSource();
    if (sourceNode == null)
    {
      // With no foreign source, a flag-4 node is replaced by the highest ancestor in its unbroken
      // flag-4 run; an unflagged node is kept.
      if (!viewParent.getFlag((short)4))
      {
        return viewParent;
      }
      else
      {
        ONode node = null;
        while ((node = viewParent.getParent()) != null && node.getFlag((short)4))
        {
          viewParent = node;
        }
        return viewParent;
      }
    }
    else if (sourceNode.mayHaveChildren())
    {
        return viewParent;        
      }
        
    // Otherwise the source node's parent is returned, so the result may be a source node rather
    // than a view node; without a parent the view parent stands.
    ONode parent = sourceNode.getParent();
    
    return (parent == null)? viewParent : parent;
  }
  
  /**
   * A begin event opens an edit here and marks the transaction. An end event closes it and
   * schedules one update, so mutations queued during the transaction are fired together. Other
   * events are ignored.
   */
  protected void editPerformed(EditEvent editEvent)
  {
    if (editEvent.isBeginEdit())
    {
      beginEdit(editEvent.getEditDescription());
      inTxn = true;
    }
    else if (editEvent.isEndEdit())
    {
      endEdit();
      
      asynchronousViewModelUpdate();
    }
  }
  
  private void asynchronousViewModelUpdate()
  {
    // Fire the view model mutations on the event thread if they are to be done... whenever
    // 
    SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          try
          {
            // The whole batch and any rebuild run inside one edit, which the finally block always
            // closes.
            beginEdit("View Model Update");
     
            // Queued mutations are fired before any full rebuild requested with them.
            fireViewModelMutations();
            
            if (rebuildFlag)
            {
              // Both flags are cleared before rebuilding, so a later batch rebuilds only if
              // something sets rebuildFlag again.
              inTxn = false;
              rebuildFlag = false;
              rebuildTree(true);
              
              if (_fixer != null)
              {
                // Same fixer and styling steps as the other rebuild paths, so a deferred rebuild
                // gives the same tree.
                _insertMissingElements(DesignTimeFixedViewDocument.this);
              }
              
              InvisibleJspElementsUtil.applyInvisibleJSPElements(DesignTimeFixedViewDocument.this);
              
              // Dump view document here if there are no errors.  Debug mode must be on.
              // 
              if (Debug.DEBUG_VIEW_DUMP)
              {
                String viewDumpFile = getURL().getFile() + ".viewDump.txt";  // NOI18N
                DocumentUtil.dump(viewDumpFile, DesignTimeFixedViewDocument.this);
              }
            }
          } 
          finally
          {
            endEdit();
          }
        }
      });
  }
  
  /**
   * Lets the superclass handle the insert, then queues follow-up mutations only if incremental is
   * still true afterwards.
   */
  protected void handleNodeInserted(ONode sourceNode, int sourceIndex)
  {
    // The returned context is not used.
    getDocumentContext(sourceNode);

    // Set before the superclass call; if the superclass clears it, nothing is queued below.
    incremental = true;
    
    super.handleNodeInserted(sourceNode, sourceIndex);
    
    if (incremental)
    {
      // When the superclass left ancestorNodeReplaced set, the mutations target that ancestor
      // instead of the inserted node.
      if (ancestorNodeReplaced != null)
      {   
        
        
        // Queued in order: a mutation built with true, a type 0 build, a null-array mutation, and
        // one built with this document and the node; the last has the same shape as the
        // document-and-node data the type 8 case reads.
        viewModelMutationList.add(new ViewModelMutation(true, ancestorNodeReplaced));
        
        viewModelMutationList.add(new ViewModelMutation(ancestorNodeReplaced, (short)0));
        
        viewModelMutationList.add(new ViewModelMutation((ObjectArray)null)); 
        
        // The inserted node's source parent is made visible if it was hidden, so the new content
        // can show.
        if(!DesignTimeUtil.isNodeVisible(sourceNode.getParent()))
          DesignTimeUtil.setNodeVisible(sourceNode.getParent(), true);
        
        
        viewModelMutationList.add(new ViewModelMutation(this, ancestorNodeReplaced));        
        
      }
      else
      {
          // Same sequence as above, rooted at the inserted node itself.
          viewModelMutationList.add(new ViewModelMutation(true, sourceNode));
          
          viewModelMutationList.add(new ViewModelMutation(sourceNode, (short)0));
          
          viewModelMutationList.add(new ViewModelMutation((ObjectArray)null)); 
          
          viewModelMutationList.add(new ViewModelMutation(this, sourceNode));           
      }
    }
  }
  
  /**
   * Queues a type 2 mutation first, unwraps the first mapped view node from its flag-4 wrappers,
   * then lets the superclass remove it.
   */
  protected void handleNodeRemoved(ONode sourceNode)
  {
    getDocumentContext(sourceNode);
    
    incremental = true;
    
    // For complex mutations must remove current node then rebuild the tree
    viewModelMutationList.add(new ViewModelMutation(sourceNode, (short)2));
    
    // When the node maps to a list of view nodes, only the first one is unwrapped.
    Object view = getViewNodesFromSourceNode(sourceNode);
    ONode viewTargetNode = null;
    if (view instanceof ONode)
    {
      viewTargetNode = (ONode)view;
    }
    else if (view instanceof List)
    {
      for( Iterator viewList = ((List)view).iterator(); viewList.hasNext(); )
      {
        viewTargetNode = (ONode)viewList.next();
        break;
      }
    }
    if (viewTargetNode != null)
    {
      _removeFixerNode(viewTargetNode);
    }
    
    // Unwrapping must happen before this call, while the view nodes still sit in the tree.
    super.handleNodeRemoved(sourceNode);
    
    if (incremental)
    {
      if (ancestorNodeReplaced != null)
      {   
        viewModelMutationList.add(new ViewModelMutation(true, ancestorNodeReplaced));
        
        viewModelMutationList.add(new ViewModelMutation(ancestorNodeReplaced, (short)0));
        
        viewModelMutationList.add(new ViewModelMutation((ObjectArray)null));
        
        viewModelMutationList.add(new ViewModelMutation(this, ancestorNodeReplaced));
      }
      else
      {
        // Without a replaced ancestor, only a null-array mutation is queued after the removal.
        viewModelMutationList.add(new ViewModelMutation((ObjectArray)null));           
      }
    }
  }
  
  /**
   * Remove the rendered representation of the node specified in the target view document.
   * 
   * @param sourceNode the source node whose rendered representation is being deleted.
   */
  protected void removeViewsNodes(ONode sourceNode)
  {
    // For complex mutations must remove current node then rebuild the tree
    Object view = getViewNodesFromSourceNode(sourceNode);
    // Each mapped view node is unwrapped from its flag-4 wrappers before the superclass removes
    // the views.
    ONode viewTargetNode = null;
    if (view instanceof ONode)
    {
      viewTargetNode = (ONode)view;
      _removeFixerNode(viewTargetNode);
    }
    else if (view instanceof List)
    {
      List viewList = (List)view;
      for( Iterator viewListIter = viewList.iterator(); viewListIter.hasNext(); )
      {
        viewTargetNode = (ONode)viewListIter.next();
        _removeFixerNode(viewTargetNode);
      }
    }
    
    if (viewTargetNode != null)
    {
      _removeFixerNode(viewTargetNode);
    }
    
    super.removeViewsNodes(sourceNode);
  }
  
  /**
   * Delegates unchanged; kept as an override point.
   */
  protected void attributeChanged(OAttributeEvent attributeEvent)
  {
    super.attributeChanged(attributeEvent);
  }
  
  final protected void fireViewModelMutations()
  {
    // The count is read once, so mutations appended while firing are not fired in this pass; the
    // finally clear still discards them, and it also runs after the early return.
    int count = viewModelMutationList.size();
    try
    {
      // A pending mutation of type 3 cancels the whole batch
      for (int i = 0; i < count; i++)
      {
        if (((ViewModelMutation)viewModelMutationList.get(i)).type == 3)
          return;
      }
      
      for (int i = 0; i < count; i++)
      {
        fireViewModelMutation((ViewModelMutation)viewModelMutationList.get(i));
      }
    }
    finally
    {
      // Remove all of the mutations
      // 
      viewModelMutationList.clear();
    }
  }
  
  /**
   * Types 8 and 9 are handled here; every other type goes to the superclass.
   */
  protected void fireViewModelMutation(ViewModelMutation viewModelMutation)
  {
    switch (viewModelMutation.type)
    {
      case 8:
      {
        // The document must be set before running the fixer
        // 
        ((InternalNode)viewModelMutation.fixRootNode).setDocument((GenericDocument)viewModelMutation.sourceDocument);
        // Reads fixRootNode and sourceDocument, which must be set on the mutation.
        _runFixer(viewModelMutation.fixRootNode);
        break;
      }
      case 9:
      {
        // Restyles only the subtree under applyRootNode in the given view document.
        InvisibleJspElementsUtil.applyInvisibleJSPElements(viewModelMutation.viewDocument, viewModelMutation.applyRootNode);
        break;      
      }
      default:
      {
        super.fireViewModelMutation(viewModelMutation);
      }
    }
  }
  
  /**
   * Collapses single-child flag-4 wrappers above a view node by hoisting the node upward. Example:
   * G > P(flag 4) > T, where T is P's only child: P is removed from G and T is appended to G, then
   * G is checked the same way. T ends up last among G's children, not at P's old position.
   */
  private void _removeFixerNode(ONode viewTargetNode)
  {
    ONode viewParentNode = viewTargetNode.getParent();
    ONode newViewParentNode;
    
    while (viewParentNode != null
           && viewParentNode.getFlag((short)4)
           && 1 == viewParentNode.getChildCount())
    {
      newViewParentNode = viewParentNode.getParent();
      // Stops, leaving the current wrapper, when it has no parent.
      if (newViewParentNode == null)
      {
        return;
      }
      
      ProxyViewDocumentUtils.removeChild(newViewParentNode, viewParentNode, false);
      ProxyViewDocumentUtils.appendChildTo(newViewParentNode, viewTargetNode, false);
      
      viewParentNode = newViewParentNode;
    }
  }
  
  /**
   * Applies the unwrapping logic to every view node mapped from a source node, but only if that
   * source node is in the view model.
   */
  private void _runFixer(ONode sourceNode)
  {
    DesignTimeDocumentContext docContext = dte.getDesignTimeDocumentContext(sourceNode.getDocument());
    
    if (_fixer != null)
    {
      Object view = getViewNodesFromSourceNode(sourceNode);
      
      if (!DesignTimeUtil.nodeInViewModel(docContext, sourceNode))
      {
        return;
      }
  
      ONode viewNode = null;
      if (view instanceof ONode)
      {
        viewNode = (ONode)view;
        _applyFixerLogic(viewNode);
      }
      else if (view instanceof List)
      {
        for( Iterator viewList = ((List)view).iterator(); viewList.hasNext(); )
        {
          viewNode = (ONode)viewList.next();
          _applyFixerLogic(viewNode);
        }
      }  
    }
  }
  
  /**
   * Climbs from the view node's parent through flag-4 ancestors, removes the highest of them and
   * moves the direct parent's children into its place. Example: A > W1(flag 4) > W2(flag 4) > [x,
   * y] with x given: oldParent is W2 and the climb ends at A with viewChild W1, so W1 is removed
   * and x, y move into A at W1's index.
   */
  private void _applyFixerLogic(ONode viewNode)
  {
    if (viewNode == null)
    {
      return;
    }

      
    //------ Traverse to common view parent possibly above ancestors replaced
    ONode viewParent = viewNode.getParent();
    ONode viewChild = null;
    
    if( viewParent == null )
      return;
    
    // remember the direct parent before climbing the fetched chain
    ONode oldParent = viewParent;

    // The climb also stops at a node with no parent, so the root is never taken as viewChild.
    while (viewParent.getParent() != null && viewParent.getFlag((short)4))
    {
      viewChild = viewParent;
      viewParent = viewParent.getParent();
    }
    //-------
    if (viewChild != null)
    {
      // Does nothing when the direct parent lacks flag 4, since viewChild then stays null.
      int index = viewParent.indexOf(viewChild);
      
      ProxyViewDocumentUtils.removeChild(viewParent, viewChild, false);
      ProxyViewDocumentUtils.moveChildren(oldParent, viewParent, index, false);
    }
  }
  
  /**
   * Walks every node under root with no filter and asks the fixer to insert missing container
   * elements for each one. Parentless nodes and nodes whose source is a comment are skipped. A
   * failure on one node is printed and the walk goes on.
   */
  void _insertMissingElements(final ONode root)
  {
    NodeIterator iter = _mDocument.createNodeIterator(root, null);
    ONode node = null;
    while ((node = iter.nextNode()) != null)
    {
      ONode parent = node.getParent();
      if (parent == null)
      {
        continue;
      }
  
      if (node.getSource() == null || !ModelQueryUtils.isCommentNode(node.getSource()))
      {
        // The fixer reads parent and current as state, so both must be set before each insert
        // call.
        _fixer.setParent(parent);
        _fixer.setCurrent(node);
        try
        {
          if (node != null)
          {    
            _fixer.insertMissingContainerElements(node.getPrefix(), node.getContentInfo().getNamespaceUri(),
                                                  node.getName(), node.getQualifiedName());
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
  
    // Releases the iterator once the walk is done.
    iter.detach();
  }
}

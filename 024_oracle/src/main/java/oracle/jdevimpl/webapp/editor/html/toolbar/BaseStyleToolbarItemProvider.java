package oracle.jdevimpl.webapp.editor.html.toolbar;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.bali.xml.dom.position.DomRange;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controls.Toolbar;
import oracle.ide.keyboard.KeyStrokeMap;
import oracle.ide.keyboard.KeyUtil;
import oracle.jdevimpl.webapp.common.Transformation;
import oracle.jdevimpl.webapp.editor.DesignMenuProvider;
import oracle.jdevimpl.webapp.editor.Editor;
import oracle.jdevimpl.webapp.editor.EditorContext;
import oracle.jdevimpl.webapp.editor.ToolbarItemProvider;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.model.content.dom.xml.XDocument;
import oracle.jdevimpl.webapp.model.content.dom.xml.XDocumentSupport;
import oracle.jdevimpl.webapp.view.PositionInfo;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Base for style toolbar items. It wraps each action in an XmlView transaction and runs updates as
 * preUpdate, processUpdate, handleUpdate, postUpdate.
 */
public abstract class BaseStyleToolbarItemProvider implements DesignMenuProvider, ToolbarItemProvider
{
  @Override
  abstract public IdeAction[] getIdeActions();
  
  /*
   * Associate the Ide and local actions with the Toolbar
   */
  @Override
  abstract public void addActions(IdeAction[] localActions, Toolbar toolbar, KeyStrokeMap keyMap);
    
  /*
   * Check if a command id is handled by Style Transformations
   */
  @Override
  abstract public boolean canHandleAction(IdeAction ideAction);
  
  /*
   * Handle common transaction staring and commiting before invoking handleSelection
   */
  @Override
  public void handleAction(Context context, XmlView xmlView, EditorContext editorContext, Document doc,
                           IdeAction ideAction, IdeAction localAction, DomRange[] ranges)
  {
    // endEdit stays true unless an exception causes a rollback. The finally block commits only
    // then, so a rolled-back transaction is never committed.
    boolean endEdit = true;
    try
    {
      // The transaction is named after the local action's "Name" value.
      xmlView.startTransaction((String)localAction.getValue("Name"));
      //Style transformations are allowed for nothing selected in special cases, so call appropriate function
      if(ranges.length == 1 && TransformationUtil.isCollapsed(ranges[0]) && canHandleNoSelection()
          && !ranges[0].getStart().hasAttributeQName())
      {
        handleNoSelection(context, xmlView, editorContext, doc, ideAction, localAction, ranges);
      }
      else
      {
        handleSelection(context, xmlView, doc, ideAction, localAction, ranges);
      }
    }
    catch(Exception e)
    {
      //log the error and roll back
      e.printStackTrace();
      xmlView.rollbackTransaction();
      endEdit = false;
    }
    finally
    {
      if(endEdit)
      {
        try
        {
          xmlView.commitTransaction();
        }
        catch (XmlCommitException e)
        {
          //just log the error
          e.printStackTrace();
        }
      }
    }
  }
  
  /*
   * Base classes need to override this for updating toolbar state
   */
  @Override
  abstract public boolean canUpdateAction(IdeAction ideAction);
                               
  /*
   * Update the toolbar state for the given ranges
   */
  @Override
  public void updateAction(Editor editor, XmlView xmlView, IdeAction ideAction, DomRange[] ranges)
  {
    // Null or empty ranges only reset the default state; the four update steps are skipped.
    if(ranges == null || ranges.length == 0)
    {
      updateToDefault(ideAction);
    }
    else
    {
      // This order is fixed. Subclasses reset in preUpdate, compute in processUpdate and push the
      // result into actions and context in handleUpdate.
      preUpdate(ideAction);
      processUpdate(editor, xmlView, ideAction, ranges);
      EditorContext context = editor.getEditorContext();
      handleUpdate(ideAction, context);
      postUpdate(ideAction);
    } 
  }              
    
  /*
   * Performs any clean up required
   */
  @Override
  public void dispose()
  {
  }
  
  
  //
  // Protected Methods and utilities
  // 
  
  /*
   * Base class must over this if a particular action is not handled
   * This is only currently used by toolbars for setting state 
   */
  protected void updateToDefault(IdeAction ideAction)
  {
  }
  
  /*
   * Returns true if toolbar action is handled if selection is just caret.
   * Base class to override this appropriately for style transformations required
   * for nothing selected
   */
  protected boolean canHandleNoSelection()
  {
    return false;
  }
  
  protected void handleNoSelection(Context context, XmlView xmlView, EditorContext editorContext, Document doc,
                           IdeAction ideAction, IdeAction localAction, DomRange[] ranges)
  {
    //does nothing, sub classes override
  }

  //
  // prog side menu methods
  //
  @Override
  public DesignMenuProvider getDesignMenuProvider()
  {
    // Every provider serves as its own design menu provider.
    return this;
  }
  
  @Override
  public JComponent[] buildMenu(MenuManager mgr)
  {
    return null;
  }
  

  @Override
  public void disposeDesignMenu()
  {
  }
  
  /*
   * Base classing implementing any selection handling for style transformation like empty node or selection range
   * transformation
   */
  protected boolean canHandleSelection()
  {
    return false;
  }
                        
  /*
   * Base classing implementing any selection handling for style transformation like empty node or selection range
   * transformation
   */
  protected void handleSelection(Context context, XmlView xmlView, Document doc, IdeAction ideAction, IdeAction localAction, DomRange[] ranges)
  {
    //Sub classes implement
  }
  
  /*
   * Update toolbar state pre-process
   */
  protected void preUpdate(IdeAction ideAction)
  {
  }
  
  /*
   * Update toolbar state processing
   */
  protected void processUpdate(Editor editor, XmlView xmlView, IdeAction ideAction, DomRange[] ranges)
  {
  }
  
  /*
   * Update toolbar state before post process
   */
  protected void handleUpdate(IdeAction ideAction, EditorContext editorContext)
  {
  }
   
  /*
   * Perform any post processing like cleaning up for update state.
   */
  protected void postUpdate(IdeAction ideAction)
  {
  }
  
  
  protected void setTooltip(IdeAction lAction, JComponent comp, KeyStrokeMap keyMap)
  {
    // The component is stored as the action's "UserData". The tooltip falls back to NAME when the
    // short description is null or empty.
    lAction.putValueDirectly("UserData", comp);
    String descr = (String)lAction.getValue(Action.SHORT_DESCRIPTION);
    if (descr == null || descr.length() == 0)
    {
      descr = (String)lAction.getValue(Action.NAME);
    }
    // Add any accelerator key information
    String accelerator = null;
    if (keyMap != null)
      accelerator = KeyUtil.getAcceleratorTooltip(keyMap, lAction.getCommandId());
    if (accelerator == null || accelerator.length() == 0)
    {
      comp.setToolTipText(descr);
    }
    else
    {
      // With a key map and an accelerator the tooltip reads "description (accelerator)"; otherwise
      // it is the description alone.
      comp.setToolTipText(new StringBuffer().append(descr).append(" (") // NOI18N
        .append(accelerator).append(")").toString()); // NOI18N
    } 
  }

  

  /*
   * Get the inline transformation to be run
   */
  protected Transformation getInlineTransformation(StyleTransformationHelper helper, boolean style)
  {
    TransformationManager txmManager = TransformationManager.getTransformationManager();
    Transformation trans = null;
    // True picks the inline style transformation, false the unstyle one. The helper is attached in
    // both cases before it is returned.
    if(style)
    { 
      InlineStyleTransformation iTrans = txmManager.getInlineStyleTransformation(); 
      iTrans.setStyleTransformationHelper(helper);
      trans = iTrans;
    }
    else
    {
      InlineUnStyleTransformation iTrans = txmManager.getInlineUnStyleTransformation();
      iTrans.setStyleTransformationHelper(helper);
      trans = iTrans;
    }
    return trans; 
  }
  
  protected Transformation getBlockTransformation(StyleTransformationHelper helper, boolean style)
  {
    TransformationManager txmManager = TransformationManager.getTransformationManager();
    Transformation trans = null;
    // Same choice as getInlineTransformation, using the block transformations.
    if(style)
    { 
      BlockStyleTransformation iTrans = txmManager.getBlockStyleTransformation(); 
      iTrans.setStyleTransformationHelper(helper);
      trans = iTrans;
    }
    else
    {
      BlockUnStyleTransformation iTrans = txmManager.getBlockUnStyleTransformation();
      iTrans.setStyleTransformationHelper(helper);
      trans = iTrans;
    }
    return trans; 
  }
  
  /*
   * Run the transformation
   */
  protected void handleTransformation(Transformation txm, XmlView xmlView, Document doc, DomRange[] ranges)
  {
    // The selection is cleared first and rebuilt range by range. A transformed range selects its
    // result, and a range that cannot be transformed keeps its original selection.
    xmlView.getSelection().clear();
    xmlView.getSelection().setCursorLocation(null);
    DomRange rtnRange = null;
    for (int i = 0; i < ranges.length; i++)
    {
      boolean doTxm = true;
      if (doTxm)
        doTxm = txm.canTransform(xmlView, ranges[i]);
      if (doTxm)
      {
        rtnRange = txm.doTransform(xmlView, doc, ranges[i]);
        if(rtnRange != null)
        {
          // A collapsed result also moves the cursor to its start.
          if(TransformationUtil.isCollapsed(rtnRange))
            xmlView.getSelection().setCursorLocation(rtnRange.getStart());
          xmlView.getSelection().setRangeSelection(rtnRange);
        }
      }
      else
      {
        xmlView.getSelection().setRangeSelection(ranges[i]);
      }  
    }
    
  }
  
    
  /*
   * Check if the a DomRange is visible
   */
  static public boolean isVisible(Editor editor, XmlView xmlView, DomRange range)
  {
    // Visibility is tested on one node: the common target, or the lowest common ancestor of start
    // and end.
    Node startNode = range.getStart().getTargetNode();
    Node endNode = range.getEnd().getTargetNode();
    Node nodeToCheck = null;
    if(startNode == endNode)
      nodeToCheck = startNode;
    else
      nodeToCheck = DomUtils.lowestCommonAncestor(startNode, endNode);
    
    // A document node is visible only if it is the DOM document behind the shown content.
    if (XmlDomUtils.isDocumentNode(nodeToCheck))
    {
      ONode shownContent = editor.getViewManager().getShownContent();
      if (shownContent != null)
      {
        ONode sourceShown = shownContent.getSource();
        if(sourceShown instanceof XDocumentSupport )
        {
           if(((XDocumentSupport)sourceShown).getDomDocument() == nodeToCheck)
             return true;
        }
      }
      return false;
    }
         
    boolean visible = false;
    if(nodeToCheck != null)
    {
       //get current position based on start of range first 
      XDocument xDoc = (XDocument)editor.getSourceDocument();
      // A node with no ONode is never visible.
      ONode oNode = ((XDocumentSupport)xDoc).getONodeForDomNode(nodeToCheck);
      if(oNode == null)
        return visible;
      //Need appropriate bias for this position 
      EditPosition sourcePos = xDoc.createPosition(oNode);
      PositionInfo info = editor.getViewManager().getPositionManager().createDocumentPositionInfo(sourcePos);
      // The node is visible exactly when the view manager yields position info for it.
      visible = (info != null);
      if(!visible )
      {
        //If the range is collapsed and start is zombie, the return value will be not null for empty range that should
        //get filtered out. So check for parent in such a case. If the parent is not in the document just go ahead as the
        //check may be waste anyway
        sourcePos.detach();
        if(info != null)
          info.destroy();
        
        XmlMetadataResolver resolver = xmlView.getXmlMetadataResolver();
        if(resolver.allowsChildren(startNode) && startNode.getFirstChild() != null)
        {
          //node may be zombie, so try with the start node
          nodeToCheck = startNode;
        }
        else
        {
          nodeToCheck = startNode.getParentNode();
        }
            
        oNode = ((XDocumentSupport)xDoc).getONodeForDomNode(nodeToCheck);
        if(oNode != null)
        {
          sourcePos = xDoc.createPosition(oNode);
          info = editor.getViewManager().getPositionManager().createDocumentPositionInfo(sourcePos);
          // Can really have seperate visibilty if an element that is visible has a child, this would not be valid.
          visible = (info != null);
        }        
       }
      // Each created EditPosition is detached and each PositionInfo destroyed before returning.
      sourcePos.detach();
      if(info != null)
        info.destroy();
    }
    
    return visible;
  }
  
 
  
  protected void removeAction(JMenu menu)
  {
    // Actions are cleared from the items before they are removed, then from the menu itself.
    JPopupMenu pmenu = menu.getPopupMenu();
    if(pmenu != null)
    {
      int count = pmenu.getComponentCount();
      for(int i = 0 ; i<count ; i++)
      {
        Component c = pmenu.getComponent(i);
        if(c instanceof JMenuItem)
        {
          ((JMenuItem) c).setAction(null);
        }
      }      
      pmenu.removeAll();
      menu.setAction(null);
   }
    menu.removeAll();   
  }
     
  
}

/*
 * Adds a template submenu with Insert Editable Region and Apply Template items to the XML editor's
 * context menu, and also to a dynamic menu supplied through DynamicMenuListenerManager. One
 * controller instance is registered on all three IdeActions, so update and handleEvent pick their
 * work by command id. Both submenus are built lazily, once, into static fields. Before each
 * display, _updateMenu stores a fresh TemplateAction state object on the parent IdeAction, and
 * menuSelected asks it to set the two items' enabled states. Commands run insertER, which adds a
 * pair of begin and end comments in a transaction, or applyTemplate, which opens a wizard.
 */
package oracle.jdevimpl.webapp.template;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JSeparator;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.selection.XmlSelectionElement;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.common.DynamicMenuListenerManager;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.common.addins.EditorKeys;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.html.HtmlAddin;
import oracle.jdevimpl.webapp.html.HtmlSourceNode;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelDomUtil;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.template.wizards.ApplyTemplateWizard;
import oracle.jdevimpl.webapp.template.wizards.panels.EditableRegionDialog;
import oracle.jdevimpl.webapp.util.WebAppUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class TemplateIdeController
  implements MenuListener, ContextMenuListener, Controller
{
  /**
   * Returns the single eagerly created instance; the private constructor allows no others.
   */
  public static TemplateIdeController getInstance()
  {
    return _sTemplateIdeController;
  }

  private TemplateIdeController()
  {
    super();
  }

  /**
   * The provider is created on the first call only, but it is handed to the manager on every call.
   */
  public void initializeDynamicMenuProvider()
  {
    if (_sTemplateDynamicMenuProvider == null)
      _sTemplateDynamicMenuProvider = new TemplateDynamicMenuProvider();
    
    DynamicMenuListenerManager.getInstance().addProvider(_sTemplateDynamicMenuProvider);
  }

  
  /**
   * Does nothing unless the selection is an XmlSelectionElement in an XMLSourceNode document.
   * Otherwise it builds the submenu if needed, stores fresh state and adds the shared submenu, all
   * under the active view's read lock.
   */
  public void menuWillShow(ContextMenu popup)
  {
    // Make sure we actually got document context for the popup
    Context context = popup.getContext();
    Element element = context.getElement();
    if (element == null)
    {
      return;
    }
    if (element.getData() == null)
    {
      return;
    }
    
    if (!(element.getData() instanceof XmlSelectionElement))
    {
      return;
    }

    JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);
    // JSP documents are excluded even when they are XML source nodes.
    if (!(xmlContext.getIdeDocument() instanceof XMLSourceNode) || ((xmlContext.getIdeDocument() instanceof JspSourceNode)))
    {
      return;
    }
    
    XmlView aView = xmlContext.getActiveView();
    if (aView == null)
      return;
      
    aView.acquireReadLock();
    try
    {
      _buildMenu(popup, true);
      _updateMenu(xmlContext);
      popup.add(_sTemplateSubMenu, JDeveloperMenuConstants.SECTION_DYNAMIC_CTXT_MENU);
    }
    finally
    {
      // Released in finally so a failure while building the menu cannot leave the view locked.
      aView.releaseReadLock();
    }
  }

  public void menuWillHide(ContextMenu popup)
  {
    //Not used.
  }

  public boolean handleDefaultAction(Context ctx)
  {
    return false;
  }

  /**
   * Only the parent submenu command refreshes the stored state; the result is false in every case.
   */
  public boolean update(IdeAction action, Context context)
  {
    if (action.getCommandId() == TEMPLATE_CMD_ID)
    {
      JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);
      _updateMenu(xmlContext);
    }
    
    return false;
  }

  /**
   * Dispatches by command id for XML selections only. Any exception is printed and swallowed, and
   * false is returned on every path.
   */
  public boolean handleEvent(IdeAction action, Context context)
  {
    Element element = context.getElement();
    if (element == null)
      return false;
  
    if (element.getData() == null)
      return false;
    
    JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);
    if (element.getData() instanceof XmlSelectionElement)
    {
      try
      {
        int cmdId = action.getCommandId();
  
        if (cmdId == TEMPLATE_INSERT_ER_CMD_ID)
        {
          insertER(xmlContext);
        }
        else if (cmdId == TEMPLATE_APPLY_CMD_ID)
        {
          applyTemplate(context, xmlContext);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    return false;
  }

  /**
   * Reads the cursor and decides whether an empty, removable HTML block element at that point
   * should be replaced. It then finds the owning document and asks the user for a region name. In
   * one transaction it inserts a begin comment followed by an end comment and puts the cursor just
   * after the begin comment, so typed content lands inside the region.
   */
  private static void insertER(JDevXmlContext xmlContext)
  {
    // get the cursor location which is the insertion point
    if (xmlContext == null)
    {
      return;
    }
    
    XmlView view = xmlContext.getActiveView();
    if (view == null)
    {
      return;
    }
    
    view.acquireReadLock();
    // Only the cursor is read under this lock; it is released before the later model reads.
    DomPosition pos = view.getSelection().getCursorLocation();
    view.releaseReadLock();
    
    if (pos == null)
    {
      return;
    }

    // if editable region is being inserted in border of an html block and
    // its empty then delete that element....
    WebAppMetadataResolver resolver = (WebAppMetadataResolver)view.getXmlMetadataResolver();
    Node replaceNode = null;
    Node tNode = pos.getTargetNode();
    if (NamespaceManager.getInstance().isHtmlNamespace(tNode.getNamespaceURI(), xmlContext
               .getGrammarProvider()))
    {
      // For an empty text node, its parent element is the candidate for replacement.
      if (XmlDomUtils.isEmptyTextNode(tNode))
        tNode = tNode.getParentNode();
              
      view.getBaseModel().acquireReadLock();
      boolean isdel = resolver.isRemoveableContainer(tNode);
      boolean isempty = XmlDomUtils.isEmptyContainer(resolver, tNode);
      XmlKey key = resolver.getNodeXmlKey(tNode);
      view.getBaseModel().releaseReadLock();
                    
      // All three conditions must hold. For example, an empty, removable block element at the
      // cursor is deleted and the comments go where it was, while a non-empty block keeps its
      // content and receives the comments at the cursor.
      if (resolver.isBlock(key))
      {
        if (isdel && isempty)
          replaceNode = tNode;
      }
    }

    // find out the document
    Document doc = null;
    // The container's document is tried first, then the target's; without either there is nowhere
    // to create comments.
    if (pos.getContainerNode() != null)
    {
      doc = pos.getContainerNode().getOwnerDocument();
    }
    if (doc == null && pos.getTargetNode() != null)
    {
      doc = pos.getTargetNode().getOwnerDocument();
    }    
    if (doc == null)
    {
      return;
    }
  
    // initiate dialog.
    EditableRegionDialog dlg = new EditableRegionDialog(xmlContext);
    // A cancel returns before any transaction starts, so the document is untouched.
    if (!dlg.getDialog().runDialog())
    {
      // if user cancelled the dialog then bail out now..
      return;
    }

    String regionname = dlg.getEditableRegionName();
    view.startTransaction(TemplateArb.getString(TemplateArb.EDITABLE_REGION_MENU_LABEL));
    try
    {
      view.getSelection().clear();
      
      // Begin is added before end so the two comments are inserted in that order, next to each
      // other.
      List l = new ArrayList(2);
      
      // create/generate begin and end comment.
      Node begin = doc.createComment(TemplateUtils
                      .generateEditableRegionBeginData(regionname));
      Node end = doc.createComment(TemplateUtils
                      .generateEditableRegionEndData(regionname));
      
      l.add(begin);
      l.add(end);
  
      // delete replaceNode if instructed to do so..
      if (replaceNode != null)
      {
        // The position is moved inside the element being replaced, and the delete returns the
        // position where insertion continues.
        pos = DomPositionFactory.inside(replaceNode);
        pos = ModelDomUtil.deleteAtCursorLocation(resolver, pos, true);
      }
      
      // insert begin and end comment in xml.
      ModelDomUtil.InsertionResult result = ModelDomUtil
                      .doInsertNodes(
                        (WebAppMetadataResolver)view
                              .getXmlMetadataResolver(), DomUtils
                              .collectionToNodeList(l), pos);
                              
      if (result != null)
      {
        // The cursor moves only when the insert produced a result.
        view.getSelection().setCursorLocation(DomPositionFactory.after(begin));
      }
      view.commitTransaction();
    }
    catch (XmlCommitException commitExc)
    {
      // Both handlers roll back the whole transaction, including any deletion, and show the same
      // error.
      view.rollbackTransaction();
      MessageDialog.error(Ide.getMainWindow(), TemplateArb.getString(8), TemplateArb
                    .getString(9), null);
    } 
    catch (Exception commitExc)
    {
      view.rollbackTransaction();
      MessageDialog.error(Ide.getMainWindow(), TemplateArb.getString(8), TemplateArb
                    .getString(9), null);
    }
  }

  /**
   * A template document cannot have a template applied to itself. The DOM is read under the
   * model's lock and handed to the wizard with the node class from _getClass.
   */
  private void applyTemplate(Context context, JDevXmlContext xmlContext)
  {
    XMLSourceNode n = xmlContext.getIdeDocument();
    if (n instanceof TemplateNode)
      return;
    
    xmlContext.getModel().acquireReadLock();
      
    Document d = xmlContext.getModel().getDocument();
  
    xmlContext.getModel().releaseReadLock();
    
    ApplyTemplateWizard atw = new ApplyTemplateWizard(context,
      d, _getClass(n.getClass()));
  
    atw.invokeWizard();
  }

  /**
   * Gets the state object stored by the last _updateMenu; if none has been stored, nothing is
   * changed.
   */
  public void menuSelected(MenuEvent e)
  {
    TemplateAction action = 
      (TemplateAction)TemplateAction.getValue(TEMPLATE_ACTION);

    if (action != null)
      action.populate();
  }

  public void menuDeselected(MenuEvent e)
  {
    //Not used.
  }

  public void menuCanceled(MenuEvent e)
  {
    //Not used.
  }
  
  /**
   * Holds the state for one menu display. populate computes the enabled states at most once per
   * instance, and _updateMenu creates a new instance for each display.
   */
  private static class TemplateAction
  {
    public TemplateAction(JDevXmlContext xmlContext)
    {
      _xmlContext = xmlContext;
    }
    
    public void populate()
    {
      if (_populated)
        return;
        
      XmlView aView = _xmlContext.getActiveView();
      XMLSourceNode n = _xmlContext.getIdeDocument();
      // In a template document, Apply is always disabled, and Insert is enabled only when the
      // cursor is not inside an editable region.
      if (n instanceof TemplateNode)
      {
        ApplyTemplateAction.setEnabled(false);
        
        DomPosition pos = aView.getSelection().getCursorLocation();
        boolean status = false;
        if (pos != null)
        {
          try
          {
            aView.acquireReadLock();
            Node target = pos.getTargetNode();
            // A before or after position is resolved to the node actually at the cursor. Example:
            // after the third child (index 2) of a parent with three children, idx becomes 3,
            // which is not less than 3, so the parent is tested. Just before a region's begin
            // comment, the parent is tested too, so the marker itself does not count as inside.
            if (pos.isBefore() || pos.isAfter())
            {
              Node p = pos.getTargetNode().getParentNode();
              int idx = DomUtils.getChildIndex(target);
              if (pos.isAfter())
                idx++;
              int cnt = XmlDomUtils.getChildCount(p);
              if (idx < cnt)
              {
                target = DomUtils.getChildAtIndex(p, idx);
                if (pos.isBefore() && 
                  TemplateUtils.isTemplateEditableRegionBegin(target))
                  target = p;
              }
              else
              {
                target = p;
              }
            }  
            if (!TemplateUtils.isInsideEditableRegion(aView, target))
              status = true;
          }
          finally
          {
            aView.releaseReadLock();
          }
        }
        InsertERAction.setEnabled(status);
      }
      else
      {
        // For HTML documents, Insert is disabled and Apply is enabled only if the project contains
        // at least one HtmlTemplateSourceNode. Other document types leave both states unchanged.
        boolean isHtml = n instanceof HtmlSourceNode;

        if (isHtml)
        {
          InsertERAction.setEnabled(false);
          
          boolean at = false;
          
          Project prj = _xmlContext.getProject();
          if (prj != null)
          {
            Class   cls = HtmlTemplateSourceNode.class;
            Iterator  it  = WebAppUtils.findNodes(prj,cls);

            if (it.hasNext())
              at = true;
          }
          
          ApplyTemplateAction.setEnabled(at);
        }
      }
      
      // Set after either branch, so further menuSelected events for the same display skip this
      // work.
      _populated = true;
    }
    
    private JDevXmlContext    _xmlContext;
    private boolean           _populated;
  }
  
  /**
   * Every path returns the HtmlTemplateSourceNode class, loaded by name on first use and then
   * taken from the cache.
   */
  private static Class _getClass(Class targetNodeClass)
  {
    Class[] cls = HtmlAddin.getHtmlSourceNodeClasses();
    for(int i=0;i<cls.length;i++)
    {
      if (cls[i].equals(targetNodeClass))
      {
        return htmlTemplateSourceNodeClass==null?htmlTemplateSourceNodeClass=classForName("oracle.jdevimpl.webapp.template.HtmlTemplateSourceNode"):htmlTemplateSourceNodeClass;
      }
    }
    return htmlTemplateSourceNodeClass==null?htmlTemplateSourceNodeClass=classForName("oracle.jdevimpl.webapp.template.HtmlTemplateSourceNode"):htmlTemplateSourceNodeClass;
  }
  
  /**
   * Replaces the stored state object, which discards the previous one's populated flag.
   */
  private void _updateMenu(JDevXmlContext xmlContext)
  {
    TemplateAction action = new TemplateAction(xmlContext);
      
    TemplateAction.putValue(TEMPLATE_ACTION, action);
  }
  
  /**
   * Synchronized and static so each submenu is created only once. The flag picks the context-menu
   * copy or the menubar copy. Both give Insert weight 1.0 and Apply weight 1.1 and use this
   * controller as their menu listener, so opening either one triggers populate.
   */
  private static synchronized void _buildMenu(MenuManager mgr,
    boolean forContextMenu)
  {
    if (forContextMenu && _sTemplateSubMenu == null)
    {
      _sTemplateSubMenu = mgr.createSubMenu(TemplateArb.getString(71),
                                            TemplateArb.getInteger(72),
                                            JDeveloperMenuConstants.WEIGHT_DESIGN_WEBAPP_TEMPLATE);
       
      _sTemplateSubMenu.setAction(TemplateAction);

      mgr.add(mgr.createMenuItem(InsertERAction, 1.0F), _sTemplateSubMenu, 1.0F);
      mgr.add(mgr.createMenuItem(ApplyTemplateAction, 1.0F), _sTemplateSubMenu, 1.1F);
      
      _sTemplateSubMenu.addMenuListener(getInstance());
    }
    if (!forContextMenu && _sDynamicTemplateSubMenu == null)
    {
      // Weight 500 places this submenu just after the provider's separator, which has weight 499.
      _sDynamicTemplateSubMenu = mgr.createSubMenu(TemplateArb.getString(71),
                                            TemplateArb.getInteger(72),
                                            500.0F);
       
      _sDynamicTemplateSubMenu.setAction(TemplateAction);

      mgr.add(mgr.createMenuItem(InsertERAction, 1.0F), _sDynamicTemplateSubMenu, 1.0F);
      mgr.add(mgr.createMenuItem(ApplyTemplateAction, 1.0F), _sDynamicTemplateSubMenu, 1.1F);
      
      _sDynamicTemplateSubMenu.addMenuListener(getInstance());
    }
  }
  
  
  /**
   * Returns nothing for non-XML or JSP documents. Otherwise it returns a separator followed by the
   * menubar submenu, building the submenu first if needed.
   */
  private static class TemplateDynamicMenuProvider implements DynamicMenuListenerManager.DynamicMenuItemsProvider
  {
    //dynamic separator
    private JSeparator _mSeparator1;

    public Collection gatherDynamicActions(WebAppEditor editor,
                                           Context context)
    {
      JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);
      if (!(xmlContext.getIdeDocument() instanceof XMLSourceNode) || ((xmlContext.getIdeDocument() instanceof JspSourceNode)))
      {
        return Collections.EMPTY_LIST;
      }

      _buildMenu(Ide.getMenubar(), false);
      ArrayList template = new ArrayList();

      // The separator is created once and reused on later calls.
      if (_mSeparator1 == null)
      {
        _mSeparator1 = new JSeparator();
        _mSeparator1.putClientProperty("menu-weight", new Float(499.0F));
      }
      
      template.add(_mSeparator1);
      
      template.add(_sDynamicTemplateSubMenu);
      return template;
    }
  }

  /**
   * Declared before the actions and the static block, so the instance exists when the block
   * registers it.
   */
  private static final TemplateIdeController _sTemplateIdeController = new TemplateIdeController();
  private static JMenu _sTemplateSubMenu;
  private static JMenu _sDynamicTemplateSubMenu;
  private static DynamicMenuListenerManager.DynamicMenuItemsProvider _sTemplateDynamicMenuProvider;

  /**
   * Ids are found or created by name, so every lookup of the same name gets the same id.
   */
  public static final int TEMPLATE_CMD_ID = 
     Ide.findOrCreateCmdID("ve.webapp.template");
  public static final int TEMPLATE_INSERT_ER_CMD_ID =
     Ide.findOrCreateCmdID("ve.webapp.template.inserter");
  public static final int TEMPLATE_APPLY_CMD_ID =
     Ide.findOrCreateCmdID("ve.webapp.template.apply");
     
  /**
   * The key under which _updateMenu stores the TemplateAction state on the parent IdeAction.
   */
  private static final String TEMPLATE_ACTION =
    "ve.template.action";

  public static final IdeAction TemplateAction = getAction(TEMPLATE_CMD_ID,
    TemplateArb.getString(71),
    new Integer(TemplateArb.getMnemonic(72))
    );

  public static final IdeAction InsertERAction = getAction(TEMPLATE_INSERT_ER_CMD_ID,
    TemplateArb.getString(TemplateArb.EDITABLE_REGION_MENU_LABEL),
    new Integer(TemplateArb
      .getMnemonic(1)));

  public static final IdeAction ApplyTemplateAction = getAction(TEMPLATE_APPLY_CMD_ID,
    TemplateArb.getString(58),
    new Integer(TemplateArb.getMnemonic(59))
    );

  /**
   * Static initializers run in textual order, so the three actions and the controller already
   * exist here. Registering the controller lets its update and handleEvent receive these actions.
   */
  static
  {
    TemplateAction.addController(_sTemplateIdeController);
    InsertERAction.addController(_sTemplateIdeController);
    ApplyTemplateAction.addController(_sTemplateIdeController);
  }

  /**
   * Only the command id, label and mnemonic vary; every other EditorKeys argument is fixed.
   */
  private static IdeAction getAction(int cmdId, final String label,
    final Integer mnemonic)
  {
    return EditorKeys.getAction(cmdId,
                                label,
                                mnemonic,
                                null,
                                -1,
                                null,
                                true,
                                null,
                                null);
  }
  /**
   * Filled by _getClass on first use.
   */
  private static Class htmlTemplateSourceNodeClass;

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so callers need
   * no catch.
   */
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
 
  
}

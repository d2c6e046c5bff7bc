/*
 * Adds a facet submenu to the editor's context menu and lets the user add or remove a facet child
 * of a Faces component by ticking a checkbox. When the view is editable and exactly one node is
 * selected, menuWillShow creates the shared submenu once. _updateMenu then walks up from that node
 * to the first Faces UI component that has facet names. It stores a FacetActions holder for that
 * component on the shared FacetAction IdeAction under FACET_ACTIONS. Expanding the submenu calls
 * menuSelected, which fills it with one checkbox per facet name, and menuWillHide empties it
 * again. Each checkbox edits the model inside a transaction and moves the selection.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.util.ArrayNodeList;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.selection.XmlSelectionElement;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.model.Element;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.common.addins.EditorKeys;
import oracle.jdevimpl.webapp.common.html.HtmlUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelDomUtil;

import org.w3c.dom.Node;

/**
 * Controller for the actions related to build the facet
 * subpanel. This is a singleton.
 */
public class FacetIdeController
  implements MenuListener, ContextMenuListener, Controller
{
  // Singleton instance of FacetIdeController.
  public static FacetIdeController getInstance()
  {
    // The instance is created in a static field initializer that runs before the static block
    // registering it as controller of FacetAction.
    return _sFacetIdeController;
  }

  private FacetIdeController()
  {
    super();
  }


  /**
   * Listen to build context menus 
   * @param popup
   */
  public void menuWillShow(ContextMenu popup)
  {
    // check if the facelet facet menu should be displayed.
    Context context = popup.getContext();
    Element element = context.getElement();
    // A context with no element, or an element with no data, gets no facet entry.
    if (element == null || element.getData() == null)
    {
      return;
    }
    JDevXmlContext xmlContext = null;
    // Only XmlSelectionElement data yields an XML context; for any other data xmlContext stays
    // null and the check below returns.
    if (element.getData() instanceof XmlSelectionElement)
    {
      xmlContext = JDevXmlContext.getXmlContext(context);
      if (xmlContext == null)
      {
        return;
      }
      if (xmlContext.getActiveView() == null)
      {
        return;
      }
    }
    if (xmlContext == null)
    {
      return;
    }

    // do the readlock, since NodeXmlKey is fetch
    XmlView aView = xmlContext.getActiveView();
    try
    {
      // The read lock covers reading the selection and the DOM walk in _updateMenu, and the
      // finally block releases it even if that code throws.
      aView.acquireReadLock();

      Node[] nodes = aView.getSelection().getSelectedNodesArray();
      // With two or more selected nodes, or a read-only view, the submenu is not offered.
      if (!aView.isReadOnly() && nodes.length == 1)
      {
        // The submenu must exist before it is labelled and added; it is built only on the first
        // call and reused afterwards.
        _buildContextMenu(popup);

        if (_updateMenu(xmlContext, nodes[0]))
        {
          // _updateMenu has just stored a new holder here, and its node may be an ancestor of the
          // selected node rather than the node itself.
          FacetActions actions =
            (FacetActions)FacetAction.getValue(FACET_ACTIONS);

          // The label is the facet text, " - ", and the readable local name of the component node.
          StringBuffer sb = new StringBuffer(JsfArb.getString(JsfArb.FACET_NAME));
          sb.append(" - ");
          sb.append(HtmlUtils.makeItReadable(actions.getNode().getLocalName()));
          _sFacetSubMenu.setText(sb.toString());

          popup.add(_sFacetSubMenu,
                    JDeveloperMenuConstants.SECTION_DYNAMIC_CTXT_MENU);
        }
      }
    }
    finally
    {
      aView.releaseReadLock();
    }
 }

  /**
   * Called when the context menu is un-drawn. The menu is cleared
   * so that the next time there is nothing in it after the
   * static menu items.
   * @param popup
   */
  public void menuWillHide(ContextMenu popup)
  {
    // these must be static
    if (_sFacetSubMenu != null)
    {
      // Every menuWillShow that finds a component stores a new FacetActions whose _populated flag
      // is false, so the emptied submenu is filled again on the next expansion.
      _sFacetSubMenu.removeAll();
    }
  }

  /**
   * No action for double click.
   * @param ctx
   * @return
   */
  public boolean handleDefaultAction(Context ctx)
  {
    return false;
  }
  
  public boolean update(IdeAction ideAction, Context ctx)
  {
    // Reports the action as enabled in every context.
    return true;
  }

  public boolean handleEvent(IdeAction ideAction, Context ctx)
  {
    return false;
  }  
  
  /**
   * Called when the facet sub menu is expanded.
   * @param e
   */
  public void menuSelected(MenuEvent e)
  {
    // The holder can be null if no component has been found yet. populate returns early on a
    // second expansion during the same showing, so checkboxes are not added twice.
    FacetActions actions = (FacetActions)FacetAction.getValue(FACET_ACTIONS);
    if (actions != null)
    {
      actions.populate();
    }
  }
  
  public void menuDeselected(MenuEvent menuEvent)
  {
  }

  public void menuCanceled(MenuEvent menuEvent)
  {
  }

  /**
   * Synchronized lazy creation keeps a single submenu shared by all context menus, with the action
   * and listener attached only once. The popup serves as the MenuManager.
   */
  private static synchronized void _buildContextMenu(MenuManager mgr)
  {
    if (_sFacetSubMenu == null)
    {
      _sFacetSubMenu  = mgr.createSubMenu(JsfArb.getString(JsfArb.FACET_NAME), 
                                          new Integer(JsfArb.getMnemonic(42)),
                                          JDeveloperMenuConstants.WEIGHT_DESIGN_FACETS);
      _sFacetSubMenu.setAction(FacetAction);
      _sFacetSubMenu.addMenuListener(getInstance());
    }
  }

  // returns true if it found a facet to display
  private static boolean _updateMenu(JDevXmlContext xmlContext, Node node)
  {
    XmlMetadataResolver r = xmlContext.getModel().getXmlMetadataResolver();
    if (r.isImmutable(node)) return false;
    
    if (r instanceof WebAppMetadataResolver)
    {
      WebAppMetadataResolver wr = (WebAppMetadataResolver)r;
      while (node != null)
      {
        if (wr.isFacesNamespace(node.getNamespaceURI()))
        {
          // for each UI component get the facet names
          if (wr.isFacesUIComponent(node))
          {
            List fNames = FacetUtils.getFacetNames(node, xmlContext);
            // getFacetNames returns either a non-empty list or Collections.EMPTY_LIST, so either
            // test alone would catch the empty case.
            if (fNames != null && fNames != Collections.EMPTY_LIST && 
                fNames.size() != 0)
            {
              FacetActions actions = new FacetActions(xmlContext, 
                                                      node, fNames);
              FacetAction.putValue(FACET_ACTIONS, actions);
              return true;
            }
          }
        }
        node = node.getParentNode();
      }
    }
    return false;
  }

  // returns facet node or null
  private static Node _getFacet(JDevXmlContext xmlContext, Node node, String facetName)
  {
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        XmlKey nKey = xmlContext.getModel().getNodeXmlKey(child);
        if (nKey.getNamespace().equals("http://java.sun.com/jsf/core") && 
            nKey.getLocalName().equals("facet") )
        {
          if ((((org.w3c.dom.Element)child).getAttributeNS(null,"name")).equals(facetName))
          {
            return child;
          }
        }
      }
    }
    return null;
  }

  // singleton
  private static final FacetIdeController _sFacetIdeController = new FacetIdeController();

  private static JMenu _sFacetSubMenu;

  public static final int FACET_CMD_ID = Ide.findOrCreateCmdID("ve.jsf.facet");
  /**
   * The field has the same name as the nested class below. In FacetAction.getValue and putValue
   * the name resolves to this field, while new FacetAction(...) builds the nested action. The
   * field also holds the current FacetActions as a property.
   */
  public static final IdeAction FacetAction =
    getAction(FacetIdeController.FACET_CMD_ID,
              JsfArb.getString(JsfArb.FACET_NAME),
              new Integer(JsfArb.getMnemonic(42)));
  static
  {
    FacetAction.addController(_sFacetIdeController);
  }

  /**
   * This is a single property slot, so each menu showing that finds a component overwrites the
   * holder of the previous one.
   */
  private static final String FACET_ACTIONS = "ve.jsf.facet.actions";
  
  /**
   * Only the command id, label and mnemonic vary; the remaining EditorKeys arguments are fixed.
   */
  private static IdeAction getAction(int cmdId, String label, Integer mnemonic)
  {
    return EditorKeys.getAction(cmdId,label,mnemonic,null,-1,null,true,null,null);
  }


  /**
   * Holds the component node, its facet names and the XML context for one menu showing, and builds
   * the submenu checkboxes for them.
   */
  private static class FacetActions
  {
    public FacetActions(JDevXmlContext xmlContext, Node node, List facetNames)
    {
      super();
      _node = node;
      _facetNames = facetNames;
      _xmlContext = xmlContext;
    }

    public Node getNode()
    {
      return _node;
    }
    
    public JDevXmlContext getXmlContext()
    {
      return _xmlContext;
    }
    
    private void populate()
    {
      if (_populated) 
      {
        return;
      }
      
      java.util.List actions = new ArrayList();
      
      // The list from FacetUtils is unmodifiable, so sorting it in place would throw; a copy is
      // sorted instead. For example "header", "Footer", "caption" becomes "caption", "Footer",
      // "header".
      List  modList = new ArrayList(_facetNames);
      Collections.sort(modList, String.CASE_INSENSITIVE_ORDER);

      for (Iterator it = modList.iterator(); it.hasNext();)
      { 
        String facetname = (String)it.next();
        
        // The readable form is only the label; the raw name is kept for the document lookup and
        // for the name attribute.
        FacetAction action = new FacetAction(this, HtmlUtils.makeItReadable(facetname), facetname);
        JCheckBoxMenuItem cBox = new JCheckBoxMenuItem(action);
        
        // An existing facet child ticks the box. The ignore flag is raised while the tick is set
        // to match the document, so the action returns early during that step, and lowered
        // afterwards so user clicks act.
        if (_getFacet(_xmlContext, _node, facetname) != null)
        {
          action.ignoreAction(true);
          cBox.setSelected(true);
          action.ignoreAction(false);
        }
        _sFacetSubMenu.add(cBox);
      }
      
      _populated = true;
    }
    
    private Node _node;
    private List _facetNames;
    private JDevXmlContext _xmlContext;
    private boolean _populated;
  }


  /**
   * One instance per facet name is created on each population, bound to the FacetActions holder it
   * came from.
   */
  private static class FacetAction extends AbstractAction
  {

    public FacetAction(FacetActions actions, 
                       String readableName,
                       String facetName)
    {
      super(readableName);

      _actions = actions;
      _facetName = facetName;
      // The mnemonic is the first character of the readable label.
      putValue(Action.MNEMONIC_KEY, new Integer(readableName.charAt(0)));
    }

    public void ignoreAction(boolean ignore)
    {
      _ignore = ignore;
    }
    
    /**
     * Swing toggles the checkbox before firing the action, so isSelected gives the new state. A
     * tick adds a facet and an untick removes one.
     */
    public void actionPerformed(ActionEvent ae)
    {
      if (_ignore) return;

      JDevXmlContext xmlContext = _actions.getXmlContext();
      XmlView v = xmlContext.getActiveView();

      if (v == null) return;
      
      XmlModel model = v.getBaseModel();
      try
      {
        // Selection is left alone only when the user declines to delete a non-empty facet.
        boolean resetSelection = true;
        JCheckBoxMenuItem cBox = (JCheckBoxMenuItem)ae.getSource(); 
        Node selNode = null;
        Node n = _actions.getNode();

        if (cBox.isSelected())
        {
          // add a facet node to the facelet
          String s = JsfArb.getString(JsfArb.FACET_SHOW_TXN_NAME);
          model.startTransaction(s + " " + _facetName);
          // The new core facet element carries the raw facet name, is inserted inside or after the
          // component node, and becomes the new selection.
          org.w3c.dom.Element f = n.getOwnerDocument().createElementNS("http://java.sun.com/jsf/core","facet");
          f.setAttributeNS(null,"name",_facetName);

          selNode = f;

          Node[] nodes = new Node[1];
          nodes[0] = f;
          ArrayNodeList nodeList = new ArrayNodeList(nodes);
          WebAppMetadataResolver resolver = (WebAppMetadataResolver)xmlContext.getModel().getXmlMetadataResolver();
          ModelDomUtil.doInsertNodes(resolver, nodeList, DomPositionFactory.createInsideOrAfterPosition(n));
        } 
        else
        {
          // remove facet from facelet
          String s = JsfArb.getString(JsfArb.FACET_HIDE_TXN_NAME);
          model.startTransaction(s + " " + _facetName);
          // If no matching facet is found, nothing is removed and selNode stays null, but the
          // transaction is still committed.
          Node fn = _getFacet(xmlContext, n, _facetName);
          if (fn != null)
          {
            boolean delete = true;
            // Any child, including a text node, counts as content and triggers the confirmation.
            // The message and title are both prefixed with the facet name and " - ".
            if (fn.getFirstChild() != null)
            {
              StringBuffer sb = new StringBuffer();
              sb.append(_facetName);
              sb.append(" - " );
              sb.append(JsfArb.getString(JsfArb.FACET_NON_EMPTY_CONFIRMATION_MESSAGE));
              StringBuffer tsb = new StringBuffer();
              tsb.append(_facetName);
              tsb.append(" - " );
              tsb.append(JsfArb.getString(JsfArb.FACET_NON_EMPTY_TITLE));
              
              delete =
                MessageDialog.confirm(Ide.getMainWindow(),
                                      sb.toString(),
                                      tsb.toString(),
                                      null, true);
            }
            if (delete)
            {
              // The parent is captured before removeChild detaches the facet, and the selection
              // then moves to it.
              selNode = fn.getParentNode();
              selNode.removeChild(fn);
            }
            else
            {
              resetSelection = false;
            }
          }
        }
        
        if (resetSelection && selNode != null)
        {
          model.getSelection().set(selNode);
          model.getSelection().setCursorLocation(DomPositionFactory.createInsideOrAfterPosition(selNode));
        }
        model.commitTransaction();
      }
      catch (XmlCommitException commitExc)
      {
        // Both handlers roll back and report in the same way. String.valueOf turns a null message
        // into the text "null".
        model.rollbackTransaction();
        commitExc.printStackTrace();
        MessageDialog.error(Ide.getMainWindow(), String.valueOf(commitExc.getMessage()), _facetName, null);
      }
      catch (Exception commitExc)
      {
        model.rollbackTransaction();
        commitExc.printStackTrace();
        MessageDialog.error(Ide.getMainWindow(), String.valueOf(commitExc.getMessage()), _facetName, null);
      }
    }

    private FacetActions _actions;
    private String _facetName;
    private boolean _ignore;
  }
}

package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import javax.swing.JMenu;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.selection.XmlSelectionElement;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controls.ToggleAction;
import oracle.ide.model.Element;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdevimpl.webapp.common.addins.EditorKeys;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels.InsertColsDialog;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Node;

/**
 * A command controller for dataTable-related commands. This class
 * handles selecting the table or a column, and removing or inserting
 * columns.<p>
 * The controller is registered with the dataTable actions, and acts as
 * a ContextMenuListener that will be notified when the ContextMenu is
 * about to be shown so we can add the dataTable sub-menu.<p>
 * The handle* methods are called when an action is selected in the
 * ContextMenu.
 *
 */
public class DataTableIdeController
    implements ContextMenuListener, Controller {

  // Singleton instance.
  public static DataTableIdeController getInstance() {
    // The instance is created by a static field initializer and registered with every action in
    // the static block, so this returns the same non-null object after class loading.
    return _sDTIdeController;
  }

  // Private to force the above getInstance() methods to be used.
  private DataTableIdeController() {
  }

  // From ContextMenuListener.
  public void menuWillShow(ContextMenu popup) {
    // Runs for every context menu, and adds the dataTable sub-menu only when the whole selection
    // lies inside one dataTable of the active view.
    Context context = popup.getContext();

    Element element = context.getElement();
    if ((element == null) || (element.getData() == null)) {
      return;
    }

    // Only XML editor selections carry an XmlSelectionElement; any other element data means the
    // menu is not for this controller.
    if (element.getData() instanceof XmlSelectionElement) {
      // Don't build the menu if there is no active view.
      JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);
      if ((xmlContext == null) || (xmlContext.getActiveView() == null)) {
        return;
      }

      XmlView aView = xmlContext.getActiveView();

      try {
        // One read lock covers both the analysis and the selection used for the enable state, so
        // both see the same document; finally releases it even when the analysis throws.
        aView.acquireReadLock();

        DataTableAnalysis eAnalysis = analyzeDataTable(aView);

        // Assumes the popup is a MenuManager; the cast below throws ClassCastException otherwise.
        if (eAnalysis.inTable == true) {
          // Build the menu and make sure it is enabled if necessary.
          _buildContextMenu((MenuManager)popup);

          // enable or disable the sub-menu items
          _updateMenu(eAnalysis, aView.getSelection().getSelectedNodesArray(),
                      aView.isReadOnly());

          // Add the menu to the correct section in the popup.
          popup.add(_sTableSubMenu, JDeveloperMenuConstants.SECTION_DYNAMIC_CTXT_MENU);
        } // else, not in table element
      } finally {
        aView.releaseReadLock();
      }

    } // else, not correct selection event
  }

  /**
   * Called whenever the context menu closes up.
   */
  public void menuWillHide(ContextMenu popup) {
  }

  /**
   * Called for a "double-click" 
   * @param context
   */
  public boolean handleDefaultAction(Context context) {
    // Returning false leaves the double-click unconsumed.
    return false;
  }
  
  // From Controller.
  public boolean update(IdeAction action, Context context) {
    // Don't need to implement this - each action will be uniquely implemented.
    return true;
  }

  // From Controller.
  public boolean handleEvent(IdeAction action, Context context) {
    Element element = context.getElement();
    if ((element == null) || (element.getData() == null)) {
      return false;
    }


    // Commands only apply to XML editor selections; anything else is reported as not handled.
    if (element.getData() instanceof XmlSelectionElement == false) {
      return false;
    }

    return handleDTNodeEvent(action, context);
  }

  /**
   * The analysis is repeated here because the document or selection may have changed since the
   * menu was shown.
   */
  private boolean handleDTNodeEvent(IdeAction action, Context context) {

    JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);

    // get the selection
    XmlView view = xmlContext.getActiveView();
    
    view.acquireReadLock();
    DataTableAnalysis eAnalysis = analyzeDataTable(view);
    view.releaseReadLock();
    
    if (!eAnalysis.inTable) {
      return false;
    }

    view.acquireReadLock();
    Node[] elements = view.getSelection().getSelectedNodesArray();
    // The result is null for an empty selection, so a non-null dataTable below guarantees that
    // elements[0] exists.
    org.w3c.dom.Element dtNode = findDataTableNode(elements);
    view.releaseReadLock();
    
    if (dtNode == null) {
      // should never get here - enable should ensure
      return false;
    }

    // Unmatched ids return false, including DATATABLE_CMD_ID, which only labels the sub-menu.
    int cmdId = action.getCommandId();
    if (cmdId == DATATABLE_SELECT_CMD_ID) {
      selectDataTable(dtNode, xmlContext);
      return true;
    }

    if (cmdId == DATATABLE_SELECT_COL_CMD_ID) {
      // Column commands act on the column holding the first selected node; the enable state limits
      // them to selections within a single column.
      selectColumn(elements[0], dtNode, xmlContext);
      return true;
    }
    
    if (cmdId == DATATABLE_REMOVE_COL_CMD_ID) {
      removeColumn(elements[0], dtNode, xmlContext);
      return true;
    }

    if (cmdId == DATATABLE_INSERT_COL_CMD_ID) {
      insertColumn(elements[0], dtNode, xmlContext);
      return true;
    }

    if (cmdId == DATATABLE_INSERT_COLS_CMD_ID) {
      insertColumns(elements[0], dtNode, xmlContext);
      return true;
    }
    
    return false;
  }

  /**
   * Replaces the selection with the table node inside one transaction labelled with the action's
   * own text.
   */
  private static void selectDataTable(Node dtNode, JDevXmlContext xmlContext) {
    if ((dtNode == null)  || (xmlContext == null)) {
      return;
    }
    
    XmlView view = xmlContext.getActiveView();
    if (view == null) {
      // for some reason there is no view, return
      return;
    }

    view.startTransaction(JsfArb.getString(JsfArb.DATATABLE_SELECT));
    
    try {
      view.getSelection().clear();
      view.getSelection().setCursorLocation(null);
      view.getSelection().set(dtNode);
      view.commitTransaction();;
    } // end of try

    catch (XmlCommitException commitExc) {
      // Any failure rolls back the transaction and is only printed, not rethrown, so the command
      // is still reported as handled.
      view.rollbackTransaction();
      commitExc.printStackTrace();
    }
    catch (Exception commitExc) {
      view.rollbackTransaction();
      commitExc.printStackTrace();
    }
  }

  private static void selectColumn(Node element, 
                                   Node dtNode, JDevXmlContext xmlContext) {
    if ((dtNode == null)  || (xmlContext == null)) {
      return;
    }

    // Columns are matched by namespace URI and local name.
    Object col = 
         MetadataUtils.getElementMetadataKey("http://java.sun.com/jsf/html", "column");
    
    XmlView view = xmlContext.getActiveView();
    if (view == null) {
      // for some reason there is no view, return
      return;
    }

    view.startTransaction(JsfArb.getString(JsfArb.DATATABLE_SELECT_COLUMN));
    
    try {
      // Walks up from the selected node, with the dataTable passed as the bound of the search.
      Node colNode = XmlDomUtils.getAncestorOrNode(element, col, dtNode);
      // When the node is in no column, the selection is left as it was and the empty transaction
      // still commits.
      if (colNode != null) {
        view.getSelection().clear();
        view.getSelection().setCursorLocation(null);
        view.getSelection().set(colNode);
      }
      view.commitTransaction();
    } // end of try

    catch (XmlCommitException commitExc) {
      view.rollbackTransaction();
      commitExc.printStackTrace();
    }
    catch (Exception commitExc) {
      view.rollbackTransaction();
      commitExc.printStackTrace();
    }
  }

  private static void removeColumn(Node element, 
                                   Node dtNode, JDevXmlContext xmlContext) {
    if ((dtNode == null)  || (xmlContext == null)) {
      return;
    }

    Object col = 
         MetadataUtils.getElementMetadataKey("http://java.sun.com/jsf/html", "column");
    
    XmlView view = xmlContext.getActiveView();
    if (view == null) {
      // for some reason there is no view, return
      return;
    }

    view.startTransaction(JsfArb.getString(JsfArb.DATATABLE_REMOVE_COLUMN));
    
    Node selNode = null;
    try {
      Node colNode = XmlDomUtils.getAncestorOrNode(element, col, dtNode);
      if (colNode != null) {
        // The neighbour is read before removal, because a removed node has no siblings. These
        // siblings can be text or comment nodes as well as columns.
        selNode = colNode.getPreviousSibling();
        if (selNode == null) {
          selNode = colNode.getNextSibling();
        }
        // Removing the only column selects the dataTable itself.
        if (selNode == null) {
          selNode = dtNode;
        }

        if (colNode != null) {
          // remove the column
          colNode.getParentNode().removeChild(colNode);
          // update the selection
          view.getSelection().setCursorLocation(null);
          view.getSelection().set(selNode);
        }
      }
      view.commitTransaction();
    } // end of try

    catch (XmlCommitException commitExc) {
      view.rollbackTransaction();
      commitExc.printStackTrace();
    }
    catch (Exception commitExc) {
      view.rollbackTransaction();
      commitExc.printStackTrace();
    }
  }

  private static void insertColumn(Node element, 
                                   Node dtNode, JDevXmlContext xmlContext) {
    if ((dtNode == null)  || (xmlContext == null)) {
      return;
    }

    Object col = 
         MetadataUtils.getElementMetadataKey("http://java.sun.com/jsf/html", "column");
    
    Object facet = 
         MetadataUtils.getElementMetadataKey("http://java.sun.com/jsf/core", "facet");
    
    
    XmlView view = xmlContext.getActiveView();
    if (view == null) {
      // for some reason there is no view, return
      return;
    }

    view.startTransaction(JsfArb.getString(JsfArb.DATATABLE_INSERT_COLUMN));
    
    try {
      Node colNode = XmlDomUtils.getAncestorOrNode(element, col, dtNode);
      // Inserts one column before the anchor column. When the table itself is selected there is no
      // anchor, and the column is appended at the end of the table.
      Node newCol = _insertCols(xmlContext, colNode, dtNode, 1, true);
      view.getSelection().setCursorLocation(null);
      view.getSelection().set(newCol);
      view.commitTransaction();
    } // end of try

    catch (XmlCommitException commitExc) {
      view.rollbackTransaction();
      commitExc.printStackTrace();
    }
    catch (Exception commitExc) {
      view.rollbackTransaction();
      commitExc.printStackTrace();
    }
  }

  private static void insertColumns(Node element, 
                                    Node dtNode, JDevXmlContext xmlContext) {
    if ((dtNode == null)  || (xmlContext == null)) {
      return;
      }

      Object col = 
         MetadataUtils.getElementMetadataKey("http://java.sun.com/jsf/html", "column");
      
      XmlView view = xmlContext.getActiveView();
      if (view == null) {
        // for some reason there is no view, return
        return;
      }

      // run the colums dialog ?

      InsertColsDialog id = new InsertColsDialog();
      // Cancelling returns before any transaction starts, so there is nothing to roll back.
      if (!id.getDialog().runDialog()) { 
        return;
      }
      boolean before = id.isBefore();
      // A count of zero or less inserts nothing, and null is then passed as the new selection.
      int no  = id.getNumber();

      view.startTransaction(JsfArb.getString(JsfArb.DATATABLE_INSERT_COLUMNS));
      
      try {
        Node colNode = XmlDomUtils.getAncestorOrNode(element, col, dtNode);
        Node newCol = _insertCols(xmlContext, colNode, dtNode, no, before);
        view.getSelection().setCursorLocation(null);
        view.getSelection().set(newCol);
        view.commitTransaction();
      } // end of try

      catch (XmlCommitException commitExc) {
        view.rollbackTransaction();
        commitExc.printStackTrace();
      }
      catch (Exception commitExc) {
        view.rollbackTransaction();
        commitExc.printStackTrace();
      }
  }

  /**
   * Inserts no columns beside colNode, before or after it, or appends them to dtNode when colNode
   * is null. Returns the last inserted column, or null when no is zero or less.
   */
  private static Node _insertCols(JDevXmlContext xmlContext, 
                                  Node colNode, Node dtNode, int no, 
                                  boolean before) {
    Object facet = 
         MetadataUtils.getElementMetadataKey("http://java.sun.com/jsf/core", "facet");
    Node fNode = null;
    if (colNode != null) {
      fNode = colNode.getFirstChild();
      while (fNode != null) {
        if (fNode.getNodeType() == Node.COMMENT_NODE) {
          fNode = fNode.getNextSibling();
          continue;
        }

        Object nodeId = MetadataUtils.getNodeId(fNode);
        if (nodeId.equals(facet)) {
          break;
        }
        fNode = null;
        break;
      }
    }

    // get the reference node - may be null
    Node refNode = null;
    // refNode stays fixed for the whole loop, so new columns line up in order before it. With
    // columns A,B,C, anchor B and no=2: after gives A,B,B1,B2,C, and before gives A,B1,B2,B,C.
    if (colNode != null) {
      refNode = colNode;
      if (before == false) {
        // For the last column the next sibling is null, and insertBefore with a null reference
        // appends at the end of the parent.
        refNode = refNode.getNextSibling();
      }
    }

    // loop till we have added no columns
    Node newCol = null;
    
    for (int i = 0; i < no; i++) {
      if (colNode != null) {
        // A shallow clone copies the element and its attributes but no children, so the column's
        // content is not duplicated.
        newCol = colNode.cloneNode(false);
      }
      else {
        //create the new col
        newCol = 
           dtNode.getOwnerDocument().createElementNS(dtNode.getNamespaceURI(), "column");
        xmlContext.getModel().fixPrefixes(dtNode, newCol);

        xmlContext.getModel().initializeNewNode(newCol, 
                                                ImmutableXmlKey.createElementKey(newCol.getNamespaceURI(), 
                                                                                 newCol.getLocalName()
                                                                                 ));
      }

      if (fNode != null) {
        // add in the facet node
        newCol.appendChild(fNode.cloneNode(false));
      }
      
      // add the new column in the 
      // position defined by the reference node
      if (colNode != null) {
        colNode.getParentNode().insertBefore(newCol, refNode);
      }
      else {
        dtNode.appendChild(newCol);
      }
    }

    return newCol;
  }

  /**
   * Returns the dataTable of the first selected node. Later nodes can only stop the scan, never
   * change the result. Returns null for an empty array or when the first node is in no table.
   */
  private static org.w3c.dom.Element findDataTableNode(Node[] elements) {
    org.w3c.dom.Element dtNode = null;

    Object dt = 
         MetadataUtils.getElementMetadataKey("http://java.sun.com/jsf/html", "dataTable");

    for (int i = 0; i < elements.length; i++) {
      Node node = elements[i];

      if (dtNode == null) {
        dtNode = XmlDomUtils.getAncestorOrNode(node, dt);
        if (dtNode == null) {
          // hmm
          return dtNode;
        }
      }
      else {
        if (!DomUtils.isDescendant(dtNode, node)) {
          // hmm - weird but break out
          return dtNode;
        }
      }
    }
    return dtNode;
  }
  
  // This menu is built synchronized, so that two threads don't
  // try to build the same menu at the same time.
  // A single static menu can be shared because the menu items are
  // hard-coded and won't vary by XmlView.
  private static synchronized void _buildContextMenu(MenuManager mgr) {
    // The sub-menu is static and shared, so building it a second time would add duplicate items.
    if (_sTableSubMenu != null) {
      // Only build this sub-menu once
      return;
    }

    _sTableSubMenu = mgr.createSubMenu(JsfArb.getString(JsfArb.DATATABLE_NAME),
                                       new Integer(JsfArb.getMnemonic(28)),
                                       JDeveloperMenuConstants.WEIGHT_DESIGN_TABLE);

    // Set the main menu as a dummy action.
    _sTableSubMenu.setAction(DataTableAction);
    // Add the menu items.
    mgr.add(mgr.createMenuItem(DataTableSelectAction, 
                               1.0F),
            _sTableSubMenu, 1.0F);

    mgr.add(mgr.createMenuItem(DataTableSelectColAction, 
                               1.1F),
            _sTableSubMenu, 1.0F);

    mgr.add(mgr.createMenuItem(DataTableColRemoveAction, 
                               1.3F),
            _sTableSubMenu, 1.0F);

    mgr.add(mgr.createMenuItem(DataTableInsertColAction, 
                               1.4F),
            _sTableSubMenu, 1.0F);

    mgr.add(mgr.createMenuItem(DataTableInsertColsAction, 
                               1.5F),
            _sTableSubMenu, 1.0F);

  }


  /**
   * Update the pre-built menu, enabling/disabling items as needed.
   */
  private static void _updateMenu(DataTableAnalysis eAnalysis, Node[] elementArray, boolean readOnly) {

    ((ToggleAction)DataTableAction).setEnabled(true);

    if ((eAnalysis == null) || 
        (eAnalysis.inTable == false) || (eAnalysis.immutable == true)) {
      // not in an editable table - disable the whole menu
      ((ToggleAction)DataTableAction).setEnabled(false);
      return;
    }

    // read-only document or the table itself is selected:
    // only table selection and column insertion are offered
    if (readOnly || eAnalysis.tableelement) {
      _setMenuState(false);
      ((ToggleAction)DataTableSelectAction).setEnabled(true);

      ((ToggleAction)DataTableInsertColAction).setEnabled(!readOnly);
      ((ToggleAction)DataTableInsertColsAction).setEnabled(!readOnly);

      return;
    }

    // column actions only apply when the selection is within a single column
    if (eAnalysis.inmorethanonecol || (!eAnalysis.inColumn)) {
      _setMenuState(false);
    }
    else {
      _setMenuState(true);
    }

    // Reaching here means inTable is true, so Select Table ends up enabled even when the column
    // items are off.
    if (eAnalysis.inTable) {
      ((ToggleAction)DataTableSelectAction).setEnabled(true);
    }
  }


  /**
   * Sets all five item actions at once. Callers call this first and then override single items, so
   * the order matters.
   */
  private static void _setMenuState(boolean state) {

    ((ToggleAction)DataTableSelectAction).setEnabled(state);
    ((ToggleAction)DataTableSelectColAction).setEnabled(state);
    ((ToggleAction)DataTableColRemoveAction).setEnabled(state);
    ((ToggleAction)DataTableInsertColAction).setEnabled(state);
    ((ToggleAction)DataTableInsertColsAction).setEnabled(state);
  }    

  /**
   * Work out whether the selected nodes are all within one dataTable,
   * and whether they are within one or more of its columns.
   *
   */
  private static DataTableAnalysis analyzeDataTable(XmlView view) {

    // The caller must hold the view's read lock. An empty selection leaves every flag false.
    Node[] elements = view.getSelection().getSelectedNodesArray();
    
    boolean intable = false;
    boolean incolumn = false;
    boolean tableelement = false;
    boolean inmorethanonecol = false;
    boolean immutable = false;

    Object dt = 
         MetadataUtils.getElementMetadataKey("http://java.sun.com/jsf/html", "dataTable");

    Object col = 
         MetadataUtils.getElementMetadataKey("http://java.sun.com/jsf/html", "column");

    //searched column parent
    Node colParent = null;

    //searched table node
    Node dtNode = null;
    for (int i = 0; i < elements.length; i++) {
      Node node = elements[i];
      if (dtNode == null) {
        dtNode = XmlDomUtils.getAncestorOrNode(node, dt);
        if (dtNode == null) {
          intable = false;
          break;
        }
        else {
          intable = true;
        }

        // Checked only for the first node, so a selection that starts with the table counts as the
        // table element even if more nodes follow.
        if (dtNode == node) {
          // means the table is selected alone
          tableelement = true;
        }
      }
      else {
        // One node outside the first node's table clears intable, which disables the whole
        // sub-menu.
        if (!DomUtils.isDescendant(dtNode, node)) {
          intable = false;
          break;
        }
      }

      // Nodes outside any column, such as the table itself, leave incolumn untouched; only two
      // different columns set inmorethanonecol.
      Node colNode = XmlDomUtils.getAncestorOrNode(node, col, dtNode);
      if (colNode != null) {
        if (colParent == null) {
          colParent = colNode;
          incolumn = true;
        }
        else {
          if (colParent != colNode) {
            inmorethanonecol = true;
            // Stopping early keeps intable true, so the menu still shows, with the column items
            // disabled.
            break;
          }
        }
      }
    }

    DataTableAnalysis eAnalysis = new DataTableAnalysis();
    if (intable && (dtNode != null)) {
      // Immutability is only checked once a table has been found; otherwise immutable stays false.
      if (view.getXmlMetadataResolver().isImmutable(dtNode)) {
        // metadata says no, return
        eAnalysis.immutable = true;
      }
    }

    eAnalysis.inTable = intable;
    eAnalysis.inColumn = incolumn;
    eAnalysis.inmorethanonecol = inmorethanonecol;
    eAnalysis.tableelement = tableelement;
    return eAnalysis;
  }

  /**
   * Every flag defaults to false.
   */
  private static class DataTableAnalysis {

    boolean immutable;
    boolean inTable;
    boolean inColumn;
    boolean tableelement;
    boolean inmorethanonecol;

    
  }

  // The only instance of this controller.
  private final static DataTableIdeController _sDTIdeController =
      new DataTableIdeController();

  // The sub-menu for the table element.
  private static JMenu _sTableSubMenu;
  
  // The dataTable command-ID.
  public static final int DATATABLE_CMD_ID =
      Ide.findOrCreateCmdID("ve.jsf.datatable");

  // The select table command-ID.
  public static final int DATATABLE_SELECT_CMD_ID =
      Ide.findOrCreateCmdID("ve.jsf.datatable.select");

  // The select column command-ID.
  public static final int DATATABLE_SELECT_COL_CMD_ID =
      Ide.findOrCreateCmdID("ve.jsf.datatable.select.column");

  // The remove column command-ID.
  public static final int DATATABLE_REMOVE_COL_CMD_ID =
      Ide.findOrCreateCmdID("ve.jsf.datatable.remove.column");

  // The insert column command-ID.
  public static final int DATATABLE_INSERT_COL_CMD_ID =
      Ide.findOrCreateCmdID("ve.jsf.datatable.insert.column");

  // The insert columns command-ID.
  public static final int DATATABLE_INSERT_COLS_CMD_ID =
      Ide.findOrCreateCmdID("ve.jsf.datatable.insert.columns");


   // The main Data Table menu action.
  public static final IdeAction DataTableAction =
      getAction(DATATABLE_CMD_ID,
                JsfArb.getString(JsfArb.DATATABLE_NAME),
                new Integer(JsfArb.getMnemonic(28)));
  
  // The dataTable select table menu action.
  public static final IdeAction DataTableSelectAction =
      getAction(DATATABLE_SELECT_CMD_ID,
                JsfArb.getString(JsfArb.DATATABLE_SELECT),
                new Integer(JsfArb.getMnemonic(30)));
  
  // The dataTable select col menu action.
  public static final IdeAction DataTableSelectColAction =
      getAction(DATATABLE_SELECT_COL_CMD_ID,
                JsfArb.getString(JsfArb.DATATABLE_SELECT_COLUMN),
                new Integer(JsfArb.getMnemonic(32)));
  
  // The dataTable remove column menu action.
  public static final IdeAction DataTableColRemoveAction =
      getAction(DATATABLE_REMOVE_COL_CMD_ID,
                JsfArb.getString(JsfArb.DATATABLE_REMOVE_COLUMN),
                new Integer(JsfArb.getMnemonic(36)));
  
  // The dataTable insert column menu action.
  public static final IdeAction DataTableInsertColAction =
      getAction(DATATABLE_INSERT_COL_CMD_ID,
                JsfArb.getString(JsfArb.DATATABLE_INSERT_COLUMN),
                new Integer(JsfArb.getMnemonic(38)));
  
  // The dataTable insert columns menu action.
  public static final IdeAction DataTableInsertColsAction =
      getAction(DATATABLE_INSERT_COLS_CMD_ID,
                JsfArb.getString(JsfArb.DATATABLE_INSERT_COLUMNS),
                new Integer(JsfArb.getMnemonic(40)));
  

  // Register this controller with each action.
  static {
    // Static initialisers run in text order; the controller instance is declared above this block,
    // so it is non-null when registered.
    DataTableAction.addController(_sDTIdeController);
    DataTableSelectAction.addController(_sDTIdeController);
    DataTableSelectColAction.addController(_sDTIdeController);
    DataTableColRemoveAction.addController(_sDTIdeController);
    DataTableInsertColAction.addController(_sDTIdeController);
    DataTableInsertColsAction.addController(_sDTIdeController);
  }

  private static IdeAction getAction(int cmdId, String label,
                                     Integer mnemonic) {
    return EditorKeys.getAction(cmdId, label, mnemonic,
                                null, -1, null, true, null, null);
  }
  
}

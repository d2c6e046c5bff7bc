/*
 * Creates five IDE actions bound to this controller and routes context menu building and action
 * handling to the XmlSchemaDesignGui of the current context. The menu is filled from the command
 * ids of the diagram's active component. Events go to the same GUI's handleAction. When the
 * context has no XML context, or its layout editor GUI is not a schema design GUI, nothing is
 * added and false is returned, leaving the action to other handlers.
 */
package oracle.jdevimpl.xml.schema;

import java.util.Iterator;
import java.util.List;

import javax.swing.JMenuItem;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlUsage;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.jdevimpl.xml.schema.resource.XmlSchemaArb;

/**
 * Router for most XmlSchema oriented actions.
 */
public class XmlSchemaEditorController implements ContextMenuListener, Controller {

  /**
   * Package-private, so only this package can create the controller. It is built in
   * XmlSchemaEditorAddin.initialize, and the actions exist as soon as it is constructed.
   */
  XmlSchemaEditorController() {
    this.createActions();
  }

  /**
   * Each entry from getSchemaActions is an Integer command id. It is looked up with IdeAction.find
   * and added to the dynamic section of the popup. With no active component the list is empty and
   * nothing is added.
   */
  public void menuWillShow(ContextMenu popup) {
    Context ctx = popup.getContext();

    JDevXmlContext xmlctx = JDevXmlContext.getXmlContext(ctx);
    if (xmlctx != null) {
      XmlGui xmlgui = xmlctx.getGui(XmlUsage.LAYOUT_EDITOR);
      // Any other GUI, or none, leaves the menu as it is.
      if (xmlgui == null || !(xmlgui instanceof XmlSchemaDesignGui))
        return;

      XmlSchemaDesignGui designgui = (XmlSchemaDesignGui)xmlgui;

      List actions = designgui.getSchemaActions();
      Iterator itr = actions.iterator();

      while (itr.hasNext()) {
        int actionid = ((Integer)itr.next()).intValue();
        IdeAction action = IdeAction.find(actionid);
        JMenuItem item = popup.createMenuItem(action);
        popup.add(item, MenuConstants.SECTION_DYNAMIC_CTXT_MENU);
      }
    }
  }

  public void menuWillHide(ContextMenu popup) {
  }

  /**
   * This controller has no default action.
   */
  public boolean handleDefaultAction(Context ctx) {
    return false;
  }

  /**
   * Returns true only when the schema design GUI reports that it handled the action; in every
   * other case it returns false.
   */
  public boolean handleEvent(IdeAction action, Context ctx) {

    JDevXmlContext xmlctx = JDevXmlContext.getXmlContext(ctx);
    if (xmlctx != null) {
      XmlGui xmlgui = xmlctx.getGui(XmlUsage.LAYOUT_EDITOR);
      if (xmlgui == null || !(xmlgui instanceof XmlSchemaDesignGui))
        return false;

      XmlSchemaDesignGui designgui = (XmlSchemaDesignGui)xmlgui;

      if (designgui.handleAction(action))
        return true;

    }
    return false;
  }

  public boolean update(IdeAction action, Context ctx) {
    return false;
  }

  /**
   * Each action is bound to this controller through addController, so a call to handleEvent routes
   * it to the design GUI. Only the toggle-reference action gets a mnemonic and resource bundle;
   * the other four get only a label.
   */
  private void createActions() {
    // create actions
    this.toggleReferenceAction =
        IdeAction.get(XmlSchemaEditorController.TOGGLE_REFERENCE_CMD_ID,
                      null, XmlSchemaArb.getString(XmlSchemaArb.TOGGLE_REFERENCE),
                      null,
                      XmlSchemaArb.getInteger(XmlSchemaArb.TOGGLE_REFERENCE_MNEMONIC),
                      XmlSchemaArb.getInstance(),
                      20, null,
                      true);
    this.toggleReferenceAction.addController(this);
    
    this.setTypeAction =
        IdeAction.get(XmlSchemaEditorController.SET_TYPE_CMD_ID, null, XmlSchemaArb.getString(XmlSchemaArb.SET_TYPE),
                      null, null, null, null, null, true);
    this.setTypeAction.addController(this);
    this.setBaseTypeAction =
        IdeAction.get(XmlSchemaEditorController.SET_BASE_TYPE_CMD_ID, null, XmlSchemaArb.getString(XmlSchemaArb.SET_BASE_TYPE),
                      null, null, null, null, null, true);
    this.setBaseTypeAction.addController(this);
    this.setItemTypeAction =
        IdeAction.get(XmlSchemaEditorController.SET_ITEM_TYPE_CMD_ID, null,
                      XmlSchemaArb.getString(XmlSchemaArb.SET_ITEM_TYPE),
                      null, null, null, null, null, true);
    this.setItemTypeAction.addController(this);
    this.editAnnotationAction =
        IdeAction.get(XmlSchemaEditorController.EDIT_ANNOTATION_CMD_ID, null,
                      XmlSchemaArb.getString(XmlSchemaArb.EDIT_ANNOTATION),
                      null, null, null, null, null, true);
    this.editAnnotationAction.addController(this);
  }

  // Command ids
  public static final int TOGGLE_REFERENCE_CMD_ID =
      Ide.findOrCreateCmdID("XML_SCHEMA_TOGGLE_REFERENCE_CMD_ID");
  /**
   * Each id is found or created from its string key when the class is loaded, so all ids are fixed
   * before the constructor creates the actions.
   */
  public static final int SET_TYPE_CMD_ID =
      Ide.findOrCreateCmdID("XML_SCHEMA_SET_TYPE_CMD_ID");
  public static final int SET_BASE_TYPE_CMD_ID =
      Ide.findOrCreateCmdID("XML_SCHEMA_SET_BASE_TYPE_CMD_ID");
  public static final int SET_ITEM_TYPE_CMD_ID =
      Ide.findOrCreateCmdID("XML_SCHEMA_SET_ITEM_TYPE_CMD_ID");
  public static final int EDIT_ANNOTATION_CMD_ID =
      Ide.findOrCreateCmdID("XML_SCHEAM_EDIT_ANNOTATION_CMD_ID");
  
  // Actions
  
  public IdeAction toggleReferenceAction;
  /**
   * Set in createActions; they stay null until the constructor has run.
   */
  public IdeAction setTypeAction;
  public IdeAction setBaseTypeAction;
  public IdeAction setItemTypeAction;
  public IdeAction editAnnotationAction;

}

/*
 * Supplies the navigator context menu and actions for a single stored-procedure method node. The
 * three menu items are created lazily the first time a menu is shown. handleEvent and update then
 * match incoming actions against those items' ids and action objects. Edit and the default action
 * both open the method-signature dialog, preview goes to StoredProcHandler, and delete runs the
 * IDE's tree-node delete command.
 */
package oracle.jdevimpl.deploy;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.deploy.dt.DeployDesignTime;
import oracle.jdeveloper.deploy.dt.DeployMenuItem;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.deploy.sp.MethodSignature;
import oracle.jdeveloper.deploy.sp.PlsqlMethod;
import oracle.jdevimpl.deploy.res.SpArb;
import oracle.jdevimpl.deploy.sp.MethodSignaturePanel;

/**
 * Design time for stored procedure methods in the navigator tree.
 */
class PlsqlMethodDt extends DeployDesignTime {

  /**
   * These items stay null until maybeInitializeContextMenuItems runs. handleEvent and update read
   * them, so they rely on menuWillShow having run at least once.
   */
  private DeployMenuItem _ctxEditMethodSignature;

  private DeployMenuItem _ctxPreviewSqlStatement;

  private DeployMenuItem _ctxDelete;

  /**
   * No default command is named; handleDefaultAction opens the signature dialog directly.
   */
  protected String getDefaultCommand() {
    return null;
  }

  /**
   * Maps the command names passed to createDeployMenuItem to their localized labels. Delete reuses
   * the shared Delete button text, and any other name yields null.
   */
  protected String getLabelForCommand(String commandName) {
    if (commandName == "PlsqlMethod.editMethodSignature")
    {
      return SpArb.getString(SpArb.EDIT_METHOD_SIGNATURE_MENU_ITEM);
    }
    else if (commandName == "PlsqlMethod.previewSqlStatement")
    {
      return SpArb.getString(SpArb.PREVIEW_SQL_STATEMENT_MENU_ITEM);
    }
    else if (commandName == "PlsqlMethod.delete")
    {
      return DeployArb.getString(DeployArb.DELETE_BUTTON); // reuse string
    }
    else
    {
      return null;
    }
  }

  /**
   * The base menu entries are added first, then this node's three items go into the deploy SQL
   * section.
   */
  public void menuWillShow(ContextMenu popup) {
    super.menuWillShow(popup);
    maybeInitializeContextMenuItems();
    popup.add(_ctxEditMethodSignature.menuItem,
              JDeveloperMenuConstants.SECTION_NAV_DEPLOY_SQL_CTXT_MENU);
    popup.add(_ctxPreviewSqlStatement.menuItem,
              JDeveloperMenuConstants.SECTION_NAV_DEPLOY_SQL_CTXT_MENU);
    popup.add(_ctxDelete.menuItem,
              JDeveloperMenuConstants.SECTION_NAV_DEPLOY_SQL_CTXT_MENU);
  }

  /**
   * Opens the signature dialog and returns true when the selection is a PlsqlMethod. For any other
   * selection it returns false.
   */
  public boolean handleDefaultAction(Context context) {
    Object data = unwrapData(context);
    boolean ret = false;
    if (data instanceof PlsqlMethod)
    {
      PlsqlMethod plsqlMethod = (PlsqlMethod) data;
      MethodSignature methodSignature = plsqlMethod.getMethodSignature();
      MethodSignaturePanel.showDialog(Ide.getMainWindow(), methodSignature);
      ret = true;
    }
    return ret;
  }

  /**
   * Does nothing and returns false unless the selected data is a PlsqlMethod. Otherwise it
   * dispatches on the command id, and an id that matches none of the three items leaves ret false.
   */
  public boolean handleEvent(IdeAction action,
                             Context context) {
    Object data = unwrapData(context);
    if (!(data instanceof PlsqlMethod))
    {
      return false;
    }
    PlsqlMethod plsqlMethod = (PlsqlMethod) data;

    boolean ret = false;
    int cmdId = action.getCommandId();
    if (cmdId == this._ctxEditMethodSignature.id)
    {
      MethodSignature methodSignature = plsqlMethod.getMethodSignature();
      MethodSignaturePanel.showDialog(Ide.getMainWindow(), methodSignature);
      ret = true;
    }
    else if (cmdId == this._ctxPreviewSqlStatement.id)
    {
      StoredProcHandler.doPreviewPlsqlMethod(plsqlMethod);
      ret = true;
    }
    else if (cmdId == this._ctxDelete.id)
    {
      CommonHandler.invokeCommand("oracle.ide.cmd.DeleteTNodeCommand", context);
      ret = true;
    }
    return ret;
  }

  /**
   * Enables only this class's three actions, whatever the context, and returns false for every
   * other action.
   */
  public boolean update(IdeAction action,
                        Context context) {
    boolean ret = false;
    if (action == this._ctxEditMethodSignature.action ||
        action == this._ctxPreviewSqlStatement.action ||
        action == this._ctxDelete.action)
    {
      action.setEnabled(true);
      ret = true;
    }
    return ret;
  }

  /**
   * The edit item serves as the initialized flag, so all three items are created together, on the
   * first call only.
   */
  private void maybeInitializeContextMenuItems() {
    if (this._ctxEditMethodSignature != null)
    {
      return;
    }
    this._ctxEditMethodSignature =
      createDeployMenuItem("PlsqlMethod.editMethodSignature");
    this._ctxPreviewSqlStatement =
      createDeployMenuItem("PlsqlMethod.previewSqlStatement");
    this._ctxDelete =
      createDeployMenuItem("PlsqlMethod.delete");
  }

}

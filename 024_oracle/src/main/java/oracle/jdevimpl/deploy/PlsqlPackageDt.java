/*
 * Supplies the navigator context menu for a stored-procedure package node: add a procedure,
 * preview its SQL statements, or delete the node. The three menu items are created lazily on the
 * first menuWillShow. handleEvent and update recognise actions by those items' ids and action
 * objects, so they depend on that first call having happened.
 */
package oracle.jdevimpl.deploy;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Project;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.deploy.dt.DeployDesignTime;
import oracle.jdeveloper.deploy.dt.DeployMenuItem;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.deploy.sp.PlsqlPackage;
import oracle.jdevimpl.deploy.res.SpArb;

/**
 * Design time for stored procedure packages in the navigator tree.
 */
class PlsqlPackageDt extends DeployDesignTime {

  /**
   * These items are null until first shown and are created together in
   * maybeInitializeContextMenuItems.
   */
  private DeployMenuItem _ctxAddProcedure;

  private DeployMenuItem _ctxPreviewSqlStatements;

  private DeployMenuItem _ctxDeletePackage;

  protected String getDefaultCommand() {
    return null;
  }

  /**
   * Maps the three command names to localized labels. Delete reuses the shared Delete button text,
   * and unknown names give null.
   */
  protected String getLabelForCommand(String commandName) {
    if (commandName == "PlsqlPackage.addProcedure")
    {
      return SpArb.getString(SpArb.ADD_STORED_PROCEDURE_MENU_ITEM);
    }
    else if (commandName == "PlsqlPackage.previewSqlStatements")
    {
      return SpArb.getString(SpArb.PREVIEW_SQL_STATEMENTS_MENU_ITEM);
    }
    else if (commandName == "PlsqlPackage.deletePackage")
    {
      return DeployArb.getString(DeployArb.DELETE_BUTTON); // reuse string
    }
    else
    {
      return null;
    }
  }

  public void menuWillShow(ContextMenu popup) {
    super.menuWillShow(popup);
    maybeInitializeContextMenuItems();

    popup.add(this._ctxAddProcedure.menuItem,
              JDeveloperMenuConstants.SECTION_NAV_DEPLOY_SQL_CTXT_MENU);
    popup.add(this._ctxPreviewSqlStatements.menuItem,
              JDeveloperMenuConstants.SECTION_NAV_DEPLOY_SQL_CTXT_MENU);
    popup.add(this._ctxDeletePackage.menuItem,
            JDeveloperMenuConstants.SECTION_NAV_DEPLOY_SQL_CTXT_MENU);
  }

  /**
   * Acts only when the selection is a PlsqlPackage. Adding passes the context's project along with
   * the package to StoredProcHandler.
   */
  public boolean handleEvent(IdeAction action,
                             Context context) {
    boolean ret = false;
    Object data = unwrapData(context);
    if (!(data instanceof PlsqlPackage))
    {
      return false;
    }
    PlsqlPackage plsqlPackage = (PlsqlPackage) data;
    int cmdId = action.getCommandId();
    if (cmdId == this._ctxAddProcedure.id)
    {
      Project project = context.getProject();
      StoredProcHandler.doAddProcedureToPackage(project, plsqlPackage);
      ret = true;
    }
    else if (cmdId == this._ctxPreviewSqlStatements.id)
    {
      StoredProcHandler.doPreviewPlsqlPackage(plsqlPackage);
      ret = true;
    }
    else if (cmdId == this._ctxDeletePackage.id)
    {
      CommonHandler.invokeCommand("oracle.ide.cmd.DeleteTNodeCommand", context);
      ret = true;
    }
    return ret;
  }

  /**
   * Enables only this class's three actions, whatever the context.
   */
  public boolean update(IdeAction action,
                        Context context) {
    boolean ret = false;
    if (action == this._ctxAddProcedure.action ||
        action == this._ctxPreviewSqlStatements.action ||
        action == this._ctxDeletePackage.action)
    {
      action.setEnabled(true);
      ret = true;
    }
    return ret;
  }

  /**
   * The add item serves as the initialized flag, so the three items are created together only
   * once.
   */
  private void maybeInitializeContextMenuItems() {
    if (this._ctxAddProcedure != null)
    {
      return;
    }
    this._ctxAddProcedure =
      createDeployMenuItem("PlsqlPackage.addProcedure");
    this._ctxPreviewSqlStatements =
      createDeployMenuItem("PlsqlPackage.previewSqlStatements");
    this._ctxDeletePackage =
      createDeployMenuItem("PlsqlPackage.deletePackage");
  }

}

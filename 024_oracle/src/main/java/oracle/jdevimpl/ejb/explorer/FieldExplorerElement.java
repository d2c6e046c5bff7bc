/*
 * Explorer node for one EJB field, labelled from its EjbFieldInfo and shown with the field icon.
 * edit() refuses to run when the project's EJB module uses XDoclet. Otherwise it reloads the field
 * by name from the engine, shows it in a FieldDetailPanel dialog and, when the dialog is accepted,
 * commits the panel's changes and then the module engine's transaction.
 */
package oracle.jdevimpl.ejb.explorer;

import javax.swing.Icon;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.dialogs.WizardLauncher;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbFieldInfo;
import oracle.jdeveloper.ejb.EjbModuleContainer;
import oracle.jdeveloper.icons.JavaIcons;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdevimpl.ejb.editor.FieldDetailPanel;

public class FieldExplorerElement
  extends EjbExplorerElement
{
  private EjbFieldInfo _ejbFieldInfo;

  /**
   * Constructor
   */
  public FieldExplorerElement(EjbEngine ejbEngine,
                              EjbFieldInfo ejbFieldInfo)
  {
    super(ejbEngine);
    _ejbFieldInfo = ejbFieldInfo;
  }
  public void edit()
  {
    EjbModuleContainer emc =
      EjbAppManager.findOrCreateEjbModuleContainer(
       _ejbEngine.getProject());
    // A null container has no XDoclet setting to honour, so editing proceeds.
    if ( emc != null && emc.getUseXDoclet() )
    {
      MessageDialog.information(
        Ide.getMainWindow(),
        EJBArb.getString(956),
        EJBArb.getString(955),
        "f1_ejbex_fieldeddisabledunderxdoclet_html");
      return;
    }

    // Reloading by name replaces the info held since the node was built, so the dialog starts from
    // the engine's current state.
    _ejbFieldInfo = _ejbEngine.getField(_ejbFieldInfo.name); // refresh -- just in case
    FieldDetailPanel fieldPanel =
     new FieldDetailPanel(_ejbEngine, true);
    fieldPanel.load(_ejbFieldInfo);

    JEWTDialog dialog = fieldPanel.getDialog(Ide.getMainWindow());
    dialog.setSize(100, 100);
    try {
      if ( WizardLauncher.runDialog(dialog) )
      {
        // The panel commits into the result of copyTo(null) rather than into _ejbFieldInfo itself.
        fieldPanel.commit(_ejbFieldInfo.copyTo(null));
        _ejbEngine.getEjbModuleEngine().commitTrans();
      }
    }
    catch (Exception ex)
    {
      // Any exception from the dialog or the commit is shown to the user, and the module engine's
      // transaction is then rolled back.
      ExceptionDialog.showExceptionDialog(new Context(), ex);
      _ejbEngine.getEjbModuleEngine().rollbackTrans();
    }
  }

  public Object getData()
  {
    return _ejbFieldInfo;
  }

  public void setData(Object data)
  {
    _ejbFieldInfo = (EjbFieldInfo) data;
  }

  public EjbFieldInfo getEjbFieldInfo()
  {
    return _ejbFieldInfo;
  }

  public void setEjbFieldInfo(EjbFieldInfo ejbFieldInfo)
  {
    _ejbFieldInfo = ejbFieldInfo;
  }

  public String getShortLabel()
  {
    // render() gives the short label and toString() the long one.
    return _ejbFieldInfo.render();
  }

  public String getLongLabel()
  {
    return _ejbFieldInfo.toString();
  }

  public Icon getIcon()
  {
    return JavaIcons.getIcon(JavaIcons.FIELD_ICON);
  }
  
}

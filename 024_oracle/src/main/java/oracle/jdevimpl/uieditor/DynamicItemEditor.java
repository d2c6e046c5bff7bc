/*
 * Lets the user choose a class for a palette item in a class and package browser and stores the
 * chosen name as the item's long label. The context element must be a PaletteItemImpl. Anything
 * other than exactly one selection resets the palette instead. Any failure is shown in an
 * exception dialog, and invoke always returns false.
 */
package oracle.jdevimpl.uieditor;

import oracle.ide.Context;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.model.Project;
import oracle.ide.palette.Invokable;
import oracle.ide.palette.PaletteManager;
import oracle.ideimpl.palette.PaletteItemImpl;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilter2V2;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.java.JavaManager;

public final class DynamicItemEditor
  implements Invokable
{
  public boolean invoke(Context context, String[] params)
  {
    try
    {
      PaletteItemImpl item = (PaletteItemImpl)context.getElement();
      Project prj = context.getProject();
      JavaManager mgr = JavaManager.getJavaManager(prj);
      ClassPackageBrowserV2 browser = new ClassPackageBrowserV2();
      ClassPackageBrowserFilter2V2[] filters = null;
      try
      {
        // optional filter, only used when its class is available
        Class cls = Class.forName("oracle.jbo.dt.ui.wizards.util.DataPanelClassFilter");
        ClassPackageBrowserFilter2V2 filter =
          (ClassPackageBrowserFilter2V2) cls.newInstance();
        filter.setContext(context);
        filters = new ClassPackageBrowserFilter2V2[] { filter };
      }
      catch ( Exception e )
      {
      }
      // The item's current long label is passed in as the starting value.
      String[] selection = browser.browseClassOrPackage(mgr, 2,
        false, filters, item.getLongLabel());

      if ((selection == null) ||
          (selection.length != 1))
      {
        PaletteManager.getPaletteManager().resetPalette();
      }
      else
      {
        // Leading and trailing whitespace is trimmed before the name is stored.
        item.setLongLabel(selection[0].trim());
      }
    }
    catch (Exception e)
    {
      ExceptionDialog.showExceptionDialog(context, e);
    }
    return false;
  }
}

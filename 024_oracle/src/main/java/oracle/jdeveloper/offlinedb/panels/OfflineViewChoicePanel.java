/*
 * Supplies the two single-step wizard paths for offline views: a declarative path showing a
 * quick-pick objects panel and a manual path showing a query panel. Each panel class is loaded by
 * name on first use and cached in a static field. Each step carries its own help topic id.
 */
package oracle.jdeveloper.offlinedb.panels;

import oracle.ide.wizard.Step;
import oracle.jdeveloper.cm.dt.ui.view.ViewChoicePanel;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * A version of the view choice panel for offline databases.
 */
public class OfflineViewChoicePanel extends ViewChoicePanel
{
  protected Step[] getDeclarativeSteps()
  {
    Step[] steps = new Step[1];
    String label = CmWizardsArb.getString(CmWizardsArb.VIEW_PICKER);
    // The class is loaded once; later calls reuse the cached Class.
    Class theClass = OfflineViewChoicePanel.quickPickPanelClass;
    if (theClass == null)
    {
      theClass =
        OfflineViewChoicePanel.
        loadClass("oracle.jdeveloper.cm.dt.ui.sql.QuickPickObjectsPanel"); // $NON-NLS-1$
      quickPickPanelClass = theClass;
    }
    // The quick-pick panel is constructed with a single boolean argument, passed as false.
    Class[] parameterTypes = new Class[]{boolean.class};
    Object[] initialArgs = new Object[]{Boolean.FALSE};
    steps[0] =
      new Step(label, theClass, parameterTypes, initialArgs,
               "f1_offviewwizardquickpick_html"); // $NON-NLS-1$
    return steps;
  }

  protected Step[] getManualSteps()
  {
    Step[] steps = new Step[1];
    String label =
      CmWizardsArb.getString(CmWizardsArb.VIEW_QUERY_INFO);
    Class theClass = OfflineViewChoicePanel.queryPanelClass;
    if (theClass == null)
    {
      theClass =
        OfflineViewChoicePanel.loadClass("oracle.jdeveloper.cm.dt.ui.sql.QueryPanel"); // $NON-NLS-1$
      queryPanelClass = theClass;
    }
    steps[0] =
      new Step(label, theClass, "f1_offviewdialogentiresqlquery_html"); // $NON-NLS-1$
    return steps;
  }

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // A missing panel class is rethrown as NoClassDefFoundError, an unchecked Error, so callers
      // building steps need not catch a checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private static Class queryPanelClass;
  private static Class quickPickPanelClass;
}

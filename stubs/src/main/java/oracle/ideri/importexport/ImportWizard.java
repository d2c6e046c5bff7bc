// Stand-in for the IDE host's import wizard interface: a wizard the File > Import menu lists (its name, icon and tip) and invokes with the data being imported.
package oracle.ideri.importexport;

import javax.swing.Icon;

import oracle.ide.Context;

public interface ImportWizard
{
  /** The name the import menu shows. */
  String getImportWizardName(Context context);

  /** The 16x16 icon of the menu item. */
  Icon getImportWizardIcon(Context context);

  /** The tip shown for the item. */
  String getImportWizardTooltipText(Context context);

  /** Runs the wizard on the data params name; true when it imported something. */
  boolean invokeImportWizard(Context context, String[] params);

  /** Whether the wizard can be run as an import wizard in context. */
  boolean isAvailableAsImportWizard(Context context);
}

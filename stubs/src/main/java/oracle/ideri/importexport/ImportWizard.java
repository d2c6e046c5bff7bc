// Stand-in for the IDE host's import framework (oracle.ideri.importexport): a wizard File > Import offers, started with the command line's parameters.
package oracle.ideri.importexport;

import oracle.ide.Context;

public interface ImportWizard
{
  boolean isAvailableAsImportWizard(Context context);

  boolean invokeImportWizard(Context context, String[] params);
}

package oracle.jdevimpl.webdav.cmd;

import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.javatools.util.ResourcePicker;
import oracle.jdevimpl.webdav.api.DAVErrorHandler;
import oracle.jdevimpl.webdav.nav.HostMenuHandler;
import oracle.jdevimpl.webdav.nav.HostNavigatorContext;

/**
 * This class implements the command for importing a set of webdav
 * connections from a file.
 * </P>
 * It lists the available webdav connections stored in the file.  The user
 * may select the connections they want to import.
 */
public class ImportConnections extends Command
{
  public ImportConnections()
  {
    super(HostMenuHandler.WEBDAV_IMPORT_CONNS_CMD);
  }

  /**
   * Invokes the Import Connections Dialog.  If an exception/error occurs, 
   * it is reported through the error handler.
   */
  @Override
  public int doit() throws Exception
  {
    try
    {
      // Resolves this class once and caches it for the ResourcePicker lookup. This is
      // unsynchronized; a race only repeats the same lookup.
      Class c = cachedClass;
      if (c == null)
        cachedClass = c = classForName("oracle.jdevimpl.webdav.cmd.ImportConnections");

      ResourcePicker rp = ResourcePicker.getPicker(c);
      HostNavigatorContext ctx = new HostNavigatorContext(getContext());
      WebDAVConnectionImportExport pan =
         new WebDAVConnectionImportExport(ctx);

      // true puts the shared import/export panel into import mode.
      pan.setImportMode(true);
      pan.setExplanatoryText(rp.getString("ImportConnections.dialogHint"));
      pan.runDialog(Ide.getMainWindow(), rp.getString("ImportConnections.dialogTitle"),
                    rp.getString("ImportConnections.dialogHelp"));
      return OK;
    }
    catch (Throwable t)
    {
      // ThreadDeath is rethrown. Every other Throwable is reported and the command returns 1.
      if (t instanceof ThreadDeath)
      {
        throw (ThreadDeath)t;
      }
      DAVErrorHandler.reportError(t);
      return 1;
    }
  }

  private static Class cachedClass;

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError. In doit that
   * error is caught by the Throwable handler and reported.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
   }
}

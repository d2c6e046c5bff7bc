/*
 * Locks RCS files for editing. A single selected file is offered when it has a ',v' archive and
 * its working file is missing or read-only; a selection of several files is always offered.
 * doitImpl runs 'co -l' on each file and then clears its cached status.
 */
package oracle.jdeveloper.samples.extension.vcsrcs.op;

import java.net.URL;

import oracle.ide.model.Locatable;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.samples.extension.vcsrcs.RCSExtension;
import oracle.jdeveloper.samples.extension.vcsrcs.api.RCS;
import oracle.jdeveloper.vcs.spi.VCSCommand;

/**
 * This class implements RCS 'Check Out' operation.
 */
public class CheckOutCommand extends VCSCommand
{
  public CheckOutCommand()
  {
    super(RCSExtension.COMMAND_CHECKOUT_CMD_ID);
  }

  protected boolean isAvailableImpl() throws Exception
  {
    Locatable[] locatables = getContextLocatables();
    if(locatables.length <= 0)
      return false;
    if(locatables.length > 1)
      return true;
    try
    {
      URL url = locatables[0].getURL();
      // For example, an archived file that exists but cannot be written yields true, while an
      // archived file that is already writable yields false.
      return RCS.isFileInRCS(url) && (!URLFileSystem.canWrite(url)
        || !URLFileSystem.exists(url));
    }
    catch(Exception e)
    {
      e.printStackTrace();
      return false;
    }
  }

  protected int doitImpl()
  {
    Locatable[] locatables = getContextLocatables();
    for(int i = 0; i < locatables.length; i++)
    {
      URL url = locatables[i].getURL();
      RCS.checkOut(url, true);
      // clear status cache so that the visual decorations are immediately refreshed
      RCSExtension.getInstance().getStatusCache().clear(url);
    }
    return 0;
  }
}

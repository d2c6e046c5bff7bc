/*
 * Commits edited RCS working files. A single selected file qualifies only when its archive exists
 * and the working file both exists and is writable; a selection of two or more files is enabled as
 * it is.
 */
package oracle.jdeveloper.samples.extension.vcsrcs.op;

import java.net.URL;

import oracle.ide.model.Locatable;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.samples.extension.vcsrcs.RCSExtension;
import oracle.jdeveloper.samples.extension.vcsrcs.api.RCS;
import oracle.jdeveloper.vcs.spi.VCSCommand;

/**
 * This class implements RCS 'Check In' operation.
 */
public class CheckInCommand extends VCSCommand
{
  public CheckInCommand()
  {
    super(RCSExtension.COMMAND_CHECKIN_CMD_ID);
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
      return RCS.isFileInRCS(url) && URLFileSystem.exists(url)
        && URLFileSystem.canWrite(url);
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
      return false;
    }
  }

  protected int doitImpl()
  {
    Locatable[] locatables = getContextLocatables();
    for(int i = 0; i < locatables.length; i++)
    {
      URL url = locatables[i].getURL();
      String comment = ".";
      // Checks in without a lock or description, then checks out unlocked. Both results are
      // ignored, so the check-out and the cache clearing run even when ci fails.
      RCS.checkIn(url, comment, null, false);
      RCS.checkOut(url, false);
      // clear status cache so that the visual decorations are immediately refreshed
      RCSExtension.getInstance().getStatusCache().clear(url);
    }
    return 0;
  }
}

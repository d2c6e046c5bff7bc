/*
 * Runs 'rlog' on the selected files through the RCS helper, which launches it as a labelled IDE
 * process with its command string logged. The command is enabled for one archived file or for any
 * selection of two or more files.
 */
package oracle.jdeveloper.samples.extension.vcsrcs.op;

import java.net.URL;

import oracle.ide.model.Locatable;
import oracle.jdeveloper.samples.extension.vcsrcs.RCSExtension;
import oracle.jdeveloper.samples.extension.vcsrcs.api.RCS;
import oracle.jdeveloper.vcs.spi.VCSCommand;

/**
 * This class implements RCS 'rlog' operation.
 */
public class RLogCommand extends VCSCommand
{
  public RLogCommand()
  {
    super(RCSExtension.COMMAND_RLOG_CMD_ID);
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
      return RCS.isFileInRCS(url);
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
      // The boolean result is ignored, and the status cache entry is cleared whatever rlog's exit
      // code was.
      RCS.rlog(url);
      // clear status cache so that the visual decorations are immediately refreshed
      RCSExtension.getInstance().getStatusCache().clear(url);
    }
    return 0;
  }
}

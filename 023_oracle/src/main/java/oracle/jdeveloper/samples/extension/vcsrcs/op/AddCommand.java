/*
 * Puts selected files under RCS control. isAvailableImpl enables the command for any selection of
 * two or more files, or for a single file with no ',v' archive beside it or in its RCS
 * subdirectory. doitImpl then archives each file and refreshes its cached status.
 */
package oracle.jdeveloper.samples.extension.vcsrcs.op;

import java.net.URL;

import oracle.ide.model.Locatable;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.samples.extension.vcsrcs.RCSExtension;
import oracle.jdeveloper.samples.extension.vcsrcs.api.RCS;
import oracle.jdeveloper.vcs.spi.VCSCommand;

/**
 * This class implements RCS Add operation.
 */
public class AddCommand extends VCSCommand
{
  public AddCommand()
  {
    super(RCSExtension.COMMAND_ADD_CMD_ID);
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
      boolean rcsExists = RCS.isFileInRCS(url);
      return !rcsExists;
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
      /* create the RCS directory if necessary */
      if(!RCS.existsRCSSubDirectory(url))
      {
        // The subdirectory is made before the check-in, so the place that isFileInRCS searches
        // first exists.
        RCS.createRCSSubDirectoryForFile(url);
      }

      String comment = ".";
      String desc = URLFileSystem.getFileName(url) + " added by JDeveloper";
      // The file is checked in unlocked with comment '.'. Only when ci exits with 0 is it checked
      // out again with '-l' and its cache entry cleared.
      if(RCS.checkIn(url, comment, desc, false))
      {
        RCS.checkOut(url, true);
        // clear status cache so that the visual decorations are immediately refreshed
        RCSExtension.getInstance().getStatusCache().clear(url);
      }
    }
    return 0;
  }
}

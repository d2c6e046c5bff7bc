package oracle.jdeveloper.samples.extension.vcsrcs.api;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import oracle.ide.Ide;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.runner.SimpleProcess;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Helper class which provides the RCS operations.
 */
public class RCS
{
  /**
   * Static helpers only; never instantiated.
   */
  private RCS()
  {
  }

  /**
   * Performs RCS 'ci' command.
   *
   * @param url The URL of the file to check in.
   *
   * @param comment The check in comment.
   *
   * @param desc The check in description.
   *
   * @param lock Whether to set the option '-l'.
   *
   * @return true if successful.
   */
  public static boolean checkIn(URL url, String comment, String desc,
    boolean lock)
  {
    // A null process means creation failed and the error was already shown, so it counts as
    // failure, as does a nonzero exit code.
    SimpleProcess p = _createProcess("ci", url, comment, desc, lock);
    if((p != null) && (p.execAndWait() == 0))
    {
      return true;
    }
    return false;
  }

  /**
   * Performs RCS 'co' command.
   *
   * @param url The URL of the file to check out.
   *
   * @param lock Whether to set the option '-l'.
   *
   * @return true if successful.
   */
  public static boolean checkOut(URL url, boolean lock)
  {
    // Without '-l', RCS 'co' leaves a read-only working file; with it, the revision is locked and
    // the file is writable.
    SimpleProcess p = _createProcess("co", url, null, null, lock);
    if((p != null) && (p.execAndWait() == 0))
    {
      return true;
    }
    return false;
  }

  /**
   * Performs RCS 'rlog' command.
   *
   * @param url The URL of the file.
   *
   * @return true if successful.
   */
  public static boolean rlog(URL url)
  {
    // Nothing here reads the output; only the exit code decides the result.
    SimpleProcess p = _createProcess("rlog", url, null, null, false);
    if((p != null) && (p.execAndWait() == 0))
    {
      return true;
    }
    return false;
  }

  /**
   * Creates a RCS process.
   *
   * @param cmd The RCS command: 'ci', 'co', 'rlog'
   *
   * @param url The URL of the file.
   *
   * @param comment The comment (for 'ci').
   *
   * @param desc The description (for 'ci').
   *
   * @param lock Whether to set the option '-l' (for 'ci' and 'co').
   *
   * @return The RCS process to perform the specified command.
   */
  private static SimpleProcess _createProcess(String cmd, URL url,
    String comment, String desc, boolean lock)
  {

    // Any failure while building the process is reported in a dialog, and null is returned instead
    // of an exception.
    try
    {
      String urlString = URLFileSystem.getPlatformPathName(url);

      // create new process
      SimpleProcess process = new SimpleProcess();
      ArrayList list = new ArrayList();
      list.add(cmd);
      // The option and its text are wrapped in literal double quotes and passed as a single
      // argument; '-t-' gives the description text itself rather than a file name.
      if(comment != null)
        list.add("\"-m" + comment + "\"");
      if(desc != null)
        list.add("\"-t-" + desc + "\"");
      if(lock)
        list.add("-l");
      // an existing file is passed by its name and the process runs in its
      // directory; otherwise the full path is passed
      File file = new File(urlString);
      // If the file is missing, no working directory is set and the command runs wherever the
      // process starts by default.
      if(file.exists())
      {
        File dir = file.getParentFile();
        process.setWorkingDirectory(dir);
        list.add(URLFileSystem.getFileName(url));
      }
      else
      {
        list.add(urlString);
      }

      // Argument order is the command, then any options, then the file name last.
      String[] commandLine = (String[])list.toArray(new String[0]);
      process.setCommand(commandLine);
      process.setLogCommandString(true);

      process.setLabel("RCS");
      process.setAddToProcessesFolder(true);
      process.setAddToTerminateMenu(true);
      process.setAllowInput(false);

      return process;
    }
    catch(Exception ex)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
    }
    return null;
  }

  /**
   * Returns the URL of a 'RCS' subdirectory for a given file in this directory.
   *
   * @param url The URL of a file.
   *
   * @return The URL of a 'RCS' subdirectory for this file.
   */
  private static URL _getRCSSubDirectory(URL url)
  {
    // For ".../p/a.txt" this yields ".../p/RCS/".
    URL directoryURL = URLFileSystem.getParent(url);
    /* TODO: this could be made configurable !!!! */
    return URLFactory.newDirURL(directoryURL, "RCS");
  }

  /**
   * Checks if there is a 'RCS' subdirectory for the file directory.
   *
   * @param url The URL of a file.
   *
   * @return A boolean indicating if there is a 'RCS' subdirectory within the
   * file's directory.
   */
  public static boolean existsRCSSubDirectory(URL url)
  {
    URL directoryURL = _getRCSSubDirectory(url);
    return URLFileSystem.exists(directoryURL);
  }

  /**
   * Checks if the file exists in the 'RCS' subdirectory.
   *
   * @param url The URL of a file.
   *
   * @return A boolean indicating if there is such a file within the directory
   * 'RCS'.
   */
  public static boolean isFileInRCS(URL url)
  {
    URL directoryURL = null;
    // Archives are looked up first as "RCS/a.txt,v" and then as "a.txt,v" beside the working file.
    if(existsRCSSubDirectory(url))
    {
      directoryURL = _getRCSSubDirectory(url);
      /* TODO: this could be made configurable !!!! */
      String fileNameForRCSFile = URLFileSystem.getFileName(url) + ",v";
      URL candidateURL = URLFactory.newURL(directoryURL, fileNameForRCSFile);
      //check if this file exists in the RCS subdirectory
      if(URLFileSystem.exists(candidateURL))
        return true;
    }

    //check in the local directory
    directoryURL = URLFileSystem.getParent(url);
    /* TODO: this could be made configurable !!!! */
    String fileNameForRCSFile = URLFileSystem.getFileName(url) + ",v";
    URL candidateURL = URLFactory.newURL(directoryURL, fileNameForRCSFile);
    return URLFileSystem.exists(candidateURL);
  }

  /**
   * Creates a 'RCS' subdirectory for the file directory.
   *
   * @param url The URL of a file.
   *
   * @return A boolean indicating if the 'RCS' directory has been created.
   */
  public static boolean createRCSSubDirectoryForFile(URL url)
  {
    URL directoryURL = _getRCSSubDirectory(url);
    // Missing parent directories are created as well.
    return URLFileSystem.mkdirs(directoryURL);
  }
}

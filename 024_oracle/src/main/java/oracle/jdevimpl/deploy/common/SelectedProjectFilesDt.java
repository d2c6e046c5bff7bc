package oracle.jdevimpl.deploy.common;

import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.common.CdaSettings;
import oracle.jdeveloper.deploy.common.SelectedProjectFiles;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdevimpl.deploy.CdaPacket;

/**
 * The archive entries of files selected in a project: each file is named by its path under the
 * project's output directory (or by its file name when it lies elsewhere).
 */
public class SelectedProjectFilesDt
{
  private final Project _project;
  private final SelectedProjectFiles _files;

  public SelectedProjectFilesDt(Project project, SelectedProjectFiles files)
  {
    _project = project;
    _files = files;
  }

  /** Puts a CdaPacket for each selected file into entryURLMap, keyed by its entry name. */
  public void getEntryURLMap(CdaSettings cdaSettings, Map entryURLMap)
  {
    URL outputDir = JavaProject.getInstance(_project).getOutputDirectory();
    String root = outputDir != null ? outputDir.toString() : null;
    if (root != null && !root.endsWith("/"))
      root += "/";
    for (Iterator it = _files.iterator(); it.hasNext(); )
    {
      URL url = (URL) it.next();
      String s = url.toString();
      String entryName = root != null && s.startsWith(root) ? s.substring(root.length())
                                                             : URLFileSystem.getFileName(url);
      entryURLMap.put(entryName, new CdaPacket(entryName, url));
    }
  }
}

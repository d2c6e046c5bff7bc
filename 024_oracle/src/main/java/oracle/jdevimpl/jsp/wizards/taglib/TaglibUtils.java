/*
 * Builds the location of a project's tag library descriptor file and checks whether it exists.
 * Both exists overloads lead to getTaglibURL. It picks WEB-INF under the HTML root for
 * project-based libraries, or META-INF under the first project source path entry otherwise, can
 * create that folder, and adds the short name plus .tld.
 */
package oracle.jdevimpl.jsp.wizards.taglib;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;

public final class TaglibUtils
{
  public static boolean exists(
    Context context,
    String  shortname,
    boolean isProjectBased)
  {
    // A null context would fail here; a context with no project gives false through the overload
    // below.
    return exists(context.getProject(), shortname, isProjectBased);
  }

  public static boolean exists(
    Project project,
    String  shortname,
    boolean isProjectBased)
  {
    if( project != null )
    {
      // makeDirs is false, so an existence check never creates folders.
      URL tagLibURL = getTaglibURL(project, shortname, isProjectBased, false);
      return URLFileSystem.exists(tagLibURL);
    }
    else return false;
  }

  public static URL getTaglibURL(
    Project project,
    String  shortname,
    boolean isProjectBased,
    boolean makeDirs)
  {
    URL containingFolderURL;
    if (isProjectBased)
    {
      containingFolderURL =
        URLFactory.newURL(
          J2eeSettings.getInstance(project).getHtmlRootDirectory(),
          "WEB-INF/");
    }
    else
    {
      containingFolderURL =
        URLFactory.newURL(PathsConfiguration.getInstance(project).
                            getProjectSourcePath().getFirstEntry()
                          + "META-INF/");
    }

    if( makeDirs )
    {
      URLFileSystem.mkdirs(containingFolderURL);
    }

    // Example: short name mytags with isProjectBased true gives the HTML root's
    // WEB-INF/mytags.tld.
    return URLFactory.newURL(containingFolderURL + shortname + ".tld");
  }

  private TaglibUtils()
  {
  }

}

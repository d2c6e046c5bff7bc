package oracle.jdeveloper.builder;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.DefaultNameGenerator;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * Where a builder puts the file it creates: the project, the root directory
 * (the first source root of the project unless set), a directory relative to
 * it, the file name and extension, and the resulting URL.
 */
public class SourceModel
{
  private Project _project;
  private URL _directory;
  private String _relativeDirectory = "";
  private String _fileName;
  private URL _url;

  public SourceModel()
  {
  }

  public Project getProject()
  {
    return _project;
  }

  public void setProject(Project project)
  {
    _project = project;
  }

  /**
   * The extension of the file, with its dot.
   */
  public String getExtension()
  {
    return "";
  }

  /**
   * The key of the project's content set the file belongs to.
   */
  protected String getContentSetKey()
  {
    return PathsConfiguration.JAVA_CONTENT_SET_KEY;
  }

  /**
   * The roots the file may be put under.
   */
  protected URLPath getSourcePath()
  {
    return PathsConfiguration.getInstance(getProject()).getProjectSourcePath();
  }

  /**
   * The root the relative directory is resolved against: the directory set,
   * else the first root of the source path.
   */
  public URL getBaseURL()
  {
    if (_directory != null)
      return _directory;
    if (_project == null)
      return null;
    URL[] roots = getSourcePath().asArray();
    return (roots.length > 0) ? roots[0] : null;
  }

  public void setDirectory(URL directory)
  {
    _directory = directory;
  }

  /**
   * The directory the file goes into: the relative directory under the base.
   */
  public URL getDirectory()
  {
    URL base = getBaseURL();
    if (base == null || _relativeDirectory.length() == 0)
      return base;
    return URLFactory.newDirURL(URLFactory.newDirURL(base, ""), _relativeDirectory);
  }

  /**
   * The directory relative to the base, '/'-separated ("" for the base).
   */
  public String getDirectoryString()
  {
    return _relativeDirectory;
  }

  public void setRelativeDirectory(String dir)
  {
    _relativeDirectory = (dir == null) ? "" : dir;
    _url = null;
  }

  /**
   * The first number a generated default name is tried with.
   */
  public int getDefaultNameStartIndex()
  {
    return 1;
  }

  /**
   * The file name without its extension.
   */
  public String getFileName()
  {
    return _fileName;
  }

  public void setFileName(String fileName)
  {
    _fileName = fileName;
    _url = null;
  }

  /**
   * The file's URL: the one set, else the file name with its extension in
   * the directory.
   */
  public URL getURL()
  {
    if (_url != null)
      return _url;
    URL dir = getDirectory();
    if (dir == null || _fileName == null)
      return null;
    // the directory found for a package may come without its trailing '/'
    return URLFactory.newURL(URLFactory.newDirURL(dir, ""), _fileName + getExtension());
  }

  public void setURL(URL url)
  {
    _url = url;
  }

  /**
   * Sets a file name not yet taken in the directory: the base name followed
   * by a number.
   */
  public void generateDefaultFileName(String baseName)
  {
    URL url = URLFactory.newUniqueURL(getDirectory(),
                                      new DefaultNameGenerator(baseName, getExtension(),
                                                               getDefaultNameStartIndex()));
    String name = URLFileSystem.getFileName(url);
    setFileName(name.substring(0, name.length() - getExtension().length()));
  }
}

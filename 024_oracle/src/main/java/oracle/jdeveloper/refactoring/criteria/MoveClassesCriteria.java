package oracle.jdeveloper.refactoring.criteria;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;
import oracle.jdeveloper.refactoring.model.SearchCriteria;

/**
 * Moving classes to other packages: for each class its source file now and the file it moves to
 * (in the folder preferred for its new package, else under the same source root), in the order
 * the moves were added.
 */
public class MoveClassesCriteria extends AbstractSearchCriteria implements SearchCriteria
{
  private final boolean _searchInComments;
  private final boolean _searchInNonJavaFiles;
  private final String _longTitle;
  private final String _shortTitle;
  private final List _oldUrls = new ArrayList();
  private final List _newUrls = new ArrayList();
  private final List _fqOldNames = new ArrayList();
  private final List _fqNewNames = new ArrayList();
  private final Map _preferredPackageUrls = new HashMap();

  public MoveClassesCriteria(boolean searchInComments, boolean searchInNonJavaFiles, String longTitle, String shortTitle)
  {
    _searchInComments = searchInComments;
    _searchInNonJavaFiles = searchInNonJavaFiles;
    _longTitle = longTitle;
    _shortTitle = shortTitle;
  }

  /** The search type of a class move. */
  public int getSearchType()
  {
    return -2147483535;
  }

  public String getShortTitle()
  {
    return _shortTitle;
  }

  public String getLongTitle()
  {
    return _longTitle;
  }

  public boolean isSearchInComments()
  {
    return _searchInComments;
  }

  public boolean isSearchInNonJavaFiles()
  {
    return _searchInNonJavaFiles;
  }

  /** Complete once it holds a move. */
  public boolean isValid()
  {
    return !_oldUrls.isEmpty();
  }

  /** The folder the files of a package move to. */
  public void setPreferredPackageUrl(String packageName, URL packageUrl)
  {
    _preferredPackageUrls.put(packageName, packageUrl);
  }

  public URL getPreferredUrl(String packageName)
  {
    return (URL) _preferredPackageUrls.get(packageName);
  }

  /**
   * Moves the class oldPackage.oldClass (its source file, found under the project's source roots)
   * to newPackage.newClass. A class whose source is not found is not moved.
   */
  public void addClassMove(JavaManager manager, String oldPackageName, String oldClassName, String newPackageName,
                           String newClassName)
  {
    URL[] roots = PathsConfiguration.getInstance(manager.getProject()).getProjectSourcePath().asArray();
    for (int i = 0; i < roots.length; i++)
    {
      URL oldUrl = URLFactory.newURL(roots[i], relativePath(oldPackageName, oldClassName));
      if (oldUrl != null && URLFileSystem.exists(oldUrl))
      {
        URL folder = getPreferredUrl(newPackageName);
        URL newUrl = folder != null ? URLFactory.newURL(URLFactory.newDirURL(folder, ""), newClassName + ".java")
                                    : URLFactory.newURL(roots[i], relativePath(newPackageName, newClassName));
        _oldUrls.add(oldUrl);
        _newUrls.add(newUrl);
        _fqOldNames.add(qualified(oldPackageName, oldClassName));
        _fqNewNames.add(qualified(newPackageName, newClassName));
        return;
      }
    }
    // a file that is not where its package puts it is moved from where it is
    if (_misplacedFile != null && _misplacedFile.getSourceClass(qualified(oldPackageName, oldClassName)) != null)
    {
      URL folder = getPreferredUrl(newPackageName);
      _oldUrls.add(_misplacedFile.getURL());
      _newUrls.add(folder != null ? URLFactory.newURL(URLFactory.newDirURL(folder, ""), newClassName + ".java")
                                  : URLFactory.newURL(URLFileSystem.getParent(_misplacedFile.getURL()), newClassName + ".java"));
      _fqOldNames.add(qualified(oldPackageName, oldClassName));
      _fqNewNames.add(qualified(newPackageName, newClassName));
    }
  }

  private oracle.javatools.parser.java.v2.model.SourceFile _misplacedFile;

  /** The file of the class to move is not in the folder of its package: it moves from where it is. */
  public void hintMisplacedFile(oracle.javatools.parser.java.v2.model.SourceFile sourceFile)
  {
    _misplacedFile = sourceFile;
  }

  private final List _movedDirectories = new ArrayList();

  /**
   * Moves the folder oldDir under oldRoot (a package's, e.g. "a/b/c") with its subfolders to newDir under
   * newRoot: each of their Java files moves, its classes taking the new package.
   */
  public void addDirectoryMove(JavaManager manager, URL oldRoot, String oldDir, oracle.ide.model.Project project,
                               URL newRoot, String newDir)
  {
    URL oldFolder = URLFactory.newDirURL(oldRoot, oldDir);
    URL newFolder = URLFactory.newDirURL(newRoot, newDir);
    _movedDirectories.add(new URL[] { oldFolder, newFolder });
    URL[] entries = URLFileSystem.list(oldFolder);
    for (int i = 0; entries != null && i < entries.length; i++)
    {
      String name = URLFileSystem.getFileName(entries[i]);
      if (URLFileSystem.isDirectory(entries[i]))
        addDirectoryMove(manager, oldRoot, oldDir + "/" + name, project, newRoot, newDir + "/" + name);
      else if (name.endsWith(".java"))
      {
        String className = name.substring(0, name.length() - ".java".length());
        _oldUrls.add(entries[i]);
        _newUrls.add(URLFactory.newURL(newFolder, name));
        _fqOldNames.add(qualified(oldDir.replace('/', '.'), className));
        _fqNewNames.add(qualified(newDir.replace('/', '.'), className));
      }
    }
  }

  private static String relativePath(String packageName, String className)
  {
    return (packageName.length() == 0 ? "" : packageName.replace('.', '/') + "/") + className + ".java";
  }

  private static String qualified(String packageName, String className)
  {
    return packageName.length() == 0 ? className : packageName + "." + className;
  }

  /** The first file a move would write over (one there already), or null. */
  public URL getOverwrittenUrl()
  {
    for (int i = 0; i < _newUrls.size(); i++)
      if (URLFileSystem.exists((URL) _newUrls.get(i)))
        return (URL) _newUrls.get(i);
    return null;
  }

  /** The source files that move. */
  public URL[] getOldUrls()
  {
    return (URL[]) _oldUrls.toArray(new URL[_oldUrls.size()]);
  }

  /** Where the file at oldUrl moves to, or null when it does not move. */
  public URL getNewUrlFor(URL oldUrl)
  {
    int i = _oldUrls.indexOf(oldUrl);
    return i < 0 ? null : (URL) _newUrls.get(i);
  }

  /** The folders moved whole (old folder, new folder), parents first; class moves move none. */
  public URL[][] getMovedDirectories()
  {
    return (URL[][]) _movedDirectories.toArray(new URL[_movedDirectories.size()][]);
  }

  /** The qualified names of the moved classes before the move and after it, in the same order. */
  public String[] getFqOldClassesNames()
  {
    return (String[]) _fqOldNames.toArray(new String[_fqOldNames.size()]);
  }

  public String[] getFqNewClassesNames()
  {
    return (String[]) _fqNewNames.toArray(new String[_fqNewNames.size()]);
  }

  /** The qualified name a moved class has after the move; a name that is not moved comes back as it is. */
  public String getNewFqClsNameFromFqOldClassName(String fqOldName)
  {
    int i = _fqOldNames.indexOf(fqOldName);
    return i < 0 ? fqOldName : (String) _fqNewNames.get(i);
  }
}

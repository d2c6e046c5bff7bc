/*
 * Navigator folder for one JLibrary or JDK, labelled with the library name or the JDK short label
 * and shown with the library's icon. Its children come from the library's source path and class
 * path, laid out according to the context. With "show-root-dirs" on, each path entry becomes its
 * own folder. Otherwise both paths are merged into one content set and flattened. When
 * "enable-working-sets" is on, the current project's working-set filters narrow what is listed.
 */
package oracle.jdevimpl.navigator;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.ContentLevel;
import oracle.ide.model.ContentSet;
import oracle.ide.model.WorkingSet;
import oracle.ide.net.URLPath;
import oracle.ide.util.IntersectedFilters;
import oracle.ide.util.PatternFilters;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.Library;

class LibraryFolder extends SubjectFolder
{

  LibraryFolder(Context ctx, JLibrary lib)
  {
    // A null library is rejected up front, because getIcon and getChildrenList dereference
    // _library without any check.
    if (lib == null)
      throw new IllegalArgumentException();
    _context = ctx;
    _displayName = lib.getName();
    _library = lib;
  }

  LibraryFolder(Context ctx, JDK jdk)
  {
    if (jdk == null)
      throw new IllegalArgumentException();
    _context = ctx;
    _displayName = jdk.getShortLabel();
    _library = jdk;
  }

  public Object getData()
  {
    return _library;
  }

  public String getShortLabel()
  {
    return _displayName;
  }

  public Icon getIcon()
  {
    return _library.getIcon();
  }

  ArrayList getChildrenList()
  {
    ArrayList children = new ArrayList();

      // This is null when working sets are off, and it is passed unchanged to whichever branch
      // runs.
      PatternFilters workingSetFilters = getWorkingSet();
      // With "show-root-dirs" on, source-path entries come first and class-path entries follow,
      // one folder per URL.
      if(_context.getBoolean("show-root-dirs"))
      {
          IntersectedFilters filters = new IntersectedFilters(workingSetFilters);
          addURLPath(children, _library.getSourcePath(), filters);
          addURLPath(children, _library.getClassPath(), filters);
      }
      else
      {
          // Source path, then class path, are added to one URLPath in a fresh content set. That
          // set is read with hide-dirs levels and flattened into children.
          ContentSet libContents = new ContentSet(HashStructure.newInstance());
          URLPath libURLPath = libContents.getURLPath();
          libURLPath.add(_library.getSourcePath());
          libURLPath.add(_library.getClassPath());
          ContentLevel contentLevel = ContentLevel.newInstanceForHideDirs(libContents,
                                                                 workingSetFilters,
                                                                 true);
          contentLevel.addFlatDirs(_context, children);
      }

      return children;
  }

  private PatternFilters getWorkingSet()
  {
      if(_context.getBoolean("enable-working-sets"))
          return WorkingSet.getCurrentWorkingSetFilters(_context.getProject());
      else
          return null;
  }

    private void addURLPath(ArrayList jars, URLPath urlPath,
                            IntersectedFilters filters)
    {
        // A null path adds nothing. Otherwise each URL, in path order, adds one folder built with
        // show-dirs levels and the shared filters.
        if (urlPath != null)
        {
            for (Iterator iter = urlPath.iterator() ; iter.hasNext() ; )
            {
                URL url = (URL)iter.next();
                ContentLevel contentLevel =
                            ContentLevel.newInstanceForShowDirs(url, filters,
                                                                true);
                jars.add(contentLevel.newFolder(_context));
            }
        }
    }

  private final Context _context;
  private final String _displayName;
  private final Library _library;

  private static Icon _libraryIcon;
}

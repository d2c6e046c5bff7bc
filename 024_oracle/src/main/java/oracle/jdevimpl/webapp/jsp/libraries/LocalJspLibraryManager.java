package oracle.jdevimpl.webapp.jsp.libraries;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.ide.controller.Command;
import oracle.ide.model.Project;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdevimpl.webapp.jsp.libraries.model.ProjectTagLibraries;

/**
 * The tag libraries of one project: those the user added to it, stored in the project's
 * properties through {@link ProjectTagLibraries}. There is one manager per project.
 * (Written from its callers: TldUtils, JSPTagUtils, TagLibraryNamespaceResolverFactory,
 * JspPaletteContextListener, WebAppMigrator and the form-controls callbacks.)
 */
public final class LocalJspLibraryManager
{
  private static final Map<Project, java.lang.ref.WeakReference<LocalJspLibraryManager>> MANAGERS =
    new WeakHashMap<Project, java.lang.ref.WeakReference<LocalJspLibraryManager>>();

  private final Project _project;

  private LocalJspLibraryManager(Project project)
  {
    _project = project;
  }

  /** The manager of the given project, made on first use. */
  public static synchronized LocalJspLibraryManager getManager(Project project)
  {
    java.lang.ref.WeakReference<LocalJspLibraryManager> ref = MANAGERS.get(project);
    LocalJspLibraryManager manager = ref == null ? null : ref.get();
    if (manager == null)
    {
      manager = new LocalJspLibraryManager(project);
      MANAGERS.put(project, new java.lang.ref.WeakReference<LocalJspLibraryManager>(manager));
    }
    return manager;
  }

  public Project getProject()
  {
    return _project;
  }

  private ProjectTagLibraries storage()
  {
    return ProjectTagLibraries.getInstance(_project);
  }

  /** The libraries added to the project (a new list each call). */
  public Collection getAllLibraries()
  {
    return new ArrayList(storage().getLibraries(_project));
  }

  /** The project's library whose URI is the given one, or null. */
  public JspLibrary getLibraryFromURI(String uri)
  {
    if (uri == null)
    {
      return null;
    }
    for (Iterator it = getAllLibraries().iterator(); it.hasNext();)
    {
      JspLibrary lib = (JspLibrary) it.next();
      if (uri.equals(lib.getURI()))
      {
        return lib;
      }
    }
    return null;
  }

  /**
   * The URI registered in the project for a taglib directive's uri value, or null when the
   * project has no library with that URI.
   */
  public String resolveURI(String uriAttrValue)
  {
    JspLibrary lib = getLibraryFromURI(uriAttrValue);
    return lib != null ? lib.getURI() : null;
  }

  /**
   * The URI of the project library whose TLD is at the given web-root-relative resource path
   * (e.g. "/WEB-INF/a.tld"); the path itself when no project library is there.
   */
  public String getURIFromResourcePath(String relPath)
  {
    if (relPath == null)
    {
      return null;
    }
    String wanted = normalize(relPath);
    for (Iterator it = getAllLibraries().iterator(); it.hasNext();)
    {
      JspLibrary lib = (JspLibrary) it.next();
      String tld = lib.getTldURL();
      if (tld == null)
      {
        continue;
      }
      String rel = normalize(TldUtils.toRelativeTagLibSpec(tld, _project));
      if (wanted.equals(rel))
      {
        return lib.getURI();
      }
    }
    return relPath;
  }

  private static String normalize(String path)
  {
    String p = path.replace('\\', '/');
    return p.startsWith("/") ? p : "/" + p;
  }

  /** Whether the project holds a library with the same TLD location. */
  public boolean containsLibrary(JspLibrary library)
  {
    return library != null && library.getTldURL() != null
      && storage().findLibrary(library.getTldURL(), _project) != null;
  }

  /** Adds a library to the project (replacing one with the same TLD location). */
  public void addNewLibrary(JspLibrary library)
  {
    storage().addLibrary(library, _project);
  }

  /** The undoable command that adds a library to the project (undone, it removes it again). */
  public Command getAddNewLibraryCommand(final JspLibrary library)
  {
    return new Command(0, 0, "Add " + library.getName())
    {
      public int doit()
      {
        addNewLibrary(library);
        _project.markDirty(true);
        return OK;
      }

      public int undo()
      {
        storage().removeLibrary(library, _project);
        _project.markDirty(true);
        return OK;
      }
    };
  }

  public void addNewLibraries(JspLibrary[] libraries)
  {
    for (int i = 0; i < libraries.length; i++)
    {
      addNewLibrary(libraries[i]);
    }
  }

  /**
   * Removes a library from the project; with {@code save} the project file is saved
   * afterwards (which is what may throw).
   */
  public void removeLibrary(JspLibrary library, boolean save) throws IOException
  {
    storage().removeLibrary(library, _project);
    if (save)
    {
      _project.save();
    }
  }
}

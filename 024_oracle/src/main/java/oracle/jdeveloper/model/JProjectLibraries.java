package oracle.jdeveloper.model;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Project;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.JLibraryAdapter;
import oracle.jdeveloper.library.JLibraryManager;
import oracle.jdeveloper.library.Library;
import oracle.jdeveloper.library.MutableLibraryList;

/**
 * The libraries of a project, kept under DATA_KEY in its properties: "jdkReference/id" names the
 * JDK (the IDE's default JDK when absent), "libraryReferences" lists the ids of the libraries it
 * uses, "internalDefinitions/libraryDefinitions" holds libraries defined in the project itself and
 * "exportedReferences" the ids of the libraries it passes on to projects depending on it.
 */
public final class JProjectLibraries extends HashStructureAdapter
{
  public static final String DATA_KEY = "oracle.jdevimpl.config.JProjectLibraries";

  // the project whose settings these are (File > Save writes it once a change marks it dirty)
  private final oracle.javatools.data.PropertyStorage _project;

  private JProjectLibraries(HashStructure hash, oracle.javatools.data.PropertyStorage project)
  {
    super(hash);
    _project = project;
  }

  public static JProjectLibraries getInstance(oracle.javatools.data.PropertyStorage project)
  {
    return new JProjectLibraries(findOrCreate(project, DATA_KEY), project);
  }

  /** The project's JDK: the one its reference names, else the IDE's default JDK. */
  public JDK getJDK()
  {
    Object id = _hash.getObject("jdkReference/id");
    if (id != null)
      for (MutableLibraryList list : JLibraryManager.getAllLibraryLists())
      {
        JDK jdk = list.findJDK(id.toString());
        if (jdk != null)
          return jdk;
      }
    return JLibraryManager.getDefaultJDK();
  }

  /** The libraries the project uses, in reference order; ids that name no library are left out. */
  public JLibrary[] getLibraries()
  {
    return find(_hash.getListStructure("libraryReferences"));
  }

  /** The libraries the project exports; null when it exports none. */
  public JLibrary[] getExports()
  {
    ListStructure refs = _hash.getListStructure("exportedReferences");
    return refs == null || refs.isEmpty() ? null : find(refs);
  }

  private JLibrary[] find(ListStructure refs)
  {
    List<JLibrary> found = new ArrayList<JLibrary>();
    if (refs != null)
      for (Object ref : refs)
      {
        Object id = ref instanceof HashStructure ? ((HashStructure) ref).getObject("id") : ref;
        JLibrary lib = findLibrary(id);
        if (lib != null)
          found.add(lib);
      }
    return found.toArray(new JLibrary[found.size()]);
  }

  private JLibrary findLibrary(Object id)
  {
    if (id == null)
      return null;
    ListStructure defs = _hash.getListStructure("internalDefinitions/libraryDefinitions");
    if (defs != null)
      for (Object def : defs)
        if (def instanceof HashStructure && id.equals(((HashStructure) def).getObject("id")))
          return new JLibraryAdapter((HashStructure) def);
    for (MutableLibraryList list : JLibraryManager.getAllLibraryLists())
    {
      JLibrary lib = list.findLibrary(id.toString());
      if (lib != null)
        return lib;
    }
    return null;
  }

  /** The ids of the libraries the project refers to, in reference order. */
  public String[] getLibraryList()
  {
    List<String> ids = new ArrayList<String>();
    ListStructure refs = _hash.getListStructure("libraryReferences");
    if (refs != null)
      for (Object ref : refs)
      {
        Object id = ref instanceof HashStructure ? ((HashStructure) ref).getObject("id") : ref;
        if (id != null)
          ids.add(id.toString());
      }
    return ids.toArray(new String[ids.size()]);
  }

  /** Adds a reference to the library with that id (a library's name serves as its id), once. */
  public void addLibrary(String id)
  {
    ListStructure refs = _hash.getOrCreateListStructure("libraryReferences");
    for (Object ref : refs)
      if (id.equals(ref instanceof HashStructure ? ((HashStructure) ref).getObject("id") : ref))
        return;
    HashStructure ref = HashStructure.newInstance();
    ref.putString("id", id);
    refs.add(ref);
    markDirty();
  }

  private void markDirty()
  {
    if (_project instanceof oracle.ide.model.Node)
      ((oracle.ide.model.Node) _project).markDirty(true);
  }

  /** Removes the project's reference to the library with that id, if it has one. */
  public void removeLibrary(String id)
  {
    ListStructure refs = _hash.getListStructure("libraryReferences");
    if (refs == null)
      return;
    for (java.util.Iterator i = refs.iterator(); i.hasNext();)
    {
      Object ref = i.next();
      if (id.equals(ref instanceof HashStructure ? ((HashStructure) ref).getObject("id") : ref))
      {
        i.remove();
        markDirty();
        return;
      }
    }
  }

  /** The Java version of the project's JDK. */
  public oracle.ide.util.VersionNumber getJdkVersionNumber()
  {
    JDK jdk = getJDK();
    return jdk != null ? jdk.getJavaVersion() : null;
  }

  /** The libraries defined in the project itself. */
  public oracle.jdeveloper.library.JProjectLibraryList getProjectLibraryList()
  {
    return new oracle.jdeveloper.library.JProjectLibraryList()
    {
      /** Adds a library definition named name (its id) to the project, replacing one of that id. */
      public JLibrary addLibrary(String name)
      {
        ListStructure defs = _hash.getOrCreateListStructure("internalDefinitions/libraryDefinitions");
        defs.remove(findDefinition(defs, name));
        JLibraryAdapter lib = new JLibraryAdapter(HashStructure.newInstance());
        lib.getHashStructure().putString("id", name);
        lib.setName(name);
        defs.add(lib.getHashStructure());
        return lib;
      }

      private Object findDefinition(ListStructure defs, Object id)
      {
        for (Object def : defs)
          if (def instanceof HashStructure && id.equals(((HashStructure) def).getObject("id")))
            return def;
        return null;
      }

      public JLibrary findLibrary(Object id)
      {
        ListStructure defs = _hash.getListStructure("internalDefinitions/libraryDefinitions");
        if (id != null && defs != null)
          for (Object def : defs)
            if (def instanceof HashStructure && id.equals(((HashStructure) def).getObject("id")))
              return new JLibraryAdapter((HashStructure) def);
        return null;
      }

      public java.util.List getLibraryList()
      {
        java.util.List libs = new java.util.ArrayList();
        ListStructure defs = _hash.getListStructure("internalDefinitions/libraryDefinitions");
        if (defs != null)
          for (Object def : defs)
            if (def instanceof HashStructure)
              libs.add(new JLibraryAdapter((HashStructure) def));
        return libs;
      }
    };
  }

  /** The library the id names: the project's own definitions first, then the IDE's lists. */
  public JLibrary resolveLibrary(String id)
  {
    return findLibrary(id);
  }

  // the other libraries become a copy of these (the new project's libraries from a wizard's)
  public void copyTo(JProjectLibraries other)
  {
    other._hash.clear();
    _hash.copyTo(other._hash);
  }

  /** Makes libs the project's exported libraries (by their ids). */
  public void setExports(JLibrary[] libs)
  {
    ListStructure refs = _hash.getOrCreateListStructure("exportedReferences");
    refs.clear();
    for (JLibrary lib : libs)
    {
      HashStructure ref = HashStructure.newInstance();
      ref.putString("id", String.valueOf(lib.getID()));
      refs.add(ref);
    }
    markDirty();
  }
}

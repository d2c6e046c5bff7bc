package oracle.jdeveloper.library;

import oracle.ide.net.URLPath;

/**
 * The libraries an add-in declares (for example the Java libraries of the tag libraries an add-in
 * brings). The list is not saved: add-ins declare their libraries again each time the IDE starts,
 * and the libraries are locked, so users do not edit them.
 */
public class AddinLibraryList extends MutableLibraryList
{
  public AddinLibraryList(String name)
  {
    super(name, true);
  }

  /**
   * The library named name with the given paths (a null path is left as it was), added when the
   * list does not hold it yet; null when the name is blank.
   */
  public JLibrary loadLibrary(String name, URLPath classPath, URLPath sourcePath, URLPath docPath,
                              Boolean deployedByDefault)
  {
    Object id = createIDFromName(name, false);
    if (id == null)
      return null;
    JLibrary lib = findLibrary(id);
    if (lib == null)
      lib = addLibrary(name);
    if (classPath != null)
      lib.setClassPath(classPath);
    if (sourcePath != null)
      lib.setSourcePath(sourcePath);
    if (docPath != null)
      lib.setDocPath(docPath);
    lib.setDeployedByDefault(deployedByDefault);
    lib.setLocked(true);
    return lib;
  }
}

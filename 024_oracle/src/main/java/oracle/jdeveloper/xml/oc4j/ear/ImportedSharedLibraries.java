/*
 * Container with two child lists, import-shared-library and remove-inherited, each with create and
 * add factories. OrionApplicationUtil's add helpers search a list by name before adding to it.
 */
package oracle.jdeveloper.xml.oc4j.ear;

import oracle.javatools.xml.bind.ElementList;

public interface ImportedSharedLibraries
{
  public ElementList getImportSharedLibraries();

  public ImportSharedLibrary createImportSharedLibrary();
  public ImportSharedLibrary createImportSharedLibrary(String name);
  public ImportSharedLibrary addImportSharedLibrary(String name);

  public ElementList getRemoveInheriteds();

  public RemoveInherited createRemoveInherited();
  public RemoveInherited createRemoveInherited(String name);
  public RemoveInherited addRemoveInherited(String name);

}

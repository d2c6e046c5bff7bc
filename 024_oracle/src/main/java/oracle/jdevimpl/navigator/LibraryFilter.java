package oracle.jdevimpl.navigator;

import java.util.List;

import oracle.ide.Context;
import oracle.ide.explorer.ChildFilterHelper;
import oracle.ide.model.Project;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.model.JProjectLibraries;

/**
 * Adds a project's libraries under it in the navigator (its J2SE first), when the navigator shows
 * libraries (the "show-libs" preference).
 */
final class LibraryFilter extends ChildFilterHelper
{
  public void initChildren(Context context, List children)
  {
    Project project = context.getProject();
    if (project == null || !context.getBoolean(LibrarySupport.SHOW_LIBS))
      return;
    JProjectLibraries libs = JProjectLibraries.getInstance(project);
    JDK jdk = libs.getJDK();
    if (jdk != null)
      children.add(new LibraryFolder(context, jdk));
    for (JLibrary lib : libs.getLibraries())
      children.add(new LibraryFolder(context, lib));
  }
}

package oracle.jdeveloper.runner;

import oracle.ide.model.Displayable;

/**
 * A node that names paths a browser can be started on (a web application's welcome files ...):
 * indexed from 0 to getBrowseablePathCount() - 1, each with a displayable for choosing it.
 */
public interface BrowseablePaths
{
  int getBrowseablePathCount();

  Displayable getDisplayable(int index);

  String getBrowseablePath(int index);
}

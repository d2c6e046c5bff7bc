package oracle.jdevimpl.deploy;

import oracle.ide.net.URLPath;
import oracle.jdeveloper.deploy.common.SelectionRules;

/**
 * The set-up of a class dependency search (see CommonHandler.newCDA): where the classes are looked
 * for (the class path), what is left out as library (the library path), where their sources are,
 * and the filters applied before, during and after the search.
 */
public class ClassDependencyAnalyzer
{
  private final URLPath _classPath;
  private final URLPath _libPath;
  private final URLPath _sourcePath;
  private SelectionRules _beforeFilters;
  private SelectionRules _duringFilters;
  private SelectionRules _afterFilters;

  public ClassDependencyAnalyzer(URLPath classPath, URLPath libPath, URLPath sourcePath)
  {
    _classPath = classPath;
    _libPath = libPath;
    _sourcePath = sourcePath;
  }

  public void setBeforeFilters(SelectionRules filters)
  {
    _beforeFilters = filters;
  }

  public void setDuringFilters(SelectionRules filters)
  {
    _duringFilters = filters;
  }

  public void setAfterFilters(SelectionRules filters)
  {
    _afterFilters = filters;
  }
}

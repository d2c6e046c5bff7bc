package oracle.jdevimpl.java.insight;

import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.util.filter.JavaFilter;

/** Keeps the packages (a type's name may go on through them). */
final class PackageFilter implements JavaFilter
{
  public boolean accepts(JavaElement item)
  {
    return item instanceof JavaPackage;
  }
}

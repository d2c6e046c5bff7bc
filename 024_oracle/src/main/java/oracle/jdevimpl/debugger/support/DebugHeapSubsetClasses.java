package oracle.jdevimpl.debugger.support;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The instances of some classes (with, for each, whether its subclasses' count too), under a title. */
public final class DebugHeapSubsetClasses implements DebugHeapSubset
{
  private final String title;
  private final List classes = new ArrayList();
  private final Map includeSubclasses = new HashMap();

  public DebugHeapSubsetClasses(String title)
  {
    this.title = title;
  }

  public void addClass(String className, boolean includeSubclasses)
  {
    if (!classes.contains(className))
      classes.add(className);
    this.includeSubclasses.put(className, Boolean.valueOf(includeSubclasses));
  }

  /** The names of the classes. */
  public String[] getClasses()
  {
    return (String[]) classes.toArray(new String[classes.size()]);
  }

  /** Whether the instances of the subclasses of that class count too. */
  public boolean getIncludeSubclasses(String className)
  {
    return Boolean.TRUE.equals(includeSubclasses.get(className));
  }

  public String toString()
  {
    return title;
  }
}

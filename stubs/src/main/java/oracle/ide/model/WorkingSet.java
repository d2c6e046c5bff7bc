// Stand-in for the IDE host's working set: a named set of include/exclude rules narrowing what a project shows.
package oracle.ide.model;

import oracle.ide.util.PatternFilter;
import oracle.ide.util.PatternFilters;
import oracle.javatools.data.ListStructure;

public class WorkingSet
{
  private final String name;
  private final ListStructure rules;

  public WorkingSet(String name)
  {
    this(name, ListStructure.newInstance());
  }

  WorkingSet(String name, ListStructure rules)
  {
    this.name = name;
    this.rules = rules;
  }

  public String getName()
  {
    return name;
  }

  /** The set's rules; changes are stored with the project's user settings. */
  public PatternFilters getPatternFilters()
  {
    java.util.List<PatternFilter> l = new java.util.ArrayList<PatternFilter>();
    for (Object o : rules)
    {
      String s = o.toString();
      l.add(s.startsWith("-") ? PatternFilter.newExclude(s.substring(1)) : PatternFilter.newInclude(s.substring(1)));
    }
    return new PatternFilters(l)
    {
      protected void add(PatternFilter f)
      {
        super.add(f);
        store();
      }

      protected void remove(PatternFilter f)
      {
        super.remove(f);
        store();
      }

      public void addInclude(String pattern, boolean first)
      {
        super.addInclude(pattern, first);
        store();
      }

      public void addExclude(String pattern, boolean first)
      {
        super.addExclude(pattern, first);
        store();
      }

      private void store()
      {
        rules.clear();
        for (PatternFilter f : getFilters())
          rules.add(f.toString());
      }
    };
  }

  /** The rules of project's current working set; null for "all files" (no narrowing). */
  public static PatternFilters getCurrentWorkingSetFilters(Project project)
  {
    if (project == null)
      return null;
    WorkingSet ws = WorkingSets.getInstance(project).getCurrentWorkingSet();
    return WorkingSets.ALL_FILES_WORKING_SET_LABEL.equals(ws.getName()) ? null : ws.getPatternFilters();
  }
}

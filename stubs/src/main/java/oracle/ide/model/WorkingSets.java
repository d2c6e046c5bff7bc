// Stand-in for the IDE host's working sets of a project: named rule sets and the current one, kept in the project's user settings.
package oracle.ide.model;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Ide;
import oracle.javatools.data.HashStructure;

public class WorkingSets
{
  public static final String DATA_KEY = "oracle.ide.model.WorkingSets";
  public static final String ALL_FILES_WORKING_SET_LABEL = "All Files";
  public static final int ADD_TO_WORKING_SET_CMD_ID = Ide.findOrCreateCmdID("WorkingSets.ADD_TO_WORKING_SET");

  private final HashStructure hash;

  private WorkingSets(HashStructure hash)
  {
    this.hash = hash;
  }

  public static WorkingSets getInstance(Project project)
  {
    return new WorkingSets(project.getUserPropertiesOnly().getOrCreateHashStructure(DATA_KEY));
  }

  public String getCurrentWorkingSetName()
  {
    return hash.getString("current", ALL_FILES_WORKING_SET_LABEL);
  }

  public void setCurrentWorkingSetName(String name)
  {
    hash.putString("current", name);
  }

  public WorkingSet getCurrentWorkingSet()
  {
    return getWorkingSet(getCurrentWorkingSetName());
  }

  /** "All Files" first, then the named sets. */
  public List getWorkingSetNames()
  {
    List names = new ArrayList();
    names.add(ALL_FILES_WORKING_SET_LABEL);
    HashStructure sets = hash.getHashStructure("sets");
    if (sets != null)
      names.addAll(sets.keySet());
    return names;
  }

  private static final WorkingSet ALL_FILES = new WorkingSet(ALL_FILES_WORKING_SET_LABEL);

  /** The set named name, made (empty) when there is none; "All Files" is one set shared by all projects. */
  public WorkingSet getWorkingSet(String name)
  {
    if (ALL_FILES_WORKING_SET_LABEL.equals(name))
      return ALL_FILES;
    return new WorkingSet(name, hash.getOrCreateListStructure("sets/" + name));
  }

  /** Removes the set named name (the current one becomes All Files). */
  public void removeWorkingSet(String name)
  {
    hash.remove("sets/" + name);
    if (name.equals(getCurrentWorkingSetName()))
      setCurrentWorkingSetName(ALL_FILES_WORKING_SET_LABEL);
  }

  // the name of the working set a project starts with
  public static final String DEFAULT_WORKING_SET_LABEL = "Default";
}

// Stand-in for the IDE host's working sets of a project: here each project has only the working set of all its files.
package oracle.ide.model;

public class WorkingSets
{
  public static final String ALL_FILES_WORKING_SET_LABEL = "All Files";

  private static final WorkingSet allFiles = new WorkingSet(ALL_FILES_WORKING_SET_LABEL);

  public static WorkingSets getInstance(Project project)
  {
    return new WorkingSets();
  }

  public WorkingSet getCurrentWorkingSet()
  {
    return allFiles;
  }

  /** The working set with label, or null. */
  public WorkingSet getWorkingSet(String label)
  {
    return allFiles.getName().equals(label) ? allFiles : null;
  }
}

// Stand-in for the IDE host's dirtyable helper: the label of a modified document (marked with a leading '*').
package oracle.ide.model;

public class DefaultDirtyable
{
  /** label as a tab or title shows it for a modified document. */
  public static String dirtyLabel(String label)
  {
    return "*" + label;
  }
}

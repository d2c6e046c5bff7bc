/*
 * Base for undoable refactoring changes: each holds an optional node and implements doit and undo.
 * Changes sort by type priority (other types first, then CreateNode, TextChange and RenameNode)
 * and then by hash code.
 */
package oracle.jdeveloper.refactoring.changes;

import oracle.ide.model.Node;

public abstract class RefactoringChange
  implements Comparable
{
  protected static final int COMPARE_TYPE_MASK = 0x8fffffff;
  /**
   * 
   * @param node associated node, can be null
   */
  public RefactoringChange(Node node)
  {
    _node = node;
  }
  
  public Node getNode()
  {
    return _node;
  }
  
  protected void setNode(Node node)
  {
    _node = node;
  }
  
  public abstract boolean doit() throws Exception;
  public abstract boolean undo() throws Exception;


  public int compareTo(Object that)
  {
    int ret = compareChangeTypes(this, that);
    if ( ret == 0 )
    {
      ret = (this.hashCode() < that.hashCode()) ? -1 : ((this.hashCode() == that.hashCode()) ? 0 : 1);
    }
    return ret;
  }
  
  
  public static int compareChangeTypes(RefactoringChange change1, Object change2)
  {
    Class class1 = change1.getClass();
    Class class2 = change2.getClass();
    // Priorities differ by at most 3, so the shift by 28 keeps the sign. CreateNode against
    // RenameNode gives (1 - 3) << 28, a negative number, so the create sorts first.
    return (getChangePriority(class1) - getChangePriority(class2)) << 28;
  }
  
  private static int getChangePriority(Class changeClass)
  {
    int priority;
    
    // RefactoringChange priorities:
    // 0 Default, undetermined priority
    // 1 "Create" new-file.
    // 2 Text-replacement.
    // 3 "Rename" node.
    // 
    if (changeClass == CreateNode.class)
      priority = 1;
    else if (changeClass == TextChange.class)
      priority = 2;
    else if (changeClass == RenameNode.class)
      priority = 3;
    else   
      priority = 0;

    return priority;
  }
  
  /**
   * Associated node.
   */
  private Node _node;
  
}

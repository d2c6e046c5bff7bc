// Stand-in for the IDE's UI designer options (oracle.jdeveloper.uieditor.UIEditorOptions), kept in the IDE settings under "UIEditorOptions": the scope of the fields the designer generates.
package oracle.jdeveloper.uieditor;

public class UIEditorOptions
{
  private int defaultMemberScope;

  /** 0 public, 1 protected, 2 package, 3 private. */
  public int getDefaultMemberScope()
  {
    return defaultMemberScope;
  }

  public void setDefaultMemberScope(int scope)
  {
    defaultMemberScope = scope;
  }
}

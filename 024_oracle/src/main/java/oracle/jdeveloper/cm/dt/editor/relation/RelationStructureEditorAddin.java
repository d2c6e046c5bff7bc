/*
 * Registers the RelationStructureEditor as the default tab among the relation editors, labelled
 * with the localized STRUCTURE string.
 */
package oracle.jdeveloper.cm.dt.editor.relation;

import oracle.jdeveloper.cm.dt.ConnectionArb;

public class RelationStructureEditorAddin extends RelationEditorAddin
{
  private static Class relationStructureEditorClass;

  /**
   * True here, unlike the base addin, so this editor takes precedence over the data editor.
   */
  public boolean isDefault()
  {
    return true;
  }

  public Class getEditorClass()
  {
    // Resolved by name once and then reused from the static field.
    Class c = relationStructureEditorClass;
    if (c == null) {
      c = loadClass("oracle.jdeveloper.cm.dt.editor.relation.RelationStructureEditor");
      relationStructureEditorClass = c;
    }
    return c;
  }

  protected String getTabLabel()
  {
    return ConnectionArb.getString(ConnectionArb.STRUCTURE);
  }

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

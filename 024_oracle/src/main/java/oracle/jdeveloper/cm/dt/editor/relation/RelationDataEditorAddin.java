/*
 * Registers the RelationDataEditor through the base relation addin, labelling its tab with the
 * localized DATA string; it is not the default editor.
 */
package oracle.jdeveloper.cm.dt.editor.relation;

import oracle.jdeveloper.cm.dt.ConnectionArb;

public class RelationDataEditorAddin extends RelationEditorAddin
{
  private static Class relationDataEditorClass;

  public Class getEditorClass()
  {
    // The editor class is resolved by name on the first call and kept in a static field for later
    // calls.
    Class c = relationDataEditorClass;
    if (c == null) {
      c = loadClass("oracle.jdeveloper.cm.dt.editor.relation.RelationDataEditor");
      relationDataEditorClass = c;
    }
    return c;
  }

  protected String getTabLabel()
  {
    return ConnectionArb.getString(ConnectionArb.DATA);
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

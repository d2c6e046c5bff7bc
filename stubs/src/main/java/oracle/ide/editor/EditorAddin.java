// Stand-in for the IDE host's editor add-in: an add-in that contributes an editor class.
package oracle.ide.editor;

import oracle.ide.Addin;

public abstract class EditorAddin implements Addin
{
  /** The editor class this add-in contributes, or null. */
  public abstract Class getEditorClass();

  /** True when the editor is the default one for its nodes. */
  public boolean isDefault()
  {
    return false;
  }

  /** Registers nothing more: the editor class is asked for when its nodes open. */
  public void initialize()
  {
  }

  /** The label and icon of the add-in's editor as menus show it; none unless the add-in gives one. */
  public oracle.ide.util.MenuSpec getMenuSpecification()
  {
    return null;
  }

  /** How much this add-in's editor wants element: NaN (the default) for not at all. */
  public float getEditorWeight(oracle.ide.model.Element element)
  {
    return Float.NaN;
  }
}

package oracle.jdevimpl.webapp.editor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * @hidden EditorCustomizerRegistry supports the EditorCustomizer extension mechanism.
 */
public class EditorCustomizerRegistry
{
  /**
   * Registers an Editor customizer to a specific model class, helping to customize Editors for specific models.
   * @param modelClass the model class
   * @param customizer the customizer
   */
  public static void registerEditorCustomizer(Class modelClass, EditorCustomizer customizer)
  {
    // The map is created on the first registration. Until then every lookup returns an empty list.
    if (m_Customizers == null)
    {
      m_Customizers = new HashMap();
    }

    List customizerList = (List) m_Customizers.get(modelClass);
    if (customizerList == null)
    {
      customizerList = new ArrayList();
      m_Customizers.put(modelClass, customizerList);
    }
    // Duplicates are not checked. A customizer registered twice is asked twice.
    customizerList.add(customizer);
  }

  /**
   * Lets the Editor customizers set the initial Editor selection.
   * @param editor the editor
   * @return true if a customizer made the initial selection
   */
  public static boolean setInitialSelection(WebAppEditor editor)
  {
    // Customizers are asked in order: first those for the model's own class, then those for each
    // superclass, each group in registration order. The first one to return true ends the search.
    Iterator iter = getEditorCustomizers(editor.getXmlContext().getModel().getClass()).iterator();
    while (iter.hasNext())
    {
      EditorCustomizer customizer = (EditorCustomizer) iter.next();
      if (customizer.setInitialSelection(editor))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Gets the layout root from the first Editor customizer that supplies one.
   * @param editor the editor
   * @return the layout root, or null if no customizer supplies one
   */
  public static ONode getLayoutRoot(WebAppEditor editor)
  {
    Iterator iter = getEditorCustomizers(editor.getXmlContext().getModel().getClass()).iterator();
    while (iter.hasNext())
    {
      EditorCustomizer customizer = (EditorCustomizer) iter.next();
      ONode root = customizer.getLayoutRoot(editor);
      if (root != null)
      {
        return root;
      }
    }
    return null;
  }

  /**
   * Walks the superclass chain up to Object. For a model class B extending A, B's customizers come
   * before A's. Interfaces are not looked up. The result is never null.
   */
  private static Collection getEditorCustomizers(Class modelClass)
  {
    ArrayList list = new ArrayList();
    if (m_Customizers != null)
    {
      while (modelClass != null)
      {
        List customizerList = (List) m_Customizers.get(modelClass);
        if (customizerList != null)
        {
          list.addAll(customizerList);
        }
        modelClass = modelClass.getSuperclass();
      }
      return list;
    }
    else
    {
      return list;
    }
  }

  private EditorCustomizerRegistry()
  {
  }

  private static HashMap m_Customizers;
}

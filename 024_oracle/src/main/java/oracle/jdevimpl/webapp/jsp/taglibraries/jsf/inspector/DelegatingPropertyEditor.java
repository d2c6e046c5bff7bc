package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyEditor;
import java.util.Collections;
import java.util.List;

import javax.swing.ListCellRenderer;

import oracle.bali.xml.model.metadata.ContextualPropertyEditor;
import oracle.bali.xml.model.metadata.PropertyEditorContext;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.jdevimpl.webapp.inspector.propertyeditor.StringPropertyEditor;

/**
 *
 * Class which delegates all PropertyEditor methods to
 * the "current" PropertyEditor returned by getCurrentPropertyEditor().
 *
 * setValue(), setAsText(), setContext() and clearContext() are passed
 * to all PropertyEditors returned by getPropertyEditors() so that they
 * are all "kept up to date".
 *
 * Subclasses control which PropertyEditors get these notifications
 * through the array returned by getPropertyEditors().
 *
 */
public abstract class DelegatingPropertyEditor
    extends StringPropertyEditor
    implements AttributeValueItemProvider, ContextualPropertyEditor
{  
  /**
   * Return the PropertyEditor that is presently selected.
   * @return the PropertyEditor that is presently selected.
   */
  protected abstract PropertyEditor getCurrentPropertyEditor();
  
  /**
   * Return a non-null array of all PropertyEditors that have a state based
   * on this one (which is the current one).
   * @return a non-null array of all PropertyEditors that have a state based
   * on this one (which is the current one).
   */
  protected abstract PropertyEditor[] getPropertyEditors();
  
  
  /**
   * Call all PropertyEditors returned by getPropertyEditors() with
   * the given context.
   *
   * @param context
   */
  public final void setContext(PropertyEditorContext context)
  {
    // super receives the context first so this editor has it as well. Delegates that are not
    // ContextualPropertyEditors are skipped.
    super.setContext(context);
    PropertyEditor[] result = getPropertyEditors();
    for (int i = 0; i < result.length; i++)
    {       
      PropertyEditor current = result[i];
      if (current instanceof ContextualPropertyEditor)
        ((ContextualPropertyEditor) current).setContext(context);
    }
  }

  /**
   * Call all PropertyEditors returned by getPropertyEditors() to
   * clear their context.
   */
  public final void clearContext()
  {
    // Mirrors setContext: super is cleared first, then every contextual delegate.
    super.clearContext();
    PropertyEditor[] result = getPropertyEditors();
    for (int i = 0; i < result.length; i++)
    {       
      PropertyEditor current = result[i];
      if (current instanceof ContextualPropertyEditor)
        ((ContextualPropertyEditor) current).clearContext();
    }
  }
  
  /**
   * Delegates to the current PropertyEditor, or returns an empty list
   * if it is not an AttributeValueItemProvider.
   */
  public List getAttributeValueItems()
  {    
    PropertyEditor current = getCurrentPropertyEditor();
    // A current editor that does not provide items yields the shared immutable empty list.
    return (current instanceof AttributeValueItemProvider) ?
                    ((AttributeValueItemProvider) current).getAttributeValueItems() :
                    Collections.EMPTY_LIST;
  }

  public boolean hasCustomRenderer()
  {
    PropertyEditor current = getCurrentPropertyEditor();
    // Without a providing current editor there is no custom renderer, and
    // getCustomListCellRenderer returns null to match.
    return (current instanceof AttributeValueItemProvider) ?
             ((AttributeValueItemProvider) current).hasCustomRenderer() :
               false;
  }

  public ListCellRenderer getCustomListCellRenderer(AttributeValueItem item)
  {
    PropertyEditor current = getCurrentPropertyEditor();
    return (current instanceof AttributeValueItemProvider) ?
              ((AttributeValueItemProvider) current).getCustomListCellRenderer(item) :
                 null;
  }
  
  /**
   * Call setValue for all property editors, to keep them in sync.
   */
  public final void setValue(Object value)
  {
    // super.setValue is not called, so the value lives only in the delegates. getValue reads it
    // back from the current editor, which must be among getPropertyEditors() to see it.
    PropertyEditor[] result = getPropertyEditors();
    for (int i = 0; i < result.length; i++)
    {
      PropertyEditor source = result[i];
      source.setValue(value);
    }
  }
  
  /**
   * Call setAsText for all property editors, to keep them in sync.
   */
  public final void setAsText(String text)
    throws IllegalArgumentException
  {
    // An IllegalArgumentException from one delegate ends the loop. Editors later in the array keep
    // their previous text.
    PropertyEditor[] result = getPropertyEditors();
    for (int i = 0; i < result.length; i++)
    {
      PropertyEditor source = result[i];
      source.setAsText(text);
    }
  }


  /**
   * 
   * Delegates to the current PropertyEditor.
   */
  public final Object getValue()
  {
    // These final delegations require getCurrentPropertyEditor() to be non-null. Only the
    // AttributeValueItemProvider methods tolerate a null current editor.
    return getCurrentPropertyEditor().getValue();
  }

  /**
   * 
   * Delegates to the current PropertyEditor.
   */
  public final boolean isPaintable()
  {
    return getCurrentPropertyEditor().isPaintable();
  }

  /**
   * 
   * Delegates to the current PropertyEditor.
   */
  public final void paintValue(Graphics gfx, 
                               Rectangle box)
  {
    getCurrentPropertyEditor().paintValue(gfx, box); 
  }

  /**
   * 
   * Delegates to the current PropertyEditor.
   */
  public final String getJavaInitializationString()
  {
    return getCurrentPropertyEditor().getJavaInitializationString(); 
  }

  /**
   * 
   * Delegates to the current PropertyEditor.
   */
  public final String getAsText()
  {
    return getCurrentPropertyEditor().getAsText(); 
  }

  /**
   * 
   * Delegates to the current PropertyEditor.
   */
  public final String[] getTags()
  {
    return getCurrentPropertyEditor().getTags(); 
  }
  
  /**
   * 
   * Delegates to the current PropertyEditor.
   */
  public final Component getCustomEditor()
  {
    return getCurrentPropertyEditor().getCustomEditor(); 
  }
  
  /**
   * Delegates to the current PropertyEditor.
   */
  public final boolean supportsCustomEditor()
  {
    return getCurrentPropertyEditor().supportsCustomEditor(); 
  }  
}

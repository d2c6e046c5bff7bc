/*
 * Inline inspector extension for Swing Border properties that pairs a lazily built
 * BorderCustomEditor with source generation. Edits in the editor flow back through a property
 * change listener into setValue. setValue also mirrors any value set from outside into the editor,
 * so the panel and the stored value stay in step. getJavaInitializationString turns the stored
 * value into a BorderFactory call for the five listed kinds.
 */
package oracle.jdevimpl.inspector.extension;

import java.awt.Component;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import oracle.ideimpl.inspector.AbstractInlineExtension;
import oracle.jdevimpl.propertyeditor.ColorEditor;
import oracle.jdevimpl.propertyeditor.StringEditor;

public final class BorderExtension extends AbstractInlineExtension {

  private static final String[] TAGS = {"Swing Border..."};
  private static final Class[] CLASSES =
    {BevelBorder.class, EmptyBorder.class, EtchedBorder.class, LineBorder.class,
    TitledBorder.class};

  /**
   * Created on the first getCustomEditor call and reused after that; it is null until then, which
   * setValue checks for.
   */
  private BorderCustomEditor editor;

  void initFields() {

    editor      = null;
  }

  /**
   * Example: an EmptyBorder with insets 1, 2, 3, 4 yields
   * javax.swing.BorderFactory.createEmptyBorder(1, 2, 3, 4). Any value not matched below,
   * including null or another Border kind that isValid accepts, yields the string null.
   */
  public String getJavaInitializationString() {
    String init;

    if (value instanceof BevelBorder) {
      if (((BevelBorder) value).getBevelType() == BevelBorder.RAISED) {
        init = "javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED)";
      } else {
        init = "javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED)";
      }
    } else if (value instanceof EmptyBorder) {
      Insets insets = ((EmptyBorder) value).getBorderInsets();

      init = "javax.swing.BorderFactory.createEmptyBorder(" + insets.top + ", " + insets.left + ", " + insets.bottom + ", " + insets.right + ")";
    } else if (value instanceof EtchedBorder) {
      if (((EtchedBorder) value).getEtchType() == EtchedBorder.RAISED) {
        init = "javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED)";
      } else {
        init = "javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED)";
      }
    } else if (value instanceof LineBorder) {
      // The source text for the color is built by ColorEditor, not here.
      ColorEditor editor = new ColorEditor();

      editor.setValue(((LineBorder) value).getLineColor());
      init = "javax.swing.BorderFactory.createLineBorder(" + editor.getJavaInitializationString() + ", " + ((LineBorder) value).getThickness() + ")";
    } else if (value instanceof TitledBorder) {
      // A StringEditor writes the title as an escaped Java string literal.
      StringEditor editor = new StringEditor();
      String title = ((TitledBorder) value).getTitle();

      editor.setValue(title);
      // A bare null would be ambiguous between createTitledBorder(String) and
      // createTitledBorder(Border), so the cast selects the String overload.
      init = "javax.swing.BorderFactory.createTitledBorder(" + (title == null ? "(String) null" : editor.getJavaInitializationString()) + ")";
    } else {
      init = "null";
    }

    return init;
  }

  public String[] getTags() {
    return TAGS;
  }

  /**
   * Forces the editor into existence and loads a zero-inset empty border into it; editor.setValue
   * fires nothing, so this call leaves the extension's own value unchanged.
   */
  public void setSelectedTag(String string) {
    BorderCustomEditor editor = (BorderCustomEditor) getCustomEditor();

    editor.setValue(new EmptyBorder(0, 0, 0, 0));
  }

  public boolean supportsCustomEditor() {
    return true;
  }

  /**
   * The anonymous listener writes each border the editor publishes back through setValue, and
   * every call resyncs the editor to the stored value.
   */
  public Component getCustomEditor() {
    if (editor == null) {
      editor = new BorderCustomEditor();
      editor.addPropertyChangeListener(
        new PropertyChangeListener() {
          public void propertyChange(PropertyChangeEvent e) {
            setValue(e.getNewValue());
          }
        } );
    }
    editor.setValue(value);

    return editor;
  }

  /**
   * Pushing the value into the editor does not fire the editor's listeners, so this does not loop
   * back through the propertyChange callback.
   */
  public void setValue(Object value) {
    if (editor != null) {
      editor.setValue(value);
    }
    super.setValue(value);
  }

  public Class[] getImplementationClasses() {
    return CLASSES;
  }

  protected boolean isValid(Object obj) {
    return obj == null || obj instanceof Border;
  }

  public BorderExtension() {
    initFields();
  }
}

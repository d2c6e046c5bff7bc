/*
 * Checks the PaneConstraints property editor with four comma-separated fields: component name,
 * split component name, position and proportion. It rejects a missing proportion or one that is
 * not a number, and writes the position as a named constant in the generated source. Custom editor
 * edits are taken in when getValue is called, after which both the text and the source show them.
 */
package oracle.jdevimpl.uieditor.assistant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import oracle.jdeveloper.layout.PaneConstraints;
import oracle.jdevimpl.propertyeditor.PaneConstraintsCustomEditor;

import org.junit.jupiter.api.Test;

/** The designer's PaneConstraints editor: text in, edits in its custom editor, Java source out. */
class PaneConstraintsEditorTest
{
  @Test
  void constraintsParsedEditedAndWrittenAsSource()
  {
    PaneConstraintsEditor editor = new PaneConstraintsEditor();
    // The proportion is parsed as a float; the text "Left" maps to the LEFT constant in the
    // generated source.
    editor.setAsText("jTree1, jPanel1, Left, 0.25f");
    PaneConstraints c = (PaneConstraints) editor.getValue();
    assertEquals("jPanel1", c.splitComponentName);
    assertEquals(0.25f, c.proportion);
    assertEquals("new oracle.jdeveloper.layout.PaneConstraints(\"jTree1\", \"jPanel1\", "
                 + "oracle.jdeveloper.layout.PaneConstraints.LEFT, 0.25f)", editor.getJavaInitializationString());
    assertThrows(IllegalArgumentException.class, () -> editor.setAsText("jTree1, jPanel1, Left"));
    assertThrows(IllegalArgumentException.class, () -> editor.setAsText("jTree1, jPanel1, Left, wide"));

    PaneConstraintsCustomEditor custom = (PaneConstraintsCustomEditor) editor.getCustomEditor();
    custom.position.setSelectedItem(PaneConstraints.BOTTOM);
    // The proportion is typed without a suffix, and both the text form and the source give it back
    // as 0.4f.
    custom.proportion.setText("0.4");
    editor.getValue(); // the custom editor's edits are taken in when the value is read
    assertEquals("jTree1, jPanel1, Bottom, 0.4f", editor.getAsText());
    assertEquals("new oracle.jdeveloper.layout.PaneConstraints(\"jTree1\", \"jPanel1\", "
                 + "oracle.jdeveloper.layout.PaneConstraints.BOTTOM, 0.4f)", editor.getJavaInitializationString());
  }
}

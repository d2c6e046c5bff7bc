/*
 * Drives the GridBagConstraints property editor through parsing of comma-separated text, rejection
 * of malformed text, edits in its custom editor, and its Java initialization string. Edits made in
 * the custom editor show in the generated source only after getValue has been called.
 */
package oracle.jdevimpl.uieditor.assistant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import org.junit.jupiter.api.Test;

/** The designer's GridBagConstraints editor: text in, edits in its custom editor, Java source out. */
class GridBagConstraintsEditorTest
{
  @Test
  void constraintsParsedEditedAndWrittenAsSource()
  {
    GridBagConstraintsEditor editor = new GridBagConstraintsEditor();
    // The eleven fields follow the GridBagConstraints constructor order: gridx, gridy, gridwidth,
    // gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady. Here anchor 10 is CENTER
    // and fill 2 is HORIZONTAL.
    editor.setAsText("0, 1, 1, 1, 1.0, 0.0, 10, 2, (5, 5, 0, 5), 0, 0");
    GridBagConstraints c = (GridBagConstraints) editor.getValue();
    assertEquals(1, c.gridy);
    assertEquals(new Insets(5, 5, 0, 5), c.insets);
    assertEquals(GridBagConstraints.HORIZONTAL, c.fill);
    // A non-numeric field is rejected, and so is a text with only two fields.
    assertThrows(IllegalArgumentException.class, () -> editor.setAsText("0, x, 1, 1, 1.0, 0.0, 10, 2, (5, 5, 0, 5), 0, 0"));
    assertThrows(IllegalArgumentException.class, () -> editor.setAsText("0, 1"));

    GridBagConstraintsCustomEditor custom = (GridBagConstraintsCustomEditor) editor.getCustomEditor();
    custom.gridx.setValue(GridBagConstraints.RELATIVE);
    custom.anchor.setSelectedItem("NORTHWEST");
    custom.gridwidth.setValue(GridBagConstraints.REMAINDER);
    // The custom editor's three edits are not yet in the value, so the source still shows the
    // parsed fields. Constants such as CENTER are written by name, and the line break falls after
    // weighty.
    assertEquals("new java.awt.GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,\n            "
                 + "java.awt.GridBagConstraints.CENTER, java.awt.GridBagConstraints.HORIZONTAL, "
                 + "new java.awt.Insets(5, 5, 0, 5), 0, 0)", editor.getJavaInitializationString());
    editor.getValue(); // the custom editor's edits are taken in when the value is read
    assertEquals("new java.awt.GridBagConstraints(java.awt.GridBagConstraints.RELATIVE, 1, "
                 + "java.awt.GridBagConstraints.REMAINDER, 1, 1.0, 0.0,\n            "
                 + "java.awt.GridBagConstraints.NORTHWEST, java.awt.GridBagConstraints.HORIZONTAL, "
                 + "new java.awt.Insets(5, 5, 0, 5), 0, 0)", editor.getJavaInitializationString());
  }

  @Test
  void insetsWithoutBracketsAreParsed()
  {
    GridBagConstraintsEditor editor = new GridBagConstraintsEditor();
    // Fourteen fields are given here, with the four inset numbers flat rather than in brackets.
    // They are read as top, left, bottom, right, giving Insets(4, 5, 0, 6).
    editor.setAsText("0, 1, 1, 1, 1.0, 0.0, 10, 2, 4, 5, 0, 6, 0, 0");
    assertEquals(new Insets(4, 5, 0, 6), ((GridBagConstraints) editor.getValue()).insets);
  }
}

/*
 * Exercises FormLayoutConstraintEditor as a JavaBeans property editor for CellConstraints. Text is
 * parsed into a value, and that value is shown back as text and as a Java initializer. The custom
 * editor's spinners write through to the editor, so getValue and getJavaInitializationString
 * reflect edits made there.
 */
package oracle.jdeveloper.jgoodies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.forms.layout.CellConstraints;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.JSpinner;

import org.junit.jupiter.api.Test;

class FormLayoutConstraintEditorTest
{
  @Test
  void textBecomesCellConstraintsAndBack()
  {
    FormLayoutConstraintEditor editor = new FormLayoutConstraintEditor();
    // Tokens are column, row, width, height, then horizontal and vertical alignment; spaces after
    // the commas are allowed.
    editor.setAsText("2, 3, 1, 2, fill, top");

    CellConstraints cc = (CellConstraints) editor.getValue();
    assertEquals(2, cc.gridX);
    assertEquals(3, cc.gridY);
    assertEquals(1, cc.gridWidth);
    assertEquals(2, cc.gridHeight);
    assertSame(CellConstraints.FILL, cc.hAlign);
    assertSame(CellConstraints.TOP, cc.vAlign);
    // Only a fragment is checked, since getAsText may wrap these fields in more text.
    assertTrue(editor.getAsText().contains("x=2; y=3; w=1; h=2; hAlign=fill; vAlign=top"), editor.getAsText());
    assertEquals("new com.jgoodies.forms.layout.CellConstraints(2,3,1,2,CellConstraints.FILL,CellConstraints.TOP)",
                 editor.getJavaInitializationString());
  }

  @Test
  void theFourTokensAfterTheAlignmentsAreTheInsets()
  {
    FormLayoutConstraintEditor editor = new FormLayoutConstraintEditor();
    // An optional seventh part in parentheses gives the insets in top, left, bottom, right order,
    // the order java.awt.Insets takes.
    editor.setAsText("1,2,1,1,left,bottom,(5,6,7,8)");

    assertEquals(new Insets(5, 6, 7, 8), ((CellConstraints) editor.getValue()).insets);
    assertEquals("new com.jgoodies.forms.layout.CellConstraints(1,2,1,1,CellConstraints.LEFT,CellConstraints.BOTTOM, new java.awt.Insets(5, 6, 7, 8))",
                 editor.getJavaInitializationString());
  }

  @Test
  void badTextIsRejected()
  {
    FormLayoutConstraintEditor editor = new FormLayoutConstraintEditor();
    // A non-numeric grid value and a non-numeric inset both give IllegalArgumentException, while
    // too few tokens fail when the token array is indexed.
    assertThrows(IllegalArgumentException.class, () -> editor.setAsText("a, 2, 1, 1, fill, top"));
    assertThrows(IllegalArgumentException.class, () -> editor.setAsText("1,2,1,1,left,bottom,(5,x,7,8)"));
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> editor.setAsText("1, 2, 3"));
    // None of the failed parses sets a value, so getAsText is still null.
    assertEquals(null, editor.getAsText());
  }

  @Test
  void anEditedCustomEditorOverridesTheValue()
  {
    FormLayoutConstraintEditor editor = new FormLayoutConstraintEditor();
    editor.setValue(new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(1, 2, 3, 4)));
    FormLayoutConstraintsCustomEditor custom = (FormLayoutConstraintsCustomEditor) editor.getCustomEditor();
    // Opening the custom editor must not make getValue unstable.
    assertEquals(editor.getValue(), editor.getValue());

    JSpinner column = null;
    for (Component c : custom.getComponents())
      if (c instanceof JSpinner && column == null)
        column = (JSpinner) c;
    // The first spinner found is the column; setting it to 4 changes gridX and keeps the insets
    // set earlier.
    column.setValue(4);

    CellConstraints cc = (CellConstraints) editor.getValue();
    assertEquals(4, cc.gridX);
    assertEquals(new Insets(1, 2, 3, 4), cc.insets);
  }

  @Test
  void theInitializerIsOfTheEditedValue()
  {
    FormLayoutConstraintEditor editor = new FormLayoutConstraintEditor();
    editor.setValue(new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT));
    FormLayoutConstraintsCustomEditor custom = (FormLayoutConstraintsCustomEditor) editor.getCustomEditor();
    for (Component c : custom.getComponents())
      if (c instanceof JSpinner)
      {
        ((JSpinner) c).setValue(4);
        break;
      }

    // The initializer is built from the spinner-edited value, so the column reads 4 and not the 1
    // first set.
    assertTrue(editor.getJavaInitializationString().startsWith("new com.jgoodies.forms.layout.CellConstraints(4,1,"),
               editor.getJavaInitializationString());
  }
}

/*
 * Builds an EnumAdornersCellEditor from two items and checks its combo box: selecting a value
 * string selects the matching item, and selecting the empty string leaves nothing selected.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor.adorner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.swing.JComboBox;

import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.DefaultAttributeValueItem;

import org.junit.jupiter.api.Test;

/** The inspector's choice among adorned values: an item shows its text and gives its value; none gives no value. */
class EnumAdornersCellEditorTest
{
  @Test
  void aValuePicksItsItemAndTheEmptyValuePicksNone()
  {
    // Each item is made of display text, a null and the value.
    EnumAdornersCellEditor editor = new EnumAdornersCellEditor(new AttributeValueItem[] {
      new DefaultAttributeValueItem("Bold text", null, "bold"),
      new DefaultAttributeValueItem("Italic text", null, "italic") });
    JComboBox combo = (JComboBox) editor.getComponent();
    // Two items were given, yet the combo holds three.
    assertEquals(3, combo.getItemCount());

    combo.setSelectedItem("italic");
    assertEquals("italic", combo.getSelectedItem());
    // The combo reports the value, while its model holds the item itself, with its display text.
    assertEquals("Italic text", ((AttributeValueItem) combo.getModel().getSelectedItem()).getDisplayText());

    combo.setSelectedItem("");
    assertNull(combo.getSelectedItem());
  }
}

/*
 * Builds form elements in a page and checks the Swing controls made for them. Option text or
 * labels, the selected option, disabled state, a masked password and a default width each show up
 * in the control. A control follows a later change of its element's type. The factory picks the
 * kind of control from the element's name, type and attributes.
 */
package oracle.jdevimpl.webapp.view.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.html.OHtmlDocument;
import oracle.jdevimpl.webapp.util.NamespaceConstants;

import org.junit.jupiter.api.Test;

/** The page view draws a page's form fields as Swing controls that show what the elements hold. */
class FormControlTest
{
  /**
   * The page is built in the default HTML namespace, so createNode makes HTML elements.
   */
  private final OHtmlDocument page =
    new OHtmlDocument(NamespaceManager.getInstance().getNamespaceId(NamespaceConstants.DEFAULT_HTML_NAMESPACE));

  /**
   * Creates an element with the given tag and appends it to parent, so tests can build a tree step
   * by step.
   */
  private ONode add(ONode parent, String tag)
  {
    ONode node = page.createNode(null, tag);
    parent.appendChildTo(node);
    return node;
  }

  @Test
  void selectMenuListsOptionsAndKeepsTheSelectedOne()
  {
    ONode select = add(page, "select");
    add(select, "option").appendChildTo(page.createTextContent("red"));
    ONode green = add(select, "option");
    green.setAttribute("label", "Green");
    green.setAttribute("selected", "selected");
    green.appendChildTo(page.createTextContent("green"));
    select.setAttribute("disabled", "disabled");

    // The first option shows its text "red"; the second shows its label "Green" rather than its
    // text and is the selected item because it carries "selected"; the select's "disabled"
    // disables the combo box.
    JComboBox combo = (JComboBox) new SelectMenuFormControl(select).getComponent();
    assertEquals(2, combo.getItemCount());
    assertEquals("red", combo.getItemAt(0));
    assertEquals("Green", combo.getSelectedItem());
    assertFalse(combo.isEnabled());
  }

  @Test
  void passwordFieldHidesItsValue()
  {
    ONode input = add(page, "input");
    input.setAttribute("value", "secret");
    input.setAttribute("size", "0");

    // The true flag makes a password field: the 6 characters of "secret" show as "******", and a
    // size of 0 gives the default 20 columns.
    JTextField field = (JTextField) new TextFormControl(input, true).getComponent();
    assertEquals("******", field.getText());
    assertEquals(20, field.getColumns());
  }

  @Test
  void imageInputTurnedIntoAButtonDropsTheImage()
  {
    ONode input = add(page, "input");
    input.setAttribute("type", "image");
    // The control is created while the input is an image; after type becomes "button",
    // updateAttribute("type") must rebuild the button with the text "Go", no icon and no fixed
    // preferred size.
    ButtonFormControl control = new ButtonFormControl(input);
    input.setAttribute("type", "button");
    input.setAttribute("value", "Go");
    control.updateAttribute("type");

    JButton button = (JButton) control.getComponent();
    assertEquals("Go", button.getText());
    assertNull(button.getIcon());
    assertFalse(button.isPreferredSizeSet());
  }

  @Test
  void factoryPicksTheControlByElement()
  {
    SwingComponentFactory factory = new SwingComponentFactory();
    ONode input = add(page, "input");
    assertTrue(factory.createFormControl(input) instanceof TextFormControl);
    // "HIDDEN" and "Submit" show the type is matched regardless of case; a hidden input gets no
    // control at all.
    input.setAttribute("type", "HIDDEN");
    assertNull(factory.createFormControl(input));
    input.setAttribute("type", "Submit");
    assertTrue(factory.createFormControl(input) instanceof ButtonFormControl);

    ONode select = add(page, "select");
    add(select, "option");
    // One option without "multiple" gives a menu; with "multiple" a single option gives a spinner,
    // and a second option turns it into a list.
    assertTrue(factory.createFormControl(select) instanceof SelectMenuFormControl);
    select.setAttribute("multiple", "multiple");
    assertTrue(factory.createFormControl(select) instanceof SelectSpinnerFormControl);
    add(select, "option");
    assertTrue(factory.createFormControl(select) instanceof SelectListFormControl);
  }
}

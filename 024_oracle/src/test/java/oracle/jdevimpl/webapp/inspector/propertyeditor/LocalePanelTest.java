/*
 * Checks that a LocalePanel returns the set value until a list selection changes it, and how
 * language and country combine into that value.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import static org.junit.jupiter.api.Assertions.assertEquals;


import javax.swing.JList;
import javax.swing.JScrollPane;

import org.junit.jupiter.api.Test;

/** A locale attribute is picked as a language and a country. */
class LocalePanelTest
{
  @Test
  void valueIsTheOneSetUntilTheUserPicksAnother()
  {
    LocalePanel panel = new LocalePanel();
    panel.setValue("fr_CA");
    assertEquals("fr_CA", panel.getValue());

    // Component 0 holds the language list and component 1 the country list, each inside a scroll
    // pane.
    JList languages = (JList) ((JScrollPane) panel.getComponent(0)).getViewport().getView();
    JList countries = (JList) ((JScrollPane) panel.getComponent(1)).getViewport().getView();
    assertEquals("fr", languages.getSelectedValue());
    languages.setSelectedValue("de", false);
    assertEquals("de_CA", panel.getValue());
    countries.setSelectedValue("", false);
    // Selecting the empty country leaves only the language, with no underscore.
    assertEquals("de", panel.getValue());
  }
}

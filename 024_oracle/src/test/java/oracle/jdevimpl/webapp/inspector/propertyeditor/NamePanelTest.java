/*
 * Feeds names into the text field of a method-name panel and a property-name panel, then runs
 * validate with a dialog-closing event, which throws PropertyVetoException for a refused name.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.lang.reflect.Constructor;
import java.util.List;

import oracle.bali.ewt.dialog.JEWTDialog;

import org.junit.jupiter.api.Test;

/** A new method's name is refused when it is empty, not a Java identifier, or taken. */
class NamePanelTest
{
  /**
   * The event that validate is run with: the dialog-closing property changing from false to true.
   */
  private static final PropertyChangeEvent CLOSING =
    new PropertyChangeEvent(new Object(), JEWTDialog.DIALOG_CLOSING, false, true);

  private static void check(AbstractSingleItemEntryPanel panel, String name) throws PropertyVetoException
  {
    panel.getEntryTextField().setText(name);
    panel.validate(CLOSING);
  }

  @Test
  void badMethodNamesAreRefused() throws Exception
  {
    // The constructor is not public, so it is reached by reflection; its list holds the names
    // already taken, here "save".
    Constructor<MethodNamePanel> c = MethodNamePanel.class.getDeclaredConstructor(List.class);
    c.setAccessible(true);
    MethodNamePanel panel = c.newInstance(List.of("save"));

    // Letters, an underscore and a digit after the first character pass; an empty name, a leading
    // digit, a hyphen and a taken name fail.
    assertDoesNotThrow(() -> check(panel, "load_2"));
    assertThrows(PropertyVetoException.class, () -> check(panel, ""));
    assertThrows(PropertyVetoException.class, () -> check(panel, "2load"));
    assertThrows(PropertyVetoException.class, () -> check(panel, "lo-ad"));
    assertThrows(PropertyVetoException.class, () -> check(panel, "save"));
  }

  @Test
  void propertyNamesNeedNotBeUnique() throws Exception
  {
    Constructor<PropertyNamePanel> c = PropertyNamePanel.class.getDeclaredConstructor();
    c.setAccessible(true);
    PropertyNamePanel panel = c.newInstance();
    // This panel is given no taken names, so "save" passes, while a space still makes a name
    // invalid.
    assertDoesNotThrow(() -> check(panel, "save"));
    assertThrows(PropertyVetoException.class, () -> check(panel, "a b"));
  }
}

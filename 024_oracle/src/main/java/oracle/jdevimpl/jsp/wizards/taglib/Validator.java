package oracle.jdevimpl.jsp.wizards.taglib;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import javax.swing.JOptionPane;

import oracle.ide.dialogs.MessageDialog;
import oracle.jdeveloper.java.legacy.JotNames;

/**
 * The checks the tag dialogs run when they close: a name that is not valid shows an error and
 * vetoes the closing, so the dialog stays open.
 */
final class Validator
{
  private Validator()
  {
  }

  /** A Java class name (simple or qualified). */
  static void isValidClassName(String name, Component parent, PropertyChangeEvent evt)
    throws PropertyVetoException
  {
    if (name == null || !JotNames.isValidClassName(name))
    {
      veto("\"" + name + "\" is not a valid Java class name.", parent, evt);
    }
  }

  /** A tag name: a Java identifier. */
  static void isValidName(String name, Component parent, PropertyChangeEvent evt)
    throws PropertyVetoException
  {
    if (name == null || !JotNames.isValidIdentifier(name))
    {
      veto("\"" + name + "\" is not a valid tag name.", parent, evt);
    }
  }

  /** An attribute name: a Java identifier (it names the field and its accessors). */
  static void isValidAttribute(String name, Component parent, PropertyChangeEvent evt)
    throws PropertyVetoException
  {
    if (name == null || !JotNames.isValidIdentifier(name))
    {
      veto("\"" + name + "\" is not a valid attribute name.", parent, evt);
    }
  }

  private static void veto(String message, Component parent, PropertyChangeEvent evt)
    throws PropertyVetoException
  {
    MessageDialog.error(parent, message, "Tag Library", null);
    throw new PropertyVetoException(message, evt);
  }
}

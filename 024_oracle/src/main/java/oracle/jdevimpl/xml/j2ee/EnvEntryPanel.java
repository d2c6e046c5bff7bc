/*
 * Lists a module's or bean's environment entries through PropertiesPanel, which builds the detail
 * page from the parallel arrays passed to its constructor and reads and writes each entry through
 * its bound getX/setX methods. The entry name is the first property, so it must be filled in
 * before the page can be left. The type is an editable combo box preset with the wrapper class
 * names, so any other type may still be typed.
 */
package oracle.jdevimpl.xml.j2ee;

import oracle.ide.panels.TraversableContext;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdevimpl.deploy.res.J2eeArb;

/** The environment entries of a module or bean: name, type, value and description. */
public class EnvEntryPanel extends PropertiesPanel
{
  public EnvEntryPanel()
  {
    // The no-argument form uses this page's own help topic; the other constructor lets a caller on
    // a different page give its own.
    this("f1_depenventries_html");
  }

  public EnvEntryPanel(String helpID)
  {
    // The labels, property names and choices line up by index and must have the same length, since
    // Details makes one field per property and indexes the other two arrays with it; a null
    // choices row gives a plain text field.
    super(J2eeArb.getString(J2eeArb.ENV_ENTRY_PANEL_TITLE), helpID, "j2ee-env-entry",
          J2eeArb.getString(J2eeArb.CREATE_ENV_ENTRY_TITLE),
          J2eeArb.getString(J2eeArb.ENV_ENTRY_PANEL_NO_ENV_ENTRY_NAME_ERROR),
          new String[] { J2eeArb.getString(J2eeArb.ENV_ENTRY_PANEL_NAME_LABEL),
                         J2eeArb.getString(J2eeArb.ENV_ENTRY_PANEL_TYPE_LABEL),
                         J2eeArb.getString(J2eeArb.ENV_ENTRY_PANEL_VALUE_LABEL),
                         J2eeArb.getString(J2eeArb.ENV_ENTRY_PANEL_DESCRIPTION_LABEL) },
          new String[] { "EnvEntryName", "EnvEntryType", "EnvEntryValue", "Description" },
          new String[][] { null,
                           { "java.lang.String", "java.lang.Integer", "java.lang.Boolean",
                             "java.lang.Double", "java.lang.Byte", "java.lang.Short",
                             "java.lang.Long", "java.lang.Float", "java.lang.Character" },
                           null, null });
  }

  protected ElementList findElementList(TraversableContext tc)
  {
    // The list is looked up again from the context each time the page is entered.
    return J2EEEditor.findEnvEntries(tc);
  }
}

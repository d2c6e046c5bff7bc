/*
 * Configures the generic PropertiesPanel for a web application's environment entries and supplies
 * their element list from WebAppEditor.
 */
package oracle.jdevimpl.deploy.war.dd;

import oracle.ide.panels.TraversableContext;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.j2ee.PropertiesPanel;

/** The environment entries of web.xml: name, Java type, value and description. */
public class EnvEntryPanel extends PropertiesPanel
{
  public EnvEntryPanel()
  {
    // The label array and the property-name array each have four entries in the same order. Of the
    // four choice arrays, only the second, for the type, is non-null; it offers java.lang.String
    // and eight wrapper types.
    super(WarArb.getString(WarArb.ENV_ENTRY_TITLE), "f1_ddwebenventries_html", "webapp-env-entry",
          WarArb.getString(WarArb.CREATE_ENV_ENTRY_TITLE),
          WarArb.getString(WarArb.ENV_ENTRY_NO_ENV_ENTRY_NAME_ERROR),
          new String[] { WarArb.getString(WarArb.ENV_ENTRY_NAME_LABEL), WarArb.getString(WarArb.ENV_ENTRY_JAVA_TYPE_LABEL), WarArb.getString(WarArb.ENV_ENTRY_VALUE_LABEL), WarArb.getString(WarArb.ENV_ENTRY_DESCRIPTION_LABEL) },
          new String[] { "EnvEntryName", "EnvEntryType", "EnvEntryValue", "Description" },
          new String[][] { null,
                           { "java.lang.String", "java.lang.Integer", "java.lang.Boolean",
                             "java.lang.Double", "java.lang.Byte", "java.lang.Short",
                             "java.lang.Long", "java.lang.Float", "java.lang.Character" },
                           null, null });
  }

  protected ElementList findElementList(TraversableContext tc)
  {
    return WebAppEditor.getEnvEntries(tc);
  }
}

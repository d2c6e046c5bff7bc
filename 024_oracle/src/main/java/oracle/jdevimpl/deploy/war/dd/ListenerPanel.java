/*
 * Lists the web application's listener elements from WebAppEditor.getListeners in a one-column
 * table of listener classes, and creates new ones under the webapp-listener key.
 */
package oracle.jdevimpl.deploy.war.dd;

import oracle.ide.panels.TraversableContext;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.j2ee.PropertiesPanel;

/** The listeners of a 2.3 web.xml: their classes. */
public class ListenerPanel extends PropertiesPanel
{
  public ListenerPanel()
  {
    // Uses the same title, help ID, key and messages as the 2.4 panel, but shows only the
    // ListenerClass column.
    super(WarArb.getString(WarArb.LISTENER_PANEL_TITLE), "f1_ddweblisteners_html", "webapp-listener",
          WarArb.getString(WarArb.CREATE_LISTENER_TITLE),
          WarArb.getString(WarArb.LISTENER_NO_LISTENER_CLASS_ERROR),
          new String[] { WarArb.getString(WarArb.LISTENER_LISTENER_CLASS_LABEL) },
          new String[] { "ListenerClass" },
          null);
  }

  protected ElementList findElementList(TraversableContext tc)
  {
    return WebAppEditor.getListeners(tc);
  }
}

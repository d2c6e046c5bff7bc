// Stand-in for the web service wizards' page of message handlers (its package holds no file of the code base; kept beside the model classes it uses): lists the handlers every port of the service runs.
package oracle.jdevimpl.webservices.wizard.jaxrpc.handlers;

import java.awt.BorderLayout;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.webservices.model.Handler;
import oracle.jdeveloper.webservices.model.WebService;

public class HandlerPanel extends DefaultTraversablePanel
{
  private final DefaultListModel m_rows = new DefaultListModel();

  public HandlerPanel()
  {
    setLayout(new BorderLayout());
    add(new JScrollPane(new JList(m_rows)), BorderLayout.CENTER);
  }

  /** One row a handler: its name and class. */
  public void onEntry(TraversableContext context)
  {
    super.onEntry(context);
    m_rows.clear();
    WebService service = (WebService) context.get(WebService.class.getName());
    if (service != null)
      for (Iterator it = service.getHandlers().iterator(); it.hasNext(); )
      {
        Handler h = (Handler) it.next();
        m_rows.addElement(h.getName() + " - " + h.getClassName());
      }
  }

  /** The rows shown. */
  public DefaultListModel getRows()
  {
    return m_rows;
  }
}

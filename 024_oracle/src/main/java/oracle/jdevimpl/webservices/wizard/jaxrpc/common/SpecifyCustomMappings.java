// Stand-in for the web service wizards' page of custom type mappings (its package holds no file of the code base; kept beside the model classes it uses): lists the Java types the service maps with its own serializers.
package oracle.jdevimpl.webservices.wizard.jaxrpc.common;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.webservices.model.CustomTypeMapping;
import oracle.jdeveloper.webservices.model.WebService;

public class SpecifyCustomMappings extends DefaultTraversablePanel
{
  private final boolean m_proxy;
  private final DefaultListModel m_rows = new DefaultListModel();

  /** proxy: the page of a client proxy's wizard rather than a service's. */
  public SpecifyCustomMappings(Boolean proxy)
  {
    m_proxy = proxy.booleanValue();
    setLayout(new BorderLayout());
    add(new JScrollPane(new JList(m_rows)), BorderLayout.CENTER);
  }

  /** One row a mapping: Java class, XML type and serializer. */
  public void onEntry(TraversableContext context)
  {
    super.onEntry(context);
    m_rows.clear();
    WebService service = (WebService) context.get(WebService.class.getName());
    CustomTypeMapping[] mappings = service == null ? new CustomTypeMapping[0] : service.getCustomTypeMappings();
    for (int i = 0; i < mappings.length; i++)
      m_rows.addElement(mappings[i].getJavaClass() + " - " + mappings[i].getQName() + " - " + mappings[i].getSerializerClass());
  }

  /** The rows shown. */
  public DefaultListModel getRows()
  {
    return m_rows;
  }
}

package oracle.jdevimpl.webservices.uddi.model;

import oracle.uddi.client.UddiClient;
import oracle.uddi.client.UddiClientException;
import oracle.uddi.message.datatype.binding.BindingTemplate;
import oracle.uddi.message.util.SequentialAccessOnlyException;

import org.apache.soap.SOAPException;

/**
 * A binding template may name no access point but a hosting redirector: another binding that
 * says where the service is. This follows the redirections (once the binding is resolved it is
 * kept) and gives the binding that has the access point.
 */
final class BindingTemplateRedirectSupport
{
  /** More redirections than this are taken for a loop. */
  private static final int MAX_REDIRECTS = 10;

  private final BindingTemplate m_binding;
  private final UddiClient m_client;
  private BindingTemplate m_resolved;

  BindingTemplateRedirectSupport(BindingTemplate binding, UddiClient client)
  {
    m_binding = binding;
    m_client = client;
  }

  synchronized BindingTemplate getResolvedBinding() throws SOAPException, SequentialAccessOnlyException,
                                                           UddiClientException
  {
    if (m_resolved == null)
    {
      BindingTemplate b = m_binding;
      for (int i = 0; b.getAccessPoint() == null; i++)
      {
        String key = b.getHostingRedirectorBindingKey();
        if (key == null || i == MAX_REDIRECTS)
          throw new UddiClientException("Binding " + m_binding.getBindingKey() + " has no access point", null);
        b = m_client.getBindingTemplate(key);
      }
      m_resolved = b;
    }
    return m_resolved;
  }
}

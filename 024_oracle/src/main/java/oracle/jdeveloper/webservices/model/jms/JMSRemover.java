/*
 * Builds the list of files to delete when a JMS web service is removed. The base remover fills
 * m_toRemove, and later calls return that cached list rather than calling the base remover again.
 */
package oracle.jdeveloper.webservices.model.jms;

import java.util.List;

import oracle.jdeveloper.webservices.model.ServiceRemover;

/**
 * ServiceRemover for JMS web services.
 */
class JMSRemover extends ServiceRemover {

  private JMSWebService m_model;

  JMSRemover(JMSWebService service) {
    super(service);
    m_model = service;
  }

  public List getFilesToRemove() {
    if (m_toRemove != null) {
      return m_toRemove;
    }

    super.getFilesToRemove();
    return m_toRemove;
  }
}

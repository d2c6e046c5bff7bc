package oracle.jdevimpl.webservices.tcpmonitor.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;

import oracle.jdevimpl.webservices.tcpmonitor.TCPPacketMonitor;

/**
 * What the packet monitor recorded: the requests, responses and message pairs by id ("1", "2",
 * ... in the order they were relayed), the history list of message pairs the window shows, and
 * the monitors running now, keyed by their options' host:port.
 */
public class PacketMonitorModel
{
  private final HashMap m_requests = new HashMap();
  private final HashMap m_responses = new HashMap();
  private final HashMap m_messagePairs = new HashMap();
  private final DefaultListModel m_historyList = new DefaultListModel();
  private final Map m_monitorThreads = new LinkedHashMap();
  private final List m_wsiListeners = new ArrayList();
  private boolean m_containsSOAPPackets;

  /**
   * Records one relayed exchange with its pair under the next id and returns the id. A SOAP
   * request answered by a SOAP response makes the model contain SOAP packets. The history list
   * grows last, so a row seen there is complete.
   */
  public synchronized String addMessagePair(HttpRequest request, HttpResponse response, MessagePair pair)
  {
    String id = Integer.toString(m_historyList.getSize() + 1);
    m_requests.put(id, request);
    m_responses.put(id, response);
    m_messagePairs.put(id, pair);
    if (request.getMessageType().equals("SOAP") && response.getMessageType().equals("SOAP"))
      setContainsSOAPPackets(true);
    m_historyList.addElement(pair);
    return id;
  }

  public HashMap getRequests()
  {
    return m_requests;
  }

  public HashMap getResponses()
  {
    return m_responses;
  }

  public synchronized HttpRequest getRequest(String id)
  {
    return (HttpRequest) m_requests.get(id);
  }

  public synchronized HttpResponse getResponse(String id)
  {
    return (HttpResponse) m_responses.get(id);
  }

  public synchronized MessagePair getMessagePair(String id)
  {
    return (MessagePair) m_messagePairs.get(id);
  }

  public DefaultListModel getHistoryList()
  {
    return m_historyList;
  }

  /** Tells the WS-I listeners whether there is SOAP traffic to analyze. */
  public void setContainsSOAPPackets(boolean containsSOAPPackets)
  {
    m_containsSOAPPackets = containsSOAPPackets;
    for (int i = 0; i < m_wsiListeners.size(); i++)
      ((WSIListener) m_wsiListeners.get(i)).enableWSI(containsSOAPPackets);
  }

  public boolean getContainsSOAPPackets()
  {
    return m_containsSOAPPackets;
  }

  public void registerWSIListener(WSIListener listener)
  {
    m_wsiListeners.add(listener);
  }

  public synchronized void addMonitorThread(TCPPacketMonitor monitor)
  {
    m_monitorThreads.put(monitor.getTCPMonitorOptions().toString(), monitor);
  }

  public synchronized void removeMonitorThread(TCPPacketMonitor monitor)
  {
    m_monitorThreads.remove(monitor.getTCPMonitorOptions().toString());
  }

  /** The running monitor whose options read id (host:port), or null. */
  public synchronized TCPPacketMonitor getMonitorThread(String id)
  {
    return (TCPPacketMonitor) m_monitorThreads.get(id);
  }

  public synchronized List getMonitorThreads()
  {
    return new ArrayList(m_monitorThreads.values());
  }

  /** A new list of the options of the running monitors. */
  public synchronized List getMonitorThreadsConfigList()
  {
    List configs = new ArrayList();
    for (Object monitor : m_monitorThreads.values())
      configs.add(((TCPPacketMonitor) monitor).getTCPMonitorOptions());
    return configs;
  }
}

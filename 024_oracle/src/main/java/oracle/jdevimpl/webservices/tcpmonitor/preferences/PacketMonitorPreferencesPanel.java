package oracle.jdevimpl.webservices.tcpmonitor.preferences;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdevimpl.webservices.tcpmonitor.window.TCPMonitorWindow;

/**
 * The preferences page frame of the packet monitors: a hint, the list of monitor definitions
 * (kept as PacketMonitorPreferences under "packet-monitor-prefs") with add and remove buttons,
 * and the subclass's editor for the selected definition. The list is read from the context on
 * entry and written back on exit.
 */
public abstract class PacketMonitorPreferencesPanel extends DefaultTraversablePanel
{
  public static final String PACKET_MONITOR_PREFS = "packet-monitor-prefs";

  protected MonitorListModel m_listModel = new MonitorListModel();
  protected MonitorListPanel m_listPanel = new MonitorListPanel();
  protected JLabel m_hintTextLabel = new JLabel();

  /** Lays out the hint, the list and the content panel, then sets texts and listeners. */
  protected void initUI()
  {
    setLayout(new BorderLayout(5, 5));
    setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
    add(m_hintTextLabel, BorderLayout.NORTH);
    add(m_listPanel, BorderLayout.WEST);
    add(getContentPanel(), BorderLayout.CENTER);
    doResources();
    registerListeners();
  }

  public void onEntry(TraversableContext tc)
  {
    PacketMonitorPreferences prefs = (PacketMonitorPreferences) tc.find(PACKET_MONITOR_PREFS);
    m_listModel.clear();
    if (prefs != null)
    {
      for (Object options : prefs.getPacketMonitorOptions())
        m_listModel.addElement(options);
    }
    if (m_listModel.getSize() == 0)
      m_listModel.addElement(new TCPMonitorOptions());
    m_listPanel.setSelectedIndex(0);
    m_listPanel.getList().setSelectedIndex(0);
    panelEntry(tc);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    panelExit(tc);
    PacketMonitorPreferences prefs = (PacketMonitorPreferences) tc.find(PACKET_MONITOR_PREFS);
    if (prefs != null)
    {
      List options = new ArrayList();
      for (int i = 0; i < m_listModel.getSize(); i++)
        options.add(m_listModel.getElementAt(i));
      prefs.setPacketMonitorOptions(options);
    }
  }

  protected abstract void panelEntry(TraversableContext tc);

  protected abstract void panelExit(TraversableContext tc) throws TraversalException;

  protected abstract void setComponentDefaults() throws TraversalException;

  protected abstract Component getPanelComponent();

  protected abstract void savePanel();

  protected abstract void registerListeners();

  protected abstract void doResources();

  protected abstract JPanel getContentPanel();

  /** The monitor definitions shown in the list. */
  public static class MonitorListModel extends DefaultListModel
  {
    public void add(TCPMonitorOptions options)
    {
      addElement(options);
    }

    /** A listening port not used by any definition: one above the highest in the list. */
    public int getNewPortNumber()
    {
      int highest = 0;
      for (int i = 0; i < getSize(); i++)
      {
        try
        {
          highest = Math.max(highest, Integer.parseInt(((TCPMonitorOptions) getElementAt(i)).getTunnelPort()));
        }
        catch (NumberFormatException e)
        {
          // not a port
        }
      }
      return highest == 0 ? Integer.parseInt(new TCPMonitorOptions().getTunnelPort()) : highest + 1;
    }
  }

  /** The list of definitions with its add and remove buttons. */
  public class MonitorListPanel extends JPanel
  {
    public final JButton m_addButton = new JButton("Add");
    public final JButton m_removeButton = new JButton("Remove");
    private final JList m_list = new JList(m_listModel);
    private int m_selectedIndex = -1;

    MonitorListPanel()
    {
      super(new BorderLayout());
      m_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      add(new JScrollPane(m_list), BorderLayout.CENTER);
      JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
      buttons.add(m_addButton);
      buttons.add(m_removeButton);
      add(buttons, BorderLayout.SOUTH);
    }

    public JList getList()
    {
      return m_list;
    }

    /** The index whose definition the editor shows. */
    public int getSelectedIndex()
    {
      return m_selectedIndex;
    }

    public void setSelectedIndex(int index)
    {
      m_selectedIndex = index;
    }

    public TCPMonitorOptions getSelectedOptions()
    {
      int index = m_selectedIndex >= 0 ? m_selectedIndex : m_list.getSelectedIndex();
      return index >= 0 && index < m_listModel.getSize()
        ? (TCPMonitorOptions) m_listModel.getElementAt(index) : null;
    }

    /** Whether a monitor of the selected definition is running (its definition is then read-only). */
    public boolean isSelectionRunning()
    {
      TCPMonitorOptions options = getSelectedOptions();
      return options != null
        && TCPMonitorWindow.getInstance().getModel().getMonitorThread(options.toString()) != null;
    }

    public void addListActionListener(ActionListener listener)
    {
      m_addButton.addActionListener(listener);
      m_removeButton.addActionListener(listener);
    }

    public void addListSelectionListener(ListSelectionListener listener)
    {
      m_list.getSelectionModel().addListSelectionListener(listener);
    }
  }
}

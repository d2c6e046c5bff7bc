/*
 * Shows one HTTP message as a header table above a text area and tracks whether the user changed
 * the content. setMessage and clearMessage fill the widgets with m_loading set, so the document
 * and table events they cause leave m_modified alone. Typing afterwards sets it, and
 * saveMessageContent copies the text back only into the request still shown. The package-level
 * static accessors hand the checkbox, header panel, table model, shown message and modified flag
 * to the separate header visibility and header sync listener objects built in the constructor.
 */
package oracle.jdevimpl.webservices.tcpmonitor.window;

import java.awt.BorderLayout;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;

import oracle.jdevimpl.webservices.tcpmonitor.model.HttpMessage;
import oracle.jdevimpl.webservices.tcpmonitor.model.HttpRequest;

/**
 * The content view of one message: its headers in a table (shown when "Show headers" is checked)
 * above its content, a SOAP content laid out as indented XML. The request's headers and content
 * can be edited before it is sent again; the response is read only.
 */
public final class MessageStructurePanel extends JPanel
{
  /**
   * True for the response side: its content and header values stay read only whatever setMessage
   * is told.
   */
  private final boolean m_isResponse;
  private final JCheckBox m_showHeaders = new JCheckBox("Show headers", true);
  private final HeaderTableModel m_tableModel = new HeaderTableModel();
  private final JPanel m_headerTablePanel = new JPanel(new BorderLayout());
  private final JTextArea m_content = new JTextArea();
  /**
   * Null while setMessage is loading and after clearMessage.
   */
  private HttpMessage m_message;
  /**
   * Set by user edits of the content or, through setModified, from outside; ignored while
   * m_loading is true.
   */
  private boolean m_modified;
  private boolean m_loading;

  public MessageStructurePanel(boolean isResponse)
  {
    super(new BorderLayout());
    m_isResponse = isResponse;
    JTable table = new JTable(m_tableModel);
    table.setPreferredScrollableViewportSize(new java.awt.Dimension(300, 100));
    m_headerTablePanel.add(new JScrollPane(table), BorderLayout.CENTER);
    JPanel top = new JPanel(new BorderLayout());
    top.add(m_showHeaders, BorderLayout.NORTH);
    top.add(m_headerTablePanel, BorderLayout.CENTER);
    add(top, BorderLayout.NORTH);
    add(m_content, BorderLayout.CENTER);
    // Only the starting state: setMessage sets editability again for each message.
    m_content.setEditable(!isResponse);
    m_showHeaders.addActionListener(new HeaderVisibilityListener(this));
    m_tableModel.addTableModelListener(new MessageHeadersSyncListener(this));
    m_content.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        contentEdited();
      }

      public void removeUpdate(DocumentEvent e)
      {
        contentEdited();
      }

      // Attribute changes leave the text as it is, so they are not counted as edits.
      public void changedUpdate(DocumentEvent e)
      {
      }
    });
  }

  private void contentEdited()
  {
    if (!m_loading)
      m_modified = true;
  }

  /** Shows message; editable says whether its headers and content may be changed. */
  public void setMessage(HttpMessage message, boolean editable)
  {
    // Set before any widget changes and reset in finally, so an exception from the message can't
    // leave later edits ignored for good.
    m_loading = true;
    try
    {
      // Cleared first so that code reached through the table events below sees no message until
      // loading is done.
      m_message = null;
      m_tableModel.setHeaders(message.getHeaders(), editable && !m_isResponse);
      // Decoded as UTF-8; saveMessageContent encodes the text back the same way.
      String text = new String(message.getContent(), StandardCharsets.UTF_8);
      if (message.getMessageType().equals("SOAP"))
      {
        String formatted = PacketDataPanel.formatContent(text);
        // A null from the formatter leaves the raw text shown.
        if (formatted != null)
          text = formatted;
      }
      m_content.setText(text);
      // Puts the view back at the top of the new text.
      m_content.setCaretPosition(0);
      m_content.setEditable(editable && !m_isResponse);
      m_message = message;
      m_modified = false;
    }
    finally
    {
      m_loading = false;
    }
  }

  public void clearMessage()
  {
    m_loading = true;
    try
    {
      m_message = null;
      m_tableModel.setHeaders(new ArrayList(), false);
      m_content.setText("");
      m_modified = false;
    }
    finally
    {
      m_loading = false;
    }
  }

  /** Puts the edited content into req (its headers follow the table as they are edited). */
  public void saveMessageContent(HttpRequest req)
  {
    // Compares references: if another message has been shown since the edit, nothing is written.
    // The flag is cleared only after a write.
    if (m_modified && req == m_message)
    {
      req.setContent(m_content.getText().getBytes(StandardCharsets.UTF_8));
      m_modified = false;
    }
  }

  public void setEnabled(boolean enabled)
  {
    // Disabling a Swing container does not disable its children, so the text area and checkbox are
    // set here; the header table is not.
    super.setEnabled(enabled);
    m_content.setEnabled(enabled);
    m_showHeaders.setEnabled(enabled);
  }

  static JCheckBox getShowHeaders(MessageStructurePanel panel)
  {
    return panel.m_showHeaders;
  }

  static JPanel getHeaderTablePanel(MessageStructurePanel panel)
  {
    return panel.m_headerTablePanel;
  }

  /**
   * Ignored while loading, for the same reason as in contentEdited.
   */
  static void setModified(MessageStructurePanel panel, boolean modified)
  {
    if (!panel.m_loading)
      panel.m_modified = modified;
  }

  static HttpMessage getMessage(MessageStructurePanel panel)
  {
    return panel.m_message;
  }

  static HeaderTableModel getTableModel(MessageStructurePanel panel)
  {
    return panel.m_tableModel;
  }

  /** The header lines as name and value columns. */
  static final class HeaderTableModel extends AbstractTableModel
  {
    private final List m_names = new ArrayList();
    private final List m_values = new ArrayList();
    private boolean m_editable;

    /**
     * Splits each line at its first colon and trims both parts, so "Content-Type: text/xml" gives
     * name Content-Type and value text/xml. A line with no colon becomes the whole name with an
     * empty value, and getHeaders turns "foo" into "foo: ".
     */
    void setHeaders(List headers, boolean editable)
    {
      m_names.clear();
      m_values.clear();
      for (int i = 0; i < headers.size(); i++)
      {
        String header = (String) headers.get(i);
        int colon = header.indexOf(':');
        m_names.add(colon < 0 ? header : header.substring(0, colon).trim());
        m_values.add(colon < 0 ? "" : header.substring(colon + 1).trim());
      }
      m_editable = editable;
      // Tells the table, and the listener added in the constructor, that every row changed.
      fireTableDataChanged();
    }

    /** The header lines as "Name: value". */
    List getHeaders()
    {
      List headers = new ArrayList();
      for (int i = 0; i < m_names.size(); i++)
        headers.add(m_names.get(i) + ": " + m_values.get(i));
      return headers;
    }

    public int getRowCount()
    {
      return m_names.size();
    }

    public int getColumnCount()
    {
      return 2;
    }

    public String getColumnName(int column)
    {
      return column == 0 ? "Header" : "Value";
    }

    public Object getValueAt(int row, int column)
    {
      return column == 0 ? m_names.get(row) : m_values.get(row);
    }

    public boolean isCellEditable(int row, int column)
    {
      // Names are never editable; values are editable only when setHeaders allowed it.
      return m_editable && column == 1;
    }

    public void setValueAt(Object value, int row, int column)
    {
      m_values.set(row, value);
      fireTableCellUpdated(row, column);
    }
  }
}

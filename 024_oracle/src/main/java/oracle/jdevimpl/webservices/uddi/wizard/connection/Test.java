/*
 * Lays out a hint, the test button and a read-only output area in a panel for one registry. The
 * button's listener is given this panel and reaches the area, button and registry through the
 * static accessors, since the fields are private. AreaAppenderWriter turns written text into
 * appends to a text area, made on the event thread, so output can be written from another thread.
 */
package oracle.jdevimpl.webservices.uddi.wizard.connection;

import java.awt.BorderLayout;
import java.io.Writer;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import oracle.ide.controls.JMultiLineLabel;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistry;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;

/**
 * The test page of the UDDI connection wizard: its button tests the connection of the
 * registry and shows what the test reports in the status area.
 */
final class Test extends JPanel
{
  private final JTextArea m_testPane = new JTextArea(10, 40);
  private final JButton m_testButton = new JButton();
  private final UDDIRegistry m_registry;

  Test(UDDIRegistry registry)
  {
    super(new BorderLayout(0, 5));
    m_registry = registry;
    m_testButton.setText(UDDIArb.getString(UDDIArb.CONN_WIZ_TEST_BUTTON_LABEL));
    m_testButton.setMnemonic(UDDIArb.getMnemonic(81));
    m_testButton.addActionListener(new TestActionListener(this));
    m_testPane.setEditable(false);
    JMultiLineLabel hint = new JMultiLineLabel(UDDIArb.getString(UDDIArb.CONN_WIZ_TEST_HINT));
    JPanel top = new JPanel(new BorderLayout(0, 5));
    top.add(hint, BorderLayout.NORTH);
    top.add(m_testButton, BorderLayout.WEST);
    add(top, BorderLayout.NORTH);
    add(new JScrollPane(m_testPane), BorderLayout.CENTER);
  }

  static JTextArea getTestPane(Test test)
  {
    return test.m_testPane;
  }

  static JButton getTestButton(Test test)
  {
    return test.m_testButton;
  }

  static UDDIRegistry getRegistry(Test test)
  {
    return test.m_registry;
  }

  /** Appends what is written to the area, on the event thread. */
  final class AreaAppenderWriter extends Writer
  {
    private final JTextArea m_area;

    /**
     * An inner class: it is made through a Test instance, as in test.new AreaAppenderWriter(area).
     */
    AreaAppenderWriter(JTextArea area)
    {
      m_area = area;
    }

    public void write(char[] cbuf, int off, int len)
    {
      // The characters are copied into a String now, because the caller may reuse cbuf before the
      // queued append runs.
      final String text = new String(cbuf, off, len);
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          m_area.append(text);
        }
      });
    }

    /**
     * Nothing to flush or close: each write is already queued, and writes after close still
     * append.
     */
    public void flush()
    {
    }

    public void close()
    {
    }
  }
}

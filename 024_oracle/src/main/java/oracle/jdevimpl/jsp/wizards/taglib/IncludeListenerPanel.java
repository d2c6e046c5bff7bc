package oracle.jdevimpl.jsp.wizards.taglib;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.ide.Context;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.xml.j2ee.tld.Listener;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;

/**
 * The listener page of the tag library wizard: optionally the event listener classes the tag
 * library registers, one class name a line. Listeners came with TLD 1.2; a 1.1 descriptor has none.
 */
final class IncludeListenerPanel extends JPanel implements ItemListener
{
  private final Context _context;
  private final JCheckBox _includeBox = new JCheckBox("Include Listener Classes");
  private final JTextArea _classesArea = new JTextArea(5, 30);
  private String _tldVersion = "2.0";

  IncludeListenerPanel(Context context)
  {
    super(new BorderLayout(0, 5));
    _context = context;
    add(_includeBox, BorderLayout.NORTH);
    JPanel classes = new JPanel(new BorderLayout(0, 2));
    classes.add(new JLabel("Listener Classes (one a line):"), BorderLayout.NORTH);
    classes.add(new JScrollPane(_classesArea), BorderLayout.CENTER);
    add(classes, BorderLayout.CENTER);
    _includeBox.addItemListener(this);
    itemStateChanged(null);
  }

  public void itemStateChanged(ItemEvent e)
  {
    _classesArea.setEnabled(_includeBox.isSelected() && !"1.1".equals(_tldVersion));
  }

  /** The JSP version of the descriptor the wizard writes ("1.1" allows no listeners). */
  void setTLDVersion(String tldVersion)
  {
    _tldVersion = tldVersion;
    _includeBox.setEnabled(!"1.1".equals(tldVersion));
    itemStateChanged(null);
  }

  private String[] getListenerClasses()
  {
    if (!_includeBox.isSelected() || "1.1".equals(_tldVersion))
    {
      return new String[0];
    }
    String text = _classesArea.getText().trim();
    return text.length() == 0 ? new String[0] : text.split("\\s*[\\r\\n]+\\s*");
  }

  /** Every listener class given must be a valid class name. */
  boolean validatePage()
  {
    String[] classes = getListenerClasses();
    for (int i = 0; i < classes.length; i++)
    {
      if (!JotNames.isValidClassName(classes[i]))
      {
        JOptionPane.showMessageDialog(this, "\"" + classes[i] + "\" is not a valid listener class name.",
                                      "Listener", JOptionPane.ERROR_MESSAGE);
        return false;
      }
    }
    return true;
  }

  /** Adds a listener element for each class given. */
  void finish(Taglib taglib, boolean oneOneOrOneTwo)
  {
    String[] classes = getListenerClasses();
    for (int i = 0; i < classes.length; i++)
    {
      Listener listener = taglib.createListener();
      taglib.getListeners().add(listener);
      listener.setListenerClass(classes[i]);
    }
  }
}

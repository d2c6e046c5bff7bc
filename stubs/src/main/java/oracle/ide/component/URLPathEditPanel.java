// Stand-in for the IDE host's path editor panel: a labelled list of the URLs of a path.
package oracle.ide.component;

import java.awt.BorderLayout;
import java.awt.Component;
import java.net.URL;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.ide.net.URLPath;

public class URLPathEditPanel extends JPanel
{
  private final JLabel label = new JLabel();
  private final DefaultListModel<URL> entries = new DefaultListModel<URL>();
  private final JList<URL> list = new JList<URL>(entries);

  public URLPathEditPanel()
  {
    super(new BorderLayout(0, 5));
    label.setLabelFor(list);
    add(label, BorderLayout.NORTH);
    add(new JScrollPane(list), BorderLayout.CENTER);
  }

  public void setPathLabel(String text)
  {
    label.setText(text);
  }

  /** Shows the entries of path (none when null). */
  public void setPath(URLPath path)
  {
    entries.clear();
    if (path != null)
      for (URL url : path.asArray())
        entries.addElement(url);
  }

  /** The entries shown, as a new path. */
  public URLPath getPath()
  {
    URLPath path = new URLPath();
    for (int i = 0; i < entries.size(); i++)
      path.add(entries.get(i));
    return path;
  }

  public Component getInitialFocus()
  {
    return list;
  }
}

// Stand-in for the IDE's XML editor widgets: a URL field with a Browse button choosing a file of the given extensions.
package oracle.bali.xml.gui.jdev.controls;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

import oracle.ide.model.Project;

public class URLPickerPanel extends JPanel
{
  private final JTextField _field = new JTextField();

  public URLPickerPanel(Project project, Class[] nodeTypes, boolean multiSelection, String filterDescription,
                        String[] extensions, String title)
  {
    super(new BorderLayout(5, 0));
    JButton browse = new JButton("Browse...");
    add(_field, BorderLayout.CENTER);
    add(browse, BorderLayout.EAST);
    browse.addActionListener(e -> {
      JFileChooser chooser = new JFileChooser();
      chooser.setDialogTitle(title);
      if (extensions != null && extensions.length > 0)
      {
        String[] exts = new String[extensions.length];
        for (int i = 0; i < exts.length; i++)
          exts[i] = extensions[i].startsWith(".") ? extensions[i].substring(1) : extensions[i];
        chooser.setFileFilter(new FileNameExtensionFilter(filterDescription, exts));
      }
      if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        setURL(chooser.getSelectedFile().toURI().getPath());
    });
  }

  /** As above, the field starting with choice (a value offered besides the files, e.g. "all pages"). */
  public URLPickerPanel(Project project, Class[] nodeTypes, boolean multiSelection, String filterDescription,
                        String[] extensions, String title, String choice)
  {
    this(project, nodeTypes, multiSelection, filterDescription, extensions, title);
    setURL(choice);
  }

  public String getURL()
  {
    return _field.getText().trim();
  }

  public void setURL(String url)
  {
    _field.setText(url == null ? "" : url);
  }

  public Component getLabelComponent()
  {
    return _field;
  }
}

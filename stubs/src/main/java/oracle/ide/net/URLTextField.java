// Stand-in for the IDE host's URL text field: a text field holding a file URL as its platform path; its browse button picks a directory.
package oracle.ide.net;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.JTextField;

public class URLTextField extends JTextField implements ActionListener
{
  public void setURL(URL url)
  {
    setText(url != null ? URLFileSystem.getPlatformPathName(url) : "");
  }

  /** The URL of the path typed (a directory URL when the path names one), or null when empty. */
  public URL getURL()
  {
    String text = getText().trim();
    if (text.length() == 0)
      return null;
    java.io.File file = new java.io.File(text);
    return file.isDirectory() ? URLFactory.newDirURL(file.getPath()) : URLFactory.newFileURL(file);
  }

  /** The browse button: picks a directory with the IDE's URL chooser. */
  public void actionPerformed(ActionEvent e)
  {
    URLChooser chooser = new URLChooser();
    chooser.setSelectionScope(URLChooser.DIRECTORY_SCOPE);
    if (chooser.showOpenDialog(this, null) == 0 && chooser.getSelectedURL() != null)
      setURL(chooser.getSelectedURL());
  }
}

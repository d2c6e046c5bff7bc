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
    chooser.setSelectionScope(selectionScope);
    URL start = getURL() != null ? getURL() : defaultChooserURL;
    if (start != null)
      chooser.setSelectedURL(start);
    if (helpContext != null)
      oracle.ide.help.HelpSystem.getHelpSystem().registerTopic(chooser, helpContext);
    if (chooserInit != null)
      chooserInit.initURLChooser(chooser);
    if (chooser.showOpenDialog(this, dialogTitle) == 0 && chooser.getSelectedURL() != null)
      setURL(chooser.getSelectedURL());
  }

  private int selectionScope = URLChooser.DIRECTORY_SCOPE;
  private String dialogTitle;
  private URLChooserInit chooserInit;

  public URLTextField()
  {
  }

  /** A field showing url whose browse button picks a directory (chooseDirectories) or a file (chooseFiles, or neither). */
  public URLTextField(URL url, boolean chooseDirectories, boolean chooseFiles)
  {
    setURL(url);
    selectionScope = chooseDirectories && !chooseFiles ? URLChooser.DIRECTORY_SCOPE : URLChooser.SINGLE_FILE_SCOPE;
  }

  /** An empty field whose browse button picks a file (to save into). */
  public static URLTextField newForSavingFile()
  {
    return new URLTextField(null, false, true);
  }

  /** The title of the browse button's chooser. */
  public void setDialogTitle(String title)
  {
    dialogTitle = title;
  }

  private URL defaultChooserURL;
  private String helpContext;

  /** Where the browse button's chooser starts while the field is empty. */
  public void setDefaultChooserURL(URL url)
  {
    defaultChooserURL = url;
  }

  /** The help topic of the browse button's chooser. */
  public void setDialogHelpContext(String topic)
  {
    helpContext = topic;
  }

  /** Called with the browse button's chooser before it shows. */
  public void setChooserInit(URLChooserInit init)
  {
    chooserInit = init;
  }
}

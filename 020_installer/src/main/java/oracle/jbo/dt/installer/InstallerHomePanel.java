package oracle.jbo.dt.installer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.Ide;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

/**
 * Wizard page that picks the home directory of the server the runtime is installed into. The
 * selection must hold the server's marker file and, when the IDE home check is on, must not be
 * the IDE's own home.
 */
public class InstallerHomePanel extends DefaultTraversablePanel
{
  /** The context key under which the page leaves the chosen home for the later pages. */
  public static final String TARGET_HOME_KEY = "InstallerHomePanel.TARGET_HOME";

  private final String markerFile;
  private final JLabel label = new JLabel();
  private final JTextField homeField = new JTextField(30);
  private String targetHome;
  private boolean jdevHome;

  /**
   * @param title      the server's name, shown as the page title
   * @param markerFile a file, relative to the home, that every home of that server holds
   */
  public InstallerHomePanel(String title, String markerFile)
  {
    this.markerFile = markerFile;
    targetHome = title;
    setLayout(new BorderLayout(5, 5));
    setBorder(BorderFactory.createTitledBorder(title));
    label.setText(Res.format(Res.HOME_SEL, title));
    label.setLabelFor(homeField);

    String browse = Res.getString(Res.BROWSE);
    int amp = browse.indexOf('&');
    JButton browseButton = new JButton(amp < 0 ? browse : browse.substring(0, amp) + browse.substring(amp + 1));
    if (amp >= 0 && amp + 1 < browse.length())
      browseButton.setMnemonic(Character.toUpperCase(browse.charAt(amp + 1)));
    browseButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        JFileChooser chooser = new JFileChooser(homeField.getText());
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showOpenDialog(InstallerHomePanel.this) == JFileChooser.APPROVE_OPTION)
          homeField.setText(chooser.getSelectedFile().getAbsolutePath());
      }
    });

    JPanel row = new JPanel(new BorderLayout(5, 5));
    row.add(homeField, BorderLayout.CENTER);
    row.add(browseButton, BorderLayout.EAST);
    add(label, BorderLayout.NORTH);
    add(row, BorderLayout.CENTER);
  }

  public void setLabelText(String text)
  {
    label.setText(text);
  }

  /** The words naming what the selection must be, as in "is not {target home} directory". */
  public void setTargetHome(String targetHome)
  {
    this.targetHome = targetHome;
  }

  /** Whether the IDE's own home is refused as a selection. */
  public void setJdevHome(boolean jdevHome)
  {
    this.jdevHome = jdevHome;
  }

  public String getHome()
  {
    return homeField.getText().trim();
  }

  public void setHome(String home)
  {
    homeField.setText(home);
  }

  public void onEntry(TraversableContext context)
  {
    Object home = context.get(TARGET_HOME_KEY);
    if (home != null)
      homeField.setText(home.toString());
  }

  /** Refuses a selection that is the IDE's home or lacks the marker file; else hands it on. */
  public void onExit(TraversableContext context) throws TraversalException
  {
    File home = new File(getHome());
    if (jdevHome && home.getAbsoluteFile().equals(new File(Ide.getOracleHomeDirectory()).getAbsoluteFile()))
      throw new TraversalException(Res.getString(Res.JDEV_HOME));
    if (getHome().length() == 0 || !new File(home, markerFile).isFile())
      throw new TraversalException(Res.format(Res.WRONG_HOME, getHome(), targetHome));
    context.put(TARGET_HOME_KEY, home.getAbsolutePath());
  }
}

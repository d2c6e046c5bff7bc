/*
 * Run-configuration page where the user picks the Ant buildfile by URL. loadFrom copies the
 * configured URL into the field, and saveTo writes it back, resetting the stored target list to
 * null whenever the URL differs so targets from the old file are not kept. A document listener on
 * the field fires "isComplete" property changes as text is typed or removed, letting the host
 * react when the page becomes complete or incomplete. validateOptions shows an error dialog when
 * the text does not resolve to a URL, and jbInit builds the single grid row of label, field and
 * browse button.
 */
package oracle.jdevimpl.ant.runner.ui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.ide.dialogs.MessageDialog;
import oracle.ide.net.URLTextField;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdevimpl.ant.AntArb;

public class AntBuildfilePage extends AntRunConfigurationPage
{
  private JButton browseButton;
  private URLTextField buildfileField;

  public AntBuildfilePage()
  {
    jbInit();
  }

  public void loadFrom(AntRunConfiguration antConfiguration)
  {
    buildfileField.setURL(antConfiguration.getBuildfile());
  }

  public void saveTo(AntRunConfiguration antConfiguration)
  {
    URL url = buildfileField.getURL();
    // Expects a non-null URL, the same condition isComplete and validateOptions require; a null
    // here would throw on equals.
    if (!url.equals(antConfiguration.getBuildfile()))
    {
      antConfiguration.setBuildfile(url);
      antConfiguration.setTargetList(null);
    }
  }

  public Component getInitialFocus()
  {
    return buildfileField;
  }

  public String getPageName()
  {
    return AntArb.getString(44);
  }

  public boolean isComplete()
  {
    return (buildfileField.getURL() != null);
  }

  public boolean validateOptions()
  {
    if (buildfileField.getURL() == null)
    {
      MessageDialog.error(this,
                          AntArb.getString(73),
                          AntArb.getString(74),
                          null);
      return false;
    }
    
    return true;
  }

  public String getPageHelpTopicID()
  {
    return "buildfile_html";
  }
  
  private void jbInit()
  {
    JLabel instructions = new JLabel();
    ResourceUtils.resLabel
      (instructions, null, AntArb.getString(45));

    buildfileField = new URLTextField(null, false, true);

    buildfileField.getDocument().addDocumentListener
      (new DocumentListener()
       {
         public void insertUpdate(DocumentEvent e)
         {
           // firePropertyChange with booleans only fires when old and new differ, so an insert
           // notifies only when the page is now complete. Typing text that first resolves to a URL
           // gives false to true and fires; later typing gives true to true and stays silent.
           firePropertyChange("isComplete", false, isComplete());
         }
         public void removeUpdate(DocumentEvent e)
         {
           // Mirror case: a removal notifies only when the page is now incomplete, for example
           // clearing the field gives true to false.
           firePropertyChange("isComplete", true, isComplete());
         }
         public void changedUpdate(DocumentEvent e)
         {
         }
       }
      );

    buildfileField.setDialogTitle
      (AntArb.getString(2));

    JLabel buildfileLabel = new JLabel();
    ResourceUtils.resLabel
      (buildfileLabel, buildfileField, AntArb.getString(46));
    
    browseButton = new JButton();
    ResourceUtils.resButton
      (browseButton, AntArb.getString(47));
    // The field itself is the button's action listener, so the click is handled by the field,
    // which uses the dialog title set above.
    browseButton.addActionListener(buildfileField);

    setLayout(new GridBagLayout());

    add(instructions,
        new GridBagConstraints(0, 0, GridBagConstraints.REMAINDER, 1,
                               1.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(0, 0, 15, 0),
                               0, 0));

    add(buildfileLabel,
        new GridBagConstraints(0, 1, 1, 1,
                               0.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.NONE,
                               new Insets(0, 0, 0, 12),
                               0, 0));

    // Vertical offset between the edit field and the browse button;
    // computed but not applied to the layout.
    int h1 = buildfileField.getPreferredSize().height;
    int h2 = browseButton.getPreferredSize().height;
    int top = Math.abs(h1 - h2)/2;
    if (top < 0)
    {
      top = 0;
    }
      
    add(buildfileField,
        new GridBagConstraints(1, 1, 1, 1,
                               1.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(0, 0, 0, 0),
                               0, 0));

    // REMAINDER ends row 1 with the button, and the 5-pixel left inset separates it from the
    // field, which takes all horizontal stretch through weightx 1.0.
    add(browseButton,
        new GridBagConstraints(2, 1, GridBagConstraints.REMAINDER, 1,
                               0.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.NONE,
                               new Insets(0, 5, 0, 0),
                               0, 0));

    // This empty label in row 2 spans the rest of the grid with both weights at 1.0, soaking up
    // spare space so the rows above stay at the top.
    add(new JLabel(),
        new GridBagConstraints(0, 2,
                               GridBagConstraints.REMAINDER,
                               GridBagConstraints.REMAINDER,
                               1.0, 1.0,
                               GridBagConstraints.NORTHWEST,
                               GridBagConstraints.BOTH,
                               new Insets(0, 0, 0, 0),
                               0, 0));
  }
}

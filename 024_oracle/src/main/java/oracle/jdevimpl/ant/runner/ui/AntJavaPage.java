/*
 * Run-configuration page that chooses whether Ant runs inside the IDE or in a separate process,
 * and for that process which JDK, working directory, JVM arguments and environment variables to
 * use. The checkbox means separate process, the inverse of the configuration's in-process flag,
 * and enableComponents greys out every process setting while it is cleared. The project context
 * from setJProject or onProjectPanelEntry must be set before loadFrom, because loadJDKs and
 * getDefaultJDK read jProject and projectLibraries. The JDK changes only through editJDK, which
 * edits wrapped copies of the library lists in a dialog and commits them on OK; saveTo then writes
 * every field back.
 */
package oracle.jdevimpl.ant.runner.ui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.dialogs.MessageDialog;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLTextField;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.library.JLibraryManager;
import oracle.jdeveloper.library.JProjectLibraryList;
import oracle.jdeveloper.library.Library;
import oracle.jdeveloper.library.LibraryList;
import oracle.jdeveloper.library.ListWrapper;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.resource.ControlsArb;
import oracle.jdeveloper.resource.JProjectArb;
import oracle.jdevimpl.ant.AntArb;
import oracle.jdevimpl.library.JDKPanel;
import oracle.jdevimpl.library.LibraryPanel;

public class AntJavaPage extends AntRunConfigurationPage
{
  private JCheckBox processCheckBox;
  
  private JLabel jdkLabel;
  private JTextField jdkField;
  private JButton editJDKButton;
  
  /**
   * Global library lists, plus the project's list as the last entry when a project is set; rebuilt
   * by loadJDKs.
   */
  private LibraryList[] libLists;
  private JProjectLibraryList prjLibList;
  private Project jProject;
  
  private JLabel workingDirLabel;
  private URLTextField workingDirField;
  private JButton browseWorkingDirButton;

  private JLabel javaArgsLabel;
  private JTextField javaArgsField;

  private JButton environmentButton;
  private EnvironmentPanel environmentPanel;

  /**
   * Parallel lists of environment variable names and values, held from loadFrom until saveTo and
   * replaced only when the environment dialog is accepted.
   */
  private List envNames;
  private List envValues;
  private JDK jdk;

  private JProjectLibraries projectLibraries;

  /**
   * A single static listener shared by all instances; editJDK points its panel field at the
   * dialog's panel before each run.
   */
  private static final LocalChangeListener LISTENER = new LocalChangeListener();

  private static final String [] PROPERTY_KEYS =
    new String [] {
      "runInProcess",
      "jdkVersion",
      "workingDir",
      "javaArgs"
    };

  public AntJavaPage()
  {
    jbInit();
  }

  public void setJProject(Project jProject)
  {
    this.jProject = jProject;
    this.projectLibraries = JProjectLibraries.getInstance(jProject);
  }

  public String [] getPropertyKeys()
  {
    return PROPERTY_KEYS;
  }

  public void loadFrom(AntRunConfiguration antConfiguration)
  {
    processCheckBox.setSelected(!antConfiguration.isInProcess());
    
    // Builds libLists so editJDK has lists to show.
    loadJDKs();
    jdk = antConfiguration.getJDK(jProject);
    
    // When the configuration has no JDK the field keeps its previous text.
    if (jdk != null)
      jdkField.setText(jdk.toString());

    workingDirField.setURL(antConfiguration.getWorkingDirectory());
    URL buildfile = antConfiguration.getBuildfile();
    if (buildfile != null)
    {
      // The working directory chooser starts in the buildfile's folder.
      workingDirField
        .setDefaultChooserURL(URLFileSystem.getParent(buildfile));
    }

    javaArgsField.setText(antConfiguration.getJavaArgs());

    envNames = antConfiguration.getEnvironmentNames();
    envValues = antConfiguration.getEnvironmentValues();

    // setSelected fires an item event only when the state changes, so enablement is synced
    // explicitly here.
    enableComponents();
  }

  public void saveTo(AntRunConfiguration antConfiguration)
  {
    antConfiguration.setInProcess(!processCheckBox.isSelected());
    
    // A choice equal to the default JDK is stored as null instead of as an explicit JDK. The
    // default is the project's JDK, else the global one, so selecting the project's own JDK saves
    // null.
    if ((this.jdk != null) && this.jdk.equals(getDefaultJDK()))
      antConfiguration.setJDK(null);
    else
      antConfiguration.setJDK(this.jdk);

    antConfiguration.setWorkingDirectory(workingDirField.getURL());

    String args = javaArgsField.getText();
    // An empty argument string is stored as null; whitespace-only text is kept as is.
    if ((args != null) && (args.length() == 0))
    {
      args = null;
    }

    antConfiguration.setJavaArgs(args);

    antConfiguration.setEnvironmentNames(envNames);
    antConfiguration.setEnvironmentValues(envValues);
  }

  public void onProjectPanelEntry(TraversableContext tc)
  {
    // Unlike setJProject, the library data here comes from the context's property storage rather
    // than from the project.
    Project jProject = (Project)tc.find("Project");
    this.jProject = jProject;
    PropertyStorage propertyData = getPropertyData(tc);
    this.projectLibraries = JProjectLibraries.getInstance(propertyData);

    super.onProjectPanelEntry(tc);
  }

  public Component getInitialFocus()
  {
    return processCheckBox;
  }

  public String getPageName()
  {
    return AntArb.getString(66);
  }

  public boolean isComplete()
  {
    return true;
  }

  public boolean validateOptions()
  {
    /*
    ** When running in a separate process, the working directory must be
    ** empty or resolve to a URL.
    */
    if (processCheckBox.isSelected() &&
        (workingDirField.getText().trim().length() > 0) &&
        (workingDirField.getURL() == null))
    {
      MessageDialog
        .error(this,
               AntArb.getString(146),
               AntArb.getString(147),
               null);
      return false;
    }
    
    return true;
  }

  public String getPageHelpTopicID()
  {
    return "process_html";
  }

  private void jbInit()
  {
    JLabel instructions = new JLabel();
    instructions.setText
      ("<html>" +
       AntArb.getString(67) +
       "</html>");

    processCheckBox = new JCheckBox();
    ResourceUtils.resButton
      (processCheckBox, AntArb.getString(68));

    processCheckBox.addItemListener
      (new ItemListener() 
         {
           public void itemStateChanged(ItemEvent e)
           {
             enableComponents();
           }
         }
        );


    jdkLabel = new JLabel();
    ResourceUtils.resLabel
      (jdkLabel, null, JProjectArb.getString(JProjectArb.JDK_VERSION_LABEL));

    jdkField = new JTextField();
    // Read-only; the JDK text changes only through loadFrom or editJDK.
    jdkField.setEditable(false);

    editJDKButton = new JButton();
    editJDKButton.addActionListener
      (new ActionListener()
        {
          public void actionPerformed(ActionEvent event)
          {
            editJDK();
          }})
                 ;
    ResourceUtils.resButton
      (editJDKButton, ControlsArb.getString(ControlsArb.BUTTON_CHANGE));

    workingDirField = new URLTextField(null, true, false);
    workingDirField.setColumns(30);
    workingDirField.setDialogHelpContext("f1_idedurlchooserdir_html");
    
    workingDirLabel = new JLabel();
    ResourceUtils.resLabel
      (workingDirLabel, workingDirField, 
       AntArb.getString(105));
    
    browseWorkingDirButton = new JButton();
    ResourceUtils.resButton
      (browseWorkingDirButton, 
       AntArb.getString(106));
    // The field handles the browse click itself.
    browseWorkingDirButton.addActionListener(workingDirField);

    javaArgsField = new JTextField();
    javaArgsLabel = new JLabel();
    ResourceUtils.resLabel
      (javaArgsLabel, javaArgsField,
       AntArb.getString(107));

    environmentButton = new JButton();
    environmentPanel = new EnvironmentPanel();
    ResourceUtils.resButton
      (environmentButton, AntArb.getString(114));
    environmentButton.addActionListener
      (new ActionListener() 
        {
          public void actionPerformed(ActionEvent event)
          {
            // The dialog starts from the current lists; cancelling leaves them unchanged.
            environmentPanel.setEnvironment(envNames, envValues);

            if (environmentPanel.runDialog())
            {
              envNames = environmentPanel.getNames();
              envValues = environmentPanel.getValues();
            }
          }
        }
       );

    setLayout(new GridBagLayout());
    // One constraints object is reused and mutated between adds. GridBagLayout copies the
    // constraints on each add, so later changes do not affect components already placed. RELATIVE
    // makes a field the next-to-last cell, so the following REMAINDER button ends the row.
    GridBagConstraints gbc = new GridBagConstraints();

    gbc.anchor = GridBagConstraints.WEST;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(0, 0, 15, 0);
    gbc.weightx = 1.0;
    add(instructions, gbc);

    gbc.weightx = 0.0;
    gbc.insets = new Insets(0, 0, 15, 0);
    add(processCheckBox, gbc);

    gbc.insets = new Insets(0, 0, 2, 5);
    add(jdkLabel, gbc);

    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbc.weightx = 1.0;
    add(jdkField, gbc);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.insets = new Insets(0, 0, 2, 0);
    gbc.fill = GridBagConstraints.NONE;
    gbc.weightx = 0.0;
    add(editJDKButton, gbc);

    gbc.insets = new Insets(10, 0, 2, 0);
    add(javaArgsLabel, gbc);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(0, 0, 0, 0);
    gbc.weightx = 1.0;
    add(javaArgsField, gbc);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.NONE;
    gbc.weightx = 0.0;
    gbc.insets = new Insets(10, 0, 2, 0);
    add(workingDirLabel, gbc);

    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.weightx = 1.0;
    gbc.insets = new Insets(0, 0, 0, 0);
    add(workingDirField, gbc);

    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.NONE;
    gbc.insets = new Insets(0, 5, 0, 0);
    gbc.weightx = 0.0;
    add(browseWorkingDirButton, gbc);

    gbc.insets = new Insets(10, 0, 0, 0);
    add(environmentButton, gbc);
    
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    // Filler that takes all remaining rows and spare space so the controls stay packed at the top.
    add(new JLabel(), gbc);
  }

  private void enableComponents()
  {
    boolean separateProcess = processCheckBox.isSelected();
    jdkLabel.setEnabled(separateProcess);
    jdkField.setEnabled(separateProcess);
    editJDKButton.setEnabled(separateProcess);
    workingDirLabel.setEnabled(separateProcess);
    workingDirField.setEnabled(separateProcess);
    browseWorkingDirButton.setEnabled(separateProcess);
    javaArgsLabel.setEnabled(separateProcess);
    javaArgsField.setEnabled(separateProcess);
    environmentButton.setEnabled(separateProcess);
  }

  /**
   * For example, with three global lists and a project, libLists gets four entries and index 3 is
   * the project list; without a project it is the global array itself.
   */
  private void loadJDKs()
  {
    LibraryList[] builtInLists = JLibraryManager.getAllLibraryLists();
    if (jProject != null)
    {
      prjLibList = this.projectLibraries.getProjectLibraryList();
      libLists = new LibraryList[builtInLists.length + 1];
      
      System.arraycopy(builtInLists, 0,
                       libLists, 0, builtInLists.length);
      
      libLists[libLists.length - 1] = prjLibList;
    }
    else
    {
      libLists = builtInLists;
    }
  }

  /**
   * Each list is wrapped in a ListWrapper so the dialog edits copies. Only on OK are the copies
   * committed; the first selected library then becomes the JDK, and the lists are reloaded to pick
   * up the committed changes.
   */
  private void editJDK()
  {
    JDKPanel panel = new JDKPanel();
    ListWrapper[] copies = new ListWrapper[libLists.length];
    
    for (int i = 0; i < copies.length; i++)
    {
      copies[i] = new ListWrapper(libLists[i]);
    }
    
    panel.initPanel(copies, jdk);
    panel.setSelectionMode(1);
    LISTENER._panel = panel;
   
    if (OnePageWizardDialogFactory
        .runDialog(this, panel, null, ControlsArb.getString(ControlsArb.EDIT_JDK_PANEL_EDIT_DIALOG_TITLE), 
                   7, LISTENER))
    {
      copies = panel.getLibraryLists();
      
      for (int i = 0; i < copies.length; i++)
      {
        // The flag is false only for the wrapper around the project list, compared by identity.
        copies[i].commit(copies[i].getWrappedList() != prjLibList);
      }
      
      Library[] selection = panel.getSelection();
      // An empty or null selection keeps the previous JDK.
      if ((selection != null) && (selection.length > 0))
        jdk = (JDK)selection[0];
      
      jdkField.setText(jdk.toString());
      
      loadJDKs();
    }
  }

  /**
   * Uses the project's JDK when a project is set and it has one, otherwise the global default.
   */
  private JDK getDefaultJDK()
  {
    JDK jdk = null;
    if (jProject != null)
    {
      jdk = this.projectLibraries.getJDK();
    }
    
    if (jdk == null)
    {
      jdk = JLibraryManager.getDefaultJDK();
    }
    
    return jdk;
  }

  /**
   * Veto listener for the JDK dialog that blocks the change when the panel's commitChanges reports
   * failure. After a veto, the flag lets the next event pass unchecked and then clears itself. A
   * failed commit throws and sets the flag, the following event resets the flag without calling
   * commitChanges, and the one after that is checked again.
   */
  private static final class LocalChangeListener
    implements VetoableChangeListener
  {
    private LibraryPanel _panel;
    private boolean _vetoThrown;
    
    public void vetoableChange(PropertyChangeEvent e)
      throws PropertyVetoException
    {
      if (_vetoThrown)
      {
        _vetoThrown = false;
      }
      else if (!_panel.commitChanges())
      {
        _vetoThrown = true;
        throw new PropertyVetoException(null, e);
      }
    }
  }
}

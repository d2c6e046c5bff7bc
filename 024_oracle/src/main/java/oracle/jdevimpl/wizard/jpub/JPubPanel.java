/*
 * Builds a single-page dialog that collects options for generating Java classes from a database
 * object and passes them to a JPubModel, which does the generation. The static publish method is
 * the entry point: it creates the panel and model, lets init fill and enable fields by object
 * type, and runs the dialog. When the dialog is closing, a veto listener calls commit. Commit
 * validates the entries, copies project, package, type mappings and properties file into the
 * model, and adds SQL statements built from MessageFormat patterns; a false result vetoes the
 * close. The model publishes only when the dialog reports success, and init and commit branch on
 * the same stored type strings.
 */
package oracle.jdevimpl.wizard.jpub;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.controls.NonNullableComboBoxModel;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLTextField;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.browser.ConnectionBrowser;
import oracle.jdeveloper.cm.dt.browser.DatabaseBrowser;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.cm.dt.jpub.JPubModel;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * UI that determines which Java classes and interfaces should be generated from the database
 * object and invokes <code>JPubModel</code> to publish the classes and interfaces.
 *
 * @see JPubModel
 */
public final class JPubPanel extends JPanel
  implements
    ActionListener
{

  /**
   * Action command set on the project combo; actionPerformed reacts only to events carrying this
   * value.
   */
  private final static String PROJECT_CHANGE_COMMAND = "PROJECT_CHANGE";

  /**
   * Written unquoted into the SQL as the object name for the TOP_LEVEL, FUNCTION and PROCEDURE
   * cases, in place of the selected object's own name.
   */
  private final static String TOPLEVEL      = "TOPLEVEL";

  // Patterns
  private final static String QUALIFIED_NAME = "{0}.{1}";
  /**
   * MessageFormat pattern: {0} is the possibly schema-qualified object and {1} the quoted Java
   * name, e.g. SQL "HR"."EMP" AS "Emp".
   */
  private final static String SQL = "SQL {0} AS {1}";
  /**
   * Used for functions and procedures: {0} is the top-level name, {1} the quoted routine name, {2}
   * the quoted class name.
   */
  private final static String PROC_SQL = "SQL {0}({1}) AS {2}";
  /**
   * Used once per package when a whole schema's packages are published; it has no AS clause, so no
   * Java name is given.
   */
  private final static String PKGS_SQL = "SQL {0}";

  GridBagLayout gridBagLayout1;
  JLabel connectionLabel;
  JTextField connectionNameField;
  JLabel sourceLabel;
  JTextField sourceObjectField;
  JLabel projectLabel;
  JComboBox projectCombo;
  JLabel packageLabel;
  JTextField packageField;
  JLabel classLabel;
  JTextField classField;
  JLabel useLabel;
  JTextField useField;
  JLabel propertiesLabel;
  URLTextField propertiesFileField;
  JButton propertiesBrowseButton;
  JLabel numberTypesLabel;
  JComboBox numberTypesCombo;
  JLabel lobTypesLabel;
  JLabel builtinTypesLabel;
  JComboBox builtinTypesCombo;
  JLabel userTypesLabel;
  JComboBox userTypesCombo;
  JPanel mappingPanel;
  TitledBorder tb;
  GridBagLayout gridBagLayout2;
  JComboBox lobTypesCombo;
  JPanel jPanel1;
  JCheckBox transitiveCheckbox;
  JCheckBox includeMethodsCheckbox;
  JCheckBox omitSchemaNamesCheckbox;
  GridLayout gridLayout1;

  /**
   * Set by init and read by commit; it receives every setter call and SQL statement.
   */
  private JPubModel _model;
  /**
   * Count of projects added to the combo by _postInit; validation rejects the panel while it is
   * below one.
   */
  private int _numProjects;
  /**
   * Raw, unquoted schema and object names from setSourceObjectName; commit quotes them when
   * building SQL.
   */
  private String _schema;
  private String _object;

  // object type of source object
  private String _sourceObjectType;

  // Construct and initialize UI components
  void initFields()
  {
    // Every component is created here, before jbInit lays them out, so the layout code never sees
    // a null field.
    gridBagLayout1 = new GridBagLayout();
    connectionLabel = new JLabel() ;  
    connectionNameField = new JTextField() ;  
    sourceLabel = new JLabel() ;  
    sourceObjectField = new JTextField() ;  
    projectLabel = new JLabel() ;  
    projectCombo = new JComboBox(new NonNullableComboBoxModel()) ;  
    packageLabel = new JLabel() ;  
    packageField = new JTextField() ;  
    classLabel = new JLabel() ;  
    classField = new JTextField() ;  
    useLabel = new JLabel() ;  
    useField = new JTextField() ;  
    propertiesLabel = new JLabel() ;  
    propertiesFileField = new URLTextField() ;  
    propertiesBrowseButton = new JButton() ;  
    numberTypesLabel = new JLabel();  
    numberTypesCombo = new JComboBox(new NonNullableComboBoxModel()) ;  
    lobTypesLabel = new JLabel() ;  
    builtinTypesLabel = new JLabel() ;  
    builtinTypesCombo = new JComboBox(new NonNullableComboBoxModel()) ;  
    userTypesLabel = new JLabel() ;  
    userTypesCombo = new JComboBox(new NonNullableComboBoxModel()) ;  
    mappingPanel = new JPanel();  
    tb = new TitledBorder(WizardsArb.getString(51));
    gridBagLayout2 = new GridBagLayout();
    lobTypesCombo = new JComboBox(new NonNullableComboBoxModel()) ;  
    jPanel1 = new JPanel();  
    transitiveCheckbox = new JCheckBox();  
    includeMethodsCheckbox = new JCheckBox();  
    omitSchemaNamesCheckbox = new JCheckBox();  
    gridLayout1 = new GridLayout();
    // Reset again in _postInit before the projects are counted.
    _numProjects = 0;
  }

  /**
   * Package-private; callers go through the static publish method.
   */
  JPubPanel()
  {
    initFields();

    // In case any exceptions are thrown in jbInit():
    try
    {
      // Layout must run before _postInit, since the combo's action listener is registered in
      // jbInit and the combos are filled afterwards; an exception here is only printed, leaving a
      // partly built panel.
      jbInit() ;  
      _postInit();
      HelpSystem.getHelpSystem().registerTopic(this, "f1_jpbjpublisherwizard_html");
    }
    catch (Exception e)
    {
      e.printStackTrace() ;  
    }
  }

  // localize panel strings and lay out components
  private void jbInit() throws Exception
  {
    // Each resLabel call links a label to the component it describes and sets its text from the
    // wizard resources.
    resLabel(connectionLabel, connectionNameField, 42);
    connectionNameField.setEditable(false);
    resLabel(sourceLabel, sourceObjectField, 43);
    sourceObjectField.setEditable(false);
    resLabel(projectLabel, projectCombo, 44);
    projectCombo.setActionCommand(PROJECT_CHANGE_COMMAND);
    projectCombo.addActionListener(this);
    resLabel(packageLabel, packageField, 45);  
    resLabel(classLabel, classField, 46);
    resLabel(useLabel, useField, 47);  
    resLabel(propertiesLabel, propertiesFileField, 48);
    resLabel(numberTypesLabel, numberTypesCombo, 52);
    resLabel(lobTypesLabel, lobTypesCombo, 53);
    resLabel(builtinTypesLabel, builtinTypesCombo, 54);
    resLabel(userTypesLabel, userTypesCombo, 55);

    ResourceUtils.resButton(propertiesBrowseButton, 
      WizardsArb.getString(49));
    // The URLTextField itself handles the browse button's clicks, so no separate handler is needed
    // here.
    propertiesBrowseButton.addActionListener(propertiesFileField);
    propertiesFileField.setDirectoryOnly(false);
    // Defaults: transitive and include-methods start checked, omit-schema-names unchecked; init
    // may later disable some of them per object type.
    ResourceUtils.resButton(transitiveCheckbox, WizardsArb.getString(56));            
    transitiveCheckbox.setSelected(true);
    ResourceUtils.resButton(includeMethodsCheckbox, WizardsArb.getString(57));
    includeMethodsCheckbox.setSelected(true);
    ResourceUtils.resButton(omitSchemaNamesCheckbox, WizardsArb.getString(58));
    omitSchemaNamesCheckbox.setSelected(false);

    mappingPanel.setLayout(gridBagLayout2) ;  
    mappingPanel.setBorder(tb) ;  
    jPanel1.setLayout(gridLayout1) ;  
     
    // Main grid: labels in column 0, stretching fields in column 1, the browse button in column 2
    // of row 6. The mapping panel (row 7) and checkbox panel (row 8) span all three columns.
    setLayout(gridBagLayout1) ;  
    add(connectionLabel,
      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                             GridBagConstraints.WEST,
                             GridBagConstraints.NONE,
                             new Insets(2, 2, 2, 2), 0, 0)
      );

    add(connectionNameField,
         new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(2, 2, 2, 2), 0, 0)
                               );

    add(sourceLabel,
         new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.NONE,
                               new Insets(2, 2, 2, 2), 0, 0)
                               );
    add(sourceObjectField,
         new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(2, 2, 2, 2), 0, 0)
                               );
    add(projectLabel,
         new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.NONE,
                               new Insets(2, 2, 2, 2), 0, 0)
                               );
    add(projectCombo,
         new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(2, 2, 2, 2), 0, 0)
                               );
    add(packageLabel,
         new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.NONE,
                               new Insets(2, 2, 2, 2), 0, 0)
                               );
    add(packageField,
         new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(2, 2, 2, 2), 0, 0)
                               );
    add(classLabel,
         new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.NONE,
                               new Insets(2, 2, 2, 2), 0, 0)
                               );
    add(classField,
         new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(2, 2, 2, 2), 0, 0)
                               );
    add(useLabel,
         new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.NONE,
                               new Insets(2, 2, 2, 2), 0, 0)
                               );
    add(useField,
         new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(2, 2, 2, 2), 0, 0)
                               );
    add(propertiesFileField,
         new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(2, 2, 2, 2), 0, 0)
                               );
    add(propertiesBrowseButton,
         new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0,
                               GridBagConstraints.CENTER,
                               GridBagConstraints.NONE,
                               new Insets(2, 2, 2, 2), 2, 0)
                               );
    add(propertiesLabel,
         new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.NONE,
                               new Insets(2, 2, 2, 2), 0, 0)
                               );
    add(mappingPanel,
         new GridBagConstraints(0, 7, 3, 1, 0.0, 0.0,
                                GridBagConstraints.CENTER,
                                GridBagConstraints.BOTH,
                               new Insets(2, 2, 2, 2), 0, 0)
                               );
    // Mapping grid: row 0 holds number types (columns 0-1) and LOB types (label from column 2,
    // combo in column 4). Row 1 holds user types (combo across columns 1-2) and built-in types
    // (label column 3, combo column 4); the 20-pixel left inset separates the second pair.
    mappingPanel.add(numberTypesLabel,
         new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.NONE,
                               new Insets(2, 2, 2, 2), 0, 0)
                               );
    mappingPanel.add(numberTypesCombo,
         new GridBagConstraints(1, 0, 1, 1, 0.5, 0.0,
                               GridBagConstraints.NORTH,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(2, 2, 2, 2), 0, 0)
                               );
    mappingPanel.add(builtinTypesLabel,
         new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.NONE,
                               new Insets(2, 20, 2, 2), 0, 0)
                               );
    mappingPanel.add(builtinTypesCombo,
         new GridBagConstraints(4, 1, 1, 1, 0.5, 0.0,
                               GridBagConstraints.NORTH,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(2, 2, 2, 2), 0, 0)
                               );
    mappingPanel.add(userTypesLabel,
         new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.NONE,
                               new Insets(2, 2, 2, 2), 0, 0)
                               );
    mappingPanel.add(userTypesCombo,
         new GridBagConstraints(1, 1, 2, 1, 0.5, 0.0,
                               GridBagConstraints.NORTH,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(2, 2, 2, 2), 0, 0)
                               );
    mappingPanel.add(lobTypesLabel,
         new GridBagConstraints(2, 0, 2, 1, 0.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.NONE,
                               new Insets(2, 20, 2, 2), 0, 0)
                               );
    mappingPanel.add(lobTypesCombo,
         new GridBagConstraints(4, 0, 1, 1, 0.5, 0.0,
                               GridBagConstraints.NORTH,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(2, 2, 2, 2), 0, 0)
                               );
    // The three checkboxes share a GridLayout row below the mapping panel.
    add(jPanel1,
         new GridBagConstraints(0, 8, 3, 1, 0.0, 0.0,
                                GridBagConstraints.CENTER,
                               GridBagConstraints.BOTH,
                               new Insets(0, 0, 0, 0), 0, 0)
                               );
    jPanel1.add(transitiveCheckbox, null);
    jPanel1.add(includeMethodsCheckbox, null);
    jPanel1.add(omitSchemaNamesCheckbox, null);
  }

  /**
   * Shortcut that looks up the resource string by index before delegating to ResourceUtils.
   */
  private static final void resLabel(JLabel l, Component c, int resIdx)
  {
    ResourceUtils.resLabel(l, c, WizardsArb.getString(resIdx));
  }

  // Initialize UI state. Enumerate the projects and set default package.
  private void _postInit()
  {
    // Walks every project of every open workspace, adding one combo item per project and
    // remembering the item for the active project.
    _numProjects = 0;
    try
    {
      Project activeProject = Ide.getActiveProject();
      ProjectComboItem currentKey = null;
      Iterator wIter = Ide.getWorkspaces().getChildren();
      while(wIter.hasNext())
      {
        Workspace wsp = (Workspace) wIter.next();
        Iterator pIter = wsp.getChildren();
        while(pIter.hasNext())
        {
          Project curProj = (Project)pIter.next();
          ProjectComboItem pci = new ProjectComboItem(wsp, curProj);
          // Each item is a new instance, and ProjectComboItem does not override equals, so
          // selection below works only by passing this same instance back.
          projectCombo.addItem(pci);
          _numProjects++;
          if(curProj == activeProject)
            currentKey = pci;
        }
      }
      // When no project is active or it was not found, no explicit selection is made and
      // changeProjects is not called from here.
      if(currentKey != null)
      {
        // Selecting the active project and then calling changeProjects fills the package field and
        // the chooser URL from that project.
        projectCombo.setSelectedItem(currentKey);
        changeProjects();
      }
    }
    catch (Exception ex)
    {
      // On any failure during enumeration the package field is cleared; the mapping combos below
      // are filled whatever happened.
      ex.printStackTrace();
      packageField.setText("");
    }
    // Fixed mapping choices passed to the model as the selected strings in commit; only the
    // built-in combo gets an explicit default.
    numberTypesCombo.addItem("objectjdbc");
    numberTypesCombo.addItem("oracle");
    numberTypesCombo.addItem("jdbc");
    numberTypesCombo.addItem("bigdecimal");
    lobTypesCombo.addItem("oracle");
    lobTypesCombo.addItem("jdbc");
    builtinTypesCombo.addItem("oracle");
    builtinTypesCombo.addItem("jdbc");
    userTypesCombo.addItem("oracle");
    userTypesCombo.addItem("jdbc");
    builtinTypesCombo.setSelectedItem("jdbc");
    propertiesFileField.setText("");
  }

  // Handles combo box actions
  public void actionPerformed(ActionEvent e)
  {
    // Only the project combo registers this listener; any other command is ignored.
    String cmd = e.getActionCommand();
    // Switch on the command
    if(cmd.equals(PROJECT_CHANGE_COMMAND))
    {
      changeProjects();
    }
    // default: unknown command
  }

  /**
   * Returns the first entry of the selected project's source path, or null with no project; commit
   * uses it as the output directory.
   */
  private URL getProjectSourcePath()
  {
    Project project = getSelectedJProject();
    return project != null
            ? PathsConfiguration.getInstance(project).getProjectSourcePath().getFirstEntry()
            : null;
  }

  // On projectCombo change, set default package to default package of new project
  private void changeProjects()
  {
    // Does nothing when no project is selected, leaving the package and chooser URL as they were.
    Project prj = getSelectedJProject();

    if(prj != null)
    {
      // Set package field to default package for project
      packageField.setText(JavaProject.getInstance(prj).getDefaultPackage());
      // Set prop file browser reference to be parent dir of project
      propertiesFileField.setDefaultChooserURL(URLFileSystem.getParent(prj.getURL()));
    }
  }

  // Returns the selected JProject. Null if none.
  private Project getSelectedJProject()
  {
    // The combo holds only ProjectComboItem instances, so the cast holds; a null selection yields
    // null.
    ProjectComboItem pci = (ProjectComboItem) projectCombo.getSelectedItem();
    return pci != null ? pci.getProject() : null;
  }

  // Set the source and default values for other fields.
  public void setSourceObjectName(String schema, String sourceObjectName)
  {
    // Display the source object as SCHEMA.OBJECT_NAME
    sourceObjectField.setText(new StringBuffer().append(schema).append('.').append(sourceObjectName).toString());
    // Kept unquoted so commit can quote each part separately.
    _schema = schema;
    _object = sourceObjectName;
    // Both Java name fields start from the same derived name, e.g. EMP_DETAIL gives EmpDetail;
    // init then clears whichever field the object type does not use.
    String className = _adjustCase(sourceObjectName);
    classField.setText(className);
    useField.setText(className);
  }

  // Returns a copy of the name with underscores removed and 
  // JavaBeanisms applied (i.e the first char of each "word"
  // is capitalized, all others are lower case).
  private static String _adjustCase(String str)
  {
    // convert the string to an array of chars
    char[] chr = new char[str.length()];
    // Characters are copied into an array; dest can be no longer than the source because
    // underscores are dropped, hence the separate count.
    str.getChars(0,chr.length,chr,0);

    // Starts true so the first kept character is capitalised even with no leading underscore.
    boolean makeUpper = true;
    char[] dest = new char[chr.length];
    int count = 0;
    for (int i = 0; i < chr.length; i++)
    {
      // skip underscores
      if(chr[i] == '_')
      {
        // The underscore is not copied, only marks that the next kept character starts a new word;
        // __A_B gives AB, and an all-underscore or empty input gives an empty string.
        makeUpper = true;
      }
      // capitalize first letter in sequence,
      // change all others to lowercase
      else 
      {
        // Example: ORDER_lines yields O, r, d, e, r then L, i, n, e, s, giving OrderLines.
        dest[count++] = makeUpper ? Character.toUpperCase(chr[i])
                                  : Character.toLowerCase(chr[i]);
        makeUpper = false;
      }
    }
    // convert back to string and return results.
    return new String(dest, 0, count);
  }

  private void setConnectionName(String connName)
  {
    connectionNameField.setText(connName);
    
  }

  /**
   * Must be called before the dialog is shown, since it stores the model and type that commit
   * relies on. A type matching none of the branches leaves every field enabled and filled.
   */
  private void init(JPubModel model, String schema, String sourceObjectType, 
                    String objectName)
  {
    _model = model;
    connectionNameField.setText(model.getConnectionName());
    // Fills both Java name fields first; the branches below then clear and disable the ones the
    // type does not use, and _validatePanel skips disabled fields.
    setSourceObjectName(schema, objectName);

    // Prepare widgets based on object type
    // Row 5 = Use class
    _sourceObjectType = sourceObjectType;
    // Packages keep the class name but not the use name. Include-methods is forced on and locked,
    // and the other two checkboxes are locked.
    if("PACKAGE".equals(sourceObjectType) || "PACKAGE BODY".equals(sourceObjectType))
    {
      useField.setText("");
      useField.setEnabled(false);
      omitSchemaNamesCheckbox.setEnabled(false);
      transitiveCheckbox.setEnabled(false);
      includeMethodsCheckbox.setEnabled(false);
      includeMethodsCheckbox.setSelected(true);
    }
    else if("ALL_PACKAGES".equals(sourceObjectType))
    {
      // All packages of a schema: no single class or use name applies, so both fields are cleared
      // and disabled.
      useField.setText("");
      useField.setEnabled(false);
      classField.setText("");
      classField.setEnabled(false);
      omitSchemaNamesCheckbox.setEnabled(false);
      transitiveCheckbox.setEnabled(false);
    }
    else if("TYPE".equals(sourceObjectType) || "TYPE BODY".equals(sourceObjectType))
    {
      // Types use only the use-class name, so the class field is cleared and disabled while all
      // three checkboxes stay active.
      classField.setText("");
      classField.setEnabled(false);
      useField.setEnabled(true);
    }
    else if("ALL_TYPES".equals(sourceObjectType))
    {
      // All types: both name fields are cleared and disabled, but the checkboxes remain enabled.
      useField.setText("");
      useField.setEnabled(false);
      classField.setText("");
      classField.setEnabled(false);
    }
    else if("FUNCTION".equals(sourceObjectType) || "PROCEDURE".equals(sourceObjectType))
    {
      // Functions and procedures name their Java class through the class field; the use field and
      // all checkboxes are disabled.
      useField.setText("");
      useField.setEnabled(false);
      omitSchemaNamesCheckbox.setEnabled(false);
      includeMethodsCheckbox.setEnabled(false);
      transitiveCheckbox.setEnabled(false);
    }
    else if("TOP_LEVEL".equals(sourceObjectType))
    {
      // Top-level objects use only the use-class name; the class field is cleared and disabled,
      // along with all checkboxes.
      classField.setText("");
      classField.setEnabled(false);
      useField.setEditable(true);
      omitSchemaNamesCheckbox.setEnabled(false);
      includeMethodsCheckbox.setEnabled(false);
      transitiveCheckbox.setEnabled(false);
    }
  }

  // Finish making the bean jpub-compliant by passing it the SQL statements.
  private boolean commit()
  {
    // Nothing is written to the model unless validation passes; a false return keeps the dialog
    // open through the veto in publish.
    if(_validatePanel())
    {
      // These setters run for every type before the type branch. If the package listing later
      // returns null they stay set, and a retried commit simply overwrites them.
      _model.setProject(getSelectedJProject());
      _model.setOutputDirectory(getProjectSourcePath());
      _model.setPackage(packageField.getText());
      _model.setOmitSchemaName(omitSchemaNamesCheckbox.isSelected());
      _model.setNumberTypesMapping((String)numberTypesCombo.getSelectedItem());
      _model.setLobTypesMapping((String)lobTypesCombo.getSelectedItem());
      _model.setUserTypesMapping((String)userTypesCombo.getSelectedItem());
      _model.setBuiltinTypesMapping((String)builtinTypesCombo.getSelectedItem());
      _model.setPropertiesFile(propertiesFileField.getURL());
      // The object name is quoted once here and reused by the PACKAGE and TYPE branches.
      String object = _quoteName(_object);
      // The user is upper-cased so _getObjectName can compare it with the schema, e.g. app matches
      // APP and the object is left unqualified.
      String user = _model.getUser();
      // compare the user name with the schema in uppercase
      if( user != null ) user = user.toUpperCase();
      // Each branch adds SQL built from the patterns; a type not listed here adds no SQL and still
      // returns true.
      if("TOP_LEVEL".equals(_sourceObjectType))
      {
        // With a different schema this yields SQL "HR".TOPLEVEL AS "Name"; with the same schema,
        // SQL TOPLEVEL AS "Name".
        _model.addSQL(MessageFormat.format(SQL, new String[]
           { _getObjectName(user, _schema, TOPLEVEL), _quoteName(useField.getText())}));
      }
      else if("FUNCTION".equals(_sourceObjectType) || "PROCEDURE".equals(_sourceObjectType))
      {
        // Example: schema equals the user, object MY_PROC, class "Util" gives SQL
        // TOPLEVEL("MY_PROC") AS "Util".
        _model.addSQL(MessageFormat.format(PROC_SQL, new String[]
           {_getObjectName(user, _schema, TOPLEVEL), object,
            _quoteName(classField.getText())}));
        // Functions and procedures always pass 2 here, regardless of the include-methods checkbox,
        // which init disabled for them.
        _model.setIncludeMethodTypes(2);
      }
      else if("ALL_PACKAGES".equals(_sourceObjectType))
      {
        // Packages are listed through the connection shown in the panel; null means the listing
        // failed and an error was already shown.
        List pkgs = _getPackages(connectionNameField.getText(), _schema);
        // Returning false here vetoes the close; no SQL has been added on this path yet.
        if(pkgs == null)
          return false;
        // One statement per package; an empty list adds none but the commit still succeeds. Each
        // element is cast to String.
        Iterator iter = pkgs.iterator();
        while(iter.hasNext())
        {
          _model.addSQL(MessageFormat.format(PKGS_SQL, new String[]
             {_getObjectName(user, _schema, _quoteName((String)iter.next())) }));
        }
        // 4 when include-methods is checked, 1 otherwise; the same choice is made for types below.
        _model.setIncludeMethodTypes(
          includeMethodsCheckbox.isSelected() ? 4
                                              : 1);
      }
      else if("PACKAGE".equals(_sourceObjectType) || "PACKAGE BODY".equals(_sourceObjectType))
      {
        // Example: user APP, schema HR, package PKG, class Pkg gives SQL "HR"."PKG" AS "Pkg".
        _model.addSQL(MessageFormat.format(SQL, new String[]
           { _getObjectName(user, _schema, object), _quoteName(classField.getText())}));
      }
      else if("TYPE".equals(_sourceObjectType) || "TYPE BODY".equals(_sourceObjectType))
      {
        // Only the type branch passes the transitive checkbox to the model.
        _model.setIncludeMethodTypes(
          includeMethodsCheckbox.isSelected() ? 4
                                              : 1);
        _model.setTransitive(transitiveCheckbox.isSelected());
        _model.setOmitSchemaName(omitSchemaNamesCheckbox.isSelected());
        // Example: user APP, schema HR, type ADDRESS_T, use name AddressT gives SQL
        // "HR"."ADDRESS_T" AS "AddressT".
        _model.addSQL(MessageFormat.format(SQL, new String[]
           { _getObjectName(user, _schema, object), _quoteName(useField.getText())}));
      }
      return true;
    }
    return false;
  }

  /**
   * Returns the dialog result: true only when the user finished the dialog, in which case
   * generation has already been started.
   */
  public static boolean publish(String connName, String schema, 
                                String objectName, String objectType)
  {
    final JPubPanel panel = new JPubPanel();
    JPubModel model = new JPubModel();
    // The model is told the object type before the panel's init, which reads the connection name
    // back from it.
    model.init(objectType);
    model.setConnectionName(connName);
    panel.init(model, schema, objectType, objectName);
    // The panel and its project combo go to the factory along with the resource title.
    JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog(panel, panel.projectCombo,
                          WizardsArb.getString(41));
    dlg.addVetoableChangeListener(new VetoableChangeListener()
    {
      public void vetoableChange(PropertyChangeEvent pce)
      throws PropertyVetoException
      {
        // Only closing events are checked; other property changes pass without calling commit.
        if (JEWTDialog.isDialogClosingEvent(pce))
        {
          // A failed commit throws the veto, so the dialog stays open for corrections and commit
          // runs again on the next attempt.
          if (!panel.commit())
            throw new PropertyVetoException("no", pce);
        }
      }
    });
    // runDialog blocks until the dialog is dismissed; commit has already filled the model by the
    // time a true result arrives.
    boolean result = WizardLauncher.runDialog(dlg);
    if (result)
      model.publish(true);
    return result;
  }

  /**
   * The caller passes the user already upper-cased and the object already quoted when needed;
   * TOPLEVEL is passed unquoted.
   */
  private static String _getObjectName(String user, String schema, String object)
  {
    // Example: user APP, schema HR, object "EMP" gives "HR"."EMP"; user HR gives just "EMP".
    return ModelUtil.areEqual(user, schema)
             // same schema as the user: not qualified
             ? object
             // qualify with the quoted schema name
             : MessageFormat.format(QUALIFIED_NAME, new String[] {_quoteName(schema), object});
  }

  /**
   * Quotes a database object identifer with " chars to
   * preserve case and handle occurrences of '.' chars    
   * @param name unquoted name as used in program
   * @return name quoted for inclusion in sql statement
   */
  private static String _quoteName(String name)
  {
    // Wraps the name in double quotes, e.g. Emp becomes "Emp", so the SQL keeps its case.
    return new StringBuffer().append("\"").append(name).append("\"").toString();
  }

  /**
   * Returns list of packages in given schema.
   */
  private static List _getPackages(String connName, String schema)
  {
    // Stays null unless every lookup step below succeeds, then becomes the empty list at the end.
    List pkgs = null;
    // An empty list comes back when the connection node is missing, its browser is not a
    // DatabaseBrowser or the Database is null. If listing throws DBException the error is shown
    // and null is returned. A returned list is fixed-size, so callers must not add to it.
    URL url = CmUtil.newCmURL(connName);
    // The connection node is looked up through a URL built from the connection name.
    ConnectionNode node = CmUtil.getConnectionNode(url);
    if(node != null)
    {
      ConnectionBrowser browser = node.getConnectionBrowser();
      if(browser instanceof DatabaseBrowser)
      {
        Database db = ((DatabaseBrowser)browser).getDatabase();
        if(db != null)
        {
          try
          {
            // The schema name is resolved to a schema object before listing its packages.
            pkgs = Arrays.asList(db.listObjects("PACKAGE", db.getSchema(schema)));
          }
          catch(DBException ex)
          {
            // report the listing error; null tells the caller to stop
            MessageDialog.error(null, ex.getMessage(), WizardsArb.getString(59), null);
            // This is the only path that returns null rather than a list.
            return null;
          }
        }
      }
    }
    if(pkgs == null)
    {
      pkgs = Collections.EMPTY_LIST;
    }
    return pkgs;
  }
  
  // validate the panel entry fields
  private boolean _validatePanel()
  {
    // Checks run in a fixed order and stop at the first failure, each showing its own message
    // under the same resource title.
    String msg;
    // An empty package name passes, meaning the default package.
    if (!isPackageNameValid(packageField.getText()))
    {
      msg = WizardsArb.getString(64);
      MessageDialog.error(this, msg,
        WizardsArb.getString(59), null);
      return false;
    }
    
    // Disabled fields are skipped, so types for which init cleared a field are not rejected for
    // it.
    if ( classField.isEnabled() && !isClassNameValid(classField.getText()))
    {
      msg = WizardsArb.getString(67);
      MessageDialog.error(this, msg,
        WizardsArb.getString(59), null);
      return false;
    }
    
    if (useField.isEnabled() && !isClassNameValid(useField.getText()))
    {
      msg = WizardsArb.getString(66);
      MessageDialog.error(this, msg,
        WizardsArb.getString(59), null);
      return false;
    }
    
    // The project check comes last, so a missing project is reported only after the name fields
    // pass.
    if(_numProjects < 1)
    {
      msg = WizardsArb.getString(65);
      MessageDialog.error(this, msg,
        WizardsArb.getString(59), null);
      return false;
    }
    return true;
  }

  /**
   * When hasLength is false the package identifier check is skipped, so a blank package is
   * accepted.
   */
  private final boolean isPackageNameValid(String packageName)
  {
    return !ModelUtil.hasLength(packageName)
            || IdeUtil.isPackageIdentifier(packageName) ;
  }

  /**
   * Unlike the package name, a class name must be non-empty as well as a valid Java identifier.
   */
  private final boolean isClassNameValid(String name)
  {
    return ModelUtil.hasLength(name)
            && IdeUtil.isJavaIdentifier(name);
  }

  /**
   * Workspace/Project pair for project combo
   */
  private final static class ProjectComboItem
  {
    /**
     * Combo entry pairing a project with its workspace; the label is built once in the
     * constructor.
     */
    final Workspace _w;
    final Project _p;
    final String _name;

    ProjectComboItem(Workspace w, Project p)
    {
      _p = p;
      _w = w;
      // The label has the form workspace/project, e.g. Work/App, using each short label.
      _name = new StringBuffer(w.getShortLabel())
                    .append('/')
                    .append(p.getShortLabel()).toString();
    }

    Project getProject()
    {
      return _p;
    }
    
    Workspace getWorkspace()
    {
      return _w;
    }
    
    String getName()
    {
      return _name;
    }
    
    /**
     * JComboBox renders items through toString, so this label is what the user sees.
     */
    public String toString()
    {
      return getName();
    }
  } 
}

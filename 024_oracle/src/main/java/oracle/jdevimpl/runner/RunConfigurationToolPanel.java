/*
 * A Swing settings panel edits the run options of a RunConfiguration as checkboxes grouped under
 * three headings. When the panel is entered, onEntry fetches the configuration from the
 * TraversableContext and copies its flags into the checkboxes. On exit, onExit writes the checkbox
 * states back to it. The ignore-compiler-errors checkbox is laid out, loaded and committed only
 * when a cached static probe finds a field on the class named oracle.ojc.compiler.Options. While
 * that checkbox is shown, the panel's own item listener keeps it enabled only while
 * compile-before-run is selected.
 */
package oracle.jdevimpl.runner;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import oracle.ide.help.HelpSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdeveloper.runner.RunConfigurationEditorUtil;

class RunConfigurationToolPanel extends DefaultTraversablePanel implements ItemListener {
  RunConfigurationToolPanel() {
    super();

    // Ties this panel to a help topic id so the help system can show that topic for it.
    HelpSystem.getHelpSystem().registerTopic(this, "f1_run_projset_runneroptionspanel_html");

    /*
     * Create label and components
     */
    

    JLabel beforeRunLabel = new JLabel(RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_TOOL_BEFORE_RUNNING_HEADING));
    // The checkboxes start with no text; their labels and mnemonics are applied below through
    // ResourceUtils.resButton.
    compileBeforeRunCheckBox = new JCheckBox();
    ignoreCompilerErrorsCheckBox = new JCheckBox();
    clearLogBeforeRunCheckBox = new JCheckBox();

    JLabel logEventsLabel = new JLabel(RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_TOOL_LOG_EVENTS_HEADING));
    logCommandCheckBox = new JCheckBox();
    logOutputCheckBox = new JCheckBox();
    logErrorCheckBox = new JCheckBox();
    logExitCheckBox = new JCheckBox();

    JLabel additionalLabel = new JLabel(RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_TOOL_ADDITIONAL_HEADING));
    useProxyCheckBox = new JCheckBox();
    allowInputCheckBox = new JCheckBox();

    /*
     * Set component text and mnemonics
     */
    
    ResourceUtils.resButton(compileBeforeRunCheckBox,
                            RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_TOOL_COMPILE_BEFORE_RUN_CHECKBOX));
    ResourceUtils.resButton(ignoreCompilerErrorsCheckBox,
                            RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_TOOL_IGNORE_COMPILER_ERRORS_CHECKBOX));
    ResourceUtils.resButton(clearLogBeforeRunCheckBox,
                            RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_TOOL_CLEAR_LOG_BEFORE_RUN_CHECKBOX));

    ResourceUtils.resButton(logCommandCheckBox,
                            RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_TOOL_LOG_COMMAND_CHECKBOX));
    ResourceUtils.resButton(logOutputCheckBox,
                            RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_TOOL_LOG_OUTPUT_CHECKBOX));
    ResourceUtils.resButton(logErrorCheckBox,
                            RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_TOOL_LOG_ERROR_CHECKBOX));
    ResourceUtils.resButton(logExitCheckBox,
                            RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_TOOL_LOG_EXIT_CHECKBOX));

    ResourceUtils.resButton(useProxyCheckBox,
                            RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_TOOL_USE_PROXY_CHECKBOX));
    ResourceUtils.resButton(allowInputCheckBox,
                            RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_TOOL_ALLOW_INPUT_CHECKBOX));

    // enable-disable ignore-errors checkbox.
    if ( showIgnoreCompilerErrorsCheckBox() ) {
      // At this point compile-before-run is still unselected, so the box starts disabled. When
      // loadFrom later changes that selection, an item event reaches itemStateChanged and updates
      // it. If loadFrom sets false again, no event fires, but the state already matches.
      ignoreCompilerErrorsCheckBox.setEnabled(compileBeforeRunCheckBox.isSelected() );
      // The listener is registered only when the dependent checkbox exists, so itemStateChanged
      // never touches a checkbox that was left out of the layout.
      compileBeforeRunCheckBox.addItemListener(this);
    }

    /*
     * Layout checkboxes
     */
    
    setLayout(new GridBagLayout());

    // Grid row counter; each add takes y++ so that leaving out the optional checkbox leaves no
    // empty row.
    int y = 0;
    // Insets are top, left, bottom, right. The first heading gets no top gap, later headings get
    // 10 px to separate groups, checkboxes are indented 8 px, and ignore-errors is indented 25 px
    // to sit under compile-before-run.
    Insets labelI =
      new Insets(0, 0, 5, 0);
    Insets newLabelI =
      new Insets(10, 0, 5, 0);
    Insets defaultI =
      new Insets(0, 8, 2, 0);
    Insets indentedI =
      new Insets(0, 25, 2, 0);

    add(beforeRunLabel,
        new GridBagConstraints(0, y++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, labelI, 1, 0));
    add(compileBeforeRunCheckBox,
        new GridBagConstraints(0, y++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, defaultI, 1, 0));
    // Gives the same answer as in the constructor because the probe result is cached after its
    // first call.
    if ( showIgnoreCompilerErrorsCheckBox() ) {
      add(ignoreCompilerErrorsCheckBox,
          new GridBagConstraints(0, y++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                 GridBagConstraints.NONE, indentedI, 1, 0));
    }
    add(clearLogBeforeRunCheckBox,
        new GridBagConstraints(0, y++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, defaultI, 1, 0));

    add(logEventsLabel,
        new GridBagConstraints(0, y++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, newLabelI, 1, 0));
    add(logCommandCheckBox,
        new GridBagConstraints(0, y++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, defaultI, 1, 0));
    add(logOutputCheckBox,
        new GridBagConstraints(0, y++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, defaultI, 1, 0));
    add(logErrorCheckBox,
        new GridBagConstraints(0, y++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, defaultI, 1, 0));
    add(logExitCheckBox,
        new GridBagConstraints(0, y++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, defaultI, 1, 0));

    add(additionalLabel,
        new GridBagConstraints(0, y++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, newLabelI, 1, 0));
    add(useProxyCheckBox,
        new GridBagConstraints(0, y++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, defaultI, 1, 0));
    // Last checkbox row. The blank filler added next has weightx and weighty 1.0, so it takes all
    // spare space and keeps the rows packed at the top-left.
    add(allowInputCheckBox,
        new GridBagConstraints(0, y++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, defaultI, 1, 0));

    /*
     * Add filler at bottom
     */
    
    add(new JLabel(),
        new GridBagConstraints(0, y, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, new Insets(0, 0, 0,
                                                                   0), 0, 0));

  }
  
  /**
   * Three states: null means not yet probed, then TRUE or FALSE is kept for every later call in
   * the JVM.
   */
  private static Boolean showIgnoreCompilerErrorsCheckBox = null;  
  /**
   * Holds the class found by the probe; it is read only while the cached answer above is still
   * null.
   */
  private static Class cachedOptionsClass;

  /**
   * Synchronized, so concurrent first callers run the probe once. A missing class makes loadClass
   * throw NoClassDefFoundError, and a missing field makes getDeclaredField throw
   * NoSuchFieldException. Both are caught and the answer becomes false.
   */
  private static synchronized boolean showIgnoreCompilerErrorsCheckBox() {
    if ( showIgnoreCompilerErrorsCheckBox == null ) {
      try {
        Class optionsClass = cachedOptionsClass ;   
        if(optionsClass == null){
        	optionsClass = loadClass("oracle.ojc.compiler.Options");
        	cachedOptionsClass =optionsClass;
        }
        if  ( optionsClass != null && 
              optionsClass.getDeclaredField("generateClassesDespiteErrors")!=null )
        {
          showIgnoreCompilerErrorsCheckBox = Boolean.TRUE;
          return true;
        }      
      
      }
      catch (Exception | NoClassDefFoundError e)
      {
        // do nothing
      }
      // Reached after either caught failure. Caching false means the probe is not retried on later
      // calls.
      showIgnoreCompilerErrorsCheckBox = Boolean.FALSE;
    }
    return showIgnoreCompilerErrorsCheckBox.booleanValue();
  }

  /**
   * Only the compile-before-run checkbox is listened to, so any event is re-checked against it
   * before the dependent box is enabled or disabled.
   */
  public void itemStateChanged(ItemEvent e) {
    Object source = e.getSource();
    if ( source == compileBeforeRunCheckBox ) {
      ignoreCompilerErrorsCheckBox.setEnabled(compileBeforeRunCheckBox.isSelected() );
    }
  }

  /*
   * TraversablePanel overrides
   */
  
  public void onEntry(TraversableContext tc) {
    // Reads the configuration for the current context on every entry, so the checkboxes reflect
    // its present values rather than those from an earlier visit.
    RunConfiguration runConfiguration =
      RunConfigurationEditorUtil.getRunConfiguration(tc);
    loadFrom(runConfiguration);
  }

  /**
   * Writes back on exit, so any edits only reach the configuration when the user leaves the panel.
   */
  public void onExit(TraversableContext tc) {
    RunConfiguration runConfiguration =
      RunConfigurationEditorUtil.getRunConfiguration(tc);
    commitTo(runConfiguration);
  }

  /**
   * When the optional checkbox is hidden, the configuration's ignore-errors flag is not read and
   * that checkbox keeps its default.
   */
  private void loadFrom(RunConfiguration runConfiguration) {
    compileBeforeRunCheckBox.setSelected(runConfiguration.isCompileBeforeRun());
    if ( showIgnoreCompilerErrorsCheckBox() ) {
      ignoreCompilerErrorsCheckBox.setSelected(runConfiguration.isIgnoreCompilerErrors());
    }
    clearLogBeforeRunCheckBox.setSelected(runConfiguration.isClearLogBeforeRun());

    logCommandCheckBox.setSelected(runConfiguration.isLogCommand());
    logOutputCheckBox.setSelected(runConfiguration.isLogOutput());
    logErrorCheckBox.setSelected(runConfiguration.isLogError());
    logExitCheckBox.setSelected(runConfiguration.isLogExit());

    useProxyCheckBox.setSelected(runConfiguration.isUseProxy());
    allowInputCheckBox.setSelected(runConfiguration.isAllowInput());
  }

  /**
   * Every shown checkbox is written, including ignore-errors while it is disabled. When that
   * checkbox is hidden, setIgnoreCompilerErrors is not called and the stored value stays
   * unchanged.
   */
  private void commitTo(RunConfiguration runConfiguration) {
    runConfiguration.setCompileBeforeRun(compileBeforeRunCheckBox.isSelected());
    if ( showIgnoreCompilerErrorsCheckBox() ) {
      runConfiguration.setIgnoreCompilerErrors(ignoreCompilerErrorsCheckBox.isSelected());
    }
    runConfiguration.setClearLogBeforeRun(clearLogBeforeRunCheckBox.isSelected());

    runConfiguration.setLogCommand(logCommandCheckBox.isSelected());
    runConfiguration.setLogOutput(logOutputCheckBox.isSelected());
    runConfiguration.setLogError(logErrorCheckBox.isSelected());
    runConfiguration.setLogExit(logExitCheckBox.isSelected());

    runConfiguration.setUseProxy(useProxyCheckBox.isSelected());
    runConfiguration.setAllowInput(allowInputCheckBox.isSelected());
  }

  /*
   * Class fields
   */
  
  private JCheckBox compileBeforeRunCheckBox;
  private JCheckBox ignoreCompilerErrorsCheckBox;
  private JCheckBox clearLogBeforeRunCheckBox;

  private JCheckBox logCommandCheckBox;
  private JCheckBox logOutputCheckBox;
  private JCheckBox logErrorCheckBox;
  private JCheckBox logExitCheckBox;

  private JCheckBox useProxyCheckBox;
  private JCheckBox allowInputCheckBox;
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error the probe catches
   * by name. Class.forName also initializes the class it loads.
   */
  static Class loadClass(String className)
  {
	  try
	  {
		  return  Class.forName(className);
	  }
	  catch (ClassNotFoundException e)
	  {
		  throw new NoClassDefFoundError(e.getMessage());
	  }
  }

}

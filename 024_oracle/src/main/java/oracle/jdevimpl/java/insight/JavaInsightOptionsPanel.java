/*
 * Shows the Java insight options as checkboxes and copies their values to and from a
 * JavaInsightOptions object stored in the traversable context under the key "JavaInsightOptions".
 * onEntry loads every option into its checkbox and onExit writes every checkbox back, so values
 * reach the options object whenever the page is left. apply looks up the same object and passes it
 * to the static applyOptions hook. The constructor builds the layout once: seven checkboxes in a
 * titled group, then the deprecated pair, auto-import and access icons in one column, with glue at
 * the bottom taking any spare height.
 */
package oracle.jdevimpl.java.insight;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.Border;

import oracle.ide.controls.ItemSelectableTracker;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.ApplyListener;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.java.JavaArb;

public final class JavaInsightOptionsPanel
  extends DefaultTraversablePanel
  implements ApplyListener
{
  /**
   * There is one checkbox per boolean option. Each is created in initializeComponent, so all are
   * non-null once the constructor returns, and loadSettingsFrom and saveSettingsTo depend on that.
   */
  private JCheckBox checkbox_boldDeclaredMembers;
  private JCheckBox checkbox_italicLocalVariables;
  private JCheckBox checkbox_showTopLevelPackages;
  private JCheckBox checkbox_showImportedClasses;
  private JCheckBox checkbox_showObjectMethods;
  private JCheckBox checkbox_showOverloadedMethods;
  private JCheckBox checkbox_showDeprecated;
  private JCheckBox checkbox_strikethruDeprecated;
  private JCheckBox checkbox_autoImport;
  private JCheckBox checkbox_showDefiningClass;
  private JCheckBox checkbox_showAccessIcons;

  /**
   * The layout must be set before initializeComponent adds children with GridBagConstraints;
   * otherwise the constraints would go to a different layout manager. The checkboxes hold no
   * option values until onEntry runs.
   */
  public JavaInsightOptionsPanel()
  {
    super();
    setHelpID("f1_idedidesetjavainsight_html");

    setLayout(new GridBagLayout());

    initializeComponent();
  }

  /**
   * Runs when the page is entered and overwrites every checkbox from the context's options, so any
   * earlier unsaved checkbox state is discarded.
   */
  public void onEntry(TraversableContext tc)
  {
    JavaInsightOptions options = findOptions(tc);
    loadSettingsFrom(options);
  }

  /**
   * Copies every checkbox into the context's options as the page is left, not only when apply is
   * fired.
   */
  public void onExit(TraversableContext tc)
    throws TraversalException
  {
    JavaInsightOptions options = findOptions(tc);
    saveSettingsTo(options);
  }

  /**
   * Looks up the options by a fixed key. The cast throws ClassCastException if an object of
   * another type is stored under that key.
   */
  private JavaInsightOptions findOptions(TraversableContext tc)
  {
    JavaInsightOptions options =
      (JavaInsightOptions)tc.find("JavaInsightOptions");
    return options;
  }

  /**
   * The event source is cast to TraversableContext, so the event must be fired with the context as
   * its source; the options found there are then passed to applyOptions.
   */
  public void apply(ApplyEvent event)
  {
    TraversableContext tc = (TraversableContext)event.getSource();
    JavaInsightOptions options = findOptions(tc);
    applyOptions(options);
  }

  public void cancel(ApplyEvent e)
  {
  }

  public static void applyOptions(JavaInsightOptions options)
  {
    // nothing to do
  }

  /**
   * Reads all eleven getters first, then sets the eleven checkboxes in the same order. options
   * must be non-null, because the first getter call dereferences it.
   */
  void loadSettingsFrom(JavaInsightOptions options)
  {
    boolean boldDeclaredMembers = options.getBoldDeclaredMembers();
    boolean italicLocalVariables = options.getItalicLocalVariables();
    boolean showTopLevelPackages = options.getShowTopLevelPackages();
    boolean showImportedClasses = options.getShowImportedClasses();
    boolean showObjectMethods = options.getShowObjectMethods();
    boolean showOverloadedMethods = options.getShowOverloadedMethods();
    boolean showDeprecated = options.getShowDeprecated();
    boolean strikethruDeprecated = options.getStrikethruDeprecated();
    boolean autoImport = options.getAutoImport();
    boolean showDefiningClass = options.getShowDefiningClass();
    boolean showAccessIcons = options.getShowAccessIcons();
    //
    checkbox_boldDeclaredMembers.setSelected(boldDeclaredMembers);
    checkbox_italicLocalVariables.setSelected(italicLocalVariables);
    checkbox_showTopLevelPackages.setSelected(showTopLevelPackages);
    checkbox_showImportedClasses.setSelected(showImportedClasses);
    checkbox_showObjectMethods.setSelected(showObjectMethods);
    checkbox_showOverloadedMethods.setSelected(showOverloadedMethods);
    checkbox_showDeprecated.setSelected(showDeprecated);
    checkbox_strikethruDeprecated.setSelected(strikethruDeprecated);
    checkbox_autoImport.setSelected(autoImport);
    checkbox_showDefiningClass.setSelected(showDefiningClass);
    checkbox_showAccessIcons.setSelected(showAccessIcons);
  }

  /**
   * Mirrors loadSettingsFrom: every checkbox state is read, then written through the matching
   * setter. The strikethru value is saved whatever the state of showDeprecated.
   */
  void saveSettingsTo(JavaInsightOptions options)
    throws TraversalException
  {
    boolean boldDeclaredMembers = checkbox_boldDeclaredMembers.isSelected();
    boolean italicLocalVariables = checkbox_italicLocalVariables.isSelected();
    boolean showTopLevelPackages = checkbox_showTopLevelPackages.isSelected();
    boolean showImportedClasses = checkbox_showImportedClasses.isSelected();
    boolean showObjectMethods = checkbox_showObjectMethods.isSelected();
    boolean showOverloadedMethods =
      checkbox_showOverloadedMethods.isSelected();
    boolean showDeprecated = checkbox_showDeprecated.isSelected();
    boolean strikethruDeprecated =
      checkbox_strikethruDeprecated.isSelected();
    boolean autoImport = checkbox_autoImport.isSelected();
    boolean showDefiningClass = checkbox_showDefiningClass.isSelected();
    boolean showAccessIcons = checkbox_showAccessIcons.isSelected();
    //
    options.setBoldDeclaredMembers(boldDeclaredMembers);
    options.setItalicLocalVariables(italicLocalVariables);
    options.setShowTopLevelPackages(showTopLevelPackages);
    options.setShowImportedClasses(showImportedClasses);
    options.setShowObjectMethods(showObjectMethods);
    options.setShowOverloadedMethods(showOverloadedMethods);
    options.setShowDeprecated(showDeprecated);
    options.setStrikethruDeprecated(strikethruDeprecated);
    options.setAutoImport(autoImport);
    options.setShowDefiningClass(showDefiningClass);
    options.setShowAccessIcons(showAccessIcons);
  }

  /**
   * Creates each checkbox and sets its label from a resource string through
   * ResourceUtils.resButton. It then builds two GridBag levels: an inner titled panel of seven
   * rows, and the outer column that holds that panel plus the other four checkboxes, three struts
   * and a final glue.
   */
  private void initializeComponent()
  {
    String boldDeclaredMembersText = JavaArb.getString(148);
    checkbox_boldDeclaredMembers = new JCheckBox();
    ResourceUtils.resButton(checkbox_boldDeclaredMembers, boldDeclaredMembersText);
    //
    String italicLocalVariablesText = JavaArb.getString(149);
    checkbox_italicLocalVariables = new JCheckBox();
    ResourceUtils.resButton(checkbox_italicLocalVariables, italicLocalVariablesText);
    //
    String showTopLevelPackagesText = JavaArb.getString(150);
    checkbox_showTopLevelPackages = new JCheckBox();
    ResourceUtils.resButton(checkbox_showTopLevelPackages, showTopLevelPackagesText);
    //
    String showImportedClassesText = JavaArb.getString(151);
    checkbox_showImportedClasses = new JCheckBox();
    ResourceUtils.resButton(checkbox_showImportedClasses, showImportedClassesText);
    //
    String showObjectMethodsText = JavaArb.getString(152);
    checkbox_showObjectMethods = new JCheckBox();
    ResourceUtils.resButton(checkbox_showObjectMethods, showObjectMethodsText);
    //
    String showOverloadedMethodsText = JavaArb.getString(153);
    checkbox_showOverloadedMethods = new JCheckBox();
    ResourceUtils.resButton(checkbox_showOverloadedMethods, showOverloadedMethodsText);
    //
    String showDefiningClassText = JavaArb.getString(154);
    checkbox_showDefiningClass = new JCheckBox();
    ResourceUtils.resButton(checkbox_showDefiningClass, showDefiningClassText);
    //
    String showDeprecatedText = JavaArb.getString(156);
    checkbox_showDeprecated = new JCheckBox();
    ResourceUtils.resButton(checkbox_showDeprecated, showDeprecatedText);
    //
    String strikethruDeprecatedText = JavaArb.getString(157);
    checkbox_strikethruDeprecated = new JCheckBox();
    ResourceUtils.resButton(checkbox_strikethruDeprecated, strikethruDeprecatedText);
    //
    String autoImportText = JavaArb.getString(155);
    checkbox_autoImport = new JCheckBox();
    ResourceUtils.resButton(checkbox_autoImport, autoImportText);

    // strikethru is only enabled while deprecated members are shown
    Component[] dependents =
      new Component[] { checkbox_strikethruDeprecated };
    // This must run after both checkboxes are constructed, or null would be passed. showDeprecated
    // is the source and strikethru is the only dependent; the tracker object is not kept in a
    // field.
    new ItemSelectableTracker(checkbox_showDeprecated, dependents);
    
    String showAccessIconsText = JavaArb.getString(158);
    checkbox_showAccessIcons = new JCheckBox();
    ResourceUtils.resButton(checkbox_showAccessIcons, showAccessIconsText);
    

    // The left inset of 30 instead of 5 indents the strikethru box 25 pixels under showDeprecated.
    // The glue row uses zero insets so that it adds no border space of its own.
    Insets indentedInsets = new Insets(0, 30, 2, 5);
    Insets defaultInsets = new Insets(2, 5, 2, 5);
    Insets emptyInsets = new Insets(0, 0, 0, 0);

    //
    // create panel for member display options
    //
    JPanel panel_member = new JPanel(new GridBagLayout());
    // The group title comes from the same resource table as the checkbox labels and is drawn by a
    // titled border around the inner panel.
    String memberBorderText = JavaArb.getString(147);
    Border titledBorder = BorderFactory.createTitledBorder(memberBorderText);
    panel_member.setBorder(titledBorder);
    //
    GridBagConstraints constraints;
    // Every inner row uses column 0, weightx 1.0, fill NONE and a WEST anchor. The checkboxes
    // therefore keep their preferred width and sit at the left edge while the column spans the
    // panel width; gridy 0 to 6 fixes their order.
    constraints =
        new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, defaultInsets, 0, 0);
    panel_member.add(checkbox_boldDeclaredMembers, constraints);
    constraints =
        new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, defaultInsets, 0, 0);
    panel_member.add(checkbox_italicLocalVariables, constraints);
    constraints =
        new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, defaultInsets, 0, 0);
    panel_member.add(checkbox_showTopLevelPackages, constraints);
    constraints =
        new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, defaultInsets, 0, 0);
    panel_member.add(checkbox_showImportedClasses, constraints);
    constraints =
        new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, defaultInsets, 0, 0);
    panel_member.add(checkbox_showObjectMethods, constraints);
    constraints =
        new GridBagConstraints(0, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, defaultInsets, 0, 0);
    panel_member.add(checkbox_showOverloadedMethods, constraints);
    constraints =
        new GridBagConstraints(0, 6, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, defaultInsets, 0, 0);
    panel_member.add(checkbox_showDefiningClass, constraints);
    //


    //
    // layout the content panel
    //
    int row = 0;
    // row++ gives each added component the next gridy, from 0 up to 8, so reordering the add calls
    // reorders the rows. All rows except the last have weighty 0, so none of them grows
    // vertically.
    constraints =
        new GridBagConstraints(0, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.BOTH, defaultInsets, 0, 0);
    add(panel_member, constraints);
    //
    constraints =
        new GridBagConstraints(0, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.BOTH, defaultInsets, 0, 0);
    // A 5-pixel strut plus the default insets separates the member group from the deprecated pair.
    add(Box.createVerticalStrut(5), constraints);
    //
    constraints =
        new GridBagConstraints(0, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.BOTH, defaultInsets, 0, 0);
    add(checkbox_showDeprecated, constraints);
    //
    constraints =
        new GridBagConstraints(0, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.BOTH, indentedInsets, 0, 0);
    // This row uses indentedInsets, so strikethru appears nested under the checkbox it depends on.
    add(checkbox_strikethruDeprecated, constraints);
    //
    // insert vertical spacing
    //
    constraints =
        new GridBagConstraints(0, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.BOTH, defaultInsets, 0, 0);
    // This strut separates the deprecated pair from the auto-import option.
    add(Box.createVerticalStrut(5), constraints);
    //
    constraints =
        new GridBagConstraints(0, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.BOTH, defaultInsets, 0, 0);
    add(checkbox_autoImport, constraints);
    //
    // insert vertical spacing
    //
    constraints =
        new GridBagConstraints(0, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.BOTH, defaultInsets, 0, 0);
    // This strut separates auto-import from the access-icons option.
    add(Box.createVerticalStrut(5), constraints);
    //
    constraints =
        new GridBagConstraints(0, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.BOTH, defaultInsets, 0, 0);
    add(checkbox_showAccessIcons, constraints);
    //

    // add vertical glue to the end...
    constraints =
        new GridBagConstraints(0, row++, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                               GridBagConstraints.BOTH, emptyInsets, 0, 0);
    // Only this glue row has weighty 1.0, so it absorbs all extra height and keeps the rows above
    // packed at the top of the panel.
    add(Box.createGlue(), constraints);

  }
}

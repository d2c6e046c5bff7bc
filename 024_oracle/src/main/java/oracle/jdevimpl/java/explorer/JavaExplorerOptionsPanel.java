/*
 * Options page that edits part of a JavaExplorerOptions object held by the surrounding traversable
 * context under KEY_SETTINGS. On entry loadSettingsFrom copies the sort order, expanded folders
 * and access-icon flag into radio buttons and check boxes; on exit saveSettingsTo writes the
 * widget states back into the same object. When the dialog applies, apply looks the object up
 * again and JavaExplorer is told the options changed. The show filter, hide filter, group order
 * and expanded groups are neither shown nor written here, so they keep the values the object
 * already has.
 */
package oracle.jdevimpl.java.explorer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.ApplyListener;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.java.JavaArb;

public final class JavaExplorerOptionsPanel
  extends DefaultTraversablePanel
  implements ApplyListener
{
  /**
   * Builds the widgets first; loadSettingsFrom and saveSettingsTo dereference the button fields,
   * which stay null until initializeComponent runs.
   */
  public JavaExplorerOptionsPanel()
  {
    setHelpID("f1_idedidesetjavastructure_html");
    setLayout(new GridBagLayout());
    initializeComponent();
  }
  
  public void onEntry(TraversableContext tc)
  {
    // Assumes the context holds a JavaExplorerOptions under KEY_SETTINGS; the widgets are
    // refreshed from it each time the page is entered.
    JavaExplorerOptions options = findOptions(tc);
    loadSettingsFrom(options);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    // Writes into the object the context holds, so later pages and apply see the edits.
    JavaExplorerOptions options = findOptions(tc);
    saveSettingsTo(options);
  }
  
  private JavaExplorerOptions findOptions(TraversableContext tc)
  {
    // The cast fails with ClassCastException if something of another type is stored under the key.
    JavaExplorerOptions options = (JavaExplorerOptions)
                                  tc.find(JavaExplorerOptions.KEY_SETTINGS);
    return options;
  }

  public void apply(ApplyEvent event)
  {
    // The event source must be the traversable context, since findOptions looks the settings up
    // there.
    TraversableContext tc = (TraversableContext)event.getSource();
    JavaExplorerOptions options = findOptions(tc);
    applyOptions(options);
  }  
  
  public void cancel(ApplyEvent e)
  {
  }
  
  /**
   * Being static, it can be called without a panel instance; the change is signalled through
   * JavaExplorer.notifyOptionsChanged.
   */
  static public void applyOptions(JavaExplorerOptions options)
  {
    JavaExplorer.notifyOptionsChanged();
  }

  // ----------------------------------------------------------------------

  protected static boolean isBitSet(int value, int flag)
  {
    // True only when every bit of flag is set in value; e.g. value 12 with FOLDER_PUBLIC_CLASS (4)
    // gives true, with FOLDER_ERRORS (1) false.
    return ((value & flag) == flag);
  }

  /**
   * Reads only the sort order, expanded-folder bits and access-icon flag from options.
   */
  void loadSettingsFrom(JavaExplorerOptions options)
  {
    int sortOrder = options.getSortOrder();
    int expandFlags = options.getExpandedFolders();

    boolean expandErrors = isBitSet(expandFlags, JavaExplorerOptions.FOLDER_ERRORS);
    boolean expandImports = isBitSet(expandFlags, JavaExplorerOptions.FOLDER_IMPORTS);
    boolean expandPublicClasses = 
      isBitSet(expandFlags, JavaExplorerOptions.FOLDER_PUBLIC_CLASS);
    boolean expandPackageClasses = 
      isBitSet(expandFlags, JavaExplorerOptions.FOLDER_PACKAGE_CLASS);
    boolean expandInnerClasses = 
      isBitSet(expandFlags, JavaExplorerOptions.FOLDER_INNER_CLASS);

    boolean showAccessIcons = options.getShowAccessIcons();
    checkbox_showAccessIcons.setSelected(showAccessIcons);

    JRadioButton radioToCheck = null;

    // The default branch covers SORT_TYPE and any other value, mirroring the fallback in
    // setSortOrder and keeping radioToCheck non-null before setSelected.
    switch (sortOrder)
    {
      default:
        radioToCheck = radio_sortType;
        break;

      case JavaExplorerOptions.SORT_NONE:
        radioToCheck = radio_sortNone;
        break;

      case JavaExplorerOptions.SORT_ALPHABETICAL:
        radioToCheck = radio_sortAlphabetically;
        break;

      case JavaExplorerOptions.SORT_ACCESS:
        radioToCheck = radio_sortAccess;
        break;
    }

    // The four radios share a ButtonGroup, so selecting this one clears whichever was selected
    // before.
    radioToCheck.setSelected(true);

    checkbox_expandErrors.setSelected(expandErrors);
    checkbox_expandImports.setSelected(expandImports);
    checkbox_expandPublicClasses.setSelected(expandPublicClasses);
    checkbox_expandPackageClasses.setSelected(expandPackageClasses);
    checkbox_expandInnerClasses.setSelected(expandInnerClasses);
  }

  /**
   * Rebuilds the three edited options purely from widget state and hands them to the setters,
   * which mask and validate them.
   */
  void saveSettingsTo(JavaExplorerOptions options) throws TraversalException
  {
    // Starts from zero so an unchecked box clears its bit rather than keeping the earlier value;
    // e.g. only imports and inner classes checked gives 2 | 16 = 18.
    int expandFlags = 0;
    
    if (checkbox_expandErrors.isSelected())
      expandFlags |= JavaExplorerOptions.FOLDER_ERRORS;

    if (checkbox_expandImports.isSelected())
      expandFlags |= JavaExplorerOptions.FOLDER_IMPORTS;

    if (checkbox_expandPublicClasses.isSelected())
      expandFlags |= JavaExplorerOptions.FOLDER_PUBLIC_CLASS;

    if (checkbox_expandPackageClasses.isSelected())
      expandFlags |= JavaExplorerOptions.FOLDER_PACKAGE_CLASS;

    if (checkbox_expandInnerClasses.isSelected())
      expandFlags |= JavaExplorerOptions.FOLDER_INNER_CLASS;

    // SORT_TYPE stays when the type radio is selected and also when none of the other three is.
    int sortOrder = JavaExplorerOptions.SORT_TYPE;

    if (radio_sortNone.isSelected())
      sortOrder = JavaExplorerOptions.SORT_NONE;
    else if (radio_sortAlphabetically.isSelected())
      sortOrder = JavaExplorerOptions.SORT_ALPHABETICAL;
    else if (radio_sortAccess.isSelected())
      sortOrder = JavaExplorerOptions.SORT_ACCESS;

    boolean showAccessIcons = checkbox_showAccessIcons.isSelected();

    // Only these three setters run, so the object's other option fields are left untouched.
    options.setSortOrder(sortOrder);
    options.setExpandedFolders(expandFlags);
    options.setShowAccessIcons(showAccessIcons);
  }

  /**
   * Creates the buttons with localized texts from JavaArb, groups the sort radios, and lays out
   * two sub-panels, spacing struts, the access-icon check box and trailing glue in one column.
   */
  private void initializeComponent()
  {
    String sort_text = JavaArb.getString(239);
    JLabel label_sortOrder = new JLabel(sort_text);

    String sortNoneText = JavaArb.getString(240);
    radio_sortNone = new JRadioButton();
    ResourceUtils.resButton(radio_sortNone, sortNoneText);

    String sortAlphaText = JavaArb.getString(241);
    radio_sortAlphabetically = new JRadioButton();
    ResourceUtils.resButton(radio_sortAlphabetically, sortAlphaText);

    String sortAccessText = JavaArb.getString(243);
    radio_sortAccess = new JRadioButton();
    ResourceUtils.resButton(radio_sortAccess, sortAccessText);

    String sortTypeText = JavaArb.getString(242);
    radio_sortType = new JRadioButton();
    ResourceUtils.resButton(radio_sortType, sortTypeText);

    // Makes the sort radios mutually exclusive; the layout below places the type radio before the
    // access radio.
    ButtonGroup group_radios = new ButtonGroup();
    group_radios.add(radio_sortNone);
    group_radios.add(radio_sortAlphabetically);
    group_radios.add(radio_sortAccess);
    group_radios.add(radio_sortType);

    String expand_text = JavaArb.getString(244);
    JLabel label_expandFolders = new JLabel(expand_text);

    String expandErrorsText = JavaArb.getString(245);
    checkbox_expandErrors = new JCheckBox();
    ResourceUtils.resButton(checkbox_expandErrors, expandErrorsText);

    String expandImportsText = JavaArb.getString(246);
    checkbox_expandImports = new JCheckBox();
    ResourceUtils.resButton(checkbox_expandImports, expandImportsText);

    String expandPublicClassesText = JavaArb.getString(247);
    checkbox_expandPublicClasses = new JCheckBox();
    ResourceUtils.resButton(checkbox_expandPublicClasses, expandPublicClassesText);

    String expandPackageClassesText = JavaArb.getString(248);
    checkbox_expandPackageClasses = new JCheckBox();
    ResourceUtils.resButton(checkbox_expandPackageClasses, expandPackageClassesText);

    String expandInnerClassesText = JavaArb.getString(249);
    checkbox_expandInnerClasses = new JCheckBox();
    ResourceUtils.resButton(checkbox_expandInnerClasses, expandInnerClassesText);

    String showAccessIconsText = JavaArb.getString(250);
    checkbox_showAccessIcons = new JCheckBox();
    ResourceUtils.resButton(checkbox_showAccessIcons, showAccessIconsText);

    GridBagConstraints constraints;

    // Headings get a 5-pixel left inset and options a 30-pixel one, so options sit indented under
    // their heading.
    Insets defaultInsets = new Insets(2, 5, 2, 5);
    Insets indentedInsets = new Insets(2, 30, 2, 5);
    Insets emptyInsets = new Insets(0, 0, 0, 0);

    // -- sort order panel --

      JPanel panel_sort = new JPanel(new GridBagLayout());
  
      // Row 0 holds the heading; anchor WEST with fill NONE keeps each item at its natural size on
      // the left edge.
      constraints = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, defaultInsets, 0, 0);
      panel_sort.add(label_sortOrder, constraints);
  
      constraints = new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, 
        GridBagConstraints.WEST, GridBagConstraints.NONE, indentedInsets, 0, 0);
      panel_sort.add(radio_sortNone, constraints);
  
      constraints = new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, indentedInsets, 0, 0);
      panel_sort.add(radio_sortAlphabetically, constraints);
  
      constraints = new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, indentedInsets, 0, 0);
      panel_sort.add(radio_sortType, constraints);
  
      constraints = new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, indentedInsets, 0, 0);
      panel_sort.add(radio_sortAccess, constraints);


    // -- expanded folders --

      JPanel panel_expand = new JPanel(new GridBagLayout());

      constraints = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, defaultInsets, 0, 0);
      panel_expand.add(label_expandFolders, constraints);
  
      constraints = new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, indentedInsets, 0, 0);
      panel_expand.add(checkbox_expandErrors, constraints);
  
      constraints = new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, indentedInsets, 0, 0);
      panel_expand.add(checkbox_expandImports, constraints);
  
      constraints = new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, indentedInsets, 0, 0);
      panel_expand.add(checkbox_expandPublicClasses, constraints);
  
      constraints = new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, indentedInsets, 0, 0);
      panel_expand.add(checkbox_expandPackageClasses, constraints);
  
      constraints = new GridBagConstraints(0, 5, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, indentedInsets, 0, 0);
      panel_expand.add(checkbox_expandInnerClasses, constraints);

  //
  // add everything to this panel
  //
  
    constraints = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, emptyInsets, 0, 0);
    // The sort and folder sub-panels stretch across the width while their own items stay
    // left-anchored.
    add(panel_sort, constraints);
  
    constraints = new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE, emptyInsets, 0, 0);
    // Gaps of 10 and 8 pixels separate the sort panel, the folder panel and the access-icon check
    // box.
    add(Box.createVerticalStrut(10), constraints);
      
    constraints = new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, emptyInsets, 0, 0);
    add(panel_expand, constraints);
  
    constraints = new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE, emptyInsets, 0, 0);
    add(Box.createVerticalStrut(8), constraints);

    constraints = new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE, defaultInsets, 0, 0);
    add(checkbox_showAccessIcons, constraints);


  //
  // all components have been added. fill the remaining space.
  //
    
    constraints = new GridBagConstraints(0, 5, 1, 1, 1.0, 1.0,
      GridBagConstraints.WEST, GridBagConstraints.BOTH, emptyInsets, 0, 0);
    // Row 5 has weighty 1.0 and fill BOTH, so it takes all spare height and keeps the rows above
    // packed at the top.
    add(Box.createGlue(), constraints);
  }


  // instance variables - sort order radio buttons

  private JRadioButton radio_sortNone;
  /**
   * Each radio stands for one SORT_ constant; loadSettingsFrom and saveSettingsTo hold that
   * mapping.
   */
  private JRadioButton radio_sortAlphabetically;
  private JRadioButton radio_sortType;
  private JRadioButton radio_sortAccess;

  // instance variables - expanded folders checkboxes

  private JCheckBox checkbox_expandErrors;
  /**
   * Each check box maps to one FOLDER_ bit of JavaExplorerOptions.
   */
  private JCheckBox checkbox_expandImports;
  private JCheckBox checkbox_expandPublicClasses;
  private JCheckBox checkbox_expandPackageClasses;
  private JCheckBox checkbox_expandInnerClasses;

  private JCheckBox checkbox_showAccessIcons;
}

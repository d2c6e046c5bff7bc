/*
 * Preferences page that edits a VisualOptions object. Five color choosers and four check boxes are
 * built once in the constructor, filled from the options on entry and written back on exit.
 * onEntry and onExit both fetch the options from the TraversableContext under the key
 * VisualEditorOptions, which is the same value as VisualOptions.KEY_SETTINGS. load and commit then
 * copy values one by one between those options and the controls. Options with no control here,
 * such as syncExplorer, showHeadContent, addForm, showIncludes, the table settings and JSF
 * auto-binding, are neither read nor changed.
 */
package oracle.jdevimpl.webapp.common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.controls.CustomColorChoice;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;

/**
 * VisualOptionsPanel used for configured the information for various visual
 * design time information.
 */
public class VisualOptionsPanel
  extends DefaultTraversablePanel
{
  //  Color for text selection foreground.
  private CustomColorChoice textForegroundColor;
  //  Color for text selection background.
  private CustomColorChoice textBackgroundColor;
  //  Color for box selection.
  private CustomColorChoice boxColor;
  //  Color for caret.
  private CustomColorChoice caretColor;
  //  Color for container selection.
  private CustomColorChoice containerColor;
  //  Should auto sync take place.
  private JCheckBox autoSync;
  // Should the selection be syncronized with the code editor?
  private JCheckBox syncCodeEditorSelection;
  // Should the visual design editor add errors to the message log window?
  private JCheckBox showDesignTimeErrorsInLogWindow;
  // Should the visual design editor hide the favorite and group attributes?
  private JCheckBox hideFavoriteAttribute;

  // Help topic for this panel
  private static final String HELP_ID = "f1_prefvisualeditorjsphtml_html";

  /**
   * Creates a new VisualOptionsPanel.
   */
  public VisualOptionsPanel()
  {
    super();

    setHelpID(HELP_ID);
    // The layout must be set before initializeComponent runs, because that method adds the grid
    // panel with the BorderLayout.NORTH constraint.
    setLayout(new BorderLayout());

    // Any exception from building the controls is printed and the constructor still returns, so
    // the panel may end up without its controls.
    try
    {
      initializeComponent();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }  
  }

  /**
   * Setting up the context.
   * @param tc traversable context
   */
  public void onEntry(TraversableContext tc)
  {
    // The context must hold a VisualOptions under this key; any other type fails the cast, and a
    // null entry fails as soon as load reads from it.
    VisualOptions lOptions = (VisualOptions)tc.find("VisualEditorOptions");
                        
    load(lOptions);
  }
  
  /**
   * Commits the values in the dialog.
   * @param tc traversable context
   */
  public void onExit(TraversableContext tc)
  {
    VisualOptions lOptions = (VisualOptions)tc.find("VisualEditorOptions");

    // Writes the control values back into whatever object the context holds under the key; only
    // the nine values shown on this page are set.
    commit(lOptions);
  }
  
  /**
   * Loads the dialog.
   * @param pOptions the VisualEditorOptions from TraversableContext
   */  
  private void load(VisualOptions pOptions)
  {
    // Each stored color is a packed int, and new Color(int) builds an opaque color from its red,
    // green and blue bytes before it is handed to the chooser.
    textForegroundColor.setClosestSelectedColor(new Color(pOptions.getTextSelectionForegroundColor()));
    textBackgroundColor.setClosestSelectedColor(new Color(pOptions.getTextSelectionBackgroundColor()));
    boxColor.setClosestSelectedColor(new Color(pOptions.getBoxSelectionColor()));
    caretColor.setClosestSelectedColor(new Color(pOptions.getCaretColor()));
    containerColor.setClosestSelectedColor(new Color(pOptions.getContainerSelectionColor()));
    autoSync.setSelected(pOptions.getAutoSync());
    syncCodeEditorSelection.setSelected(pOptions.getSyncCodeEditorSelection());
    showDesignTimeErrorsInLogWindow.setSelected(pOptions.getShowDesignTimeErrorsInLogWindow());
    hideFavoriteAttribute.setSelected(pOptions.getHideFavoriteAttribute());
  }

  /**
   * Commit the color from UI component to the given profile.
   * @param pOptions the VisualEditorOptions from TraversableContext
   */
  private void commit(VisualOptions pOptions)
  {
    // getRGB returns the chosen color packed as an ARGB int, the same form VisualOptions keeps in
    // its color fields.
    pOptions.setTextSelectionForegroundColor
      ( textForegroundColor.getSelectedColor().getRGB());
    pOptions.setTextSelectionBackgroundColor
      ( textBackgroundColor.getSelectedColor().getRGB());
    pOptions.setBoxSelectionColor(boxColor.getSelectedColor().getRGB());
    pOptions.setCaretColor(caretColor.getSelectedColor().getRGB());
    pOptions.setContainerSelectionColor(containerColor.getSelectedColor().getRGB());
    // Each check box maps to one boolean option, so its selected state is stored unchanged.
    pOptions.setAutoSync(autoSync.isSelected());
    pOptions.setSyncCodeEditorSelection(syncCodeEditorSelection.isSelected());
    pOptions.setShowDesignTimeErrorsInLogWindow(showDesignTimeErrorsInLogWindow.isSelected());
    pOptions.setHideFavoriteAttribute(hideFavoriteAttribute.isSelected());
  }

  private void initializeComponent()
    throws Exception
  {
    // Every cell in the grid gets two pixels of space above and below and five pixels on each
    // side.
    Insets defaultInset = new Insets(2, 5, 2, 5);
    GridBagConstraints constraints;

    // Each color row pairs a label with its chooser; the label text comes from VisualArb and is
    // passed with both components to ResourceUtils.resLabel.
    String lText = VisualArb.getString(VisualArb.TEXT_SELECTION_FG_COLOR);
    JLabel lTextForegroundLabel = new JLabel(lText);
    textForegroundColor = new CustomColorChoice();
    ResourceUtils.resLabel(lTextForegroundLabel, textForegroundColor, lText);

    lText = VisualArb.getString(VisualArb.TEXT_SELECTION_BG_COLOR);
    JLabel lTextBackgroundLabel = new JLabel(lText);
    textBackgroundColor = new CustomColorChoice();
    ResourceUtils.resLabel(lTextBackgroundLabel, textBackgroundColor, lText);

    lText = VisualArb.getString(VisualArb.BOX_SELECTION_COLOR);
    JLabel lBoxColorLabel = new JLabel(lText);
    boxColor = new CustomColorChoice();
    ResourceUtils.resLabel(lBoxColorLabel, boxColor, lText);

    lText = VisualArb.getString(VisualArb.CARET_COLOR);
    JLabel lCaretColorLabel = new JLabel(lText);
    caretColor = new CustomColorChoice();
    ResourceUtils.resLabel(lCaretColorLabel, caretColor, lText);
    
    lText = VisualArb.getString(VisualArb.CONTAINMENT_SELECTION_COLOR);
    JLabel lContainerLabel = new JLabel(lText);
    containerColor = new CustomColorChoice();
    ResourceUtils.resLabel(lContainerLabel, containerColor, lText);

    // Check boxes carry their own text, so each gets its VisualArb string through
    // ResourceUtils.resButton instead of a separate label.
    autoSync = new JCheckBox();
    ResourceUtils.resButton(autoSync, VisualArb.getString(VisualArb.AUTO_SYNC));
    
    syncCodeEditorSelection = new JCheckBox();
    ResourceUtils.resButton
     (syncCodeEditorSelection, VisualArb.getString(VisualArb.SYNC_CODE_EDITOR_SELECTION));

    showDesignTimeErrorsInLogWindow = new JCheckBox();
    ResourceUtils.resButton
     (showDesignTimeErrorsInLogWindow, VisualArb.getString(VisualArb.SHOW_DESIGN_TIME_ERRORS_IN_LOG_WINDOW));

    hideFavoriteAttribute = new JCheckBox();
    ResourceUtils.resButton
     (hideFavoriteAttribute, VisualArb.getString(VisualArb.HIDE_FAVORITE_ATTRIBUTE));

    JPanel lLayoutPanel = new JPanel(new GridBagLayout());

    // Rows run top to bottom: gridy 0 to 4 hold the five color rows and 5 to 8 the check boxes,
    // and every cell anchors west without stretching.
    constraints = new GridBagConstraints
             (0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
              defaultInset, 0, 0);
    lLayoutPanel.add(lTextForegroundLabel, constraints);
    // RELATIVE puts the chooser in the column right after its label, and its weightx of 0.1
    // against the label's 0 gives that column all the extra width.
    constraints.gridx = GridBagConstraints.RELATIVE;
    constraints.weightx = 0.1;
    lLayoutPanel.add(textForegroundColor, constraints);

    // The same constraints object is reused, so gridx and weightx are reset for each label while
    // gridy moves down one row.
    constraints.gridx = 0;
    constraints.gridy += 1;
    constraints.weightx = 0;
    lLayoutPanel.add(lTextBackgroundLabel, constraints);
    constraints.gridx = GridBagConstraints.RELATIVE;
    constraints.weightx = 0.1;
    lLayoutPanel.add(textBackgroundColor, constraints);
    
    constraints.gridx = 0;
    constraints.gridy += 1;
    constraints.weightx = 0;
    lLayoutPanel.add(lBoxColorLabel, constraints);
    constraints.gridx = GridBagConstraints.RELATIVE;
    constraints.weightx = 0.1;
    lLayoutPanel.add(boxColor, constraints);

    constraints.gridx = 0;
    constraints.gridy += 1;
    constraints.weightx = 0;
    lLayoutPanel.add(lCaretColorLabel, constraints);
    constraints.gridx = GridBagConstraints.RELATIVE;
    constraints.weightx = 0.1;
    lLayoutPanel.add(caretColor, constraints);

    constraints.gridx = 0;
    constraints.gridy += 1;
    constraints.weightx = 0;
    lLayoutPanel.add(lContainerLabel, constraints);
    constraints.gridx = GridBagConstraints.RELATIVE;
    constraints.weightx = 0.1;
    lLayoutPanel.add(containerColor, constraints);

    constraints.gridx = 0;
    constraints.gridy += 1;
    constraints.weightx = 0;
    // From here each check box spans both columns, so it lines up under the label and chooser
    // pairs above it.
    constraints.gridwidth = 2;
    lLayoutPanel.add(autoSync, constraints);

    // gridx 0, weightx 0 and gridwidth 2 stay in force, so only gridy has to advance for the
    // remaining boxes.
    constraints.gridy += 1;
    lLayoutPanel.add(syncCodeEditorSelection, constraints);

    constraints.gridy += 1;
    lLayoutPanel.add(showDesignTimeErrorsInLogWindow, constraints);

    constraints.gridy += 1;
    lLayoutPanel.add(hideFavoriteAttribute, constraints);
    
    // Placed at NORTH, the grid keeps its preferred height at the top of the page instead of being
    // stretched to fill it.
    add(lLayoutPanel, BorderLayout.NORTH);
  }
}

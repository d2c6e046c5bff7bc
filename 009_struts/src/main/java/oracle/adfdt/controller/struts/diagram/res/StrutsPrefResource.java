/*
 * Supplies the default labels, mnemonics, hints and choice names for a diagram options panel as a
 * ListResourceBundle. Keys share the StrutsOptionsPanel prefix and mostly pair a .text label with
 * a .mnemonic letter, while numbered keys name the entries of the layout-style and
 * page-orientation choices. The _ja bundle in the same package overrides these entries for a
 * Japanese locale, and any key it lacks falls back here.
 */
package oracle.adfdt.controller.struts.diagram.res;

import java.util.ListResourceBundle;

public class StrutsPrefResource extends ListResourceBundle
{
  public Object[][] getContents()
  {
    // Returns the shared static array itself; ListResourceBundle builds its lookup from these
    // pairs, so row order has no effect on which value a key returns.
    return contents;
  }

  /**
   * LayoutStyle has keys 0 through 5 and Orientation has 0 and 1, so Orientation.0 gives Landscape
   * and LayoutStyle.5 gives Grid; a key built with an index outside those ranges, such as
   * LayoutStyle.6, is absent, and ResourceBundle.getString throws MissingResourceException for it.
   * The help entry holds an identifier, not display text.
   */
  static final Object[][] contents = 
  {
    {"StrutsOptionsPanel.ActionAutoPrefix.mnemonic", "a"},
    {"StrutsOptionsPanel.MaxWidthLabel.mnemonic", "w"},
    {"StrutsOptionsPanel.ShowPageBorders.text", "Show Page Breaks"},
    {"StrutsOptionsPanel.SubHintText.text", "Specify additional settings for this diagram or diagram type."},
    {"StrutsOptionsPanel.ShowGrid.text", "Show Grid"},
    {"StrutsOptionsPanel.ShowPageBorders.mnemonic", "B"},
    {"StrutsOptionsPanel.MaxWidthLabel.text", "Maximum Shape Width (Pixels)"},
    {"StrutsOptionsPanel.UseDataPage.text", "Use Data Page"},
    {"StrutsOptionsPanel.MaxEntriesShownInListLabel.mnemonic", "x"},
    {"StrutsOptionsPanel.help", "f1_mcomddiagramdisplay_html"},
    {"StrutsOptionsPanel.HintText.text", "Specify the grid setting for this diagram or diagram type."},
    {"StrutsOptionsPanel.MaxEntriesShownInListLabel.text", "Maximum Entries in Shape Compartments"},
    {"StrutsOptionsPanel.PromptOnDataPage.mnemonic", "w"},
    {"StrutsOptionsPanel.ShowGrid.mnemonic", "S"},
    {"StrutsOptionsPanel.DropPageForward.text", "Drop Page Forward from Navigator"},
    {"StrutsOptionsPanel.LayoutStyleLabel.text", "Layout Style"},
    {"StrutsOptionsPanel.ActionAutoPrefix.text", "Force Leading Slash on Action Paths"},
    {"StrutsOptionsPanel.EnableGrid.text", "Snap to Grid"},
    {"StrutsOptionsPanel.UseDataPage.mnemonic", "u"},
    {"StrutsOptionsPanel.LayoutStyle.5", "Grid"},
    {"StrutsOptionsPanel.LayoutStyle.4", "Symmetric"},
    {"StrutsOptionsPanel.LayoutStyle.3", "Hierarchical ( Right to Left )"},
    {"StrutsOptionsPanel.EnableGrid.mnemonic", "p"},
    {"StrutsOptionsPanel.LayoutStyle.2", "Hierarchical ( Left to Right )"},
    {"StrutsOptionsPanel.DropPageForward.mnemonic", "f"},
    {"StrutsOptionsPanel.LayoutStyle.1", "Hierarchical ( Bottom to Top )"},
    {"StrutsOptionsPanel.PromptOnDataPage.text", "Show Data Binding Option Dialog"},
    {"StrutsOptionsPanel.GridSizeLabel.mnemonic", "G"},
    {"StrutsOptionsPanel.LayoutStyle.0", "Hierarchical ( Top to Bottom)"},
    {"StrutsOptionsPanel.OrientationLabel.text", "Page Orientation"},
    {"StrutsOptionsPanel.GridSizeLabel.text", "Grid Size"},
    {"StrutsOptionsPanel.Orientation.1", "Portrait"},
    {"StrutsOptionsPanel.Orientation.0", "Landscape"},
    {"StrutsOptionsPanel.LayoutStyleLabel.mnemonic", "L"},
    {"StrutsOptionsPanel.OrientationLabel.mnemonic", "O"}
  };

}

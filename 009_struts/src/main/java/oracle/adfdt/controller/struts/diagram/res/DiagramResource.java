/*
 * Holds the default English labels, mnemonics and image paths for a page-flow diagram as a
 * ListResourceBundle; the _ja bundle beside it overrides these entries for a Japanese locale, and
 * any key that bundle lacks falls back to this one.
 */
package oracle.adfdt.controller.struts.diagram.res;

import java.util.ListResourceBundle;

public class DiagramResource extends ListResourceBundle
{
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy.
    return contents;
  }

  /**
   * Key and value pairs; values under keys ending in .image or .icon are relative image paths
   * rather than display text, and the empty-diagram hint carries three \n breaks, so it reads as
   * four lines.
   */
  static final Object[][] contents = 
  {
    {"StrutsPageFlow.text", "Diagram"},
    {"ForwardPathPanel.cancel", "Do Not Set Path"},
    {"LargeIcon.image", "images/LargeIcon.gif"},
    {"StrutsPageFlow.mnemonics", "struts"},
    {"OpenViewAs.icon", "images/webdiagram.png"},
    {"Name.text", "Struts Page Flow Diagram"},
    {"ShortName.text", "Struts Page Flow Diagram"},
    {"SmallIcon.image", "images/webdiagram.png"},
    {"EmptyDiagramHint.oxd_struts.text", "Use the component palette\nto create new objects.\nAlternatively, drag existing pages from\nthe navigator to model them."},
    {"OpenViewAs.text", "Diagram"},
    {"StrutsPageFlow.mnemonic", "i"},
    {"ActivityDefer.text", "defer"},
    {"PluralName.text", "Struts Page Flow Diagrams"},
    {"OpenViewAs.mnemonic", "P"},
    {"ForwardPathPanel.label", "Select an existing shape as the path for the newly created forward"},
    {"ForwardPathPanel.title", "Select Forward Path"},
    {"FilePrefix.text", "Struts Page Flow Diagram"}
  };

}

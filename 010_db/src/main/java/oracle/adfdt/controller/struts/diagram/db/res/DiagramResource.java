/*
 * Holds the base English strings, mnemonics and image paths for the Struts page flow diagram UI,
 * looked up by key through ResourceBundle. Locale bundles such as DiagramResource_ja take this
 * class as their parent and fall back to it for keys they do not define.
 */
package oracle.adfdt.controller.struts.diagram.db.res;

import java.util.ListResourceBundle;

public class DiagramResource extends ListResourceBundle {

    /**
     * Returns the shared static array itself. ListResourceBundle reads it to build its key lookup
     * table.
     */
    public Object [][] getContents() {
        return contents;
    }
    
    /**
     * Each row is a key and value pair. Keys follow a Name.suffix form: .text is a label,
     * .mnemonic a single access character, and .image or .icon a relative image path. A text value
     * may hold \n to break lines, as the empty diagram hint does.
     */
    static final Object[][] contents = {
   { "IncludedHide.text", "Hide Links in Includes" },
   { "ShortName.text", "Struts Page Flow Diagram" },
   { "GoToPage.mnemonic", "a" },
   { "ForwardPathPanel.label", "Select an existing shape as the path for the newly created forward" },
   { "PluralName.text", "Struts Page Flow Diagrams" },
   { "GotoBean.mnemonic", "F" },
   { "EmptyDiagramHint.oxd_struts.text", "Use the component palette\nto create new objects.\nAlternatively, drag existing pages from\nthe navigator to model them." },
   { "IncludedShow.mnemonic", "S" },
   { "SynchPage.mnemonic", "P" },
   { "StrutsPageFlow.mnemonics", "struts" },
   { "StrutsPageFlow.text", "Diagram" },
   { "SynchAllPages.mnemonic", "A" },
   { "GotoBean.text", "Go to Form Bean" },
   { "OpenViewAs.text", "Diagram" },
   { "GoToCode.mnemonic", "G" },
   { "SynchPage.text", "Refresh Diagram from Page" },
   { "Name.text", "Struts Page Flow Diagram" },
   { "DiagramRefresh.mnemonic", "R" },
   { "StrutsPageFlow.mnemonic", "i" }, 
   { "IncludedHide.mnemonic", "H" },
   { "ActivityDefer.text", "defer" },
   { "ForwardPathPanel.cancel", "Do Not Set Path" },
   { "LargeIcon.image", "images/LargeIcon.gif" },
   { "SmallIcon.image", "images/webdiagram.png" },
   { "ForwardPathPanel.title", "Select Forward Path" },
   { "SynchAllPages.text", "Refresh Diagram from All Pages" },
   { "GoToCode.text", "Go to Code" },
   { "IncludedShow.text", "Show Links in Includes" },
   { "SetAsDefault.text", "Set as Default Run Target" },
   { "DiagramRefresh.text", "Refresh Diagram from struts-config" },
   { "OpenViewAs.mnemonic", "P" },
   { "OpenViewAs.icon", "images/webdiagram.png" },
   { "GoToPage.text", "Go to Page" },
   { "FilePrefix.text", "Struts Page Flow Diagram" },
   { "SetAsDefault.mnemonic", "S" },
   };
}

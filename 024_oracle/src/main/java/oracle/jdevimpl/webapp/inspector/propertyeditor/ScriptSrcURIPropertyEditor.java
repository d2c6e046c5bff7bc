/*
 * Lets the user pick a JavaScript file through a URL chooser and stores it as a string relative to
 * the current context. When the dialog closes, the chosen URL first goes through
 * HtmlUtils.addURLToProject, and only then is its relative form set as the value.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.beans.PropertyVetoException;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLChooser;
import oracle.jdevimpl.webapp.common.VisualArb;
import oracle.jdevimpl.webapp.common.html.HtmlUtils;
import oracle.jdevimpl.webapp.common.html.URIUtils;

public class ScriptSrcURIPropertyEditor extends AbstractURLChooserPropertyEditor {
    
  protected URLChooser createURLChooser() {
    // The filter lists .js as its only extension, with a description taken from VisualArb.
    return URIUtils.getURIURLChooser(getContext(), new DefaultURLFilter(
        VisualArb.getString(VisualArb.SCRIPT_SRC_URI_PROPERTY_EDITOR_FILTER_DESCRIPTION), new String[]{".js"}));
  }
  
  protected void dialogClosing(URLChooser urlChooser)
    throws PropertyVetoException 
  {
    // With no selection nothing is set and no veto is raised, so the property keeps its earlier
    // value.
    if (urlChooser.getSelectedURLs().length > 0) {
      URL selectedURL = urlChooser.getSelectedURL();
      
      if (selectedURL != null) {
        Context context = getContext();
        
        // The URL returned here replaces the chosen one, so the relative string is built from what
        // addURLToProject hands back.
        selectedURL = HtmlUtils.addURLToProject(selectedURL, 
                                                    context, 
                                                    VisualArb.getString(VisualArb.SCRIPT_SRC_URI_PROPERTY_EDITOR_PROMPT_MESSAGE_DESCRIPTION), 
                                                    VisualArb.getString(VisualArb.SCRIPT_SRC_URI_PROPERTY_EDITOR_PROMPT_DIALOG_TITLE_DESCRIPTION),
                                                    VisualArb.getString(VisualArb.SCRIPT_SRC_URI_PROPERTY_EDITOR_SAVE_TITLE_DESCRIPTION));
        
        setValue(HtmlUtils.getRelativeString(context, selectedURL));
      }
    }
  }  
}

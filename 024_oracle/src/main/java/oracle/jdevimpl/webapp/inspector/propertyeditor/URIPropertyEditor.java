/*
 * Lets the user pick a web document through a URL chooser and stores it as a string relative to
 * the current context. The filter takes its extensions from URIUtils.STANDARD_WEB_DOC_EXTENSIONS.
 * On dialog close, the chosen URL goes through HtmlUtils.addURLToProject with this editor's own
 * prompt and save texts, and its relative form is then set as the value.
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

/**
 * PropertyEditor for editing URIs.
 */
public class URIPropertyEditor extends AbstractURLChooserPropertyEditor {
   
  protected URLChooser createURLChooser() {
    return URIUtils.getURIURLChooser(getContext(), 
        new DefaultURLFilter(VisualArb.getString(VisualArb.URI_PROPERTY_EDITOR_FILTER_DESCRIPTION), URIUtils.STANDARD_WEB_DOC_EXTENSIONS));
  }
  
  protected void dialogClosing(URLChooser urlChooser)
    throws PropertyVetoException 
  {
    // An empty selection and a null selected URL both leave the value unchanged, and no veto is
    // raised.
    if (urlChooser.getSelectedURLs().length > 0) {
      URL selectedURL = urlChooser.getSelectedURL();
      
      if (selectedURL != null) {
        Context context = getContext();
        
        selectedURL = HtmlUtils.addURLToProject(selectedURL, 
                                                    context, 
                                                    VisualArb.getString(VisualArb.URI_PROPERTY_EDITOR_PROMPT_MESSAGE_DESCRIPTION), 
                                                    VisualArb.getString(VisualArb.URI_PROPERTY_EDITOR_PROMPT_DIALOG_TITLE_DESCRIPTION),
                                                    VisualArb.getString(VisualArb.URI_PROPERTY_EDITOR_SAVE_TITLE_DESCRIPTION));
        
        setValue(HtmlUtils.getRelativeString(context, selectedURL));
      }
    }
  }
  
}

/*
 * Action variant of the auto-binding method editor; its extra value-list items are the possible
 * action outcomes, listed after the backing-bean methods.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector;

import java.util.List;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.FacesUtils;

public class AutoBindingActionMethodBindingPropertyEditor 
       extends AbstractAutoBindingMethodBindingPropertyEditor {
    protected List getAdditionalAttributeValueItems() {
        return FacesUtils.getPossibleActionOutcomeAttributeValueItems((JDevXmlContext) getXmlContext());
    }
}

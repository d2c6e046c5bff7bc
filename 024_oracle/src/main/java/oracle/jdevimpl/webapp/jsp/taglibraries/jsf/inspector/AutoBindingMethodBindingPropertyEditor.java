/*
 * General variant of the auto-binding method editor: the value list holds only backing-bean
 * methods, with no additional items.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector;

import java.util.Collections;
import java.util.List;

public class AutoBindingMethodBindingPropertyEditor 
                extends AbstractAutoBindingMethodBindingPropertyEditor {
    protected List getAdditionalAttributeValueItems() {
        return Collections.EMPTY_LIST;
    }
}

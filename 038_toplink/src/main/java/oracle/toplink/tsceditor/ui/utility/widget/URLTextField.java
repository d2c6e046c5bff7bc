package oracle.toplink.tsceditor.ui.utility.widget;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.utility.Utility;

/*
 * A subclass of AbstractTextField for editing java.net.URLs.
 */
public class URLTextField extends AbstractTextField {
    /**
     * True when the last entered text could not be turned into a URL.
     */
    private boolean needy;

    /**
     * Create a new instance of URLTextField with the given page as the parent.
     * @param page The Page that contains the widget.
     */
    public URLTextField(AbstractPropertiesPage page) {
        super(page);
    }

    /**
     * Answer whether the receiver is needy or not.
     * @return True if the entered URL is malformed or the superclass reports
     * the component as needy
     */
    public boolean isNeedy() {
        return needy || super.isNeedy();
    }

    public void populate() {
        URL value = (URL) Utility.invokeMethod(getModelObject(), getGetMethodName());
        if (value != null) {
            // The whole URL is shown, protocol included, so the text converts back to the same URL.
            getTextField().setText(value.toExternalForm());
        } else {
            getTextField().setText(null);
        }
    }

    public void unpopulate() {
    }

    /**
     * @param parameterClass the type of the underlying Object.
     * @param value The actual data object that this textfield represents
     */
    public void updateModelObject(Class parameterClass, Object value) {
        String stringValue = (String) value;
        URL urlValue = null;

        try {
            // Empty input given as null stores a null URL and clears the needy flag.
            if (stringValue != null) {
                urlValue = new URL(stringValue);
            }
            super.updateModelObject(java.net.URL.class, urlValue);
            // This is cleared only after the model object is updated; on failure the model keeps
            // its previous URL.
            needy = false;
        } catch (MalformedURLException ex) {
            // malformed urls should flag the field as needy
            needy = true;
        } catch(NullPointerException ex) {
            needy = true;
        }
    }

}

package oracle.toplink.tsceditor.model;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle holding the messages of the model package.
 */
final public class ModelListResourceBundle extends ListResourceBundle
{
    private Object[][] contents;
    void initContents()
    {
        // Keys must match the getString lookups, such as "setType" and "updateModelObject".
        // Renaming a key breaks that message.
        contents = new Object[][] {
                {
                        "abstractEditableModelObject.setObject.null", "The object has to be an instance of ModelObject" },
                {
                        "updateModelObject", "The model object is not an instance of AbstractModelObject" },
                {
                        "setType", "Once the type is set, it is not possible to change it" } };
    }
    /**
     * Returns the contents of this ListResourceBundle.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * Creates a new ModelListResourceBundle instance.
     */
    public ModelListResourceBundle()
    {
        // Filled in the constructor, so getContents never returns null.
        initContents();
    }
}

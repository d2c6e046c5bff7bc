package oracle.jdevimpl.wizard.extension.generate.manifest;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdevimpl.wizard.extension.model.Model;

/**
 * Addins element. This is the list of addins to load per 
 * extension .zip file release.
 *
 * @element addins addins list[]{@link String}
 * @element addin addin String 1..*
 *
 */
public class AddinsElement implements Copyable
{
    /**
     * Populate the addins element with the Model data
     * 
     * @param model - Model to use to populate the addins element.
     */
    public void populate(Model model)
    {
        populateImpl(model);
    }

    /**
     * Returns a copy of this object. If obj is <code>null</code>, a newly
     * allocated object is filled with the properties and returned.
     * If <code>obj</code> is of the same type as this object, it's properties
     * are set as a copy of <code>this</code> object and <code>obj</code> is returned.
     * Otherwise, a {@link ClassCastException} is thrown.
     *
     * @param target optional target object or <code>null</code>
     * @throws ClassCastException if <code>obj</code> is of an incompatible type   
     */
    @Override
    public Object copyTo(Object target)
    {
    
        final AddinsElement copy = target != null ? (AddinsElement)target : new AddinsElement();
        copyToImpl(copy);
        return copy;
    }

    /**
     * marshal addins
     * @param addin the addin element 
     */
    public void setAddin(String[] addin)
    {
        // Null clears the list, after which getAddin throws until the list is set or populated
        // again.
        if (addin == null)
        {
            _addinList = null;
            return;
        }
        // The array is copied into a new list, so later changes to the array do not affect this
        // element.
        _addinList = new ArrayList(addin.length);
        for (int i = 0; i < addin.length; i++)
        {
            _addinList.add(addin[i]);
        }
    }

    /**
     * unmarshal addin
     * @return the addin element array
     */
    public String[] getAddin()
    {
        // Requires a non-null list.
        String[] addin = new String[_addinList.size()];
        addin = (String[])_addinList.toArray(addin);
        return addin;
    }

    /**
     * return marshalling property infos
     */
    public static PropertyInfo[] getPropertyInfos()
    {
        PropertyInfoFactory pif = new PropertyInfoFactory(
                                                  addinsElementClass == null ? addinsElementClass = classForName("oracle.jdevimpl.wizard.extension.generate.manifest.AddinsElement") : addinsElementClass);
        return new PropertyInfo[] {
                       pif.newElem("addin", "Addin")};
    }

    // Private

    private void populateImpl(Model model)
    {
        if (_addinList == null)
        {
            _addinList = new ArrayList();
        }
        // An addin entry is added unless the wizard is invoked only from the gallery. Any menu or
        // toolbar invocation, or no gallery invocation, adds the class name. Repeated calls add
        // duplicates.
        if (!model.isInvokeFromGallery() ||
            model.isInvokeFromContextMenu() ||
            model.isInvokeFromMainMenu() ||
            model.isInvokeFromToolbar())
        {
            _addinList.add(model.getQualifiedClassName());
        }
    }

    private void copyToImpl(AddinsElement copy)
    {
        // Copying through an array gives the copy its own list, and a null list stays null in the
        // copy.
        if (_addinList != null)
        {
            String[] addins = new String[_addinList.size()];
            _addinList.toArray(addins);
            copy.setAddin(addins);
        }
        else
        {
            copy.setAddin((String[])null);
        }
    }

    // Attributes
    private java.util.List _addinList;
    private static java.lang.Class addinsElementClass;
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}

package oracle.jdevimpl.wizard.extension.generate.manifest;

import java.net.URL;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdevimpl.wizard.extension.model.Model;
import oracle.jdevimpl.wizard.extension.model.ModelInfo;

/**
 * Action element. Action properties: id, label, mnemonic, tooltip,
 * icon path and controller.
 *
 * @element action action ActionElement 0 1
 *
 */
public class ActionElement implements Copyable
{
    /**
	 * Populate the action element with the model data.
	 * @param model the model to populate the action from.
	 */
    public void populate(ModelInfo model)
    {
        // The argument must be a Model; any other ModelInfo throws ClassCastException.
        populateImpl((Model) model);
    }

    /**
     * marshal label
     * @param element the label
     */
    public void setLabel(String element)
    {
        _label = element;
    }
    /**
     * unmarshal label
     * @return the label
     */
    public String getLabel()
    {
        return _label;
    }

    /**
     * marshal id
     * @param id The property id
     */  
    public void setId(String id)
    {
        _id = id;
    }

    /**
     * unmarshal id
     * @return  the id
     */
    public String getId()
    {
        return _id;
    }

    /**
     * marshal tool tip
     * @param tool the tip  
     */
    public void setToolTip(String tool)
    {
        _tooltip = tool;
    }

    /**
     * unmarshal tip
     * @return the tip
     */
    public String getToolTip()
    {
        return _tooltip;
    }

    /**
     * marshal controller
     * @param controller the controller class name
     */  
    public void setController(String controller)
    {
        _controller = controller;
    }

    /**
     * unmarshal controller
     * @return the controller
     */  
    public String getController()
    {
        return _controller;
    }

    /**
     * marshal icon path
     * @param path the icon path
     */
    public void setIconPath(String path)
    {
        _iconpath = path;
    }

    /**
     * unmarshal icon path
     * @return the icon path
     */
    public String getIconPath()
    {
        return _iconpath;
    }

    /**
     * marshal mnemonic manifest
     * @param mnemonic the mnemonic
     */
    public void setMnemonic(Character mnemonic)
    {
        _mnemonic = mnemonic;
    }

    /**
     * unmarshal mnemonic manifest
     * @return the mnemonic manifest
     */  
    public Character getMnemonic()
    {
        return _mnemonic;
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
        // All six properties of the target are overwritten. A target that is not an ActionElement
        // throws ClassCastException.
        final ActionElement copy = target != null ? (ActionElement)target : new ActionElement();
        copyToImpl(copy);
        return copy;
    }

    /**
     * return marshalling property infos
     */
    public static PropertyInfo[] getPropertyInfos()
    {
        // The Class is looked up on first use and cached in a static field that is not
        // synchronized, so concurrent first calls may each look it up.
        PropertyInfoFactory pif = new PropertyInfoFactory(
                                                  actionElementClass == null ? actionElementClass = classForName("oracle.jdevimpl.wizard.extension.generate.manifest.ActionElement") : actionElementClass);
        // id is marshalled as an attribute and the rest as ex:-prefixed child elements. Each
        // second argument matches a getter/setter suffix in this class, such as "ToolTip" for
        // getToolTip/setToolTip.
        return new PropertyInfo[] {
                       pif.newAttr("id", "Id"),
                       pif.newElem("ex:label", "Label"),
                       pif.newElem("ex:mnemonic", "Mnemonic"),
                       pif.newElem("ex:tooltip", "ToolTip"),
                       pif.newElem("ex:iconpath", "IconPath"),
                       pif.newElem("ex:controller", "Controller")};
    }
    
    // Private

    private void copyToImpl(ActionElement copy)
    {
        // Every field is a String or Character, both immutable, so copying the references yields
        // an independent copy.
        copy.setToolTip(_tooltip);
        copy.setLabel(_label);
        copy.setController(_controller);
        copy.setIconPath(_iconpath);
        copy.setMnemonic(_mnemonic);
        copy.setId(_id);
    }

    private void populateImpl(Model model)
    {
        URL url = model.getMainMenuIcon();
        setToolTip(model.getToolbarTipText());
        // The label is taken without its mnemonic; the mnemonic is stored separately by
        // setMnemonic.
        setLabel(model.getMainMenuNoMnemonic());
        setController(model.getQualifiedClassName());
        setIconPath(URLFileSystem.getFileName(url));
        setMnemonic(model.getMnemonicChar());
        setId(model.getQualifiedCommandId());
    }

    // Attributes
    private String _label;
    private String _iconpath;
    private String _controller;
    private String _tooltip;
    private Character _mnemonic;
    private String _id;
    private static java.lang.Class actionElementClass;
    /**
     * Rethrows ClassNotFoundException as an Error, so callers in static code need no throws
     * clause.
     */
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

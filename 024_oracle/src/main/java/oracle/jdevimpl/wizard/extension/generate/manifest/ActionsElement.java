package oracle.jdevimpl.wizard.extension.generate.manifest;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.util.IdeUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdevimpl.wizard.extension.model.Model;
import oracle.jdevimpl.wizard.extension.model.ModelInfo;

/**
 * actions element. Encapsulates a list of wizard actions.
 *
 * @element actions @var List[]{@link ActionElement} _action
 * @element action action ${attribute.type} 0 1
 *
 */
public class ActionsElement implements Copyable
{
    /**
     * Populate the actions element with the Model data
     * 
     * @param model - Model to use to populate the actions element.
     */
    public void populate(ModelInfo model)
    {
        // The argument must be a Model; any other ModelInfo throws ClassCastException.
        populateImpl((Model) model);
    }

    /**
     * marshal actions
     * @param element the action elements 
     */
    public void setAction(ActionElement[] element)
    {
        _action = new ArrayList();
        IdeUtil.addAll(_action, element);
    }
    public void setAction(List element)
    {
        // The list is stored as given, not copied, so later changes by the caller show through
        // here.
        _action = element;
    }
    /**
     * unmarshal actions
     * @return the action element array
     */
    public ActionElement[] getAction()
    {
        // Requires the list to have been set or populated first; a null list throws here.
        ActionElement[] actions = new ActionElement[_action.size()];

        return (ActionElement[])_action.toArray(actions);
    }

    /**
     * Returns a copy of this object that shares its action list. If obj is
     * <code>null</code>, a newly allocated object is filled with the properties and returned.
     * If <code>obj</code> is of the same type as this object, it's properties
     * are set from <code>this</code> object and <code>obj</code> is returned.
     * Otherwise, a {@link ClassCastException} is thrown.
     *
     * @param target optional target object or <code>null</code>
     * @throws ClassCastException if <code>obj</code> is of an incompatible type   
     */
    @Override
    public Object copyTo(Object target)
    {
        final ActionsElement copy = target != null ? (ActionsElement)target : new ActionsElement();
        copyToImpl(copy);
        return copy;
    }

    /**
     * return marshalling property infos
     */
    public static PropertyInfo[] getPropertyInfos()
    {
        PropertyInfoFactory pif = new PropertyInfoFactory(
                                                  actionsElementClass == null ? actionsElementClass = classForName("oracle.jdevimpl.wizard.extension.generate.manifest.ActionsElement") : actionsElementClass);
        return new PropertyInfo[] {
                       pif.newElem("ex:action", "Action")};
    }
    
    // Private

    private void copyToImpl(ActionsElement copy)
    {
        // The copy shares this list, so adding an action to either object affects both.
        copy.setAction(_action);
    }

    private void populateImpl(Model model)
    {
        // Each call appends one more action; calling populate twice yields two action elements.
        if (_action == null)
        {
            _action = new ArrayList();
        }
        final ActionElement action = new ActionElement();
        action.populate(model);
        _action.add(action);
    }

    // Attributes
    private java.util.List _action;
    private static java.lang.Class actionsElementClass;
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

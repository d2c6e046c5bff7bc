/*
 * Groups the JDeveloper hook and the menu hook of a manifest, which are marshalled as
 * jdeveloper-hook and ex:menu-hook child elements. populate creates any hook that is missing and
 * then populates both from the model, and copyTo passes both hooks on by reference.
 */
package oracle.jdevimpl.wizard.extension.generate.manifest;

import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdevimpl.wizard.extension.model.Model;
import oracle.jdevimpl.wizard.extension.model.ModelInfo;

public class HooksElement implements Copyable {

    private JDeveloperHookElement _jdeveloperHook;
    private MenuHookElement _menuHook;

     /**
      * The model must be a Model, since it is cast before use.
      */
     public void populate(ModelInfo model){
         populateImpl((Model)model);
     }
               
    public void setJDeveloperHook(JDeveloperHookElement _element){
        _jdeveloperHook = _element;
    }
    
    public JDeveloperHookElement getJDeveloperHook(){
        return _jdeveloperHook;
    }

    public void setMenuHook(MenuHookElement hook){
        _menuHook = hook;    
    }

    public MenuHookElement getMenuHook(){
    return _menuHook;
    }

    public Object copyTo(Object target) {

        HooksElement copy = (target != null) ? (HooksElement)target : new HooksElement();
        copyToImpl(copy);

        return copy;
    }

    public static PropertyInfo[] getPropertyInfos() {

        PropertyInfoFactory pif = 
            new PropertyInfoFactory(hooksElementClass == null ?
                                    hooksElementClass = classForName("oracle.jdevimpl.wizard.extension.generate.manifest.HooksElement") 
                                    : hooksElementClass);
        // jdeveloper-hook has no ex: prefix because ExtensionElement registers
        // JDeveloperHookElement under the JDeveloper namespace with that name.
        return new PropertyInfo[] {
            pif.newElem("ex:menu-hook", "MenuHook"),
            pif.newElem("jdeveloper-hook", "JDeveloperHook"),
        };
    }

    /**
     * Shares the hook objects instead of copying them, so a change made through the copy shows in
     * this element too.
     */
    private void copyToImpl(HooksElement copy){
        copy.setJDeveloperHook(_jdeveloperHook);
        copy.setMenuHook(_menuHook);
    }
    
    /**
     * Existing hooks are reused and populated again, and the JDeveloper hook is populated before
     * the menu hook.
     */
    private void populateImpl(Model model){    
        
        if (_jdeveloperHook == null) {
            _jdeveloperHook = new JDeveloperHookElement();
        }
        _jdeveloperHook.populate(model);
        
        if (_menuHook == null) {
            _menuHook = new MenuHookElement();    
        }
        _menuHook.populate(model);
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static Class hooksElementClass;  
}

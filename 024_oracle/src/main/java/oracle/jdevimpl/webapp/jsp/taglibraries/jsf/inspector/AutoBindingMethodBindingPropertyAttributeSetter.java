/*
 * Attribute setter for general method-binding attributes, where every value is treated as a method
 * name. Typed text loses an optional "()", must consist of Java identifier characters, and becomes
 * an EL expression on the backing bean. A bare name also counts as a new method when the attribute
 * was empty before.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector;

import java.util.List;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.jdeveloper.el.ELManager;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileUtils;

import org.w3c.dom.Node;

public class AutoBindingMethodBindingPropertyAttributeSetter
       extends AbstractAutoBindingMethodBindingPropertyAttributeSetter {
    protected String massageValue(XmlContext context, Node owner, String oldValue, String newValue) {
        // Unlike the action setter, the suffix is optional and validation runs on every value, so
        // "save" and "save()" both become save.
        if (newValue.endsWith("()")) {
            newValue = newValue.substring(0, newValue.length() - 2);
        }
        validateNewValue(newValue);
        // With old "#{backing.save}" and new "submit", the last token is replaced to give
        // "#{backing.submit}". With no old expression, the auto-binding bean name is prefixed
        // before submit.
        if (oldValue.startsWith("#{") && oldValue.endsWith("}")) {
            ELManager elManager = ELManager.getELManager();
            List tokens = 
                elManager.tokenizeExpression(
                    oldValue.substring(2, oldValue.length() - 1));
            if (!tokens.isEmpty()) {
                tokens.remove(tokens.size() - 1);
                tokens.add(newValue);
                newValue = "#{" + elManager.getExpression(tokens) + "}";
            }
        } else {
            String autoBindingBackingBeanName =
                BackingFileUtils.getAutoBindingBackingBeanName((JDevXmlContext) context, owner);
            newValue = "#{" + autoBindingBackingBeanName + "." + newValue + "}";
        }
        return newValue;
    }
    
    protected String getOldMethodName(String managedBeanName, String oldValue) {
        String oldMethodName = null;
        
        if (oldValue.startsWith("#{") && oldValue.endsWith("}")) {
            List tokens = 
                ELManager.getELManager().tokenizeExpression(
                    oldValue.substring(2, oldValue.length() - 1));
                        
            if (tokens.size() == 2 && tokens.get(0).equals(managedBeanName)) {
                oldMethodName = (String) tokens.get(1);
            }
        }
        
        return oldMethodName;
    }
    
    protected String getNewMethodName(String managedBeanName, String newValue, boolean oldIsEmpty) {
        String newMethodName = null;
                    
        if (newValue.startsWith("#{") && newValue.endsWith("}")) {
            List tokens = 
                ELManager.getELManager().tokenizeExpression(
                    newValue.substring(2, newValue.length() - 1));
                    
            if (tokens.size() == 2 && tokens.get(0).equals(managedBeanName)) {
                newMethodName = (String) tokens.get(1);
            }
        } else if (oldIsEmpty) {
            // A bare name is used as the method name only when the attribute had no previous
            // value.
            newMethodName = newValue;
        }
        
        return newMethodName;
    }
}

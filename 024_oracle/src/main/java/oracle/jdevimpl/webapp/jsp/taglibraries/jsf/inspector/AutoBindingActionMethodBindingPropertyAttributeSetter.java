/*
 * Attribute setter for action attributes, which may hold either a literal outcome or a
 * backing-bean method expression. Only text typed as "name()" becomes an expression; other text is
 * stored as entered. A method name to add, remove or rename comes only from a two-token expression
 * on the managed bean.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector;

import java.util.List;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.jdeveloper.el.ELManager;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileUtils;

import org.w3c.dom.Node;

public class AutoBindingActionMethodBindingPropertyAttributeSetter
       extends AbstractAutoBindingMethodBindingPropertyAttributeSetter {
    protected String massageValue(XmlContext context, Node owner, String oldValue, String newValue) {
        // Example: an old value "#{backing.save}" and new text "submit()" give submit, which
        // replaces the last token to form "#{backing.submit}" when the old value tokenizes to
        // backing and save. With no old expression, the auto-binding bean name is prefixed
        // instead.
        if (newValue.endsWith("()")) {
            newValue = newValue.substring(0, newValue.length() - 2);
            validateNewValue(newValue);            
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
        }
        return newValue;
    }
    
    protected String getOldMethodName(String managedBeanName, String oldValue) {
        String oldMethodName = null;
        
        if (oldValue.startsWith("#{") && oldValue.endsWith("}")) {
            List tokens = 
                ELManager.getELManager().tokenizeExpression(
                    oldValue.substring(2, oldValue.length() - 1));
                        
            // Requires exactly two tokens with the first equal to the bean name, so
            // "#{other.save}" or a longer path yields null and the backing bean is not touched.
            if (tokens.size() == 2 && tokens.get(0).equals(managedBeanName)) {
                oldMethodName = (String) tokens.get(1);
            }
        }
        
        return oldMethodName;
    }
    
    protected String getNewMethodName(String managedBeanName, String newValue, boolean oldIsEmpty) {
        String newMethodName = null;
                    
        // Unlike the general method setter, a value that is not an expression, such as a literal
        // outcome, never names a method here, even when the old value was empty.
        if (newValue.startsWith("#{") && newValue.endsWith("}")) {
            List tokens = 
                ELManager.getELManager().tokenizeExpression(
                    newValue.substring(2, newValue.length() - 1));
                    
            if (tokens.size() == 2 && tokens.get(0).equals(managedBeanName)) {
                newMethodName = (String) tokens.get(1);
            }
        } 
        
        return newMethodName;
    }
}

/*
 * Property editor for an auto-binding method attribute that displays an EL method expression as
 * its last token plus "()". Its value list offers candidate methods from the backing bean. The
 * list is built from the backing class found for the owner node and the faces method binding
 * registered for the attribute key, then extended with whatever the subclass returns from
 * getAdditionalAttributeValueItems.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ListCellRenderer;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.bali.xml.util.DefaultAttributeValueItem;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.el.ELManager;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileUtils;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;
import oracle.jdevimpl.webapp.inspector.propertyeditor.StringPropertyEditor;

public abstract class AbstractAutoBindingMethodBindingPropertyEditor 
                                           extends StringPropertyEditor
                                           implements AttributeValueItemProvider {
    /**
     * Extra choices appended after the backing-bean methods; they are returned alone when no
     * methods are found or when the only method found is already set.
     */
    protected abstract List getAdditionalAttributeValueItems();

    /**
     * Turns "#{bean.save}" into "save()" when the inner expression tokenizes to bean and save; a
     * value not wrapped in #{ } or yielding no tokens is returned unchanged. The action setter's
     * massageValue accepts this same name() form.
     */
    public static String getAsText(String value) {
        if (value.startsWith("#{") && value.endsWith("}")) {
            // Ask ELManager for the authoritative list of tokens.  The last 
            // token is the method name.
            List tokens = 
                ELManager.getELManager().tokenizeExpression(
                    value.substring(2, value.length() - 1));
        
            if (!tokens.isEmpty()) {
                return tokens.get(tokens.size() - 1) + "()";
            } else {
                return value;
            }
        }
        return value;
    }
    
    /**
     * Final so every subclass shows the short form of the stored value.
     */
    public final String getAsText() {
        return getAsText(super.getAsText());
    }

    /**
     * Each backing-bean method matching the binding becomes an item displayed as "name()" with
     * value "#{bean.name}"; for example, methods save and cancel on bean backing give save() and
     * cancel(), bound to #{backing.save} and #{backing.cancel}.
     */
    public final List getAttributeValueItems() {
        // Get a list of the possible methods to bind to.
        String[] managedBeanNameHolder = new String[1];
        SourceClass sourceClass = 
            BackingFileUtils.findAutoBindingBackingSourceClass(
                (JDevXmlContext) getXmlContext(), 
                getOwnerNode(),
                managedBeanNameHolder);
        MethodBinding methodBinding =
            ((WebAppMetadataResolver) 
                getXmlContext().getModel().getXmlMetadataResolver()).getFacesMethodBinding( 
                    getKey());
        if (methodBinding != null) {
            JavaManager javaManager =
                JavaManager.getJavaManager(getContext().getProject());
            JavaMethod[] methods = 
                BackingFileUtils.getPossibleMethodBindingMethods(
                    sourceClass, 
                    javaManager,
                    methodBinding);
            
            if (methods.length != 0) {
                String managedBeanName = "#{" + managedBeanNameHolder[0] + ".";
                
                ArrayList valueItems = new ArrayList();
                for (int i = 0; i < methods.length; i++) {
                    String methodName = methods[i].getName();
                    valueItems.add(
                        new DefaultAttributeValueItem(
                            methodName + "()", 
                            null, 
                            managedBeanName + methodName + "}"));
                }
                
                // Don't bother showing the value list if there's only one item and 
                // the item is already what's set.
                if (valueItems.size() == 1) {
                    // The current value's last token is compared with the single item's display
                    // text: if the attribute already holds #{backing.save} and save is the only
                    // candidate, only the additional items are returned.
                    String existingMethodName = null;
                    String value = (String) super.getValue();
                    if (value != null && value.startsWith("#{") && value.endsWith("}")) {
                        // Ask ELManager for the authoritative list of tokens.  The last 
                        // token is the method name.
                        List tokens = 
                            ELManager.getELManager().tokenizeExpression(
                                value.substring(2, value.length() - 1));
                            
                        if (!tokens.isEmpty()) {
                            existingMethodName = (String) tokens.get(tokens.size() - 1);
                        }
                    }
                    
                    if (existingMethodName != null) {
                        AttributeValueItem attributeValueItem =
                            (AttributeValueItem) valueItems.get(0);
                        if (attributeValueItem.getDisplayText().equals(existingMethodName + "()")) {
                            return getAdditionalAttributeValueItems();
                        }
                    }
                }
                valueItems.addAll(getAdditionalAttributeValueItems());
                
                return valueItems;
            }
        }

        return getAdditionalAttributeValueItems();
    }
    
    /**
     * No custom renderer is used, matching the null from getCustomListCellRenderer.
     */
    public boolean hasCustomRenderer() {
        return false;
    }

    public ListCellRenderer getCustomListCellRenderer(AttributeValueItem attributeValueItem) {
        return null;
    }
}

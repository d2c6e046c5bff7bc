/*
 * Inspector element for a shorthand property whose parts are edited through
 * ShortenedPropertyElement children. getModel lazily builds a nested property model over the same
 * rule set for those parts. setPartialValue writes one part back into the rule set's declaration,
 * creating, updating or removing it as needed. It reports whether anything was applied.
 */
package oracle.jdevimpl.webapp.css.inspector;

import java.util.Map;

import oracle.bali.xml.grammar.ElementDef;
import oracle.jdevimpl.webapp.model.css.Property;
import oracle.jdevimpl.webapp.model.css.ShorthandProperty;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValueList;
import oracle.jdevimpl.webapp.model.css.dom.PropertyDecl;

/**
 * Property element that has a set of sub elements associated with it.
 */
public class ShorthandPropertyElement extends PropertyElement {

    private StyleRulePropertyModel model;
    

    public ShorthandPropertyElement(StyleRulePropertyModel ruleModel, ShorthandProperty prop, ElementDef realDef, Map dict) {
        super(ruleModel, prop, realDef, dict);        
    }
    
    /**
     * Built once and reused for later calls.
     */
    public Object getModel() {
        if (model == null) {
            model = new StyleRulePropertyModel(m_RuleSet, this);
            
        }
        return model;
    }
    
    public boolean setPartialValue(Property prop, String rawValue){
        ShorthandProperty shorthandProperty = (ShorthandProperty)m_Property;        
        int index = shorthandProperty.getIndexFor(prop);
        
        if ( index == -1){  // the property is not part of this shorthand
            return false;
        }
        
        boolean applied = false;        
        try{
            // The declaration is looked up by the shorthand's name on every call.
            PropertyDecl decl = m_RuleSet._mModel.getDeclaration(shorthandProperty.getName());        
            if ( decl == null){ // no declaration yet, so create one from the raw value
                // With no declaration yet, empty text does nothing and returns false. Non-empty
                // text is parsed as a whole shorthand value, not as the single part.
                if ( !(rawValue == null || rawValue.length() == 0)){
                    OCSSValue oVal = shorthandProperty.parseValue(rawValue);                                                                        
                    decl = m_RuleSet._mModel.createDeclaration(shorthandProperty, oVal);
                    decl.setAsText(rawValue);
                    applied = m_RuleSet._mModel.addDecl(decl);                    
                }
            } else {
                OCSSValueList oValList = (OCSSValueList)decl.getValue();
                OCSSValue oVal = null;
                
                if ( !(rawValue == null || rawValue.length() == 0)){
                    // Null or empty text leaves oVal null, which clears that slot of the list.
                    oVal = prop.parseValue(rawValue);
                }
                oValList.setProperty( index, oVal);
                
                // The declaration text is rebuilt from the updated list. If that gives "" and the
                // raw text is also empty, the whole declaration is removed.
                String removing = shorthandProperty.toString(oValList);
                if ( removing.length() == 0){
                    removing = rawValue; // fall back to the raw value when the list gives no text
                }
                if ( removing == null || removing.length() == 0){
                    m_RuleSet._mModel.removeDeclaration(shorthandProperty.getName());                                        
                }
                else {
                    decl.setAsText(removing);
                    m_RuleSet._mModel.setDecl(decl);                    
                }
                // Reported as applied for both an update and a removal.
                applied = true;
            }            
        }catch (Exception e ){
            // the value could not be placed, return false
        }        
        // Any exception above leaves the result false.
        return applied;        
    }   
}

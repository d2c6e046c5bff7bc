/*
 * Inspector element for one part of a shorthand property. It stores no value of its own: getValue
 * reads the shorthand's declaration from the rule set model and returns the entry at this
 * property's index in its value list. setValue checks the text and passes it to the owning
 * shorthand element's setPartialValue. getValue returns an empty string whenever the declaration,
 * index, value or entry is missing.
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
 * Element that is a shorter version of another element; its value is one
 * part of the value of a shorthand property.
 */
public class ShortenedPropertyElement extends PropertyElement {

    private final ShorthandPropertyElement m_ShorthandPropertyElement;

    /**
     * Set while a write is in progress; a nested setValue during that time returns false.
     */
    private boolean valueChanging;

    public ShortenedPropertyElement(StyleRulePropertyModel model, Property property, ElementDef def, Map map, ShorthandPropertyElement realElement) {
        super(model, property, def, map);
        m_ShorthandPropertyElement = realElement;
    }
    
    public String getValue(){
        PropertyDecl decl = m_RuleSet._mModel.getDeclaration(m_ShorthandPropertyElement.m_Property.getName());
        if ( decl == null){
            return "";
        }        
        ShorthandProperty short_prop = (ShorthandProperty)decl.getProperty();
        int index = short_prop.getIndexFor(m_Property);
        if ( index == -1){
            return "";
        }
        if ( decl.getValue() == null){
            return "";
        }
        // The declaration's value is treated as a list indexed by the part's position in the
        // shorthand.
        OCSSValue val = ((OCSSValueList)(decl.getValue())).getProperty(index);
        if ( val == null){
            return "";
         }             
        return m_Property.toString(val);
    }

    public boolean setValue(String rawValue) {
        if ( valueChanging){
            return false;
        }
        valueChanging = true;
        boolean applied = false;
        // Non-empty text must parse to a non-null value before it is passed on, and a parse
        // exception gives false. Null or empty text goes straight through so the shorthand can
        // clear this part.
        if ( !(rawValue == null || rawValue.length() == 0)){                                  
            try{                
                OCSSValue val = m_Property.parseValue(rawValue);            
                if ( val != null){
                    applied = m_ShorthandPropertyElement.setPartialValue(m_Property, rawValue);
                }
            } catch ( Exception e){}
        } 
        else{
            applied = m_ShorthandPropertyElement.setPartialValue( m_Property, rawValue);
        }    
        valueChanging = false;
        return applied;
    }

}

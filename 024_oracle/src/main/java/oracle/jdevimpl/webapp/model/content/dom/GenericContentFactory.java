/*
 * Creates DOM node objects from a content name. Fixed names map to text, comment,
 * processing-instruction and leaf-element classes. Any other name is classified through the
 * grammar for the given markup namespace as an empty leaf or a container element. The
 * name-to-class map is filled once in the private constructor of the lazily created shared
 * instance, and nodes are built by reflection through a no-argument constructor.
 */
package oracle.jdevimpl.webapp.model.content.dom;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.jdevimpl.webapp.model.content.ContentFactory;

public class GenericContentFactory implements ContentFactory {

    /**
     * Created on the first call to getInstance and reused afterwards.
     */
    private static ContentFactory instance;

    private final Map _mTagToClass = new HashMap();

    public static ContentFactory getInstance(){
        if(instance == null){
            instance = new GenericContentFactory();
        }

        return instance;
    }

    public GenericNode create(String contentInfoName, String marcupType, GrammarProvider grammarProvider) {
        return createImpl(contentInfoName, marcupType, grammarProvider);
    }

    private GenericContentFactory() {
    
        // standard element
        // text, comment, processing instruction
        _mTagToClass.put("#text", textContentClass != null ? textContentClass : 
            (textContentClass = loadClass("oracle.jdevimpl.webapp.model.content.dom.TextContent"))); //$NON-NLS-1$ //$NON-NLS-2$
        _mTagToClass.put("#comment", commentContentClass != null ? commentContentClass : 
            (commentContentClass = loadClass("oracle.jdevimpl.webapp.model.content.dom.CommentContent"))); //$NON-NLS-1$ //$NON-NLS-2$
        _mTagToClass.put("xml-pi", processingInstructionClass != null ? processingInstructionClass : 
            (processingInstructionClass = loadClass("oracle.jdevimpl.webapp.model.content.dom.ProcessingInstruction"))); //$NON-NLS-1$

        // defaults
        _mTagToClass.put("xml", leafElementClass != null ? leafElementClass : 
            (leafElementClass = loadClass("oracle.jdevimpl.webapp.model.content.dom.LeafElement"))); //$NON-NLS-1$
        // The "+" and "-" keys are not tag names but the fallback classes that createImpl switches
        // to for names not in the map.
        _mTagToClass.put("+", containerElementClass != null ? containerElementClass : 
            (containerElementClass = loadClass("oracle.jdevimpl.webapp.model.content.dom.ContainerElement"))); //$NON-NLS-1$
        // leafElementClass was already loaded for "xml", so this reuses the same Class object.
        _mTagToClass.put("-", leafElementClass != null ? leafElementClass : 
            (leafElementClass = loadClass("oracle.jdevimpl.webapp.model.content.dom.LeafElement"))); //$NON-NLS-1$
    }
    
    private GenericNode createImpl(String contentName, String marcupType, GrammarProvider gp) {
    
        // classes registred for resolved grammar 
        if (!_mTagToClass.containsKey(contentName)) {
            boolean leaf = false;
            // Without a provider, a grammar for the namespace, or a definition of the element, el
            // stays null and the name falls back to a container element.
            Grammar grammar = (gp != null) ? gp.getGrammarForNamespace(marcupType) : null;
            ElementDef el = (grammar != null) ? grammar.getElementDefByName(contentName) : null;
            // variety 6 marks an empty element
            leaf = el != null && el.getType().getVariety() == 6;
            
            // The original name is dropped here, so an unknown name such as "div" with no grammar
            // becomes "+" and yields a ContainerElement.
            contentName = ((leaf) ? "-" : "+"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // instanciate
        Class clazz = (Class) _mTagToClass.get(contentName); // returns null for unknown content
        return instantiate(clazz);
    }

    private static GenericNode instantiate(Class clazz) {
        if (clazz == null)
            return null;

        GenericNode content = null;
    
        try {
            // Any exception from the no-argument constructor or the cast, such as a class without
            // a public default constructor, is swallowed and yields null.
            content = (GenericNode) clazz.newInstance();
        } catch(Exception e) {
            ;
        }
        
        return content;
    }
    
    private static Class textContentClass;
    private static Class commentContentClass;
    private static Class processingInstructionClass;
    private static Class leafElementClass;
    private static Class containerElementClass;

    /**
     * A missing class surfaces as NoClassDefFoundError carrying the lookup's message, so it fails
     * while the shared instance is being constructed rather than at node creation.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

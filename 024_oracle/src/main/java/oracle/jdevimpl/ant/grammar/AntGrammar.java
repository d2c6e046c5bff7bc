/*
 * Serves as the grammar for one Ant namespace, answering every lookup from an optional base
 * grammar. When no base is set, it falls back to empty collections or null. The constructor asks
 * the provider for an antlib file for the namespace and passes it to loadAntLib only when one is
 * found. setBaseGrammar may be called at any time, and lookups made before it see the empty
 * answers.
 */
package oracle.jdevimpl.ant.grammar;

import java.net.URL;
import java.util.Collection;
import java.util.Collections;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarIdentifier;
import oracle.bali.xml.grammar.Type;
import oracle.ide.net.URLPath;
import oracle.jdevimpl.ant.registry.TaskInfo;
import oracle.jdevimpl.ant.registry.TypeInfo;

public class AntGrammar implements Grammar {
    private AntGrammarProvider provider;
    private String namespace;
    /**
     * Null until setBaseGrammar is called; every delegating method checks it on each call.
     */
    private Grammar base;

    public AntGrammar(AntGrammarProvider provider, String namespace) {
        this.provider = provider;
        this.namespace = namespace;

        // The null second argument is passed straight on to the provider.
        URL file = provider.getAntlibFile(namespace, null);

        if (file != null) {
            loadAntLib(file, null);
        }
    }

    public void setBaseGrammar(Grammar base) {
        this.base = base;
    }

    public void loadAntLib(URL file, URLPath classpath) {
    }

    public void addTask(TaskInfo task) {
    }

    public void addType(TypeInfo type) {
    }

    // ============== GrammarComponent Members ==============
    public Collection getElementDefs() {
        // Without a base, an immutable empty set is returned, never null.
        return base != null ? base.getElementDefs() : Collections.EMPTY_SET;
    }

    public ElementDef getElementDefByName(String elementName) {
        // Without a base, a lookup by name gives null rather than throwing.
        return (base != null) ? base.getElementDefByName(elementName) : (ElementDef) null;
    }

    public Collection getAttributeDefs() {
        return (base != null) ? base.getAttributeDefs() : Collections.EMPTY_SET;
    }

    public AttributeDef getAttributeDefByName(String attributeName) {
        return (base != null) ? base.getAttributeDefByName(attributeName) : (AttributeDef) null;
    }

    public Collection getTypes() {
        return (base != null) ? base.getTypes() : Collections.EMPTY_SET;
    }

    public Type getTypeByName(String typeName) {
        return (base != null) ? base.getTypeByName(typeName) : (Type) null;
    }

    public int getGrammarVariety() {
        return 3;
    }

    public GrammarIdentifier getGrammarIdentifier() {
        // Both this identifier and the name and target namespace below come from the namespace
        // string given to the constructor.
        return GrammarIdentifier.getGrammarIdentifier(namespace, null);
    }

    public URL getLocation() {
        return null;
    }

    public String getName() {
        return namespace;
    }

    public String getTargetNamespace() {
        return namespace;
    }

    public Annotation getAnnotation() {
        if (base != null) {
            return base.getAnnotation();
        } else {
            // Without a base, each call builds a new placeholder annotation.
            return new Annotation() {
                public Collection getApplicationInformation() {
                    return Collections.EMPTY_SET;
                }

                public String getApplicationInformationSource() {
                    return null;
                }

                // Unlike the collection getters beside it, this one returns null, so callers must
                // check for it.
                public Collection getUserInformation() {
                    return null;
                }

                public String getUserInformationSource() {
                    return null;
                }

                public Collection getAttributes() {
                    return Collections.EMPTY_SET;
                }
            };
        }
    }
}

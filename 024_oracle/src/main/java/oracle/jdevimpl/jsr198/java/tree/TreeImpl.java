/*
 * Wraps one parser source element as a javax.ide Tree node and forwards navigation, editing, name,
 * type and modifier calls to that element, converting between elements and tree nodes through the
 * helpers inherited from TreeAdapter. Client properties are kept in a HashMap attached to the
 * element as a binding under one int key, registered once when the class loads, so the properties
 * belong to the element and not to the wrapper. Every modifier query decodes getModifiers, which
 * returns 0 at this level. getPosition turns the element's start offset into a line and column
 * through the file's line map.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import javax.ide.model.java.source.SourcePosition;
import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.FileT;
import javax.ide.model.java.source.tree.NameT;
import javax.ide.model.java.source.tree.Tree;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.TypeReferenceT;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.BindingRegistry;
import oracle.javatools.parser.java.v2.model.NodeBinding;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceHasModifiers;
import oracle.javatools.parser.java.v2.model.SourceHasName;
import oracle.javatools.parser.java.v2.model.SourceHasType;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;
import oracle.jdevimpl.jsr198.java.SourcePositionImpl;

/*
        The TreeXXXImpl classes delegate their properties and methods to the
        corresponding source model element.
*/


public abstract class TreeImpl extends TreeAdapter implements NodeBinding, Tree
{
    // Binding key under which the property map is stored on the source element.
    private final static int propertyKey;

    // accessible within the tree package
    final SourceElement tSym;

    /**
     * Cache for the Tree interface class, filled by the static initializer below.
     */
    private static Class treeClass;

    // Registers the property binding key under the Tree interface name.
    static {
        Class c = treeClass;
        if (c == null) {
            // Static fields start out null, so on class load this branch runs and loads the
            // interface by name; a missing class surfaces as NoClassDefFoundError from loadClass.
            c = loadClass("javax.ide.model.java.source.tree.Tree");
            treeClass = c;
        }

        // The registry returns an int key for the interface name; every PropertyMap on every
        // element is read and cleared under this one key.
        propertyKey = BindingRegistry.register(c.getName());
    }

    /**
     * The wrapper is bound to one element for its lifetime; tSym is final, so every method below
     * acts on that same element.
     */
    TreeImpl(JavaModelImpl model, SourceElement sym)
    {
        super(model);
        tSym = sym;
    }

    public abstract TreeKind getTreeKind();

    public abstract void accept(TreeVisitor visitor);

    public SourcePosition getPosition()
    {
        // Synthetic nodes report no position; with getModifiers at 0 here, this check is false
        // unless a subclass overrides getModifiers.
        if (isSynthetic())
            return null;

        SourceFile file = tSym.getOwningSourceFile();
        URL url = file.getURL();
        URI uri = null;
        // uri stays null when the file has no URL, and that null is still passed into every
        // position returned below.
        if (url != null)
            uri = JavaModelImpl.urlToUri(url);

        int startOffset = tSym.getStartOffset();
        // Offsets of 0 or below skip the line lookup and fall through to position (0, 0).
        if (startOffset > 0) {
            TextBuffer textBuffer = file.getTextBuffer();
            if (textBuffer != null) {
                LineMap lineMap = textBuffer.getLineMap();
                int line = lineMap.getLineFromOffset(startOffset);
                if (line >= 0) {
                    int lineStart = lineMap.getLineStartOffset(line);
                    // Column is the distance from the start of the line; for example, offset 57 on
                    // a line that starts at 50 gives column 7.
                    int column = startOffset - lineStart;
                    return new SourcePositionImpl(line, column, uri);
                }
            }
        }

        // Reached when the offset is not positive, the file has no text buffer, or the line map
        // gives a negative line.
        return new SourcePositionImpl(0, 0, uri);
    }

    public int getModifiers()
    {
        // No modifier bits are set at this level, so each is* test below yields false unless a
        // subclass overrides this method.
        return 0;
    }

    public FileT getOwningFile()
    {
        return (FileT)symToTree(tSym.getOwningSourceFile());
    }

    public Tree getParent()
    {
        return symToTree(tSym.getParent());
    }

    public List getChildren()
    {
        return symsToTrees(tSym.getChildren());
    }

    public ListIterator getSiblings()
    {
        return symsToTrees(tSym.getSiblings());
    }

    public Tree getSiblingBefore()
    {
        return symToTree(tSym.getSiblingBefore());
    }

    public Tree getSiblingAfter()
    {
        return symToTree(tSym.getSiblingAfter());
    }

    public Tree cloneSelf(FileT targetFile)
    {
        // The target must wrap a SourceFile or the cast throws; the element clones itself and the
        // clone is wrapped again.
        SourceFile sourceFile = (SourceFile)treeToSym(targetFile);
        return symToTree(tSym.cloneSelf(sourceFile));
    }

    public void addSelf(Tree parent)
    {
        tSym.addSelf(treeToSym(parent));
    }

    public void addSelf(Tree sibling, boolean before)
    {
        tSym.addSelf(treeToSym(sibling), before);
    }

    public void addSelfBefore(Tree sibling)
    {
        tSym.addSelfBefore(treeToSym(sibling));
    }

    public void addSelfAfter(Tree sibling)
    {
        // Same call as addSelf(sibling, false), with before passed as false.
        tSym.addSelf(treeToSym(sibling), false);
    }

    public void replaceSelf(Tree newElement)
    {
        tSym.replaceSelf(treeToSym(newElement));
    }

    public void removeSelf()
    {
        tSym.removeSelf();
    }

    public TypeReferenceT getType()
    {
        // Valid only when the element implements SourceHasType, otherwise the cast throws
        // ClassCastException; the name and modifier-edit methods below have the same requirement
        // for their own interfaces.
        SourceHasType sym = (SourceHasType)tSym;
        return (TypeReferenceT)symToTree(sym.getSourceType());
    }

    public void setType(TypeReferenceT that)
    {
        SourceHasType sym = (SourceHasType)tSym;
        SourceTypeReference inSym = (SourceTypeReference)treeToSym(that);

        sym.setSourceType(inSym);
    }

    public NameT getNameElement()
    {
        SourceHasName sym = (SourceHasName)tSym;
        return (NameT)symToTree(sym.getNameElement());
    }

    public void setNameElement(NameT that)
    {
        SourceHasName sym = (SourceHasName)tSym;
        SourceName inSym = (SourceName)treeToSym(that);

        sym.setNameElement(inSym);
    }

    public String getName()
    {
        SourceHasName sym = (SourceHasName)tSym;
        return sym.getName();
    }

    public void setName(String name)
    {
        SourceHasName sym = (SourceHasName)tSym;
        sym.setName(name);
    }

    public List getAnnotations()
    {
        // Unlike the modifier edits, this checks the element type first and returns null, not an
        // empty list, for elements without modifiers.
        if (tSym instanceof SourceHasModifiers) {
            SourceHasModifiers shm = (SourceHasModifiers)tSym;
            return symsToTrees(shm.getSourceAnnotations());
        }

        return null;
    }

    public boolean isPublic()
    {
        return Modifier.isPublic(getModifiers());
    }

    public boolean isPrivate()
    {
        return Modifier.isPrivate(getModifiers());
    }

    public boolean isProtected()
    {
        return Modifier.isProtected(getModifiers());
    }

    public boolean isStatic()
    {
        return Modifier.isStatic(getModifiers());
    }

    public boolean isFinal()
    {
        return Modifier.isFinal(getModifiers());
    }

    public boolean isSynchronized()
    {
        return Modifier.isSynchronized(getModifiers());
    }

    public boolean isVolatile()
    {
        return Modifier.isVolatile(getModifiers());
    }

    public boolean isBridge()
    {
        // Bit 0x40 is tested on the raw mask; the varargs, synthetic, annotation and enum checks
        // below use the same pattern with their own bits.
        return (getModifiers() & 0x40) != 0;
    }

    public boolean isTransient()
    {
        return Modifier.isTransient(getModifiers());
    }

    public boolean isVarArgs()
    {
        return (getModifiers() & 0x80) != 0;
    }

    public boolean isNative()
    {
        return Modifier.isNative(getModifiers());
    }

    public boolean isInterface()
    {
        return Modifier.isInterface(getModifiers());
    }

    public boolean isAbstract()
    {
        return Modifier.isAbstract(getModifiers());
    }

    public boolean isStrictfp()
    {
        return Modifier.isStrict(getModifiers());
    }

    public boolean isSynthetic()
    {
        return (getModifiers() & 0x1000) != 0;
    }

    public boolean isAnnotation()
    {
        return (getModifiers() & 0x2000) != 0;
    }

    public boolean isEnum()
    {
        return (getModifiers() & 0x4000) != 0;
    }

    public void addModifiers(int mask)
    {
        // Edits go straight to the element, so they do not change the constant that getModifiers
        // in this class returns.
        SourceHasModifiers sym = (SourceHasModifiers)tSym;
        sym.addModifiers(mask);
    }

    public void setModifiers(int mask)
    {
        SourceHasModifiers sym = (SourceHasModifiers)tSym;
        sym.setModifiers(mask);
    }

    public void removeModifiers(int mask)
    {
        SourceHasModifiers sym = (SourceHasModifiers)tSym;
        sym.removeModifiers(mask);
    }

    public Object getProperty(String key)
    {
        // Returns null both when no map is bound and when the key is absent from the map.
        PropertyMap map = (PropertyMap)tSym.getBinding(propertyKey);

        return (map != null) ? map.get(key) : null;
    }

    public Object setProperty(String key, Object data)
    {
        // A null value counts as removal, so the map never holds null values, and the old value is
        // still returned.
        if (data == null)
            return clearProperty(key);

        PropertyMap map = (PropertyMap)tSym.getBinding(propertyKey);

        // The map is created on the first store; PropertyMap reports propertyKey from
        // getBindingType, the same key the lookups here use.
        if (map == null) {
            map = new PropertyMap();
            tSym.setBinding(map);
        }

        return map.put(key, data);
    }

    public Object clearProperty(String key)
    {
        PropertyMap map = (PropertyMap)tSym.getBinding(propertyKey);

        if (map == null)
            return null;

        Object value = map.remove(key);
        // Dropping the binding once the last entry is gone keeps empty maps off elements; the next
        // setProperty builds a fresh map.
        if (map.isEmpty())
            tSym.clearBinding(propertyKey);
        return value;
    }

    // Property storage bound to the source element.
    private static class PropertyMap
        extends HashMap
        implements NodeBinding
    {
        /**
         * All instances return the single key registered in the static initializer.
         */
        public int getBindingType() {
            return propertyKey;
        }
    }

    /**
     * Resolves a class by name and turns the checked ClassNotFoundException into
     * NoClassDefFoundError, an unchecked error that a static initializer can throw.
     */
    static Class loadClass(String className)
    {
        Class c;

        try {
            c = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }

        return c;
    }
}

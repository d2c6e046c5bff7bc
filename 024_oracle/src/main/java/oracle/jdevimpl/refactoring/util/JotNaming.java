/*
 * Suggests and checks names for new variables, parameters, fields and constants in a parsed Java
 * source tree. Suggestions split a camel-case word (a type name, accessor or method name, field or
 * simple name) into lower-cased tail words, format each through a coding-style NameFormater, and
 * drop names already declared in enclosing scopes or in the enclosing class chain. Those taken
 * names come from fillWithParentVariableDeclaration and fillWithMembers, both filling one shared
 * HashSet before any suggestion is made. The validation side walks parent and child scopes and the
 * class hierarchy to report collisions, either as a boolean or as a localized error message.
 */
package oracle.jdevimpl.refactoring.util;

import java.lang.reflect.Modifier;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import oracle.ide.util.BitField;
import oracle.ide.util.IdeUtil;
import oracle.javatools.parser.java.v2.CallerContext;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaLocalVariable;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceHasName;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceDotExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;
import oracle.javatools.parser.java.v2.model.statement.SourceForStatement;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdeveloper.style.CodingStyleManager;
import oracle.jdeveloper.style.CodingStyleOptions;
import oracle.jdevimpl.refactoring.jotpatch.Patch;

/**
 * Suggesting and validating names for new elements
 *
 */
public class JotNaming
{

    /**
     * Turns a raw word into a name of one kind by applying the current coding-style options; each
     * of the four public constants below holds one kind, fixed at construction.
     */
    public static class NameFormater
    {
        /**
         * Selectors for the switch in toString; each maps to one CodingStyleOptions naming method.
         */
        private static final int TYPE_FIELD = 1;
        private static final int TYPE_CONSTANT = 2;
        private static final int TYPE_VARIABLE = 3;
        private static final int TYPE_PARAM = 4;
        
        /**
         * Which of the four kinds this formatter produces; set once in the constructor and never
         * changed.
         */
        private int _type;

        private NameFormater(int type)
        {
            _type = type;
        }
        
        /**
         * Strips any package and outer-class qualifier, then formats; for example
         * "java.util.Map$Entry" becomes "Entry", and the field formatter lowers it to "entry"
         * before getFieldName applies the style. The name must be non-empty after stripping, since
         * lowCapName reads its first character.
         */
        public String toString(String name) 
        {
            CodingStyleManager codingStyleManager = 
            CodingStyleManager.getCodingStyleManager();
            CodingStyleOptions codingStyleOptions = codingStyleManager.getCodingStyleOptions();
            
            // Package qualifier goes first, then the nested-class part after '$'; lastIndexOf
            // returning -1 keeps the whole string.
            name = name.substring(name.lastIndexOf('.') + 1);
            name = name.substring(name.lastIndexOf('$') + 1);
            
            switch (_type)
            {
                case TYPE_FIELD:
                {
                    name = lowCapName(name);
                    return codingStyleOptions.getFieldName(name);
                }    
                case TYPE_CONSTANT:
                    // Constants skip lowCapName and are upper-cased whole after styling, so
                    // "maxValue" yields "MAXVALUE" plus whatever the style adds, with no
                    // underscore inserted between words.
                    return codingStyleOptions.getStaticFieldName(name).toUpperCase();
                case TYPE_VARIABLE:
                {
                    name = lowCapName(name);
                    return codingStyleOptions.getLocalVariableName(name);
                }    
                case TYPE_PARAM:
                {
                    name = lowCapName(name);
                    return codingStyleOptions.getParameterName(name);
                }    
                default:
                    return null;
            }
            
        }

        /**
         * Lower-cases only the first character, so "HashMap" becomes "hashMap"; charAt(0) throws
         * on an empty string.
         */
        private static String lowCapName(String name)
        {
            if (name.length() > 1)
            {
                name = new StringBuffer().append(Character.toLowerCase(name.charAt(0))).
                                          append(name.substring(1)).toString();
            }
            else 
            {
                name = Character.toString(Character.toLowerCase(name.charAt(0)));
            }
            return name;
        }
        
    }
    
    /**
     * Shared formatters handed to suggestNames by the public suggest methods.
     */
    public static final NameFormater FIELD_FORMATER = new NameFormater(NameFormater.TYPE_FIELD);
    public static final NameFormater CONSTANT_FORMATER = new NameFormater(NameFormater.TYPE_CONSTANT);
    public static final NameFormater VARIABLE_FORMATER = new NameFormater(NameFormater.TYPE_VARIABLE);
    public static final NameFormater PARAMETER_FORMATER = new NameFormater(NameFormater.TYPE_PARAM);
    
    /**
     * can you define a variable named <variableName> inside this context
     */
    public static boolean canIntroduceVariable(SourceElement sourceElement, String variableName)
    {
        // Check that there is no name collision
        boolean ret = true;
         // check the parent block
        if (isNameDefinedInParents(sourceElement.getParent(), sourceElement, variableName))
        {
            ret = false;
        }
        else
        {
            // No declaration was found in enclosing scopes, so look downward from the scope chosen
            // by getNameInChildrenScope for local variables the new name would clash with.
            SourceElement scope = getNameInChildrenScope(sourceElement);
            if (isNameDefinedInChildren(scope, variableName))
            {
                ret = false;
            }
            else
            {
                //  Check a field/param
                CallerContext callerContext = CallerContext.createContext(sourceElement) ;
                // Last check: resolving the name as an expression from this position finds
                // anything already visible under it, such as a field or parameter; any non-null
                // result rejects the name.
                JavaHasType javaHasType = callerContext.resolveExpressionName(variableName);
                if (javaHasType != null)
                {
                    ret = false;    
                }
            }
        }
        return ret;

    }

    /**
     * return the level to start checking that a name doesn't exist when wanting
     * to introduce a name for <sourceElement>. If the name introduced is at
     * <sourceElement>'s level, then it cannot hide children names, therefore you
     * need to look for names of any children of the parent, not children of
     * sourceElement
     */
    private static SourceElement getNameInChildrenScope(SourceElement sourceElement)
    {
        // Climbs until the parent's symbol kind is one of the handled cases and returns the
        // element at which the downward search in isNameDefinedInChildren should begin; the parent
        // must not be null.
        SourceElement parent = sourceElement.getParent();
        switch (parent.getSymbolKind())
        {
            // For these parent kinds the whole parent is searched.
            case 2:
            case 9:
                return parent;
            // For this parent kind only the element's own subtree is searched.
            case 3:
                return sourceElement;
            // A parent cast to SourceMethod gives its body block, or the method itself when it has
            // no block.
            case 19:
            {
                SourceMethod sourceMethod = (SourceMethod) parent;
                SourceBlock sourceBlock = sourceMethod.getBlock();
                if (sourceBlock != null)
                {
                    return sourceBlock;    
                }
                else
                {
                    return sourceMethod;
                }            
            }    
            default:
                // this is needed for ASSIGNMENTS when the lhs is 
                // a variable declaration. Example int x = 5+ blah
                return getNameInChildrenScope(parent);
        }
    }

    /**
     *  name doesn't exists as a SourceLocalVariable inside context
     */
    private static boolean isNameDefinedInChildren(SourceElement sourceElement, 
                                                   String variableName)
    {
        // Depth-first search that stops as soon as ret becomes true; every other child kind is
        // searched recursively.
        boolean ret = false;
        List children = sourceElement.getChildren();
        for (int i=0;!ret && i< children.size();i++)
        {
            SourceElement child = (SourceElement) children.get(i);
            switch (child.getSymbolKind())
            {
                // Subtrees of this kind are not entered at all.
                case 4:
                    // no need to look in here since the name can't crash
                    // such as int var->(new JButton(var) {})
                break;
                // A child cast to SourceLocalVariable is a hit when its name equals variableName
                // exactly (case-sensitive).
                case 17:
                {
                    SourceLocalVariable sourceLocalVariable = (SourceLocalVariable) child;
                    if (variableName.equals(sourceLocalVariable.getName()))
                    {
                        ret = true;
                    }
                    break;
                }
                
                // Assigning the recursive result is enough because the loop condition ends the
                // scan once it is true.
                default:
                    ret = isNameDefinedInChildren(child, variableName);   
                    
            }
        }
        return ret;
    }

    /**
     *  check if a name doesn't exist in a context as a SourceLocalVariable but 
     *  checking all the children up to the top of the file
     */
    private static boolean isNameDefinedInParents(SourceElement scope, 
                                                  SourceElement skipChild, 
                                                  String variableName)
    {
        boolean ret = false;
        // Reaching a scope of this kind ends the upward walk with no collision, so scopes above it
        // are never examined.
        if (scope.getSymbolKind() == 4)
        {
            return false;    
        }
        List children = scope.getChildren();
        for (int i=0;!ret && i< children.size();i++)
        {
            // Only direct children of kind 18 (local variable declarations) are inspected,
            // skipping the child we climbed from since that subtree was already covered; position
            // is not checked, so declarations after the element count as well.
            SourceElement child = (SourceElement) children.get(i);
            // check declarations
            if (skipChild != child &&
                 child.getSymbolKind() == 18)
            {
                SourceLocalVariableDeclaration sourceLocalVariableDeclaration =
                    (SourceLocalVariableDeclaration) child;
                List variables = sourceLocalVariableDeclaration.getVariables();
                for (int j = 0; j < variables.size(); j++)
                {
                    SourceVariable sourceVariable = (SourceVariable) variables.get(j);
                    // Null entries in a declaration's variable list are ignored.
                    if (sourceVariable != null)
                    {
                        if (variableName.equals(sourceVariable.getName()))
                        {
                            ret = true;
                        }
                    }
                    
                }
            }
        }
        // Moves up one level, passing the current scope as the child to skip; the walk ends at the
        // root, whose parent is null.
        if (!ret && scope.getParent() != null)
        {
            ret = isNameDefinedInParents(scope.getParent(), scope, variableName);    
        }
        return ret;
    }

    /**
     * <p>
     * Suggest a name from a CAMEL word
     * <p>
     * @return List of String, the suggested names
     */

    public static List suggestNamesFromCamelWord(String shortName)
    {
        return suggestNamesFromCamelWord(shortName, null);
    }
    
    /**
     * Produces one candidate per word start: the first character and each upper-case character
     * begin a candidate running to the end of the word. For "HashMap" that is i=0 giving "hashMap"
     * and i=4 giving "map"; for "int" the only candidate is reserved, so getAltName gives "i". The
     * result is a sorted, duplicate-free list that callers may modify.
     */
    public static List suggestNamesFromCamelWord(String shortName, NameFormater nameFormater)
    {
        HashSet names = new HashSet();        
        for (int i = 0; i < shortName.length(); i++)
        {
            char c = shortName.charAt(i);
            if (i == 0 || Character.isUpperCase(c))
            {
                String name = new StringBuffer().append(Character.toLowerCase(c)).
                                               append(shortName.substring(i + 1)).toString();
                // With no formatter the lower-cased candidate is used as is.
                String formatedName = nameFormater == null ? name : nameFormater.toString(name);
                
                if (!IdeUtil.isJavaReservedWord(formatedName))
                {
                    names.add(formatedName);
                }
                else
                {
                    // the name is a reserved word. Can be a type, or char/int...
                    // add a alternate name to that
                    String altName = getAltName(formatedName);
                    // Reserved words with no alternate name in the table yield no candidate.
                    if (altName != null)
                    {
                        names.add(altName);    
                    }
                }
            }
        }
        // The HashSet merges candidates that format to the same string; sorting gives a stable,
        // alphabetical order.
        ArrayList ret = new ArrayList(names);
        Collections.sort(ret);
        return ret;
    }

    /**
     * Same suggestions minus any name already taken; removeAll is applied to the freshly built
     * list, so excludeNames is left untouched.
     */
    private static Collection suggestNamesFromCamelWord(String shortName,
                                                      Collection excludeNames,
                                                      NameFormater nameFormater)
    {
        Collection suggestedNames = suggestNamesFromCamelWord(shortName, nameFormater);
        suggestedNames.removeAll(excludeNames);
        return suggestedNames;        
    }
    /**
     * Lookup table for getAltName, built lazily on first use and kept for the life of the class.
     */
    private static HashMap _altNames;

    /**
     * return the alternate name for a reserved java word
     * (like int i, float f)
     * or <null> if none
     */
    private static String getAltName(String name)
    {
        // Several reserved words share one short name, so "int", "long", "byte" and "short" all
        // give "i", and "float" and "double" give "f".
        if (_altNames == null)
        {
            _altNames = new HashMap();    
            _altNames.put("boolean","b");
            _altNames.put("byte","i");
            _altNames.put("short","i");
            _altNames.put("int","i");
            _altNames.put("long","i");
            _altNames.put("char","c");
            _altNames.put("float","f");
            _altNames.put("double","f");
            _altNames.put("class","cls");
        }
        return (String) _altNames.get(name);
    }

    /**
     * return the suggested names for a variable
     */
    public static List suggestVariableNames(SourceElement sourceElement, String typeName)
    {
        return suggestNames(sourceElement, typeName, VARIABLE_FORMATER);
    }

    /**
     * return the suggested names for a parameter
     */
    public static List suggestParameterNames(SourceElement sourceElement, String typeName)
    {
        return suggestNames(sourceElement, typeName, PARAMETER_FORMATER);
    }    

    /**
     * Same as suggestVariableNames but formatted with the field style.
     */
    public static List suggestFieldNames(SourceElement sourceElement, String typeName)
    {
        return suggestNames(sourceElement, typeName, FIELD_FORMATER);
    }    

    /**
     * Same as suggestVariableNames but formatted with the constant style, which upper-cases the
     * result.
     */
    public static List suggestConstantNames(SourceElement sourceElement, String typeName)
    {
        return suggestNames(sourceElement, typeName, CONSTANT_FORMATER);
    }
    
    /**
     * Gathers taken names first, then adds candidates derived from the selected element and from
     * typeName to one set; every candidate path filters against existingNames, so the returned
     * sorted list holds only names not already in use nearby or as fields.
     */
    private static ArrayList suggestNames(SourceElement sourceElement, String typeName, 
                                        NameFormater nameFormater)
    {
        // get the names from the selectedElement
        HashSet set = new HashSet();
        HashSet existingNames = new HashSet();
        // Local variables, parameters, catch and for variables visible from the element, up to the
        // enclosing method.
        fillWithParentVariableDeclaration(sourceElement, existingNames );
        // Field names of the enclosing class and all its superclasses, private ones included.
        fillWithMembers(sourceElement, existingNames);
        switch (sourceElement.getSymbolKind())
        {
            case 49:
                // field access
                SourceDotExpression sourceDotExpression = (SourceDotExpression)
                    sourceElement;
                suggestNameForFieldAccess(nameFormater, existingNames, set, sourceDotExpression);
                break;
            case 53:
            {
                SourceMethodCallExpression sourceMethodCallExpression =
                    (SourceMethodCallExpression) sourceElement;
                // Accessor prefixes are tried in order and the first match wins; only "get" is
                // removed, so "getUserName" gives "userName" and "name", while "isEmpty" gives
                // "isEmpty" and "empty".
                String methodName = sourceMethodCallExpression.getName();
                // accessors
                if (!suggestNamesForAccessor(set, methodName, "get", true, existingNames, nameFormater) //$NON-NLS-1$
                    &&
                    !suggestNamesForAccessor(set, methodName, "is", false, existingNames, nameFormater) //$NON-NLS-1$
                    &&
                    !suggestNamesForAccessor(set, methodName, "has", false, existingNames, nameFormater) //$NON-NLS-1$
                    &&
                    !suggestNamesForAccessor(set, methodName, "can", false, existingNames, nameFormater)) //$NON-NLS-1$
                {
                    // suggest some names for that method
                    Collection suggestedNames = suggestNamesFromCamelWord(methodName, existingNames, nameFormater);
                    // Reached when no accessor prefix matched, so the whole method name is split,
                    // e.g. "toString" gives "toString" and "string".
                    set.addAll(suggestedNames);
                }
                break;
            }
            default:
                // Any other named element contributes one candidate, its name with style prefixes
                // or suffixes removed by getBaseName and then reformatted.
                if (sourceElement instanceof SourceHasName)
                {
                    SourceHasName sourceHasName = (SourceHasName)sourceElement;
                    String name = getBaseName(sourceHasName);
                    String formatedName = nameFormater == null ? name : nameFormater.toString(name);
                    if (!existingNames.contains(formatedName))
                    {
                        set.add(formatedName);
                    }
                    break;   
                }
                
        }
        
        // Type-derived names are added on top of the element-derived ones; a null typeName adds
        // nothing.
        if (typeName != null)
        {
            // get the names from the type
            int lastDot = typeName.lastIndexOf('.');
            // Reduces a qualified type to its simple name; for "java.util.HashMap<Integer,
            // Object>" the last dot precedes "HashMap", and the '<' step below leaves "HashMap",
            // giving "hashMap" and "map".
            if (lastDot >= 0)
            {
                typeName = typeName.substring(lastDot + 1);
            }
            int lastDollar = typeName.lastIndexOf('$');
            if (lastDollar >= 0)
            {
                typeName = typeName.substring(lastDollar + 1);
            }
            // Array brackets are cut so "String[]" is treated as "String".
            int firstBracket = typeName.indexOf('[');
            if (firstBracket >= 0)
            {
                // strip from the from [ on
                typeName = typeName.substring(0,firstBracket);
            }
            int firstLt = typeName.indexOf('<');
            if (firstLt >= 0)
            {
                // for example java.util.HashMap<Integer, Object>
                // strip from the from < on
                typeName = typeName.substring(0,firstLt);
            }
            // Candidates already taken in scope or as fields are excluded here.
            Collection typeNames = suggestNamesFromCamelWord(typeName, existingNames, nameFormater);
            
            set.addAll(typeNames);
        }
        ArrayList ret = new ArrayList(set);
        Collections.sort(ret);
        return ret;
    }

    /**
     * return the underlying base name for a sourceHasName. For finding the base
     * name, rely on the Resolved object. If the expression references a field
     * with a strange name as m_field, create a suggestion "field"
     */
    private static String getBaseName(SourceHasName sourceHasName)
    {
        // Only simple name expressions can lose a style prefix or suffix; other named elements
        // return their name unchanged.
        String ret = sourceHasName.getName();
        
        if (sourceHasName instanceof SourceSimpleNameExpression)
        {
            CodingStyleManager codingStyleManager = 
            CodingStyleManager.getCodingStyleManager();
            CodingStyleOptions codingStyleOptions = codingStyleManager.getCodingStyleOptions();

            // Rows are indexed 0 field, 1 static field, 2 parameter, 3 local variable; fixNo below
            // selects one of these rows.
            String[][] fixes = new String[][]
                                          { 
                                           { codingStyleOptions.getFieldPrefix(),
                                             codingStyleOptions.getFieldSuffix()
                                           }, 
                                           { codingStyleOptions.getStaticFieldPrefix(),
                                             codingStyleOptions.getStaticFieldSuffix()
                                           }, 
                                           { codingStyleOptions.getParameterPrefix(),
                                             codingStyleOptions.getParameterSuffix()
                                           }, 
                                           { codingStyleOptions.getLocalVariablePrefix(),
                                             codingStyleOptions.getLocalVariableSuffix()
                                           } 
                                          };

            // First pass only asks whether any configured prefix or suffix matches, so resolution
            // is skipped for names that carry none.
            boolean check = false;
            for (int i = 0; !check && i<fixes.length; i++)
            {
                String[] fix = fixes[i];  
                if ((fix[0] != null && ret.startsWith(fix[0])) ||                 
                    (fix[1] != null && ret.endsWith(fix[1])))
                {
                     check = true;    
                      
                }
            }
            if (check)
            {
                SourceSimpleNameExpression sourceSimpleNameExpression = 
                    (SourceSimpleNameExpression) sourceHasName;
                // The resolved declaration decides which row applies, so a field prefix is not
                // removed from a local variable that happens to start with it.
                JavaHasType resolvedObject = sourceSimpleNameExpression.getResolvedObject();
                int fixNo;
                // A name that does not resolve is treated like any other kind and keeps its fixes.
                switch (resolvedObject == null ? -1 : resolvedObject.getElementKind())
                {
                    // A resolved field picks the static-field row or the instance-field row from
                    // its isStatic flag; with field prefix "_", "_count" on an instance field
                    // becomes "count".
                    case 5:
                        JavaField javaField = (JavaField)resolvedObject;
                        fixNo = javaField.isStatic() ? 1 : 0;
                        break;
                    // A local variable picks the parameter row when its source variable has symbol
                    // kind 13 and the local-variable row otherwise.
                    case 7:
                    {
                        JavaLocalVariable javaLocalVariable = (JavaLocalVariable)resolvedObject;
                        SourceVariable sourceVariable = (SourceVariable) javaLocalVariable.getSourceElement();
                        fixNo = sourceVariable.getSymbolKind() == 13 ?
                                2 : 3;
                        break;
                    }    
                    // Any other resolved kind, including no resolution, marks the name as having
                    // nothing to strip.
                    default:
                        fixNo = -1;                                
                }

                // nothing to strip when the name is neither a field nor a local variable
                if (fixNo >= 0)
                {
                    // Prefix is stripped first and suffix second from what remains; each is
                    // removed only if actually present.
                    String[] fix = fixes[fixNo];
                    String prefix = fix[0];
                    String suffix = fix[1];
                    if (prefix != null && ret.startsWith(prefix))
                    {
                         ret = ret.substring(prefix.length());
                    }
                    if (suffix != null && ret.endsWith(suffix))
                    {
                         ret = ret.substring(0, ret.length() - suffix.length());
                    }
                }
            }            
        }
        return ret;
    }

    /**
     * Derives candidates from the accessed member's name, keeping only the part after its last
     * underscore so "m_value" gives "value"; a name ending in '_' leaves nothing and adds no
     * suggestions.
     */
    private static void suggestNameForFieldAccess(NameFormater nameFormater, HashSet existingNames,
                                                  Collection ret,
                                                  SourceDotExpression sourceDotExpression)
    {
        String name = sourceDotExpression.getName();
        // as in this._field, keep only the part after the last underscore.
        int lastUnderscorePos = name.lastIndexOf('_');
        name = name.substring(lastUnderscorePos + 1);
        if (name.length() > 0)
        {
            Collection suggestedNames = 
                suggestNamesFromCamelWord(name, existingNames, nameFormater);
            ret.addAll(suggestedNames);
        }
    }

    /**
     * Returns true when methodName starts with accessorPrefix and adds the split names to ret, so
     * the caller's chain of checks stops at the first matching prefix; removePrefix decides
     * whether the prefix itself is dropped before splitting.
     */
    private static boolean suggestNamesForAccessor(Collection ret, String methodName, 
                                                String accessorPrefix, 
                                                boolean removePrefix, 
                                                HashSet existingNames, 
                                                NameFormater nameFormater)
    {
        if (methodName.startsWith(accessorPrefix))
        {
            // method follows a pattern
            String baseName = removePrefix ? 
                methodName.substring(accessorPrefix.length()) : methodName;
            Collection suggestedNames = 
                suggestNamesFromCamelWord(baseName, existingNames, nameFormater);
            ret.addAll(suggestedNames);
            return true;    
        }
        return false;
    }

    /**
     * SourceClass Class object loaded by name once and reused by fillWithMembers and
     * isFieldAlreadyPresent.
     */
    private static Class sourceClassCache;

    /**
     * Adds every declared field name of the nearest enclosing SourceClass and of each superclass
     * up the chain; nothing is added when the element has no such ancestor.
     */
    private static void fillWithMembers(SourceElement element, HashSet existingNames)
    {
        Class sourceClassType =  sourceClassCache;
        if (sourceClassType == null)
        {
            sourceClassType = classForName("oracle.javatools.parser.java.v2.model.SourceClass");
            sourceClassCache = sourceClassType;
        }
        // Finds the nearest ancestor that is an instance of the cached SourceClass type.
        JavaType sourceClass = (JavaType) Util.getAncestorOfClass(sourceClassType, element);
        while (sourceClass != null)
        {
            Collection declaredFields = sourceClass.getDeclaredFields();
            for (Iterator iterator = declaredFields.iterator(); iterator.hasNext();)
            {
                JavaField javaField = (JavaField) iterator.next();
                String fieldName = javaField.getName();
                existingNames.add(fieldName);
            }
            // getSuperclass returning null ends the walk at the top of the hierarchy.
            sourceClass = sourceClass.getSuperclass();
        }
    }

    /**
     * Built a Set of local variables/parameters/ for/foreach/Catch that exist
     * in the parents block for sourceElement leading up to the block
     * containing method
     */
    public static void fillWithParentVariableDeclaration(SourceElement sourceElement, 
                                                  HashSet existingNames)
    {
        // Walks upward from the element; at each step it records what the parent declares and what
        // the parent's other direct children declare, then moves to the parent.
        while (sourceElement != null)
        {
            int nodeID = sourceElement.getSymbolKind();
            // Reaching an element of kind 19, 5 or 6 stops the walk; because the parent is scanned
            // before the climb, a method's parameters are already recorded when the walk arrives
            // at the method itself.
            if (nodeID == 19 || 
                nodeID == 5 || 
                nodeID == 6)
            {
                return;
            }
            SourceElement parent = sourceElement.getParent();
            if (parent != null)
            {
                // The parent's own declarations, e.g. method parameters or a catch variable.
                fillWithVariableDeclarations(parent, existingNames);
                // check if any previous children in the parent also declare names
                SourceElement[] containedElements = parent.getContainedElements();
                for (int i = 0; i < containedElements.length; i++)
                {
                    SourceElement containedElement = containedElements[i];
                    // Siblings are checked at their own level only, not their descendants, and
                    // siblings after the element count as well as those before it.
                    if (containedElement != sourceElement)
                    {
                        fillWithVariableDeclarations(containedElement, existingNames);
                    }
                }
            }
            sourceElement = parent;
        }
    }
    
    
    /**
     * Records the names introduced directly by one element, chosen by its symbol kind; kinds not
     * listed add nothing.
     */
    private static void fillWithVariableDeclarations(SourceElement sourceElement, 
                                              HashSet existingNames)
    {
        int nodeID = sourceElement.getSymbolKind();
        switch (nodeID)
        {
            case 18: 
                // usual local variable
                SourceLocalVariableDeclaration declaration = 
                    (SourceLocalVariableDeclaration) sourceElement;
                Collection variables = declaration.getVariables();
                for (Iterator iterator = variables.iterator(); iterator.hasNext();)
                {
                    SourceVariable sourceVariable = (SourceVariable) iterator.next();
                    String localVariableName = sourceVariable.getName();
                    existingNames.add(localVariableName);
                }
                break;
            // Kind 19 is read as a SourceMethod and contributes its parameter names.
            case 19:
                // parameters
                SourceMethod sourceMethod =
                    (SourceMethod) sourceElement;
                Collection parameters = sourceMethod.getParameters();
                for (Iterator iterator = parameters.iterator(); iterator.hasNext();)
                {
                    JavaVariable javaVariable = (JavaVariable) iterator.next();
                    String paramName = javaVariable.getName();
                    existingNames.add(paramName);
                }
                break;
            // Kind 31 is read as a catch clause and contributes its single exception variable.
            case 31:
                SourceCatchClause sourceCatchClause =
                    (SourceCatchClause) sourceElement;
                SourceVariable catchVariable = sourceCatchClause.getCatchVariable();
                String exceptionName = catchVariable.getName();
                existingNames.add(exceptionName);
                break;
            case 38:
                // forstatement
                SourceForStatement sourceForStatement =
                    (SourceForStatement) sourceElement;
                int iContinuationType = sourceForStatement.getForType();
                // Only for-type 1 contributes loop variables; other for-statement types add
                // nothing here.
                switch(iContinuationType)
                {
                    case 1:
                        Collection vars = sourceForStatement.getForVariables();
                        for(Iterator iter = vars.iterator();iter.hasNext();)
                        {
                            SourceVariable sourceVariable = (SourceVariable) iter.next();
                            String variableName = sourceVariable.getName();
                            existingNames.add(variableName);
                        }
                        break;
                }
                break;
        }
    }
    
    /**
     * @param sourceElement
     * @param fieldName
     * @return an error message if you can't implement for any reason */
    public static String canIntroduceField(SourceElement sourceElement,
            String fieldName)
    {
        // Returns null when the name is acceptable, otherwise the first failing check's message;
        // checks run in order: identifier syntax, reserved word, then existing field.
        String message = null;
        if (!IdeUtil.isJavaIdentifier(fieldName))
        {
           message = RefactoringArb.getString(130);
        }
        else if (IdeUtil.isJavaReservedWord(fieldName))
        {
            message = RefactoringArb.getString(130);
        }
        else if (isFieldAlreadyPresent(sourceElement, fieldName))
        {
            // The collision message is formatted with the offending name.
            message = MessageFormat.format(RefactoringArb.getString(131), fieldName);
        }
        return message;
    }
    
    /**
     * @param sourceElement
     * @param fieldName
     * @return true if a field with this name is already there, walking up the
     *         parents. */
    private static boolean isFieldAlreadyPresent(SourceElement sourceElement, String fieldName)
    {
        // Same lazy lookup of the SourceClass type as in fillWithMembers, sharing the same cache.
        Class sourceClassType =  sourceClassCache;
        if (sourceClassType == null)
        {
            sourceClassType = classForName("oracle.javatools.parser.java.v2.model.SourceClass");
            sourceClassCache = sourceClassType;
        }
        // get the declararing class        
        JavaType declClass = (SourceClass) Util.getAncestorOfClass(sourceClassType, sourceElement.getParent());
        // A field of this name in the declaring class itself collides whatever its modifiers; the
        // ancestor search above started from the element's parent.
        if (Patch.getJavaField(declClass, fieldName) != null) return true;
        // trying walking up the super calls to see is there is no name conflicting
        while (declClass != null)
        {
            // Walking up the superclasses, only non-private fields count, since a private field in
            // a superclass is not inherited.
            JavaField declaredField =  Patch.getJavaField(declClass, fieldName);
            if (declaredField != null)
            {
                int modifiers = declaredField.getModifiers();
                if (!BitField.isSet(modifiers, Modifier.PRIVATE))
                {
                    return true;    
                }
            }
            declClass = declClass.getSuperclass();
        }
        return false;
    }
    
    /**
     * Loads a class by name, rethrowing a ClassNotFoundException as NoClassDefFoundError so
     * callers need not handle a checked exception.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}

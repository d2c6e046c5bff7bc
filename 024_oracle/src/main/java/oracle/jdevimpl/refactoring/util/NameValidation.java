/*
 * Checks proposed method, class and field names for refactorings and returns a result that callers
 * can only read, holding a validity flag and an optional message; a message on a still-valid
 * result is a naming-convention warning. Method checks run the syntax tests of validateMethodName
 * first and only then look for a clash, which resolves the name from inside the target class and
 * then walks the superclass chain and each class's interface tree, counting an existing method
 * only if its access lets the starting class see it. Class checks can look up the project for an
 * existing class with the same qualified name, and field checks take their blocking message from
 * JotNaming.canIntroduceField.
 */
package oracle.jdevimpl.refactoring.util;

import java.lang.reflect.Modifier;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Project;
import oracle.ide.util.BitField;
import oracle.ide.util.IdeUtil;
import oracle.javatools.parser.java.v2.CallerContext;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.jotpatch.Patch;

/**
 *<b>Validation status of a name.</b><br>
 */
public class NameValidation
{

    /**
     * @param hasType Used to find a source class to validate against.
     * @param name method name to check
     * @return
     */
    public static NameValidation validateMethod(
        SourceMethod hasType, 
        String name) {
        
        // Empty names are refused without a message, and the clash check runs only when the syntax
        // checks pass, so a badly formed name reports its syntax message rather than a clash.
        NameValidation result  = validateMethodName(name, true);
        if (result.isValid()) {
            // Looks for an accessible method with this name and the same parameter types as
            // hasType, so a rename onto such a signature is refused.
            if (isMethodAlreadyPresent(hasType, name)) {
                result.setMessage(RefactoringArb.getString(72));
                result.setValid(false);
            }
        }
        return result;
    }
    /**
     *
     * @param methodName
     * @param silentlyRefuseEmptyNames
     * @return the validation result; an empty name is invalid, with no
     * message if silentlyRefuseEmptyNames is set.
     */
    public static NameValidation validateMethodName(String methodName, boolean silentlyRefuseEmptyNames) {
        // message stays null when nothing is wrong, unlike the other validators, which use an
        // empty string, so a caller reading getMessage must handle both. methodName must not be
        // null, since its length is read at once.
        NameValidation result = new NameValidation();
        String message = null;
        boolean valid = true;
        if (methodName.length() == 0) {
            // Name not set.
            valid = false;
            if (!silentlyRefuseEmptyNames) {
                message = RefactoringArb.getString(180);
            }
        }
        else if (!IdeUtil.isJavaIdentifier(methodName)) {
            message = RefactoringArb.getString(71);
            valid = false;
        }
        else if (IdeUtil.isJavaReservedWord(methodName)) {
            message = RefactoringArb.getString(71);
            valid = false;
        }
        else if (Character.isUpperCase(methodName.charAt(0))) {
            // Can use upper or lowercase but not uppercase first letter,
            // which is for class names.
            message = RefactoringArb.getString(73);
        }
        // An uppercase first letter leaves valid true, so the result is accepted but carries a
        // warning: "Foo" gives valid=true with a message, while "" with silent refusal gives
        // valid=false and a null message.
        result.setMessage(message);
        result.setValid(valid);
        return result;
    }

    public static NameValidation validateClassName(
        Project project, 
        String packageName, 
        String className, 
        boolean checkForExistence) {
        
        // Checks run in order and the first failure wins: identifier syntax, '$', reserved word,
        // existence (only when checkForExistence is set), then the lowercase warning. So an
        // existing class named "foo" reports the clash, not the case warning.
        String message = "";
        boolean valid = true;
        NameValidation result = new NameValidation();
        if (className.length() == 0) {
            // Name not set.  Don't complain.
            valid = false;
        }
        else if (!IdeUtil.isJavaIdentifier(className)) {
            message = RefactoringArb.getString(103);
            valid = false;
        }
        else if (className.lastIndexOf('$') >= 0) {
            // Internal classes use $ in their names.
            message = RefactoringArb.getString(103);
            valid = false;
        }
        else if (IdeUtil.isJavaReservedWord(className)) {
            message = RefactoringArb.getString(103);
            valid = false;
        }
        else if (checkForExistence && isClassAlreadyPresent(project, packageName, className)) {
            Object[] args = { className };
            message = MessageFormat.format(RefactoringArb.getString(36), args);
            valid = false;
        }
        else if (!Character.isUpperCase(className.charAt(0))) {
            // Warn about a lowercase first letter for class names.
            message = RefactoringArb.getString(104);
        }
        result.setMessage(message);
        result.setValid(valid);
        return result;
    }
    
    public static NameValidation validateFieldName(String name, boolean shouldBeConstant, SourceElement sourceElement) {
        String message = "";
        boolean valid = true;
        // Only a non-null empty name is refused silently with an empty message; a null name goes
        // on to canIntroduceField.
        if (name != null && name.length() == 0) {
            // Name not set.  Don't complain.
            valid = false;
        }
        else {
            // A non-null message from canIntroduceField blocks the name and is shown as is; the
            // convention checks below run only when it returns null, and they only warn.
            String msg = JotNaming.canIntroduceField(sourceElement, name);
            if (msg != null) {
                message = msg;
                valid = false;
            }
            else {
                if (!shouldBeConstant) {
                    if (Character.isUpperCase(name.charAt(0))) {
                        message = RefactoringArb.getString(63);
                    }
                }
                else {
                    if (!isGoodConstantName(name)) {
                        message = RefactoringArb.getString(64);
                    }
                }
            }
        }

        NameValidation result = new NameValidation(valid, message);

        return result;
    }

    /**
     * Accepts a name unless some letter in it is lowercase; digits and other non-letters are
     * ignored. For example "MAX_SIZE2" and "_1" pass, "Max" fails, and an empty name passes.
     */
    public static boolean isGoodConstantName(String fieldName) {
        int len = fieldName.length();
        for (int i = 0; i < len; i++) {
            char ch = fieldName.charAt(i);
            if (Character.isLetter(ch)) {
                if (Character.isLowerCase(ch)) {
                    return false;
                }
            }
        }
        return true;
    }
    
    private static boolean isClassAlreadyPresent(
            Project project, 
        String packageName, 
        String className) {
        JavaManager mgr = JavaManager.getJavaManager(project);
        String fqn;
        // An empty package means the default package, so the bare class name is looked up;
        // otherwise "a.b" and "C" give "a.b.C".
        if (packageName.length() == 0) {
            fqn = className;
        }
        else {
            fqn = packageName + '.' + className;
        }
        // The lookup goes through the project's JavaManager, and a non-null SourceClass means the
        // name is taken.
        SourceClass newClass = mgr.getSourceClass(fqn);
        return newClass != null;
    }
    
    private void setValid(boolean b) {
        _valid = b;
    }
    public boolean isValid() {
        return _valid;
    }
    private void setMessage(String message) {
        _message = message;
    }
    public String getMessage() {
        return _message;
    }
    /**
     * Leaves _valid false and _message null; every factory sets both fields before returning.
     */
    private NameValidation() {
    }
    private NameValidation(boolean valid, String message) {
        super();
        _valid = valid;
        _message = message;
    }
    
    private boolean _valid;
    private String _message;

    private static boolean isMethodAlreadyPresent(
            SourceMethod hasType, 
        String newMethodName) {
        // The clash is judged in the class enclosing hasType, using hasType's own parameter list,
        // so only the name differs from the existing method. Every element of getParameters must
        // be a JavaHasType, or toArray throws ArrayStoreException.
        SourceClass sourceClass = hasType.getEnclosingClass();
        Collection parameters = hasType.getParameters();
        JavaHasType[] parameterTypes =
            (JavaHasType[]) parameters.toArray(new JavaHasType[parameters.size()]);

        boolean ret =
            NameValidation.isMethodAlreadyPresent(sourceClass, newMethodName, parameterTypes);

        return ret;
    }
   
    public static boolean isMethodAlreadyPresent(
        SourceClass fromClass, 
        String methodName, 
        JavaHasType[] parameterTypes) {
        // sourceClass starts at fromClass, so the first pass of the loop below compares the class
        // with itself and its private methods count.
        JavaType sourceClass = fromClass;
        List classElements = fromClass.getSourceMethods();
        // When the class has a source method, the first one is used as the place the name is
        // resolved from, so any method reachable there with these argument types counts as a
        // clash; a class with no source methods skips this and relies only on the hierarchy walk.
        if (classElements.size() != 0) {
            SourceElement enclosingElement = 
                (SourceElement)classElements.get(0);
            CallerContext context = CallerContext.createContext(enclosingElement);
            JavaType [] tps = new JavaType[parameterTypes.length];
            for (int i = 0; i < tps.length; i++) {
                tps[i] = parameterTypes[i].getResolvedType();
            }
            JavaMethod meth = 
                context.resolveMethod(null, methodName, tps);
            if (meth != null) {
                return true;
            }
        }

        // Walks fromClass and then each superclass, checking the class itself and then its whole
        // interface tree; the first hit ends the search.
        while (sourceClass != null) {
            if (isMethodAlreadyPresent(fromClass, sourceClass, methodName, parameterTypes)) {
                return true;
            }
            if (recIsMethodPresentInItface(fromClass, sourceClass, methodName, parameterTypes)) {
                return true;
            }
            sourceClass = sourceClass.getSuperclass();
        }
        return false;
    }

    private static boolean recIsMethodPresentInItface(
        JavaType fromClass,
        JavaType inClass,
        String methodName,
        JavaHasType[] parameterTypes)
    {
        // Checks every direct interface before descending into any of them, then recurses into
        // each in turn; a type with no interfaces yields false. No visited set is kept, so an
        // interface reached by two paths is checked once per path.
        boolean ret = false;
        Collection interfaces = inClass.getInterfaces();
        Iterator i = interfaces.iterator();
        // Direct interfaces
        while (i.hasNext()) {
            JavaType sourceInterface = (JavaType) i.next();
            ret = isMethodAlreadyPresent(fromClass,
                                         sourceInterface,
                                         methodName,
                                         parameterTypes);
            if (ret) {
                break;
            }
        }
        if (!ret) {
            // Indirect interfaces
            i = interfaces.iterator();
            while (i.hasNext()) {
                JavaType sourceInterface = (JavaType) i.next();
                ret =
                    recIsMethodPresentInItface(fromClass, sourceInterface, methodName,
                                               parameterTypes);
                if (ret) {
                    break;
                }
            }
        }

        return ret;
    }

    private static boolean isMethodAlreadyPresent(
        JavaType fromClass, 
        JavaType inClass, 
        String methodName, 
        JavaHasType[] parameterTypes)
    {
        JavaType[] parameterClassTypes =
             Patch.javaHasTypes2JavaTypes(Arrays.asList(parameterTypes));
     
        // getMethod needs an exact match of name and parameter types; a match then counts only if
        // fromClass can see it.
        JavaMethod existingMethod =
            inClass.getMethod(methodName, parameterClassTypes);
        if (existingMethod != null) {

            // A private match counts only when fromClass is the very same object as inClass. A
            // package-private match counts only when package names are equal: one in a class of
            // package "a.c", seen from "a.b", is ignored.
            int existingMethodFlags = existingMethod.getModifiers();
            if (BitField.isSet(existingMethodFlags, Modifier.PUBLIC) ||
                BitField.isSet(existingMethodFlags, Modifier.PROTECTED)) {
                // A public or protected method is visible from subclasses.
                return true;
            }
            else if (BitField.isSet(existingMethodFlags, Modifier.PRIVATE)) {
                // A private method only matters within its own class.
                return (fromClass == inClass);
            }
            else {
                // package private
                return fromClass.getPackageName().equals(inClass.getPackageName());

            }
        }
        return false;
    }
}

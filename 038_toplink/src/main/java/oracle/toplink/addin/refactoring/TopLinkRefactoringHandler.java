/*
 * Declares the callbacks through which the refactoring operations report a change in Java source
 * to a TopLink project: a class, field or method that was removed, moved, renamed or otherwise
 * changed. Methods are identified by class, name and parameter types, so overloads are kept apart.
 */
package oracle.toplink.addin.refactoring;

/**
 * Handles refactoring changes for a TopLink project.
 */
public interface TopLinkRefactoringHandler {
    
    public void classRemoved(String className);
    
    public void classMoved(String oldClassName, String newClassName);
    
    public void classHierarchyChanged(String className);
    
    public void fieldRenamed(
        String className,
        String oldFieldName,
        String newFieldName);
    
    public void fieldRemoved(String className, String fieldName);
    
    public void methodRemoved(
        String className,
        String methodName,
        String[] parameterTypes);
    
    public void methodRenamed(
        String className,
        String oldMethodName,
        String newMethodName,
        String[] parameterTypes);
    
    /**
     * Receives both the old and the new name, return type, parameter types and modifiers of the
     * method.
     */
    public void methodChanged(
        String className,
        String oldMethodName,
        String oldReturnType,
        String newMethodName,
        String newReturnType,
        String[] oldParameterTypes,
        String[] newParameterTypes,
        int oldModifiers,
        int newModifiers);
    
    public void classModified(String oldClassName);
    
}

/*
 * Declares the do and undo steps every refactoring operation supplies.
 */
package oracle.toplink.addin.refactoring;

interface TopLinkRefactoringOperation{
    public void doRefactor();
    
    public void undoRefactor();
}

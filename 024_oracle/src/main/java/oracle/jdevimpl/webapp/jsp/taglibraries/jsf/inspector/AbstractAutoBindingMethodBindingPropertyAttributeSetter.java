/*
 * Applies a new value for a method-binding attribute to the XML element, then keeps the
 * auto-binding backing bean's Java source in step with it. Subclasses supply massageValue, which
 * turns the typed text into the stored attribute value. They also supply getOldMethodName and
 * getNewMethodName, which take the bound method name from the old and new values or return null
 * when a value does not bind to the backing bean. setAttribute compares those two names: it adds a
 * method when only the new name exists, removes one when only the old name exists, and renames
 * through the refactoring manager when both exist. Additions and removals run inside an XML model
 * transaction that wraps a Java source transaction, and the source transaction's undoable edit is
 * handed to the transaction mediator.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector;

import javax.swing.SwingUtilities;
import javax.swing.undo.UndoableEdit;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.undo.TransactionMediator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.share.TransactionToken;
import oracle.bali.xml.util.AttributeSetter;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.refactoring.RefactoringManager;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileUtils;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;
import oracle.jdevimpl.webapp.jsp.metadata.JspMetadataMethods;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfArb;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class AbstractAutoBindingMethodBindingPropertyAttributeSetter implements AttributeSetter {
    /**
     * Returns the text to store, given the existing value (never null, empty when the attribute is
     * absent) and the user's text. An IllegalArgumentException from validateNewValue escapes
     * setAttribute before the DOM is touched, because this runs before the attribute is set or
     * removed.
     */
    protected abstract String massageValue(XmlContext context, Node owner, String oldValue, String newValue);

    /**
     * Returns the backing-bean method named by the old attribute value, or null if that value does
     * not bind to a method on the bean called managedBeanName; null means there is nothing to
     * remove or rename.
     */
    protected abstract String getOldMethodName(String managedBeanName, String oldValue);

    /**
     * Counterpart of getOldMethodName for the massaged new value; oldIsEmpty is true when the
     * attribute had no value before, so a subclass can treat a bare name as a new method.
     */
    protected abstract String getNewMethodName(String managedBeanName, String newValue, boolean oldIsEmpty);

    /**
     * Accepts the empty string or any string made of Java identifier characters by Character
     * rules, else throws IllegalArgumentException with a localized message: "save" and "_x1" pass,
     * "1save" fails on its first character and "do-it" fails at index 2. Keywords such as "class"
     * pass, because only character classes are checked.
     */
    protected void validateNewValue(String newValue) {
        int newValueLength = newValue.length();
        if (newValueLength == 0) {
            // Can't do much validation if we're going to set to nothing.
        } else if (!Character.isJavaIdentifierStart(newValue.charAt(0))) {
            throw new IllegalArgumentException(JsfArb.getString(JsfArb.ATTRIBUTE_VALUE_IS_NOT_VALID_JAVA_IDENTIFIER));
        } else {
            // Starts at 1 because the first character was already checked against the stricter
            // start rule.
            for (int i = 1; i < newValueLength; i++) {
                if (!Character.isJavaIdentifierPart(newValue.charAt(i))) {
                    throw new IllegalArgumentException(JsfArb.getString(JsfArb.ATTRIBUTE_VALUE_IS_NOT_VALID_JAVA_IDENTIFIER));
                }
            }            
        }
    }

    /**
     * Writes the attribute and, when the stored value changes, adds, removes or renames the bound
     * method in the backing bean. Returns true on every path that does not throw.
     */
    public final boolean
    setAttribute(
        final XmlContext context,
        XmlKey key,
        Attr attr,
        Node owner,
        Object value
        ) {
        
        // Both casts are preconditions: a context that is not a JDevXmlContext, or an owner that
        // is not an Element, fails here with ClassCastException.
        final JDevXmlContext jdevXmlContext = (JDevXmlContext) context;
        final Element ownerElement = (Element) owner;
        QualifiedName attrQName = key.getAttributeQName();
        String oldValue = 
            DomUtils.getAttributeNS(
                ownerElement, 
                attrQName.getNamespace(),
                attrQName.getName());
                
        // A missing attribute becomes the empty string, so the comparison below and
        // getOldMethodName never see null.
        if (oldValue == null) {
            oldValue = "";
        }
        
        // A null value clears the attribute and compares as the empty string; otherwise the
        // massaged text, not the raw value, is what gets stored and compared.
        String newValue = 
            value != null ? massageValue(context, owner, oldValue, value.toString()) : "";
        
        // Set attribute on the XML.
        if (value == null || value.toString().length() == 0) {
            // Emptiness is judged on the raw value, so empty input removes the attribute even if
            // massageValue turned it into something non-empty.
            DomUtils.removeAttribute(ownerElement, attrQName);  
        } else {
            DomUtils.setAttribute(
                ownerElement, 
                attrQName.getNamespace(), 
                attrQName.getName(), 
                newValue);  
        }

        // Only do stuff to the backing bean if the action outcome has actually
        // changed.
        if (!newValue.equals(oldValue)) {
            try {
                // One-element array used as an out parameter: the managed bean name found along
                // with the backing class is read back from slot 0.
                final String[] managedBeanNameHolder = new String[1];
                final SourceClass backingSourceClass = 
                    BackingFileUtils.findAutoBindingBackingSourceClass(
                        jdevXmlContext, 
                        ownerElement,
                        managedBeanNameHolder);
                
                final String managedBeanName = managedBeanNameHolder[0];
                // For example, if an old value "#{backing.save}" and a new value
                // "#{backing.submit}" tokenize to backing plus a method with bean backing, the
                // names are save and submit and the rename branch runs.
                final String oldMethodName = getOldMethodName(managedBeanName, oldValue);
                final String newMethodName = 
                    getNewMethodName(managedBeanName, newValue, oldValue.length() == 0);
                // Method signature this attribute expects; its parameters drive the existence
                // checks and the rename's parameter types.
                final MethodBinding methodBinding = 
                    JspMetadataMethods.getDefaultMethodBinding(context, key, owner);
            
                // Exactly one non-null name means add or remove; two non-null names fall to the
                // rename branch; two nulls leave the Java source alone.
                if ((oldMethodName == null) != (newMethodName == null)) {
                    // The bound method has been added or removed so add or
                    // remove it from the backing bean.
                    
                    if (oldMethodName == null) {
                        // We need to add the new method.
                        if (newMethodName != null) {
                            // Only add the method if a method with the proper name
                            // doesn't already exist.
                            XmlModel model = jdevXmlContext.getModel();
                            JavaManager javaManager =
                                JavaManager.getJavaManager(jdevXmlContext.getProject());
                            
                            if (BackingFileUtils.getBoundMethodBindingMethod(
                                    backingSourceClass, 
                                    javaManager,
                                    methodBinding,
                                    newMethodName) == null) {
                                
                                // Tracks whether commitTransaction was reached, so the finally
                                // block rolls the XML model back on any exception, including a
                                // failed source commit.
                                boolean xmlModelTransSuccess = false;
                                model.startTransaction("Add new method");
                                try {
                                    TransactionMediator transactionMediator = 
                                        TransactionMediator.getInstance();
                                    // Reuses the context's transaction token, or creates one and
                                    // stores it on the context, so later edits made through this
                                    // context find the same token.
                                    TransactionToken transactionToken =
                                        jdevXmlContext.getTransactionToken();
                                    if (transactionToken == null) {
                                        transactionToken = transactionMediator.createToken();
                                        jdevXmlContext.setTransactionToken(transactionToken);
                                    }
                                    
                                    SourceFile sourceFile =
                                        backingSourceClass.getOwningSourceFile();
                                    // The IDE node for the backing file is what the mediator
                                    // records the Java edit against.
                                    TextNode backingTextNode = 
                                        (TextNode) NodeFactory.findOrCreate(sourceFile.getURL());
                                
                                    boolean sourceTransSuccess = false;
                                    // The source transaction is nested inside the XML model
                                    // transaction and is committed or rolled back before the model
                                    // transaction ends.
                                    SourceTransaction sourceTransaction =
                                        sourceFile.beginTransaction();
                                    try {
                                        BackingFileUtils.addMethodBinding(
                                            backingSourceClass, 
                                            methodBinding,
                                            newMethodName);
                                        // commit yields the undoable edit for the inserted method;
                                        // null means there is nothing to register for undo.
                                        UndoableEdit edit = sourceTransaction.commit();
                                        sourceTransSuccess = true;
                                        if (edit != null) {
                                            transactionMediator.addEdit(
                                                transactionToken, 
                                                backingTextNode, 
                                                edit);
                                        }
                                    } finally {
                                        // False only when addMethodBinding or commit threw; the
                                        // source is rolled back and the exception continues on,
                                        // rolling back the model as well.
                                        if (!sourceTransSuccess) {
                                            sourceTransaction.rollback();
                                        }
                                    }
      
                                    // Committed only after the Java change succeeded, so a failure
                                    // in either step undoes the model transaction.
                                    model.commitTransaction(false);
                                    xmlModelTransSuccess = true;
                                } finally {
                                    if (!xmlModelTransSuccess) {
                                        model.rollbackTransaction();
                                    }
                                }
                            }
                        }
                    } else if (oldMethodName != null) {
                        // We need to remove the old method.
                        
                        // Only remove the method if a method with the proper name
                        // exists.
                        JavaManager javaManager =
                            JavaManager.getJavaManager(
                                jdevXmlContext.getProject());
                        // The method to remove must match the old name and the parameter types
                        // converted from the binding's signature; an overload with other
                        // parameters is left alone.
                        JavaMethod javaMethod =
                            backingSourceClass.getDeclaredMethod(
                                oldMethodName, 
                                BackingFileUtils.convertParametersToJavaTypeArray(
                                    methodBinding.getParameters(), 
                                    javaManager));
                        if (javaMethod != null) {
                            XmlModel model = jdevXmlContext.getModel();
                            boolean xmlModelTransSuccess = false;
                            model.startTransaction("Remove method");
                            try {
                                TransactionMediator transactionMediator = 
                                    TransactionMediator.getInstance();
                                TransactionToken transactionToken =
                                    jdevXmlContext.getTransactionToken();
                                if (transactionToken == null) {
                                    transactionToken = transactionMediator.createToken();
                                    jdevXmlContext.setTransactionToken(transactionToken);
                                }
                                
                                SourceFile sourceFile =
                                    backingSourceClass.getOwningSourceFile();
                                TextNode backingTextNode = 
                                    (TextNode) NodeFactory.findOrCreate(sourceFile.getURL());
                            
                                boolean sourceTransSuccess = false;
                                // Same nesting as the add branch: the source transaction opens
                                // inside the model transaction.
                                SourceTransaction sourceTransaction =
                                    backingSourceClass.getOwningSourceFile().beginTransaction();
                                try {
                                    // Deletes the method's source element; the deletion becomes a
                                    // recorded edit only when commit succeeds.
                                    javaMethod.getSourceElement().removeSelf();
                                    UndoableEdit edit = sourceTransaction.commit();
                                    sourceTransSuccess = true;
                                    if (edit != null) {
                                        transactionMediator.addEdit(
                                            transactionToken, 
                                            backingTextNode, 
                                            edit);
                                    }
                                } finally {
                                    if (!sourceTransSuccess) {
                                        sourceTransaction.rollback();
                                    }
                                }
  
                                model.commitTransaction(false);
                                xmlModelTransSuccess = true;
                            } finally {
                                if (!xmlModelTransSuccess) {
                                    model.rollbackTransaction();
                                }
                            }
                        }
                    }
                } else if (oldMethodName != null) {
                    // We need to rename the method in the backing bean.
                    
                    final JavaManager javaManager =
                        JavaManager.getJavaManager(jdevXmlContext.getProject());
            
                    // Only rename if no method with the new name already exists.
                    if (BackingFileUtils.getBoundMethodBindingMethod(
                            backingSourceClass, 
                            javaManager,
                            methodBinding,
                            newMethodName) == null) {
                        // The refactoring takes bare type names, so the first entry of each
                        // parameter row is copied; a binding with one parameter row yields a
                        // one-element array holding that row's first entry.
                        final String[][] mbParameters = methodBinding.getParameters();
                        final String[] paramTypes = new String[mbParameters.length];
                        for (int i = 0; i < paramTypes.length; i++) {
                            paramTypes[i] = mbParameters[i][0];
                        }
                
                        // The rename runs later on the event thread inside a command transaction.
                        final CommandProcessor commandProcessor =
                            CommandProcessor.getInstance();            
                    
                        // The command transaction is opened now on the caller's thread and closed
                        // by the deferred runnable, so it spans the whole refactoring.
                        commandProcessor.beginTrans("Rename method binding attribute");
                        
                        // The rename runs on a later pass of the event queue, so setAttribute
                        // returns before the backing bean changes.
                        SwingUtilities.invokeLater(
                            new Runnable() {
                                public void run() {
                                    // Set only when renameMethod reports success; a false result
                                    // or an exception aborts the command transaction instead of
                                    // ending it, so the transaction never stays open.
                                    boolean semiSuccess = false;
                                    try {
                                        // Receives the backing class's qualified name, the old and
                                        // new names and the parameter types, all captured as final
                                        // locals by this anonymous class.
                                        if (RefactoringManager.getRefactoringManager()
                                                              .renameMethod(
                                                                  JDevXmlContext.createContext(jdevXmlContext),
                                                                  backingSourceClass.getQualifiedName(), 
                                                                  oldMethodName,
                                                                  newMethodName, 
                                                                  paramTypes)) {
                                            commandProcessor.endTrans();
                                            semiSuccess = true;
                                        }
                                    } finally {
                                        if (!semiSuccess) {
                                            commandProcessor.abortTrans();
                                        }
                                    }
                                }
                            });
                        // Returns at once; the rename's outcome is not known yet.
                        return true;
                    }
                }
            } catch (InstantiationException ie) {
                // Checked exceptions from the calls in the try are rethrown unchecked, because
                // setAttribute declares none.
                throw new RuntimeException(ie);
            } catch (IllegalAccessException iae) {
                throw new RuntimeException(iae);
            } catch (XmlCommitException xce) {
                throw new RuntimeException(xce);
            }
        }
        // Reached after an add or remove, and whenever nothing needed changing.
        return true;
    }
}

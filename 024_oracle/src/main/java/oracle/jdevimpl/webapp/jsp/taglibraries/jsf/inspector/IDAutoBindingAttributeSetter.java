/*
 * Renames the id of a JSF component that is auto-bound to a backing bean, keeping the page and the
 * backing class in step. setAttribute first checks that the new id is a legal Java identifier,
 * that the old property is bound correctly and that the new one is free in the backing class. It
 * then opens a command transaction, rewrites the id and binding attributes, and walks the page to
 * retarget IDREF attributes and pure binding EL expressions. The getter, setter and field renames
 * run later on the Swing event thread. That step commits the transaction only if all three renames
 * succeed and aborts it otherwise.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.DerivedXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.util.AttributeSetter;
import oracle.ide.Context;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.el.ELManager;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.refactoring.RefactoringManager;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileException;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileUtils;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfArb;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class IDAutoBindingAttributeSetter
  implements AttributeSetter
{
  public IDAutoBindingAttributeSetter()
  {
  }
  
  /**
   * Returns true whether or not the value changed. Validation and binding-check failures surface
   * as IllegalArgumentException before any transaction begins. Refactoring outcomes are decided
   * asynchronously and are not reported to the caller.
   */
  public boolean setAttribute(XmlContext xmlContext, XmlKey key, Attr attr,
                              Node ownerNode, Object newValue)
  {     
    final JDevXmlContext jdevXmlContext = (JDevXmlContext) xmlContext;
    final Element ownerElement = (Element) ownerNode;
    
    QualifiedName attrQName = key.getAttributeQName();
    String tempOldValue = DomUtils.getAttributeNS(ownerElement,
                                                  attrQName.getNamespace(),
                                                  attrQName.getName());
    // A missing attribute is treated as the empty string, so a first assignment compares against
    // "".
    if (tempOldValue == null)
    {
      tempOldValue = "";
    }
    
    // These locals are final because the Runnable created below captures them.
    final String oldValue = tempOldValue;
    // A null new value becomes ""; otherwise it passes through BackingFileUtils.decapitalize, and
    // all later comparisons and writes use this processed form.
    final String newValueParam = newValue != null ?
                                 BackingFileUtils.decapitalize((String) newValue):
                                 "";

    // An unchanged value does nothing and still returns true.
    if (!newValueParam.equals(oldValue))
    {
      final Project project = jdevXmlContext.getProject();     
      // This one-element array is an out parameter: the lookup fills slot 0 with the managed bean
      // name used to build binding expressions.
      final String[] autoBindingBackingBeanNameVarP = new String[1];
      final SourceClass backingSourceClass =
        BackingFileUtils.findAutoBindingBackingSourceClass(jdevXmlContext,
                                                           ownerElement,
                                                           autoBindingBackingBeanNameVarP);
      final String managedBeanName =
        autoBindingBackingBeanNameVarP[0];
      if (backingSourceClass == null)
      {
        throw new IllegalArgumentException
          (JsfArb.getString(JsfArb.ID_AUTO_BINDING_ATTRIBUTE_NO_AUTO_BINDING_BACKING_SOURCE_FILE_FOUND_ERROR));
      }
      
      // validate new value
      validateNewValue(newValueParam); 
     
      // A BackingFileException is rethrown as IllegalArgumentException with its localized message,
      // matching the other rejection paths.
      String fullyQualifiedBindingType;
      try
      {
        fullyQualifiedBindingType =
          BackingFileUtils.getBindingFieldType(project, ownerElement);
      }
      catch (BackingFileException e)
      {
        throw new IllegalArgumentException(e.getLocalizedMessage());
      }
      
      // check for clashes
      JavaManager jMgr = JavaManager.getJavaManager(project); 
      final JavaClass bindingTypeClass =
        jMgr.getClass(fullyQualifiedBindingType);
               
      // The old id must already be a correctly bound property of the binding type, otherwise
      // renaming its accessors would not be meaningful.
      if (!BackingFileUtils.propertyNameBound
        (backingSourceClass, oldValue, bindingTypeClass))
      {
        String messgae =
          MessageFormat.format
          (JsfArb.getString(JsfArb.ID_AUTO_BINDING_ATTRIBUTE_PROPERTY_NOT_BOUND_CORRECTLY_ERROR),
           oldValue, backingSourceClass.getQualifiedName());
        throw new IllegalArgumentException(messgae);
      }
      // The new name must not clash with an existing property of the backing class.
      if (!BackingFileUtils.propertyNameAvailable
        (backingSourceClass, newValueParam, bindingTypeClass))
      {
        String messgae =
          MessageFormat.format(JsfArb.getString
          (112),
          newValueParam, backingSourceClass.getQualifiedName());
        throw new IllegalArgumentException(messgae);
      }
      
      /*
       * Now that we know that the IDs don't overlap with any other 
       * variable names, modify the attribute value in question and
       * set the binding on the component to match.
       */
      final CommandProcessor commandProcessor =
        CommandProcessor.getInstance();
      // This transaction stays open after setAttribute returns; it is ended or aborted inside the
      // Runnable below.
      commandProcessor.beginTrans(JsfArb.getString
        (110));
      DomUtils.setAttribute(ownerElement, attrQName.getNamespace(),
                            attrQName.getName(), newValueParam);
      
      /*
       * Rewrite the binding so that it matches the new ID value.
       */       
      final String bindingValue = "#{" + 
                                  managedBeanName +
                                  '.' + 
                                  newValueParam + 
                                  '}';
      // The owner's binding now names the new id, so the page walk below will not match it as an
      // old reference.
      DomUtils.setAttribute(ownerElement, attrQName.getNamespace(),
                            "binding", bindingValue);      
      
      /*
       * Find all attributes referencing oldValue.
       * For EL-valued attributes referencing the binding value, 
       * replace it with newValue. For IDREF references to oldValue, rename 
       * oldValue to newValue.
       */
      final Document document = ownerElement.getOwnerDocument();
      final XmlModel model = jdevXmlContext.getModel();
      WebAppMetadataResolver metadataResolver =
        (WebAppMetadataResolver) model.getXmlMetadataResolver();
      TreeTraversal traversal = model.getTreeTraversal();
      Node child = traversal.getNextNode(document.getDocumentElement());
      ELManager manager = ELManager.getELManager();
      
      while (child != null)
      {
        // Only element nodes can carry attributes; text and other node types are skipped by the
        // traversal loop.
        if (child.getNodeType() == Node.ELEMENT_NODE)
        {
          Element elem = (Element) child;
          
          /*
           * Only consider the attributes of tags in a JSF namespace.
           */
          String namespace = child.getNamespaceURI();
          if (metadataResolver.isFacesNamespace(namespace))
          {                                            
            GrammarComponent gc = 
              metadataResolver.getGrammarComponent(child);
                            
            if (gc instanceof ElementDef)
            {
              ElementDef elementDef = (ElementDef) gc;
              // The element's key is used to derive a key for each attribute, which the resolver
              // then uses to decide whether that attribute is an IDREF.
              XmlKey elKey = metadataResolver.getNodeXmlKey(child);              
              GrammarResolver gr = jdevXmlContext.getGrammarResolver();
              Iterator i = elementDef.getAttributeDefs().iterator();
              
              while (i.hasNext())
              {
                AttributeDef attributeDef = (AttributeDef) i.next();
                XmlKey attributeKey =
                  DerivedXmlKey.createAttributeKey(gr, elKey, 
                                            attributeDef.getQualifiedName());
                QualifiedName attributeQualifiedName = 
                  attributeDef.getQualifiedName();
                // Absent attributes read as "" and are skipped just below.
                String value = 
                  elem.getAttributeNS(attributeQualifiedName.getNamespace(),
                                      attributeQualifiedName.getName());
             
                // Skip empty attribute values
                if (value.length() == 0)
                  continue;
                
                // See if this is an IDREF attribute referencing the old value
                if (metadataResolver.isIdRef(attributeKey))
                {
                  // Only an exact match is rewritten. For example, for="oldId" becomes for="newId"
                  // when oldId was the previous id.
                  if (value.equals(oldValue))
                  {
                    // Rewrite IDREF attribute which was referencing old value
                    // to refer to the new value
                    DomUtils.setAttribute(elem,
                                          attributeQualifiedName.getNamespace(),
                                          attributeQualifiedName.getName(),
                                          newValueParam);           
                  }                    
                }
                else  
                {  
                  // Rewrite EL-valued attributes of pure binding 
                  // references, from referencing the old member scope member 
                  // to refer to the new value
                  if (value.startsWith("#{") && value.endsWith("}"))
                  {
                    // EL expression in the property, if it is a pure 
                    // binding reference, rewrite it
                    List list = manager.tokenizeExpression
                      (value.substring(2, value.length() - 1));
                    // The expression qualifies only if it tokenizes into exactly two tokens equal
                    // to the bean name and the old id, as with #{backingPage.oldId}. Longer paths
                    // such as #{backingPage.oldId.value} are left untouched.
                    if (list.size() == 2 &&
                        list.get(0).equals(managedBeanName) &&
                        list.get(1).equals(oldValue))
                    {
                      // Binding reference was pointing at old bean 
                      // property, rename to new property
                      DomUtils.setAttribute(elem, 
                                            attributeQualifiedName.getNamespace(),
                                            attributeQualifiedName.getName(),
                                            bindingValue);
                    }
                  }
                }
              }                      
            }
          }                                         
        }
        // The traversal continues until getNextNode returns null, visiting every node after the
        // document element.
        child = traversal.getNextNode(child);  
      }


      /*
       * Rename the getter, setter and field in the backing class later
       * on the event thread; the transaction is committed or aborted there.
       */
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          // The flag becomes true only after endTrans. Every other outcome, including a false
          // rename or an exception, leads to abortTrans in the finally block.
          boolean semiSuccess = false;
          try
          {
            // Index 0 of these arrays is the getter name and index 1 the setter name, matching how
            // they are used below.
            String[] oldGetterNSetterNames =
              BackingFileUtils.getGetterNSetterNames(oldValue);
            String[] newGetterNSetterNames =
              BackingFileUtils.getGetterNSetterNames(newValueParam);        
            RefactoringManager refactoringManager =
              RefactoringManager.getRefactoringManager();
            Context context =
              JDevXmlContext.createContext(jdevXmlContext);
            // The renames are chained: the setter is renamed only if the getter rename returned
            // true, and the field only if the setter rename did.
            String backingSourceClassName =
              backingSourceClass.getQualifiedName();
            
            // rename getter in backing file
            if (refactoringManager.renameMethod(context,
                  backingSourceClassName, oldGetterNSetterNames[0],
                  newGetterNSetterNames[0], new String[0]))
            {
              // rename setter in backing file
              if (refactoringManager.renameMethod(context,
                    backingSourceClassName, oldGetterNSetterNames[1], 
                    newGetterNSetterNames[1],
                    new String[] {fullyQualifiedBindingType}))
              {
                // rename field for binding 
                String oldFieldName = BackingFileUtils.
                  getBindingFieldNameFromPropertyName(oldValue);
                String newFieldName = BackingFileUtils.
                  getBindingFieldNameFromPropertyName(newValueParam);
                
                // The field rename passes the binding type along with the old and new field names
                // derived from the property names.
                if (refactoringManager.renameField
                  (context,
                   backingSourceClassName, fullyQualifiedBindingType,
                   oldFieldName, newFieldName))
                {
                  /*
                   * Only commit the transaction if all refactorings
                   * succeeded
                   */
                  commandProcessor.endTrans();
                  semiSuccess = true;
                }
              }
            }
          }
          finally
          {
            if (!semiSuccess)
            {
              commandProcessor.abortTrans();
            }
          }
        }  
      });
      
      // This returns immediately after scheduling the Runnable, before any backing-class rename
      // has happened.
      return true;
    }
    
    return true;
  }
  
  /**
   * Throw IllegalArgumentException if a String not legal as a Java 
   * identifer is passed in; do nothing if the supplied String is 
   * acceptable.
   * 
   * @param newValue String to validate 
   */
  private void validateNewValue(String newValue)
  {
    // For example, "" fails the empty check, "1abc" fails the start-character check, and "my-id"
    // fails at the hyphen in the loop.
    int newValueLength = newValue.length();
    if (newValueLength == 0)
      throw new IllegalArgumentException
        (JsfArb.getString(JsfArb.ID_AUTO_BINDING_ATTRIBUTE_SETTER_ID_CANNOT_BE_EMPTY_ERROR));

    if (!Character.isJavaIdentifierStart(newValue.charAt(0)))
      throw new IllegalArgumentException
        (JsfArb.getString(JsfArb.ATTRIBUTE_VALUE_IS_NOT_VALID_JAVA_IDENTIFIER));

    // The loop starts at 1 because the first character was already checked with the stricter
    // identifier-start rule.
    for (int i = 1; i < newValueLength; i++)
    {
      if (!Character.isJavaIdentifierPart(newValue.charAt(i)))
        throw new IllegalArgumentException
          (JsfArb.getString(JsfArb.ATTRIBUTE_VALUE_IS_NOT_VALID_JAVA_IDENTIFIER));
    }
  }
}

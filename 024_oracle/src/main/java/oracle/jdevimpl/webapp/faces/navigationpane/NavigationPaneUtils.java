/*
 * Finds the JSF tags in a page that are bound to backing-class properties and carry method-binding
 * attributes, and lists the method bindings of one Faces component along with the names of their
 * bound Java methods. Both public lookups follow the same path: the model's WebAppMetadataResolver
 * gives an element's XmlKey, the key gives a grammar ElementDef, each AttributeDef becomes an
 * attribute XmlKey, and the resolver is asked for a Faces MethodBinding on that key. The model's
 * read lock guards document access and is released in a finally block. Both lookups return an
 * unmodifiable list, or the shared empty list when nothing matches.
 */
package oracle.jdevimpl.webapp.faces.navigationpane;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.DerivedXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileException;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileUtils;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;
import oracle.jdevimpl.webapp.template.TemplateUtils;

import org.w3c.dom.Element;

/**
 *  NavigationPaneUtils- utility class for Navigation Pane.
 */
final class NavigationPaneUtils
{
  /**
   * Private, so the class cannot be instantiated; every member is used statically.
   */
  private NavigationPaneUtils()
  {
  }

   /**
    * Returns the JSF tags of the document in the specified context that are
    * bound to properties of the specified backing class and that have at least
    * one method binding attribute.
    * @param jdevXmlContext the context of the document in which to search.
    * @param backingClass the JSF backing class whose bindings are looked up.
    * @return a possibly empty unmodifable {@code List} of bound {@code org.w3c.dom.Element}s.
    */
   public static List
      getBoundComponentList(JDevXmlContext jdevXmlContext,
                            JavaClass backingClass)
   {
      // Stays null until the first match, so a search with no match allocates no list and returns
      // Collections.EMPTY_LIST.
      ArrayList boundComponents = null;
      XmlModel model = jdevXmlContext.getModel();   
      // The cast needs the model's resolver to be a WebAppMetadataResolver; any other resolver
      // throws ClassCastException here.
      WebAppMetadataResolver metadataResolver = ((WebAppMetadataResolver)model.getXmlMetadataResolver());
      List bindableElements = BackingFileUtils.getBindableElements(jdevXmlContext);
      JavaManager javaManager = JavaManager.getJavaManager(jdevXmlContext.getProject());
      // Keyed by bound property name; only containsKey is used below, to check that an element's
      // binding names a property of the backing class.
      Map nameToPropertyDescriptorMap = BackingFileUtils.getBindings(backingClass, javaManager);
      boolean isTemplateBasedDocument = false;
      // The read lock covers only the template check on the document; the finally block releases
      // it even if the check throws.
      model.acquireReadLock();
      try
      {
        isTemplateBasedDocument = TemplateUtils.isTemplateBasedDocument(model.getDocument());
      } finally
      {
        model.releaseReadLock();
      }      
      // Walks from last to first, so matches come out in reverse order: if elements [a, b, c] all
      // qualify, the result is [c, b, a].
      for (int i = bindableElements.size() - 1; i >= 0; i--)
      {
        Element bindableElement = (Element)bindableElements.get(i);
        // A DOM getAttributeNS returns an empty string when the attribute is absent, so elements
        // with no binding attribute are skipped.
        if (bindableElement.getAttributeNS(null, "binding").length() == 0) // NOI18N
        {
          continue;
        }
        // In a template-based document only elements inside an editable region of the active view
        // are considered; otherwise every bound element is.
        if (!isTemplateBasedDocument || TemplateUtils.isInsideEditableRegion(jdevXmlContext.getActiveView(),
            bindableElement))
        {         
          try
          {
            // If the bound property name cannot be resolved, BackingFileException goes to the
            // catch below, and the element is left out without stopping the loop.
            String propertyName = BackingFileUtils.getBoundPropertyName(bindableElement);          
            if (nameToPropertyDescriptorMap.containsKey(propertyName))
            {
               boolean hasMethodBindingProperty = false;
               XmlKey elementKey = metadataResolver.getNodeXmlKey(bindableElement);
               GrammarComponent grammarComponent =
                   metadataResolver.getGrammarComponent(elementKey);
               // A grammar component that is missing or not an ElementDef leaves
               // hasMethodBindingProperty false, so the element is not added.
               if (grammarComponent instanceof ElementDef)
               {
                 ElementDef elementDef = (ElementDef)grammarComponent;
                 Collection grammarAttributes = elementDef.getAttributeDefs();
                 if (!grammarAttributes.isEmpty())
                 {
                   Iterator iterator = grammarAttributes.iterator();
                   while (iterator.hasNext())
                   {
                     AttributeDef attribute = (AttributeDef)iterator.next();
                     // Builds the attribute key from the element key and the attribute's qualified
                     // name; intern() lets equal keys share one instance for the resolver lookup.
                     XmlKey attrKey =
                        DerivedXmlKey.createAttributeKey(jdevXmlContext.getGrammarResolver(),
                                                         elementKey,
                                                         attribute.getQualifiedName())
                                                                  .intern();
                     MethodBinding methodBinding = metadataResolver.getFacesMethodBinding(attrKey);
                     if (methodBinding != null)
                     {
                       hasMethodBindingProperty = true;
                       // One attribute with a method binding is enough to qualify the element, so
                       // the scan stops at the first one.
                       break;
                     }
                   }
                 }
               }
              if (hasMethodBindingProperty)
              {
                if (boundComponents == null)
                {
                  boundComponents = new ArrayList();
                }
                boundComponents.add(bindableElement);
              }
            } 
          } catch (BackingFileException e)
          {
          }
        }
      }

      // Wrapped as unmodifiable so callers cannot change the collected elements.
      return (boundComponents != null) ? Collections.unmodifiableList(boundComponents) : Collections.EMPTY_LIST;
   }  
     
   /*
    * Pair class to keep a method binding and the name of its bound Java method.
    */
   public static class MethodBindingInfo
   {      
      /*
       * Creates a new MethodBindingInfo instance.
       */
      public MethodBindingInfo(MethodBinding methodBinding,
                               String boundMethodName)
      {
         // The binding is fixed for the pair's lifetime; only the method name can change later
         // through setBoundMethodName.
         m_MethodBinding = methodBinding;
         m_BoundMethodName = boundMethodName;
      }

      /**
       * Returns the method binding.
       */
      public MethodBinding getMethodBinding()
      {
         return m_MethodBinding;
      }
      
      /**
       * Returns the bound Java method name or {@code null} if unknown or not bound.
       */
      public String getBoundMethodName()
      {
         return m_BoundMethodName;
      }
      
      /**
       * Sets the newly bound Java Method name.
       */
      public void setBoundMethodName(String newMethodName)
      {
         m_BoundMethodName = newMethodName;
      }
      
      /**
       * Convenience method to determine if this MethodBinding is bound.
       * 
       * @return true if a non-null bound method name is associated with the method binding.
       */
      public boolean isBound()
      {
         return (m_BoundMethodName != null);
      }
      
      /*
       * The method binding.
       */
      private final MethodBinding m_MethodBinding;
      
      /**
       * The name of the bound method if known or {@code null}. 
       */
      private String m_BoundMethodName;
   }
   
   /**
    * Returns one MethodBindingInfo for each grammar attribute of the component that has a Faces
    * method binding, in the grammar's attribute iteration order. A non-Faces component, or one
    * whose element definition has no attributes, yields the empty list. The read lock is held for
    * the whole lookup, and early returns still release it through the finally block.
    */
   public static List
      getEventList(JspSourceNode jspSourceNode,
                   Project project,
                   Element component,
                   JavaClass backingJavaClass)
   {
        ArrayList eventList = null;
        XmlModel model = jspSourceNode.getModel(project);

        model.acquireReadLock();
        try
        {

        WebAppMetadataResolver metadataResolver = ((WebAppMetadataResolver)model.getXmlMetadataResolver());

           // A component outside a Faces namespace has no Faces method bindings to report, so the
           // method returns at once.
           if (!metadataResolver.isFacesNamespace(component.getNamespaceURI()))
           {
              return Collections.EMPTY_LIST;
           }
           XmlKey elementKey = metadataResolver.getNodeXmlKey(component);
           GrammarComponent grammarComponent =
              metadataResolver.getGrammarComponent(elementKey);
           if (grammarComponent instanceof ElementDef)
           {
              ElementDef elementDef = (ElementDef)grammarComponent;
              Collection grammarAttributes = elementDef.getAttributeDefs();
              // With no attribute definitions nothing can carry a method binding; returning here
              // also skips fetching the JavaManager.
              if (grammarAttributes.isEmpty())
              {
                 return Collections.EMPTY_LIST;
              }
              JavaManager javaManager = JavaManager.getJavaManager(project);
              Iterator iterator = grammarAttributes.iterator();
              while (iterator.hasNext())
              {
                 AttributeDef attribute = (AttributeDef)iterator.next();
                 XmlKey attrKey =
                    DerivedXmlKey.createAttributeKey(model.getContext().getGrammarResolver(),
                                                     elementKey,
                                                     attribute.getQualifiedName())
                                                                .intern();

                 MethodBinding methodBinding =
                    metadataResolver.getFacesMethodBinding(attrKey);
                 if (methodBinding != null)
                 {
                   MethodBindingInfo methodBindingJavaMethodPair;
                   try
                   {
                      // If either backing-file lookup throws BackingFileException, control goes to
                      // the catch, and the binding is still listed but with a null method name.
                      BackingFileUtils.getBoundMethodBindingMethod(backingJavaClass,
                                                                    javaManager,
                                                                    methodBinding,
                                                                    component);
                      String methodName =
                         BackingFileUtils.getBoundMethodBindingMethodName(component,
                                                                          methodBinding);
                      methodBindingJavaMethodPair = new MethodBindingInfo(methodBinding,
                                                                                 methodName);
                   } catch (BackingFileException e)
                   {
                      // A null name makes isBound() report false for this entry, so unresolved
                      // bindings are kept rather than dropped.
                      methodBindingJavaMethodPair = new MethodBindingInfo(methodBinding,
                                                                                 null);
                   }
                   if (eventList == null)
                   {
                     // Created lazily, as in getBoundComponentList, so a component without method
                     // bindings returns the shared empty list.
                     eventList = new ArrayList();
                   }
                   eventList.add(methodBindingJavaMethodPair);
                 }                              
              }
           }
       } finally
       {
           model.releaseReadLock();
       }

      // The list is unmodifiable, but each MethodBindingInfo in it stays mutable through
      // setBoundMethodName.
      return (eventList != null ? Collections.unmodifiableList(eventList) : Collections.EMPTY_LIST);
   }
}

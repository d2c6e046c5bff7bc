/*
 * Keeps a page's component bindings in step with its backing Java class by listening to the page's
 * XML model. Each model change that is not an undo or redo and carries node details is handled in
 * three steps: removed bindable elements lose their property in the backing class, added ones gain
 * a new property, and those added elements get binding and id attributes. All of this runs inside
 * one XML model transaction and one source transaction on the backing file. The source
 * transaction, backing class and initially unused imports are cached in fields, so a call that
 * finds a transaction already open reuses it and leaves commit or abort to the call that opened
 * it. scanDocument does a full pass over every bindable element instead of a per-change pass.
 */
package oracle.jdevimpl.webapp.faces.backingfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.undo.UndoableEdit;

import oracle.bali.xml.dom.NodeChangeDetails;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.undo.TransactionMediator;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.bali.xml.share.TransactionToken;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.webapp.WebappArb;
import oracle.jdevimpl.webapp.faces.backingfile.introspection.PropertyDescriptor;
import oracle.jdevimpl.webapp.template.TemplateUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * BackingFileSupportXmlContextTracker tracks XmlView changes and synchronizes
 * bindings between the VisualWebPage and the backing bean or backing file.
 */
final class BackingFileSupportXmlContextTracker extends XmlModelAdapter
{
  /**
   * Registers this tracker on the context's model; the registration stays until dispose removes
   * it.
   */
  public BackingFileSupportXmlContextTracker(JDevXmlContext jdevXmlContext)
  {
    // Enabling happens before the listener is added, so the tracker reacts from the very first
    // event.
    initFields();
    
    m_JDevXmlContext = jdevXmlContext;
    jdevXmlContext.getModel().addModelListener(this);
  }
  
  /**
   * While disabled, modelChanged returns at once and nothing is queued, so edits made in that time
   * are not synchronized unless scanDocument runs later.
   */
  public void setEnabled (boolean enable)
  {
    m_Enabled = enable;
  }
  
  public void modelChanged(XmlModelEvent event)
  {
    if (!m_Enabled)
      return;
    else if (event.isInUndoOrRedo()) {
      // Undo/redo should not affect our synchronization of the backing file.
      return;
    }
    
    NodeChangeDetails nodeChangeDetails = event.getNodeChangeDetails();
    // Without details there are no removed or added node sets to walk.
    if (nodeChangeDetails == null ||
        nodeChangeDetails == NodeChangeDetails.NO_DETAILS_AVAILABLE) {
      return;
    }
    
    if (_LOGGER.isLoggable(Level.FINER))
      _LOGGER.log(Level.FINER, "Backing file tracker notified with event: {0}", event);
    
    if (event.matchesFlags(3)) {
      SourceClass backingSourceClass = null;
      // The backing class is looked up once and reused until the source transaction that uses it
      // is committed or aborted. A null holder means the bean name is not returned here.
      if (m_CachedBackingSourceClass == null) {
        // Don't set the property name if null is passed
        m_CachedBackingSourceClass = 
          BackingFileUtils.findAutoBindingBackingSourceClassPreferEditableRegion (m_JDevXmlContext, null);
      }
      backingSourceClass = m_CachedBackingSourceClass;
       
      // Pages with no backing class are ignored.
      if (backingSourceClass != null) {// See if backing bean can be found
        XmlModel model = m_JDevXmlContext.getModel();
        List encounteredExceptions  = new ArrayList();
        boolean xmlModelTransSuccess = false;
        // The XML transaction wraps the attribute edits. It is committed at the end of the try
        // block and rolled back in the finally block if that point is not reached.
        model.startTransaction("Bind Components");
        
        try {
          TransactionMediator transactionMediator = TransactionMediator.getInstance();
          TransactionToken transactionToken = m_JDevXmlContext.getTransactionToken();
          // The token is created once and stored on the context; the same token is later passed to
          // addEdit along with the backing file's edit.
          if (transactionToken == null) {
            transactionToken = transactionMediator.createToken();
            m_JDevXmlContext.setTransactionToken(transactionToken);
          }
          
          JavaManager javaManager = JavaManager.getJavaManager(m_JDevXmlContext.getProject());            
          SourceFile sourceFile = backingSourceClass.getOwningSourceFile();
          TextNode backingTextNode = (TextNode)NodeFactory.findOrCreate(sourceFile.getURL());
          boolean sourceTransactionCreated;
          SourceTransaction sourceTransaction;
          
          // The lock keeps two callers from both beginning a source transaction and overwriting
          // each other's cached one.
          synchronized (this) {
            if (m_CachedSourceTransaction == null) {
              sourceTransactionCreated = true;
              // Compiling first makes isUsed meaningful for the snapshot of imports below.
              if (!sourceFile.isCompiled()) {
                sourceFile.compile();
              }
            
              m_CachedSourceTransaction = sourceFile.beginTransaction();
              // These are the imports that were unused before this change, so the cleanup after
              // commit removes only imports that became unused during it.
              m_InitialUnusedImports = new HashSet();
              
              // Build up a list of the initial unused imports (if any).
              for (Iterator i = sourceFile.getSourceImports().iterator(); i.hasNext();) {
                SourceImport impor = (SourceImport)i.next();
                if (!impor.isUsed()) {
                  // Assume quality of implementation such that all added imports 
                  // are used. So, "unused" import must have been an import that 
                  // was in there before this particular set of changes.
                  m_InitialUnusedImports.add(impor);
                }
              }
            }
          else {
              sourceTransactionCreated = false;
            }
            
            // Get the transaction here while inside a synchronized block.
            sourceTransaction = m_CachedSourceTransaction;
          }
          
          // This bean name forms the "#{bean.property}" expressions written onto added elements.
          String managedBeanName =
          BackingFileUtils.getAutoBindingBackingBeanNamePreferEditableRegion (m_JDevXmlContext);

	         
          // The one-element array lets handleNodeInserted create the name cache lazily on the
          // first bindable element. That cache is then shared across every added node and the
          // recursion.
          BackingFileUtils.GetUniquePropertyNameCache[] nameCacheHolder = {null};
          boolean sourceTransSuccess = false;
          try {
            // Don't process a node both as removed and as inserted. Otherwise,
            // we might end up initializing a binding and then removing it.
            
            Set removedNodes = nodeChangeDetails.getRemovedNodes();
            // Removals are handled before insertions; removal errors are collected rather than
            // thrown.
            if (!removedNodes.isEmpty()) {
              for (Iterator i = removedNodes.iterator(); i.hasNext();) {
                Node node = (Node)i.next();
                handleNodeRemoved(node, nodeChangeDetails.getMovedNodes(), 
                                  backingSourceClass, javaManager, encounteredExceptions);
              }
            }
            
            Set addedNodes = nodeChangeDetails.getAddedNodes();
            if (!addedNodes.isEmpty()) {
              for (Iterator i = addedNodes.iterator(); i.hasNext();) {
                Node node = (Node)i.next();
                handleNodeInserted(node, nodeChangeDetails.getMovedNodes(), 
                                   backingSourceClass, managedBeanName, javaManager, 
                                   nameCacheHolder);
              }
            }
            
            // If here, no exceptions occurred. Perform a savepoint; aborting
            // is left to the finally block below.
            if (sourceTransactionCreated) {
              // Only the call that began the source transaction finishes it; a call that reused a
              // cached one leaves it open.
              sourceTransaction.savepoint();
              // Recompiling refreshes isUsed after bindings were added or removed.
              sourceFile.compile();
              
              // Now remove any imports that we added that are unused:
              List imports = sourceFile.getSourceImports();
              List unusedImports = new ArrayList();
              
              for (Iterator i = imports.iterator(); i.hasNext();) {
                SourceImport impor = (SourceImport)i.next();
                // For example, if import A was unused before and import B became unused through
                // these edits, only B is removed.
                if (!impor.isUsed() && !m_InitialUnusedImports.contains(impor)) {
                  unusedImports.add(impor);
                }
              }
              
              imports.removeAll(unusedImports);
              
              m_InitialUnusedImports = null;
              // The cache is cleared before commit so that the next event begins a fresh
              // transaction and looks up the class again.
              synchronized (this) {
                m_CachedSourceTransaction = null;
                m_CachedBackingSourceClass = null;
              }
              
              UndoableEdit edit = sourceTransaction.commit();
              sourceTransSuccess = true;
              // Only a non-null edit is handed to the mediator.
              if (edit != null) {
                transactionMediator.addEdit (transactionToken, backingTextNode, edit);
              }
            }
          }
          finally {
            // On failure, only the call that created the transaction aborts it and clears the
            // cache, matching the success path.
            if (!sourceTransSuccess && sourceTransactionCreated) {
              synchronized (this) {
                m_CachedSourceTransaction = null;
                m_CachedBackingSourceClass = null;
              }
              sourceTransaction.abort();
            }
          }

          model.commitTransaction(false);
          xmlModelTransSuccess = true;
        }
        catch (InstantiationException e) {
        }
        catch (IllegalAccessException e) {
        }
        catch (XmlCommitException e) {
        }
        finally {
          // This covers the three exception types swallowed above as well as any unchecked
          // exception.
          if (!xmlModelTransSuccess) {
            model.rollbackTransaction();
          }
          
          // Report the collected errors later on the event dispatch thread.
          if (!encounteredExceptions.isEmpty()) {
            // The dialog is deferred to the event dispatch thread. With two exceptions, it shows
            // the header text followed by each localized message, each ending with a newline.
            SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                    StringBuffer errorMessage = 
                      new StringBuffer(WebappArb.getString(WebappArb.BACKING_FILE_SUPPORT_ERRORS_WHILE_AUTO_SYNCHING_ERROR_MESSAGE));
                    int i = 0;
                    int size = encounteredExceptions.size();
                    while(i < size) {
                      errorMessage.append(((Exception)encounteredExceptions.get(i)).getLocalizedMessage());
                      ++i;
                      errorMessage.append('\n');
                    }
                    MessageDialog.error(Ide.getMainWindow(), errorMessage.toString(), 
                                        WebappArb.getString(WebappArb.BACKING_FILE_SUPPORT_ERRORS_WHILE_AUTO_SYNCHING_ERROR_TITLE), null);
                  }
                });
          }            
        }
      }
    }
  }
  
  void dispose()
  {
    // Removes the listener added in the constructor.
    m_JDevXmlContext.getModel().removeModelListener(this);
  }
  
  /**
   * Full synchronization pass. Bound elements whose property exists keep it, and backing
   * properties that no element references are removed. With removeOnly set, no new bindings are
   * added.
   */
  void scanDocument(boolean removeOnly)
  {   

    String[] beanNameHolder = new String[1];
    // The holder receives the bean name used in the binding expressions.
    SourceClass backingSourceClass =  BackingFileUtils.findAutoBindingBackingSourceClassPreferEditableRegion(m_JDevXmlContext, beanNameHolder);
    String autoBindingBackingBeanName = beanNameHolder[0];

    if (backingSourceClass == null) {
    
      return; // No backing bean/file associated with source page
    }
    
    XmlModel xmlModel = m_JDevXmlContext.getModel();
    boolean outerTransSuccess = false;
    xmlModel.startTransaction("Synchronize backing file");
    
    try {
      TransactionMediator transactionMediator = TransactionMediator.getInstance();
      TransactionToken transactionToken = m_JDevXmlContext.getTransactionToken();
      
      if (transactionToken == null) {
        transactionToken = transactionMediator.createToken();
        m_JDevXmlContext.setTransactionToken(transactionToken);
      }
      
      Project project = m_JDevXmlContext.getProject();
      List bindableElements = BackingFileUtils.getBindableElements(m_JDevXmlContext);
      if (bindableElements.isEmpty()) {
        // Returning here runs the outer finally block, which rolls back the XML transaction. No
        // source transaction has begun, so existing properties in the backing class stay as they
        // are.
        return;
      }
      SourceFile sourceFile = backingSourceClass.getOwningSourceFile();
      TextNode backingTextNode = (TextNode)NodeFactory.findOrCreate(sourceFile.getURL());
      SourceTransaction sourceTransaction = sourceFile.beginTransaction();
      boolean sourceTransSuccess = false;
      try {
        JavaManager javaManager = JavaManager.getJavaManager(m_JDevXmlContext.getProject());            
        // Entries matched by a bound element are removed from this map as the loop runs, so what
        // remains afterwards are properties no element references.
        Map nameToPropertyDescriptorMap = BackingFileUtils.getBindings(backingSourceClass, javaManager);
        BackingFileUtils.GetUniquePropertyNameCache getUniquePropertyNameCache = null;
        
        // The read lock covers only the template check on the document.
        xmlModel.acquireReadLock();
        boolean isTemplateBasedDocument;
        try {
          isTemplateBasedDocument = TemplateUtils.isTemplateBasedDocument(xmlModel.getDocument());
        }
        finally {
          xmlModel.releaseReadLock();
        }
        
        
        for (int i = bindableElements.size() - 1; i >= 0; i--) {
          Element bindableElement = (Element)bindableElements.get(i);
          
          // An element bound to a property still in the map is kept as is. An element with an
          // empty binding, or one naming a property not in the map, falls through and is given a
          // new binding.
          if (bindableElement.getAttributeNS(null, "binding").length() != 0) {
            String propertyName = BackingFileUtils.getBoundPropertyName(bindableElement);
            
            if (nameToPropertyDescriptorMap.containsKey(propertyName)) {
              nameToPropertyDescriptorMap.remove(propertyName);
              continue;
            }
          }
          
          // Do not add/sync with this component if running in "remove only" mode.
          if (removeOnly) {
            continue;
          }
          
          // If we are operating on a template based document, then make sure we are only adding
          // bindings for components inside editible regions. Otherwise, we leave components in
          // the default region unbound.
          if (isTemplateBasedDocument && 
              !TemplateUtils.isInsideEditableRegion(m_JDevXmlContext.getActiveView(), bindableElement)) {
            continue;
          }
          
          // The name cache is built on first use, so a scan that adds no binding never creates it.
          if (getUniquePropertyNameCache == null) {
            getUniquePropertyNameCache = 
              new BackingFileUtils.GetUniquePropertyNameCache(m_JDevXmlContext, 
                                                              backingSourceClass,
                                                              bindableElement.getOwnerDocument());
          }
          
          String propertyName = 
            BackingFileUtils.addBinding(project, backingSourceClass, javaManager, 
                                        bindableElement, getUniquePropertyNameCache);
          // For example, bean "page" and property "button1" give binding "#{page.button1}" and id
          // "button1".
          bindableElement.setAttributeNS(null, "binding", "#{"+autoBindingBackingBeanName+"."+propertyName+"}");
          bindableElement.setAttributeNS(null, "id", propertyName);
        }
        
        // nameToPropertyDescriptorMap now has bindings that exist on the backing bean but not in the VWP.
        // Remove them:
        for (Iterator i = nameToPropertyDescriptorMap.values().iterator(); i.hasNext();) {
          // These are the properties left over in the map.
          BackingFileUtils.removeBinding(backingSourceClass, (PropertyDescriptor)i.next());
        }
        
        // The source edit is committed before the XML transaction, so a failed source commit
        // leaves the XML transaction to be rolled back.
        UndoableEdit edit = sourceTransaction.commit();
        sourceTransSuccess = true;
        if (edit != null) {
          transactionMediator.addEdit (transactionToken, backingTextNode, edit);
        }
        
        xmlModel.commitTransaction(false);
        outerTransSuccess = true;
      }
      finally {
        // The source transaction is aborted on any exit before its commit succeeds.
        if (!sourceTransSuccess) {
          sourceTransaction.abort();
        }
      }
    }
    catch (InstantiationException e) {
    }
    catch (IllegalAccessException e) {
    }
    catch (BackingFileException e) {
    }
    catch (XmlCommitException e) {
    }
    finally {
      if (!outerTransSuccess) {
        xmlModel.rollbackTransaction();
      }
    }
  }
  
  /**
   * Walks the node and its descendants depth first. Each bindable element that is not in the moved
   * set gets a new property plus binding and id attributes.
   */
  private void handleNodeInserted(Node node, Set movedNodes, 
                                  SourceClass backingSourceClass, String managedBeanName,
                                  JavaManager javaManager, 
                                  BackingFileUtils.GetUniquePropertyNameCache[] nameCacheHolder)
  {
    if (_LOGGER.isLoggable(Level.FINE))
      _LOGGER.log(Level.FINE, "handling node inserted: {0}", 
                  m_JDevXmlContext.getSourceModel().getXmlMetadataResolver().getMediumDisplayName(node));
    
    if (node.getNodeType() == Node.ELEMENT_NODE) {
      Element element = (Element)node;
      
      try {
        // A moved node is tested by identity against the set, so its descendants are still checked
        // individually.
        if (BackingFileUtils.isBindableComponent (m_JDevXmlContext, element) &&
            // Moved nodes keep their existing binding; binding them again
            // would corrupt the backing file.
            !movedNodes.contains(element)) { 
          Project project = m_JDevXmlContext.getProject();
          if (nameCacheHolder[0] == null) {
            nameCacheHolder[0] =
              new BackingFileUtils.GetUniquePropertyNameCache(m_JDevXmlContext, 
                                                              backingSourceClass,
                                                              element.getOwnerDocument());
          }
          
          String propertyName = 
            BackingFileUtils.addBinding (project, backingSourceClass, 
                                         javaManager, element, nameCacheHolder[0]);
          
          element.setAttributeNS(null, "binding", 
                                 "#{" + managedBeanName + "." + propertyName + "}");
          element.setAttributeNS(null, "id", propertyName);
        }
      }
      catch (Exception e) {
        // Insert errors are only printed, not collected, so they never reach the error dialog; the
        // walk continues with the children.
        e.printStackTrace();
      }
    }
    
    // Process children:
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
      handleNodeInserted(child, movedNodes, backingSourceClass, managedBeanName, 
                         javaManager, nameCacheHolder);
    }
  }
  
  /**
   * Walks the removed subtree depth first. Only bindable elements with a non-empty binding
   * attribute that are not in the moved set have their property removed.
   */
  private void handleNodeRemoved(Node node, Set movedNodes,
                                 SourceClass backingSourceClass, JavaManager javaManager,
                                 List encounteredExceptions)
  {
    if (node.getNodeType() == Node.ELEMENT_NODE) {
      Element element = (Element)node;//cast invalid unless node.getNodeType()==Node.ELEMENT_NODE
      
      if (_LOGGER.isLoggable(Level.FINE))
        _LOGGER.log(Level.FINE, "handling node removed: {0}", 
                    m_JDevXmlContext.getSourceModel().getXmlMetadataResolver().getMediumDisplayName(node));
      
      try {
        if (BackingFileUtils.isBindableComponent(m_JDevXmlContext, element) &&
            element.getAttributeNS(null, "binding").length() != 0 &&
            // Moved nodes still use their binding; removing it would
            // corrupt the backing file.
            !movedNodes.contains(element)) { 
          BackingFileUtils.removeBinding(m_JDevXmlContext.getProject(),
                                         backingSourceClass, javaManager, element);
        }
      }
      catch (Exception e) {
        // The exceptions we throw are non-fatal. It's OK to display
        // the suppressed exception in an error dialog.
       encounteredExceptions.add(e);
      }
    }
    
    // Process children:
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
      handleNodeRemoved(child, movedNodes, backingSourceClass, javaManager, encounteredExceptions);
    }
  }
  
  void initFields()
  {
    m_Enabled = true;
  }
  
  private boolean m_Enabled;
  private final JDevXmlContext m_JDevXmlContext;
  /**
   * Shared between nested modelChanged calls and guarded by synchronized blocks on this tracker.
   */
  private SourceTransaction m_CachedSourceTransaction;
  private SourceClass m_CachedBackingSourceClass;
  /**
   * Only valid while a cached source transaction is open; it is set to null after commit.
   */
  private Set m_InitialUnusedImports;
  private static final Logger _LOGGER = 
    Logger.getLogger(BackingFileSupportXmlContextTracker.class.getName());

}

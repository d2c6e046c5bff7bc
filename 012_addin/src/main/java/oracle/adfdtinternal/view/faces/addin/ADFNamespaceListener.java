/*
 * Reacts to namespace additions on an XML model by checking whether an HTML page is present.
 * setChanged looks for the ADF Faces namespace among the added objects and, if it is there or the
 * added set is null, runs a fresh UpdateADFNamespaceTask on the model. The task's requiresTask
 * finds the html element, then head and body beneath it, and the first JSF form anywhere in the
 * document. It records them in fields and flags, and reports whether any of head, body or form
 * exists.
 */
package oracle.adfdtinternal.view.faces.addin;

import java.util.Iterator;
import java.util.Set;

import oracle.adfdtinternal.view.faces.XMLUtils;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.SetChangeEvent;
import oracle.bali.xml.model.SetChangeListener;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.task.StandardTransactionTask;
import oracle.jdeveloper.webapp.utils.WebDocumentUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** 
 * Listener for namespace changes that might update the html, head, and body that
 * the ADF Faces Page requires.
 * 
 */
//------------------------------------------------------------------------------
public class ADFNamespaceListener 
  implements SetChangeListener
//------------------------------------------------------------------------------
{
  public ADFNamespaceListener()
  {
  }
  
  /** 
   * Runs the namespace update task when the ADF Faces namespace is added.
   * @param oChange
   */
  public void setChanged(SetChangeEvent oChange)
  { 
    // The event source is cast directly, so an event raised by anything other than an XmlModel
    // throws ClassCastException here.
    XmlModel xmlModel = (XmlModel)oChange.getSource();
    
    Set addedObjects = oChange.getAddedObjects();
    
    // When the added set is null the namespace check is skipped entirely and the task still runs
    // below.
    if (addedObjects != null)
    {
      boolean adfFacesNamespaceAdded = false;
      Iterator iter = addedObjects.iterator();

      while (iter.hasNext())
      {
        // Every added object is cast to String, so the set is expected to hold only namespace
        // URIs.
        String ns = (String)iter.next();
        if ("http://xmlns.oracle.com/adf/faces".equals(ns))
        {
          adfFacesNamespaceAdded = true;
        }
      }
      
      // If the added namespaces don't include the ADF Faces namespace, then we're
      // done.
      if (!adfFacesNamespaceAdded) return;
    }
    
    // A new task is built per event, so its element fields start null and its flags start false on
    // every run.
    UpdateADFNamespaceTask oTask = new UpdateADFNamespaceTask();
    oTask.run(xmlModel);
  }

  /**
   * The fixup in the case that the ADF Faces namespace is added.
   */
  //----------------------------------------------------------------------------
  protected final class UpdateADFNamespaceTask 
    extends StandardTransactionTask 
  //----------------------------------------------------------------------------
  //
  {
    //--------------------------------------------------------------------------
    protected boolean requiresTask(final AbstractModel oXmlModel)
    //--------------------------------------------------------------------------
    //
    {
      TreeTraversal iter = oXmlModel.getTreeTraversal();
      
      Document oDocument = oXmlModel.getDocument();
      Element oDocElement = oDocument.getDocumentElement();
      
      // Get the HTML namespace used by the document, falling back to the default
      String sHtmlNamespace = WebDocumentUtil.getDefaultHtmlNamespace(oXmlModel.getContext());
      // The namespace actually found in the model wins; the context default is only the fallback
      // when none is found.
      sHtmlNamespace = WebDocumentUtil.findHtmlNamespace(oXmlModel, sHtmlNamespace); 
                                                      
      QualifiedName qnHTML = _createHTMLQualifiedName(sHtmlNamespace, "html");
      QualifiedName qnHEAD = _createHTMLQualifiedName(sHtmlNamespace, "head");
      QualifiedName qnBODY = _createHTMLQualifiedName(sHtmlNamespace, "body");
      // Unlike html, head and body, the form name is bound to the JSF HTML tag namespace, and
      // below it is searched from the document element rather than from html.
      QualifiedName qnFORM = _createHTMLQualifiedName("http://java.sun.com/jsf/html", "form");

      _htmlElement = XMLUtils.findFirstElement(iter, oDocElement, qnHTML);            
      
      // Without an html element no head, body or form lookup happens and the task is reported as
      // not required.
      if (_htmlElement == null) return false;
      
      // Check the head 
      _headElement = XMLUtils.findFirstElement(iter, _htmlElement, qnHEAD);
      if (_headElement != null)
      {
        _fixHead = true;  
      }
      
      // Check the body
      _bodyElement = XMLUtils.findFirstElement(iter, _htmlElement, qnBODY);
      if (_bodyElement != null)
      {
        _fixBody = true;  
      }
      
      // Check the forms
      _formElement = XMLUtils.findFirstElement(iter, oDocElement, qnFORM);
      if (_formElement != null)
      {
        _fixForm = true;
      }
      
      // For example, a page with a head but no body or form sets only _fixHead, so this returns
      // true.
      return _fixBody || _fixHead || _fixForm;
    }

    //--------------------------------------------------------------------------
    protected void performTask(final AbstractModel oModel) throws XmlCommitException
    //--------------------------------------------------------------------------
    //
    {
    }

    //--------------------------------------------------------------------------
    protected String computeTransactionName(AbstractModel oModel) 
    //--------------------------------------------------------------------------
    //
    {
      return "Updating html, head, and body, to be under ADF Faces NS";
    }

    
    
    /**
     * These fields are filled in by requiresTask and keep its findings on this task instance.
     */
    private Element _htmlElement;
    private Element _headElement;
    private Element _bodyElement;
    private Element _formElement;
    
    private boolean _fixBody;
    private boolean _fixHead;
    private boolean _fixForm;
    
  }
  
  /**
   * Shared by the HTML element names and the JSF form name, so the namespace argument varies
   * between calls.
   */
  private QualifiedName _createHTMLQualifiedName(String sNamespace,
                                                 String sName) 
  {
    return QualifiedName.getQualifiedName(sNamespace, sName);
  }
}

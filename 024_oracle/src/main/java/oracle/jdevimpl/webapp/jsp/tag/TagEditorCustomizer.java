/*
 * Puts the editor's caret just after the first tag directive when a non-XML JSP tag file opens,
 * and hands every other document to the base customizer. For a JspTagSourceNode it looks up the
 * namespace registered for the tag page URI and builds a key for the directive.tag element. It
 * then searches the model for nodes with that key. The cursor and selection are set inside a model
 * transaction, which is committed when a node is found and rolled back otherwise.
 */
package oracle.jdevimpl.webapp.jsp.tag;

import java.util.Iterator;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.position.DomRange;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.jdeveloper.webapp.utils.WebDocumentUtil;
import oracle.jdevimpl.webapp.editor.EditorCustomizer;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Node;

public class TagEditorCustomizer extends EditorCustomizer
{
  public TagEditorCustomizer()
  {
    super();
  }
  
  public boolean setInitialSelection(WebAppEditor editor)
  {
    XMLSourceNode sourceNode = editor.getXmlContext().getIdeDocument();
    AbstractModel model = editor.getXmlContext().getModel();

    XmlKey tagKey = null;
      
    if (sourceNode instanceof JspTagSourceNode)
    {
      String ns = WebDocumentUtil.findJspNamespace(model, "http://java.sun.com/JSP/Page/Tag");
      
      tagKey = ImmutableXmlKey.createElementKey(ns, "directive.tag");
    }
    else if (sourceNode instanceof JspTagXSourceNode)
      ; // do nothing
      
    // tagKey stays null for JspTagXSourceNode and for any other document type, so those fall
    // through to the base behaviour.
    if (tagKey != null)
    {
      boolean selectionSet = false;
      
      try
      {
        model.startTransaction("Set initial selection");
        
        Iterator iter = XmlDomUtils.findXmlKeyNodes(model, tagKey);
        
        if (iter.hasNext())
        {
          Node tagNode = (Node)iter.next();
          
          DomPosition cursor = DomPositionFactory.after(tagNode);
          
          // Start and end are the same position, so the selection is empty and acts as a plain
          // caret just after the directive.
          DomRange selection = DomRange.create(cursor, cursor, model.getTreeTraversal());
          
          model.getSelection().setCursorLocation(cursor);
          model.getSelection().setRangeSelection(selection);
          
          model.commitTransaction();
          
          selectionSet = true;          
        }
      }
      catch (XmlCommitException exc)
      {
        selectionSet = false;
      }
      finally
      {     
        // Rolls back when no directive node matched or the commit threw, so the transaction is not
        // left open; the method then returns false.
        if (!selectionSet)
          model.rollbackTransaction();
      }
      
      return selectionSet;
    }
    else
    {
      return super.setInitialSelection(editor);
    }
  }
}

package oracle.jdevimpl.webapp.palette;

import java.util.Collections;

import oracle.bali.xml.addin.palette.XMLPaletteItemHandler;
import oracle.bali.xml.addin.palette.XMLPaletteManager;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.gui.jdev.palette.VisualEditorItemHandler;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;

import org.w3c.dom.Node;

/**
 * Extension to XMLPaletteItemHandler that inserts the component after the
 * selected component in the current view.
 */
public class WebAppPaletteItemHandler extends VisualEditorItemHandler
  {
  /**
   * Every registration and caller shares this one handler instance.
   */
  public static XMLPaletteItemHandler getInstance()
    { 
    return _sInstance;
    }

  public static void registerItemHandler(Class editorClass)
    {
    // Registers the shared instance, not a new handler, for editors of the given class.
    XMLPaletteManager.registerItemHandler(getInstance(), editorClass);
    }

  /**
   * Instantiate this item handler.
   */
  protected WebAppPaletteItemHandler()
    {
    }

  /**
   * Returns the position at which the item will be inserted.  Subclasses 
   * may return <code>null</code> for structured view to implement the
   * default behavior for no selected position.
   * @param ideContext the IDE context
   * @param editor the editor
   * @param xmlContext the XML context
   * @param xmlModel the current model
   * @param activeView the active view
   * @param xmlKey the key that is being added
   * @return the DOM position, or <code>null</code> if
   *   unimplemented/unknown
   */
  protected DomPosition getInsertionPosition(Context     ideContext,
                                             Editor      editor,
                                             XmlContext  xmlContext,
                                             XmlModel    xmlModel,
                                             XmlView     activeView,
                                             XmlKey      xmlKey)
    {
    // Stays null when there is no active view, no cursor, or not exactly one selected node. It
    // also stays null when the resolver's valid parent is neither the node nor its parent.
    DomPosition insertionPosition = null;

    if (activeView != null)
      {
      // Selection and DOM are read under the view's read lock. The finally block releases it even
      // if a lookup throws.
      activeView.acquireReadLock();

      try
        {
        // typically this is the case when the user has opened the document at
        // a specific location in text view; we insert at that location
        insertionPosition = activeView.getSelection().getCursorLocation();
  
        // A cursor location from the text view takes precedence over any node selection.
        if (insertionPosition == null)
          {
          // user has clicked on an element in the WYSIWYG view, so build 
          // insertion position between this node and the next
          if (activeView.getSelection().getSelectedNodesCount() == 1)
            {
            Node node = activeView.getSelection().getFirstSelectedNode();
            if (node != null)
              {
              if (xmlModel.getXmlMetadataResolver() instanceof WebAppMetadataResolver)
                {
                // this is tag library file
                WebAppMetadataResolver xmlMetadataResolver =
                  (WebAppMetadataResolver)xmlModel.getXmlMetadataResolver();
              
                // The resolver is asked about the single key being added. Its answer is compared
                // by identity with the node and with the node's parent below.
                Node validParent =
                  xmlMetadataResolver.getValidParent(node, 
                                                     Collections.singletonList(xmlKey));
                if (validParent != null)
                  {
                  // if child node is valid, insert as child of current node
                  if (validParent == node)
                    {
                    insertionPosition = DomPositionFactory.inside(node);
                    }
                  else
                    {
                    // A valid parent further up than the node's own parent falls through and
                    // leaves the position null.
                    if (validParent == node.getParentNode())
                      {
                      // node lookup is valid, insert after current node
                      // note that after nodes can be obtained even if the 
                      // selected node is a top-level node (e.g. jsp:root)
                      insertionPosition = DomPositionFactory.after(node);
                      }
                    }                
                  }
                else
                  {
                  // if lookups fail, just insert anyway
                  insertionPosition = DomPositionFactory.after(node);
                  }
                }
              else
                {
                // For any other resolver, the factory decides between inside and after.
                insertionPosition = 
                  DomPositionFactory.createInsideOrAfterPosition(node);
                }
              }
            }
          }
        }
      finally
        {
        activeView.releaseReadLock();
        }
      }
    return insertionPosition;
    }

  // singleton instance
  private static final XMLPaletteItemHandler _sInstance =
    new WebAppPaletteItemHandler();
  }

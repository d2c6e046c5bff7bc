/*
 * Redirects drops and pastes of JSF UI components into the page's JSF core view element. Both the
 * import path (Transferable) and the drag path (TransferDataInfo) gather the transferred XmlKeys.
 * They hand them to the private hasPrefferedImportLocation, which answers yes only when a view
 * element exists, the insert position lies outside it, and some key is a faces UI component
 * according to the WebAppMetadataResolver. The private getPrefferedImportLocation then picks a
 * position at the view's first child when the insert point precedes the view, otherwise at its
 * last child, and otherwise inside an empty view. The validation, custom caret and
 * willMakeInsertValid hooks all decline. Each helper takes the model read lock and releases it in
 * finally.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.jdevimpl.webapp.common.ImportDataCallback;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.common.datatransfer.DocumentFragmentProvider2;
import oracle.jdevimpl.webapp.editor.dnd.XmlGuiDropExtension;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.view.DropCaret;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Dragging, dropping, and copying/pasting supported
 * 
 */
public class JsfInsertCallback extends ImportDataCallback implements DocumentFragmentProvider2, XmlGuiDropExtension
{
    /**
     * A preferred location exists when the document has a faces view tag,
     * the insert position lies outside it and at least one of the
     * transferred keys is a faces UI component
     */
    public boolean hasPrefferedImportLocation(XmlModel model, DomPosition beforeNode, DataFlavor flavor, Transferable data)
    {
        boolean hasLocation = false;
        try
        {
          model.acquireReadLock();
          // The transferred key list is preferred; when it is absent, the node list is used
          // instead, mapping each node to its key through the model.
          List keys = XmlTransferUtils.getXmlKeys(data);
          if (keys == null) {
            NodeList nodes = XmlTransferUtils.getNodeList(data);
            if (nodes != null) {
              int length = nodes.getLength();
              keys = new ArrayList(length);
              for (int n = 0; n < length; n++) {
                keys.add(model.getNodeXmlKey(nodes.item(n)));
              }
            }
          }
          // When the data carries neither keys nor nodes, no preferred location is reported.
          if (keys != null) {
            hasLocation = hasPrefferedImportLocation(model, beforeNode, keys);
          }
        }
        finally {
          model.releaseReadLock();
        }
        return hasLocation;
    }

    public DomPosition getPrefferedImportLocation(XmlModel model, DomPosition beforeNode, DataFlavor flavor, Transferable data)
    {
        return getPrefferedImportLocation(model, beforeNode);
    }

    public boolean canValidateImport(XmlModel model, DomPosition beforeNode, DataFlavor flavor, Transferable data)
    {
        return false;
    }

    public boolean isValidImport(XmlModel model, DomPosition beforeNode, DataFlavor flavor, Transferable data)
    {
        return false;
    }

    public boolean hasCustomDropCaret(XmlGui gui, TransferDataInfo info)
    {
        return false;
    }

    public DropCaret getCustomDropCaret(XmlGui xmlGui, TransferDataInfo info)
    {
        return null;
    }

    public boolean hasPrefferedDropLocation(XmlGui gui, DomPosition beforeNode, TransferDataInfo info)
    {
      // Keys come from the metadata list first; when that list is missing and the flavor is a
      // single XmlKey, the key is fetched without side effects and wrapped in a one-element list.
      Collection keys = (Collection) info.getMetadata(XmlTransferUtils.KEY_XMLKEY_LIST);
      if ((keys == null) && (XmlTransferUtils.FLAVOR_XMLKEY.equals(info.getDataFlavor()))) {
        try {
          XmlKey key = (XmlKey)info.getData(FetchMode.NO_SIDE_EFFECTS,  true);
          if (key != null) {
            keys = Collections.singletonList(key);
          }
        } catch (IOException e) {
          // A failed fetch is treated as having no preferred location.
          return false;
        }
      }
      if (keys == null) {
        return false;
      }
      // The check runs against the GUI view's base model, the same model used by
      // getPrefferedDropLocation.
      return hasPrefferedImportLocation(gui.getView().getBaseModel(), beforeNode, keys);
    }

    public DomPosition getPrefferedDropLocation(XmlGui gui, Point where, DomPosition beforeNode, TransferDataInfo info)
    {
        return getPrefferedImportLocation(gui.getView().getBaseModel(), beforeNode);
    }

    public boolean willMakeInsertValid(XmlModel xmlModel, List list, Node node)
    {
        return false;
    }

    private boolean hasPrefferedImportLocation(AbstractModel model, DomPosition insertPos, Collection keys)
    {
      try
      {
        model.acquireReadLock();

        Node viewNodeFromModel = null;
        // Only the first view element found is used; any later ones are ignored.
        Iterator i = XmlDomUtils.findXmlKeyNodes(model, VIEW_TAG_KEY);
        if (i.hasNext())
        {
          viewNodeFromModel = (Node)i.next();
        }
        // An insert point whose container is the view or one of its descendants is already inside
        // the view, so no redirect is offered.
        if ((viewNodeFromModel != null) && 
          (!DomUtils.isNodeOrDescendant(insertPos.getContainerNode(), 
          viewNodeFromModel)))
        {
          WebAppMetadataResolver mr;
          // The resolver comes from the model, or else from its base model; if neither is a
          // WebAppMetadataResolver, the answer is false.
          if ((model.getXmlMetadataResolver() instanceof WebAppMetadataResolver))
          {
            mr = 
              (WebAppMetadataResolver)model.getXmlMetadataResolver();
          }
          else
          {
            if (!(model.getBaseModel().getXmlMetadataResolver() instanceof WebAppMetadataResolver)) {
              return false;
            }
            mr = 
              (WebAppMetadataResolver)model.getBaseModel().getXmlMetadataResolver();
          }
          // Stops at the first key that is a faces UI component, so one such key among many is
          // enough.
          Iterator keysIter = keys.iterator();
          while (keysIter.hasNext())
          {
            XmlKey key = (XmlKey)keysIter.next();
            if (mr.isFacesUIComponent(key)) {
              return true;
            }
          }
        }
      }
      finally
      {
        model.releaseReadLock();
      }
      return false;
    }

    private DomPosition getPrefferedImportLocation(AbstractModel model, DomPosition insertPos)
    {
      try
      {
        model.acquireReadLock();

        Node viewNodeFromModel = null;
        Iterator i = XmlDomUtils.findXmlKeyNodes(model, VIEW_TAG_KEY);
        if (i.hasNext()) {
          viewNodeFromModel = (Node)i.next();
        }
        // conPos is the position inside the view, returned as is when the view has no children.
        DomPosition conPos = DomPositionFactory.inside(viewNodeFromModel);
        // A negative compare result means insertPos comes before conPos in tree traversal order,
        // e.g. a drop in content above the view goes to the first child's position.
        if ((insertPos.compare(model.getTreeTraversal(), conPos) < 0) && (viewNodeFromModel.getFirstChild() != null))
        {
          return DomPositionFactory.createDomPosition(viewNodeFromModel.getFirstChild(), 1);
        }if (viewNodeFromModel.getLastChild() != null) {
          return DomPositionFactory.createDomPosition(viewNodeFromModel.getLastChild(), 2);
        }
        return conPos;
      }
      finally
      {
        model.releaseReadLock();
      }
    }

    /**
     * Key of the faces view element; both private helpers use it to locate the view.
     */
    private static final QualifiedName VIEW_TAG_NAME = QualifiedName.getQualifiedName("http://java.sun.com/jsf/core", "view");
    private static final XmlKey VIEW_TAG_KEY = ImmutableXmlKey.createElementKey(VIEW_TAG_NAME);
    private static final QualifiedName FACET_TAG_NAME = QualifiedName.getQualifiedName("http://java.sun.com/jsf/core", "facet");
    private static final XmlKey FACET_TAG_KEY = ImmutableXmlKey.createElementKey(FACET_TAG_NAME);
}

package oracle.jdevimpl.webapp.faces.config.editor;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;

import oracle.bali.inspector.PropertyEditorFactory;
import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.gui.base.inspector.BaseInspectorGui;
import oracle.bali.xml.gui.base.inspector.SimpleElementPropertyRow;
import oracle.bali.xml.gui.base.inspector.XmlDomPropertyModel;
import oracle.bali.xml.gui.base.inspector.XmlKeyPropertyRow;
import oracle.bali.xml.gui.jdev.inspector.JDevDomPropertyModel;
import oracle.bali.xml.gui.jdev.inspector.JDevInspectorGui;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.jdevimpl.webapp.faces.config.FacesConfigMetadataResolver;

import org.w3c.dom.Node;

/**
 * Inspector for faces-config files. Adds an 'icon' row and a 'redirect' row to the default rows
 * wherever the parent's grammar allows those child elements.
 */
public class FacesConfigInspectorGui extends JDevInspectorGui {
  public FacesConfigInspectorGui(XmlView view) {
    super(view);
  }
  
  /**
   *  Creates and returns a list of objects representing the table rows for the
   *  children of the specified node. In addition to the default rows, this
   *  implementation adds rows for the 'icon' and 'redirect' child elements
   *  when the grammar of the parent allows them.
   * 
   * @param model an XmlDomPropertyModel representing the parent node
   * @param parent a DOM Node whose children will be used to generate the rows
   * @param parentKey an XmlKey for the parent node
   * 
   * @return a List of rows representing the parent's children
   */
  public List createPropertyRows(XmlDomPropertyModel model, Node parent, XmlKey parentKey) {
    List l = super.createPropertyRows(model, parent, parentKey);
    
    // Parents matched by isFacesANYElement keep only the default rows.
    if (FacesConfigMetadataResolver.isFacesANYElement(parentKey)) {
      return l;
    }

    GrammarComponent gc = getView().getXmlMetadataResolver().getGrammarComponent(parentKey);
    // Only an ElementDef can be asked for child element definitions, so any other grammar
    // component gets the default rows unchanged.
    if (!(gc instanceof ElementDef)) {
      return l;
    }

    ElementDef ed =(ElementDef)gc;
    ElementDef icon = ed.getElementDefByName(_ICON);
    if (icon != null) {
      XmlKey iconKey = ImmutableXmlKey.createElementKey("http://java.sun.com/JSF/Configuration", _ICON);
      Node iconNode = DomUtils.getNamedChild(parent, "http://java.sun.com/JSF/Configuration", _ICON);
      // With an existing icon element the row is bound to it. Otherwise the row has no node, and
      // its child rows create the icon element when a value is first set.
      if (iconNode != null) {
        l.add(new IconPropertyRow(this, iconKey,
                                  iconNode,
                                  parent, parentKey, model));
      } else {
        l.add(new IconPropertyRow(this, iconKey,
                                  parent, parentKey, model));
      }
      
      // Re-sort so the new row takes its place in comparator order. With no comparator it stays
      // appended at the end.
      if (model.getRowComparator() != null) {
        Collections.sort(l, model.getRowComparator());
      }
    }
    ElementDef redirect= ed.getElementDefByName(_REDIRECT);
    if (redirect != null) {
      XmlKey redirectKey = ImmutableXmlKey.createElementKey("http://java.sun.com/JSF/Configuration", _REDIRECT);
      Node redirectNode = DomUtils.getNamedChild(parent, "http://java.sun.com/JSF/Configuration", _REDIRECT);      
      // redirectNode may be null. The row then reports "false" and inserts the element when set to
      // true.
      l.add(new RedirectPropertyRow(this, redirectKey,
                                    redirectNode,
                                    parent, parentKey));
      if (model.getRowComparator() != null) {
        Collections.sort(l, model.getRowComparator());
      }      
    }
    
    return l;
  }
  
  /**
   *  Creates the row for a simple child element. Rows created for the
   *  children of an icon element are IconChildPropertyRows, so that the
   *  icon element can be created on demand when a value is set.
   * @param key an XmlKey for the element represented by the table row
   * @param node a DOM node that the row represents
   * @param parent a DOM Node corresponding to the parent model's Node
   * @param parentKey an XmlKey corresponding to the parent model's Node
   * @param model the parent's XmlPropertyModel
   * 
   * @return a SimpleElementPropertyRow that represents the corresponding table row
   */
  protected SimpleElementPropertyRow createSimpleElementPropertyRow(XmlKey key, Node node, Node parent,
                                                                    XmlKey parentKey, XmlDomPropertyModel model) {
    // Rows built for a drilled icon model are IconChildPropertyRows, so they can create the
    // missing icon element.
    if (model instanceof IconDomPropertyModel) {
      return new IconChildPropertyRow(this, key, node, parent, parentKey, model);
    }
    return super.createSimpleElementPropertyRow(key, node, parent, parentKey, model);
  }
  
  private static final String _REDIRECT = "redirect";

  private static final String _ICON = "icon";
  
  /**
   * Row for the icon element. It is always drillable, and the drilled model keeps the outer model
   * so child rows can find the element that should own the icon.
   */
  private class IconPropertyRow extends XmlKeyPropertyRow {
    private XmlDomPropertyModel _parentModel;
    
    public IconPropertyRow(BaseInspectorGui gui, XmlKey key,
                           Node parent, XmlKey parentKey,
                           XmlDomPropertyModel model) {
      super(gui, key, null, parent, parentKey);
      _parentModel = model;
    }
    
    public IconPropertyRow(BaseInspectorGui gui, XmlKey key,
                           Node node,
                           Node parent, XmlKey parentKey,
                           XmlDomPropertyModel model) {
      super(gui, key, null, node, parent, parentKey);
      _parentModel = model;
    }
    
    protected boolean isDrillable() {
      return true;
    }
    
    protected PropertyModel createDrilledPropertyModel(XmlKey key) {
      return new IconDomPropertyModel(getNode(), key, getGui(), _parentModel);
    }
    
    protected PropertyEditorFactory createElementFactory() {
      return super.createElementFactory();
    }
  }
  
  private class IconDomPropertyModel extends JDevDomPropertyModel {
    private XmlDomPropertyModel _parentModel;
    private int _hiddenIndex;
    
    public IconDomPropertyModel(Node node, XmlKey key, BaseInspectorGui gui, XmlDomPropertyModel parent) {
      super(node, key, gui);
      _parentModel = parent;
      // Looked up once, so getProperty can compare against a fixed index.
      _hiddenIndex = getColumnIndex(PropertyModel.COLUMN_IS_HIDDEN);
    }
    
    public XmlDomPropertyModel getParentModel() {
      return _parentModel;
    }
    
    /**
     * The superclass edit runs inside a FixedNameTransactionTask on the view, named by the
     * INSPECTOR.CHANGE_ATTRIBUTE_KEY string.
     */
    public void setValueAt(final Object data, final int rowIndex, final int columnIndex) {
      FixedNameTransactionTask task = new FixedNameTransactionTask(getView().getTranslatedString("INSPECTOR.CHANGE_ATTRIBUTE_KEY")){
          
        protected void performTask(AbstractModel model){
          IconDomPropertyModel.super.setValueAt(data, rowIndex, columnIndex);
        }
      };
      task.run(getView());
    }
    
    protected Object getProperty(XmlKeyPropertyRow row, int columnIndex) {
      // Every row that is not an icon child reports hidden, so the drilled table shows only the
      // icon's child elements.
      if (columnIndex == _hiddenIndex && !(row instanceof IconChildPropertyRow)) {
        return Boolean.TRUE;
      }
      return super.getProperty(row, columnIndex);
    }
  }

  private class IconChildPropertyRow extends SimpleElementPropertyRow {
    private Node _tempOwner;
    private XmlDomPropertyModel _parentModel;

    /**
     * Create a property row for a child element of an icon element.
     * 
     * @param gui the inspector gui from which this property was created. 
     * @param key an XmlKey for the element this row represents
     * @param node the DOM node this row represents
     * @param parent the DOM node corresponding to the parent model's targetNode
     * @param parentKey an XmlKey for the parent node
     * @param parentModel the PropertyModel that represents this row's parent node
     */
    public IconChildPropertyRow(BaseInspectorGui gui, XmlKey key,
                                Node node,
                                Node parent,
                                XmlKey parentKey,
                                XmlDomPropertyModel parentModel) {
      super(gui, key, node, parent, parentKey);
      _parentModel = parentModel;
    }

    /**
     * With no owner yet, an icon element is inserted under the outer model's target node and kept
     * as _tempOwner, then the value is set under it.
     */
    public boolean setValue(String newValue) {
      if (getOwner() != null) {
        return super.setValue(newValue);
      }
      if (_parentModel instanceof IconDomPropertyModel) {
        XmlDomPropertyModel df = ((IconDomPropertyModel)_parentModel).getParentModel();
        Node grandParent = df.getTargetNode();
        
        // no icon element yet: create it, keeping the current selection
        Node icon = grandParent.getOwnerDocument().createElementNS("http://java.sun.com/JSF/Configuration", _ICON);
        try {
          // Selection and cursor are captured before the insert and restored afterwards, so adding
          // the icon element does not change what the user has selected.
          Selection s = getView().getSelection();
          DomPosition cursor = s.getCursorLocation();
          Node[] nodes = s.getSelectedNodesArray();        
          // insertNode returns the node to use from here on, and it replaces the local reference.
          icon = getView().getBaseModel().insertNode(icon, DomPositionFactory.inside(grandParent));
          s.set(Arrays.asList(nodes));
          s.setCursorLocation(cursor);
        } catch (XmlCommitException xce) {
          getView().getLogger().log(Level.FINE, "Couldn\'t insert icon element into " + grandParent.getLocalName(), xce);            
          return false;
        }
        
        _tempOwner = icon;
        return super.setValue(newValue);
      }
      // Reached only when the row's model is not an IconDomPropertyModel. Nothing is created.
      return false;
    }
    
    public Node getOwner() {
      // The real owner wins. _tempOwner is used only while the DOM owner is still null.
      return super.getOwner() == null?_tempOwner:super.getOwner();
    }
    
  }

  /**
   * Redirect is a presence flag. The row's value is "true" exactly when the element exists,
   * whatever its content.
   */
  private class RedirectPropertyRow extends SimpleElementPropertyRow {
      public RedirectPropertyRow(BaseInspectorGui gui, XmlKey key,
                                 Node node, Node parent, XmlKey parentKey) {
        super(gui, key, node, parent, parentKey);
      }

      public boolean setValue(String newValue) {
        // Only "true" (any case) counts as true. Null and every other string are false.
        Boolean redirect = Boolean.valueOf(newValue);
        if (redirect) {
          if (getNode() == null) {
            Node owner = getOwner();
            if (owner == null) {
              // No owning element to insert into, so nothing changes.
              return false;
            }
            XmlKey key = getKey();
            Node n = owner.getOwnerDocument().createElementNS(key.getNamespace(), key.getLocalName());
            try {
              Selection s = getView().getSelection();
              DomPosition cursor = s.getCursorLocation();
              Node[] nodes = s.getSelectedNodesArray();
              n = getView().getBaseModel().insertNode(n, DomPositionFactory.inside(owner));
              s.set(Arrays.asList(nodes));
              s.setCursorLocation(cursor);
            } catch (XmlCommitException xce) {
              getView().getLogger().log(Level.FINE, "Couldn't create redirect element", xce);              
              return false;
            }
            return true;
          }
        } else {
          if (getNode() != null) {
            // Clearing hands the node to setNodeToDefault rather than editing its text.
            getView().getXmlMetadataResolver().setNodeToDefault(getNode());
            return true;
          }
        }
        // False when the element is already in the requested state.
        return false;
      }

      public Object getValue() {
        return getNode() == null?"false":"true";
      }

      protected boolean isSet() {
        return getNode() != null;
      }
  }  
}

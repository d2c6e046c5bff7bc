/*
 * Models one OC4J CMP field mapping as a navigator node, and its nested mappings, recursively, as
 * child nodes. The constructor picks the first mapping kind that is present and builds the whole
 * subtree of child navigables at once, so the tree reflects the mapping as it stood at
 * construction. Top-level nodes use CmpFieldMappingPanel and nested ones use Oc4jCmpGeneralPanel,
 * each class loaded by name once and then cached. createTreeNode makes the mapping visible through
 * a temporary scope, and getShortLabel falls back to the mapping name or a label for its kind.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.NavigableContext;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping;
import oracle.jdeveloper.xml.oc4j.ejb.CollectionMapping;
import oracle.jdeveloper.xml.oc4j.ejb.EntityRef;
import oracle.jdeveloper.xml.oc4j.ejb.Fields;
import oracle.jdeveloper.xml.oc4j.ejb.MapMapping;
import oracle.jdeveloper.xml.oc4j.ejb.Properties;

class Oc4jCmpNavigable extends Navigable
{
  private final CmpFieldMapping _cmpFieldMapping;
  /**
   * Null for a leaf, that is, when no nested mapping kind is set or an entity ref holds no
   * mapping.
   */
  private final Navigable[] _childNavigables;
  /**
   * Cached panel classes, filled on first use by the two lookup methods below.
   */
  private static Class topLevelPanel;
  private static Class generalPanel;
  
  /**
   * Nested mappings are built through this form, which selects the general panel.
   */
  Oc4jCmpNavigable(CmpFieldMapping cmpFieldMapping)
  {
    this(cmpFieldMapping, false);
  }

  Oc4jCmpNavigable(CmpFieldMapping oc4jCmpFieldMapping, boolean isTopLevel)
  {
    super(oc4jCmpFieldMapping.getName(),
          isTopLevel ? topLevelPanelClass() : generalPanelClass());
    
    _cmpFieldMapping = oc4jCmpFieldMapping;
    
    // The kinds are tried in this order, and only the first non-null one supplies children. For
    // example, a mapping with both fields and properties shows only its fields.
    if (_cmpFieldMapping.getFields() != null)
      _childNavigables = makeChildNavigables(_cmpFieldMapping.getFields());
    else if (_cmpFieldMapping.getProperties() != null)
      _childNavigables = makeChildNavigables(_cmpFieldMapping.getProperties());
    else if (_cmpFieldMapping.getEntityRef() != null)
      _childNavigables = makeChildNavigables(_cmpFieldMapping.getEntityRef());
    else if (_cmpFieldMapping.getListMapping() != null)
      _childNavigables = makeChildNavigables(_cmpFieldMapping.getListMapping());
    else if (_cmpFieldMapping.getCollectionMapping() != null)
      _childNavigables = makeChildNavigables(_cmpFieldMapping.getCollectionMapping());
    else if (_cmpFieldMapping.getSetMapping() != null)
      _childNavigables = makeChildNavigables(_cmpFieldMapping.getSetMapping());
    else if (_cmpFieldMapping.getMapMapping() != null)
      _childNavigables = makeChildNavigables(_cmpFieldMapping.getMapMapping());
    else
      _childNavigables = null;
  }

  private static Class topLevelPanelClass()
  {
    Class c = topLevelPanel;

    if (c == null)
      topLevelPanel = c = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.CmpFieldMappingPanel");

    return c;
  }

  private static Class generalPanelClass()
  {
    Class c = generalPanel;

    if (c == null)
      generalPanel = c = loadClass("oracle.jdevimpl.deploy.ejb.oc4j.Oc4jCmpGeneralPanel");

    return c;
  }

  public String getShortLabel()
  {
    String shortLabel = super.getShortLabel();

    // The label falls back in steps: first the Navigable's own label, then the mapping name, then
    // a label chosen by mapping type. For example, if both are empty and the type is 3, the
    // entity-ref label is shown. Any type outside 1 to 7 gets the generic CMP field mapping label.
    if (!ModelUtil.hasLength(shortLabel) && (_cmpFieldMapping != null)) {
      shortLabel = _cmpFieldMapping.getName();
      
      if (!ModelUtil.hasLength(shortLabel)) {
        switch (_cmpFieldMapping.getMappingType()) {
          case 1:
            shortLabel = DeployArb.getString(DeployArb.OC4J_CMP_FIELD_MAPPING_FIELDS_LABEL);
            break;
          case 2:
            shortLabel = DeployArb.getString(DeployArb.OC4J_CMP_FIELD_MAPPING_PROPERTIES_LABEL);
            break;
          case 3:
            shortLabel = DeployArb.getString(DeployArb.OC4J_CMP_FIELD_MAPPING_ENTITY_REF_LABEL);
            break;
          case 4:
            shortLabel = DeployArb.getString(DeployArb.OC4J_CMP_FIELD_MAPPING_LIST_MAPPING_LABEL);
            break;
          case 5:
            shortLabel = DeployArb.getString(DeployArb.OC4J_CMP_FIELD_MAPPING_COLLECTION_MAPPING_LABEL);
            break;
          case 6:
            shortLabel = DeployArb.getString(DeployArb.OC4J_CMP_FIELD_MAPPING_SET_MAPPING_LABEL);
            break;
          case 7:
            shortLabel = DeployArb.getString(DeployArb.OC4J_CMP_FIELD_MAPPING_MAP_MAPPING_LABEL);
            break;
          default:
            shortLabel = DeployArb.getString(DeployArb.OC4J_CMP_FIELD_MAPPING_CMP_FIELD_MAPPING_LABEL);
            break;
        }
      }
    }

    return shortLabel;
  }

  public DefaultMutableTreeNode createTreeNode(NavigableContext nc)
  {
    Namespace scope = new Namespace();
    
    Oc4jEjbJarEditor.setCmpFieldMapping(scope, _cmpFieldMapping);

    // The mapping sits in an anonymous scope only while createTreeNodeImpl runs, so that code can
    // read it from the context. popScope restores the outer scope so sibling nodes do not inherit
    // it.
    nc.pushAnonymousScope(scope, this);
    DefaultMutableTreeNode treeNode = createTreeNodeImpl(nc);
    nc.popScope();

    return treeNode;
  }

  protected Navigable[] getChildNavigables()
  {
    return _childNavigables;
  }

  CmpFieldMapping getMapping()
  {
    return _cmpFieldMapping;
  }

  /**
   * Sizes the array from the list and fills it in iteration order. Each child is a nested,
   * non-top-level node that builds its own children, so a Fields holding three mappings gives
   * three children.
   */
  private Navigable[] makeChildNavigables(ElementList cmpFieldMappings)
  {
    int n = cmpFieldMappings.size();
    Navigable[] navs = new Navigable[n];
    Iterator iter = cmpFieldMappings.iterator();

    for (int i=0; iter.hasNext(); ++i) {
      CmpFieldMapping mapping = (CmpFieldMapping) iter.next();
      navs[i] = new Oc4jCmpNavigable(mapping);
    }
    
    return navs;
  }
  
  private Navigable[] makeChildNavigables(Fields fields)
  {
    return makeChildNavigables(fields.getCmpFieldMappings());
  }

  private Navigable[] makeChildNavigables(Properties properties)
  {
    return makeChildNavigables(properties.getCmpFieldMappings());
  }

  /**
   * An entity ref without a mapping yields null, which makes this node a leaf.
   */
  private Navigable[] makeChildNavigables(EntityRef entityRef)
  {
    CmpFieldMapping mapping = entityRef.getCmpFieldMapping();

    if (mapping != null) {
      Navigable[] navs = new Navigable[1];
      navs[0] = new Oc4jCmpNavigable(mapping);
      return navs;
    }
    
    return null;
  }

  /**
   * Always two children, primary key first and then value. Both sub-mappings and their CMP field
   * mappings must be present, since nothing here checks for null.
   */
  private Navigable[] makeChildNavigables(CollectionMapping collMapping)
  {
    Navigable[] navs = new Navigable[2];
    
    navs[0] = new Oc4jCmpNavigable(collMapping.getPrimkeyMapping().getCmpFieldMapping());
    navs[1] = new Oc4jCmpNavigable(collMapping.getValueMapping().getCmpFieldMapping());

    return navs;
  }

  /**
   * Three children in the fixed order primary key, map key, value. Every one of these parts must
   * be present, as in the two-child case.
   */
  private Navigable[] makeChildNavigables(MapMapping mapMapping)
  {
    Navigable[] navs = new Navigable[3];

    navs[0] = new Oc4jCmpNavigable(mapMapping.getPrimkeyMapping().getCmpFieldMapping());
    navs[1] = new Oc4jCmpNavigable(mapMapping.getMapKeyMapping().getCmpFieldMapping());
    navs[2] = new Oc4jCmpNavigable(mapMapping.getValueMapping().getCmpFieldMapping());

    return navs;
  }

  /**
   * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so the static panel
   * lookups called from constructors need no throws clause.
   */
  static Class loadClass(String s)
  {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

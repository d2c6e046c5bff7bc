// Stand-in for the IDE's XML grammar library: the global element declarations of one target namespace (over Xerces).
package oracle.bali.xml.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.xerces.xs.XSAttributeDeclaration;
import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModel;
import org.apache.xerces.xs.XSNamedMap;

public class XsGrammar implements Grammar
{
  private final XSModel _model;
  private final String _namespace;

  public XsGrammar(XSModel model, String namespace)
  {
    _model = model;
    _namespace = namespace;
  }

  public String getTargetNamespace()
  {
    return _namespace;
  }

  /** The global element declarations. */
  public Collection getElementDefs()
  {
    List list = new ArrayList();
    XSNamedMap map = _model.getComponentsByNamespace(XSConstants.ELEMENT_DECLARATION, _namespace);
    for (int i = 0; i < map.getLength(); i++)
      list.add(XsElementDef.global((XSElementDeclaration) map.item(i), _model));
    return list;
  }

  public ElementDef getElementDefByName(String name)
  {
    XSElementDeclaration decl = _model.getElementDeclaration(name, _namespace);
    return decl == null ? null : XsElementDef.global(decl, _model);
  }

  public AttributeDef getAttributeDefByName(String name)
  {
    XSAttributeDeclaration decl = _model.getAttributeDeclaration(name, _namespace);
    return decl == null ? null : new XsAttributeDef(decl);
  }

  public Annotation getAnnotation()
  {
    return new Annotation((org.apache.xerces.xs.XSObjectList) null);
  }
}

// Stand-in for the IDE's XML grammar library: the global element declarations of one target namespace.
package oracle.bali.xml.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModel;
import org.apache.xerces.xs.XSNamedMap;

public class Grammar
{
  private final XSModel _model;
  private final String _namespace;

  public Grammar(XSModel model, String namespace)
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
      list.add(new ElementDef((XSElementDeclaration) map.item(i)));
    return list;
  }

  public ElementDef getElementDefByName(String name)
  {
    XSElementDeclaration decl = _model.getElementDeclaration(name, _namespace);
    return decl == null ? null : new ElementDef(decl);
  }
}

package oracle.jdevimpl.webapp.jsp.libraries.grammar;

import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;

/**
 * The grammar of a JSP tag library: one element definition a tag of its descriptor (TLD), in the
 * namespace of the library's URI. Tags are the only global components; attributes belong to
 * their tags.
 */
public final class TldGrammar implements Grammar
{
  /*package*/ TldGrammar(URL location, String uri)
  {
    _location = location;
    _uri = uri;
  }

  /*package*/ void addElementDef(ElementDef elementDef)
  {
    _elementDefs.put(elementDef.getName(), elementDef);
  }

  /** Where the tag library descriptor was read from. */
  public URL getLocation()
  {
    return _location;
  }

  public String getTargetNamespace()
  {
    return _uri;
  }

  public Annotation getAnnotation()
  {
    return null;
  }

  public Collection getElementDefs()
  {
    return Collections.unmodifiableCollection(_elementDefs.values());
  }

  public ElementDef getElementDefByName(String name)
  {
    return (ElementDef)_elementDefs.get(name);
  }

  public AttributeDef getAttributeDefByName(String name)
  {
    return null;
  }

  private final URL _location;
  private final String _uri;
  private final Map _elementDefs = new LinkedHashMap();
}

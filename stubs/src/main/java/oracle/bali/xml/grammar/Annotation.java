// Stand-in for the IDE's XML grammar library: the xsd:annotation of a schema component (over Xerces' XML Schema model).
package oracle.bali.xml.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xerces.xs.XSAnnotation;
import org.apache.xerces.xs.XSObjectList;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Annotation
{
  private final List _userInformation = new ArrayList();

  /** An annotation with no information (a grammar not read from a schema gives its own). */
  protected Annotation()
  {
  }

  Annotation(XSObjectList annotations)
  {
    if (annotations == null)
      return;
    for (int i = 0; i < annotations.getLength(); i++)
      add((XSAnnotation) annotations.item(i));
  }

  Annotation(XSAnnotation annotation)
  {
    add(annotation);
  }

  private void add(XSAnnotation annotation)
  {
    if (annotation == null)
      return;
    try
    {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      Document doc = f.newDocumentBuilder().newDocument();
      annotation.writeAnnotation(doc, XSAnnotation.W3C_DOM_DOCUMENT);
      Element root = doc.getDocumentElement();
      if (root == null)
        return;
      for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
        if (n instanceof Element && "documentation".equals(n.getLocalName()))
          _userInformation.add(n);
    }
    catch (Exception e)
    {
      // an annotation that can't be rendered carries no user information
    }
  }

  /** The xsd:documentation elements of the annotation (DOM nodes). */
  public Collection getUserInformation()
  {
    return _userInformation;
  }
}

package oracle.jdevimpl.ant.validator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * The check of one Ant task element of a build file: a subclass names the attributes and nested
 * elements the task needs and reports each one missing to the error handler.
 */
public abstract class AntValidatorCallback
{
  /** Whether the element has what its task needs to run. */
  public abstract boolean allRequiredAttributesHaveValue(Element element);

  /** Reports to eh what the element lacks. */
  public abstract void validateElement(Element e, ErrorHandler eh);

  /** Whether the element has the attribute with a value that is not blank. */
  protected boolean hasAttribute(Element e, String name)
  {
    return e.getAttribute(name).trim().length() > 0;
  }

  /** Whether the element has a nested element of that name. */
  protected boolean hasChild(Element e, String name)
  {
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() == Node.ELEMENT_NODE &&
          name.equals(n.getLocalName() != null ? n.getLocalName() : n.getNodeName()))
        return true;
    }
    return false;
  }

  /** Reports message about the element as an error of the given code. */
  protected void error(ErrorHandler eh, int code, String message, Element e)
  {
    try
    {
      eh.error(new SAXParseException(message, null, null, -1, -1));
    }
    catch (SAXException ex)
    {
      throw new IllegalStateException(ex);
    }
  }
}

package oracle.jdevimpl.webapp.common;

import oracle.bali.xml.dom.position.DomRange;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Document;

/**
 * Interface for taking an arbitrary range and promoting it up to a range
 * that makes sense, for instance from a Text node to its parent element.
 * Callers use the <code>canTransform</code> method to determine which
 * transformation to use.
 */
public interface Transformation
{
  /**
   * Indicates whether this transformation can act on the given range.
   * @param xmlView the XmlView containing the range
   * @param range the DomRange in question to be transformed 
   * @return true if the range can be transformed
   */
  public boolean canTransform (XmlView xmlView, DomRange range);

  /**
   * Transforms the given range to another range, if possible. 
   * @param xmlView the XmlView containing the range
   * @param dest a Document to use for target ranges if so needed
   * @param range the range to be transformed
   * @return a new range based on the given one, or null if not possible.
   */
  public DomRange doTransform(XmlView xmlView, Document dest,
                                 DomRange range);
}

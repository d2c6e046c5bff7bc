/*
 * Checks an element for an output archive, named by destfile, zipfile or file, and a source, which
 * is any fileset, zipfileset or zipgroupfileset child or else a basedir attribute. validateElement
 * reports each missing part separately with strings 194 and 195.
 */
package oracle.jdevimpl.ant.validator;

import oracle.jdevimpl.ant.AntArb;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public class ZipValidator extends AntValidatorCallback
{
  public boolean allRequiredAttributesHaveValue(Element e)
  {
    return hasDestFile(e) && hasBaseDir(e);
  }

  public boolean hasDestFile(Element e)
  {
    return (hasAttribute(e, "destfile") || hasAttribute(e, "zipfile") || hasAttribute(e, "file"));
  }

  public boolean hasBaseDir(Element e)
  {
    return hasFileSet(e) ? true : hasAttribute(e, "basedir");
  }

  public boolean hasFileSet(Element e)
  {
    return hasChild(e, "fileset") || hasChild(e, "zipfileset") || hasChild(e, "zipgroupfileset");
  }

  public void validateElement(Element e, ErrorHandler eh)
  {
    if( !hasDestFile(e) )
    	error(eh, 0, AntArb.getString(194), e);
    if( !hasBaseDir(e) )
    	error(eh, 0, AntArb.getString(195), e);
  }
}

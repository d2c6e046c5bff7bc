package oracle.jdevimpl.ant.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

/**
 * The task validators check an element of a build file and report what it lacks to an error
 * handler.
 */
class AntValidatorTest
{
  private final List<String> errors = new ArrayList<String>();

  private final ErrorHandler handler = new ErrorHandler()
  {
    public void warning(SAXParseException e) { }
    public void error(SAXParseException e) { errors.add(e.getMessage()); }
    public void fatalError(SAXParseException e) { errors.add(e.getMessage()); }
  };

  private static Element element(String xml) throws Exception
  {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
  }

  @Test
  void aCopyWithoutFileOrFilesetIsReported() throws Exception
  {
    new CopyValidator().validateElement(element("<copy todir='out'/>"), handler);
    new CopyValidator().validateElement(element("<copy todir='out'><fileset dir='src'/></copy>"), handler);
    new CopyValidator().validateElement(element("<copy file='a.txt' todir='out'/>"), handler);
    assertEquals(List.of("copy needs a file attribute or a nested fileset"), errors);
  }

  @Test
  void blankAttributesCountAsMissingAndEachLackIsReportedOnce() throws Exception
  {
    // a blank name: the name message only, the classname one waits for a name
    new TypedefValidator().validateElement(element("<typedef name=' '/>"), handler);
    assertEquals(List.of("typedef needs a name attribute"), errors);
    errors.clear();
    // a file makes both optional
    new TypedefValidator().validateElement(element("<typedef file='defs.properties'/>"), handler);
    assertTrue(errors.isEmpty());
    // a war that updates an archive needs no web.xml, one that doesn't reports both lacks
    new WarValidator().validateElement(element("<war destfile='a.war' update='yes'/>"), handler);
    assertTrue(errors.isEmpty());
    new WarValidator().validateElement(element("<war/>"), handler);
    assertEquals(List.of("war needs a destfile attribute", "war needs a webxml attribute"), errors);
  }

  @Test
  void aCcmCheckoutWithANestedFilesetIsValid() throws Exception
  {
    new CCMCheckoutValidator().validateElement(
      element("<ccmcheckout comment='fix'><fileset dir='src'/></ccmcheckout>"), handler);
    assertTrue(errors.isEmpty(), errors.toString());
  }
}

package oracle.jdevimpl.webapp.test.parser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import oracle.jdevimpl.webapp.parser.ParserConstants;
import oracle.jdevimpl.webapp.parser.SAXParser;

import org.xml.sax.SAXException;

//
// class TestFile
//
// One page of a parser test directory. Its test parses the page with the page parser in the mode
// its extension names (.jsp/.jspx JSP, .xhtml XHTML, .xml XML, any other HTML); it succeeds when
// the parse ends and finds no problem.
//

class TestFile
{
    private final File file;

    TestFile(File file)
    {
	this.file = file;
    }

    String getName()
    {
	return file.getName();
    }

    // run the test of this page
    boolean run()
    {
	SAXParser parser = new SAXParser(parserMode(), ParserConstants.NO_VALIDATION_MODE);
	try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8"))
	{
	    parser.parse(in);
	}
	catch (IOException | SAXException e)
	{
	    return false;
	}
	return parser.getErrors().isEmpty();
    }

    private int parserMode()
    {
	String name = getName().toLowerCase();
	if (name.endsWith(".jsp") || name.endsWith(".jspx"))
	    return ParserConstants.JSP_20_PARSER_MODE;
	if (name.endsWith(".xhtml"))
	    return ParserConstants.XHTML_PARSER_MODE;
	if (name.endsWith(".xml"))
	    return ParserConstants.XML_PARSER_MODE;
	return ParserConstants.HTML_PARSER_MODE;
    }
}

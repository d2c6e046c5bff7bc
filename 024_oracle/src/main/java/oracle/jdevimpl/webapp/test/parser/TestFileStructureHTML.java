package oracle.jdevimpl.webapp.test.parser;

//
// class TestFileStructureHTML
//
// Specialization of TestFileStructure which outputs unordered lists
// of enclosed tests and the results of those tests in HTML.
//
//
// SUPERCLASSES:
//    TestFileStructure

class TestFileStructureHTML extends TestFileStructure
{
    // .....................................................................
    // Protected Methods
    // .....................................................................

    // output the given tests & results within HTML unordered list format
    protected void outFile(TestFile file, int level, boolean status)
    {
	// The level argument is not used; entries are indented only by the nesting of the lists.
	String name = file.getName();

	// display whether or not the test succeeded or failed
	if(status)
	    result +=
	        "<li>" + name + " - <b>SUCCESS</b></li>\n";
	else
	    result +=
	        "<li>" + name + " - <b>FAILURE</b></li>\n";
    }

    // display the subheading associated with a different level
    protected void outDir(TestDir dir, int level)
    {
	String name = dir.getName();

	// Opens a nested list for the directory's entries; each outDir needs exactly one outEndDir to
	// close it.
	result += "<li>" + name + "</li>\n<ul>\n";
    }

    // display the termination associated with a different level
    protected void outEndDir()
    {
	result += "</ul>\n";
    }

    // output the assembled result HTML string
    protected String getResult()
    {
	// Wraps everything the base class gathered in one outer list, so the result is a single
	// balanced list.
	return "<ul>\n" + super.getResult() + "</ul>";
    }
}

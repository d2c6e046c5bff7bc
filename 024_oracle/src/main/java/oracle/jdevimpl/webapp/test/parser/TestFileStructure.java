package oracle.jdevimpl.webapp.test.parser;

import java.io.File;

//
// class TestFileStructure
//
// Runs the tests of a directory tree of pages (see TestFile) and assembles the outcome as text:
// one line per test with its result, the entries of each directory indented one level deeper.
// Subclasses give other output forms by overriding the out methods.
//

class TestFileStructure
{
    // the output assembled so far
    protected String result = "";

    // run every test under the given directory and return the assembled output
    String run(File root)
    {
	result = "";
	walk(new TestDir(root), 0);
	return getResult();
    }

    private void walk(TestDir dir, int level)
    {
	for (Object entry : dir.getEntries())
	{
	    if (entry instanceof TestDir)
	    {
		outDir((TestDir) entry, level);
		walk((TestDir) entry, level + 1);
		outEndDir();
	    }
	    else
	    {
		TestFile file = (TestFile) entry;
		outFile(file, level, file.run());
	    }
	}
    }

    // output one test and its result
    protected void outFile(TestFile file, int level, boolean status)
    {
	result += indent(level) + file.getName() + " - " + (status ? "SUCCESS" : "FAILURE") + "\n";
    }

    // output the heading of a directory
    protected void outDir(TestDir dir, int level)
    {
	result += indent(level) + dir.getName() + "\n";
    }

    // output the end of a directory
    protected void outEndDir()
    {
    }

    // the assembled output
    protected String getResult()
    {
	return result;
    }

    private static String indent(int level)
    {
	StringBuilder sb = new StringBuilder();
	for (int i = 0; i < level; i++)
	    sb.append("  ");
	return sb.toString();
    }
}

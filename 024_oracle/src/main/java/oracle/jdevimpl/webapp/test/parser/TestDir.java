package oracle.jdevimpl.webapp.test.parser;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//
// class TestDir
//
// A directory of parser tests: its pages (TestFile) and its subdirectories (TestDir), in name
// order.
//

class TestDir
{
    private final File dir;

    TestDir(File dir)
    {
	this.dir = dir;
    }

    String getName()
    {
	return dir.getName();
    }

    // the entries of this directory: TestDir and TestFile objects
    List<Object> getEntries()
    {
	List<Object> entries = new ArrayList<Object>();
	File[] files = dir.listFiles();
	if (files == null)
	    return entries;
	Arrays.sort(files);
	for (File f : files)
	    entries.add(f.isDirectory() ? (Object) new TestDir(f) : new TestFile(f));
	return entries;
    }
}

/*
 * Generates Java wrapper classes for a database PL/SQL package. It configures a JPubModel with one
 * SQL translation directive and publishes into a scratch directory under the source root. Each
 * generated file that is not .sql is then copied into the matching package directory as a saved
 * JavaSourceNode, with the copying done on the event thread through ThreadUtil. The created nodes
 * are appended to the caller's list. The scratch directory is removed in a finally block whether
 * publishing succeeds, fails or is cancelled, and removeDirectory does that cleanup depth first.
 */
package oracle.jdeveloper.webservices.model.plsql;

import java.awt.Component;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.res.GeneratorArb;
import oracle.jdevimpl.cm.dt.jpub.JPubModel;
import oracle.jdevimpl.webservices.util.ThreadUtil;

public class PLSQLWrapperClassGenerator {
  public PLSQLWrapperClassGenerator() {
    super();
  }

  /**
   * Generate the PL/SQL wrapper classes
   * @param project - the project
   * @param wrapperClass - the wrapper class name
   * @param dbConnection - the database connection
   * @param dbPackage - the database package
   * @param srcRoot - the root source directory
   * @param javaPackage - the java package for the class
   * @param programUnits - the PL/SQL program units
   * @param jpubStyleProperties - the custom style properties file to JPub
   * @param dialogParent - the dialog to parent any feedback dialogs
   * @param nodesCreated - the nodes created
   * @param progressBar - the progress bar
   * @throws Exception If the wrapper class generation did not succeed
   */
  public void generate(Project project, String wrapperClass,
                       String dbConnection, String dbPackage, String srcRoot,
                       String javaPackage, List programUnits,
                       String jpubStyleProperties, Component dialogParent,
                       List nodesCreated, GeneratorUI progressBar) throws Exception {
    URL srcDir = URLFactory.newDirURL(srcRoot);
    // JPub writes here first, and everything under this directory is deleted in the finally block
    // even on failure or cancellation.
    URL tempDir = URLFactory.newDirURL(srcDir, "__temp_java_wrappers");

    try {
      URLFileSystem.getPlatformPathName(tempDir);
      URL tempPkgDir;
      URL srcPkgDir;
      // An empty package leaves both the scratch and target directories at their roots; otherwise
      // "com.acme.ws" becomes the subpath com/acme/ws under each.
      if (javaPackage.length() > 0) {
        tempPkgDir =
            URLFactory.newDirURL(tempDir, javaPackage.replace('.', '/'));
        srcPkgDir =
            URLFactory.newDirURL(srcDir, javaPackage.replace('.', '/'));
      } else {
        tempPkgDir = tempDir;
        srcPkgDir = srcDir;
      }

      URLFileSystem.mkdirs(tempPkgDir);

      // Clears any files already in the scratch package directory so only this publish's output
      // sits there.
      URLFileSystem.FileInfo[] contents = URLFileSystem.ls(tempPkgDir);
      for (int i = 0; i < contents.length; i++) {
        URLFileSystem.delete(contents[i].getURL());
      }

      ConnectionDescriptor cd =
          ConnectionManager.getInstance().getConnectionDescriptor(dbConnection);
      String username = cd.getUsername();

      JPubModel model = new JPubModel();
      model.setBuiltinTypesMapping("jdbc");
      model.setConnectionName(dbConnection);
      model.setLobTypesMapping("oracle");
      model.setNumberTypesMapping("jdbc");
      model.setOmitSchemaName(true);
      model.setPackage(javaPackage);
      model.setOutputDirectory(tempDir);
      model.setProject(project);
      model.setTransitive(true);
      model.setUserTypesMapping("oracle");

      // With user SCOTT, package EMP_PKG, units A and B and wrapper Emp, this builds: SQL
      // SCOTT."EMP_PKG" (A,B) GENERATE EmpBase AS EmpUser IMPLEMENTS Emp, followed by a newline.
      StringBuffer sb = new StringBuffer();
      sb.append("SQL ");
      sb.append(username);
      sb.append(".\"");
      sb.append(dbPackage);
      sb.append("\" (");

      for (int i = 0; i < programUnits.size(); i++) {
        String puName = (String)programUnits.get(i);
        // A comma goes before every unit but the first, so there is no trailing separator; an
        // empty list yields "()".
        if (i > 0)
          sb.append(',');
        sb.append(puName);

      }

      sb.append(')');
      sb.append(" GENERATE ");
      sb.append(wrapperClass + "Base");
      sb.append(" AS ");
      sb.append(wrapperClass + "User");
      sb.append(" IMPLEMENTS ");
      sb.append(wrapperClass);
      sb.append('\n');

      model.addSQL(sb.toString());
      model.setStylePropertiesFile(jpubStyleProperties);
      model.setGenerateBean(true);
      model.setOutArgumentsFlag(3);

      // The same IDE encoding is later used to read the generated files back, so writing and
      // reading agree.
      String encoding = Ide.getEnvironOptions().getEncoding();
      model.setEncoding(encoding);
      if ((progressBar != null) && progressBar.isStarted()) {
        progressBar.println(GeneratorArb.getString(GeneratorArb.PLSQL_PROGRESS_WRAPPERS));
        progressBar.setProgressText(GeneratorArb.getString(GeneratorArb.PLSQL_PROGRESS_WRAPPERS), "");
      }
      // Returns the URLs of the generated files, which the loop below filters.
      URL[] filesCreated = model.publish(false);
      

      // Cancellation is checked only after publish returns; returning here still runs the finally
      // block, so the output is discarded and nodesCreated is left unchanged.
      if ((progressBar != null) && progressBar.hasUserCancelled())
        return;

      List filteredFiles = new ArrayList(filesCreated.length);
      

      
      // ignore the .sql files
      for (int i = 0; i < filesCreated.length; i++) {
        // The suffix includes the dot, and the comparison is case-sensitive, so a file ending in
        // ".SQL" would be kept.
        if (!URLFileSystem.getSuffix(filesCreated[i]).equals(".sql"))
          filteredFiles.add(filesCreated[i]);
      }
      
      filesCreated =
          (URL[])filteredFiles.toArray(new URL[filteredFiles.size()]);

      // now transfer the temporary Java wrappers to the Java source directory
      List allFiles = new ArrayList();
      for (int i = 0; i < filesCreated.length; ++i) {

        URL tempJavaURL = filesCreated[i];
        // The target keeps the generated file name but sits in the real package directory;
        // findOrCreate may return a node already open for that URL, whose buffer is then refilled.
        URL javaURL = URLFactory.newURL(srcPkgDir, 
                                               URLFileSystem.getFileName(tempJavaURL));

        final JavaSourceNode jsn =
          (JavaSourceNode)NodeFactory.findOrCreate(javaURL);
        // The anonymous runnable can only capture final locals, hence these final copies.
        final URL fTempJavaURL = tempJavaURL;

        // ThrowingRunnable lets the stream, buffer and save calls throw checked exceptions such as
        // IOException.
        ThreadUtil.runOnEventThread(new ThreadUtil.ThrowingRunnable() {
            public void run() throws Exception {
                InputStreamReader isr = 
                    new InputStreamReader(URLFileSystem.openInputStream(fTempJavaURL), 
                                            encoding);
                // Acquire and release bracket the read so the buffer is only held while it is
                // being filled.
                TextBuffer buf = jsn.acquireTextBuffer();
                buf.read(isr);
                jsn.releaseTextBuffer();
                isr.close(); 
                // Marking the node dirty before save makes sure it counts as modified, so the
                // copied text is written to javaURL.
                jsn.markDirty(true);
                jsn.save();
              }
            });
        allFiles.add(jsn);
      }
      // Nodes are added only after every file has been copied, so a failure partway through adds
      // none of them to nodesCreated.
      nodesCreated.addAll(allFiles);

    } finally {
      removeDirectory(tempDir);
    }

  }

  /**
   * Convert the given string to InitCap, e.g. "ReverseString"
   * @param in - the input String
   * @return String - the InitCap version of the input
   */
  private String toInitCap(String in) {
    // Upper-cases the first identifier-start character, lower-cases the identifier characters
    // after it and drops everything else: "1REVERSE STRING" gives "Reversestring", because the
    // leading digit and the space are skipped.
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < in.length(); i++) {
      char nextCh = in.charAt(i);
      if ((sb.length() == 0) && Character.isJavaIdentifierStart(nextCh)) {
        sb.append(Character.toUpperCase(nextCh));
      } else {
        if ((sb.length() > 0) && Character.isJavaIdentifierPart(nextCh)) {
          sb.append(Character.toLowerCase(nextCh));
        }
      }
    }

    return sb.toString();
  }

  /**
   * Deletes depth first, removing every file and subdirectory beneath remove before deleting
   * remove itself.
   */
  private void removeDirectory(URL remove) {
    URL[] contents = URLFileSystem.list(remove);
    for (int i = 0; i < contents.length; i++) {
      if (URLFileSystem.isDirectory(contents[i]))
        removeDirectory(contents[i]);
      else
        URLFileSystem.delete(contents[i]);
    }
    URLFileSystem.delete(remove);
  }
  
  /**
   * Holds a parameter name together with its declared type and its unwrapped type, all fixed at
   * construction.
   */
  private class Parameter {
    private String m_name;
    private String m_type;
    private String m_unwrappedType;

    public Parameter(String name, String type, String unwrappedType) {
      m_name = name;
      m_type = type;
      m_unwrappedType = unwrappedType;
    }

    public String getName() {
      return m_name;
    }

    public String getType() {
      return m_type;
    }

    public String getUnwrappedType() {
      return m_unwrappedType;
    }
  }

}

package oracle.jdeveloper.webservices.model.plsql;

import java.awt.EventQueue;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeUtil;
import oracle.ide.model.Project;
import oracle.ide.model.ResourcePaths;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.ModelUtil;
import oracle.j2ee.ws.common.tools.api.DBPortType;
import oracle.j2ee.ws.common.tools.api.MessageFormat;
import oracle.j2ee.ws.common.tools.api.Port;
import oracle.j2ee.ws.common.tools.api.PortType;
import oracle.j2ee.ws.common.tools.api.ValidationException;
import oracle.j2ee.ws.common.tools.api.WSIFDbPort;
import oracle.j2ee.ws.common.tools.api.WsdlConfig;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.cm.CMUtils;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.compiler.JCompiler;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JProjectUtil;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.Assembler;
import oracle.jdeveloper.webservices.model.Binding;
import oracle.jdeveloper.webservices.model.GenerationException;
import oracle.jdeveloper.webservices.model.Generator;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.SOAPBinding;
import oracle.jdeveloper.webservices.model.WSIFPort;
import oracle.jdeveloper.webservices.model.res.GeneratorArb;
import oracle.jdevimpl.webservices.util.URIUtil;

/** Generate PL/SQL Web service model's deployable artifacts. */
class PLSQLGenerator extends Generator
{
    private PLSQLWebService m_model;

    public PLSQLGenerator(PLSQLWebService model,
                          boolean openFiles,
                          GeneratorUI generatorUI,
                          URL sourcePath)
    {
        super(model, openFiles, generatorUI, sourcePath);
        m_model = model;
    }

    /** Overridden to add Java wrapper classes. */
    protected List getClassNames()
    {
       List classNames = super.getClassNames();
       PathsConfiguration pc = PathsConfiguration.getInstance(m_model.getTargetProject());
       URLPath srcPath = pc.getProjectSourcePath();
       List portTypes = m_model.getPortTypes();
       for (int i=0; i < portTypes.size(); i++) {
          PLSQLPortType pt = (PLSQLPortType) portTypes.get(i);
          String[] beans = pt.getBeansFound();
          JavaManager jm = m_model.getJavaManager();
          for (int j=0; j < beans.length; j++) {
             SourceClass sc = jm.getSourceClass(beans[j]);
             // Only beans whose source is found and resolves relative to the project source path
             // are added. Beans from elsewhere are left out.
             if (sc != null && srcPath.toRelativePath(sc.getOwningSourceFile().getURL()) != null) {
                classNames.add(beans[j]);
             }
          }
       }
       return classNames;
    }

    /** Generates all the model's deployable artifacts. */
    protected boolean doGeneration(List svcNodes, List projNodes)
        throws GenerationException
    {
        // Report progress to the GeneratorUI (command-line/GUI).
        if (m_generatorUI != null &&
            m_generatorUI.isStarted()) {

            m_generatorUI.println(GeneratorArb.getString(GeneratorArb.PLSQL_PROGRESS_GENERATING));
            m_generatorUI.setProgressText(
                GeneratorArb.getString(GeneratorArb.PLSQL_PROGRESS_GENERATING), "");
        }

        // Add the libraries needed by the generated artifacts.
        Project activeProject = m_model.getTargetProject();
        JProjectUtil.addLibraries(
            activeProject, new String[]{
                "SQLJ Runtime",
                "Oracle JDBC",
                "Oracle SOAP",
                "JAX-RPC Client",
                "Oracle JWSDL",
                "Oracle XML SQL Utility"});

        // First generate Java and SQL wrappers for the PL/SQL functions and procedures.
        DBPortType[] dbPortTypes = null;
        try { dbPortTypes = preparePLSQLPortTypes(svcNodes); }
        catch(ValidationException vex) {
           deleteGeneratedWrapperClasses();
           throw new GenerationException(vex.getMessage(), vex);
        }
        catch(Exception ex) {
           deleteGeneratedWrapperClasses();
           throw new GenerationException(ex.getMessage(), ex);
        }
        // Also covers the case where every port type was skipped in getDBPortTypes.
        if (dbPortTypes == null || dbPortTypes.length == 0) {
           deleteGeneratedWrapperClasses();
           return false;
        }

        // Now generate WSDL artifacts and update endpoints in them.
        Node[] descNodes = generateWSDL(dbPortTypes);
        if(descNodes == null || descNodes.length == 0) {
           deleteGeneratedWrapperClasses();
           return false;
        }
        
        // Save all descriptor node references in svcNodes list object.
        for (int i=0; i < descNodes.length; i++) {
            svcNodes.add(descNodes[i]);
        }

        // Now generate the deployment descriptor files.
        Node[] ddNodes = generateDDFiles((PortType[])dbPortTypes, null);
        // Only null counts as failure here. An empty array still lets generation succeed.
        if (ddNodes == null) {
           deleteGeneratedWrapperClasses();
           return false;
        }

        // Save all deployment node references in projNodes list object.
        for (int i=0; i < ddNodes.length; i++) {
            projNodes.add(ddNodes[i]);
        }
        return true;
    }

    /** Overridden to add PL/SQL method-mapping file to web
        files list object. */
    protected List getWebFiles()
    {
        List webFiles = super.getWebFiles();
        String mapFile =
            URLFileSystem.toRelativeSpec(
                m_model.getMappingFile(),
                J2eeSettings.getInstance(m_model.getTargetProject()).getHtmlRootDirectory(),
                true);
        // Added only when a path relative to the HTML root is produced.
        if (mapFile != null) {
           webFiles.add(mapFile);
        }
        return webFiles;
    }

    /** Creates an Assembler WSIFDbPort instance for the given Jdev PLSQL WSIF port. */
    protected Port handleWSIFPort(WSIFPort wsifPort)
    {
        if (wsifPort instanceof WSIFPLSQLPort) {
           return createWSIFPLSQLPort((WSIFPLSQLPort)wsifPort);
        }
        // Port kinds other than WSIFPLSQLPort yield null.
        return null;
    }

    /** Returns the model file's default location: the default port type's package
        directory under the source path plus the model file name with a .jaxrpc
        extension. */
    protected URL deriveModelLocation()
    {
        // Derive model packageName and fileName.
        return
            URLFactory.newURL(
                URLFactory.newURL(
                    m_sourcePath,
                    m_model.getDefaultPortType().getJavaPackage().replace('.', '/')),
                URIUtil.uriToJava(m_model.getURI()) + ".jaxrpc");
    }

    /** Calls the Assembler to generate a WSDL from the model and
     *  returns the WSDL nodes. */
    private Node[] generateWSDL(DBPortType[] dbPortTypes)
    {
        Node[] nodes = null;
        File[] files;
        m_generatorUI.setProgressText(
            GeneratorArb.getString(GeneratorArb.DLG_BASEGEN_GENERATING_WSDL_AND_MAPPING_FILE), "");
        m_generatorUI.println(
            GeneratorArb.getString(GeneratorArb.LOG_BASEGEN_GENERATING_WSDL_AND_MAPPING_FILE));
        MessageFormat mf = new MessageFormat();
        SOAPBinding bd = m_model.getDefaultSOAPBinding();
        // Style 0 maps to rpc and anything else to document. Input use 1 maps to literal and
        // anything else to encoded. Without a default binding, the MessageFormat keeps its own
        // defaults.
        if (bd != null) {
            mf.setStyle(
                bd.getDefaultStyle() == 0 ?
                    "rpc" : "document");
            mf.setUse(
                bd.getDefaultInputUse() == 1 ?
                    "literal" : "encoded");
        }

        // Store timestamps for all nodes so their buffers can be reloaded at the end of this method.
        Map timestampMap = new HashMap();
        NodeUtil.storeAllTimestamps(timestampMap);
        try {
            WsdlConfig wsdlCfg = new WsdlConfig();
            // Null leaves these options at the Assembler's own defaults, while strict JAX-RPC
            // validation is forced on.
            wsdlCfg.setCreateOneWayOperations(null);
            wsdlCfg.setCreateWsdlCapabilityAssertions(null);
            wsdlCfg.setEmptySoapAction(null);
            wsdlCfg.setMessageFormat(mf);
            wsdlCfg.setQualifiedElement(m_model.getQualifiedSchemaElements());
            wsdlCfg.setServiceName(m_model.getURI().toString());
            wsdlCfg.setStrictJaxrpcValidation(Boolean.TRUE);
            wsdlCfg.setTargetNamespace(m_model.getTargetNamespace().toString());
            wsdlCfg.setTypeNamespace(m_model.getTypeNamespace().toString());

            files =
                Assembler.getAssembler().createWSDL(
                    wsdlCfg,
                    PathsConfiguration.getInstance(
                        m_model.getTargetProject()).getClassPath().toString(),
                    (PortType[])dbPortTypes,
                    null,
                    getMappingFile(),
                    null,
                    null,
                    getWSDLFileRoot(),
                    null);

            // Prune list for null files.
            List list = new ArrayList();
            // Null entries from the Assembler are dropped, so every later step can dereference
            // each file.
            for (int i=0; i < files.length; i++) {
                if (files[i] != null) {
                    list.add(files[i]);
                }
            }
            files = new File[list.size()];
            list.toArray(files);

            // Move the mapping file to the model's location and update
            // the endpoints in the WSDL files.
            for (int i=0; i < files.length; i++) {
                // The Assembler writes the mapping file next to the WSDL. It is moved to the
                // model's mapping-file location, and the array entry is replaced so the node below
                // points at the moved file.
                if (files[i].getName().endsWith("-java-wsdl-mapping.xml")) {
                    URL rtnMappingFile = URLFactory.newFileURL(files[i]);
                    URL realMappingFile = m_model.getMappingFile();
                    renameByCopying(rtnMappingFile, realMappingFile);
                    files[i] = new File(URLFileSystem.getPlatformPathName(realMappingFile));
                }
                else if(files[i].getName().endsWith(".wsdl")) {
                    // A failed endpoint update is only logged. The WSDL is still returned as
                    // generated.
                    try { updateEndpointsInWSDL(files[i]); }
                    catch(Exception ex) {
                        m_generatorUI.println(GeneratorArb.getString(GeneratorArb.LOG_FAILED_UPDATING_WSDL_ENDPOINTS));
                    }
                }
            }

            try {
                nodes = new Node[files.length];
                for (int i=0; i < files.length; i++) {
                    nodes[i] = NodeFactory.findOrCreate(URLFactory.newFileURL(files[i]));
                }
            }
            catch (Exception ex) {
                m_generatorUI.println(GeneratorArb.getString(GeneratorArb.LOG_BASEGEN_WSDL_GENERATION_ERROR));
                m_generatorUI.println(ex.getMessage());
                ex.printStackTrace(m_generatorUI.getLogWriter());
                nodes = null;
            }
        }
        catch(Exception ex) {
            m_generatorUI.println(GeneratorArb.getString(GeneratorArb.LOG_BASEGEN_WSDL_GENERATION_ERROR));
            m_generatorUI.println(ex.getMessage());
            ex.printStackTrace(m_generatorUI.getLogWriter());
            deleteGeneratedWrapperClasses();
            return null;
        }
        finally {
            // Remove junk temporary WSDL directory.
            try {
                URL extraWsdlUrl =
                    URLFactory.newURL(getWSDLFileRoot().toURL(), "wsdl");
                if( (extraWsdlUrl != null) &&
                    URLFileSystem.exists(extraWsdlUrl) ) {

                    URLFileSystem.delete(extraWsdlUrl);
                }
            }
            catch(Exception ex) {}
            // Reload buffers.
            NodeUtil.reloadBuffers(timestampMap);
        }
        return nodes;
    }


    /** Gather all the PL/SQL functions that have been defined, call on the
       * Assembler to create the Java Wrappers and SQL scripts, compile the
       * generated Java wrappers and return the DB port types.
    **/
    private DBPortType[] preparePLSQLPortTypes(List srvNodes) throws Exception
    {
       Project activeProj = m_model.getTargetProject();
       URL deployLocation = ResourcePaths.getInstance(activeProj).getProjectResourcesPath().getFirstEntry();

       List dbPortTypes = getDBPortTypes();
       List generatedWrappers = new ArrayList();

       for (int i = 0; i < dbPortTypes.size(); i++) {

          List javaNodes = null;
          DBPortType dbPortType = (DBPortType)dbPortTypes.get(i);

          // Relies on the model port type keeping the same local name that was copied into the
          // DBPortType.
          PLSQLPortType portType = (PLSQLPortType)
              m_model.getPortType(new QName("USE_OWNER_TNS", dbPortType.getName()));

          // Timestamps are stored before generation so the buffers can be
          // reloaded afterwards.
          Map timestampMap = new HashMap();

          // Build the SQL naming the schema, the DB package and its program units.
          StringBuffer sb = new StringBuffer();
          String user = dbPortType.getUser();
          sb.append("");
          // The user is "username/password"; only the user name is wanted.
          sb.append(user.substring(0, user.indexOf("/")));
          sb.append(".\"");
          sb.append(portType.getDBPackage());
          sb.append("\"(");
          List programUnits = portType.getOperations();
          for (int j = 0; j < programUnits.size(); j++) {
             if (j > 0)
                sb.append(',');
             sb.append(((PLSQLOperation)programUnits.get(j)).getPLSQLName());
          }
          sb.append(")");
          dbPortType.setSql(sb.toString());

          String encoding = Ide.getEnvironOptions().getEncoding();

          int nextProp = 0;
          List props = new ArrayList();
          //Turn off javac compiling of the wrapper files
          props.add(nextProp++, "compile=false");
          //Add this port type driver
          props.add(nextProp++, "driver=" + portType.getJDBCDriver());
          props.add(nextProp++, "numbertypes=" + portType.getNumericTypes());
          props.add(nextProp++, "lobtypes=" + portType.getLOBTypes());
          props.add(nextProp++, "usertypes=" + portType.getUserDefinedTypes());
          props.add(nextProp++, "builtintypes=" + portType.getBuiltinTypes());
          //mixed case
          props.add(nextProp++, "case=mixed");
          props.add(nextProp++, "methods=always,unique,retry");
          //Set name mapping to plsql
          props.add(nextProp++, "plsqlmap=true");
          //Generate classes procedures or functions that depend indirectly
          // on "external" classes.
          props.add(nextProp++, "transitive=true");
          //omit_schema_names
          props.add(nextProp++, "omit_schema_names");
          props.add(nextProp++, "generatebean=true");
          props.add(nextProp++, "plsqlload=" + ((m_model.getJPubSqlScriptLoad()) ? "true" : "false"));
          //Pass the IDE encoding on.
          if (ModelUtil.hasLength(encoding))
             props.add(nextProp++, "encoding=" + encoding);
          //For each type as necessary
          String sToJDM = portType.getSqlToJavaDataMaps();
          if (sToJDM != null && sToJDM.length() > 0) {
             //More than one addtypemap may be given at once,
             //so each one is added as its own property.
             String[] maps = getMaps(sToJDM);
             // Each addtypemap becomes its own property, in the order given.
             if (maps != null && maps.length > 0)
                for (int mIndex = 0; mIndex < maps.length; mIndex++)
                   props.add(nextProp++, maps[mIndex]);
          }
          String sUTM = portType.getSqlUserTypeMaps();
          if (sUTM != null && sUTM.length() > 0) {
             //More than one addtypemap may be given at once,
             //so each one is added as its own property.
             String[] maps = getMaps(sUTM);
             if (maps != null && maps.length > 0)
                for (int mIndex = 0; mIndex < maps.length; mIndex++)
                   props.add(nextProp++, maps[mIndex]);
          }
          // nextProp equals props.size() here, because every add increments it.
          dbPortType.setJpubProps((String[])props.toArray(new String[nextProp]));
          File src =
              new File(
                  URLFileSystem.getPlatformPathName(m_sourcePath));
          File output =
              new File(
                  URLFileSystem.getPlatformPathName(
                      JavaProject.getInstance(activeProj).getOutputDirectory()));
          // mkdir creates only the last directory level. Missing parents make it fail without an
          // error here.
          if(!output.exists()) output.mkdir();
          List existingFiles = null;
          // When the source folder did not exist, existingFiles stays null, so every file found
          // afterwards counts as generated. No timestamps are stored in that case either.
          if (!src.exists()) {
             src.mkdir();
          } else
          //Store the buffer timestamps, delete old wrapper classes and
          //note which files already exist so that they can be told
          //apart from the generated ones.
          {
             // Old wrappers are deleted before existing files are listed, so leftovers from a
             // previous run are not mistaken for user files.
             NodeUtil.storeAllTimestamps(timestampMap);
             if (i == 0)
                deleteGeneratedWrapperClasses();
             existingFiles = new ArrayList();
             findFiles(src, ".java", existingFiles);
             findFiles(new File(URLFileSystem.getPlatformPathName(deployLocation)), ".sql", existingFiles);
          }
          // Report progress to the GeneratorUI (command-line/GUI).
          if (m_generatorUI != null &&
              m_generatorUI.isStarted()) {

              m_generatorUI.println(GeneratorArb.getString(GeneratorArb.PLSQL_PROGRESS_WRAPPERS));
              m_generatorUI.setProgressText(
                  GeneratorArb.getString(GeneratorArb.PLSQL_PROGRESS_WRAPPERS), "");
          }

          try {
             Assembler.getAssembler().processDBEndpoint
                 (dbPortType, 
                  PathsConfiguration.getInstance(activeProj).getClassPath().toString(), 
                  src, output);
          }
          // Clean up leftover files and collect the generated ones,
          // also when generation fails.
          finally {
          //Remove all leftover .mig files here!
             List migfiles = new ArrayList();
             findFiles(src, ".mig", migfiles);
             // The .mig files are removed after every run, whether or not it succeeded.
             if (migfiles != null) {
                for (Iterator migit = migfiles.iterator(); migit.hasNext();)
                   ((File)migit.next()).delete(); //Remove mig files here
             }
             List lostSqlFiles = new ArrayList();
             findFiles(src, ".sql", lostSqlFiles);
             //Move the sql files to the project resources
             if (lostSqlFiles != null) {
                int lsize = lostSqlFiles.size();
                for (int u = 0; u < lsize; u++) {
                   //Move the file to the deploy location
                   String fileName = ((File)lostSqlFiles.get(u)).getPath();
                   int index = fileName.lastIndexOf(File.separatorChar);
                   // The file name is appended directly to the deploy location's path, so that
                   // path is expected to end with a separator.
                   URL newUrl =
                       URLFactory.newFileURL(deployLocation.getPath() +
                                             fileName.substring(index + 1,
                                                                fileName.length()));
                   // After the move, the list entry is replaced with the new location. The .sql
                   // scan of the deploy location below then finds each file only once.
                   URLFileSystem.renameTo(((File)lostSqlFiles.get(u)).toURL(), newUrl);
                   //then replace the relative name
                   lostSqlFiles.set(u,
                                    new File(URLFileSystem.getPlatformPathName(newUrl)));
                }

             }
             //Collect the java files in the source folder
             List lostFiles = new ArrayList();
             findFiles(src, ".java", lostFiles);

             //Add the sql files in the deploy location
             findFiles(new File(URLFileSystem.getPlatformPathName(deployLocation)), ".sql",
                       lostFiles);
             if (lostFiles != null) {

                //Compare against the existing files only if there were any
                boolean bWereExistingFiles = false;
                // Only a non-empty snapshot takes part in the comparison.
                if (existingFiles !=
                    null)
                   if (existingFiles.size() > 0)
                      bWereExistingFiles = true;

               List generatedFilesForSaving = new ArrayList(); //Will set list of new files to be deleted when model deleted
               javaNodes = new ArrayList();
               for (Iterator it = lostFiles.iterator(); it.hasNext();) {
                  File file = (File)it.next();
                  //compare against list
                  if (bWereExistingFiles) {
                     // Files present before generation are matched by File.equals on their paths.
                     // They are neither turned into nodes nor recorded, so
                     // deleteGeneratedWrapperClasses never removes them.
                     if (existingFiles.contains(file)) //skip saving to nodes system
                        continue;
                  }
                  generatedFilesForSaving.add(file.getPath());
                  //Create nodes for the generated java files
                  if (file.getPath().endsWith(".java")) {
                     Node javaNode =
                         NodeFactory.findOrCreate(URLFactory.newFileURL(file));
                             javaNodes.add(javaNode);
                              srvNodes.add(javaNode);
                  }
               }
               generatedWrappers.addAll(generatedFilesForSaving);
               if (generatedWrappers.size() > 0)
                  m_model.setGeneratedJavaWrapperClasses(generatedWrappers);
            }
          }
          //Compile the java wrapper classes here
          if (javaNodes != null && javaNodes.size() > 0) {
             Context context = new Context();
             context.setProject(activeProj);
             context.setSelection
                 ((Node[])javaNodes.toArray(new Node[javaNodes.size()]));
             boolean compiledOK = true;
             try {
                compiledOK = JCompiler.getInstance().compile(context, true, true);
             } catch (Exception ex) {
                compiledOK = false;
             }
             // A failed compile and a compiler exception are handled alike. The wrappers just
             // generated are deleted before the error is raised.
             if (!compiledOK) {
                deleteGeneratedWrapperClasses();
                throw new GenerationException(GeneratorArb.getString(GeneratorArb.DLG_BASEGEN_COMPILATION_ERROR));
             }
          }

          // Only reached when nothing above threw. On an exception the buffers are not reloaded.
          NodeUtil.reloadBuffers(timestampMap);

       }
       return (DBPortType[])dbPortTypes.toArray(new DBPortType[dbPortTypes.size()]);
    }

    private void findFiles(File root, String suffix, List found) {
           if (root == null || found == null)
              return;
           File[] files = null;
           try {
             files = root.listFiles();
           } catch (Exception e) {
           }
           if (files == null) {
             return ;
           }
           for (int i = 0; i < files.length; i++) {
             // Any entry ending with the suffix is collected without descent, including a
             // directory. Every other entry is searched recursively. A null or unreadable listing
             // ends that branch.
             if (files[i].getPath().endsWith(suffix)) {
                found.add(files[i]);
             } else
                findFiles(files[i], suffix, found);
           }
     }

     private String[] getMaps(String text) {
        List stArr = new ArrayList();
        String strTemp = text.trim();
        //split it up into several maps
        int constLength = "addtypemap".length();
        // The search starts after the first "addtypemap", so the leading keyword is not matched.
        // For example "addtypemap=A addtypemap=B" finds index 13, which yields "addtypemap=A" and
        // then "addtypemap=B".
        int index = strTemp.indexOf("addtypemap", constLength);
        if (index != -1) {
           while (index > -1) {
              stArr.add(strTemp.substring(0, index).trim());
              strTemp = strTemp.substring(index);
              index = strTemp.indexOf("addtypemap", constLength);
           }
           stArr.add(strTemp);
        }
        else
           stArr.add(strTemp);
        //Put each map into its own String in the list!
        return (String[])stArr.toArray(new String[stArr.size()]);
     }

    /** Gets the DB port types from JDev PL/SQL model and converts them to
    * persistence (Assembler) objects so they can be used in WSDL, other
    * deployment type generation.
    */
    private List getDBPortTypes()
    {
        List portTypes = m_model.getPortTypes();
        List dbPortTypes = new ArrayList(portTypes.size());
        for (int i=0; i < portTypes.size(); i++) {
            PLSQLPortType portType = (PLSQLPortType) portTypes.get(i);

            // Create the DBPortType and set the values.
            DBPortType dbPortType = new DBPortType();
            try {
                ConnectionDescriptor cd = ConnectionManager.getInstance().getConnectionDescriptor(portType.getDBConnection());
                dbPortType.setDbConnection(CMUtils.getUrl("JDBC", cd));
                // The "name/password" form is what preparePLSQLPortTypes splits on "/".
                dbPortType.setUser(cd.getUsername() + "/" + cd.getPassword());
                dbPortType.setDatasource(portType.getJNDILocation());
                dbPortType.setJavaPackageName(portType.getJavaPackage());
                dbPortType.setName(portType.getName().getLocalPart());

                StringBuffer javaInterface =
                    new StringBuffer(portType.getName().getLocalPart());
                // Upper-cases the first letter of the port type's local name. "myService" in
                // package a.b becomes SEI a.b.MyService and wrapper a.b.MyServiceUser. An empty
                // local name throws here, and the catch below reports it and drops this port type.
                javaInterface.setCharAt(0, Character.toString(javaInterface.charAt(0)).toUpperCase().charAt(0));
                String s_javaInterface;
                if (portType.getJavaPackage() == null)
                    s_javaInterface = javaInterface.toString();
                else
                    s_javaInterface = portType.getJavaPackage() + "." + javaInterface.toString();
                portType.setJavaWrapper(s_javaInterface + "User");

                dbPortType.setSei(s_javaInterface);
                dbPortType.setInterfaceName(s_javaInterface);
                dbPortType.addPorts(createWSAPorts(portType));
                dbPortType.addPorts(createWSAPortsForWSIF(portType));

                MessageFormat mf = new MessageFormat();
                SOAPBinding bd = m_model.getDefaultSOAPBinding();
                if (bd != null) {
                    mf.setStyle(
                        bd.getDefaultStyle() == 0 ?
                            "rpc" : "document");
                    mf.setUse(
                        bd.getDefaultInputUse() == 1 ?
                            "literal" : "encoded");
                }
                dbPortType.setMessageFormat(mf);
                dbPortTypes.add(dbPortType);
            } catch (Exception e) {
                m_generatorUI.println(e.getMessage());
                e.printStackTrace(m_generatorUI.getLogWriter());
            }
        }
        return dbPortTypes;
    }

    /** Gets the file containing the model's method-to-operation mapping information,
        or null if it does not exist. */
    private File getMappingFile()
    {
        File rFile = null;
        URL url = m_model.getMappingFile();
        if (url != null && URLFileSystem.exists(url)) {
            rFile = new File(URLFileSystem.getPlatformPathName(url));
        }
        return rFile;
    }

    /** Creates an Assembler WSIFDbPort from the given Jdev WSIFPLSQLPort. */
    private WSIFDbPort createWSIFPLSQLPort(WSIFPLSQLPort jdevPort)
    {
        WSIFDbPort wsaPort = new WSIFDbPort();
        Binding bdg = jdevPort.getBinding();
        wsaPort.setBindingName(bdg.getName().getLocalPart());
        wsaPort.setName(
            new QName(bdg.getName().getNamespaceURI(),
                      jdevPort.getName()));
        wsaPort.setClassName(jdevPort.getClassName());
        wsaPort.setDataSource(jdevPort.getDataSource());
        return wsaPort;
    }

    /** Copies srcURL to destURL on the event dispatch thread and then deletes srcURL. */
    private void renameByCopying(final URL srcURL, final URL destURL)
        throws InterruptedException, InvocationTargetException
    {
        // The copy runs on the event dispatch thread. A copy failure is wrapped and surfaces as
        // InvocationTargetException before the delete, so the source file is kept.
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                try { URLFileSystem.copy(srcURL, destURL); }
                catch(Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
        });
        URLFileSystem.delete(srcURL);
    }

    /** Deletes all Java wrapper classes generated during previous generation request that did not exist
    at that time.
    */
    private void deleteGeneratedWrapperClasses()
    {
        Iterator it = m_model.getGeneratedJavaWrapperClasses().iterator();
        while (it.hasNext()) {
            File wrapper = new File(it.next().toString());
            // Only existing, writable files are deleted. The result of delete is ignored.
            if (wrapper.exists() && wrapper.canWrite())
                wrapper.delete();
        }
    }
}

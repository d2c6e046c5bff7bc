package oracle.jdeveloper.ejb;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.ejb.EjbRelation;
import oracle.jdeveloper.xml.j2ee.ejb.EjbRelationshipRole;
import oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans;
import oracle.jdeveloper.xml.j2ee.ejb.RelationshipRoleSource;
import oracle.jdeveloper.xml.j2ee.ejb.Relationships;
import oracle.jdeveloper.xml.oc4j.ejb.EjbDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.MessageDrivenDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJar;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarHelper;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarIO;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarNode;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarUtil;
import oracle.jdeveloper.xml.oc4j.ejb.SessionDeployment;

/**
 * EJB importer
 */
public final class EjbImporter
{
/**
 * Keys into the importer namespace; the boolean options are on only when their value is
 * Boolean.TRUE.
 */
public static final String PROJECT = "_project";
public static final String OVERWRITE_EXISTING_FILES = "_overwriteExistingFiles";
public static final String REFERENCE_SOURCES_DIRECTLY = "_referenceSourcesDirectly";
public static final String EJB_DESCRIPTOR_URL = "_ejbModuleUrl";
public static final String DESCRIPTOR_SOURCEDIR = "_descriptorSourceDir";
public static final String PROJECT_SOURCEDIR = "_projectSourceDir";
public static final String INCLUDE_EJBS_LIST = "_includeEjbsList";
public static final String INCLUDE_EJB_CLASSES_SET = "_includeEjbClassesSet";
public static final String INCLUDE_OTHER_FILES_LIST = "_includeOtherFilesList";
public static final String PARTIAL_IMPORT = "_partialImport";
public static final String LOG_TO_SYSTEM_OUT = "_logToSystemOut";


private Namespace _namespace;
private boolean _logToSystemOut;
private PrintStream _printStream;
private PrintWriter _printWriter;

/**
 * Create an importer with the given data in the namespace.
 * @param namespace the imported EJB data and option.
 */
public EjbImporter(Namespace namespace)
{
  super();
  _namespace = namespace;
  // Only Boolean.TRUE enables console logging; a missing or false value logs to the import log
  // writer.
  _logToSystemOut = Boolean.TRUE.equals(namespace.get(LOG_TO_SYSTEM_OUT));
  //print out to System.out or to the import log PrintWriter.
  if (_logToSystemOut)
  {
    _printStream = System.out;
  }
  else
  {
    _printWriter = EjbAppManager.getImpLogPrintWriter();
  }
}


/**
 * Import the EJB information into the provided source and add it to the
 * provided project.
 */
public void importEjbs()
{
  Project      project         = (Project) _namespace.get(PROJECT);
  boolean      partialImport   = Boolean.TRUE.equals(_namespace.get(PARTIAL_IMPORT));
  URL          ejbDescriptorUrl= (URL) _namespace.get(EJB_DESCRIPTOR_URL);
  boolean      jarFile         = JarUtil.isJarURL(ejbDescriptorUrl);
  EjbJar       existingEjbJar  = EjbJarHelper.findEjbJar(project);
  boolean      doMerge         = (existingEjbJar != null);
  boolean      overwriteExistingFiles =
                           Boolean.TRUE.equals(_namespace.get(OVERWRITE_EXISTING_FILES));
  boolean      referenceExistingFiles = 
                           Boolean.TRUE.equals(_namespace.get(REFERENCE_SOURCES_DIRECTLY));
  EjbUtils.addEjbLibrariesToProject(project);
  String       ejbVersion  = EjbAppManager.getDefaultEjbVersion();
  EjbJarNode   srcEjbJarNode;
  
  //get the EJB version from the ejb-jar.xml file being imported.
  try
  {
    // The version is taken from the source descriptor; if it cannot be opened the import stops
    // with no change to files, though the EJB libraries were already added.
    srcEjbJarNode = (EjbJarNode) NodeFactory.findOrCreate(EjbJarNode.class, ejbDescriptorUrl);
    ejbVersion = srcEjbJarNode.getDescriptorVersion();
  }
  catch (Exception ex)
  {
    return;
  }
  URL  projSourceDir = getProjectSourceDir(project);
  
  EjbJarNode   ejbJarNode = null;
  
  // Without a source folder nothing can be copied, so the import stops after logging message 561.
  if (projSourceDir == null)
  {
    println(EJBArb.format(561, 
                          project.toString()));
    return;
  }

  //Import Jdeveloper Ejb classes to the imported_classes folder, which is a  
  //sibling of the output directory.
  URL importedClassesDir = 
       URLFactory.newDirURL(URLFileSystem.
                            getParent(JavaProject.getInstance(project).
                                      getOutputDirectory()), "imported_classes");
  Set ejbClassesSet        = (Set) _namespace.get(INCLUDE_EJB_CLASSES_SET);
  List otherFilesList      = (List) _namespace.get(INCLUDE_OTHER_FILES_LIST);
  Set  includeFilesSet = new HashSet();
  if (ejbClassesSet != null)
  {
    includeFilesSet.addAll(ejbClassesSet);
  }
  if (otherFilesList != null)
  {
    includeFilesSet.addAll(otherFilesList);
  }
  
  // An existing descriptor in the project means merge; a partial import without one finds or
  // creates the descriptor at the source version and adds only the chosen EJBs.
  if (doMerge || partialImport)
  {
    if (doMerge)
    {
      ejbJarNode = EjbAppManager.findEjbJarNode(project);
    }
    else
    {
      ejbJarNode = getEjbJarNode(project, ejbVersion);
    }
      
    List ejbList = (List) _namespace.get(INCLUDE_EJBS_LIST);
    addEjbs(project, ejbJarNode, ejbList);
    addEjbDeployments(project, ejbList,                                              
                      jarFile,                                              
                      jarFile ? JarUtil.getJarFileURL(ejbDescriptorUrl) : null);
  }
  else if (referenceExistingFiles)
  {
    // Referencing points the module container at the source descriptor itself and copies nothing.
    ejbJarNode = addExistingEjbJarNode(project, ejbDescriptorUrl);
  }
  else
  {
    // A full import from a jar must also unpack the descriptor, which is otherwise not in the
    // include set.
    if (jarFile)
    {
      includeFilesSet.add("META-INF/ejb-jar.xml");
    }
    ejbJarNode = getEjbJarNode(project, ejbVersion);
  }
  
  if (jarFile)
  {
    // Only a full import replaces the project ejb-jar.xml with the source one.
    boolean  unpackEjbJarNode = !doMerge && !partialImport;
    List list =    
               unpackArchive(projSourceDir,
                             importedClassesDir,
                             JarUtil.getJarFileURL(ejbDescriptorUrl),
                             ejbJarNode,
                             includeFilesSet,
                             project,
                             overwriteExistingFiles,
                             unpackEjbJarNode);
    Iterator iter = list.iterator();
    while (iter.hasNext())
    {
      println(EJBArb.format(562, 
                  URLFileSystem.getPlatformPathName((URL)iter.next())));
    }
  }
  else if (!referenceExistingFiles)
  {
    URL  descriptorSourceDir = (URL) _namespace.get(DESCRIPTOR_SOURCEDIR);
    boolean copyEjbJarNode = !doMerge && !partialImport;
    List list = copyFiles(projSourceDir,
                          importedClassesDir,
                          descriptorSourceDir,
                          ejbDescriptorUrl,
                          ejbJarNode,
                          includeFilesSet,
                          ejbClassesSet,
                          project,
                          overwriteExistingFiles,
                          copyEjbJarNode);
    Iterator iter = list.iterator();
    while (iter.hasNext())
    {
      println(EJBArb.format(563, 
                  URLFileSystem.getPlatformPathName((URL)iter.next())));
    }
  }

  //obtain EjbContainers and add the nodes to the project
  EjbModuleContainer emc = EjbAppManager.getEjbModuleContainer(project);
  // Events are fired for every container in the module, not only the newly imported ones.
  ArrayList ejbList = new ArrayList();
  Iterator iter = emc.getChildren();
  while (iter.hasNext())
  {
    ejbList.add(iter.next());
  }
  UpdateMessage.fireChildrenAdded(ejbJarNode, ejbList);
  
  importRelationships(ejbDescriptorUrl, 
                      project, 
                      ejbVersion,
                      partialImport,
                      doMerge,
                      referenceExistingFiles);
  
  //Update the project with the imported classes directory and notify.
  EjbUtils.updateProjectAndNotify(project,null,null,null,importedClassesDir,true);
}

/**
 * Get the location of the Ejb source.
 * @param project the importing project
 * @return source URL
 */
private URL getProjectSourceDir(Project project)
{
  URL projSourceDir = (URL) _namespace.get(PROJECT_SOURCEDIR);
  if (projSourceDir == null)
  {
    // Without an explicit folder the project's own source folder is used.
    projSourceDir = EjbUtils.getProjectSourceDir(project);
  }
  else
  {
    URLPath projSrcPath =
      PathsConfiguration.getInstance(project).getProjectSourcePath();
    // An explicit source folder is added to the project source path only when missing, so it
    // appears there once.
    if (!projSrcPath.contains(projSourceDir))
    {
      projSrcPath.add(projSourceDir);
      PathsConfiguration.getInstance(project).
                         setProjectSourcePath(projSrcPath);
    }
  }
  return projSourceDir;
}

/**
 * Add an EjbJarNode referencing the existing descriptor to the project.
 * @param project the importing project
 * @param ejbDescriptorUrl the location of the ejb descriptor.
 * @return the ejb jar node that was added
 */
private EjbJarNode addExistingEjbJarNode(Project project, URL ejbDescriptorUrl)
{
  EjbModuleContainer emc = EjbAppManager.getEjbModuleContainer(project);
  // The container is redirected to the given descriptor before its node is fetched, so the
  // returned node reads that file.
  emc.setEjbJarNodeURL(ejbDescriptorUrl);
  EjbJarNode ejbJarNode = emc.getEjbJarNode();
  project.add(ejbJarNode, PathsConfiguration.JAVA_CONTENT_SET_KEY);
  UpdateMessage.fireChildAdded(project, ejbJarNode);
  return ejbJarNode;
}

/**
 * Get the EjbJarNode in the project 
 * @param project the importing project
 * @param ejbVersion the version of the ejb-jar.xml being imported.
 * @return the ejbJarNode
 */
private EjbJarNode getEjbJarNode(Project project, String ejbVersion)
{
  return EjbAppManager.findOrCreateEjbJarNode(project, ejbVersion);
}
  

/**
 * Add Ejb deployment descriptors to the project
 *
 * @param project the importing project
 * @param ejbJarNode the ejb jar node in the project
 * @param ejbList the ejbs required in the project
 */
private void addEjbs(Project project, EjbJarNode ejbJarNode, List ejbList)
{
  EjbJar ejbJar = EjbJarHelper.findEjbJar(ejbJarNode);
  EnterpriseBeans entBeans = ejbJar.getOrCreateEnterpriseBeans();
  List newEjbs = new ArrayList();
  if (ejbList != null)
  {
    Iterator iter = ejbList.iterator();
    while (iter.hasNext())
    {
      Ejb ejb = (Ejb) iter.next();
      // EJBs whose name already exists in the project descriptor are left as they are; only new
      // names are added and reported.
      if (EjbJarHelper.findEjb(entBeans, ejb.getEjbName()) == null)
      {
        newEjbs.add(ejb);
        EjbJarHelper.addEjbClone(entBeans, ejb);
      }
    }
  }
  //Set the node's modified flag so it can be saved.
  try
  {
    // Failure to mark the descriptor modified is ignored so the import continues.
    EjbUtils.commitDescriptorNode(ejbJarNode, true, true);
  }
  catch (Exception ex)//Ignore and continue.
  {
  }
  
  //obtain EjbContainers and add the nodes to the project
  if (newEjbs.size() > 0)
  {
    EjbModuleContainer ejbModuleContainer =
      EjbAppManager.findOrCreateEjbModuleContainer(project);
    ArrayList ejbContainers = new ArrayList();
    Iterator iter = newEjbs.iterator(); 
    while(iter.hasNext())
    {
      Ejb ejb = (Ejb) iter.next();
      EjbContainer ejbContainer = 
        ejbModuleContainer.getEjbContainerByName(ejb.getEjbName());
      if (ejbContainer != null)
      {
        ejbContainers.add(ejbContainer);
      }
    }
    // Change events fire only for new EJBs that already have a container in the module.
    if (ejbContainers.size() > 0)
    {
      UpdateMessage.fireChildrenAdded(ejbJarNode, ejbContainers);
    }
  }
}

/**
 * Add EjbDeployments for the ejbs that were added.
 * @param project the importing project
 * @param ejbList the ejbs added to the project.
 * @param jarFile true if the source is a jar file
 * @param jarFileUrl The jar used as the source data.
 */
private void addEjbDeployments(Project project, 
                               List ejbList, 
                               boolean jarFile, 
                               URL jarFileUrl)
{
  //obtain the orion-ejb-jar.xml file, if exists, from the jar or folder
  OrionEjbJar sourceOrionEjbJar = findSourceOrionEjbJar(jarFile, jarFileUrl);
  oracle.jdeveloper.xml.oc4j.ejb.EnterpriseBeans srcEntBeans =
    sourceOrionEjbJar != null ? sourceOrionEjbJar.getEnterpriseBeans() : null;
  
  // Without an orion-ejb-jar.xml in the source nothing is added; findSourceOrionEjbJar only looks
  // when the other files list is present.
  if (srcEntBeans == null)
  {
    return;
  }
  OrionEjbJarNode orionEjbJarNode = 
    EjbAppManager.findOrCreateOrionEjbJarNode(project);
  try
  {
    OrionEjbJar orionEjbJar = orionEjbJarNode.getOrionEjbJar();
    oracle.jdeveloper.xml.oc4j.ejb.EnterpriseBeans entBeans = 
      orionEjbJar.getOrCreateEnterpriseBeans();
    
    if (ejbList != null)
    {
      Iterator iter = ejbList.iterator();
      while (iter.hasNext())
      {
        Ejb ejb = (Ejb) iter.next();
        String   ejbName = ejb.getEjbName();
        EjbDeployment srcEjbDeployment = 
          OrionEjbJarHelper.findEjbDeployment(srcEntBeans, ejbName);
        EjbDeployment ejbDeployment = 
          OrionEjbJarHelper.findEjbDeployment(entBeans, ejbName);
        if (ejbDeployment == null)
        {
          OrionEjbJarHelper.addEjbDeploymentClone(entBeans, srcEjbDeployment);
        }
        else
        {
          // An existing deployment is updated in place by type code: 1 session, 2 entity, 4
          // message driven. Any other code leaves it unchanged.
          switch (ejb.type())
          {
          case 1 : // session
            OrionEjbJarUtil.copyTo((SessionDeployment) srcEjbDeployment, 
                                   (SessionDeployment) ejbDeployment);
            break;
          case 2 : // entity
            OrionEjbJarUtil.copyTo((EntityDeployment) srcEjbDeployment, 
                                   (EntityDeployment) ejbDeployment);
            break;
          case 4 : // message driven
            OrionEjbJarUtil.copyTo((MessageDrivenDeployment) srcEjbDeployment, 
                                   (MessageDrivenDeployment) ejbDeployment);
            break;
          }
        }
      }
    } 
    //Set the node's modified flag so it can be saved.
    EjbUtils.commitDescriptorNode(orionEjbJarNode, true, true);
  }
  catch (Exception ex)//Ignore and continue.
  {
  }
}

/**
 * Find the source OrionEjbJar in the location.
 * @param jarFile true if location is a jar file.
 * @param jarFileUrl URL of the location
 * @return null if cant found it.
 */
private OrionEjbJar findSourceOrionEjbJar(boolean jarFile, URL jarFileUrl)
{
  List otherFilesList = (List) _namespace.get(INCLUDE_OTHER_FILES_LIST);
  if (otherFilesList != null)
  {
    // For a jar the descriptor is always read from META-INF/orion-ejb-jar.xml; if loading fails
    // the stack trace is printed and null is returned.
    if (jarFile)
    {
      URL orionEjbJarUrl = URLFactory.newJarURL(jarFileUrl, 
                                 "META-INF/orion-ejb-jar.xml");
      OrionEjbJarIO orionEjbJarIO = new OrionEjbJarIO();
      try
      {
        orionEjbJarIO.load(orionEjbJarUrl);
        Node node = NodeFactory.findOrCreate(orionEjbJarUrl);
        if (node instanceof OrionEjbJarNode)
        {
          return ((OrionEjbJarNode) node).getOrionEjbJar();
        }
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
    }
    else
    {
      URL  sourceDir = (URL) _namespace.get(DESCRIPTOR_SOURCEDIR);
      if (sourceDir != null)
      {
        // The first listed file whose node is an OrionEjbJarNode is used; files that fail to load
        // are skipped.
        Iterator iter = otherFilesList.iterator();
        while (iter.hasNext())
        {
          try
          {
            String name = (String) iter.next();
            URL srcURL = URLFactory.newURL(sourceDir, name);
            Node node = NodeFactory.findOrCreate(srcURL);
            if (node instanceof OrionEjbJarNode)
            {
              return ((OrionEjbJarNode) node).getOrionEjbJar();
            }
          }
          catch (Exception ex)
          {
          }
        }
      }
    }
  }
  return null; //can't find a OrionEjbJar in the source
}

/**
 * Add relationships.
 * @param ejbDescriptorUrl URL of the EJB descriptor
 * @param project the importing project
 * @param ejbVersion version of the ejb-jar
 * @param partialImport is partial import
 * @param doMerge merging into existing ejb-jar.xml
 * @param referenceExistingFiles true if referencing files directly.
 */
private void importRelationships(URL ejbDescriptorUrl,
                                 Project project,
                                 String ejbVersion,
                                 boolean partialImport,
                                 boolean doMerge,
                                 boolean referenceExistingFiles)
{
  // Relations are copied only for merge or partial imports; a full import already brings them with
  // the replaced descriptor, and referenced descriptors are used as they are.
  if (!(partialImport || doMerge) || referenceExistingFiles)
  {
    return;
  }
  //obtain the ejbRelationships in the source
  List ejbList = (List) _namespace.get(INCLUDE_EJBS_LIST);
  if (ejbList == null || ejbList.size() == 0)
  {
    return;
  }
  try
  {
    EjbJarNode sourceEjbJarNode = 
      (EjbJarNode) NodeFactory.findOrCreate(EjbJarNode.class, ejbDescriptorUrl);
    EjbJar sourceEjbJar = sourceEjbJarNode.getEjbJar();
    Relationships sourceRelationships = sourceEjbJar.getRelationships();
    if (sourceRelationships != null)
    {
      EjbJarNode targetEjbJarNode =
        EjbAppManager.findOrCreateEjbJarNode(project, ejbVersion);
      EjbJar targetEjbJar = targetEjbJarNode.getEjbJar();
      Relationships targetRelationships = targetEjbJar.getRelationships();
      ElementList targetEjbRelations = targetRelationships != null ? 
        targetRelationships.getEjbRelations() : null;
      // Duplicate detection is used only when merging into a descriptor that already has
      // relations; otherwise every matching source relation is added.
      Set targetEjbRelationNames = doMerge && targetEjbRelations != null &&
            targetEjbRelations.size() > 0 ? new HashSet() : null;
      if (targetEjbRelationNames != null)
      {
        Iterator iter = targetEjbRelations.iterator();
        while (iter.hasNext())
        {
          // Relations are compared by their rendered form, so a source relation is skipped when an
          // equal rendering already exists in the target.
          targetEjbRelationNames.add(EjbJarHelper.renderEjbRelation(
                                       (EjbRelation) iter.next()));
        }
      }
      //Get names of ejb that are modified
      Set ejbNames = new HashSet();
      Iterator iter = ejbList.iterator(); 
      while(iter.hasNext())
      {
        Ejb ejb  = (Ejb) iter.next();
        ejbNames.add(ejb.getEjbName());
      }
      
      //If merging into an existing ejb-jar, add all the EJB names
      //in the existing ejb-jar.xml, since relationships may
      //contain references to EJBs not being imported.
      if (doMerge)
      {
        Ejb [] existingEjbs = EjbJarHelper.findEjbs(targetEjbJar);
        if (ModelUtil.hasNonNullElement(existingEjbs))
        {
          for (int i = existingEjbs.length - 1; i >=0; i--)
          {
            ejbNames.add(existingEjbs[i].getEjbName());
          }
        }
      }
      
      ElementList sourceEjbRelations = sourceRelationships.getEjbRelations();
      Iterator iter1 = sourceEjbRelations.iterator(); 
      while(iter1.hasNext())
      {
        EjbRelation sourceEjbRelation = (EjbRelation) iter1.next();
        // A relation is copied only when every one of its roles refers to an EJB in the name set.
        if (doesRelationshipInvolvesEjbs(sourceEjbRelation, ejbNames))
        {
          if (!doMerge || targetEjbRelationNames == null || 
            !targetEjbRelationNames.
                  contains(EjbJarHelper.renderEjbRelation(sourceEjbRelation)))
          { //add a relationship if not merging or merging and is a new.
            // The target relationships element is created only when a first relation is actually
            // added, so no empty element is written.
            if (targetRelationships == null)
            {
              targetRelationships = targetEjbJar.getOrCreateRelationships();
              targetEjbRelations = targetRelationships.getEjbRelations();
            }
            EjbRelation targetEjbRelation =  
              targetRelationships.createEjbRelation();
            sourceEjbRelation.copyTo(targetEjbRelation);
            targetEjbRelations.add(targetEjbRelation);
          }
        }
      }
      EjbUtils.commitDescriptorNode(targetEjbJarNode, true, true);
    }
  }
  catch (Exception ex)// ignore and continue 
  {
    ex.printStackTrace();
  }
  
}

/**
 * determine whether every role of a relationship refers to one of the ejbs.
 * @param sourceEjbRelation source relationship
 * @param ejbNames names of ejbs.
 * @return true if all role sources are among the ejbs.
 */
private boolean doesRelationshipInvolvesEjbs(EjbRelation sourceEjbRelation,
                                             Set  ejbNames)
{
  Iterator iter = sourceEjbRelation.getEjbRelationshipRoles().iterator();
  while (iter.hasNext())
  {
    EjbRelationshipRole role = (EjbRelationshipRole) iter.next();
    RelationshipRoleSource src = role.getRelationshipRoleSource();
    // A role without a role source makes the relation count as outside the EJBs; a relation with
    // no roles counts as inside.
    if ( src == null || !ejbNames.contains(src.getEjbName()))
    {
      return false;
    }
  }
  
  return true;
}

/**
 * Unpack files from the jar that are in the include set.
 * @param srcDir destination of the non .class files
 * @param importedClassesDir destination of the .class files
 * @param archive the source jar
 * @param ejbJarNode EjbJarNode in the project
 * @param includeEntries included files in the jar.  null is include all file.
 *  Include .class file should have their full name.
 * @param project the importing projects
 * @param overwriteExistingFiles true if overwriting existing files
 * @param unpackEjbJarNode  true if unpack and overwrite EjbJarNode
 * @return ArrayList of unpacked URLs.
 */
private ArrayList unpackArchive(URL srcDir,
                                URL importedClassesDir,
                                URL archive, 
                                EjbJarNode ejbJarNode,
                                Set includeEntries,
                                Project project,
                                boolean overwriteExistingFiles,
                                boolean unpackEjbJarNode)
{
  final String METAINF_EJB_JAR_XML = "META-INF/ejb-jar.xml";
  ArrayList al = new ArrayList(10);
  if (!URLFileSystem.exists(archive))
    return al;
  try
  {
    ZipInputStream zis = new ZipInputStream(URLFileSystem.openInputStream(archive));
    try
    {
    ZipEntry ze = null;
    URLFileSystem.mkdirs(srcDir);
    URLFileSystem.mkdirs(importedClassesDir);
    while ((ze = zis.getNextEntry()) != null)
    {
      try
      {
        String name = ze.getName();
        // Names must match the jar entry exactly, e.g. "pkg/Foo.class". From importEjbs the set is
        // never null, so only listed entries are unpacked, and an empty set unpacks nothing in a
        // merge or partial import.
        if (includeEntries != null && !includeEntries.contains(name))//filter
          continue;
        if (!isRelativeEntryName(name))
          continue;
        // Class files go under the imported classes folder and every other entry under the source
        // folder, keeping the entry path: "pkg/Foo.class" becomes imported_classes/pkg/Foo.class.
        URL dstURL = name.endsWith(".class") ? 
          URLFactory.newURL(importedClassesDir, name) : 
          URLFactory.newURL(srcDir, name);
        // In a full import ejb-jar.xml is always written, even when the file exists and
        // overwriting is off, because the project descriptor is replaced by the source one.
        boolean mergeEjbJar = unpackEjbJarNode && METAINF_EJB_JAR_XML.equals(name);
        // Existing destination files are kept unless overwriting is on; skipped files are logged
        // with message 565 and left out of the returned list.
        if (overwriteExistingFiles || mergeEjbJar || !URLFileSystem.exists(dstURL))
        {
          println(EJBArb.format(564, 
                                URLFileSystem.getPlatformPathName(dstURL)));
        }
        else
        {
          println(EJBArb.format(565, 
                                URLFileSystem.getPlatformPathName(dstURL)));
          continue;
        }
        // Directory entries only create the folder; for files the parent is created too, since a
        // jar need not list directory entries.
        if (ze.isDirectory())
          URLFileSystem.mkdirs(dstURL);
        else
        {
          URL pdir = URLFileSystem.getParent(dstURL);
          if (!URLFileSystem.exists(pdir))
          {
            URLFileSystem.mkdirs(pdir);
          }
          byte[] buffer = new byte[1024];
          int length = 0;
          OutputStream fos = URLFileSystem.openOutputStream(dstURL); 
          try
          {
            // read returns -1 at the end of the current entry, not of the archive, so each entry is
            // copied separately and getNextEntry moves on to the next.
            while ((length = zis.read(buffer)) >= 0)
            {
              fos.write(buffer, 0, length);
            }
          }
          finally
          {
            fos.close();
          }
          // The node and the module container are closed only after the new file is written, so
          // their models are reloaded from the unpacked descriptor and not from the old one.
          if (mergeEjbJar)
          {
            ejbJarNode.close();
            EjbAppManager.getEjbModuleContainer(project).close();
          }
        }
        al.add(dstURL);
      }
      catch (IOException inote)
      {}
    }
    }
    finally
    {
      zis.close();
    }
  }
  catch (Exception ze)
  {}
  return al;
}

/**
 * Copy files from a source folder to a destination subfolder of the project.
 * @param projSourceDir destination of the non .class files
 * @param importedClassesDir destination of the .class files
 * @param descSourceDir source directory
 * @param srcDescriptorURL the ejb descriptor being imported
 * @param includeEntries files to copy. If its full name ends with .class will
 *  be copied to the importedClassesDir
 * @param ejbClasses names of imported classes
 * @param ejbJarNode EjbJarNode in the project
 * @param project the importing projects
 * @param overwriteExistingFiles true if overwriting existing files
 * @param copyEjbJarNode true if copy and overwrite EjbJarNode
 * @return ArrayList files that were copied.
 */
private ArrayList copyFiles(URL projSourceDir,
                            URL importedClassesDir,
                            URL descSourceDir,
                            URL srcDescriptorURL,
                            EjbJarNode ejbJarNode,
                            Set includeEntries, 
                            Set ejbClasses, 
                            Project project,
                            boolean overwriteExistingFiles,
                            boolean copyEjbJarNode)
{
  ArrayList al = new ArrayList(10);
  try
  {
    Iterator iter = includeEntries.iterator();
    while (iter.hasNext())
    {
      String  name       = (String) iter.next();
      URL     srcURL     = URLFactory.newURL(descSourceDir, name);
      // Listed names missing from the source folder are skipped without a message.
      if (URLFileSystem.exists(srcURL))
      {
        boolean         isSrc      = !name.endsWith(".class");
        URL dstURL = isSrc ? 
          URLFactory.newURL(projSourceDir, name) : 
          URLFactory.newURL(importedClassesDir, name);
        if (overwriteExistingFiles || !URLFileSystem.exists(dstURL))
        {
          println(EJBArb.format(566, 
                                URLFileSystem.getPlatformPathName(dstURL)));
          // Only source files named in the EJB classes set are added to the project under the EJB
          // jar node; class files and other files are copied but not added.
          if (isSrc && ejbClasses != null && ejbClasses.contains(name))
          {
            try
            {
              Node node = NodeFactory.findOrCreate(dstURL);               
              project.add(node, ejbJarNode);
            }
            catch (InstantiationException e)
            {
              //if thrown exception just don't add.
            }
            catch (IllegalAccessException e)
            {
            }
          }
          try
          {
            URLFileSystem.copy(srcURL, dstURL);
            al.add(dstURL);
          }
          catch (IOException ce)
          {
          }
        }
      }
    }
    if (copyEjbJarNode)
    {
      URL dstURL = ejbJarNode.getURL();
      // The project descriptor is closed before being overwritten by the source descriptor, so the
      // in-memory model does not keep the old content.
      ejbJarNode.close();
      EjbAppManager.getEjbModuleContainer(project).close();
      println(EJBArb.format(566, 
                            URLFileSystem.getPlatformPathName(dstURL)));
      URLFileSystem.copy(srcDescriptorURL, dstURL);
      al.add(dstURL);
    }
  }
  catch (IOException ze)
  {}
  return al;
}

/**
 * Determine whether an archive entry name stays below the folder it is
 * unpacked into.
 * @param name the entry name
 * @return true if the name is relative and has no parent segments.
 */
private static boolean isRelativeEntryName(String name)
{
  // Null or empty entry names are never unpacked.
  if (name == null || name.length() == 0)
  {
    return false;
  }
  // A leading slash or backslash, or a drive letter such as "C:/x" (':' at index 1), marks an
  // absolute name that would escape the destination folder, so it is refused.
  if (name.startsWith("/") || name.startsWith("\\") ||
      (name.length() > 1 && name.charAt(1) == ':'))
  {
    return false;
  }
  // Entries are split on both slash kinds, so "a\..\b" and "a/../b" are both rejected, while a
  // segment such as "..x" is kept because only an exact ".." segment counts.
  String[] segments = name.split("[/\\\\]");
  for (int i = 0; i < segments.length; i++)
  {
    if ("..".equals(segments[i]))
    {
      return false;
    }
  }
  return true;
}

private void println(String text)
{
  if (_logToSystemOut)
  {
    _printStream.println(text); 
  }
  else
  {
    _printWriter.println(text);
  }
}

}

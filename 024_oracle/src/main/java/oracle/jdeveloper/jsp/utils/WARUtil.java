/*
 * Unpacks a web archive into a directory on disk and turns the extracted entries into IDE nodes
 * for a project. Both expand overloads read the archive entry by entry and skip any entry whose
 * canonical path falls outside the target directory. They write files, create directories and
 * return the file URLs of entries that pass a fixed filter on suffix and name. importWarToProject
 * runs the private overload into the project's HTML root, wraps each returned URL in a node, and
 * can add those nodes and the JSP Runtime library to the project.
 */
package oracle.jdeveloper.jsp.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.JOptionPane;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.resource.IdeArb;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdevimpl.web.struts.StrutsConfigNode;

public class WARUtil 
{                  
    /**
     * Set on the first struts-config.xml seen by any instance and shared by all instances, so
     * later imports skip the reflective lookup.
     */
    private static Class strutsConfigNodeClass;   
    
    /**
     * Writes every entry of war under dir, but returns URLs only for entries that pass the fixed
     * filter. For example, WEB-INF/classes/A.class is written but not listed, while index.jsp
     * (suffix .jsp) is written and listed. Any IOException other than FileNotFoundException stops
     * the loop and propagates once the stream is closed.
     */
    public static ArrayList expand(URL dir, URL war) throws MalformedURLException, IOException
    {          
        ArrayList list = new ArrayList();
        ZipInputStream zis = new ZipInputStream(war.openStream());
        ZipEntry ze = null;
        try
        {
        while ((ze = zis.getNextEntry()) != null)
        {
            try
            {
                String path = trim(dir.getFile(), "/");
                File f = new File(dir.getFile(), ze.getName());        
                String suffix = URLFileSystem.getSuffix(f.toURL());
                String name = URLFileSystem.getName(f.toURL());
                // Drops entries such as ../x that resolve outside dir; they are neither listed nor
                // written.
                if (!isInside(new File(dir.getFile()), f))
                    continue;
                // The suffix comparisons include the leading dot. An entry with an empty suffix,
                // which covers plain directory names, is never listed.
                if (!(suffix.equals(".class") || 
                      suffix.equals(".cdi") || 
                      suffix.equals(".500") ||
                      name.equals("classes") ||
                      name.equals("src") ||
                      name.equals("WEB-INF") ||
                      name.equalsIgnoreCase("meta-inf") ||
                      name.equals("lib") ||
                      suffix.equals("")))   
                    list.add(URLFactory.newFileURL(f));     
                // Parent directories are created first because an archive need not hold a
                // directory entry ahead of its files.
                URL parent = URLFileSystem.getParent(f.toURL());
                if (!URLFileSystem.exists(parent))
                    URLFileSystem.mkdirs(parent);  
                if (ze.isDirectory())
                    f.mkdirs();
                else
                {
                    byte [] buffer = new byte[1024];
                    int length = 0;
                    FileOutputStream fos = new FileOutputStream(f);
                    try
                    {
                        // The -1 that ends this loop marks the end of the current entry, not of
                        // the archive, so each file receives only its own bytes.
                        while((length = zis.read(buffer))>=0) {
                          fos.write(buffer, 0, length);
                        }
                    }
                    finally
                    {
                        fos.close();
                    }
                }                     
            }
            catch(FileNotFoundException ex)
            {
                // A file that cannot be opened for writing is reported and skipped, and later
                // entries are still processed; its URL, if already listed, stays in the result.
                System.out.println("FileNotFoundException: " + ze.getName() + " / " + war); 
            }
        }
        }
        finally
        {
            zis.close();
        }
        
        return list;
    } 
    
    /**
     * Both paths are canonicalised first, so .. segments and links are resolved. The separator is
     * appended so that /web2/a does not count as inside /web; the base itself counts as inside.
     */
    private static boolean isInside(File base, File f) throws IOException
    {
        String basePath = base.getCanonicalPath();
        String filePath = f.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.equals(basePath) || filePath.startsWith(prefix);
    }

    /**
     * Removes at most one leading and one trailing separator: /a/b/ becomes a/b, and a lone /
     * becomes an empty string.
     */
    private static String trim(String path, String separator)
    {
        if (path.startsWith(separator))   
            path = path.substring(separator.length());  
        if (path.endsWith(separator))   
            path = path.substring(0, path.length()-separator.length());         
        return path;
    }  
    
    /**
     * Finds or creates a node for each URL the private expand returns and marks new nodes dirty.
     * On the first failure it shows an error dialog and returns false; files already extracted
     * stay on disk and nothing is added to the project.
     */
    public boolean importWarToProject(URL warURL, Project project, String [] suffixExcludes, String [] nameExcludes, boolean addToNavigator) throws IOException
    {
        URL dir = J2eeSettings.getInstance(project).getHtmlRootDirectory();
        Node node = null;           
        Iterator iter = expand(dir, warURL, suffixExcludes, nameExcludes).iterator();    
        ArrayList nodeList = new ArrayList();
        while (iter.hasNext())
        {
            URL url = (URL)iter.next();
            try
            {
                // Check for special files
                String name = URLFileSystem.getFileName(url);
                if (name.equals("struts-config.xml"))
                {
                    // struts-config.xml is created with an explicit StrutsConfigNode class; every
                    // other file uses the factory's lookup by URL.
                    Class clazz = strutsConfigNodeClass;
                    if (clazz == null)
                    {
                        clazz = classForName("oracle.jdevimpl.web.struts.StrutsConfigNode");
                        strutsConfigNodeClass = clazz;                       
                    }
                    node = (StrutsConfigNode)NodeFactory.findOrCreate(clazz, url);                    
                }
                else
                    node = NodeFactory.findOrCreate(url);
                // Only nodes the factory newly created are marked dirty; nodes it already knew
                // keep their state.
                if (node.isNew())
                    node.markDirty(true);    
                nodeList.add(node);
            }
            catch(Exception e)
            {
                // The dialog text is IDE resource 290 formatted with the platform path, and the
                // title is resource 291. A NoClassDefFoundError from classForName is an Error, so
                // it is not caught here.
                String fileName = URLFileSystem.getPlatformPathName(url);
                String msg = IdeArb.format(290, fileName);
                JOptionPane.showMessageDialog(Ide.getMainWindow(), msg, IdeArb.getString(291), JOptionPane.ERROR_MESSAGE);        
                return false;
            }      
        }
        
        // The nodes are added to the project in one batch and then announced one at a time.
        if (addToNavigator)
        {
            // Add the files to the project
            JavaProject.getInstance(project).addToProject(nodeList, false);
            Iterator nIter = nodeList.iterator();
            while (nIter.hasNext())
                UpdateMessage.fireChildAdded(project, (Node)nIter.next()); 
            
            // Add the JSP runtime library to the project
            JProjectLibraries.getInstance(project).addLibrary("JSP Runtime");         
        }
        
        return true;       
    }
    
    /**
     * The caller's exclusions are applied before the fixed filter. Unlike the public overload, an
     * entry the caller excludes is not written to disk at all; only its parent directory is created.
     */
    private static ArrayList expand(URL dir, URL war, String [] suffixExcludes, String [] nameExcludes) throws MalformedURLException, IOException
    {     
        ArrayList list = new ArrayList();
        ZipInputStream zis = new ZipInputStream(war.openStream());
        ZipEntry ze = null; 
        // A null exclusion array counts as empty, so passing null applies only the fixed filter.
        final int noSuffixExcludes = suffixExcludes != null ? suffixExcludes.length : 0;
        final int noNameExcludes = nameExcludes != null ? nameExcludes.length : 0;
        try
        {
        while ((ze = zis.getNextEntry()) != null)
        {
            try
            {        
                String path = trim(dir.getFile(), "/");  
                
                File f = new File(dir.getFile(), ze.getName());           
                String suffix = URLFileSystem.getSuffix(f.toURL());
                String name = URLFileSystem.getName(f.toURL());
                
                if (!isInside(new File(dir.getFile()), f))
                    continue;

                // Check for exclude
                boolean include = true; 
                // Exclusions match the full suffix including its dot, or the last path segment,
                // and both comparisons are case-sensitive. The name loop runs only when no suffix
                // matched.
                for (int i = 0; i < noSuffixExcludes; i++)
                {
                    if (suffix.equals(suffixExcludes[i]))
                        include = false;
                }
                if (include)
                {
                    for (int i = 0; i < noNameExcludes; i++)
                    {   
                        if (name.equals(nameExcludes[i]))
                            include = false;
                    }
                }
                // write records the caller's decision before the fixed filter clears include. With
                // no exclusions, A.class is written but not listed; with .class excluded, it is
                // neither written nor listed.
                boolean write = include;
                if (include)     
                {   
                    if (suffix.equals(".class") ||
                        suffix.equals(".cdi") || 
                        suffix.equals(".500") ||
                        name.equals("classes") ||
                        name.equals("src") ||
                        name.equals("WEB-INF") ||
                        name.equalsIgnoreCase("meta-inf") ||
                        name.equals("lib") ||        
                        suffix.equals(""))
                    {
                        include = false;
                    }
                }      
                
                if (include)     
                    list.add(URLFactory.newFileURL(f));                   
            
                // Save the file to disk
                URL parent = URLFileSystem.getParent(f.toURL());
                if (!URLFileSystem.exists(parent))
                    URLFileSystem.mkdirs(parent);  
                    
                // Directory entries are created even when excluded. For an excluded file nothing
                // is read, and getNextEntry skips its remaining bytes.
                if (ze.isDirectory())
                    f.mkdirs();
                else
                {
                    if (write)
                    {
                        byte [] buffer = new byte[1024];
                        int length = 0;
                        FileOutputStream fos = new FileOutputStream(f);
                        try
                        {
                            while((length = zis.read(buffer))>=0) {
                              fos.write(buffer, 0, length);
                            }
                        }
                        finally
                        {
                            fos.close();
                        }
                    }          
                }                     
            }
            catch(FileNotFoundException ex)
            {
                System.out.println("FileNotFoundException: " + ze.getName() + " / " + war); 
            }
        }
        }
        finally
        {
            zis.close();
        }
        
        return list;
    } 
      
    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so
     * callers need no throws clause and their catch(Exception) blocks do not absorb it.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }     
}

/*
 * Static helpers for a WS-I Testing Tools install whose home directory is read from the IDE's
 * analyzer settings. The stylesheet getters build URLs under the home's common/xsl folder, and
 * generateTransformedHTMLFile applies such a stylesheet to an XML file. It then patches the
 * resulting HTML text and writes it to disk. The validation and version methods inspect the
 * install's java and common folders and its ReleaseNotes.txt. The nested resolver makes stylesheet
 * includes and imports load from the same common/xsl folder.
 */
package oracle.jdevimpl.webservices.analyzer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URL;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import oracle.ide.Ide;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdevimpl.webservices.analyzer.preferences.AnalyzerOptions;
import oracle.xml.parser.v2.DOMParser;

import org.w3c.dom.Document;

/**
 * The class WSIAnalyzerUtils is a utility provider class with several static
 * methods for interacting with the user-specified WS-I Analyzer directory
 * installation. 
 *
 */
public class WSIAnalyzerUtils {    
    
    private static String SLASH = System.getProperty ("file.separator");
    /**
     * Marker searched for in ReleaseNotes.txt; the text after it on that line is taken as the
     * version.
     */
    private static String WSI_VERSION_STRING = "WS-I Testing Tools V";

    /**
     * Returns the configured WS-I home ending with the platform separator, or an empty string
     * when no home is configured.
     */
    public static String getWSIHome () {
        String wsiHome = null;
        
        Object data = Ide.getSettings().getData(AnalyzerOptions.ANALYZER_SETTINGS);

        // When the settings hold no AnalyzerOptions, the home counts as unconfigured and the
        // result is an empty string.
        if (data instanceof AnalyzerOptions) {
            AnalyzerOptions options = (AnalyzerOptions)data;
            wsiHome = options.getWSIHome();
        }
        // For example, "/opt/wsi" becomes "/opt/wsi/", while "" is returned unchanged so callers
        // can test for an unconfigured home.
        if (wsiHome == null)
            wsiHome = "";
        else if (!wsiHome.equals("") && !wsiHome.endsWith(SLASH))
            wsiHome = wsiHome.concat(SLASH);
        
        return wsiHome;
    }
    
    public static URL getLogStyleSheetURL () {
        URL logStyleSheetURL = null;
        String styleSheetFile="";

        // Returns null when no home is configured; otherwise the relative path is appended to the
        // separator-terminated home, as in "/opt/wsi/common/xsl/log.xsl".
        if (!getWSIHome().equals("")) {
             styleSheetFile = getWSIHome() + "common/xsl/log.xsl"; 
             logStyleSheetURL = URLFactory.newFileURL(styleSheetFile);
        }

        return logStyleSheetURL;
    }
    
    public static URL getReportStyleSheetURL () {
        URL reportStyleSheetURL = null;
        String styleSheetFile="";

        // Same rule as the log stylesheet: null without a configured home.
        if (!getWSIHome().equals("")) {
            styleSheetFile = getWSIHome() + "common/xsl/report.xsl";     
            reportStyleSheetURL = URLFactory.newFileURL(styleSheetFile);
        }
        
        return reportStyleSheetURL;
    }
    
    public static URL generateTransformedHTMLFile (URL xmlFile,
                                                   URL xslDoc, 
                                                   String outputFileName) {
        // A null directory makes the four-argument overload use the IDE work directory.
        return generateTransformedHTMLFile (xmlFile, xslDoc, null, outputFileName);
    }
    
    public static URL generateTransformedHTMLFile (URL xmlFile,
                                                   URL xslDoc, 
                                                   String outputFileDir, 
                                                   String outputFileName) {
        // The file name is later appended to this directory with no separator, so a directory
        // passed in needs its own trailing separator.
        if (outputFileDir == null) {
            outputFileDir = Ide.getWorkDirectory();
        }
                  
        try {
            // Parse the xml document.
            DOMParser dp = new DOMParser();
            dp.parse(xmlFile);
            Document d = dp.getDocument();
            

            // Apply the stylesheet.
            TransformerFactory tf = TransformerFactory.newInstance();
            // Lets xsl:include and xsl:import hrefs in the stylesheet resolve against the WS-I
            // common/xsl folder.
            tf.setURIResolver(new WsiURIResolver());
            InputStream xslIn = xslDoc.openStream();
            Transformer t;
            try {
                // The stylesheet is fully compiled into the Transformer here, so its stream can be
                // closed right after.
                t = tf.newTransformer(new StreamSource(xslIn));
            } finally {
                xslIn.close();
            }
         
            // Generate the output.
            StringWriter sw = new StringWriter();
            Result result = new StreamResult (sw);
            Source src = new DOMSource (d);
            t.transform (src, result);

            StringBuffer htmlDoc = new StringBuffer(sw.toString());

            // Here we are excising certain illegal elements that occur in the
            // transformed output.
            int startIndex = 0;
            int foundIndex = 0;

            // Each "sl>" has its first two characters replaced with "ol", so "<sl>" at index 0
            // (found at 1) becomes "<ol>" and "</sl>" becomes "</ol>"; the search restarts at the
            // same index because the text there no longer matches.
            while ((foundIndex = htmlDoc.indexOf("sl>", startIndex)) != -1) {
                htmlDoc.replace(foundIndex, foundIndex+2, "ol");
                startIndex = foundIndex;
            }
            
            startIndex = 0;
            
            // For "</text>" the '/' sits just before the match, so the delete runs from the '<'
            // two places back through the '>' and removes all 7 characters; for "<text>" it
            // removes 6. The enclosed content is kept.
            while ((foundIndex = htmlDoc.indexOf("text>", startIndex)) != -1) {
                if (htmlDoc.charAt(foundIndex-1) == '/') {
                    htmlDoc.delete(foundIndex-2, foundIndex+5);
                } else {
                    htmlDoc.delete(foundIndex-1, foundIndex+5);
                }
                startIndex = foundIndex;
            }
            
            startIndex = 0;
            
            // "<a name=" is 8 characters long, so index +9 is the first character after the
            // opening quote; in <a name="#x"> the '#' is dropped.
            while ((foundIndex = htmlDoc.indexOf("<a name=", startIndex)) != -1) {
                if (htmlDoc.charAt(foundIndex+9) == '#') {
                    htmlDoc.deleteCharAt(foundIndex+9);
                }
                int closingAnchorIndex = htmlDoc.indexOf("</a>", foundIndex);
                int headerTagOpeningIndex = htmlDoc.indexOf("<h", foundIndex);
                // A heading open tag inside the anchor is removed as 4 characters (such as
                // "<h2>"), and its closing tag as 5 (such as "</h2>"), only when it comes before
                // the anchor's "</a>".
                if (headerTagOpeningIndex != -1 && headerTagOpeningIndex < closingAnchorIndex) {
                    htmlDoc.delete(headerTagOpeningIndex, headerTagOpeningIndex+4);
                    int headerTagClosingIndex = htmlDoc.indexOf("</h", headerTagOpeningIndex);
                    if (headerTagClosingIndex != -1 && headerTagClosingIndex < closingAnchorIndex) {
                        htmlDoc.delete(headerTagClosingIndex, headerTagClosingIndex+5);
                    }
                }
                // Moves one character past this anchor so the next search cannot find it again.
                startIndex = foundIndex + 1;
            }

            // Write the file and return a URL with the name
            File file = new File (outputFileDir + outputFileName);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // getBytes() with no argument encodes using the platform's default charset.
                fos.write (htmlDoc.toString().getBytes());
                fos.flush();
            } finally {
                fos.close();
            }
            
            return URLFactory.newFileURL (file.getAbsolutePath());
        } catch (Exception e) {
            return null;
        }    
    }

    public static boolean validateWSIToolsLocation (URL wsiHomeLocation) {
        URL javaDirURL = URLFactory.newDirURL(wsiHomeLocation, "java");
        URL commonDirURL = URLFactory.newDirURL(wsiHomeLocation, "common");
        // A location is accepted only when it is a directory that contains both a java and a
        // common entry.
        if (URLFileSystem.isDirectory(wsiHomeLocation) && 
            URLFileSystem.exists(javaDirURL) && 
            URLFileSystem.exists(commonDirURL)) {
            return true;            
        }
        return false;
    }

    /**
     * Returns the rest of the first line that contains the marker: for a line "WS-I Testing Tools
     * V1.1" it returns "1.1". It returns null when no line matches and "??" when the file can't be
     * read.
     */
    public static String getWSIVersion (URL wsiHomeLocation) {
        String version=null;
        URL javaDirURL = URLFactory.newDirURL(wsiHomeLocation, "java");
        String javaDirRoot = URLFileSystem.getPlatformPathName(javaDirURL);

        try {
            // this is good as long as the toolset is versioned in the same way.
            File relNotes = new File (javaDirRoot + SLASH + "ReleaseNotes.txt");
            BufferedReader br = new BufferedReader(new FileReader(relNotes));
            String readMeLine = null;
            try {

            while ((readMeLine = br.readLine()) != null) {    
                int versionIndex = -1;
                if ((versionIndex = readMeLine.indexOf(WSI_VERSION_STRING)) > -1) {
                    version = readMeLine.substring(versionIndex + WSI_VERSION_STRING.length(), readMeLine.length());
                    break;
                }            
            }  
            } finally {
                br.close();
            }
        } catch (IOException ioe) {
            version = "??";            
        }
        
        return version;
    }      
    
    /**
     * Resolves each href relative to the home's common/xsl folder. If that fails it returns null,
     * which tells the JAXP transformer to fall back to its default resolution.
     */
    private static class WsiURIResolver implements URIResolver {
        public Source resolve(String href, String base) throws TransformerException {
            Source xslResolved = null;
            try {
                URL resolvedDirURL = URLFactory.newDirURL(WSIAnalyzerUtils.getWSIHome() + "common/xsl/");
                URL resolvedFileURL = URLFactory.newURL(resolvedDirURL, href);   
                StreamSource xslSource = new StreamSource(resolvedFileURL.openStream());
                xslResolved = xslSource;
            } catch (Exception e) {
                // restore to default
            }
    
            return xslResolved;
        }
    }
}

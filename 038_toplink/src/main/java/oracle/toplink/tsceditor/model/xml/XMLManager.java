/*
 * Reads and writes XML documents at URLs, turning each failure into a PersistenceException with a
 * numeric code and severity. read checks that the file exists, parses it through XMLParser, and
 * closes the stream on both success and failure. write checks writability, prints the document as
 * UTF-8 and closes the stream. conformToDTD runs the validating parse. The class has only static
 * members and cannot be instantiated.
 */
package oracle.toplink.tsceditor.model.xml;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import oracle.ide.net.URLFileSystem;
import oracle.toplink.tsceditor.exception.ApplicationException;
import oracle.toplink.tsceditor.persistence.PersistenceException;
import oracle.toplink.utility.Assertion;
import oracle.toplink.utility.FileUtility;
import oracle.xml.parser.v2.XMLDocument;

public final class XMLManager
{
    private XMLManager()
    {
    }

    /**
     * Return true if conforms,
     * else throw an appropriate exception.
     */
    public static boolean conformToDTD(URL location) throws PersistenceException {
        // XMLParser.conformToDTD only ever returns true, so a document that fails shows up as the
        // wrapped exception, never as false.
        try {
            return XMLParser.conformToDTD(location);
        } catch (Throwable ex) {
            throw new PersistenceException(ex, 1, ApplicationException.MINOR);
        }
    }

    private static void closeInputStream(InputStream inputStream)
    {
        if (inputStream == null)
        {
            return;
        }

        try
        {
            inputStream.close();
        }
        catch (IOException ioe)
        {
            // Close failures are handed to Assertion.ASSERT rather than rethrown here.
            Assertion.ASSERT(ioe);
        }
    }

    private static void closeOutputStream(OutputStream outputStream)
    {
        if (outputStream == null)
        {
            return;
        }

        try
        {
            outputStream.close();
        }
        catch (IOException ioe)
        {
            Assertion.ASSERT(ioe);
        }
    }

    public static XMLDocument read(URL location) throws PersistenceException
    {
        // A null DTD name is passed through.
        return read(location, null);
    }

    public static XMLDocument read(URL location, String dtdName) throws PersistenceException
    {
        File file = FileUtility.toFile(location);

        // A missing file is reported with its absolute path before any stream is opened.
        if (! file.exists())
        {
            throw new PersistenceException(211,
                                           ApplicationException.MEDIUM,
                                           file.getAbsolutePath());
        }

        InputStream inputStream = null;

        try
        {
            inputStream = URLFileSystem.openInputStream(location);

            XMLDocument document = XMLParser.parseXML(inputStream, dtdName);
            // Closed before returning so the stream does not outlive a successful parse.
            closeInputStream(inputStream);

            return document;
        }
        catch (Throwable e)
        {
            closeInputStream(inputStream);

            // Any Throwable, including parse errors, is reported with the URL's file part after
            // the stream is closed.
            throw new PersistenceException(e,
                                           222,
                                           ApplicationException.WARNING,
                                           location.getFile());
        }
    }

    public static void write(XMLDocument document, URL location) throws PersistenceException
    {
        File outputFile = new File(location.getFile());

        // Only an existing file is checked for write access; a new file goes straight to opening.
        if (URLFileSystem.exists(location) && ! URLFileSystem.canWrite(location))
        {
            // the file exists but cannot be written to
            throw new PersistenceException(224, ApplicationException.MEDIUM, outputFile);
        }

        OutputStream outputStream;

        try
        {
            outputStream = URLFileSystem.openOutputStream(location);
        }
        catch (IOException e)
        {
            throw new PersistenceException(216, ApplicationException.MEDIUM, outputFile);
        }

        BufferedOutputStream bos = new BufferedOutputStream(outputStream);

        try
        {
            document.print(bos, "UTF-8");
            // Closing the buffered stream flushes its bytes and closes the underlying stream.
            bos.close();
        }
        catch (IOException e)
        {
            closeOutputStream(bos);
            throw new PersistenceException(219, ApplicationException.MEDIUM, outputFile);
        }
    }
}

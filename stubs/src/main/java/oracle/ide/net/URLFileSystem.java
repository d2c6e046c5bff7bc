// Stand-in for the IDE's URL file system (oracle.ide.net.URLFileSystem): file: URLs through java.io, others through java.net.
package oracle.ide.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;

public final class URLFileSystem
{
    private URLFileSystem()
    {
    }

    private static File file(URL url)
    {
        if (!"file".equals(url.getProtocol()))
            return null;
        try
        {
            return new File(url.toURI());
        }
        catch (URISyntaxException | IllegalArgumentException e)
        {
            return new File(url.getPath());
        }
    }

    public static boolean canWrite(URL url)
    {
        File file = file(url);
        return (file != null) && file.canWrite();
    }

    public static boolean exists(URL url)
    {
        File file = file(url);
        if (file != null)
            return file.exists();
        try (InputStream in = url.openStream())
        {
            return true;
        }
        catch (IOException e)
        {
            return false;
        }
    }

    public static InputStream openInputStream(URL url) throws IOException
    {
        return url.openStream();
    }

    public static OutputStream openOutputStream(URL url) throws IOException
    {
        File file = file(url);
        if (file != null)
            return new FileOutputStream(file);
        return url.openConnection().getOutputStream();
    }
}

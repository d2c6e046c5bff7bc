package oracle.adf.model.connection.url;

import java.io.IOException;
import java.io.InputStream;

/**
 * The interaction of an open file connection: the file's content.
 */
public class FileInteraction {

    private java.net.URLConnection mConn;

    FileInteraction(java.net.URLConnection conn) {
        mConn = conn;
    }

    public InputStream getInputStream() throws IOException {
        return mConn.getInputStream();
    }
}

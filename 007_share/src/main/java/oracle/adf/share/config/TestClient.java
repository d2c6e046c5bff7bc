package oracle.adf.share.config;

import java.io.FileInputStream;

/**
 *   ADF configuration xml file parsing test client class.
 */
public class TestClient {
    public static void main(String[] args) {
    	FileInputStream fis = null;
        try {
        	fis = new FileInputStream(args[0]);
        } catch (Exception e) {
        	e.printStackTrace();
        	return;
        }
        // Parsing happens in the constructor, and the result is discarded.
        new ADFConfigImpl(fis);
    }
}

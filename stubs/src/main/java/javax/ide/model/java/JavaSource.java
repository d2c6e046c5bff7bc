// Stand-in for the JSR-198 extension API's Java source document (javax.ide.model.java.JavaSource).
package javax.ide.model.java;

import javax.ide.model.Document;

public class JavaSource extends Document
{
}

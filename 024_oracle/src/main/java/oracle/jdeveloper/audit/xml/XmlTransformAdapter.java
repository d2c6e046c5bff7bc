/*
 * Adapts audit transforms to XML documents. It creates an XmlTransformContext for each transform,
 * violation and location, and wraps each transform in an XmlModel transaction. beginTransform
 * opens the transaction, and then endTransform commits it or cancelTransform rolls it back.
 * getContextClass loads the context class by name once and caches it in a static field shared by
 * all instances.
 */
package oracle.jdeveloper.audit.xml;

import oracle.bali.xml.model.XmlModel;
import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.transform.TransformAdapter;
import oracle.jdeveloper.audit.transform.TransformContext;

public class XmlTransformAdapter extends TransformAdapter
{
    public XmlTransformAdapter()
    {
    }


    public Class getContextClass()
    {
        // The class is resolved only on the first call; later calls reuse the cached value.
        Class contextClass = xmlTransformContextClass;
        if (contextClass == null)
        {
            contextClass = loadClass("oracle.jdeveloper.audit.xml.XmlTransformContext");
            xmlTransformContextClass = contextClass;
        }

        return contextClass;
    }


    public TransformContext createContext(Transform transform, Violation violation, Location location)
    {
        return new XmlTransformContext(this, transform, violation, location);
    }


    /**
      Starts a model transaction labelled with the transform. If the document
      changed while the read lock was released, the transaction is rolled back
      and an ExpiredTextBufferException is thrown.
    */
    public void beginTransform(TransformContext context) throws ExpiredTextBufferException
    {
        XmlModel xmlModel = ((XmlTransformContext)context).getXmlModel();
        // The change count is taken while the caller still holds the read lock, so it marks the
        // document version the violation was found in.
        int changeCount = xmlModel.getDocChangeCount();
        xmlModel.releaseReadLock();
        xmlModel.startTransaction(context.getTransform().label(context));
        // The read lock is taken again before returning, so the caller holds it exactly as it did
        // on entry.
        xmlModel.acquireReadLock();
        // A different count means the document was edited while the lock was free. Rolling back
        // leaves no transaction open, and the exception stops the transform.
        if(changeCount != xmlModel.getDocChangeCount()) {
            xmlModel.rollbackTransaction();
            throw new ExpiredTextBufferException();
        }
    }

    /**
      Commits the model transaction opened by beginTransform.
    */
    public void endTransform(TransformContext transformContext) throws Exception
    {
        XmlModel xmlModel = ((XmlTransformContext)transformContext).getXmlModel();
        xmlModel.commitTransaction(false);
    }


    /**
      Rolls back the model transaction opened by beginTransform.
    */
    public void cancelTransform(TransformContext transformContext)
    {
        XmlModel xmlModel = ((XmlTransformContext)transformContext).getXmlModel();
        xmlModel.rollbackTransaction();
    }


    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers
     * need no throws clause.
     */
    static Class loadClass(String className)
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


    private static Class xmlTransformContextClass;
}

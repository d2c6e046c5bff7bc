package oracle.jdeveloper.webservices.model.plsql;

import java.net.URL;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.webservices.model.ServiceRemover;

/**
 * Extends the service's removal list with the nodes for its generated Java wrapper classes,
 * building the list once per instance and returning the cached list afterwards.
 */
class PLSQLRemover extends ServiceRemover {
    private PLSQLWebService m_model;
    
    PLSQLRemover(PLSQLWebService wsdl) {
        super(wsdl);
        
        m_model = wsdl;
    }
    
    public List getFilesToRemove() {
        if (m_toRemove != null)
            return m_toRemove;
        
        // Called for its side effect of filling m_toRemove; the wrapper nodes are then appended to
        // that list.
        super.getFilesToRemove();
        
        if (m_model.getGeneratedJavaWrapperClasses() != null) {
            Iterator it = m_model.getGeneratedJavaWrapperClasses().iterator();
 
            while (it.hasNext()) {
                URL url = URLFactory.newFileURL(it.next().toString());
                // Files that have no IDE node are skipped.
                Node node = NodeFactory.find(url);

                if (node != null)
                    m_toRemove.add(node);
            }
        }
        
        return m_toRemove;
    }
}

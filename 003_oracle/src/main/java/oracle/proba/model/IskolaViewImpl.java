/*
 * Empty view object class, so all of its behaviour comes from ViewObjectImpl.
 */
package oracle.proba.model;

import oracle.jbo.server.ViewObjectImpl;

public class IskolaViewImpl extends ViewObjectImpl {

    public IskolaViewImpl() {
    }
}

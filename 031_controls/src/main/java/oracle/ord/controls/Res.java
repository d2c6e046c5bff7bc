package oracle.ord.controls;

import oracle.jbo.common.ArrayResourceBundle;

/**
 * Base bundle of the media controls' labels and messages, indexed by the ids the translated
 * bundles (Res_xx) declare. No English text of these entries is held in this code base, so the
 * base itself holds none; a lookup falls back here only for entries a translation lacks.
 */
public class Res extends ArrayResourceBundle {
    private static final Object[] contents = {};

    protected Object[] getContents() {
        return contents;
    }
}

package oracle.jdevimpl.audit.bean;

import oracle.jdeveloper.audit.bean.AbstractTextField;

/**
 * A field editing a string value as it is.
 */
public class StringField extends AbstractTextField
{
}

/*
 * Wraps a file as a JavaBeans Activation Framework data source. Whenever FileDataSource detects a
 * multipart type for the file, the reported content type is replaced by a fixed header string.
 */
package com.ixvetro.smime;

import java.io.File;

import javax.activation.FileDataSource;

/**
 * A data source with a customizable content type header, 
 * used to tune the boundary.
 */
class MultipartFileDataSource extends FileDataSource {

    private final String contentTypeHeader;

    private static final String DEFAULT_CONTENT_TYPE_HEADER = 
	"multipart/signed; protocol=\"application/pkcs7-signature\"; micalg=sha1; boundary=\"SMS:FZUGIiu8BpSU1eqjxkVdZeLSFJk=\"";

    public MultipartFileDataSource(File file) {
	this(file, DEFAULT_CONTENT_TYPE_HEADER);
    }

    public MultipartFileDataSource(File file, String contentTypeHeader) {
	super(file);
	this.contentTypeHeader = contentTypeHeader;
    }
    
    public MultipartFileDataSource(String name) {
	this(name, DEFAULT_CONTENT_TYPE_HEADER);
    }

    public MultipartFileDataSource(String name, String contentTypeHeader) {
	super(name);
	this.contentTypeHeader = contentTypeHeader;
    }

    /**
     * The prefix check is case-sensitive. A detected "multipart/mixed" returns contentTypeHeader,
     * while "text/plain" is returned unchanged.
     */
    public String getContentType() {
	String type = super.getContentType();
	if (type.startsWith("multipart"))
	    return contentTypeHeader;
	else 
	    return type;
    }

}

// Stand-in for the VPN backend's PartnerApiException (not the real SDK): content is the backend's error name, e.g. "NOT_AUTHORIZED".
package com.anchorfree.sdk.exceptions;

import a.c.i.o.n;

public class PartnerApiException extends n {
    public String content;

    public PartnerApiException(String content) {
        super(content);
        this.content = content;
    }
}

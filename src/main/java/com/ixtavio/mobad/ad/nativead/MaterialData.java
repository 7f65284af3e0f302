/*
 * Immutable pair of one ad picture's URL and its channel extra, both set once in the constructor
 * and returned as given.
 */
package com.ixtavio.mobad.ad.nativead;

public class MaterialData implements Material {
    private final String url;
    private final String extra;

    public MaterialData(String url, String extra) {
        this.url = url;
        this.extra = extra;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getExtra() {
        return extra;
    }
}

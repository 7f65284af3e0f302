// Stand-in for the Pangolin ad SDK (com.bykv.vk.openvk), which no registry serves: one picture
// of an ad.
package com.bykv.vk.openvk;

public class TTImage {
    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

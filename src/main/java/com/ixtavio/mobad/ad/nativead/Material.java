package com.ixtavio.mobad.ad.nativead;

/**
 * One picture of an ad (icon, image or logo): where to fetch it and an extra value from the channel.
 */
public interface Material {
    String getUrl();

    /**
     * Passed through as the channel gave it; its meaning is the channel's.
     */
    String getExtra();
}

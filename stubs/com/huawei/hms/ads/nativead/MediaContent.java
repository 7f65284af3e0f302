// Stand-in for Huawei Mobile Services' ads SDK (com.huawei.hms.ads), which no registry serves: the
// media (image or video) of a native ad; the stand-in's ads carry a plain image placeholder.
package com.huawei.hms.ads.nativead;

public class MediaContent {
}

// Stand-in for the Pangolin ad SDK (com.bykv.vk.openvk), which no registry serves: the loader.
// It serves, in order, the ads its caller gave it (a null given is served as null), on the main looper;
// with none left it answers onError(NO_AD).
package com.bykv.vk.openvk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTVfNative {
    public static final int NO_AD = 20001;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<TTFullVideoObject> fullVideos = new ArrayList<>();
    private final List<TTVfObject> vfObjects = new ArrayList<>();

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullVideoVsLoad(TTFullVideoObject object);

        void onFullVideoCached();

        void onFullVideoCached(TTFullVideoObject object);
    }

    public interface VfListListener {
        void onError(int code, String msg);

        void onVfListLoad(List<TTVfObject> list);
    }

    public synchronized void addFullVideo(TTFullVideoObject object) {
        fullVideos.add(object);
    }

    public synchronized void addVfObject(TTVfObject object) {
        vfObjects.add(object);
    }

    /**
     * This stub ignores the slot and makes no request: it serves the next ad queued by
     * addFullVideo, where the real SDK fetches an ad from its server for the slot's code id.
     */
    public void loadFullVideoVs(VfSlot slot, final FullScreenVideoAdListener listener) {
        final boolean none;
        final TTFullVideoObject object;
        synchronized (this) {
            none = fullVideos.isEmpty();
            object = none ? null : fullVideos.remove(0);
        }
        main.post(() -> {
            if (none) {
                listener.onError(NO_AD, "no ad");
                return;
            }
            listener.onFullVideoVsLoad(object);
            listener.onFullVideoCached(object);
        });
    }

    /**
     * Only the slot's ad count is read, and the ads come from the addVfObject queue rather than
     * from a server.
     */
    public void loadVfList(VfSlot slot, final VfListListener listener) {
        final List<TTVfObject> list = new ArrayList<>();
        synchronized (this) {
            while (list.size() < slot.getAdCount() && !vfObjects.isEmpty()) {
                list.add(vfObjects.remove(0));
            }
        }
        main.post(() -> {
            if (list.isEmpty()) {
                listener.onError(NO_AD, "no ad");
            } else {
                listener.onVfListLoad(list);
            }
        });
    }
}

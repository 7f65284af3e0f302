// Stand-in for the Pangolin ad SDK (com.bykv.vk.openvk), which no registry serves: a native ad
// and what it tells its listener.
package com.bykv.vk.openvk;

import android.view.View;

public interface TTNtObject {
    int getInteractionType();

    interface AdInteractionListener {
        void onClicked(View view, TTNtObject ad);

        void onCreativeClick(View view, TTNtObject ad);

        void onShow(TTNtObject ad);
    }
}

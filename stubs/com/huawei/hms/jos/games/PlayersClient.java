// Stand-in for Huawei Mobile Services' game services (com.huawei.hms.jos), which no registry serves:
// the current player, known only after a sign-in; without one the query fails.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;

import java.util.UUID;

public class PlayersClient {
    /** Status code of a player query without a sign-in. */
    public static final int NOT_SIGNED_IN = 7018;

    public Task<Player> getGamePlayer() {
        AuthAccount account = AccountAuthManager.getAuthResult();
        if (account == null) {
            return Task.forException(new ApiException(new Status(NOT_SIGNED_IN, "not signed in")));
        }
        return Task.forResult(new Player(account.getOpenId(), account.getUnionId(),
                account.getDisplayName(), UUID.randomUUID().toString()));
    }
}

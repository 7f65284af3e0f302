/*
 * Tests of in-app purchases driven through FruitMania_NewSdk's static entry points, against an
 * IapClient whose products and owned purchases each test fills through static methods. setUp
 * clears IapClient and the game's static billing state, then registers two priced products.
 * startGame builds the activity and calls GoogleLogin, whose posted work queries owned purchases
 * once. Each test then calls BillPayButtonCall, feeds a result back through receiveResult or
 * onActivityResult, and reads the outcome from GetBillPayBack, from messages logged under TAG and
 * from DeliveryUtils. GetBillPayBack holds -1 until a result arrives; a cancel or failure sets it
 * to 0.
 */
package com.seltera.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.iap.common.DeliveryUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * Purchases, prices and owned purchases on the game screen after GoogleLogin, as the C++ game calls
 * them. The app's public key is a placeholder, so no signature verifies: every purchase stops at the
 * signature check in deliverProduct. Its later refusals (purchase state, token already delivered)
 * can't be reached without a real key.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Tag that the game's purchase messages are logged under; logged counts exact matches of a
     * message.
     */
    private static final String TAG = "FruitSdk:";
    private static final String SIGNATURE = "c2lnbmF0dXJl";
    /**
     * Logged once for each successful owned-purchases query, so it counts queries.
     */
    private static final String QUERIED = "obtainOwnedPurchases, success";
    /**
     * Logged once for each purchase refused at the signature check.
     */
    private static final String UNVERIFIED = "delivery: verify_signature_fail";
    /**
     * Request code of the purchase screen; purchaseScreen skips intents started with any other
     * code.
     */
    private static final int REQ_CODE_BUY = 4002;
    /**
     * A request code other than REQ_CODE_BUY; a failed purchase result sent with it still sets the
     * payback to 0.
     */
    private static final int HEALTH_CODE = 6666;

    private FruitMania_NewSdk game;

    @Before
    public void setUp() {
        // Static state survives between tests in the same JVM, so billing fields return to their
        // starting values: no client, no cached prices, payback -1, status 0.
        IapClient.reset();
        FruitMania_NewSdk.productIdList.clear();
        FruitMania_NewSdk.mSkuDetailsMap = null;
        FruitMania_NewSdk.mIapClient = null;
        FruitMania_NewSdk.m_iPayback = -1;
        FruitMania_NewSdk.mIAPStatus = 0;
        // Only these two ids are for sale; index 3 in BillPayButtonCall has no product and its
        // purchase intent fails.
        IapClient.putProduct(new ProductInfo("iap_package_1", "US$0.99"));
        IapClient.putProduct(new ProductInfo("iap_package_2", "US$1.99"));
    }

    private void startGame() {
        game = Robolectric.buildActivity(FruitMania_NewSdk.class).setup().get();
        // idle after GoogleLogin runs the IAP init and the first owned-purchases query, so tests
        // take QUERIED counts after startGame as their baseline.
        FruitMania_NewSdk.GoogleLogin();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The purchase screen's intent if one was opened with REQ_CODE_BUY, else null. */
    private Intent purchaseScreen() {
        ShadowActivity.IntentForResult started;
        // Drains the started-for-result queue, dropping other intents such as sign-in, until a
        // purchase screen turns up or the queue is empty.
        while ((started = shadowOf(game).getNextStartedActivityForResult()) != null) {
            if (started.requestCode == REQ_CODE_BUY) {
                return started.intent;
            }
        }
        return null;
    }

    private static String purchase(String productId, String token) {
        // A purchaseState of 0 and a token; DeliveryUtils records delivery by that token.
        return "{\"productId\":\"" + productId + "\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":0}";
    }

    private static int logged(String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(TAG)) {
            if (message.equals(item.msg)) {
                count++;
            }
        }
        return count;
    }

    /** Umeng writes the recorded events to its database when the process is about to end. */
    private List<String> umengEvents() {
        // Reads the events Umeng stored in the ua.db database, through the GameCallsTest helper.
        return GameCallsTest.recordedEvents(game, game.getDatabasePath("ua.db"));
    }

    @Test
    public void billPayButtonOpensPurchaseScreenAndUnverifiedSuccessIsNotDelivered() {
        startGame();
        FruitMania_NewSdk.mIAPStatus = 3; // DoBilling clears it
        // Index 2 picks iap_package_2, as the EXTRA_PRODUCT_ID check below shows.
        FruitMania_NewSdk.BillPayButtonCall(2);
        // Nothing has run yet: the payback is still -1 until the posted work runs in idle.
        assertEquals(-1, FruitMania_NewSdk.GetBillPayBack());
        assertEquals(0, FruitMania_NewSdk.GetBillingStatus());
        idle();
        Intent screen = purchaseScreen();
        assertNotNull(screen);
        assertEquals("iap_package_2", screen.getStringExtra(IapClient.EXTRA_PRODUCT_ID));
        assertTrue(umengEvents().contains("PayKick"));

        // The player pays: the service now owns the purchase and the screen answers success.
        String data = purchase("iap_package_2", "t2");
        // Owned before the result arrives, matching the state a real purchase leaves on the
        // service.
        IapClient.addOwnedPurchase(data, SIGNATURE);
        shadowOf(game).receiveResult(screen, Activity.RESULT_OK,
                IapClient.purchaseResult(OrderStatusCode.ORDER_STATE_SUCCESS, data, SIGNATURE));
        idle();
        // Refused once at the signature check: the payback stays -1 rather than 0 and token t2 is
        // never delivered.
        assertEquals(1, logged(UNVERIFIED));
        assertEquals(-1, FruitMania_NewSdk.GetBillPayBack());
        assertFalse(DeliveryUtils.isDelivered(game, "t2"));
    }

    @Test
    public void cancelledOrFailedPurchaseSetsPayBackZero() {
        startGame();
        FruitMania_NewSdk.BillPayButtonCall(1);
        idle();
        Intent screen = purchaseScreen();
        // A result with null data under REQ_CODE_BUY changes nothing; only the cancel result that
        // follows sets 0.
        game.onActivityResult(REQ_CODE_BUY, Activity.RESULT_CANCELED, null);
        assertEquals(-1, FruitMania_NewSdk.GetBillPayBack());
        shadowOf(game).receiveResult(screen, Activity.RESULT_CANCELED,
                IapClient.purchaseResult(OrderStatusCode.ORDER_STATE_CANCEL, null, null));
        assertEquals(0, FruitMania_NewSdk.GetBillPayBack());

        FruitMania_NewSdk.BillPayButtonCall(1);
        idle();
        // A new purchase puts the payback back to -1.
        assertEquals(-1, FruitMania_NewSdk.GetBillPayBack());
        game.onActivityResult(HEALTH_CODE, Activity.RESULT_OK,
                IapClient.purchaseResult(OrderStatusCode.ORDER_STATE_FAILED, null, null));
        assertEquals(0, FruitMania_NewSdk.GetBillPayBack());
    }

    @Test
    public void ownedResultQueriesOwnedPurchasesAgain() {
        startGame();
        FruitMania_NewSdk.BillPayButtonCall(1);
        idle();
        Intent screen = purchaseScreen();
        // Baseline that includes the query made at start.
        int queries = logged(QUERIED);
        IapClient.addOwnedPurchase(purchase("iap_package_1", "t1"), SIGNATURE);
        shadowOf(game).receiveResult(screen, Activity.RESULT_OK,
                IapClient.purchaseResult(OrderStatusCode.ORDER_PRODUCT_OWNED, null, null));
        idle();
        assertEquals(queries + 1, logged(QUERIED));
        assertEquals(1, logged(UNVERIFIED));
        assertEquals(-1, FruitMania_NewSdk.GetBillPayBack());
    }

    @Test
    public void failedPurchaseIntentSetsZeroAndQueriesOwnedPurchasesOnlyWhenOwned() {
        startGame();
        int queries = logged(QUERIED);
        // No product is registered for index 3, so no screen opens, the payback becomes 0 and no
        // owned-purchases query runs.
        FruitMania_NewSdk.BillPayButtonCall(3); // not on sale
        idle();
        assertEquals(0, FruitMania_NewSdk.GetBillPayBack());
        assertNull(purchaseScreen());
        assertEquals(queries, logged(QUERIED));

        // Owned and even recorded as delivered before: still checked first, so never consumed.
        DeliveryUtils.deliverProduct(game, "iap_package_1", "t1");
        IapClient.addOwnedPurchase(purchase("iap_package_1", "t1"), SIGNATURE);
        // Each attempt: -1 at once, 0 after idle, no screen, one more query and one more refusal,
        // so the owned purchase is checked again every time.
        for (int attempt = 1; attempt <= 2; attempt++) {
            FruitMania_NewSdk.BillPayButtonCall(1);
            assertEquals(-1, FruitMania_NewSdk.GetBillPayBack());
            idle();
            assertEquals(0, FruitMania_NewSdk.GetBillPayBack());
            assertNull(purchaseScreen());
            assertEquals(queries + attempt, logged(QUERIED));
            assertEquals(attempt, logged(UNVERIFIED));
        }
    }

    @Test
    public void getIapLocalInfoGivesQueriedPrices() {
        startGame();
        assertEquals("US$0.99", FruitMania_NewSdk.GetIAPLocalInfo("iap_package_1"));
        assertEquals("US$1.99", FruitMania_NewSdk.GetIAPLocalInfo("iap_package_2"));
        // An id with no queried price gives the empty string.
        assertEquals("", FruitMania_NewSdk.GetIAPLocalInfo("iap_unknown"));
    }

    @Test
    public void ownedPurchasesAreReadPageByPageAndEachChecked() {
        // One more than a page forces a second page: two queries in all, and each of the purchases
        // is checked once.
        int owned = IapClient.PAGE_SIZE + 1;
        for (int i = 1; i <= owned; i++) {
            IapClient.addOwnedPurchase(purchase("iap_package_" + i, "t" + i), SIGNATURE);
        }
        startGame();
        assertEquals(2, logged(QUERIED));
        assertEquals(owned, logged(UNVERIFIED));
        for (int i = 1; i <= owned; i++) {
            assertFalse(DeliveryUtils.isDelivered(game, "t" + i));
        }
    }
}

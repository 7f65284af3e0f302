/*
 * Checks the config messages' adapters. Messages round-trip with unknown fields kept at every
 * level, and missing required fields fail decoding with the fields named. A channel number outside
 * Channel is kept as an unknown field, and a repeated tag keeps its last value. roundTrip, encode
 * and decode wrap an adapter with okio buffers; assertMissing expects the decoder's
 * IllegalStateException with exact text.
 */
package com.ixtavio.mobad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.heytap.nearx.protobuff.wire.a_2;
import com.heytap.nearx.protobuff.wire.e;
import com.heytap.nearx.protobuff.wire.f;
import com.heytap.nearx.protobuff.wire.g;

import java.io.IOException;

import okio.Buffer;
import okio.ByteString;

import org.junit.Test;

public class MessagesTest {

    @Test
    public void requestWithEveryNestedMessageRoundTrips() throws IOException {
        // The same unknown bytes go into the outer Request and every nested message, so each
        // level's l() can be checked separately.
        ByteString unknown = unknownFields();
        Request request = new Request("app", "com.example.game", 1, 300, 1700000000000L, "com.example.store",
                new DevInfo(unknown), new MarketInfo("5.1", 5100, unknown), new InstantInfo(true, "2", "3", unknown),
                new XGameInfo(unknown), new LocalInfo("CN", "zh", "cn", unknown), 42L, unknown);

        Request decoded = roundTrip(Request.ADAPTER, request);

        // Unknown fields never appear in the text; only declared fields with values are printed.
        assertEquals("Request{appId=app, packageName=com.example.game, platform=1, sdkVerCode=300,"
                + " firstActiveTime=1700000000000, platformPkgName=com.example.store, devInfo=DevInfo{},"
                + " marketInfo=MarketInfo{verName=5.1, verCode=5100},"
                + " instantInfo=InstantInfo{installed=true, version=2, sdkVersion=3}, xgameInfo=XGameInfo{},"
                + " localInfo=LocalInfo{region=CN, language=zh, country=cn}, curStrategyVersionCode=42}",
                decoded.toString());
        // The unknown bytes survive at the top level and inside each nested message after
        // decoding.
        assertEquals(unknown, decoded.l());
        assertEquals(unknown, decoded.devInfo.l());
        assertEquals(unknown, decoded.marketInfo.l());
        assertEquals(unknown, decoded.instantInfo.l());
        assertEquals(unknown, decoded.xgameInfo.l());
        assertEquals(unknown, decoded.localInfo.l());
    }

    @Test
    public void otherMessagesRoundTrip() throws IOException {
        ByteString unknown = unknownFields();
        Response response = roundTrip(Response.ADAPTER,
                new Response(0, "ok", new ResponseInfo(unknown), 99L, unknown));
        assertEquals(unknown, response.responseInfo.l());
        // AdConfig with unknown bytes and AdConfig with none both print AdConfig{}. The null
        // fields are absent from the expected text.
        AppConfig appConfig = roundTrip(AppConfig.ADAPTER, new AppConfig(new AdConfig(unknown), null, null, null,
                null, null, new AdConfig(ByteString.EMPTY), true, 3, false, null, unknown));
        assertEquals("AppConfig{interstitialAdConfig=AdConfig{}, splashAdConfig=AdConfig{}, deviceIdRequired=true,"
                + " maxDownloadNums=3, isShowDownloadToastBar=false}", appConfig.toString());
        ChannelInfo channelInfo = roundTrip(ChannelInfo.ADAPTER, new ChannelInfo(Channel.UNKNOWN, "id", "logo",
                null, null, null, new ChannelAdConfig(unknown), null, null, null, unknown));
        assertEquals(unknown, channelInfo.rewardVideoAdConfig.l());
        roundTrip(DeviceId.ADAPTER, new DeviceId("imei", "an", "mac", "ou", "du", "gu", true, false, "ga", unknown));
        assertEquals("DevOs{osVer=14, anVer=34}",
                roundTrip(DeviceOs.ADAPTER, new DeviceOs("14", null, "34", unknown)).toString());
        // An enum decodes to the very same constant, so assertSame holds.
        assertSame(Orientation.VERTICAL, roundTrip(Orientation.ADAPTER, Orientation.VERTICAL));
    }

    @Test
    public void missingRequiredFieldsFailDecodingAndAreNamed() throws IOException {
        // appId and packageName are tags 1 and 2 in both messages.
        ByteString appAndPackage = encode(LocalInfo.ADAPTER, new LocalInfo("app", "pkg", null, ByteString.EMPTY));
        // LocalInfo's region and language land on Request's tags 1 and 2, so only the other two
        // required fields are missing. Each is listed on its own indented line.
        assertMissing(Request.ADAPTER, appAndPackage, "Required fields not set:\n  platform\n  sdkVerCode");
        // Empty input leaves every required field unset, so both appear in the message.
        assertMissing(Response.ADAPTER, ByteString.EMPTY, "Required fields not set:\n  code\n  deadLineTime");
        assertMissing(ChannelInfo.ADAPTER, ByteString.EMPTY, "Required fields not set:\n  channel\n  appId");
    }

    @Test
    public void unknownChannelIsKeptAndRepeatedTagKeepsLastValue() throws IOException {
        // InstantInfo's tags 1 (bool) and 2 (string) read as ChannelInfo's channel 1, which Channel lacks, and appId.
        ByteString unknownChannel = encode(InstantInfo.ADAPTER, new InstantInfo(true, null, null, ByteString.EMPTY));
        ByteString first = encode(InstantInfo.ADAPTER, new InstantInfo(true, "first", null, ByteString.EMPTY));
        // The tag 1 value 1 does not match any Channel constant (only UNKNOWN, 0), so channel
        // stays unset. With one field missing, the message uses the singular "field".
        assertMissing(ChannelInfo.ADAPTER, first, "Required field not set:\n  channel");

        ByteString last = encode(ChannelInfo.ADAPTER, new ChannelInfo(Channel.UNKNOWN, "last", null, null, null,
                null, null, null, null, null, ByteString.EMPTY));
        // first then last are read as one message: tags seen again take last's values.
        ChannelInfo merged = (ChannelInfo) decode(ChannelInfo.ADAPTER, new Buffer().write(first).write(last)
                .readByteString());

        assertSame(Channel.UNKNOWN, merged.channel);
        assertEquals("last", merged.appId);
        // Only the unmatched channel field from first is kept as unknown. Its bytes equal
        // InstantInfo's encoding of installed alone, because the string field was absorbed as
        // appId.
        assertEquals(unknownChannel, merged.l());
    }

    @Test
    public void orientationOutsideZeroAndOneIsNull() {
        assertSame(Orientation.HORIZONTAL, Orientation.fromValue(0));
        assertSame(Orientation.VERTICAL, Orientation.fromValue(1));
        // Any number other than 0 or 1 gives null rather than an exception.
        assertNull(Orientation.fromValue(2));
        assertNull(Orientation.fromValue(-1));
    }

    /** One field of each wire encoding under tags no message declares. */
    private static ByteString unknownFields() throws IOException {
        // Uses LocalInfo's builder only to collect fields under tags 20 to 23. The value type
        // differs by encoding: long, long, ByteString, int.
        LocalInfo.LocalInfoBuilder builder = new LocalInfo.LocalInfoBuilder();
        builder.a(20, a_2.a, 300L);
        builder.a(21, a_2.b, -5L);
        builder.a(22, a_2.c, ByteString.encodeUtf8("kept"));
        builder.a(23, a_2.d, 7);
        return builder.a();
    }

    /** Encodes, checks the computed size against the bytes, decodes, and checks the re-encoding. */
    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(e<T> adapter, T value) throws IOException {
        ByteString bytes = encode(adapter, value);
        // An adapter whose reported size disagrees with the bytes it wrote fails here, before any
        // decoding.
        assertEquals(bytes.size(), adapter.a(value));
        T decoded = (T) decode(adapter, bytes);
        // Equal re-encoded bytes show that decoding dropped nothing, unknown fields included.
        assertEquals(bytes, encode(adapter, decoded));
        assertEquals(value.toString(), decoded.toString());
        return decoded;
    }

    private static <T> ByteString encode(e<T> adapter, T value) throws IOException {
        Buffer buffer = new Buffer();
        // readByteString drains the buffer, so each call starts empty and returns only this value.
        adapter.a(new g(buffer), value);
        return buffer.readByteString();
    }

    private static Object decode(e<?> adapter, ByteString bytes) throws IOException {
        // A fresh buffer per call leaves the caller's ByteString unconsumed for later comparisons.
        return adapter.b(new f(new Buffer().write(bytes)));
    }

    private static void assertMissing(e<?> adapter, ByteString bytes, String message) throws IOException {
        try {
            decode(adapter, bytes);
            // fail throws AssertionError, which the catch below does not take, so a decode that
            // succeeds fails the test.
            fail("decoded without its required fields");
        } catch (IllegalStateException expected) {
            assertEquals(message, expected.getMessage());
        }
    }
}

/*
 * Represents a reply with two required fields (an integer code and a deadLineTime), an optional
 * msg string and an optional nested ResponseInfo. ResponseBuilder collects these, and b() throws
 * while code or deadLineTime is null. The nested adapter writes code under tag 1, msg under 2,
 * responseInfo under 3 through ResponseInfo.ADAPTER, and deadLineTime under 4, followed by
 * writer.a(l()). decode passes tags back into a builder, so input lacking tag 1 or tag 4 fails at
 * b().
 */
package com.ixtavio.mobad.config;

import com.heytap.nearx.protobuff.wire.a_2;
import com.heytap.nearx.protobuff.wire.b;
import com.heytap.nearx.protobuff.wire.e;
import com.heytap.nearx.protobuff.wire.f;
import com.heytap.nearx.protobuff.wire.g;

import java.io.IOException;

import okio.ByteString;

public final class Response extends b<Response, Response.ResponseBuilder> {
    private static final long serialVersionUID = 0L;
    public static final e<Response> ADAPTER = new ResponseAdapter();
    public static final Integer DEFAULT_CODE = 0;
    public static final Long DEFAULT_DEAD_LINE_TIME = 0L;
    public final Integer code;
    public final String msg;
    public final ResponseInfo responseInfo;
    public final Long deadLineTime;

    public Response(Integer code, String msg, ResponseInfo responseInfo, Long deadLineTime, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.code = code;
        this.msg = msg;
        this.responseInfo = responseInfo;
        this.deadLineTime = deadLineTime;
    }

    @Override
    public String toString() {
        // code and deadLineTime are printed even when null, with deadLineTime after the optional
        // parts. With code 0, msg "ok" and deadLineTime 9, the result is Response{code=0, msg=ok,
        // deadLineTime=9}.
        StringBuilder sb = new StringBuilder();
        sb.append(", code=");
        sb.append(this.code);
        if (this.msg != null) {
            sb.append(", msg=");
            sb.append(this.msg);
        }
        if (this.responseInfo != null) {
            sb.append(", responseInfo=");
            sb.append(this.responseInfo);
        }
        sb.append(", deadLineTime=");
        sb.append(this.deadLineTime);
        sb.replace(0, 2, "Response{");
        sb.append('}');
        return sb.toString();
    }

    public static final class ResponseBuilder extends b.a<Response, ResponseBuilder> {
        public Integer code;
        public String msg;
        public ResponseInfo responseInfo;
        public Long deadLineTime;

        public ResponseBuilder setCode(Integer code) {
            this.code = code;
            return this;
        }

        public ResponseBuilder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public ResponseBuilder setResponseInfo(ResponseInfo responseInfo) {
            this.responseInfo = responseInfo;
            return this;
        }

        public ResponseBuilder setDeadLineTime(Long deadLineTime) {
            this.deadLineTime = deadLineTime;
            return this;
        }

        public Response b() {
            // Both required values are checked together and passed to the helper as
            // value-then-name pairs, and its result is thrown.
            if (this.code == null || this.deadLineTime == null) {
                throw com.heytap.nearx.protobuff.wire.a.b.a(new Object[]{this.code, "code", this.deadLineTime, "deadLineTime"});
            }
            return new Response(this.code, this.msg, this.responseInfo, this.deadLineTime, a());
        }
    }

    private static final class ResponseAdapter extends e<Response> {
        ResponseAdapter() {
            super(a_2.c, Response.class);
        }

        @Override
        public int a(Response response) {
            // Tags 1 and 4 are counted with no null check, mirroring the write method, which also
            // emits them unguarded. msg and responseInfo add 0 when null.
            return d_3.a(1, response.code) + (response.msg != null ? p_2.a(2, response.msg) : 0) + (response.responseInfo != null ? ResponseInfo.ADAPTER.a(3, response.responseInfo) : 0) + i_2.a(4, response.deadLineTime) + response.l().size();
        }

        @Override
        public void a(g writer, Response response) throws IOException {
            d_3.a(writer, 1, response.code);
            if (response.msg != null) {
                p_2.a(writer, 2, response.msg);
            }
            if (response.responseInfo != null) {
                ResponseInfo.ADAPTER.a(writer, 3, response.responseInfo);
            }
            // Writing deadLineTime after the optional fields keeps the tags in ascending order 1,
            // 2, 3, 4.
            i_2.a(writer, 4, response.deadLineTime);
            writer.a(response.l());
        }

        public Response decode(f reader) throws IOException {
            ResponseBuilder responseBuilder = new ResponseBuilder();
            long token = reader.a();
            while (true) {
                int tag = reader.b();
                if (tag == -1) {
                    reader.a(token);
                    return responseBuilder.b();
                }
                // The chain sends 1 to code, 2 to msg, 4 to deadLineTime in the inner else, and 3
                // to responseInfo in the outer else; every other tag takes the unknown-field
                // branch. For example, tag 3 fails tag == 1 and tag == 2, then fails tag != 3, and
                // lands on setResponseInfo.
                if (tag == 1) {
                    responseBuilder.setCode((Integer) d_3.b(reader));
                } else if (tag == 2) {
                    responseBuilder.setMsg((String) p_2.b(reader));
                } else if (tag != 3) {
                    if (tag != 4) {
                        // unrecognized tags are kept as unknown fields
                        a_2 fieldEncoding = reader.c();
                        responseBuilder.a(tag, fieldEncoding, fieldEncoding.a().b(reader));
                    } else {
                        responseBuilder.setDeadLineTime((Long) i_2.b(reader));
                    }
                } else {
                    responseBuilder.setResponseInfo((ResponseInfo) ResponseInfo.ADAPTER.b(reader));
                }
            }
        }

        @Override
        public Response b(f reader) throws IOException {
            return decode(reader);
        }
    }
}

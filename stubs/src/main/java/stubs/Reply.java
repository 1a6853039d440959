package stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * An answer of the stand-in server.
 */
public class Reply {
    final int status;
    final String body;
    final String contentType;

    Reply(int status, String body, String contentType) {
        this.status = status;
        this.body = body;
        this.contentType = contentType;
    }

    static Reply json(Object answer) {
        return json(200, answer);
    }

    static Reply json(int status, Object answer) {
        return new Reply(status, JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue), "application/json;charset=UTF-8");
    }

    static Reply notFound(String path) {
        return json(404, Json.of("code", "404", "message", "no such route: " + path));
    }
}

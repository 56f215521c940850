/*
 * Turns a Sticker2 into JSON and back using Jackson's streaming parser and generator. parse walks
 * one object field by field and hands each value to parseField. parseField fills the three strings
 * directly and passes the three image objects to the shared Image mapper. serialize writes the
 * same six keys in the same order. A field that is absent or JSON null stays null on read and is
 * left out on write.
 */
package com.bralerix.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/** LoganSquare mapper of Sticker2 (recent stickers), in the form LoganSquare's processor generates. */
public final class Sticker2$$JsonObjectMapper extends JsonMapper<Sticker2> {
    /**
     * This mapper is looked up once and shared by every call; image, preview and im_webp all go
     * through it.
     */
    private static final JsonMapper<Sticker2.Image> IMAGE_MAPPER = LoganSquare.mapperFor(Sticker2.Image.class);

    @Override
    public Sticker2 parse(JsonParser jsonParser) throws IOException {
        Sticker2 instance = new Sticker2();
        // A parser that has not been advanced has no current token, so step onto the first one. A
        // caller already on the object start keeps its place.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything but an object, such as a JSON null or a string, yields null rather than an
        // empty Sticker2.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // After parseField ignores an unknown key whose value is an object or array, this
            // skips the whole nested value. The next loop turn then lands on a field name. On
            // scalar values it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Sticker2 instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("key".equals(fieldName)) {
            // getValueAsString(null) gives null for a JSON null or a non-scalar value.
            instance.key = jsonParser.getValueAsString(null);
        } else if ("name".equals(fieldName)) {
            instance.name = jsonParser.getValueAsString(null);
        } else if ("icon".equals(fieldName)) {
            instance.icon = jsonParser.getValueAsString(null);
        } else if ("image".equals(fieldName)) {
            instance.image = IMAGE_MAPPER.parse(jsonParser);
        } else if ("preview".equals(fieldName)) {
            instance.preview = IMAGE_MAPPER.parse(jsonParser);
        } else if ("im_webp".equals(fieldName)) {
            instance.im_webp = IMAGE_MAPPER.parse(jsonParser);
        }
    }

    @Override
    public void serialize(Sticker2 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.key != null) {
            jsonGenerator.writeStringField("key", object.key);
        }
        if (object.name != null) {
            jsonGenerator.writeStringField("name", object.name);
        }
        if (object.icon != null) {
            jsonGenerator.writeStringField("icon", object.icon);
        }
        writeImage(jsonGenerator, "image", object.image);
        writeImage(jsonGenerator, "preview", object.preview);
        writeImage(jsonGenerator, "im_webp", object.im_webp);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

    private static void writeImage(JsonGenerator jsonGenerator, String name, Sticker2.Image image) throws IOException {
        if (image != null) {
            jsonGenerator.writeFieldName(name);
            IMAGE_MAPPER.serialize(image, jsonGenerator, true);
        }
    }
}

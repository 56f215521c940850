/*
 * Reads and writes a Sticker2.Image as a flat JSON object of two strings and three numbers, using
 * the same parse loop as the Sticker2 mapper. That mapper calls this one for each image of a
 * sticker.
 */
package com.bralerix.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/** LoganSquare mapper of Sticker2.Image, in the form LoganSquare's processor generates. */
public final class Sticker2$Image$$JsonObjectMapper extends JsonMapper<Sticker2.Image> {

    @Override
    public Sticker2.Image parse(JsonParser jsonParser) throws IOException {
        Sticker2.Image instance = new Sticker2.Image();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Non-object input, for example "image": null, gives null, so the sticker holds no Image
        // for that key.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Sticker2.Image instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("url".equals(fieldName)) {
            instance.url = jsonParser.getValueAsString(null);
        } else if ("preview".equals(fieldName)) {
            instance.preview = jsonParser.getValueAsString(null);
        } else if ("width".equals(fieldName)) {
            // getValueAsInt falls back to 0 when the value is null or cannot be read as a number,
            // so an unreadable width becomes 0.
            instance.width = jsonParser.getValueAsInt();
        } else if ("height".equals(fieldName)) {
            instance.height = jsonParser.getValueAsInt();
        } else if ("size".equals(fieldName)) {
            // size is read as a long, so values past the int range are kept.
            instance.size = jsonParser.getValueAsLong();
        }
    }

    @Override
    public void serialize(Sticker2.Image object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.url != null) {
            jsonGenerator.writeStringField("url", object.url);
        }
        if (object.preview != null) {
            jsonGenerator.writeStringField("preview", object.preview);
        }
        // The numbers are written even when 0, so an image parsed without a width is written back
        // with an explicit width of 0.
        jsonGenerator.writeNumberField("width", object.width);
        jsonGenerator.writeNumberField("height", object.height);
        jsonGenerator.writeNumberField("size", object.size);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}

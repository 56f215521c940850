/*
 * Converts a sticker pack to JSON and back: the pack's strings, its locked flag and its list of
 * stickers, each sticker going through the Sticker2 mapper. packageName is never read or written
 * here, so it travels only through the Parcel form.
 */
package com.bralerix.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

/** LoganSquare mapper of Sticker2.StickerGroup (saved packs), in the form LoganSquare's processor generates. */
public final class Sticker2$StickerGroup$$JsonObjectMapper extends JsonMapper<Sticker2.StickerGroup> {
    private static final JsonMapper<Sticker2> STICKER_MAPPER = LoganSquare.mapperFor(Sticker2.class);

    @Override
    public Sticker2.StickerGroup parse(JsonParser jsonParser) throws IOException {
        Sticker2.StickerGroup instance = new Sticker2.StickerGroup();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value returns null, so a caller parsing a list of packs can receive null
        // entries.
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
    public void parseField(Sticker2.StickerGroup instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("key".equals(fieldName)) {
            instance.key = jsonParser.getValueAsString(null);
        } else if ("name".equals(fieldName)) {
            instance.name = jsonParser.getValueAsString(null);
        } else if ("icon".equals(fieldName)) {
            instance.icon = jsonParser.getValueAsString(null);
        } else if ("description".equals(fieldName)) {
            instance.description = jsonParser.getValueAsString(null);
        } else if ("locked".equals(fieldName)) {
            // getValueAsBoolean gives false when the value cannot be read as a boolean, for
            // example null.
            instance.locked = jsonParser.getValueAsBoolean();
        } else if ("stickers".equals(fieldName)) {
            // Only a JSON array fills the list. Any other value, including null, replaces the
            // default empty list with null, so code reading stickers must handle null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Sticker2> stickers = new ArrayList<>();
                // nextToken moves onto each element. A non-object element makes
                // STICKER_MAPPER.parse return null, and that null is still added, so the array's
                // positions are kept.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    stickers.add(STICKER_MAPPER.parse(jsonParser));
                }
                instance.stickers = stickers;
            } else {
                instance.stickers = null;
            }
        }
    }

    @Override
    public void serialize(Sticker2.StickerGroup object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
        if (object.description != null) {
            jsonGenerator.writeStringField("description", object.description);
        }
        // The flag is written even when false, so every written pack carries it.
        jsonGenerator.writeBooleanField("locked", object.locked);
        if (object.stickers != null) {
            jsonGenerator.writeArrayFieldStart("stickers");
            for (Sticker2 sticker : object.stickers) {
                // Null entries, such as those left by non-object elements, are dropped. A
                // parse-then-write round trip can therefore shorten the array.
                if (sticker != null) {
                    STICKER_MAPPER.serialize(sticker, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}

/*
 * Reads and writes ZalleRioResouce as one flat JSON object with Jackson's streaming parser and
 * generator. parse walks the object's fields and hands each one to parseField, which fills the
 * matching package-private field. parseStrings and writeStrings handle the two letter tables.
 * serialize writes the same names parseField reads, but it leaves out null strings and null tables
 * and never writes the added flag.
 */
package com.bralerix.zallerio.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

/**
 * LoganSquare mapper of ZalleRioResouce (the added cool fonts are saved as a JSON list); written
 * in the form LoganSquare's processor generates.
 */
public final class ZalleRioResouce$$JsonObjectMapper extends JsonMapper<ZalleRioResouce> {

    @Override
    public ZalleRioResouce parse(JsonParser jsonParser) throws IOException {
        ZalleRioResouce instance = new ZalleRioResouce();
        // A fresh parser has no current token yet, so it is advanced onto the first one.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything but an object, such as a JSON null, yields null after its contents are skipped.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name to its value before parseField reads it.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips the rest of an unread object or array value; after a scalar, or a table
            // already read by parseStrings, this does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ZalleRioResouce instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Field names not listed here are ignored, and those fields keep their defaults.
        if ("id".equals(fieldName)) {
            instance.mID = jsonParser.getValueAsString(null);
        } else if ("preview".equals(fieldName)) {
            instance.mPreview = jsonParser.getValueAsString(null);
        } else if ("supportLowCase".equals(fieldName)) {
            instance.mSupportLowCase = jsonParser.getValueAsBoolean();
        } else if ("supportUpperCase".equals(fieldName)) {
            instance.mSupportUpperCase = jsonParser.getValueAsBoolean();
        } else if ("vip".equals(fieldName)) {
            instance.mVip = jsonParser.getValueAsBoolean();
        } else if ("diy".equals(fieldName)) {
            instance.mDiyResource = jsonParser.getValueAsBoolean();
        } else if ("lowCaseArray".equals(fieldName)) {
            instance.mLowCaseArray = parseStrings(jsonParser);
        } else if ("upperCaseArray".equals(fieldName)) {
            instance.mUpperCaseArray = parseStrings(jsonParser);
        }
    }

    private static String[] parseStrings(JsonParser jsonParser) throws IOException {
        // A non-array value such as null leaves the table null.
        if (jsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
            return null;
        }
        ArrayList<String> values = new ArrayList<>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
            // Each element becomes a string and a null element stays null, so ["a", null] gives
            // {"a", null}.
            values.add(jsonParser.getValueAsString(null));
        }
        return values.toArray(new String[0]);
    }

    private static void writeStrings(JsonGenerator jsonGenerator, String name, String[] values) throws IOException {
        // A null table writes no field, so parsing the result leaves the table null again.
        if (values == null) {
            return;
        }
        jsonGenerator.writeArrayFieldStart(name);
        for (String value : values) {
            jsonGenerator.writeString(value);
        }
        jsonGenerator.writeEndArray();
    }

    @Override
    public void serialize(ZalleRioResouce object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false only the fields are written, inside an object the caller
        // opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.mID != null) {
            jsonGenerator.writeStringField("id", object.mID);
        }
        if (object.mPreview != null) {
            jsonGenerator.writeStringField("preview", object.mPreview);
        }
        // The four flags are always written, whatever their value.
        jsonGenerator.writeBooleanField("supportLowCase", object.mSupportLowCase);
        jsonGenerator.writeBooleanField("supportUpperCase", object.mSupportUpperCase);
        jsonGenerator.writeBooleanField("vip", object.mVip);
        jsonGenerator.writeBooleanField("diy", object.mDiyResource);
        writeStrings(jsonGenerator, "lowCaseArray", object.mLowCaseArray);
        writeStrings(jsonGenerator, "upperCaseArray", object.mUpperCaseArray);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}

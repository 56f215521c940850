/*
 * Converts Background objects to and from JSON by walking a Jackson token stream. parse checks for
 * an opening object, then hands each field's value to parseField, which fills the matching public
 * field and ignores names it does not know. serialize writes the same six keys back, leaving out
 * string and boxed fields that are null.
 */
package com.bralerix.tortaren.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Background$$JsonObjectMapper extends JsonMapper<Background> {

  @Override
  public Background parse(JsonParser jsonParser) throws IOException {
    com.bralerix.tortaren.model.Background instance = new com.bralerix.tortaren.model.Background();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other value, such as a JSON null or an array, is skipped whole and yields null rather
    // than an empty Background.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of any object or array value that parseField did not consume, such as one
      // under an unknown key, so the loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Background instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("background".equals(fieldName)) {
      instance.background = jsonParser.getValueAsString(null);
    }
    else if ("id".equals(fieldName)) {
      // A JSON null keeps the boxed id null instead of turning it into 0; locked below works the
      // same way.
      instance.id = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt();
    }
    else if ("locked".equals(fieldName)) {
      instance.locked = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsBoolean();
    }
    else if ("resId".equals(fieldName)) {
      // resId and type are primitives, so a null or non-numeric value ends as Jackson's default of
      // 0.
      instance.resId = jsonParser.getValueAsInt();
    }
    else if ("thumbnail".equals(fieldName)) {
      instance.thumbnail = jsonParser.getValueAsString(null);
    }
    else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(Background object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.background != null) {
      jsonGenerator.writeStringField("background", object.background);
    }
    if (object.id != null) {
      jsonGenerator.writeNumberField("id", object.id);
    }
    if (object.locked != null) {
      jsonGenerator.writeBooleanField("locked", object.locked);
    }
    // Primitive fields are always written, even when they are 0.
    jsonGenerator.writeNumberField("resId", object.resId);
    if (object.thumbnail != null) {
      jsonGenerator.writeStringField("thumbnail", object.thumbnail);
    }
    jsonGenerator.writeNumberField("type", object.type);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

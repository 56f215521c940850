/*
 * Maps ButtonEffectItem to and from JSON for LoganSquare, using a Jackson streaming parser and
 * generator. parse walks one JSON object key by key and passes each value to parseField, which
 * sends the five known keys to the item's setters. serialize writes the same keys back in a fixed
 * order. Unknown keys are ignored on input, and null strings or lists are left out on output.
 */
package com.quaberia.diy.theme.res.effect;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ButtonEffectItem$$JsonObjectMapper extends JsonMapper<ButtonEffectItem> {
  @Override
  public ButtonEffectItem parse(JsonParser jsonParser) throws IOException {
    com.quaberia.diy.theme.res.effect.ButtonEffectItem instance = new com.quaberia.diy.theme.res.effect.ButtonEffectItem();
    // A parser that has not been advanced yet has no current token, so it is stepped once before
    // the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // An array, scalar or JSON null in place of an object is skipped whole and gives null, not an
    // empty item.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, so parseField reads the value token and not the
      // name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren only acts on an open object or array, so it drops nested values under unknown
      // keys and does nothing after a fully read list.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ButtonEffectItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A key matching no branch leaves the parser on its value, and parse's skipChildren then
    // discards it.
    if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsInt());
    }
    else if ("download_url".equals(fieldName)) {
      instance.setDownloadUrl(jsonParser.getValueAsString(null));
    }
    else if ("effect_path_list".equals(fieldName)) {
      // A null or scalar in place of an array sets the list to null, not to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> list = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(jsonParser.getValueAsString(null));
        }
        instance.setEffectPathList(list);
      }
      else {
        instance.setEffectPathList(null);
      }
    }
    else if ("preview_icon".equals(fieldName)) {
      instance.setPreviewIcon(jsonParser.getValueAsString(null));
    }
    else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(ButtonEffectItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id and type are always written as numbers. The string fields and the list are left out when
    // null, so parsing the output leaves them null.
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getDownloadUrl() != null) {
      jsonGenerator.writeStringField("download_url", object.getDownloadUrl());
    }
    List<String> effectPathList = object.getEffectPathList();
    if (effectPathList != null) {
      // writes the field name and opens the array
      jsonGenerator.writeFieldName("effect_path_list"); jsonGenerator.writeStartArray(); Iterator iterator = effectPathList.iterator();
      while (iterator.hasNext()) {
        String path = (String) iterator.next();
        // Null entries are dropped, so ["a", null] is written as ["a"] and reads back one element
        // shorter.
        if (path != null) {
          jsonGenerator.writeString(path);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getPreviewIcon() != null) {
      jsonGenerator.writeStringField("preview_icon", object.getPreviewIcon());
    }
    jsonGenerator.writeNumberField("type", object.getType());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

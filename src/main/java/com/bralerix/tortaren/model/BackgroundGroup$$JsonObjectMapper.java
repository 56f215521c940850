/*
 * Converts BackgroundGroup objects to and from JSON, delegating each element of the resources
 * array to the Background mapper held in a static field, so nested entries share one parsing and
 * writing path. parse walks the outer object field by field, parseField fills name and builds the
 * resources list, and serialize writes name and the array back, leaving out fields that are null.
 */
package com.bralerix.tortaren.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.graph.MiscHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BackgroundGroup$$JsonObjectMapper extends JsonMapper<BackgroundGroup> {
  /**
   * Looked up once from LoganSquare when the class loads and reused for every element.
   */
  private static final JsonMapper<Background> BACKGROUND_MAPPER = LoganSquare.mapperFor(Background.class);

  @Override
  public BackgroundGroup parse(JsonParser jsonParser) throws IOException {
    BackgroundGroup instance = new BackgroundGroup();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped and gives null, matching the Background mapper.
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
  public void parseField(BackgroundGroup instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
    else if ("resources".equals(fieldName)) {
      // Only an array yields a list; a JSON null or any other value sets resources to null, and an
      // empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Background> collection1;
        collection1 = new ArrayList<>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          com.bralerix.tortaren.model.Background item;
          // Elements that are not objects come back null from the Background mapper and are still
          // added, so [{"type":1}, 5] gives a two-item list whose second item is null.
          item = BACKGROUND_MAPPER.parse(jsonParser);
          collection1.add(item);
        }
        instance.resources = collection1;
      } else {
        instance.resources = null;
      }
    }
  }

  @Override
  public void serialize(BackgroundGroup object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    List<Background> lslist = object.resources;
    if (lslist != null) {
      // writes the field name, opens the array and returns an iterator over the list
      Iterator iterator = MiscHelpers.writeArrayField(jsonGenerator, "resources", lslist);
      while (iterator.hasNext()) {
        com.bralerix.tortaren.model.Background item = (Background) iterator.next();
        // Null items are skipped, so that two-item list is written back as an array holding one
        // object.
        if (item != null) {
          BACKGROUND_MAPPER.serialize(item, jsonGenerator, true);
        }
      }
      // Closes the array; each item above was written with its own braces because serialize is
      // passed true.
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

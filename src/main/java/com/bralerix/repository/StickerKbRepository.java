package com.bralerix.repository;

/** The keyboard sticker panel's data source, as handed to trackers through Sticker2Callback.OnTrackCallback. */
public class StickerKbRepository {
}

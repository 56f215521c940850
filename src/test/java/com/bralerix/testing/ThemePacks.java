/*
 * Builds an in-memory theme zip for tests and returns it as bytes. The zip holds an 8 by 4 PNG
 * filled with one RGB color at res/drawable/keyboard_background.png, plus a colors.xml that sets
 * key_text_color to the passed text verbatim.
 */
package com.bralerix.testing;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/** A theme package as the theme server serves it: a zip with a keyboard background and a key text color. */
public final class ThemePacks {
    private ThemePacks() {
    }

    public static byte[] zip(int backgroundRgb, String keyTextColor) throws IOException {
        BufferedImage image = new BufferedImage(8, 4, BufferedImage.TYPE_INT_RGB);
        // All 32 pixels get backgroundRgb; TYPE_INT_RGB drops alpha bits, so 0xFF336699 and
        // 0x336699 give the same image.
        for (int x = 0; x < 8; x++) for (int y = 0; y < 4; y++) image.setRGB(x, y, backgroundRgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("res/drawable/keyboard_background.png"));
            zip.write(png.toByteArray());
            zip.putNextEntry(new ZipEntry("res/values/colors.xml"));
            // keyTextColor is inserted without XML escaping and encoded with the platform charset,
            // so it must already be a plain color value such as #FFFFFF.
            zip.write(("<resources><color name=\"key_text_color\">" + keyTextColor + "</color></resources>").getBytes());
        }
        return out.toByteArray();
    }
}

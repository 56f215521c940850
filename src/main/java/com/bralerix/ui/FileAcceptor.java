/*
 * Filter callback: accept returns true for each File that should be included.
 */
package com.bralerix.ui;

import java.io.File;

public interface FileAcceptor {
    boolean accept(File file);
}

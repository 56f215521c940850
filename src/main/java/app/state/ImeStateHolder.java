/*
 * Shares one ImeStateManager, built at class load, through a static field.
 */
package app.state;

import com.nordara.theme.ImeStateManager;

public abstract class ImeStateHolder {
    public static final ImeStateManager imeStateManager = new ImeStateManager(0);
}
